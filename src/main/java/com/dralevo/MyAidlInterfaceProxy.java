/*
 * Client side of the binder interface. Each call becomes a transaction on the wrapped IBinder: it
 * writes the descriptor token, sends transaction code 1, 2 or 3, rethrows any exception reported
 * in the reply, then reads the result. The codes and the descriptor must match the ones
 * MyAidlInterfaceStub.onTransact checks, or the call is routed to the wrong method or rejected.
 */
package com.dralevo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MyAidlInterfaceProxy implements MyAidlInterface {
    MyAidlInterfaceProxy(IBinder remote) {
        mRemote = remote;
    }

    private IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        // Both parcels come from the shared pool and are recycled in the finally block, even when
        // transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.dralevo.IMyAidlInterface");
            mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            // The stub writes booleans as int 1 or 0, so any nonzero value reads as true.
            _result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean isVisible() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.dralevo.IMyAidlInterface");
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void refresh() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.dralevo.IMyAidlInterface");
            mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
