/*
 * Server side of a Binder interface. Incoming calls pass through onTransact, which checks the
 * interface token on user transaction codes. Any call that Binder itself does not handle is then
 * forwarded to the subclass's dispatchTransaction.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(final String descriptor) {
        // Registering this object under the descriptor lets a caller in the same process get it
        // back from queryLocalInterface.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above the user transaction range are system transactions handled by Binder.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the token written by the proxy does
            // not match this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags);
}
