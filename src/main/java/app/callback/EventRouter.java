package app.callback;

import android.app.Fragment;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.utils.FileUtils;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationBarView;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.OtaInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceFindActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.selviro.ai.ui.AIHomeActivity;

import cache.CacheException;
import check.Checks;
import checks.Texts;
import common.FrameFilter;
import common.ProvisionRequest;
import common.RequestTask;
import drm.ToastUtils;
import databinding.FirmwareUpgradeActivityBinding;
import databinding.HomeActivityBinding;
import app.ui.binding.WhiteNoiseFragmentBinding;
import app.device.DeviceModelImpl;
import app.device.FirmwareUpgradeManager;
import device.KeySettingsCallback;
import app.device.TaskCallback;
import app.device.WorkModeListener;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import dialog.ValueCallback;
import extractor.InputSource;
import ai.feature.AiFeatureManager;
import ai.feature.FeatureAiHolder;
import fragment.BaseFragment;
import holder.DataHolder;
import home.NavigationListener;
import insets.InsetsListener;
import listener.SdkListener;
import load.LoadIds;
import log.AiLog;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import media.MediaException;
import menu.MenuModel;
import menu.OnMenuSelectListener;
import metadata.TagDecoder;
import model.RingState;
import model.WorkModeParams;
import progress.ProgressCallback;
import rcsp.RcspCallback;
import reflect.ReflectionUtils;
import resource.ResourceListener;
import sdk.SdkHolder;
import app.devices.WhiteNoiseFragment;
import text.StringUtils;
import upstream.SourceException;
import util.ByteArrayReader;
import viewmodel.DeviceViewModel;
import app.user.UserActionCallback;
import app.user.UserCallback;
import app.user.UserViewModel;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

/**
 * One object stands in for many callback interfaces. kind chooses the behaviour, and target is the
 * object that behaviour acts on. Each method casts target to the type its kind expects, so a wrong
 * pairing fails with ClassCastException.
 */
public final class EventRouter implements LoaderFactory, UriFetcherFactory, com.bumptech.glide.manager.n_2, ResourceListener, com.google.android.material.button.a_2, ProgressCallback, OnMenuSelectListener, com.google.gson.internal.l_2, InsetsListener, OnRcspActionCallback, DialogListener, OnActionListener, UserCallback, ValueCallback, androidx.lifecycle.d0_2 {

    public int kind;

    public final Object target;

    public EventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 10 requires a non-null holder, which is checked before it is stored.
     */
    public EventRouter(DataHolder holder) {
        this.kind = 10;
        Checks.checkNotNull(holder);
        this.target = holder;
    }

    public EventRouter(Fragment fragment) {
        this(17, fragment);
    }

