/*
 * One shared instance whose Flags object is created with the class and never reassigned, since the
 * field is final.
 */
package client;

import app.ads.Flags;

/**
 * The ad library's configuration, shared by every caller.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();
}
