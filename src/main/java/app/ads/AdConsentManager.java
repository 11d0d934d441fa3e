/*
 * Stores an incoming non-personalized-ads decision and its timestamp in AdSettings, gated by two
 * runtime flags read from AdConfig. setNpaDecision drops decisions older than the stored time,
 * writes either the decision or -1 depending on the apply flag, records the time, and then calls
 * clearConsent.
 */
package app.ads;

import client.AdConfig;
import common.AdIdentifier;
import prefs.AdSettings;
import prefs.SettingsLog;

/**
 * Records the user's non-personalized-ads decision.
 */
public final class AdConsentManager {

    public final AdIdentifier adIdentifier;
    public final AdSettings settings;
    public final com.google.android.gms.internal.ads.k1_2 config;

    public AdConsentManager(AdIdentifier adIdentifier, AdSettings settings, com.google.android.gms.internal.ads.k1_2 config) {
        this.adIdentifier = adIdentifier;
        this.settings = settings;
        this.config = config;
    }

    public final void clearConsent() {
        Flag applyFlag = Flags.applyNpaDecision;
        if(((Boolean)AdConfig.instance.flags.get(applyFlag)).booleanValue()) {
            synchronized(this.config.l) {
            }
        }
    }

    public final void setNpaDecision(int decision, long timestamp) {
        Flag skipFlag = Flags.skipNpaDecision;
        AdConfig adConfig = AdConfig.instance;
        // The skip flag overrides everything else: neither the decision nor its timestamp is
        // written.
        if(((Boolean)adConfig.flags.get(skipFlag)).booleanValue()) {
            return;
        }
        // An equal timestamp is accepted. For example, with a stored time of 1000, an incoming 999
        // gives -1 and is ignored, while 1000 gives 0 and is applied.
        if(timestamp - this.settings.getNpaTime() < 0L) {
            SettingsLog.warn("Receiving npa decision in the past, ignoring.");
            return;
        }
        Flag applyFlag = Flags.applyNpaDecision;
        if(((Boolean)adConfig.flags.get(applyFlag)).booleanValue()) {
            this.settings.setNpa(decision);
        }
        else {
            // With the apply flag off, -1 is stored in place of the decision. The timestamp is
            // still recorded, so a later, older decision is still rejected.
            this.settings.setNpa(-1);
        }
        this.settings.setNpaTime(timestamp);
        this.clearConsent();
    }
}
