/*
 * Client side of a Binder interface. Subclasses build a request with newParcel, which writes the
 * interface token that the receiving stub checks, and then pass it to one of three send methods.
 * Each send method recycles the request parcel, so a caller must not use it afterwards.
 * transactForReply hands the reply to the caller, who must recycle it. transact and transactOneway
 * leave nothing to clean up.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends the given transaction code and returns the reply.
    protected final Parcel transactForReply(final int code, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so a
            // failed call surfaces here and does not come back as unreadable data.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply never reaches the caller on this path, so it is recycled here before the
            // exception continues.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final void transact(final int code, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // Sends the given transaction code one-way.
    protected final void transactOneway(final int code, final Parcel data) {
        try {
            try {
                // A one-way call has no reply parcel and returns without waiting for the remote
                // side to finish.
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
