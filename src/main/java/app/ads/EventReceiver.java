/*
 * Callback interface that receives one AdEvent per call.
 */
package app.ads;

/**
 * Receives the events that MultiTypeHandler.postMessage posts, on the handler's thread.
 */
public interface EventReceiver {
    void receive(AdEvent event);
}
