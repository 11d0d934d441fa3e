/*
 * Encodes one field at a time into an OutputWriter, and registers itself as that writer's sink
 * when constructed.
 */
package app.ads;

import java.nio.charset.StandardCharsets;

/**
 * Writes message fields to an OutputWriter and becomes that writer's sink.
 */
public final class OutputSink {
    private final OutputWriter output;

    public OutputSink(OutputWriter output) {
        this.output = output;
        output.sink = this;
    }

    /**
     * Writes one field of a Schema kind (INT, STRING or MESSAGE): the tag, then the value.
     */
    void writeField(int number, int kind, Object value) {
        // For example, field 3 as STRING gives tag 3 << 3 | 2 = 26; INT fields use wire type 0.
        output.writeVarint(number << 3 | (kind == Schema.INT ? 0 : 2));
        if (kind == Schema.INT) {
            output.writeVarint((Integer) value);
        } else if (kind == Schema.STRING) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            output.writeVarint(bytes.length);
            output.writeBytes(bytes);
        } else {
            GeneratedMessage message = (GeneratedMessage) value;
            // The length prefix comes from getSerializedSize, so it must match the number of bytes
            // that writeTo then writes.
            output.writeVarint(message.getSerializedSize());
            message.writeTo(output);
        }
    }
}
