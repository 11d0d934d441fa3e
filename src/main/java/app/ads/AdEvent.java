package app.ads;

/**
 * An ad event, posted to an EventReceiver.
 */
public class AdEvent {
}
