package app.ads;

/**
 * The host that a session's enabled check belongs to.
 */
public interface SessionHost {
}