    public EventRouter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(11, materialButtonToggleGroup);
    }

    public EventRouter(com.google.android.exoplayer2.drm.b_2 sessionManager) {
        this(7, sessionManager);
    }

    /**
     * The array is wrapped without copying, and its limit is set to i. i must be between 0 and the
     * array length, or limit throws IllegalArgumentException. The cast to Buffer makes the call
     * bind to Buffer.limit, which every runtime has.
     */
    public EventRouter(int i, byte[] bArr) {
        this.kind = 2;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    /**
     * Kind 8 gets a 10-byte reader, sized for the header that peekId3Data reads. Every other kind
     * gets an empty deque.
     */
    public EventRouter(int i) {
        this.kind = i;
        if (i != 8) {
            this.target = new ArrayDeque<>(0);
            return;
        }
        this.target = new ByteArrayReader(10);
    }

    @Override
    public void applyDeviceName(String str) {
        DeviceViewModel deviceViewModel = ((DeviceSettingsActivity) this.target).viewModel;
        com.jieli.bluetooth.impl.c_2 resultCallback = new com.jieli.bluetooth.impl.c_2(8, this);
        DeviceModelImpl deviceModelImpl = deviceViewModel.deviceModel;
        switch (deviceModelImpl.type) {
            case 0:
                // The limit counts bytes in the default charset, not characters. For example, 11
                // three-byte characters make 33 bytes and are refused.
                if (!StringUtils.isEmpty(str) && str.getBytes().length <= 32) {
                    DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                    DeviceCommManager manager = deviceManager.getCommManager();
                    // Without a comm manager, false is reported and the name is neither saved nor
                    // applied to the model.
                    if (manager == null) {
                        resultCallback.a(Boolean.FALSE);
                        break;
                    }
                    manager.sendRequest(new BluetoothNameRequest(str));
                    // Success is reported as soon as the request is handed over, before any reply
                    // from the device is seen here. The name is then saved for the current
                    // address.
                    resultCallback.a(Boolean.TRUE);
                    deviceManager.saveName(deviceManager.address, str);
                    deviceModelImpl.updateName(str);
                    break;
                }
                resultCallback.a(Boolean.FALSE);
                break;
            default:
                if (!StringUtils.isEmpty(str) && str.getBytes().length <= 32) {
                    RCSPController controller = (RCSPController) deviceModelImpl.controller;
                    // Reporting the result is left to RcspCallback, which receives the model, the
                    // callback and the name.
                    controller.configDeviceName(controller.getUsingDevice(), str, new RcspCallback(deviceModelImpl, resultCallback, str, 10));
                    break;
                }
                resultCallback.a(Boolean.FALSE);
                break;
        }
    }

    // Big-endian 16-bit value at the offset, or -1 when fewer than two bytes remain.
    public final short readShort(int i) {
        // A stored 0xFFFF also reads as -1. The result alone cannot tell it apart from a short
        // buffer.
        return ((ByteBuffer) this.target).remaining() - i >= 2 ? ((ByteBuffer) this.target).getShort(i) : (short) -1;
    }

    @Override
    public void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        switch (this.kind) {
            case 19: {
                int workModel = ((ADVInfoResponse) obj).getWorkModel();
                com.bumptech.glide.e_2.W("DeviceModelImpl", "getWorkMode = " + workModel);
                DeviceModelImpl deviceModelImpl = (DeviceModelImpl) this.target;
                // An unknown work-model value falls back to NORMAL instead of failing.
                WorkModeParams mode = WorkModeParams.NORMAL;
                for (WorkModeParams candidate : WorkModeParams.values()) {
                    if (candidate.value == workModel) {
                        mode = candidate;
                        break;
                    }
                }
                // With no listener set, the mode change is dropped.
                WorkModeListener listener = deviceModelImpl.workModeListener;
                if (listener != null) {
                    listener.onWorkModeChanged(mode);
                }
                return;
            }
            case 20:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                return;
            default:
                // For the default kind, obj must be an Integer.
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "setUI onSuccess " + ((Integer) obj));
                ((KeySettingsCallback) this.target).refresh();
                return;
        }
    }

    @Override
    public Object o0() {
        switch (this.kind) {
            case 15: {
                Type type = (Type) this.target;
                // Only a parameterized EnumMap type whose first argument is a Class is accepted. A
                // raw type, a wildcard or a type variable throws.
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
            }
            default:
                try {
                    return ((Constructor) this.target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.target) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The cause is unwrapped so the exception the constructor threw is the one
                    // that surfaces.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.target) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    // Peeks consecutive ID3 tags (header magic "ID3"), decodes only the first one and leaves the peek position after all of them.
    public Metadata peekId3Data(InputSource input, FrameFilter frameFilter) throws EOFException, InterruptedIOException, MediaException, SourceException, CacheException {
        ByteArrayReader scratch = (ByteArrayReader) this.target;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peek(0, 10, scratch.data);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // This skips the two version bytes and the flags byte that sit between the magic and
            // the size.
            scratch.skipBytes(3);
            // The size field is synchsafe, with seven bits per byte. For example, bytes 00 00 02
            // 01 give 2*128+1 = 257. This size leaves out the 10-byte header, so tagLength becomes
            // 267.
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            if (metadata == null) {
                // The header is copied to the front of the buffer, so the decoder receives the
                // whole tag, header included, as tagLength bytes.
                byte[] bArr = new byte[tagLength];
                System.arraycopy(scratch.data, 0, bArr, 0, 10);
                input.peek(10, framesLength, bArr);
                metadata = new TagDecoder(frameFilter).decode(tagLength, bArr);
            } else {
                input.skipPeek(framesLength);
            }
            peekedBytes += tagLength;
        }
        // Every peeked tag is counted, decoded or not. Skipping that total after the reset leaves
        // the next peek at the first byte after the last tag.
        input.resetPeek();
        input.skipPeek(peekedBytes);
        return metadata;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 build(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) this.target, uri);
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        switch (this.kind) {
            case 0:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void apply(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        if (textHelper.k(typeface)) {
            textHelper.h(false);
        }
    }

    public void showUpgradeInfo() {
        FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) this.target;
        OtaInfo otaInfo = (OtaInfo) activity.viewModel.getOtaInfo().d();
        // Nothing changes while no OtaInfo is present. The version line is updated only when a
        // version string exists.
        if (otaInfo != null) {
            String upgradableVersion = otaInfo.getUpgradableVersion();
            if (!StringUtils.isEmpty(upgradableVersion)) {
                ((FirmwareUpgradeActivityBinding) activity.binding).tvVersion.setText(activity.getString(R.string.current_firmware_version, upgradableVersion));
            }
            ((FirmwareUpgradeActivityBinding) activity.binding).tvStatus.setText(R.string.upgrade_success);
            ((FirmwareUpgradeActivityBinding) activity.binding).progressButton.setClickable(false);
        }
    }

    public void onFail(int i) {
        BaseActivity activity = (FirmwareUpgradeActivity) this.target;
        com.bumptech.glide.e_2.y(activity.tag, "onFail: ".concat(com.jieli.bluetooth.impl.a_2.F(i)));
        ((FirmwareUpgradeActivityBinding) activity.binding).tvStatus.setText(R.string.upgrade_failed);
        ((FirmwareUpgradeActivityBinding) activity.binding).progressButton.setVisibility(4);
        ((FirmwareUpgradeActivityBinding) activity.binding).tvProgress.setVisibility(4);
    }

    /**
     * obj must be a Boolean. A null would fail when it is unboxed for setSelected.
     */
    @Override
    public void l(Object obj) {
        Boolean selected = (Boolean) obj;
        BaseFragment fragment = (WhiteNoiseFragment) this.target;
        ((WhiteNoiseFragmentBinding) fragment.binding).btnToggle.setSelected(selected);
    }

    /**
     * The error goes to every registered entry. The collection is then cleared, so the next
     * registration is first again and starts a new request.
     */
    public void onProvisionError(Exception exc) {
        Iterator it = ((com.google.android.exoplayer2.drm.b_2) this.target).n.iterator();
        while (it.hasNext()) {
            ((com.google.android.exoplayer2.drm.a_2) it.next()).k(exc);
        }
        ((com.google.android.exoplayer2.drm.b_2) this.target).n.clear();
    }

    @Override
    public void onStart() {
    }

    /**
     * Adding a session that is already present does nothing. Only the first session added starts a
     * request, so sessions added later wait on that one outcome.
     */
    public void registerSession(com.google.android.exoplayer2.drm.a_2 session) {
        if (((com.google.android.exoplayer2.drm.b_2) this.target).n.contains(session)) {
            return;
        }
        ((com.google.android.exoplayer2.drm.b_2) this.target).n.add(session);
        if (((com.google.android.exoplayer2.drm.b_2) this.target).n.size() == 1) {
            ProvisionRequest request = session.b.h();
            session.w = request;
            Handler handler = session.q;
            // Each task gets a fresh id from the shared counter and records the elapsed-realtime
            // clock when it is sent.
            handler.obtainMessage(0, new RequestTask(LoadIds.NEXT_ID.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
        }
    }

    // Returns true when the navigation listener rejects the selection.
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationBarView navigationBarView = (NavigationBarView) this.target;
        com.google.android.material.navigation.h_2 selectedListener = navigationBarView.e;
        boolean rejected = false;
        if (selectedListener != null) {
            HomeActivity activity = ((NavigationListener) selectedListener).activity;
            int itemId = menuItem.getItemId();
            ArrayList list = activity.fragments;
            boolean selected;
            if (itemId == R.id.menu_device) {
                ((HomeActivityBinding) activity.binding).viewPager.setCurrentItem(list.indexOf(activity.deviceFragment), false);
                selected = true;
            } else if (itemId == R.id.menu_mine) {
                ((HomeActivityBinding) activity.binding).viewPager.setCurrentItem(list.indexOf(activity.mineFragment), false);
                selected = true;
            } else if (itemId == R.id.menu_ai) {
                DeviceInfo info = DeviceManagerHolder.INSTANCE.getDeviceInfo();
                if (info == null) {
                    ToastUtils.show(activity, activity.getString(R.string.please_connect_device));
                } else {
                    String license = info.getLicense();
                    if (StringUtils.isEmpty(license)) {
                        ToastUtils.show(activity, activity.getString(R.string.this_device_not_support));
                    } else {
                        AiFeatureManager feature = FeatureAiHolder.INSTANCE;
                        androidx.appcompat.widget.s_2 config = SdkHolder.CONFIG;
                        // The config and deviceId are filled in before the checks below, so they
                        // stay set even when the launch is skipped.
                        config.b = 1;
                        config.d = "39";
                        config.e = "14";
                        config.f_4 = license;
                        if (feature.listenerEnabled) {
                            config.q(new SdkListener(14, feature));
                        }
                        config.l(feature.deviceId = info.getMac());
                        // The screen opens only when a context exists and deviceId is non-empty.
                        // Otherwise the reason is only logged.
                        if (feature.context == null) {
                            AiLog.print("FeatureAi", "Not init");
                        } else if (Texts.isEmpty(feature.deviceId)) {
                            AiLog.print("FeatureAi", "deviceId is null");
                        } else {
                            Intent intent = new Intent(feature.context, AIHomeActivity.class);
                            intent.setFlags(268435456);
                            feature.context.startActivity(intent);
                        }
                    }
                }
                selected = false;
            } else {
                selected = true;
            }
            if (!selected) {
                rejected = true;
            }
        }
        return rejected;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Kind 19 ignores errors. Kind 20 and the others only log them.
        switch (this.kind) {
            case 19:
                break;
            case 20:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onError");
                break;
            default:
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "setUI onError " + baseError);
                return;
        }
    }

    @Override
    public void onCancel() {
        // Only kind 25 reacts, by resetting the ring state to NORMAL.
        switch (this.kind) {
            case 25:
                ((DeviceFindActivity) this.target).viewModel.setState(RingState.NORMAL);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 22: {
                UserViewModel userViewModel = ((AccountManageActivity) this.target).viewModel;
                TaskDispatcher dispatcher = new TaskDispatcher(20, this);
                userViewModel.repository.call().enqueue(new UserActionCallback(dispatcher, 1));
                return;
            }
            case 23:
                ((EditPasswordActivity) ((com.bumptech.glide.c_2) this.target).b).finish();
                return;
            case 25:
                ((DeviceFindActivity) this.target).viewModel.setState(RingState.RINGING);
                return;
            // Any kind other than 22, 23 and 25 opens the system Bluetooth settings.
            default:
                ((ProductInfoListActivity) this.target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
        }
    }

    @Override
    public void onError() {
        EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
        editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.modification_failed), null);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse response = (CommonResponse) obj;
        // Only error code 0 counts as success, and only the success dialog gets a follow-up
        // action.
        if (response.getErrorCode() == 0) {
            EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
            editPhoneActivity.showResultDialog(true, editPhoneActivity.getString(R.string.modification_successful), new TaskDispatcher(22, this));
        } else {
            EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
            editPhoneActivity.showResultDialog(false, ResponseCode.getCodeString(editPhoneActivity, response.getErrorCode()), null);
        }
    }

    @Override
    public void showUpgrade(File file) {
        byte[] bArr;
        try {
            // If the file cannot be read, failure code 3 is reported and the upgrade stops.
            bArr = FileUtils.readFile(file.getAbsolutePath());
        } catch (IOException e) {
            ((FirmwareUpgradeManager) ((TaskCallback) this.target).manager).listener.onFail(3);
            return;
        }
        com.bumptech.glide.e_2.W("BtUpgradeModelImpl", "upgradeData len = " + bArr.length);
        TaskCallback taskCallback = (TaskCallback) this.target;
        ((FirmwareUpgradeManager) taskCallback.manager).otaManager.setOtaData(bArr);
        FirmwareUpgradeManager firmwareUpgradeManager = (FirmwareUpgradeManager) taskCallback.manager;
        // The data and the packet size are both set before prepareToUpdate runs.
        firmwareUpgradeManager.otaManager.setPacketSize(firmwareUpgradeManager.commManager.getMaxPayloadSize());
        ((FirmwareUpgradeManager) taskCallback.manager).otaManager.prepareToUpdate();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onProgress(int i) {
        // Kind 18 ignores progress. Other kinds show it as a percentage, so 42 becomes "42%".
        switch (this.kind) {
            case 18:
                return;
            default: {
                BaseActivity activity = (FirmwareUpgradeActivity) this.target;
                ((FirmwareUpgradeActivityBinding) activity.binding).progressButton.setProgress(i);
                ((FirmwareUpgradeActivityBinding) activity.binding).tvProgress.setText(i + "%");
                return;
            }
        }
    }
}
