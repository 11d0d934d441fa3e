/*
 * Carries one ExtensionRegistry reference, fixed at construction, in a public final field.
 */
package app.ads;

/**
 * Carries the extension registry into a parse from a byte range.
 */
public final class ExtensionSource {
    public final ExtensionRegistry registry;

    public ExtensionSource(ExtensionRegistry registry) {
        this.registry = registry;
    }
}
