/*
 * Acts as a binder proxy that asks a remote creator to build a sign-in button from the given
 * wrapper and zax settings. The button comes back as a wrapped object read from the reply binder.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;

public final class SignInButtonCreatorProxy extends l7.a_2 {
    public SignInButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
    }

    public final j7.a_2 createButton(j7.b_2 wrapper, zax zaxVar) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(c);
        int ignored = l7.b_2.a_5;
        data.writeStrongBinder(wrapper);
        data.writeInt(1);
        zaxVar.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            b.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        j7.a_2 button = j7.b_2.c(reply.readStrongBinder());
        reply.recycle();
        return button;
    }
}
