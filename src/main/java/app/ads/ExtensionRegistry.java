package app.ads;

/**
 * The extensions a parse may meet; messages here declare none, so it is handed along unused.
 */
public final class ExtensionRegistry {
}
