/*
 * Declares a binder interface with three calls, each of which may throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface mc0 extends IInterface {
    void h() throws RemoteException;

    void m(String str) throws RemoteException;

    void z(yj.z2_2 value) throws RemoteException;
}
