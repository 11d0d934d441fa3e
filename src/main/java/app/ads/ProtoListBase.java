/*
 * Keeps a one-way mutable flag for AbstractList subclasses: makeImmutable clears it for good,
 * after which ensureIsMutable throws UnsupportedOperationException.
 */
package app.ads;

import java.util.AbstractList;

/**
 * Keeps a list's modifiable flag; subclasses call ensureIsMutable before each change.
 */
public abstract class ProtoListBase<E> extends AbstractList<E> implements ProtoList<E> {
    private boolean isMutable = true;

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
