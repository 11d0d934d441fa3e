/*
 * Caches one Schema per message class in a ConcurrentHashMap and builds it on first request from
 * the default instance's field description.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one Schema per message class, built from its default instance's dynamicMethod(3).
 */
public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    private final Map<Class, Schema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    public Schema getSchema(Class cls) {
        Schema schema = schemas.get(cls);
        // First requests that race may each build a Schema; the last put is the one kept, and both
        // are built from the same description.
        if (schema == null) {
            schema = new Schema(cls, (Object[]) GeneratedMessage.getDefaultInstance(cls).dynamicMethod(3, null, null));
            schemas.put(cls, schema);
        }
        return schema;
    }
}
