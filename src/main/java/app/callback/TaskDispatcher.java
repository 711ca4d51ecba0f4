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
 * One class serves many callback interfaces, and the int passed at construction picks the branch
 * each method runs. Every branch casts target to the class it expects, so a type paired with the
 * wrong target fails with ClassCastException on first use.
 */
public final class TaskDispatcher implements ItemClickListener, ModelLoaderFactory, LoadCallback, com.google.android.material.internal.l_2, InsetsListener, FontCallback, OnRcspActionCallback, UserCallback, OnActionListener, DialogListener, EqSettingCallback, androidx.lifecycle.d0_2 {
    public int type;
    public Object target;

    /**
     * The caller must pair each type with the target class its branches cast to, such as an
     * EditEmailActivity for type 21.
     */
    public TaskDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        // Type 20 reaches the activity through an EventRouter's own target. Any other type expects
        // a CommonResponse and an EditEmailActivity target.
        switch (this.type) {
            case 20:
                Boolean bool = (Boolean) obj;
                AccountManageActivity accountManageActivity = (AccountManageActivity) ((EventRouter) this.target).target;
                str = accountManageActivity.getString(R.string.delete_successfully);
                accountManageActivity.showTipDialog(true, str, new com.bumptech.glide.c_2(25, this));
                return;
            default:
                CommonResponse commonResponse = (CommonResponse) obj;
                // Error code 0 is the only success value. Any other code is turned into a message
                // by ResponseCode.
                if (commonResponse.getErrorCode() == 0) {
                    EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                    String string = editEmailActivity.getString(R.string.modification_successful);
                    editEmailActivity.showTipDialog(true, string, new com.bumptech.glide.c_2(26, this));
                    return;
                }
                EditEmailActivity failedActivity = (EditEmailActivity) this.target;
                str = ResponseCode.getCodeString(failedActivity, commonResponse.getErrorCode());
                failedActivity.showTipDialog(false, str, null);
                return;
        }
    }

    public TaskDispatcher(ViewGroup viewGroup) {
        this.type = 11;
        // The overlay is stored instead of the group, so target is a ViewGroupOverlay for type 11.
        this.target = viewGroup.getOverlay();
    }

    /**
     * Type 4 stores n0_2(3), 7 a CopyOnWriteArrayList (used by removeListener), 14 the main-thread
     * executor and any other type an ImageCache (used by buildLoader's default branch). Type 17
     * configures the shared player and leaves target null, so handleCallState then skips the
     * device notification.
     */
    public TaskDispatcher(int i) {
        this.type = i;
        if (i != 4) {
            if (i != 7) {
                if (i != 14) {
                    if (i != 17) {
                        this.target = new ImageCache((ImageHelper) null);
                        return;
                    }
                    MediaPlayManager manager = MediaPlayHolder.instance;
                    Context context = ToastUtils.context;
                    // "audio" is Context.AUDIO_SERVICE.
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    manager.audioManager = audioManager;
                    manager.player = MediaPlayer.create(context, R.raw.presto);
                    // Looping keeps the tone repeating until handleCallState pauses it.
                    manager.player.setLooping(true);
                    // Builder(2) asks for transient focus, and usage 1 with content type 2 mark
                    // the stream as media music. Focus changes are delivered on manager.handler.
                    // Because delayed gain is accepted, the request may be granted later through
                    // focusListener rather than at once.
                    AudioFocusRequest build = new AudioFocusRequest.Builder(2).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()).setWillPauseWhenDucked(true).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(manager.focusListener, manager.handler).build();
                    manager.focusRequest = build;
                    audioManager.requestAudioFocus(build);
                    manager.player.setOnCompletionListener(new CompletionListener(0, manager));
                    return;
                }
                this.target = AppExecutors.mainThread;
                return;
            }
            this.target = new CopyOnWriteArrayList();
            return;
        }
        this.target = new n0_2(3);
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        // The inner switch runs on the same value, so type 16 logs the stopAdvNotify result and
        // type 18 falls to the configEqInfo log. Every other type reads an ADVInfoResponse of key
        // settings.
        int i = this.type;
        switch (i) {
            case 16:
                Boolean bool = (Boolean) obj;
                switch (i) {
                    case 16:
                        com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onSuccess");
                        return;
                    default:
                        com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                        return;
                }
            case 17:
            default:
                ADVInfoResponse response = (ADVInfoResponse) obj;
                UiModelImpl keySettingModel = (UiModelImpl) this.target;
                // A null response, an empty list or a null feature state all return without
                // notifying the listener.
                if (response != null) {
                    List<ADVInfoResponse.KeySettings> keySettingsList = response.getKeySettingsList();
                    if (keySettingsList != null && !keySettingsList.isEmpty()) {
                        com.bumptech.glide.e_2.W("KeySettingModelImpl", keySettingsList.toString());
                        UiInfo uiInfo = new UiInfo();
                        HashMap deviceMap = DeviceManager.deviceMap;
                        FeatureState featureState = DeviceRepository.instance.getFeatureState();
                        if (featureState != null) {
                            uiInfo.setUiActionList(FeatureState.getUiActions());
                            uiInfo.setUiFunctionList(featureState.getUiFunctions());
                            for (ADVInfoResponse.KeySettings keySettings : keySettingsList) {
                                // Lookups are by code. An unknown key number becomes KeyId.ALL,
                                // and an unknown action or function becomes NONE.
                                KeyId keyId = KeyId.ALL;
                                int keyNum = keySettings.getKeyNum();
                                for (KeyId candidate : KeyId.VALUES) {
                                    if (candidate.code == keyNum) {
                                        keyId = candidate;
                                        break;
                                    }
                                }
                                ActionType actionType = ActionType.NONE;
                                int action = keySettings.getAction();
                                for (ActionType candidate : ActionType.VALUES) {
                                    if (candidate.code == action) {
                                        actionType = candidate;
                                        break;
                                    }
                                }
                                FunctionType functionType = FunctionType.NONE;
                                int function = keySettings.getFunction();
                                for (FunctionType candidate : FunctionType.VALUES) {
                                    if (candidate.code == function) {
                                        functionType = candidate;
                                        break;
                                    }
                                }
                                // Ordinal 0 fills left-key slots and ordinal 1 right-key slots;
                                // any other key ordinal is skipped. Action ordinals 1 to 4 pick
                                // single, double, triple or long press, and any other ordinal sets
                                // nothing. A later entry for the same slot overwrites an earlier
                                // one.
                                int ordinal = keyId.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal == 1) {
                                        switch (actionType.ordinal()) {
                                            case 1:
                                                uiInfo.setRightOneClickFunction(functionType);
                                                break;
                                            case 2:
                                                uiInfo.setRightTwoClickFunction(functionType);
                                                break;
                                            case 3:
                                                uiInfo.setRightThreeClickFunction(functionType);
                                                break;
                                            case 4:
                                                uiInfo.setRightLongClickFunction(functionType);
                                                break;
                                        }
                                    }
                                } else {
                                    switch (actionType.ordinal()) {
                                        case 1:
                                            uiInfo.setLeftOneClickFunction(functionType);
                                            break;
                                        case 2:
                                            uiInfo.setLeftTwoClickFunction(functionType);
                                            break;
                                        case 3:
                                            uiInfo.setLeftThreeClickFunction(functionType);
                                            break;
                                        case 4:
                                            uiInfo.setLeftLongClickFunction(functionType);
                                            break;
                                    }
                                }
                            }
                            // The listener must also implement UiCallback. Without a listener the
                            // built UiInfo is dropped.
                            WorkModeListener workModeListener = keySettingModel.listener;
                            if (workModeListener != null) {
                                ((UiCallback) workModeListener).onUiInfo(uiInfo);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 18:
                Boolean result = (Boolean) obj;
                switch (i) {
                    case 16:
                        com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onSuccess");
                        return;
                    default:
                        com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                        return;
                }
        }
    }

    public TaskDispatcher(com.google.android.exoplayer2.drm.b_2 drm) {
        this(5, drm);
    }

    public TaskDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 12;
        // Both values are clamped to 0..1. The constants 0.1 and 0.6 are already in range, so they
        // are stored unchanged.
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    @Override
    public final ModelLoader buildLoader(ModelRegistry modelRegistry) {
        // Type 1 needs a Resources target and wraps a Uri-to-AssetFileDescriptor loader from the
        // registry. Types other than 1 and 2 need the ImageCache created by the int constructor.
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
        // This must match toInputStream, which always yields an InputStream.
        return InputStream.class;
    }

    /**
     * A ByteArrayInputStream holds no system resource, so there is nothing to release.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final void onFailure() {
        String str;
        // Type 20 and 21 show a failure tip directly. Any other type posts the handling to the
        // EqSettingsActionHandler activity's UI thread, whichever thread reports the failure.
        switch (this.type) {
            case 20:
                AccountManageActivity accountManageActivity = (AccountManageActivity) ((EventRouter) this.target).target;
                str = accountManageActivity.getString(R.string.delete_failed);
                accountManageActivity.showTipDialog(false, str, null);
                return;
            case 21:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                str = editEmailActivity.getString(R.string.modification_failed);
                editEmailActivity.showTipDialog(false, str, null);
                return;
            default:
                ((EqSettingsActionHandler) this.target).activity.runOnUiThread(new com.galvozo.fota.c_2(28, this));
                return;
        }
    }

    @Override
    public final WindowInsets d(View view, WindowInsets windowInsets, PaddingHolder paddingHolder) {
        boolean z;
        // The holder is updated in place, and the accumulated values are then applied as relative
        // padding.
        int i = paddingHolder.bottom;
        paddingHolder.bottom = windowInsets.bottomInset() + i;
        WeakHashMap weakHashMap = ActionCallback.viewMap;
        // Layout direction 1 is right-to-left. There the right inset adds to the start padding and
        // the left inset to the end. For example, with insets left 10 and right 20 and a start and
        // end of 16, RTL gives start 36 and end 26, while LTR gives start 26 and end 36.
        if (view.getLayoutDirection() == 1) {
            z = true;
        } else {
            z = false;
        }
        int left = windowInsets.leftInset();
        int right = windowInsets.rightInset();
        paddingHolder.start += z ? right : left;
        paddingHolder.end += z ? left : right;
        view.setPaddingRelative(paddingHolder.start, paddingHolder.top, paddingHolder.end, paddingHolder.bottom);
        return windowInsets;
    }

    @Override
    public final void onAction() {
        String[] permissions = PermissionConstants.PERMISSIONS;
        // Types 24 and 27 request PermissionConstants.PERMISSIONS. Type 25 and any unlisted type
        // open the system Bluetooth settings screen, so that branch needs a DeviceListFragment
        // target.
        switch (this.type) {
            case 22:
                ((EditPhoneActivity) ((EventRouter) this.target).target).finish();
                return;
            case 23:
                ((AccountActionListener) this.target).activity.finish();
                return;
            case 24:
                DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) this.target;
                ChatItemBinding chatItemBinding = new ChatItemBinding(deviceSettingsActivity);
                chatItemBinding.addPermissions(permissions);
                chatItemBinding.request(new com.jieli.bluetooth.impl.c_2(7, this));
                return;
            case 25:
            default:
                ((DeviceListFragment) this.target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            case 26:
                ((FirmwareUpgradeActivity) this.target).finish();
                return;
            case 27:
                LocationPermissionCallback locationPermissionCallback = (LocationPermissionCallback) this.target;
                FragmentActivity activity = locationPermissionCallback.owner.getActivity();
                ChatItemBinding permissionBinding = new ChatItemBinding(activity);
                permissionBinding.addPermissions(permissions);
                permissionBinding.request(new com.jieli.bluetooth.impl.c_2(12, this));
                return;
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        if (textHelper.j(typeface)) {
            textHelper.h(false);
        }
    }

    /**
     * Checks.checkIndex guards each read against the current size before the key is added to the
     * builder.
     */
    public final void addEntries(EntryBundle entryBundle) {
        n0_2 builder = (n0_2) this.target;
        KeyedEntries keyedEntries = entryBundle.entries;
        for (int i = 0; i < keyedEntries.size(); i++) {
            Checks.checkIndex(i, keyedEntries.size());
            builder.e(keyedEntries.entries.keyAt(i));
        }
    }

    public final void setItemChecked(int i, boolean z) {
        n0_2 builder = (n0_2) this.target;
        // Only checked items are added. Unchecking removes nothing that was added earlier.
        if (z) {
            builder.e(i);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // Type 2 and any type whose buildLoader calls back here must carry a ContentResolver
        // target.
        return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.target, uri);
    }

    @Override
    public final void onSave(EqInfoEntity eqInfoEntity) {
        ((EqSettingsActionHandler) this.target).activity.runOnUiThread(new com.jieli.filebrowse.d_2(this, 9, eqInfoEntity));
    }

    @Override
    public final void l(Object obj) {
        MusicListData musicListData = (MusicListData) obj;
        ((WhiteNoiseFragment) this.target).timerDialog.bottomList = musicListData.getBottomList();
    }

    public final EntryBundle createState() {
        return new EntryBundle(((n0_2) this.target).f());
    }

    @Override
    public final Object toInputStream(byte[] bArr) {
        // ByteArrayInputStream reads the given array directly. Changing bArr after this call
        // changes what the stream returns.
        return new ByteArrayInputStream(bArr);
    }

    // Corrects the received symbols in place and returns the number of corrected errors.
    public final int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        // Index 0 of a coefficient array is the highest-degree term, as the monomial built below
        // shows. twoS is the number of syndromes to compute and must not be negative.
        TaggedHolder poly = new TaggedHolder((GaloisField) this.target, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. It is
        // stored in reverse, so syndrome i becomes the coefficient of x^i.
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = (GaloisField) this.target;
            int index = galoisField.generatorBase + i;
            int evaluateAt = poly.evaluateAt(galoisField.expTable[index]);
            syndromeCoefficients[(twoS - 1) - i] = evaluateAt;
            if (evaluateAt != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean no error, and received is returned untouched.
        if (noError) {
            return 0;
        }
        TaggedHolder dividend = new TaggedHolder((GaloisField) this.target, syndromeCoefficients);
        GaloisField monomialField = (GaloisField) this.target;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // This builds x^twoS. For example, twoS 4 gives the coefficients 1,0,0,0,0.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        TaggedHolder divisor = new TaggedHolder(monomialField, monomialCoefficients);
        // The longer polynomial must be the dividend for the Euclidean steps.
        if (divisor.degree() >= dividend.degree()) {
            TaggedHolder swap = divisor;
            divisor = dividend;
            dividend = swap;
        }
        GaloisField baseField = (GaloisField) this.target;
        TaggedHolder tLastLast = baseField.zero;
        TaggedHolder tLast = baseField.one;
        TaggedHolder next;
        // The algorithm stops once the remainder degree drops below twoS/2. With twoS 10, the loop
        // ends when the divisor degree is 4 or less.
        for (; divisor.degree() * 2 >= twoS; divisor = next) {
            // A zero remainder before that point means the errors cannot be located.
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            TaggedHolder quotient = ((GaloisField) this.target).zero;
            int coefficientAt = divisor.coefficientAt(divisor.degree());
            int inverse = ((GaloisField) this.target).inverse(coefficientAt);
            TaggedHolder term;
            // This is long division. Each pass cancels the dividend's leading term with a scaled,
            // shifted copy of the divisor.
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
                    // Padding the array to degree + length multiplies by x^degree. A degree-2
                    // divisor (length 3) shifted by 1 gives length 4.
                    int[] shifted = new int[degree + length];
                    for (int i = 0; i < length; i++) {
                        shifted[i] = ((GaloisField) divisorField).multiply(((int[]) divisor.secondary)[i], multiply);
                    }
                    term = new TaggedHolder((GaloisField) divisorField, shifted);
                }
            }
            GaloisField quotientField = (GaloisField) quotient.primary;
            if (!quotientField.equals((GaloisField) tLast.primary)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            TaggedHolder product;
            if (!quotient.isZero() && !tLast.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.secondary;
                int quotientLength = quotientCoefficients.length;
                int[] tLastCoefficients = (int[]) tLast.secondary;
                int tLastLength = tLastCoefficients.length;
                // Field addition here is XOR, so each product term is XORed into its slot.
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
            // t_i = q * t_{i-1} + t_{i-2}; subtraction equals addition in this field.
            TaggedHolder t = product.addOrSubtract(tLastLast);
            // The remainder must end below the divisor's degree, or the loop would not progress.
            if (dividend.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor);
            }
            tLastLast = tLast;
            tLast = t;
            // The new remainder becomes the divisor for the next round.
            next = dividend;
            dividend = divisor;
        }
        int index = 0;
        // sigmaTilde is scaled so that sigma(0) = 1, and omega gets the same factor so their ratio
        // is kept.
        int sigmaTildeAtZero = tLast.coefficientAt(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = ((GaloisField) this.target).inverse(sigmaTildeAtZero);
        TaggedHolder sigma = tLast.multiplyByScalar(inverse);
        TaggedHolder omega = divisor.multiplyByScalar(inverse);
        // The error count is the degree of sigma.
        int numErrors = sigma.degree();
        int[] errorLocations;
        // For degree 1, sigma = c·x + 1 has its root at c^-1, so the location is c itself.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.coefficientAt(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Every nonzero field element is tried as a root, and each root's inverse is an error
            // location. The search stops early once numErrors roots are found.
            for (int i = 1; i < ((GaloisField) this.target).size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = ((GaloisField) this.target).inverse(i);
                    found++;
                }
            }
            // Fewer roots than the degree means more errors than can be corrected.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int length = errorLocations.length;
        int[] errorMagnitudes = new int[length];
        // This is Forney's formula. The magnitude is omega(X_i^-1) divided by the product over j ≠
        // i of (1 + X_j·X_i^-1).
        for (int i = 0; i < length; i++) {
            int locationInverse = ((GaloisField) this.target).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < length; j++) {
                if (i != j) {
                    int multiply = ((GaloisField) this.target).multiply(errorLocations[j], locationInverse);
                    // This flips bit 0, which adds 1 in the field. For example, 6 becomes 7 and 7
                    // becomes 6.
                    int termPlusOne = (multiply & 1) == 0 ? multiply | 1 : multiply & ~1;
                    denominator = ((GaloisField) this.target).multiply(denominator, termPlusOne);
                }
            }
            int magnitude = errorMagnitudes[i] = ((GaloisField) this.target).multiply(omega.evaluateAt(locationInverse), ((GaloisField) this.target).inverse(denominator));
            GaloisField magnitudeField = (GaloisField) this.target;
            // A nonzero generator base needs an extra factor of X_i^-1.
            if (magnitudeField.generatorBase != 0) {
                errorMagnitudes[i] = magnitudeField.multiply(magnitude, locationInverse);
            }
        }
        while (index < errorLocations.length) {
            // A location α^k maps to index length-1-k, because index 0 is the highest degree. For
            // example, with length 15 and log 3, the index is 11.
            int lastIndex = received.length - 1;
            GaloisField logField = (GaloisField) this.target;
            int location = errorLocations[index];
            // Zero has no logarithm, so it cannot be a location.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = lastIndex - logField.logTable[location];
            // A negative index points past the received word. Corrections made in earlier passes
            // of this loop stay applied when it throws.
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[index];
            index++;
        }
        return errorLocations.length;
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Only types 16 and 18 log errors. Other types ignore them.
        switch (this.type) {
            case 16:
                com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onError");
                return;
            case 18:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onError");
                return;
        }
    }

    /**
     * The state is set before listeners run, so they see the new value. Listeners are one-shot:
     * the list is cleared after all are called, and pending is dropped.
     */
    public final void resetState(StateInfo stateInfo) {
        StateHolder stateHolder = (StateHolder) this.target;
        stateHolder.state = stateInfo;
        // A listener must not add or remove listeners here, since the LinkedList is being
        // iterated.
        for (StateListener listener : (LinkedList<StateListener>) stateHolder.listeners) {
            listener.onStateChanged();
        }
        ((StateHolder) this.target).listeners.clear();
        ((StateHolder) this.target).pending = null;
    }

    public final void removeListener(Subscriber subscriber) {
        // Iteration runs over a snapshot, so removing during the loop does not throw. Matching is
        // by identity, and every matching entry is flagged cancelled and removed.
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        while (it.hasNext()) {
            SubscriberEntry subscriberEntry = (SubscriberEntry) it.next();
            if (subscriberEntry.subscriber == subscriber) {
                subscriberEntry.cancelled = true;
                ((CopyOnWriteArrayList) this.target).remove(subscriberEntry);
            }
        }
    }

    // Plays the ring tone at full volume while ringing, otherwise pauses it and restores the volume.
    public final void handleCallState(CallState callState, MediaCallback mediaCallback) {
        HashMap deviceMap = DeviceManager.deviceMap;
        // Without a feature state, this returns before either callback runs.
        if (DeviceRepository.instance.getFeatureState() == null) {
            return;
        }
        if (callState == CallState.RINGING) {
            MediaPlayManager mediaPlayManager = MediaPlayHolder.instance;
            try {
                MediaPlayer mediaPlayer = mediaPlayManager.player;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayManager.player.stop();
                    mediaPlayManager.player.release();
                }
                MediaPlayer currentPlayer = mediaPlayManager.player;
                if (currentPlayer != null) {
                    currentPlayer.start();
                    Iterator iterator = mediaPlayManager.queue.iterator();
                    if (iterator.hasNext()) {
                        ImageHelper.check(iterator.next());
                        throw null;
                    }
                }
                // Stream 3 is STREAM_MUSIC. The current volume is saved before it is raised to the
                // maximum, and flag 0 shows no volume UI.
                int streamMaxVolume = mediaPlayManager.audioManager.getStreamMaxVolume(3);
                mediaPlayManager.originalVolume = mediaPlayManager.audioManager.getStreamVolume(3);
                mediaPlayManager.audioManager.setStreamVolume(3, streamMaxVolume, 0);
                mediaPlayManager.volumeAdjusted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MediaPlayManager mediaPlayManager = MediaPlayHolder.instance;
            if (mediaPlayManager.player != null) {
                int originalVolume = mediaPlayManager.originalVolume;
                // -1 marks a volume that was never saved. It is restored only when this class
                // raised it.
                if (originalVolume != -1 && mediaPlayManager.volumeAdjusted) {
                    mediaPlayManager.audioManager.setStreamVolume(3, originalVolume, 0);
                }
                mediaPlayManager.player.pause();
                mediaPlayManager.volumeAdjusted = false;
                Iterator iterator = mediaPlayManager.queue.iterator();
                if (iterator.hasNext()) {
                    ImageHelper.check(iterator.next());
                    throw null;
                }
            }
        }
        if (mediaCallback != null) {
            mediaCallback.onHandled();
        }
        // Target is null when built with type 17, and then no device notification is sent.
        com.jieli.bluetooth.impl.c_2 callback = (com.jieli.bluetooth.impl.c_2) this.target;
        if (callback != null) {
            // The call state code is narrowed to a byte and sent twice as a two-byte payload.
            byte code = (byte) callState.code;
            callback.a(new DeviceFindInfo(new byte[]{code, code}));
        }
    }
}
