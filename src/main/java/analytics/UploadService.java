/*
 * Owns the queue store, a network monitor, a clock, a logger and a scheduler bound to one Looper,
 * and tracks the batch in flight and the next upload time. scheduleUpload reads the queue size and
 * the failure and backoff times in State to place the next upload. uploadNow takes up to 100 of
 * the oldest row ids as the batch in flight, and afterUpload sets the uploading flag from whether
 * a batch is held. checkReady and the scheduler's checkThread guard calls that need the store and
 * the upload thread.
 */
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Uploads the queued analytics bundles in batches and keeps the upload schedule.
 */
public final class UploadService {
    private static final long RETRY_DELAY_MS = 15 * 60 * 1000L;
    private static final long BACKOFF_DELAY_MS = 60 * 60 * 1000L;
    private static final int BATCH_SIZE = 100;

    public final State state = new State();
    public EventStore store;
    public NetworkMonitor network;
    /** Row ids of the batch in flight; null when none. */
    public List<Long> uploadingRowIds;
    /** Row ids whose failure to delete after an upload is tolerated. */
    public List<Long> retainedRowIds;
    /** Wall-clock time of the next upload: 0 at once, -1 none. */
    public long nextUploadTime;
    /** The elapsedRealtime from which upload is disabled; 0 while enabled. */
    public long uploadDisabledAt;
    public boolean uploading;
    private final Scheduler scheduler;
    private final Clock clock = new Clock();
    private final Logger log = new Logger();

    public UploadService(Context context, Looper looper) {
        this.scheduler = new Scheduler(looper);
        // Passes this service so that the store can send its thread and readiness checks back
        // here.
        this.store = new EventStore(context, this);
        this.network = new NetworkMonitor(context);
    }

    public static void ensureInitialized(Object component) {
        if(component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Clock clock() {
        return clock;
    }

    public Logger log() {
        return log;
    }

    /**
     * Throws IllegalStateException when store or network is null; both fields are public and can
     * be reassigned.
     */
    public void checkReady() {
        ensureInitialized(store);
        ensureInitialized(network);
    }

    public boolean hasPendingBundles() {
        // Counts every row in the queue table, whatever its retry count.
        return DatabaseUtils.queryNumEntries(store.database(), "queue") > 0;
    }

    /**
     * Puts the next upload time past the retry delay after a failure and past the longer delay
     * after a backoff; with nothing queued it is cleared (-1).
     */
    public void scheduleUpload() {
        if(!hasPendingBundles()) {
            nextUploadTime = -1L;
            return;
        }
        // The later of the two waits wins. With lastFailure at now minus 5 minutes and lastBackoff
        // at 0, retryAt is now plus 10 minutes. With both at 0, retryAt is one hour past the
        // epoch, so the current time wins below.
        long retryAt = Math.max(state.lastFailure.get() + RETRY_DELAY_MS, state.lastBackoff.get() + BACKOFF_DELAY_MS);
        nextUploadTime = Math.max(clock.currentTimeMillis(), retryAt);
    }

    /** Takes the next batch of queued rows as the upload in flight. */
    public void uploadNow() {
        List<Long> rowIds = new ArrayList<>();
        // Rows come in ascending rowid order, capped at BATCH_SIZE, so the oldest inserted rows go
        // first; an empty queue gives an empty list, not null.
        try(Cursor cursor = store.database().query("queue", new String[] {"rowid"}, null, null, null, null, "rowid", String.valueOf(BATCH_SIZE))) {
            while(cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
            }
        }
        uploadingRowIds = rowIds;
    }

    /** Once a response is handled, a batch that uploadNow took meanwhile is the upload in flight. */
    public void afterUpload() {
        // The flag is true whenever a batch list is held, whether or not it is empty.
        uploading = uploadingRowIds != null;
    }

    /** Times of the last upload outcomes, in wall-clock milliseconds; 0 for none. */
    public static final class State {
        /**
         * AtomicLong lets other threads read and set these times without locking.
         */
        public final AtomicLong lastSuccess = new AtomicLong();
        public final AtomicLong lastFailure = new AtomicLong();
        public final AtomicLong lastBackoff = new AtomicLong();
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }

    /** The thread that uploads run on. */
    public static final class Scheduler {
        private final Looper looper;

        Scheduler(Looper looper) {
            this.looper = looper;
        }

        public void checkThread() {
            // Looper.isCurrentThread compares the looper's thread with the calling thread.
            if(!looper.isCurrentThread()) {
                throw new IllegalStateException("Call expected from the upload thread");
            }
        }
    }

    public static final class Logger {
        public final Channel verbose = new Channel(android.util.Log.VERBOSE);
        public final Channel error = new Channel(android.util.Log.ERROR);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            // For example, log("sent", 3) prints "sent: [3]" at this channel's priority under the
            // tag Upload.
            android.util.Log.println(priority, "Upload", message + ": " + Arrays.toString(args));
        }
    }
}
