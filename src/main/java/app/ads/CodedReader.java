/*
 * Decodes single protobuf field values from a shared ByteReader. Ints are read as varints and
 * strings as length-prefixed UTF-8. A nested message is read by handing this reader to the type's
 * Schema, with the limit narrowed to the message's length. skipField consumes the values of fields
 * with unknown numbers.
 */
package app.ads;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads field values of the protobuf wire format from a ByteReader.
 */
public final class CodedReader {
    final ByteReader input;

    private CodedReader(ByteReader input) {
        this.input = input;
    }

    public static CodedReader forInput(ByteReader input) {
        return new CodedReader(input);
    }

    /**
     * Reads one value of a Schema kind (INT, STRING or MESSAGE). A nested message of class type is
     * read within its length, over a copy of existing when that is set.
     */
    Object readValue(int kind, Object existing, Class type, ExtensionRegistry registry) throws IOException {
        if (kind == Schema.INT) {
            // The varint is cut to its low 32 bits, so a negative int written as ten bytes comes
            // back whole.
            return (int) input.readVarint();
        }
        int length = (int) input.readVarint();
        int start = input.checkLeft(length);
        if (kind == Schema.STRING) {
            input.position += length;
            return new String(input.data, start, length, StandardCharsets.UTF_8);
        }
        // A new instance made from the type's default instance, through the same dynamicMethod
        // call that MessageBuilder uses.
        Object message = GeneratedMessage.getDefaultInstance(type).dynamicMethod(4, null, null);
        Schema schema = SchemaRegistry.instance.getSchema(type);
        if (existing != null) {
            schema.mergeFrom(message, existing);
        }
        int limit = input.limit;
        // The narrowed limit makes the nested parse see tag 0 at the message's end; the outer
        // limit is restored afterwards.
        input.limit = start + length;
        schema.mergeFrom(message, this, registry);
        input.checkLastTagWas(0);
        input.limit = limit;
        schema.makeImmutable(message);
        return message;
    }

    /**
     * Skips the value of a field of unknown number; group wire types are refused.
     */
    void skipField(int tag) throws InvalidProtocolException {
        int wireType = tag & 7;
        if (wireType == 0) {
            input.readVarint();
            return;
        }
        if (wireType != 1 && wireType != 2 && wireType != 5) {
            throw new InvalidProtocolException("Protocol message tag had invalid wire type.");
        }
        // For example, tag 0x15 is field 2 with wire type 5, so four bytes are skipped; wire types
        // 3, 4, 6 and 7 were refused above.
        int length = wireType == 2 ? (int) input.readVarint() : wireType == 1 ? 8 : 4;
        input.position = input.checkLeft(length) + length;
    }
}
