/*
 * Binder interface with two remote calls: one returns a wrapped creator object, the other an
 * integer version.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface BrokerCallbacks extends IInterface {
    com.google.android.gms.dynamic.IObjectWrapper getCreator() throws RemoteException;

    int getVersion() throws RemoteException;
}
