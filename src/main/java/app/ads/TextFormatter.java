/*
 * Renders a message as indented text by walking its Schema, and recurses into nested messages with
 * two more spaces per level.
 */
package app.ads;

/**
 * Prints a message's set fields, one a line, as name: value; nested messages in braces.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static void print(GeneratedMessage message, StringBuilder out, int indent) {
        Schema schema = SchemaRegistry.instance.getSchema(message.getClass());
        for (int i = 0; i < schema.fields.length; i++) {
            Object value = schema.get(message, i);
            if (value == null) {
                continue;
            }
            // A trailing underscore is dropped from the Java field name; e.g. count_ prints as
            // count.
            String name = schema.fields[i].getName().replaceAll("_$", "");
            for (Object item : schema.values(i, value)) {
                // Each value starts with a newline, so the output begins with one, and a repeated
                // field prints one line per element.
                out.append('\n').append(" ".repeat(indent)).append(name);
                if (item instanceof GeneratedMessage) {
                    out.append(" {");
                    print((GeneratedMessage) item, out, indent + 2);
                    out.append('\n').append(" ".repeat(indent)).append('}');
                } else {
                    // Strings are wrapped in quotes as they are, with no escaping, so quote
                    // characters inside them appear unchanged.
                    out.append(": ").append(item instanceof String ? "\"" + item + "\"" : item);
                }
            }
        }
    }
}
