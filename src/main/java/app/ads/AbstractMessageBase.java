/*
 * Abstract root that the message classes extend: it holds the memoized hash field and declares
 * accessors for a cached serialized size.
 */
package app.ads;

/**
 * Base of all messages: the memoized hash and the cached serialized size.
 */
public abstract class AbstractMessageBase<MessageType extends AbstractMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilderLite> implements MessageLite {
    /**
     * 0 until hashCode computes it.
     */
    public int memoizedHashCode;

    public abstract int getCachedSize();

    public abstract void setCachedSize(int size);
}
