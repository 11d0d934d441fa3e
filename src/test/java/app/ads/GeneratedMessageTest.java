/*
 * Tests GeneratedMessage serialization with a small message type, Msg, whose dynamicMethod answers
 * the base class by number: 1 reads memo, 2 sets it, 3 gives the field table, 4 a new Msg, 5 a new
 * Builder, and anything else gives DEFAULT. The tests write messages through OutputWriter, parse
 * them back with parseFrom or parsePartialFrom, and compare. Others cover required-field checks,
 * lazy default lookup, builder copies and list growth.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratedMessageTest {
    static final class Msg extends GeneratedMessage<Msg, Msg.Builder> {
        static final Msg DEFAULT = new Msg();

        static {
            // Registration happens in the static block, so a lookup by class finds DEFAULT once
            // Msg is initialized.
            registerDefaultInstance(Msg.class, DEFAULT);
        }

        Integer id;
        String name;
        Msg child;
        ProtoList<Integer> values;
        /**
         * Starts at -1, meaning not yet set. Method 2 makes it 0 when arg0 is null and 1
         * otherwise.
         */
        private byte memo = -1;

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method) {
                case 1:
                    return memo;
                case 2:
                    memo = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 3:
                    // The table is a run of triples: name, field number and Schema flags. id is
                    // required and values is repeated.
                    return new Object[] {"id", 1, Schema.INT | Schema.REQUIRED, "name", 2, Schema.STRING,
                            "child", 3, Schema.MESSAGE, "values", 4, Schema.INT | Schema.REPEATED};
                case 4:
                    return new Msg();
                case 5:
                    return new Builder();
                default:
                    return DEFAULT;
            }
        }

        static final class Builder extends MessageBuilder<Msg, Builder> {
            Builder() {
                super(DEFAULT);
            }
        }
    }

    /** Registers its default only when its class is initialized. */
    static final class Lazy extends GeneratedMessage {
        static final Lazy DEFAULT = new Lazy();

        static {
            registerDefaultInstance(Lazy.class, DEFAULT);
        }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            return null;
        }
    }

    private static Msg msg(Integer id, String name) {
        Msg m = new Msg();
        m.id = id;
        m.name = name;
        return m;
    }

    private static Msg full() {
        // Mixes a negative id, a non-ASCII name, a nested child and list entries of different
        // sizes, so several encodings are covered in one message.
        Msg m = msg(-7, "héllo");
        m.child = msg(300, null);
        m.values = new ArrayProtoList<>();
        m.values.addAll(Arrays.asList(1, 200000));
        return m;
    }

    private static byte[] bytes(Msg m, int offset) {
        // The array is sized with getSerializedSize, so writeTo fills exactly the bytes after
        // offset.
        byte[] out = new byte[offset + m.getSerializedSize()];
        m.writeTo(new OutputWriter(out, offset));
        return out;
    }

    @Test
    public void writtenMessageParsesBackEqual() {
        Msg m = full();
        byte[] b = bytes(m, 0);
        Msg parsed = (Msg) GeneratedMessage.parseFrom(Msg.DEFAULT, b, 0, b.length, null);
        assertEquals(m, parsed);
        assertEquals(m.hashCode(), parsed.hashCode());
        // Writing records the size in cachedSize, which matches the number of bytes written.
        assertEquals(b.length, m.cachedSize);
        assertEquals(b.length, parsed.getSerializedSize());
        // toString prints nested messages in braces with two-space indent and leaves out the
        // child's null name.
        assertTrue(parsed.toString().contains("name: \"héllo\"\nchild {\n  id: 300\n}"));
        assertEquals(m, GeneratedMessage.parsePartialFrom(Msg.DEFAULT, new InputReader(b), null));
    }

    @Test
    public void parseFromReadsAtItsOffset() {
        byte[] b = bytes(full(), 5);
        // Passing offset 5 and length b.length - 5 skips the five leading bytes.
        assertEquals(full(), GeneratedMessage.parseFrom(Msg.DEFAULT, b, 5, b.length - 5, null));
    }

    @Test
    public void missingRequiredFieldAndTruncatedBytesAreRefused() throws Exception {
        // id is required, so the bytes of a message without it are refused by parsePartialFrom.
        byte[] noId = bytes(msg(null, "x"), 0);
        assertThrows(InvalidProtocolException.class,
                () -> GeneratedMessage.parsePartialFrom(Msg.DEFAULT, new InputReader(noId), null));
        Msg m = msg(1, null);
        // checkInitialized also checks nested messages: a child without id fails, and a valid
        // message comes back as the same object.
        m.child = msg(null, "y");
        assertThrows(InvalidProtocolException.class, () -> GeneratedMessage.checkInitialized(m));
        Msg ok = msg(1, null);
        ok.child = msg(2, "y");
        assertSame(ok, GeneratedMessage.checkInitialized(ok));
        byte[] b = bytes(full(), 0);
        // Dropping the last byte leaves the input truncated, and parseFrom refuses it.
        assertThrows(InvalidProtocolException.class,
                () -> GeneratedMessage.parseFrom(Msg.DEFAULT, b, 0, b.length - 1, null));
    }

    @Test
    public void getDefaultInstanceInitializesTheClass() {
        // Nothing has touched Lazy before this call, so getDefaultInstance has to initialize the
        // class to run its registration.
        GeneratedMessage found = GeneratedMessage.getDefaultInstance(Lazy.class);
        assertSame(Lazy.DEFAULT, found);
    }

    @Test
    public void toBuilderCopies() {
        Msg m = full();
        // The builder holds a deep copy: adding to its list leaves the original with its two
        // values.
        Msg copy = ((Msg.Builder) m.toBuilder()).instance;
        assertEquals(m, copy);
        assertNotSame(m, copy);
        copy.values.add(3);
        assertEquals(2, m.values.size());
    }

    @Test
    public void growListsDoubleFromTen() {
        // An empty list grows to capacity 10. A full list of 10 grows to 20, with growList giving
        // an equal copy, and growMutableList also gives 20.
        ArrayProtoList<Integer> grown = (ArrayProtoList<Integer>) GeneratedMessage.growMutableList(new ArrayProtoList<>());
        assertEquals(10, grown.array.length);
        grown.addAll(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        ArrayProtoList<Integer> copy = (ArrayProtoList<Integer>) GeneratedMessage.growList(grown);
        assertEquals(20, copy.array.length);
        assertEquals(grown, copy);
        assertEquals(20, ((ArrayProtoList) GeneratedMessage.growMutableList(grown)).array.length);
    }
}
