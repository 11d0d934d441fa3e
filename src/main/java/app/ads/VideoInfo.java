/*
 * Declares no members; it is used as a type or a base class.
 */
package app.ads;

public class VideoInfo {
}
