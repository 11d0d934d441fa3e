/*
 * Immutable pair of a target object and a name, kept for reporting a failure.
 */
package app.ads;

/**
 * The target and name that a failure is reported with.
 */
public final class ListenerRecord {
    public final Object target;
    public final String name;

    public ListenerRecord(Object target, String name) {
        this.target = target;
        this.name = name;
    }
}
