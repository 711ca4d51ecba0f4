/*
 * Base for Binder client proxies. newRequestParcel obtains a parcel stamped with the interface
 * descriptor. Callers write their arguments into it and pass it with a transaction code to one of
 * the transact methods, which sends it to the remote binder with flags 0, a blocking call rather
 * than one-way. readException rethrows any exception the remote wrote into the reply. The request
 * parcel is recycled in every case. The two read methods hand the reply back for the caller to
 * read and recycle, while transactNoReply recycles it itself.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final int version;
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequestParcel() {
        int i = this.version;
        String str = this.descriptor;
        // Both branches do the same thing, so version does not change the parcel produced.
        switch (i) {
            case 1:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(str);
                return parcel;
            default:
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(str);
                return parcel2;
        }
    }

    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // Must run before the reply is returned, so a remote-side exception surfaces here
            // instead of as garbled reply data.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On a RuntimeException the reply is recycled before rethrowing, so the caller never
            // receives a parcel that has already been recycled.
            obtain.recycle();
            throw e;
        } finally {
            // The request is recycled even on success, so callers must not touch it after the
            // call.
            parcel.recycle();
        }
    }

    /**
     * Body matches transactAndRead step for step.
     */
    public final Parcel transactAndReadChecked(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final void transactNoReply(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
