/*
 * Base for message classes whose per-type behaviour comes from one integer-keyed dynamicMethod.
 * Field-level work such as equality, hashing, size, initialization checks, writing and merging
 * goes to the Schema that SchemaRegistry returns for the runtime class. Each instance memoizes its
 * serialized size, with -1 as unset, and its hash code, with 0 as unset. Static helpers keep a
 * class-keyed cache of default instances. They also parse from a reader or a byte range into a new
 * instance taken from a prototype, turn parse failures into InvalidProtocolException, and grow
 * list fields.
 */
package app.ads;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractMessageBase<MessageType, BuilderType> {
  /**
   * Default instance per message class, filled by registerDefaultInstance or lazily by
   * getDefaultInstance. Being a ConcurrentHashMap, it allows lookups and puts from several threads
   * without an outer lock, and it rejects null keys and values.
   */
  private static final Map defaultInstances = new ConcurrentHashMap();
  /**
   * Byte count memoized by getSerializedSize; -1 means not yet computed, so any stored size, even
   * 0, is reused as is.
   */
  public int cachedSize = -1;
  public UnknownFieldSet unknownFields = UnknownFieldSet.defaultInstance;

  @Override
  public final int getCachedSize() {
    return this.cachedSize;
  }

  @Override
  public final void setCachedSize(int i) {
    this.cachedSize = i;
  }

  @Override
  public final MessageBuilderLite newBuilderForType() {
    return (MessageBuilder) dynamicMethod(5, null, null);
  }

  @Override
  public final MessageBuilderLite toBuilder() {
    // Starts from a new builder and merges this message into it, so the builder begins with this
    // message's fields.
    MessageBuilder messageBuilder = (MessageBuilder) dynamicMethod(5, null, null);
    messageBuilder.mergeFrom(this);
    return messageBuilder;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return (GeneratedMessage) dynamicMethod(6, null, null);
  }

  public final MessageBuilder newBuilder() {
    MessageBuilder messageBuilder = (MessageBuilder) dynamicMethod(5, null, null);
    messageBuilder.mergeFrom(this);
    return messageBuilder;
  }

  public final MessageBuilder newMutableBuilder() {
    return (MessageBuilder) dynamicMethod(5, null, null);
  }

  /**
   * Single dispatch point each subclass implements; callers here cast the result to what they
   * expect, such as a builder, a message instance or a Byte.
   */
  public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null) {
        return false;
      }
      // Requires identical runtime classes, so instances of two different message classes are
      // never equal, even if one extends the other; the schema then decides.
      if (getClass() != o.getClass()) {
        return false;
      }
      GeneratedMessage generatedMessage = (GeneratedMessage) o;
      return SchemaRegistry.instance.getSchema(getClass()).equals(this, generatedMessage);

    }

    @Override
    public final int hashCode() {
      int i = this.memoizedHashCode;
      // 0 marks an uncomputed hash, so a message whose real hash is 0 goes back to the schema on
      // every call.
      if (i == 0) {
        this.memoizedHashCode = SchemaRegistry.instance.getSchema(getClass()).hashCode(this);
        i = this.memoizedHashCode;
      }
      return i;
    }

  public static GeneratedMessage checkInitialized(GeneratedMessage generatedMessage) throws InvalidProtocolException {
    if (generatedMessage.isInitialized()) {
      return generatedMessage;
    }
    // An uninitialized message is reported as the InvalidProtocolException converted from an
    // UnfinishedMessageException.
    throw new UnfinishedMessageException().asInvalidProtocolException();
  }

  @Override
  public final int getSerializedSize() {
    int i = this.cachedSize;
    // The first call computes through the schema and stores the size. For example, a 12-byte
    // message computes once, and later calls return 12 directly.
    if (i == -1) {
      i = SchemaRegistry.instance.getSchema(getClass()).getSerializedSize(this);
      this.cachedSize = i;
    }
    return i;
  }

  public static Object invokeMethod(Method method, Object obj, Object... objArr) {
    try {
      return method.invoke(obj, objArr);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
    } catch (InvocationTargetException e) {
      // Unwraps the reflective wrapper so callers see the accessor's own unchecked exception or
      // error; checked causes are wrapped in a RuntimeException.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw ((RuntimeException) cause);
      } else if (cause instanceof Error) {
        throw ((Error) cause);
      } else {
        throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
      }
    }
  }

  public final boolean isInitialized() {
    byte byteValue = ((Byte) dynamicMethod(1, null, null)).byteValue();
    // A Byte of 1 means initialized and 0 means not; any other value falls through to the schema
    // check below.
    if (byteValue == 1) {
      return true;
    }
    if (byteValue == 0) {
      return false;
    }
    boolean isInitialized = SchemaRegistry.instance.getSchema(getClass()).isInitialized(this);
    // Hands the outcome back to the subclass as this for true or null for false.
    dynamicMethod(2, isInitialized ? this : null, null);
    return isInitialized;
  }

  @Override
  public final String toString() {
    // Output is "# " plus the superclass string, followed by the fields as printed by
    // TextFormatter.
    String obj = super.toString();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("# ");
    stringBuilder.append(obj);
    TextFormatter.print(this, stringBuilder, 0);
    return stringBuilder.toString();
  }

  public final void writeTo(OutputWriter writer) {
    // Reuses the sink already attached to the writer when there is one; otherwise wraps the writer
    // in a new OutputSink for this write.
    SchemaRegistry.instance.getSchema(getClass()).writeTo(this, writer.sink == null ? new OutputSink(writer) : writer.sink);
  }

  public static GeneratedMessage getDefaultInstance(Class cls) {
    GeneratedMessage generatedMessage = (GeneratedMessage) defaultInstances.get(cls);
    if (generatedMessage == null) {
      try {
        // Forcing class initialization runs the class's static initializers, which can register a
        // default instance here, so the map is read again afterwards.
        Class.forName(cls.getName(), true, cls.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("Class initialization cannot fail.", e);
      }
      generatedMessage = (GeneratedMessage) defaultInstances.get(cls);
    }
    if (generatedMessage == null) {
      generatedMessage = (GeneratedMessage) ((GeneratedMessage) com.google.android.gms.internal.ads.w9.k(cls)).dynamicMethod(6, null, null);
      // A null result leaves nothing to cache and ends in IllegalStateException.
      if (generatedMessage != null) {
        defaultInstances.put(cls, generatedMessage);
      } else {
        throw new IllegalStateException();
      }
    }
    return generatedMessage;
  }

  public static void registerDefaultInstance(Class cls, GeneratedMessage generatedMessage) {
    // A later registration for the same class replaces the earlier one.
    defaultInstances.put(cls, generatedMessage);
  }

  public static GeneratedMessage parsePartialFrom(GeneratedMessage generatedMessage, InputReader inputReader, ExtensionRegistry extensionRegistry) {
    try {
      ByteReader newByteReader = inputReader.newByteReader();
      // Fields are merged into the instance returned by the prototype's dynamicMethod, not into
      // the prototype reference passed in.
      GeneratedMessage generatedMessage2 = (GeneratedMessage) generatedMessage.dynamicMethod(4, null, null);
      try {
        Schema schema = SchemaRegistry.instance.getSchema(generatedMessage2.getClass());
        schema.mergeFrom(generatedMessage2, CodedReader.forInput(newByteReader), extensionRegistry);
        schema.makeImmutable(generatedMessage2);
      } catch (InvalidProtocolException e) {
        // Exceptions flagged by wrap get a new InvalidProtocolException around them; others pass
        // through unchanged.
        throw e.wrap ? new InvalidProtocolException(e) : e;
      } catch (UnfinishedMessageException e) {
        throw e.asInvalidProtocolException();
      } catch (IOException e) {
        // Any IOException or RuntimeException whose cause is an InvalidProtocolException is
        // unwrapped to it, so callers see one exception type for bad input.
        if (e.getCause() instanceof InvalidProtocolException) {
          throw (InvalidProtocolException) e.getCause();
        }
        throw new InvalidProtocolException(e);
      } catch (RuntimeException e) {
        if (e.getCause() instanceof InvalidProtocolException) {
          throw (InvalidProtocolException) e.getCause();
        }
        throw e;
      }
      // The last tag read is validated only after a successful merge, and then checkInitialized
      // rejects an incomplete message.
      newByteReader.checkLastTagWas(0);
      checkInitialized(generatedMessage2);
      return generatedMessage2;
    } catch (Throwable thrown) {
      // Every failure, checked or not, is rethrown unchanged through sneakyThrow, so no throws
      // clause is needed.
      throw sneakyThrow(thrown);
    }
  }

    public static GeneratedMessage parseFrom(GeneratedMessage generatedMessage, byte[] bytes, int offset, int length, ExtensionRegistry extensionRegistry) {
      try {
        GeneratedMessage generatedMessage2 = (GeneratedMessage) generatedMessage.dynamicMethod(4, null, null);
        try {
          Schema schema = SchemaRegistry.instance.getSchema(generatedMessage2.getClass());
          // The end index is offset + length; for example, offset 4 and length 10 read bytes 4
          // through 13.
          schema.mergeFrom(generatedMessage2, bytes, offset, offset + length, new ExtensionSource(extensionRegistry));
          schema.makeImmutable(generatedMessage2);
          if (generatedMessage2.memoizedHashCode != 0) {
            throw new RuntimeException();
          }
          return generatedMessage2;
        } catch (InvalidProtocolException e) {
            if (e.wrap) {
                e = new InvalidProtocolException(e);
            }
            throw e;
        } catch (UnfinishedMessageException e3) {
            throw e3.asInvalidProtocolException();
        } catch (IOException e4) {
            if (e4.getCause() instanceof InvalidProtocolException) {
                throw (InvalidProtocolException) e4.getCause();
            }
            throw new InvalidProtocolException(e4);
        } catch (IndexOutOfBoundsException e5) {
            throw InvalidProtocolException.truncatedMessage();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

  public static ProtoListBase growMutableList(ProtoListBase protoListBase) {
    // Only an ArrayProtoList is accepted; any other ProtoListBase fails this cast with
    // ClassCastException.
    ArrayProtoList arrayProtoList = (ArrayProtoList) protoListBase;
    int i = arrayProtoList.size;
    // Capacity is 10 for an empty list and otherwise doubles, so 6 elements give room for 12.
    return arrayProtoList.mutableCopyWithCapacity(i == 0 ? 10 : i + i);
  }

  public static ProtoList growList(ProtoList protoList) {
    int size = protoList.size();
    // Same growth rule as growMutableList, applied through the ProtoList interface.
    return protoList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
