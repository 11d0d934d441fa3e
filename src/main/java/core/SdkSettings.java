/*
 * Declares no members; RuntimeContext carries it as a type.
 */
package core;

public class SdkSettings {
}
