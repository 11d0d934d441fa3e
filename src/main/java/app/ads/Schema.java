/*
 * Describes a message class by reflection and drives the message's generic operations from that
 * description: comparing, hashing, sizing, writing, reading and merging. The constructor resolves
 * each named field once. Every operation then walks the same three parallel arrays in the same
 * order, and getSerializedSize and writeTo visit values identically, so the computed size matches
 * the bytes written. The byte-level mergeFrom reads tags until input stops and routes each one to
 * its field by number. The object merge gets the schemas of nested messages from SchemaRegistry.
 */
package app.ads;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * How one message class is compared, sized, written and read. A message lists its fields through
 * dynamicMethod(3) as triples: Java field name, field number, kind. An INT field holds an Integer
 * (a varint on the wire), a STRING field a String and a MESSAGE field a GeneratedMessage (both
 * length-delimited), null while unset. A REPEATED field of INT or STRING holds a ProtoList, one
 * wire field per value. A REQUIRED field must be set for the message to be initialized.
 */
public final class Schema {
    /**
     * kinds[i] keeps the wire kind (0 to 2) in its low two bits and adds REPEATED and REQUIRED as
     * flag bits; e.g. a repeated string is 1|4 = 5, and kinds[i] & 3 gives back 1.
     */
    public static final int INT = 0;
    public static final int STRING = 1;
    public static final int MESSAGE = 2;
    public static final int REPEATED = 4;
    public static final int REQUIRED = 8;

    /**
     * The three arrays are parallel: index i describes the i-th triple of info.
     */
    final Field[] fields;
    final int[] numbers;
    final int[] kinds;

    Schema(Class cls, Object[] info) {
        // Integer division ignores a trailing partial triple; e.g. nine entries give three fields,
        // and ten entries also give three.
        int count = info.length / 3;
        fields = new Field[count];
        numbers = new int[count];
        kinds = new int[count];
        for (int i = 0; i < count; i++) {
            try {
                // getDeclaredField finds only fields declared on cls itself, not inherited ones,
                // so a name declared only in a superclass fails construction with
                // IllegalArgumentException.
                fields[i] = cls.getDeclaredField((String) info[3 * i]);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(e);
            }
            // Access is opened once here, so the private fields can be read and written on every
            // later call.
            fields[i].setAccessible(true);
            // The field number and kind must be Integers, or the cast throws ClassCastException.
            numbers[i] = (Integer) info[3 * i + 1];
            kinds[i] = (Integer) info[3 * i + 2];
        }
    }

