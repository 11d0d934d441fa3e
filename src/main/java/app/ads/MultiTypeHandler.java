/*
 * One class implements many unrelated callback interfaces. Each constructor fixes kind and fills
 * two untyped slots, primary and secondary, and every interface method casts those slots to the
 * types its kind put there. Methods shared by several kinds switch on kind; the others assume they
 * are called only on an instance from the matching constructor, and otherwise fail with
 * ClassCastException. The roles include a pack seeker over a peeked byte window (kind 1), an
 * upload-response handler (26), a settings lookup backed by a process-wide cache (25), a command
 * registry (23) and a Base64 text accumulator (5).
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import analytics.EventStore;
import analytics.NetworkMonitor;
import analytics.UploadCallback;
import analytics.UploadService;
import client.AdConfig;
import core.ContextModule;
import core.RuntimeContext;
import core.SdkSettings;
import dispatch.EventTask;
import dynamic.Wrapper;
import inject.ObjectSource;
import measurement.ArithmeticCommands;
import measurement.Command;
import measurement.CommandGroup;
import measurement.ComparisonCommands;
import measurement.ControlCommands;
import measurement.FallbackGroup;
import measurement.Guard;
import measurement.Invocation;
import measurement.LogicCommands;
import measurement.Lookup;
import measurement.MathCommands;
import measurement.ObjectCommands;
import measurement.ServiceCallback;
import measurement.SettingsCache;
import measurement.SettingsObserver;
import measurement.SettingsReader;
import measurement.Value;
import measurement.ValueBinder;
import measurement.VariableCommands;
import prefs.AdSettings;
import script.VariableScope;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Serves many small, unrelated callbacks; kind selects which one an instance acts as.
public class MultiTypeHandler implements PackSeeker, StreamSinkFactory, StreamSourceFactory, Callback, InterstitialPresenter, EventSink, PendingFlusher, Resettable, ListenerAction, ValueBinder, Lookup, UploadCallback, ObjectSource {
    /**
     * Set once by the constructor. It picks both the behaviour of the switch-based methods and the
     * meaning of the two slots.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * kind 3 takes preset static objects, kind 5 builds a Base64 buffer and kind 23 builds a
     * command registry. Any other kind gets a 512-byte buffer wrapped by a DataOutputStream.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        if(kind != 3) {
            if(kind != 5) {
                if(kind != 23) {
                    this.primary = new ByteArrayOutputStream(512);
                    this.secondary = new DataOutputStream((ByteArrayOutputStream)this.primary);
                    return;
                }
                // The map must exist before registerHandler runs, because each call writes into
                // it. When two groups register the same code, the later one wins. Names not found
                // in the map go to the FallbackGroup held in secondary.
                this.primary = new HashMap<>();
                this.secondary = new FallbackGroup();
                registerHandler(new ControlCommands());
                registerHandler(new ArithmeticCommands());
                registerHandler(new ComparisonCommands());
                registerHandler(new LogicCommands());
                registerHandler(new MathCommands());
                registerHandler(new ObjectCommands());
                registerHandler(new VariableCommands());
                return;
            }
            // NO_WRAP | URL_SAFE gives one line of URL-safe text. NO_CLOSE is not set, so closing
            // the encoder also closes the buffer.
            this.primary = new ByteArrayOutputStream(4096);
            this.secondary = new Base64OutputStream((ByteArrayOutputStream)this.primary, Base64.NO_WRAP | Base64.URL_SAFE);
            return;
        }
        this.primary = com.google.android.gms.internal.ads.o7_2.x;
        Preset preset = com.google.android.gms.internal.ads.x6_2.s;
        this.secondary = com.google.android.gms.internal.ads.j7_2.v;
    }

    @Override
    public SearchResult seekFrame(Input input, long targetTimestamp) {
        // Looks for a pack whose adjusted timestamp falls at most 100000 below the target,
        // scanning up to 20000 bytes from the current position.
        long startPosition = input.getPosition();
        // The window is capped by the bytes that remain. For example, a length of 50000 at
        // position 45000 gives 5000, and the int cast is safe because the value never exceeds
        // 20000.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ByteReader)this.secondary).reset(bytesToSearch);
        byte[] data = ((ByteReader)this.secondary).data;
        ((BufferedInput)input).peek(data, 0, bytesToSearch, false);
        ByteReader buffer = (ByteReader)this.secondary;
        int lastPackEnd = -1;
        long lastTimestamp = TimestampReader.UNSET;
        int lastTimestampPosition = -1;
        while(buffer.bytesLeft() >= 4) {
            // Advances one byte at a time until the 4-byte big-endian value at the cursor is the
            // pack marker 442.
            if(ByteUtil.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long packTimestamp = TimestampReader.readTimestamp(buffer);
            if(packTimestamp != TimestampReader.UNSET) {
                long adjusted = ((TimeAdjuster)this.primary).adjust(packTimestamp);
                long offset;
                // The first timestamp past the target ends the search. If no earlier timestamp was
                // seen, the target lies before this window (an overestimate). Otherwise the
                // position just after the previous timestamp is returned.
                if(adjusted > targetTimestamp) {
                    if(lastTimestamp == TimestampReader.UNSET) {
                        return SearchResult.overestimate(adjusted, startPosition);
                    }
                    offset = lastTimestampPosition;
                    return SearchResult.found(startPosition + offset);
                }
                // A timestamp within 100000 below the target counts as a hit. For example, with a
                // target of 500000, a value of 450000 matches, while 350000 is only remembered and
                // the scan goes on.
                if(100000L + adjusted > targetTimestamp) {
                    offset = buffer.position;
                    return SearchResult.found(startPosition + offset);
                }
                lastTimestampPosition = buffer.position;
                lastTimestamp = adjusted;
            }
            // The limit is saved so that any truncated case can jump straight to the end of the
            // window.
            int limit = buffer.limit;
            // Skip the rest of the current pack; on truncated data jump to the end of the buffer.
            packEnd: {
                truncated: {
                    // Skips 9 header bytes; the low 3 bits of the next byte give a stuffing length
                    // from 0 to 7.
                    if(buffer.bytesLeft() >= 10) {
                        buffer.skip(9);
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if(buffer.bytesLeft() >= stuffingLength) {
                            buffer.skip(stuffingLength);
                            if(buffer.bytesLeft() >= 4) {
                                // The optional header with marker 443 is skipped by its own 16-bit
                                // length. If that length runs past the window, the cursor moves to
                                // the limit.
                                if(ByteUtil.peekInt(buffer.data, buffer.position) == 443) {
                                    buffer.skip(4);
                                    int headerLength = buffer.readUnsignedShort();
                                    if(buffer.bytesLeft() < headerLength) {
                                        break truncated;
                                    }
                                    buffer.skip(headerLength);
                                }
                                while(true) {
                                    if(buffer.bytesLeft() < 4) {
                                        break packEnd;
                                    }
                                    int startCode = ByteUtil.peekInt(buffer.data, buffer.position);
                                    // Stops at the next pack (442), at 441, or at any value whose
                                    // top 24 bits are not 1. Each packet in between is skipped by
                                    // its 16-bit length, clamped to the limit.
                                    if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packEnd;
                                    }
                                    buffer.skip(4);
                                    if(buffer.bytesLeft() < 2) {
                                        // This leaves the loop and falls through to
                                        // setPosition(limit). A start code with fewer than 2 bytes
                                        // after it therefore ends the window.
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                }
                            }
                        }
                    }
                }
                buffer.setPosition(limit);
            }
            lastPackEnd = buffer.position;
        }
        // Without any timestamp the search reports nothing. Otherwise it reports an underestimate
        // carrying the last timestamp before the target and the end of the last parsed pack.
        return lastTimestamp == TimestampReader.UNSET ? SearchResult.NONE : SearchResult.underestimate(lastTimestamp, startPosition + lastPackEnd);
    }

    /**
     * Kind 21: hands the listener the stored context together with a new wrapper built around the
     * event info.
     */
    @Override
    public void accept(Object listener, EventInfo info) {
        com.google.android.gms.internal.ads.aa config = (com.google.android.gms.internal.ads.aa)this.primary;
        EventContext context = (EventContext)this.secondary;
        ((PlayerListener)listener).handle(context, new com.google.android.gms.internal.ads.j0_2(info, config.v));
    }

    /**
     * Kind 12. The adapter is configured for immersive mode before either show call. Any Throwable
     * from the delegate is wrapped first in AdapterException and then in ShowException, keeping
     * the original cause, and an error is logged.
     */
    @Override
    public void showInterstitial(boolean immersive, Context context, InterstitialListener listener) throws ShowException {
        AdapterConfig config = (AdapterConfig)this.primary;
        AdapterHolder holder = (AdapterHolder)this.secondary;
        Objects.requireNonNull(config);
        try {
            ((AdapterWrapper)holder.adapter).configure(immersive);
            int apiVersion = config.settings.apiVersion;
            Flag flag = Flags.legacyShowVersion;
            // Adapters whose apiVersion is below the flag threshold use show() without a context.
            // For example, with a threshold of 3, version 2 takes the first branch and version 3
            // takes showIn.
            if(apiVersion < ((Integer)AdConfig.instance.flags.get(flag)).intValue()) {
                AdapterWrapper adapter = (AdapterWrapper)holder.adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.show();
                }
                catch(Throwable error) {
                    throw new AdapterException(error);
                }
            }
            else {
                AdapterWrapper adapter = (AdapterWrapper)holder.adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.showIn(new Wrapper<>(context));
                }
                catch(Throwable error) {
                    throw new AdapterException(error);
                }
            }
            return;
        }
        catch(AdapterException adapterException) {
            AdLog.error("Cannot show interstitial.");
            throw new ShowException(adapterException.getCause());
        }
    }

    @Override
    public void onEvent(Object listener) {
        switch(this.kind) {
            // Kind 16 passes the recorded target and name together with the stored error to the
            // failure listener.
            case 16: {
                ListenerRecord record = (ListenerRecord)this.primary;
                Throwable error = (Throwable)this.secondary;
                FailureListener failureListener = (FailureListener)listener;
                Object target = record.target;
                String name = record.name;
                failureListener.onError((com.google.android.gms.internal.ads.h5_2)target, name, error);
                return;
            }
            // Kinds 19, 20 and the rest only cast the listener to PlayerListener and do nothing
            // more.
            case 19: {
                PlayerListener playerListener = (PlayerListener)listener;
                return;
            }
            case 20: {
                PlayerListener playerListener = (PlayerListener)listener;
                return;
            }
            default: {
                PlayerListener playerListener = (PlayerListener)listener;
                return;
            }
        }
    }

    public MultiTypeHandler(Context context) {
        this.kind = 14;
        DefaultSourceFactory factory = new DefaultSourceFactory();
        // The application context is kept rather than the one passed in.
        this.primary = context.getApplicationContext();
        this.secondary = factory;
    }

    public MultiTypeHandler(Handler handler, EventReceiver receiver) {
        this.kind = 4;
        // A null handler fails here rather than later in postMessage.
        Objects.requireNonNull(handler);
        this.primary = handler;
        this.secondary = receiver;
    }

    public MultiTypeHandler(String name, NamedValue value) {
        this.kind = 2;
        this.primary = name;
        this.secondary = value;
    }

    public MultiTypeHandler(String name, ResultHandler handler) {
        this.kind = 9;
        this.primary = name;
        this.secondary = handler;
    }

    public MultiTypeHandler(StreamSinkFactory factory, byte[] key) {
        this.kind = 6;
        this.primary = factory;
        this.secondary = key;
    }

    public MultiTypeHandler(TaskQueue queue, Runnable runnable) {
        this.kind = 8;
        this.primary = queue;
        this.secondary = runnable;
    }

    /**
     * Unlike most constructors, this one puts the String in primary and the task in secondary,
     * which is the layout onSuccess expects for kind 10.
     */
    public MultiTypeHandler(LoadTask loadTask, String name) {
        this.kind = 10;
        this.secondary = loadTask;
        this.primary = name;
    }

    public MultiTypeHandler(SessionHost host, AdSettings settings) {
        this.kind = 11;
        this.secondary = host;
        this.primary = settings;
    }

    public MultiTypeHandler(StreamSourceFactory factory, byte[] key) {
        this.kind = 7;
        this.primary = factory;
        this.secondary = key;
    }

    public MultiTypeHandler(AdapterConfig config, AdapterHolder holder) {
        this.kind = 12;
        this.primary = config;
        this.secondary = holder;
    }

    public MultiTypeHandler(com.google.android.gms.internal.ads.o2_2 target) {
        this.kind = 17;
        this.secondary = target;
    }

    public MultiTypeHandler(com.google.android.gms.internal.ads.f5_2 queue, PendingRequest request) {
        this.kind = 15;
        this.secondary = queue;
        this.primary = request;
    }

    /**
     * This single ByteReader is reused by every seekFrame call and emptied by reset.
     */
    public MultiTypeHandler(TimeAdjuster adjuster) {
        this.kind = 1;
        this.primary = adjuster;
        this.secondary = new ByteReader();
    }

    public MultiTypeHandler(RemoteHolder holder, com.google.android.gms.internal.ads.l0_2 pending) {
        this.kind = 13;
        this.primary = holder;
        this.secondary = pending;
    }

    public MultiTypeHandler(AppMeasurementDynamiteService service, ServiceCallback callback) {
        this.kind = 27;
        this.secondary = service;
        this.primary = callback;
    }

    public MultiTypeHandler(com.google.android.gms.internal.ads.aa config, EventContext context) {
        this.kind = 21;
        this.primary = config;
        this.secondary = context;
    }

    public MultiTypeHandler(byte[] first, byte[] second) {
        this.kind = 18;
        this.primary = first;
        this.secondary = second;
    }

    public MultiTypeHandler(VariableScope scope, String name) {
        this.kind = 24;
        this.primary = scope;
        this.secondary = name;
    }

    /**
     * Read by the default branch of get, which builds a new RuntimeContext on each call.
     */
    public MultiTypeHandler(ObjectSource contextSource, ObjectSource settingsSource) {
        this.kind = 28;
        this.primary = contextSource;
        this.secondary = settingsSource;
    }

    public MultiTypeHandler(ListenerRecord record, Throwable error) {
        this.kind = 16;
        this.primary = record;
        this.secondary = error;
    }

    public MultiTypeHandler(EventSource source, TrackInfo info) {
        this.kind = 22;
        this.primary = source;
        this.secondary = info;
    }

    public MultiTypeHandler(EventSource source, LoadInfo info) {
        this.kind = 19;
        this.primary = source;
        this.secondary = info;
    }

    public MultiTypeHandler(EventSource source, VideoInfo info) {
        this.kind = 20;
        this.primary = source;
        this.secondary = info;
    }

    public MultiTypeHandler(SettingsReader reader, String key) {
        this.kind = 25;
        this.primary = reader;
        this.secondary = key;
    }

    public MultiTypeHandler(UploadService service, String name) {
        this.kind = 26;
        this.secondary = service;
        this.primary = name;
    }

    @Override
    public void onUploadResponse(String url, int status, Throwable error, byte[] response, Map headers) {
        UploadService service = (UploadService)this.secondary;
        String name = (String)this.primary;
        // Must run on the scheduler thread, with the service ready.
        service.scheduler().checkThread();
        service.checkReady();
        try {
            // A null body is treated as empty so that its length can be logged.
            if(response == null) {
                response = new byte[0];
            }
            // The in-flight row ids are taken and cleared before the outcome is known. If none are
            // set, requireNonNull throws.
            List rowIds = service.uploadingRowIds;
            Objects.requireNonNull(rowIds, "null reference");
            service.uploadingRowIds = null;
            // Only 200 or 204 with no error counts as success; any other status, including other
            // 2xx codes, goes down the failure path.
            if((status == 200 || status == 204) && error == null) {
                try {
                    service.state.lastSuccess.set(service.clock().currentTimeMillis());
                    service.state.lastFailure.set(0L);
                    service.scheduleUpload();
                    service.log().verbose.log("Successful upload. Got network response. code, size", status, response.length);
                    EventStore store = service.store;
                    UploadService.ensureInitialized(store);
                    // All deletes share one transaction. setTransactionSuccessful is reached only
                    // if the loop completes, so one unexpected row failure rolls back every delete
                    // and lands in the catch below.
                    store.beginTransaction();
                    try {
                        for(Object rowId: rowIds) {
                            try {
                                store = service.store;
                                UploadService.ensureInitialized(store);
                                long id = ((Long)rowId).longValue();
                                store.checkThread();
                                store.checkReady();
                                SQLiteDatabase database = store.database();
                                String[] whereArgs = {String.valueOf(id)};
                                try {
                                    // Each id must delete exactly one row; a count of 0 is raised
                                    // as SQLiteException.
                                    if(database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                }
                                catch(SQLiteException deleteException) {
                                    store.host.log().error.log("Failed to delete a bundle in a queue table", deleteException);
                                    throw deleteException;
                                }
                            }
                            catch(SQLiteException rowException) {
                                List retained = service.retainedRowIds;
                                // A failed delete is tolerated only when its id is listed in
                                // retainedRowIds. Any other failure is rethrown.
                                if(retained == null || !retained.contains(rowId)) {
                                    throw rowException;
                                }
                            }
                        }
                        store = service.store;
                        UploadService.ensureInitialized(store);
                        store.setTransactionSuccessful();
                    }
                    finally {
                        store = service.store;
                        UploadService.ensureInitialized(store);
                        store.endTransaction();
                    }
                    service.retainedRowIds = null;
                    NetworkMonitor network = service.network;
                    UploadService.ensureInitialized(network);
                    // When the device is offline or nothing is pending, the next time is reset and
                    // rescheduled. Otherwise the next upload starts at once.
                    if(!network.isConnected() || !service.hasPendingBundles()) {
                        service.nextUploadTime = -1L;
                        service.scheduleUpload();
                    }
                    else {
                        service.uploadNow();
                    }
                    service.uploadDisabledAt = 0L;
                }
                catch(SQLiteException databaseException) {
                    service.log().error.log("Database error while trying to delete uploaded bundles", databaseException);
                    // A database error records the current elapsedRealtime as the time uploads
                    // were disabled, in place of the 0 set on success.
                    service.uploadDisabledAt = service.clock().elapsedRealtime();
                    service.log().verbose.log("Disable upload, time", service.uploadDisabledAt);
                }
                return;
            }
            service.log().verbose.log("Network upload failed. Will retry later. code, error", status, error);
            service.state.lastFailure.set(service.clock().currentTimeMillis());
            // 503 and 429 also stamp lastBackoff on top of lastFailure.
            if(status == 503 || status == 429) {
                service.state.lastBackoff.set(service.clock().currentTimeMillis());
            }
            EventStore failedStore = service.store;
            UploadService.ensureInitialized(failedStore);
            failedStore.recordFailure(rowIds);
            service.scheduleUpload();
        }
        finally {
            // Runs on every exit path, including exceptions, so the uploading flag never stays
            // set.
            service.uploading = false;
            service.afterUpload();
        }
    }

    @Override
    public StreamSink createSink() {
        StreamSinkFactory factory = (StreamSinkFactory)this.primary;
        byte[] key = (byte[])this.secondary;
        int unused = com.google.android.gms.internal.ads.y1_2.N;
        StreamSink upstream = factory.createSink();
        SinkKey sinkKey = new SinkKey(key);
        return new KeyedSink(sinkKey, key.length, upstream);
    }

    @Override
    public StreamSource createSource() {
        switch(this.kind) {
            // Kind 7 mirrors createSink on the source side.
            case 7: {
                StreamSourceFactory factory = (StreamSourceFactory)this.primary;
                byte[] key = (byte[])this.secondary;
                int unused = com.google.android.gms.internal.ads.a2_2.M;
                StreamSource upstream = factory.createSource();
                SourceKey sourceKey = new SourceKey(key);
                return new KeyedSource(sourceKey, key.length, upstream);
            }
            // Kind 14: wraps a source from the default factory together with the application
            // context.
            default: {
                return new ContextSource((Context)this.primary, ((DefaultSourceFactory)this.secondary).createSource());
            }
        }
    }

    @Override
    public VariableScope attach(Value value) {
        ((VariableScope)this.primary).assign(((String)this.secondary), value);
        return (VariableScope)this.primary;
    }

    @Override
    public void onSuccess(Object result) {
        switch(this.kind) {
            // Kind 9 forwards the stored name and handler to the result object.
            case 9: {
                ((com.google.android.gms.internal.ads.b2_2)result).O0(((String)this.primary), ((ResultHandler)this.secondary));
                return;
            }
            // Kind 10 marks the result as done before reporting the name.
            case 10: {
                ((LoadResult)result).done = true;
                ((LoadTask)this.secondary).reporter.report(((String)this.primary));
                return;
            }
            default: {
                Void unused = (Void)result;
                // Kind 15: under the queue's lock, the request is put back at the head of deque c,
                // so it is taken before any request queued later. a() is called only when e equals
                // 1.
                synchronized(((com.google.android.gms.internal.ads.f5_2)this.secondary)) {
                    ((com.google.android.gms.internal.ads.f5_2)this.secondary).d = null;
                    ((com.google.android.gms.internal.ads.f5_2)this.secondary).c.addFirst(((PendingRequest)this.primary));
                    if(((com.google.android.gms.internal.ads.f5_2)this.secondary).e == 1) {
                        ((com.google.android.gms.internal.ads.f5_2)this.secondary).a();
                    }
                }
            }
        }
    }

    @Override
    public void flushPending() {
        ((RemoteHolder)this.primary).remote.deliver(((com.google.android.gms.internal.ads.l0_2)this.secondary));
    }

    @Override
    public void onFailure(Throwable error) {
        switch(this.kind) {
            // Failures are ignored for kinds 9 and 10. Kind 15 clears d under the same lock as
            // onSuccess, but does not re-queue the request.
            case 9: 
            case 10: {
                return;
            }
            default: {
                synchronized(((com.google.android.gms.internal.ads.f5_2)this.secondary)) {
                    ((com.google.android.gms.internal.ads.f5_2)this.secondary).d = null;
                }
            }
        }
    }

    public void postMessage(AdEvent event) {
        ((Handler)this.primary).post(new EventTask(this, event));
    }

    public boolean isEnabled() {
        return ((AdSettings)this.primary).isEnabled();
    }

    @Override
    public void reset() {
        switch(this.kind) {
            // Kind 1 empties the seek buffer by replacing its array and resetting limit and
            // position to 0.
            case 1: {
                ByteReader buffer = (ByteReader)this.secondary;
                byte[] empty = CommonUtils.EMPTY_BYTES;
                buffer.data = empty;
                buffer.limit = 0;
                buffer.position = 0;
                return;
            }
            default: {
                ((com.google.android.gms.internal.ads.o2_2)this.secondary).c(new ResetTask(this));
            }
        }
    }

    @Override
    public Object get() {
        switch(this.kind) {
            // Kind 25: reads one string value through a process-wide cache held in SettingsCache.
            // All cache access happens under the SettingsCache class lock, while the query runs
            // outside it.
            case 25: {
                SettingsReader reader = (SettingsReader)this.primary;
                String key = (String)this.secondary;
                ContentResolver contentResolver = reader.context.getContentResolver();
                Uri uri = SettingsCache.CONTENT_URI;
                Object version;
                String value;
                synchronized(SettingsCache.class) {
                    // On the first call the cache is created and an observer is registered on
                    // CONTENT_URI, including its descendants. On later calls a set invalidated
                    // flag clears every typed cache and starts a new version object.
                    if(SettingsCache.values == null) {
                        SettingsCache.invalidated.set(false);
                        SettingsCache.values = new HashMap<>();
                        SettingsCache.version = new Object();
                        contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
                    }
                    else if(SettingsCache.invalidated.getAndSet(false)) {
                        SettingsCache.values.clear();
                        SettingsCache.booleanCache.clear();
                        SettingsCache.intCache.clear();
                        SettingsCache.longCache.clear();
                        SettingsCache.floatCache.clear();
                        SettingsCache.version = new Object();
                    }
                    // The version token is captured under the lock and passed to put, tying the
                    // fetched value to the cache generation that was current before the query.
                    version = SettingsCache.version;
                    boolean containsKey = SettingsCache.values.containsKey(key);
                    value = null;
                    // A key that is cached returns right away, even when its cached value is null,
                    // so absent keys are not queried again.
                    if(containsKey) {
                        String cached = (String)SettingsCache.values.get(key);
                        if(cached != null) {
                            value = cached;
                        }
                        return value;
                    }
                }
                // The key goes in as the only selection argument, with no projection.
                Cursor cursor = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
                if(cursor != null) {
                    try {
                        // An empty result caches null for the key. A null cursor caches nothing
                        // and returns null, so the query repeats next time.
                        if(!cursor.moveToFirst()) {
                            SettingsCache.put(version, key, null);
                        }
                        else {
                            // The value is read from column index 1 of the first row.
                            String string = cursor.getString(1);
                            if(string != null && string.equals(null)) {
                                string = null;
                            }
                            SettingsCache.put(version, key, string);
                            if(string != null) {
                                value = string;
                            }
                        }
                    }
                    finally {
                        cursor.close();
                    }
                }
                return value;
            }
            // Kind 28: builds a new RuntimeContext on each call from the module's context and the
            // settings source.
            default: {
                Context context = ((ContextModule)this.primary).context();
                Object settings = ((ObjectSource)this.secondary).get();
                return new RuntimeContext(context, (SdkSettings)settings);
            }
        }
    }

    /**
     * Kind 23: an Invocation is dispatched by its name to the group registered for that name, or
     * to the fallback group. Any other value is returned unchanged.
     */
    public Value resolveRoute(VariableScope scope, Value value) {
        Guard.check(scope);
        if(value instanceof Invocation) {
            Invocation invocation = (Invocation)value;
            ArrayList arguments = invocation.arguments;
            String name = invocation.name;
            return (((Map)this.primary).containsKey(name) ? ((CommandGroup)((Map)this.primary).get(name)) : ((FallbackGroup)this.secondary)).invoke(name, scope, arguments);
        }
        return value;
    }

    public void registerHandler(CommandGroup group) {
        for(Command command: group.commands) {
            // Commands are keyed by the decimal string of their code; for example, code 12 becomes
            // "12". A later group with the same code replaces the earlier one.
            String s = Integer.valueOf(command.code).toString();
            ((Map)this.primary).put(s, group);
        }
    }

    @Override
    public String toString() {
        switch(this.kind) {
            // Kind 5: closing the encoder flushes the last partial group and also closes the
            // underlying buffer. If that close fails, the error is logged and the buffer is still
            // read.
            case 5: {
                try {
                    ((Base64OutputStream)this.secondary).close();
                }
                catch(IOException closeException) {
                    AdLog.warn("HashManager: Unable to convert to Base64.", closeException);
                }
                try {
                    ((ByteArrayOutputStream)this.primary).close();
                    return ((ByteArrayOutputStream)this.primary).toString();
                }
                catch(IOException convertException) {
                    AdLog.warn("HashManager: Unable to convert to Base64.", convertException);
                    return "";
                }
                finally {
                    // Both slots are cleared on every exit path, so the encoded text can be read
                    // only once.
                    this.primary = null;
                    this.secondary = null;
                }
            }
            default: {
                return super.toString();
            }
        }
    }
}
