/*
 * Applies an action to one listener, given the event's EventInfo.
 */
package app.ads;

/**
 * Acts on one listener with an event's info.
 */
public interface ListenerAction {
    void accept(Object listener, EventInfo info);
}