    /**
     * The reflective checked exception is rethrown unchecked, so callers such as equals and
     * writeTo need no throws clause.
     */
    Object get(Object message, int i) {
        try {
            return fields[i].get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(Object message, int i, Object value) {
        try {
            fields[i].set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The values of field i that is set to value: the list itself when repeated.
     */
    Iterable values(int i, Object value) {
        // A single value is wrapped in a one-element list so that the size, write and print loops
        // handle repeated and plain fields alike.
        return (kinds[i] & REPEATED) != 0 ? (ProtoList) value : Collections.singletonList(value);
    }

    /**
     * Both objects must be of the schema's class, because the reflected fields are read from each;
     * the first unequal field ends the walk with false.
     */
    public boolean equals(Object message, Object other) {
        for (int i = 0; i < fields.length; i++) {
            if (!CommonUtils.areEqual(get(message, i), get(other, i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the field hashes as in Arrays.hashCode, with an unset field counting 0; e.g. hashes 5
     * and null give 31 * (31 * 1 + 5) + 0 = 1116.
     */
    public int hashCode(Object message) {
        int hash = 1;
        for (int i = 0; i < fields.length; i++) {
            Object value = get(message, i);
            hash = 31 * hash + (value == null ? 0 : value.hashCode());
        }
        return hash;
    }

    public int getSerializedSize(Object message) {
        int size = 0;
        for (int i = 0; i < fields.length; i++) {
            Object value = get(message, i);
            if (value != null) {
                for (Object item : values(i, value)) {
                    // number << 3 has the same varint length as the full tag, because the wire
                    // type only fills the three low bits; e.g. field 1 INT holding 150 costs 1 tag
                    // byte plus 2 value bytes, which is 3.
                    size += OutputWriter.varintSize(numbers[i] << 3);
                    int kind = kinds[i] & 3;
                    if (kind == INT) {
                        size += OutputWriter.varintSize((Integer) item);
                    } else {
                        // Strings are counted in UTF-8 bytes, not chars; e.g. "é" is one char but
                        // needs 2 bytes, so it costs 1 length byte plus 2.
                        int length = kind == STRING ? ((String) item).getBytes(StandardCharsets.UTF_8).length : ((GeneratedMessage) item).getSerializedSize();
                        size += OutputWriter.varintSize(length) + length;
                    }
                }
            }
        }
        return size;
    }

    /**
     * A missing field fails only if it is REQUIRED; a set field is checked further only when it is
     * a nested message.
     */
    public boolean isInitialized(Object message) {
        for (int i = 0; i < fields.length; i++) {
            Object value = get(message, i);
            // Masking with 7 keeps the REPEATED bit, so only a single nested message is checked
            // recursively; e.g. MESSAGE|REQUIRED = 10 masks to 2 and recurses, while a kind of 6
            // does not.
            if (value == null ? (kinds[i] & REQUIRED) != 0 : (kinds[i] & 7) == MESSAGE && !((GeneratedMessage) value).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public void writeTo(Object message, OutputSink sink) {
        for (int i = 0; i < fields.length; i++) {
            Object value = get(message, i);
            if (value != null) {
                for (Object item : values(i, value)) {
                    // Each element of a repeated field is written as its own tagged field, in list
                    // order.
                    sink.writeField(numbers[i], kinds[i] & 3, item);
                }
            }
        }
    }

    /**
     * Reads fields into message up to the reader's limit. Fields of unknown number or wire type are
     * skipped.
     */
    public void mergeFrom(Object message, CodedReader reader, ExtensionRegistry registry) throws IOException {
        while (true) {
            int tag = reader.input.readTag();
            // An end-group tag ends the message too; the caller's checkLastTagWas(0) refuses it.
            if (tag == 0 || (tag & 7) == 4) {
                return;
            }
            int i = 0;
            // Finds the field by linear search on the field number; e.g. tag 0x12 = 18 means field
            // 2 with wire type 2.
            while (i < fields.length && numbers[i] != tag >>> 3) {
                i++;
            }
            int kind = i < fields.length ? kinds[i] & 3 : -1;
            // INT expects wire type 0 and STRING or MESSAGE expect 2; an unknown number or a
            // mismatched type is skipped, not refused, e.g. tag 18 aimed at an INT field.
            if (kind < 0 || (tag & 7) != (kind == INT ? 0 : 2)) {
                reader.skipField(tag);
            } else if ((kinds[i] & REPEATED) != 0) {
                ProtoList list = (ProtoList) get(message, i);
                // A list that is not modifiable is passed through growList before the add, and the
                // result is always written back with set.
                list = list == null ? new ArrayProtoList() : list.isModifiable() ? list : GeneratedMessage.growList(list);
                // Each repeated element is read on its own, with no existing value or type to
                // merge into.
                list.add(reader.readValue(kind, null, null, registry));
                set(message, i, list);
            } else {
                set(message, i, reader.readValue(kind, get(message, i), fields[i].getType(), registry));
            }
        }
    }

    public void mergeFrom(Object message, byte[] bytes, int start, int end, ExtensionSource source) throws IOException {
        // The ByteReader bounded to start and end gives the field loop its limit.
        ByteReader input = new ByteReader(bytes, start, end);
        mergeFrom(message, CodedReader.forInput(input), source.registry);
        input.checkLastTagWas(0);
    }

    /**
     * Merges other's set fields into message: values replace, nested messages merge into a new one
     * and repeated values append.
     */
    void mergeFrom(Object message, Object other) {
        // Reads other's value and message's value before deciding, so the field is only replaced
        // when other has it set.
        for (int i = 0; i < fields.length; i++) {
            Object value = get(other, i);
            Object mine = get(message, i);
            if (value == null) {
                continue;
            }
            if ((kinds[i] & REPEATED) != 0) {
                ProtoList list = (ProtoList) mine;
                list = list == null ? new ArrayProtoList() : list.isModifiable() ? list : GeneratedMessage.growList(list);
                // Repeated values from other are appended after message's own, keeping order.
                list.addAll((ProtoList) value);
                value = list;
            } else if (mine != null && (kinds[i] & 3) == MESSAGE) {
                // merged takes mine's fields first and then value's, so value's set fields
                // override mine's in the result.
                Object merged = ((GeneratedMessage) mine).dynamicMethod(4, null, null);
                Schema schema = SchemaRegistry.instance.getSchema(mine.getClass());
                schema.mergeFrom(merged, mine);
                schema.mergeFrom(merged, value);
                value = merged;
            }
            set(message, i, value);
        }
    }

    /**
     * Freezes the message's repeated fields.
     */
    public void makeImmutable(Object message) {
        // Only repeated lists are frozen; nested message fields are not visited.
        for (int i = 0; i < fields.length; i++) {
            Object value = get(message, i);
            if (value != null && (kinds[i] & REPEATED) != 0) {
                ((ProtoList) value).makeImmutable();
            }
        }
    }
}
