/*
 * A shared, stateless listener action that only casts the listener to PlayerListener and otherwise
 * does nothing.
 */
package app.ads;

public final class NoOpConsumer implements ListenerAction {
    public static final NoOpConsumer INSTANCE;

    static {
        INSTANCE = new NoOpConsumer();
    }

    @Override
    public final void accept(Object listener, EventInfo info) {
        PlayerListener playerListener = (PlayerListener)listener;
    }
}
