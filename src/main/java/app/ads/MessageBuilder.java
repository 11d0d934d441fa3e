/*
 * Base builder that starts from a new mutable instance taken from the default instance. It then
 * merges other messages into that instance through the Schema registered for the instance's
 * runtime class.
 */
package app.ads;

/**
 * Builds a message of one type on a new mutable instance.
 */
public abstract class MessageBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements MessageBuilderLite {
    /**
     * The message being built.
     */
    public final MessageType instance;

    protected MessageBuilder(MessageType defaultInstance) {
        this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    }

    /**
     * Merges message's set fields into the instance: set values replace, nested messages merge and
     * repeated values append.
     */
    public BuilderType mergeFrom(MessageType message) {
        SchemaRegistry.instance.getSchema(instance.getClass()).mergeFrom(instance, message);
        // Returns this, cast to the concrete builder type, so that calls can be chained.
        return (BuilderType) this;
    }
}
