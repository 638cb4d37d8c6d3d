/*
 * Declares the three remote calls that MyAidlInterfaceStub serves and MyAidlInterfaceProxy
 * forwards across processes.
 */
package com.dralevo;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyAidlInterface extends IInterface {
    public boolean isEnabled() throws RemoteException;
    public boolean isVisible() throws RemoteException;
    public void refresh() throws RemoteException;
}
