/*
 * Base for client-side Binder proxies. A subclass gets a data Parcel that starts with the
 * interface token, fills it, then calls transact. transact sends the data synchronously and
 * returns the reply, with any remote exception already rethrown.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a remote object through its IBinder, under the remote interface's descriptor.
 */
public abstract class BaseProxy {
    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /** A new data Parcel that starts with the interface token. */
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends the data under the code and returns the reply, past its exception header; the data is
     * recycled, the reply is the caller's to recycle.
     */
    protected final Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call wait for the reply.
            this.binder.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
            return reply;
        }
        catch(RemoteException error) {
            reply.recycle();
            throw new IllegalStateException(error);
        }
        finally {
            data.recycle();
        }
    }
}
