/*
 * Robolectric tests of SettingsReader, read through MultiTypeHandler.get(), against a
 * GservicesProvider registered under SettingsCache's authority. A lookup answers from the static
 * SettingsCache.values or else queries the provider. The tests show that a found value and an
 * absent key are both kept until a change is notified on CONTENT_URI, and that a missing provider
 * leaves nothing cached.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import app.ads.MultiTypeHandler;

import com.google.android.gsf.GservicesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsLookupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearCache() {
        // values is static, so a cache filled by one test would otherwise answer the next one.
        SettingsCache.values = null;
    }

    private void register() {
        // Until this runs, no provider serves the authority, so queries return a null cursor.
        Robolectric.setupContentProvider(GservicesProvider.class, SettingsCache.CONTENT_URI.getAuthority());
    }

    private void store(String key, String value) {
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", value);
        context.getContentResolver().insert(SettingsCache.CONTENT_URI, row);
    }

    private Object get(String key) {
        return new MultiTypeHandler(new SettingsReader(context), key).get();
    }

    @Test
    public void storedValueIsCachedUntilAChangeIsNotified() {
        register();
        store("k", "a");
        assertEquals("a", get("k"));
        store("k", "b");
        assertEquals("a", get("k"));
        // A change notice on the URI drops the cache, so the next read sees "b".
        context.getContentResolver().notifyChange(SettingsCache.CONTENT_URI, null);
        assertEquals("b", get("k"));
    }

    @Test
    public void missingKeyIsCachedAsNull() {
        register();
        assertNull(get("k"));
        store("k", "a");
        // The first miss is cached as null, so the stored "a" stays unseen while no change is
        // notified.
        assertNull(get("k"));
    }

    @Test
    public void nullCursorReturnsNullAndCachesNothing() {
        // With no provider yet, the null cursor gives null but caches nothing, so the read after
        // registering finds "a".
        assertNull(get("k"));
        register();
        store("k", "a");
        assertEquals("a", get("k"));
    }
}
