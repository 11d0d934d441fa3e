/*
 * Tests MultiTypeHandler.seekFrame on a stream built in memory from pack headers and packets,
 * seeking a target of 500000 us. Each test writes three junk bytes and then packs and packets, and
 * seek() starts the search at position 3. A pack header takes 14 bytes plus its stuffing, and a
 * packet takes 6 bytes plus its length, which is how the expected positions are summed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackSeekTest {
    private static final long TARGET = 500000;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** A pack header whose clock gives timeUs, then stuffing bytes. */
    private PackSeekTest pack(long timeUs, int stuffing) {
        // timeUs * 9 / 100 is a 90 kHz tick count, so 300000 gives 27000. The shifts spread t's
        // bits over five bytes with fixed bits ORed in.
        long t = timeUs * 9 / 100;
        // 0xF8 leaves only the low three bits free for stuffing, so it must be 0 to 7.
        bytes(0, 0, 1, 0xBA, 0x44 | (t >> 27 & 0x38) | (t >> 28 & 3), t >> 20, 4 | (t >> 12 & 0xF8) | (t >> 13 & 3),
                t >> 5, 4 | (t << 3 & 0xF8), 1, 1, 0x89, 0xC3, 0xF8 | stuffing);
        for (int i = 0; i < stuffing; i++) {
            bytes(0xFF);
        }
        return this;
    }

    /** A packet with a start code and a 16-bit length. */
    private PackSeekTest packet(int code, int length) {
        // The length takes a single byte after a zero byte, so it must be under 256.
        bytes(0, 0, 1, code, 0, length);
        out.write(new byte[length], 0, length);
        return this;
    }

    private PackSeekTest bytes(long... values) {
        for (long v : values) {
            // write keeps only the low eight bits, so shifted longs need no masking.
            out.write((int) v);
        }
        return this;
    }

    /** Seeks from position 3 of the built stream, after three junk bytes. */
    private SearchResult seek() {
        byte[] data = out.toByteArray();
        // Resetting here lets a test build and seek a second stream.
        out.reset();
        MultiTypeHandler handler = new MultiTypeHandler(new TimeAdjuster(0));
        // The second argument puts the read position at 3, just past the junk.
        SearchResult result = handler.seekFrame(new BufferedInput(data, 3), TARGET);
        handler.reset();
        // After reset the handler's buffer is empty.
        assertEquals(0, ((ByteReader) handler.secondary).data.length);
        return result;
    }

    private static void assertResult(int type, long timestamp, long position, SearchResult result) {
        assertEquals(type, result.type);
        assertEquals(timestamp, result.timestamp);
        assertEquals(position, result.position);
    }

    @Test
    public void packNearTargetIsFoundAfterItsStartCode() {
        // Packs at 300000 and 450000 are both below 500000. The later one counts as found, at 32,
        // right after its 4-byte start code: 3 junk + 14 header + 11 packet + 4.
        bytes(7, 7, 7).pack(300000, 0).packet(0xE0, 5).pack(450000, 0);
        assertResult(SearchResult.TYPE_FOUND, TimestampReader.UNSET, 3 + 25 + 4, seek());
    }

    @Test
    public void packPastTargetOverestimatesOrResumesAtEarlierPack() {
        // A first pack past the target gives an overestimate at its own start, 3, with its time.
        bytes(7, 7, 7).pack(600000, 0);
        assertResult(SearchResult.TYPE_OVERESTIMATE, 600000, 3, seek());
        // When an earlier pack comes before one past the target, the result is found at 7, right
        // after the earlier pack's start code.
        bytes(7, 7, 7).pack(300000, 0).pack(700000, 0);
        assertResult(SearchResult.TYPE_FOUND, TimestampReader.UNSET, 3 + 4, seek());
    }

    @Test
    public void packsBelowTargetUnderestimateAtEndOfLastPack() {
        // Both packs are below the target. The position is 57, the end of the last pack's packets
        // (3 + 14 + 17 with 3 stuffing + 12 + 11), so the four trailing bytes are not counted.
        bytes(7, 7, 7).pack(100000, 0).pack(200000, 3).packet(0xBB, 6).packet(0xC0, 5).bytes(1, 2, 3, 4);
        assertResult(SearchResult.TYPE_UNDERESTIMATE, 200000, 3 + 14 + 17 + 12 + 11, seek());
    }

    @Test
    public void truncatedPackEndsAtWindowEnd() {
        bytes(7, 7, 7).pack(100000, 0).pack(200000, 0);
        byte[] data = out.toByteArray();
        out.reset();
        // Cutting the last two bytes leaves the second header incomplete, and the position becomes
        // the end of the data.
        out.write(data, 0, data.length - 2);
        assertResult(SearchResult.TYPE_UNDERESTIMATE, 200000, data.length - 2, seek());
    }

    @Test
    public void windowWithoutTimestampGivesNone() {
        // This header does not have the form pack() writes, so no time is read and seek gives
        // NONE.
        bytes(7, 7, 7, 0, 0, 1, 0xBA, 0x21, 0, 1, 0, 1, 0x80, 0, 1, 0, 0xF8).packet(0xE0, 4);
        assertSame(SearchResult.NONE, seek());
    }
}
