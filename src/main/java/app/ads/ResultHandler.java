/*
 * A callback that receives a result object together with the name it was registered under.
 */
package app.ads;

/**
 * Handles a result registered under a name.
 */
public interface ResultHandler {
    void handle(String name, Object result);
}
