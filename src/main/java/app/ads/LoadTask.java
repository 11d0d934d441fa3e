/*
 * Holds the Reporter to which a load's completion is reported by name.
 */
package app.ads;

/**
 * A load whose completion is reported by name.
 */
public final class LoadTask {
    public final Reporter reporter;

    public LoadTask(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void report(String name);
    }
}
