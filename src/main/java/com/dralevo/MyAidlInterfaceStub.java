/*
 * Server-side base for the binder interface. A subclass implements the three methods, and
 * onTransact decodes each incoming code, checks the descriptor token, calls the matching method
 * and writes the reply. asInterface is the client entry point: it returns the local object itself
 * when the binder lives in the same process, and a MyAidlInterfaceProxy otherwise.
 */
package com.dralevo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MyAidlInterfaceStub extends Binder implements MyAidlInterface {
    public MyAidlInterfaceStub() {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface find it for same-process callers.
        this.attachInterface(this, "com.dralevo.IMyAidlInterface");
    }

    public static MyAidlInterface asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) return null;

        IInterface iin = obj.queryLocalInterface("com.dralevo.IMyAidlInterface");
        if (iin != null && iin instanceof MyAidlInterface) {
            return (MyAidlInterface) iin;
        } else {
            return new MyAidlInterfaceProxy(obj);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // enforceInterface throws when the caller's token differs from the descriptor, so
                // a mismatched client never reaches the implementation.
                data.enforceInterface("com.dralevo.IMyAidlInterface");
                boolean _result = isEnabled();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                break;
            }
            case 2: {
                data.enforceInterface("com.dralevo.IMyAidlInterface");
                boolean _result = isVisible();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                break;
            }
            case 3: {
                data.enforceInterface("com.dralevo.IMyAidlInterface");
                refresh();
                reply.writeNoException();
                break;
            }
            // interface transaction: answers with the descriptor
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.dralevo.IMyAidlInterface");
                break;
            }
            default: {
                // Unknown codes fall through to Binder's default handling, which returns its own
                // result instead of the true below.
                return super.onTransact(code, data, reply, flags);
            }
        }
        return true;
    }
}
