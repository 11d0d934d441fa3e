/*
 * Backs a repeated field with an Object array and a count of used slots; when the array fills, it
 * grows by half its size plus one.
 */
package app.ads;

import java.util.Arrays;

/**
 * A ProtoList on an array that grows as values are added.
 */
public final class ArrayProtoList<E> extends ProtoListBase<E> {
    Object[] array;
    public int size;

    public ArrayProtoList() {
        this(new Object[0], 0);
    }

    private ArrayProtoList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        // Only the upper bound is checked here; a negative index fails on the array access itself.
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        if (index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            // From empty, capacity grows 0 to 1, then 1 to 2, 2 to 4 and 4 to 7.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        // Shifts the tail right by one to open the slot; adding at index size moves nothing.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        // modCount lets AbstractList iterators detect a change made while they iterate.
        modCount++;
    }

    @Override
    public ArrayProtoList<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ArrayProtoList<>(Arrays.copyOf(array, capacity), size);
    }
}
