package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Both calls cross a binder and can throw RemoteException.
 */
public interface BrokerCallbacks extends IInterface {
    j7.a_2 getCreator() throws RemoteException;

    int getVersion() throws RemoteException;
}
