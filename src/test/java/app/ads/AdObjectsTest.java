/*
 * Tests several ad objects. AdPayload must survive a Parcel round trip and compare equal.
 * MultiTypeHandler shows an interstitial by a different path depending on how the adapter's api
 * version compares with the legacyShowVersion flag. Adapter errors must come back wrapped in
 * ShowException, and RewardItemProxy reads the reward type and amount over a Binder. calls
 * records, in order, everything the fake interstitial receives.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import client.AdConfig;
import dynamic.Wrapper;

@RunWith(RobolectricTestRunner.class)
public class AdObjectsTest {
    private final List<Object> calls = new ArrayList<>();

    @After
    public void clearFlags() {
        // AdConfig.instance is static, so the flag set by a test is cleared to keep other tests on
        // the defaults.
        AdConfig.instance.flags.values.clear();
    }

    @Test
    public void payloadComesBackThroughAParcel() {
        AdPayload payload = new AdPayload("example.com", "banner", "data");
        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        // Reading has to start at 0, where the write began, because writing leaves the position at
        // the end.
        parcel.setDataPosition(0);
        AdPayload back = AdPayload.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The read payload equals the original and hashes the same. toString shows only domain and
        // description after a fixed prefix, and a different description makes payloads unequal.
        assertEquals(payload, back);
        assertEquals(payload.hashCode(), back.hashCode());
        assertEquals("----: domain=example.com, description=banner", back.toString());
        assertNotEquals(payload, new AdPayload("example.com", "other", "data"));
    }

    /**
     * Builds a handler whose fake interstitial records each call. When error is not null, show
     * throws it.
     */
    private MultiTypeHandler presenter(int apiVersion, Exception error) {
        AdapterWrapper.Interstitial interstitial = new AdapterWrapper.Interstitial() {
            public void setImmersiveMode(boolean immersive) {
                calls.add(immersive);
            }

            public void show() throws Exception {
                if(error != null) {
                    throw error;
                }
                calls.add("show");
            }

            public void showIn(Wrapper<?> context) {
                calls.add(context.value);
            }
        };
        // apiVersion goes into AdapterConfig.Settings, where it is compared with the
        // legacyShowVersion flag.
        return new MultiTypeHandler(new AdapterConfig(new AdapterConfig.Settings(apiVersion)), new AdapterHolder(new AdapterWrapper(interstitial)));
    }

    @Test
    public void showBelowTheLegacyVersionAndShowInFromIt() throws ShowException {
        // With the flag at 5, version 4 gets setImmersiveMode then show, while version 5 gets
        // setImmersiveMode then showIn, whose Wrapper holds the very context passed in.
        AdConfig.instance.flags.values.put(Flags.legacyShowVersion.key, 5);
        Context context = RuntimeEnvironment.getApplication();
        presenter(4, null).showInterstitial(true, context, null);
        presenter(5, null).showInterstitial(false, context, null);
        assertEquals(Arrays.asList(true, "show", false, context), calls);
    }

    @Test
    public void adapterErrorBecomesShowException() {
        Exception error = new IllegalStateException("no fill");
        // The adapter's own exception is kept as the cause and not replaced.
        ShowException thrown = assertThrows(ShowException.class, () -> presenter(0, error).showInterstitial(false, null, null));
        assertSame(error, thrown.getCause());
    }

    @Test
    public void rewardItemIsReadFromTheRemote() {
        // A local Binder stands in for the remote side. It checks the interface token on every
        // call, then replies with the type string for code 1 and the amount for code 2.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the proxy did not write this descriptor first, so a
                // wrong token fails the test.
                data.enforceInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                reply.writeNoException();
                if(code == 1) {
                    reply.writeString("coins");
                }
                if(code == 2) {
                    reply.writeInt(25);
                }
                return true;
            }
        };
        RewardItemProxy item = new RewardItemProxy(remote);
        assertEquals("coins", item.getType());
        assertEquals(25, item.getAmount());
    }
}
