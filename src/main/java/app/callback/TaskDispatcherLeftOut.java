/*
 * Groups the roles of one dispatcher type that share a type code and a single untyped target
 * object. Constructor-like methods set the code and the target, and every other method casts the
 * target to whatever its role needs: a Glide ContentResolver, a GaloisField, a StateHolder, a
 * CopyOnWriteArrayList of subscriber entries or an n0_2 builder. If the target does not match the
 * role, the cast throws ClassCastException. buildLoader picks its product by the type code, and
 * initLibraryType fills the target for codes 14, 7, 4 and any other. The Reed-Solomon method
 * computes syndromes, runs the extended Euclidean algorithm, searches for roots and computes
 * Forney magnitudes before patching the received symbols in place.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.n0_2;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceFindInfo;
import com.belnovel.audio.data.UiInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.MusicListData;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import account.AccountActionListener;
import bundle.EntryBundle;
import app.feedback.MediaCallback;
import checks.Checks;
import compat.ActionCallback;
import compat.WindowInsets;
import app.permission.PermissionConstants;
import constant.ActionType;
import constant.CallState;
import constant.FunctionType;
import constant.KeyId;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import entries.KeyedEntries;
import app.device.ui.EqSettingsActionHandler;
import event.Subscriber;
import executor.AppExecutors;
import feature.FeatureState;
import font.FontCallback;
import app.adapter2.TaggedHolder;
import app.devices.DeviceListFragment;
import app.devices.LocationPermissionCallback;
import app.devices.WhiteNoiseFragment;
import insets.InsetsListener;
import app.user.UiCallback;
import app.user.UserCallback;
import loader.ImageDecoder;
import app.manager.CompletionListener;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.manager.MediaPlayHolder;
import app.manager.MediaPlayManager;
import app.device.EqSettingCallback;
import app.device.UiModelImpl;
import app.device.WorkModeListener;
import observer.StateListener;
import padding.PaddingHolder;
import permission.ChatItemBinding;
import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonException;
import state.StateHolder;
import state.StateInfo;
import subscription.SubscriberEntry;
import support.ImageCache;
import support.ImageHelper;
import drm.ToastUtils;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Members of TaskDispatcher that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class TaskDispatcherLeftOut {

    /**
     * Role 11 keeps the view group's overlay as its target.
     */
    public void TaskDispatcher(ViewGroup viewGroup) {
        this.type = 11;
        this.target = viewGroup.getOverlay();
    }

    public void TaskDispatcher(com.google.android.exoplayer2.drm.b_2 drm) {
        this(5, drm);
    }

    /**
     * Role 12 clamps 0.1 and 0.6 into the range 0 to 1, so they are stored unchanged in f and g,
     * and d is reset to 0.
     */
    public void TaskDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 12;
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    @Override
    public final ModelLoader buildLoader(ModelRegistry modelRegistry) {
        // Type 1 needs Resources as its target and takes the registry's Uri-to-AssetFileDescriptor
        // loader. Type 2 wraps this dispatcher. Every other code casts the target to ImageCache,
        // so a dispatcher from a different role fails here with ClassCastException.
        switch (this.type) {
            case 1:
                return new FeedbackViewHolder((Resources) this.target, modelRegistry.build(Uri.class, AssetFileDescriptor.class));
            case 2:
                return new SourceBody(this);
            default:
                return new ImageDecoder((ImageCache) this.target);
        }
    }

    @Override
    public final Class getDataClass() {
        // The data class is InputStream for every type code.
        return InputStream.class;
    }

    /**
     * Nothing is held open, so there is nothing to release.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final WindowInsets d(View view, WindowInsets windowInsets, PaddingHolder paddingHolder) {
        boolean z;
        int i = paddingHolder.bottom;
        // Insets are added to the holder's values in place, so the holder itself is changed and
        // also feeds the padding call below.
        paddingHolder.bottom = windowInsets.bottomInset() + i;
        WeakHashMap weakHashMap = ActionCallback.viewMap;
        // A layout direction of 1 (right-to-left) swaps which side inset counts as start. For
        // example, with left 10 and right 20 in right-to-left, start grows by 20 and end grows by
        // 10.
        if (view.getLayoutDirection() == 1) {
            z = true;
        } else {
            z = false;
        }
        int left = windowInsets.leftInset();
        int right = windowInsets.rightInset();
        paddingHolder.start += z ? right : left;
        paddingHolder.end += z ? left : right;
        // Relative padding is used so that start and end follow the layout direction chosen above.
        view.setPaddingRelative(paddingHolder.start, paddingHolder.top, paddingHolder.end, paddingHolder.bottom);
        return windowInsets;
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        // h(false) runs only when j accepts the new typeface.
        if (textHelper.j(typeface)) {
            textHelper.h(false);
        }
    }

    public final void addEntries(EntryBundle entryBundle) {
        n0_2 builder = (n0_2) this.target;
        KeyedEntries keyedEntries = entryBundle.entries;
        // Keys are added to the builder in index order, and each index is bounds-checked against
        // the current size first.
        for (int i = 0; i < keyedEntries.size(); i++) {
            Checks.checkIndex(i, keyedEntries.size());
            builder.e(keyedEntries.entries.keyAt(i));
        }
    }

    public final void setItemChecked(int i, boolean z) {
        n0_2 builder = (n0_2) this.target;
        // An unchecked item is ignored; only checked positions are added to the builder.
        if (z) {
            builder.e(i);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // Each Uri gets its own fetcher, and every fetcher shares the ContentResolver target.
        return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.target, uri);
    }

    public final EntryBundle createState() {
        // The bundle is built from the builder's current f() result.
        return new EntryBundle(((n0_2) this.target).f());
    }

    @Override
    public final Object toInputStream(byte[] bArr) {
        // ByteArrayInputStream reads the given array directly, so later writes to it would show up
        // in the stream.
        return new ByteArrayInputStream(bArr);
    }

    // Corrects the received symbols in place and returns the number of corrected errors.
    public final int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        // The received symbols become a polynomial over the target field, with the first array
        // element as the highest-degree coefficient.
        TaggedHolder poly = new TaggedHolder((GaloisField) this.target, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. It is
        // stored at index twoS-1-i, which with highest-first storage makes it the coefficient of
        // x^i.
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = (GaloisField) this.target;
            int index = galoisField.generatorBase + i;
            int evaluateAt = poly.evaluateAt(galoisField.expTable[index]);
            syndromeCoefficients[(twoS - 1) - i] = evaluateAt;
            if (evaluateAt != 0) {
                noError = false;
            }
        }
        // When every syndrome is zero, the word is taken as error-free and nothing is changed.
        if (noError) {
            return 0;
        }
        TaggedHolder dividend = new TaggedHolder((GaloisField) this.target, syndromeCoefficients);
        GaloisField monomialField = (GaloisField) this.target;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // The coefficients 1 followed by twoS zeros form x^twoS, the first operand of the
        // Euclidean algorithm.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        TaggedHolder divisor = new TaggedHolder(monomialField, monomialCoefficients);
        // The syndrome polynomial has only twoS coefficients, so its degree is below twoS and this
        // swap leaves x^twoS as the dividend.
        if (divisor.degree() >= dividend.degree()) {
            TaggedHolder swap = divisor;
            divisor = dividend;
            dividend = swap;
        }
        GaloisField baseField = (GaloisField) this.target;
        // tLastLast and tLast start as 0 and 1. They follow the Bezout coefficient that ends up as
        // the error locator.
        TaggedHolder tLastLast = baseField.zero;
        TaggedHolder tLast = baseField.one;
        TaggedHolder next;
        // The loop stops once the remainder's degree is under half of twoS. For example, with twoS
        // 4 it ends when the degree is 1 or less.
        for (; divisor.degree() * 2 >= twoS; divisor = next) {
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            TaggedHolder quotient = ((GaloisField) this.target).zero;
            // The inverse of the divisor's leading coefficient turns each quotient term into a
            // single field multiplication.
            int coefficientAt = divisor.coefficientAt(divisor.degree());
            int inverse = ((GaloisField) this.target).inverse(coefficientAt);
            TaggedHolder term;
            // Long division: each pass cancels the dividend's leading term. Addition and
            // subtraction are the same operation in this field, so addOrSubtract does both.
            for (; dividend.degree() >= divisor.degree() && !dividend.isZero(); dividend = dividend.addOrSubtract(term)) {
                int degree = dividend.degree() - divisor.degree();
                int multiply = ((GaloisField) this.target).multiply(dividend.coefficientAt(dividend.degree()), inverse);
                GaloisField scaleField = (GaloisField) this.target;
                if (degree < 0) {
                    throw new IllegalArgumentException();
                }
                TaggedHolder monomial;
                if (multiply == 0) {
                    monomial = scaleField.zero;
                } else {
                    int[] coefficients = new int[degree + 1];
                    coefficients[0] = multiply;
                    monomial = new TaggedHolder(scaleField, coefficients);
                }
                quotient = quotient.addOrSubtract(monomial);
                if (degree < 0) {
                    throw new IllegalArgumentException();
                }
                Object divisorField = divisor.primary;
                if (multiply == 0) {
                    term = ((GaloisField) divisorField).zero;
                } else {
                    int length = ((int[]) divisor.secondary).length;
                    // The divisor is multiplied by x^degree by scaling its coefficients and
                    // padding degree zeros at the low end. For example, [a, b] with degree 2
                    // becomes [a·m, b·m, 0, 0].
                    int[] shifted = new int[degree + length];
                    for (int i = 0; i < length; i++) {
                        shifted[i] = ((GaloisField) divisorField).multiply(((int[]) divisor.secondary)[i], multiply);
                    }
                    term = new TaggedHolder((GaloisField) divisorField, shifted);
                }
            }
            GaloisField quotientField = (GaloisField) quotient.primary;
            // The two polynomials must come from the same field before they are multiplied.
            if (!quotientField.equals((GaloisField) tLast.primary)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            TaggedHolder product;
            // Schoolbook polynomial multiplication, with XOR accumulation as field addition. If
            // either factor is zero, the product is the field's zero polynomial.
            if (!quotient.isZero() && !tLast.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.secondary;
                int quotientLength = quotientCoefficients.length;
                int[] tLastCoefficients = (int[]) tLast.secondary;
                int tLastLength = tLastCoefficients.length;
                int[] productCoefficients = new int[(quotientLength + tLastLength) - 1];
                for (int i = 0; i < quotientLength; i++) {
                    int coefficient = quotientCoefficients[i];
                    for (int j = 0; j < tLastLength; j++) {
                        productCoefficients[i + j] ^= quotientField.multiply(coefficient, tLastCoefficients[j]);
                    }
                }
                product = new TaggedHolder(quotientField, productCoefficients);
            } else {
                product = quotientField.zero;
            }
            // The new coefficient is t = quotient·tLast + tLastLast, since minus equals plus here.
            TaggedHolder t = product.addOrSubtract(tLastLast);
            // A remainder whose degree has not fallen below the divisor's means the division did
            // not reduce, so decoding stops.
            if (dividend.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor);
            }
            // Rotates the pairs: the remainder becomes the next divisor, and the old divisor
            // becomes the dividend.
            tLastLast = tLast;
            tLast = t;
            next = dividend;
            dividend = divisor;
        }
        int index = 0;
        int sigmaTildeAtZero = tLast.coefficientAt(0);
        // A zero constant term cannot be normalised, so no error locator can be formed.
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = ((GaloisField) this.target).inverse(sigmaTildeAtZero);
        // sigma and omega are scaled by the same inverse, which makes sigma(0) equal 1. omega is
        // the final remainder.
        TaggedHolder sigma = tLast.multiplyByScalar(inverse);
        TaggedHolder omega = divisor.multiplyByScalar(inverse);
        // The locator's degree gives the number of errors to find.
        int numErrors = sigma.degree();
        int[] errorLocations;
        if (numErrors == 1) {
            // With one error, the locator is 1 + c·x, and c is the error location itself.
            errorLocations = new int[]{sigma.coefficientAt(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // A brute-force root search over every nonzero field element. Each root i gives the
            // location inverse(i), and the search stops early once numErrors roots are found.
            for (int i = 1; i < ((GaloisField) this.target).size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = ((GaloisField) this.target).inverse(i);
                    found++;
                }
            }
            // Fewer roots than the locator's degree means the errors cannot be corrected.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int length = errorLocations.length;
        int[] errorMagnitudes = new int[length];
        // Forney's formula: the magnitude is omega(X⁻¹) divided by the product of (1 + X_j·X⁻¹)
        // over the other locations.
        for (int i = 0; i < length; i++) {
            int locationInverse = ((GaloisField) this.target).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < length; j++) {
                if (i != j) {
                    int multiply = ((GaloisField) this.target).multiply(errorLocations[j], locationInverse);
                    // Toggling the low bit is XOR with 1, which adds 1 in the field. For example,
                    // 6 becomes 7 and 7 becomes 6.
                    int termPlusOne = (multiply & 1) == 0 ? multiply | 1 : multiply & ~1;
                    denominator = ((GaloisField) this.target).multiply(denominator, termPlusOne);
                }
            }
            int magnitude = errorMagnitudes[i] = ((GaloisField) this.target).multiply(omega.evaluateAt(locationInverse), ((GaloisField) this.target).inverse(denominator));
            GaloisField magnitudeField = (GaloisField) this.target;
            // A nonzero generator base needs an extra factor of X⁻¹ in the magnitude.
            if (magnitudeField.generatorBase != 0) {
                errorMagnitudes[i] = magnitudeField.multiply(magnitude, locationInverse);
            }
        }
        while (index < errorLocations.length) {
            int lastIndex = received.length - 1;
            GaloisField logField = (GaloisField) this.target;
            int location = errorLocations[index];
            // Zero has no logarithm, so a zero location is rejected.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of the location counts positions from the end. For example, with length 10
            // and log 3, the position is 9 − 3 = 6.
            int position = lastIndex - logField.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR with the magnitude corrects the symbol in place. The return value is the count
            // of symbols touched.
            received[position] ^= errorMagnitudes[index];
            index++;
        }
        return errorLocations.length;
    }

    public final void resetState(StateInfo stateInfo) {
        // Listeners are one-shot: each is notified once in list order after the new state is set,
        // then all of them are dropped and the pending value is cleared.
        StateHolder stateHolder = (StateHolder) this.target;
        stateHolder.state = stateInfo;
        for (StateListener listener : (LinkedList<StateListener>) stateHolder.listeners) {
            listener.onStateChanged();
        }
        ((StateHolder) this.target).listeners.clear();
        ((StateHolder) this.target).pending = null;
    }

    public final void removeListener(Subscriber subscriber) {
        // The iterator of a CopyOnWriteArrayList works on a snapshot, so removing entries during
        // the loop is allowed. Every entry for the subscriber, duplicates included, is marked
        // cancelled before it is removed.
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        while (it.hasNext()) {
            SubscriberEntry subscriberEntry = (SubscriberEntry) it.next();
            if (subscriberEntry.subscriber == subscriber) {
                subscriberEntry.cancelled = true;
                ((CopyOnWriteArrayList) this.target).remove(subscriberEntry);
            }
        }
    }

    // The library branches of TaskDispatcher(int type), by type: any other, 14, 7 and 4.
    public void initLibraryType(int i) {
        // Code 7 supplies the list that removeListener walks, and code 4 supplies the builder used
        // by addEntries, setItemChecked and createState. Any code other than 14, 7 or 4 gets an
        // ImageCache, the target that buildLoader's default branch expects.
        switch (i) {
            case 14:
                this.target = AppExecutors.mainThread;
                break;
            case 7:
                this.target = new CopyOnWriteArrayList();
                break;
            case 4:
                this.target = new n0_2(3);
                break;
            default:
                this.target = new ImageCache((ImageHelper) null);
                break;
        }
    }
}
