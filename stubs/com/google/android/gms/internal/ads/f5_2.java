// Stands in for the Google Mobile Ads SDK's internal class f5_2: a request queue that sends one request at a time.
package com.google.android.gms.internal.ads;

import app.ads.PendingRequest;

import java.util.ArrayDeque;

public class f5_2 {
    public final ArrayDeque<PendingRequest> c = new ArrayDeque<>();
    /** The request in flight, or null. */
    public PendingRequest d;
    /** 1 while the queue is started. */
    public int e;

    /** Sends the request at the head of the queue when none is in flight. */
    public synchronized void a() {
        if(this.d == null) {
            this.d = this.c.pollFirst();
        }
    }
}
