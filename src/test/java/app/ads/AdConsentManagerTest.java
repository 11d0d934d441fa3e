/*
 * Tests AdConsentManager.setNpaDecision against real SharedPreferences through AdSettings,
 * including how AdConfig flags change what gets stored. It also checks that a MultiTypeHandler
 * session follows the enabled setting. Reads use 5 as the getInt default, which no test stores, to
 * tell a missing key from a stored value.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.k1_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import client.AdConfig;
import common.AdIdentifier;
import prefs.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class AdConsentManagerTest {
    private SharedPreferences preferences;
    private AdSettings settings;
    private AdConsentManager manager;

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ads", Context.MODE_PRIVATE);
        settings = new AdSettings(preferences);
        manager = new AdConsentManager(new AdIdentifier(), settings, new k1_2());
    }

    @After
    public void clearFlags() {
        // AdConfig.instance is shared static state, so flags set by one test are cleared to keep
        // later tests on the defaults.
        AdConfig.instance.flags.values.clear();
    }

    @Test
    public void pastDecisionIsIgnoredAndAnEqualTimeTaken() {
        // A decision at time 99 is older than the stored 100 and is dropped. A later one at the
        // same time 100 replaces it, so only strictly older decisions are ignored.
        manager.setNpaDecision(1, 100L);
        manager.setNpaDecision(0, 99L);
        assertEquals(1, preferences.getInt("npa", 5));
        assertEquals(100L, settings.getNpaTime());
        manager.setNpaDecision(0, 100L);
        assertEquals(0, preferences.getInt("npa", 5));
    }

    @Test
    public void applyFlagOffStoresMinusOneAndTheTime() {
        // With applyNpaDecision off, the value 1 is stored as -1, but its time 200 is still
        // stored.
        AdConfig.instance.flags.values.put(Flags.applyNpaDecision.key, false);
        manager.setNpaDecision(1, 200L);
        assertEquals(-1, preferences.getInt("npa", 5));
        assertEquals(200L, settings.getNpaTime());
    }

    @Test
    public void skipFlagDropsTheDecision() {
        // With skipNpaDecision on, the call writes nothing, neither npa nor its time.
        AdConfig.instance.flags.values.put(Flags.skipNpaDecision.key, true);
        manager.setNpaDecision(1, 300L);
        assertFalse(preferences.contains("npa"));
        assertEquals(0L, settings.getNpaTime());
    }

    @Test
    public void sessionIsEnabledAsTheSettingsSay() {
        // isEnabled reads the preference on each call, so a later change shows up at once.
        MultiTypeHandler handler = new MultiTypeHandler(new SessionHost() {}, settings);
        assertTrue(handler.isEnabled());
        preferences.edit().putBoolean("enabled", false).apply();
        assertFalse(handler.isEnabled());
    }
}
