/*
 * Protocol message contract: serialized size, new or prefilled builders, and the type's default
 * instance.
 */
package app.ads;

/**
 * A protocol message: it can be sized, copied into a builder and has a default instance.
 */
public interface MessageLite {
    int getSerializedSize();

    MessageBuilderLite newBuilderForType();

    MessageBuilderLite toBuilder();

    MessageLite getDefaultInstanceForType();
}
