/*
 * A Runnable that delivers one AdEvent by casting the handler's secondary object to EventReceiver
 * and passing the event to it.
 */
package dispatch;

import app.ads.AdEvent;
import app.ads.EventReceiver;
import app.ads.MultiTypeHandler;

/**
 * Hands the event to the handler's EventReceiver when the handler's looper runs it.
 */
public final class EventTask implements Runnable {
    public final MultiTypeHandler handler;
    public final AdEvent event;

    public EventTask(MultiTypeHandler handler, AdEvent event) {
        this.handler = handler;
        this.event = event;
    }

    /**
     * The cast throws ClassCastException when secondary is not an EventReceiver.
     */
    @Override
    public void run() {
        ((EventReceiver)this.handler.secondary).receive(this.event);
    }
}
