/*
 * Tests how UploadService handles upload responses by calling MultiTypeHandler.onUploadResponse
 * against a real SQLite queue under Robolectric. Each test starts with three queued rows, sets
 * uploadingRowIds to the rows the response is for, then checks the remaining rows, the retry
 * counts and the service's timing fields. One test also checks that OfflineDbCallback hands over
 * the database and logs failures instead of throwing them.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.ads.MultiTypeHandler;
import app.ads.OfflineDbCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UploadResponseTest {
    private UploadService service;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        service = new UploadService(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        db = service.store.database();
        for(int i = 0; i < 3; i++) {
            // A new Robolectric application per test gives a fresh table, so these rows get rowids
            // 1, 2 and 3, which the tests name directly.
            db.execSQL("INSERT INTO queue (bundle) VALUES (x'00')");
        }
    }

    @After
    public void tearDown() {
        service.store.close();
    }

    /**
     * Sets the in-flight row ids, then delivers one response with the given status and null for
     * the remaining arguments. The handler is returned so a test can deliver a second response
     * through it.
     */
    private MultiTypeHandler respond(int status, Long... rowIds) {
        service.uploadingRowIds = new ArrayList<>(Arrays.asList(rowIds));
        MultiTypeHandler handler = new MultiTypeHandler(service, "upload");
        handler.onUploadResponse("https://upload.test", status, null, null, null);
        return handler;
    }

    /**
     * Reads one column of every queued row in rowid order, so lists can be compared position by
     * position.
     */
    private List<Long> column(String name) {
        List<Long> values = new ArrayList<>();
        try(Cursor cursor = db.rawQuery("SELECT " + name + " FROM queue ORDER BY rowid", null)) {
            while(cursor.moveToNext()) {
                values.add(cursor.getLong(0));
            }
        }
        return values;
    }

    @Test
    public void successDeletesUploadedRowsThenTakesNextBatchOrClearsTheTime() {
        // Both 204 and 200 count as success. Here rows 1 and 2 are deleted, the success time is
        // set, and the remaining row 3 becomes the next batch while uploading stays true.
        respond(204, 1L, 2L);
        assertEquals(Arrays.asList(3L), column("rowid"));
        assertTrue(service.state.lastSuccess.get() > 0);
        assertEquals(Arrays.asList(3L), service.uploadingRowIds);
        assertTrue(service.uploading);

        // After the last row succeeds the queue is empty: no batch is taken, uploadingRowIds is
        // null and nextUploadTime is -1.
        respond(200, 3L);
        assertEquals(Arrays.asList(), column("rowid"));
        assertNull(service.uploadingRowIds);
        assertEquals(-1L, service.nextUploadTime);
    }

    @Test
    public void failureAfterDrainedQueueSchedulesRetryPastBackoff() {
        // All three rows succeed and the queue is drained, so no upload time is pending.
        respond(204, 1L, 2L, 3L);
        assertEquals(-1L, service.nextUploadTime);
        db.execSQL("INSERT INTO queue (bundle) VALUES (x'00')");
        // uploadNow takes the newly inserted row as the batch, and its id is then used for the 503
        // response.
        service.uploadNow();
        respond(503, service.uploadingRowIds.get(0));
        // The retry time is the backoff time plus one hour: 60 * 60 * 1000 = 3600000 ms.
        assertEquals(service.state.lastBackoff.get() + 60 * 60 * 1000L, service.nextUploadTime);
    }

    @Test
    public void failedDeleteIsToleratedOnlyForRetainedRows() {
        // Row 9 is not in the queue, so deleting it fails. Because 9 is retained, that failure
        // does not disable uploads.
        service.retainedRowIds = Arrays.asList(9L);
        respond(204, 1L, 9L);
        assertEquals(Arrays.asList(2L, 3L), column("rowid"));
        assertEquals(0L, service.uploadDisabledAt);

        service.retainedRowIds = Arrays.asList(9L);
        // Row 8 is also missing but is not retained, so uploadDisabledAt is set. Row 2 also stays,
        // so the batch is not deleted in part.
        respond(204, 2L, 8L);
        assertEquals(Arrays.asList(2L, 3L), column("rowid"));
        assertTrue(service.uploadDisabledAt > 0);
    }

    @Test
    public void failureRecordsRowsAndBacksOffOnlyOn503And429() {
        // 500 records the failure time and raises row 1's retry_count, but sets no backoff.
        respond(500, 1L);
        assertTrue(service.state.lastFailure.get() > 0);
        assertEquals(0L, service.state.lastBackoff.get());
        assertEquals(Arrays.asList(1L, 0L, 0L), column("retry_count"));
        // 503 and 429 each set a backoff. Both target row 2, so its retry_count reaches 2.
        for(int status: new int[] {503, 429}) {
            service.state.lastBackoff.set(0L);
            respond(status, 2L);
            assertTrue(service.state.lastBackoff.get() > 0);
        }
        assertEquals(Arrays.asList(1L, 2L, 0L), column("retry_count"));
    }

    @Test
    public void secondResponseForSameUploadFailsOnClearedRowIds() {
        // The first response clears uploadingRowIds. A second response through the same handler
        // then throws NullPointerException without touching retry counts, yet uploading still ends
        // up false.
        MultiTypeHandler handler = respond(500, 1L);
        service.uploading = true;
        assertThrows(NullPointerException.class, () -> handler.onUploadResponse("https://upload.test", 500, null, null, null));
        assertEquals(Arrays.asList(1L, 0L, 0L), column("retry_count"));
        assertFalse(service.uploading);
    }

    @Test
    public void offlineDbCallbackRunsTaskAndOnlyLogsFailures() {
        SQLiteDatabase[] seen = new SQLiteDatabase[1];
        // onSuccess passes the very database it was given to the task.
        new OfflineDbCallback(database -> seen[0] = database).onSuccess(db);
        assertSame(db, seen[0]);
        // A task that fails on a missing table is logged under the Ads tag and not thrown.
        new OfflineDbCallback(database -> database.execSQL("DELETE FROM missing")).onSuccess(db);
        new OfflineDbCallback(database -> { }).onFailure(new IllegalStateException("closed"));
        List<String> messages = new ArrayList<>();
        for(ShadowLog.LogItem item: ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        // Messages come in call order: the task error first, then the failure to get the database.
        assertTrue(messages.get(0).startsWith("Error executing function on offline signal database: no such table"));
        assertEquals("Failed to get offline signal database: closed", messages.get(1));
    }
}
