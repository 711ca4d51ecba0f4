/*
 * Creates sign-in button views through a remote creator. createSignInButton packs size and color
 * into a zax, gets the creator through the inherited f(context), and unwraps the returned object
 * into a View. e turns a raw binder into the creator proxy. Any failure along this path is
 * rethrown as j7.c_2, with a message naming the size and color.
 */
package app.signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.app.b0_2;

import com.google.android.gms.common.internal.zax;

import java.io.InputStream;

public final class SignInButtonFactory extends b0_2 {
    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    public SignInButtonFactory() {
        super(0);
    }

    public SignInButtonFactory(Context context, int i) {
        // Passes InputStream when i is 1 and ParcelFileDescriptor for every other value.
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }

    public static View createSignInButton(Context context, int size, int color) throws j7.c_2 {
        b0_2 creator = INSTANCE;
        try {
            zax zaxVar = new zax(1, size, color, null);
            j7.b_2 wrapper = new j7.b_2(context);
            // If f returns any other type, the cast throws ClassCastException, which the catch
            // below converts into j7.c_2.
            SignInButtonCreatorProxy signInButtonCreatorProxy = (SignInButtonCreatorProxy) creator.f(context);
            return (View) j7.b_2.f(signInButtonCreatorProxy.createButton(wrapper, zaxVar));
        } catch (Exception e) {
            throw new j7.c_2("Could not get button with size " + size + " and color " + color, e);
        }
    }

    @Override
    public SignInButtonCreatorProxy e(IBinder iBinder) {
        SignInButtonCreatorProxy signInButtonCreatorProxy;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            signInButtonCreatorProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            // A binder in the same process may already implement this interface as a proxy of this
            // type. In that case it is reused instead of being wrapped again.
            if (queryLocalInterface instanceof SignInButtonCreatorProxy) {
                signInButtonCreatorProxy = (SignInButtonCreatorProxy) queryLocalInterface;
            } else {
                signInButtonCreatorProxy = new SignInButtonCreatorProxy(iBinder);
            }
        }
        return signInButtonCreatorProxy;
    }

    @Override // androidx.appcompat.app.b0_2
    public String h() throws i9.d_2, i9.h_2 {
        StringBuilder builder = new StringBuilder();
        return ((id.b_2) b).c(builder, 5);
    }
}
