/*
 * Delivers one event by acting on the given listener object.
 */
package app.ads;

/**
 * Delivers one event to a listener.
 */
public interface EventSink {
    void onEvent(Object listener);
}
