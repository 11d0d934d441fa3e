/*
 * Holds a mediation adapter's settings in a final field; the settings hold only an integer API
 * version.
 */
package app.ads;

/**
 * A mediation adapter's configuration.
 */
public final class AdapterConfig {
    public final Settings settings;

    public AdapterConfig(Settings settings) {
        this.settings = settings;
    }

    public static final class Settings {
        public final int apiVersion;

        public Settings(int apiVersion) {
            this.apiVersion = apiVersion;
        }
    }
}
