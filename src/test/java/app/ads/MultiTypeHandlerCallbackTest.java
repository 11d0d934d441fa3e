/*
 * Tests the many MultiTypeHandler constructors, each of which wires up one callback: posting
 * through a Handler, a base64 text sink, keyed sink and source factories, future success and
 * failure, flushing a pending value, listener dispatch, reset, and building a RuntimeContext.
 * calls collects what each callback receives in order, so the assertions check both content and
 * sequence.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.o2_2;

import core.ContextModule;
import core.RuntimeContext;
import core.SdkSettings;
import inject.ObjectSource;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerCallbackTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void postedEventReachesReceiverWhenLooperRuns() {
        AdEvent event = new AdEvent();
        // The event is only posted, so nothing arrives until the main looper is idled.
        new MultiTypeHandler(new Handler(Looper.getMainLooper()), calls::add).postMessage(event);
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event), calls);
    }

    @Test
    public void base64KindGivesOneUrlSafeLine() throws Exception {
        // With kind 5, secondary is an OutputStream, and toString gives its contents as base64
        // text.
        MultiTypeHandler text = new MultiTypeHandler(5);
        for(int i = 0; i < 20; i++) {
            ((OutputStream)text.secondary).write(new byte[]{(byte)0xfb, (byte)0xff, (byte)0xfe});
        }
        ((OutputStream)text.secondary).write(0);
        assertEquals("-__-".repeat(20) + "AA==", text.toString());
    }

    @Test
    public void factoriesWrapWhatUpstreamGives() {
        byte[] key = {1, 2, 3};
        StreamSink sink = new StreamSink() {};
        // Each factory handler wraps what its upstream gives in a keyed wrapper that holds the
        // same key array, not a copy, and its length of 3.
        KeyedSink keyedSink = (KeyedSink)new MultiTypeHandler((StreamSinkFactory)() -> sink, key).createSink();
        assertSame(sink, keyedSink.upstream);
        assertSame(key, keyedSink.key.key);
        assertEquals(3, keyedSink.keyLength);
        StreamSource source = new StreamSource() {};
        KeyedSource keyedSource = (KeyedSource)new MultiTypeHandler((StreamSourceFactory)() -> source, key).createSource();
        assertSame(source, keyedSource.upstream);
        assertSame(key, keyedSource.key.key);
        assertEquals(3, keyedSource.keyLength);
        Context app = RuntimeEnvironment.getApplication();
        // The source holds the application itself, not the ContextWrapper it was built with.
        ContextSource contextSource = (ContextSource)new MultiTypeHandler(new ContextWrapper(app)).createSource();
        assertSame(app, contextSource.context);
        assertNotNull(contextSource.source);
    }

    @Test
    public void futureCallbacksOnSuccessAndFailure() {
        b2_2 loaded = new b2_2();
        // Failure is ignored. Success reports the name together with the result.
        MultiTypeHandler named = new MultiTypeHandler("banner", (name, result) -> calls.add(List.of(name, result)));
        named.onFailure(new Exception());
        named.onSuccess(loaded);
        assertEquals(List.of(List.of("banner", loaded)), calls);

        LoadResult result = new LoadResult();
        // Success marks the result done and passes the name on. It is at index 1 because index 0
        // holds the banner record.
        MultiTypeHandler load = new MultiTypeHandler(new LoadTask(calls::add), "native");
        load.onFailure(new Exception());
        load.onSuccess(result);
        assertTrue(result.done);
        assertEquals("native", calls.get(1));

        f5_2 queue = new f5_2();
        PendingRequest request = new PendingRequest();
        PendingRequest waiting = new PendingRequest();
        queue.c.add(waiting);
        queue.d = request;
        // Failure clears d without putting the request back in c. Success clears d and puts the
        // request at the front of c, ahead of the waiting one.
        new MultiTypeHandler(queue, request).onFailure(new Exception());
        assertNull(queue.d);
        assertEquals(List.of(waiting), List.copyOf(queue.c));
        queue.d = request;
        new MultiTypeHandler(queue, request).onSuccess(null);
        assertNull(queue.d);
        assertEquals(List.of(request, waiting), List.copyOf(queue.c));
        // With e set to 1, success for the waiting request makes it d.
        queue.e = 1;
        new MultiTypeHandler(queue, waiting).onSuccess(null);
        assertSame(waiting, queue.d);
    }

    @Test
    public void flushPendingDeliversToRemote() {
        l0_2 pending = new l0_2();
        // flushPending hands the pending object to the remote's callback.
        new MultiTypeHandler(new RemoteHolder(calls::add), pending).flushPending();
        assertEquals(List.of(pending), calls);
    }

    @Test
    public void listenersGetTheirEvents() {
        h5_2 target = new h5_2();
        Exception error = new Exception();
        // The record's target and name are passed, together with the error, to the failure
        // listener.
        new MultiTypeHandler(new ListenerRecord(target, "load"), error)
                .onEvent((FailureListener)(t, name, e) -> calls.add(List.of(t, name, e)));
        assertEquals(List.of(List.of(target, "load", error)), calls);

        EventContext context = new EventContext();
        EventInfo info = new EventInfo();
        // The listener gets the context and an event that carries the given info and the string
        // the first argument was built with.
        new MultiTypeHandler(new aa("v"), context).accept((PlayerListener)(c, event) -> {
            assertSame(info, event.info);
            calls.add(List.of(c, event.value));
        }, info);
        // Index 1, because index 0 holds the failure listener's record.
        assertEquals(List.of(context, "v"), calls.get(1));
    }

    @Test
    public void resetReachesTarget() {
        // Calling reset on the handler calls reset on the wrapped object.
        new MultiTypeHandler(new o2_2() {
            @Override
            public void reset() {
                calls.add("reset");
            }
        }).reset();
        assertEquals(List.of("reset"), calls);
    }

    @Test
    public void getGivesRuntimeContextOfContextAndSettings() {
        Context app = RuntimeEnvironment.getApplication();
        SdkSettings settings = new SdkSettings();
        // get builds a RuntimeContext from the module's context and the settings the source
        // supplies.
        RuntimeContext runtime = (RuntimeContext)new MultiTypeHandler(new ContextModule(app), (ObjectSource)() -> settings).get();
        assertSame(app, runtime.context);
        assertSame(settings, runtime.settings);
    }
}
