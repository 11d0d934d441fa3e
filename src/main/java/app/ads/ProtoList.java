/*
 * A List of repeated values that can report its modifiability, give it up, and make mutable copies
 * of a given capacity.
 */
package app.ads;

import java.util.List;

/**
 * A repeated field's values; a parsed message's lists are made immutable.
 */
public interface ProtoList<E> extends List<E> {
    /**
     * A modifiable copy with room for capacity values.
     */
    ProtoList<E> mutableCopyWithCapacity(int capacity);

    boolean isModifiable();

    void makeImmutable();
}
