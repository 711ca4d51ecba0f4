/*
 * Shows the device list page. createBinding inflates the layout and checks that each required
 * child view exists. initView sets up a two-column grid RecyclerView, bindListeners wires the
 * title bar, add-device, header and item callbacks, and initData attaches observers to a
 * DeviceDisconnectViewModel obtained from a LinearItemBinding built on the host activity. Adding a
 * device needs Bluetooth on, the GPS provider on and every scan permission granted before
 * DeviceAddActivity starts. Connecting blocks page touches, shows a connecting dialog, then goes
 * through DeviceManager for type 2 devices and through RCSPController for the others.
 */
package app.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.view.TitleBarLayout;

import java.util.HashSet;
import java.util.Set;

import app.adapter.DeviceListAdapter;
import app.callback2.MultiTypeDispatcher;
import com.luck.picture.lib.permissions.PermissionChecker;
import app.device.DeviceEventListener;
import app.device.ui.MultiCallback;
import app.dialog.CaptchaHelper;
import app.dialog.DeviceFindDialog;
import app.dialog.DialogListener;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.FragmentDeviceListBinding;
import app.ui.binding.MultiActionHandler;
import app.ui.binding.TaskDispatcher;
import app.ui.decoration.SpacingDecoration;
import app.ui.item.LinearItemBinding;
import app.user.DeviceDisconnectViewModel;
import app.user.DeviceListMapper;
import app.util.NavigationUtils;
import constant.PermissionConstants;
import com.belnovel.audio.data.DeviceInfo;

/**
 * 设备列表页面
 */
public class DeviceListFragment extends BaseBindingFragment<FragmentDeviceListBinding> {
    public static final int INITIAL_STATE = 0;
    public static final int INITIAL_INDEX = 0;
    /**
     * Created in initView; bindListeners assigns its listeners, so initView must run before
     * bindListeners.
     */
    public DeviceListAdapter deviceAdapter;
    /**
     * Set in initData; connectDevice reads its rcspCallback, so connection requests assume
     * initData has already run.
     */
    public DeviceDisconnectViewModel viewModel;
    /**
     * Shown by connectDevice while a connection is started; the isAdded check keeps it from being
     * shown twice.
     */
    public final CaptchaHelper connectingDialog =
            new CaptchaHelper();
    /**
     * Reused for the Bluetooth-off, location-off and delete-confirm prompts: each caller
     * overwrites title, message and listener, and skips entirely if the dialog is already added,
     * so only one of these prompts can be up at a time.
     */
    public final DeviceFindDialog tipDialog =
            new DeviceFindDialog();
    /**
     * A separate instance from tipDialog, so showTipDialog (e.g. the missing-permission prompt)
     * does not depend on whether tipDialog is already added.
     */
    public final DeviceFindDialog generalTipDialog =
            new DeviceFindDialog();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    public int statusCode = 0;
    public int retryCount = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_device_list, group, false);
        // id always holds the ID of the view being checked, so when a lookup returns null the
        // exception below can name that view.
        int id = R.id.iv_device_logo;
        ImageView ivDeviceLogo = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_device_logo);
        if (ivDeviceLogo != null) {
            id = R.id.ll_add_device;
            LinearLayout llAddDevice = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_add_device);
            if (llAddDevice != null) {
                id = R.id.ll_add_device_two;
                LinearLayout llAddDeviceTwo = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_add_device_two);
                if (llAddDeviceTwo != null) {
                    id = R.id.ll_device_status;
                    LinearLayout llDeviceStatus = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_device_status);
                    if (llDeviceStatus != null) {
                        id = R.id.rv_device_list;
                        RecyclerView rvDeviceList = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_device_list);
                        if (rvDeviceList != null) {
                            id = R.id.title_bar;
                            TitleBarLayout titleBar = (TitleBarLayout) com.bumptech.glide.f_2.q(view, R.id.title_bar);
                            if (titleBar != null) {
                                id = R.id.tv_add_device;
                                TextView tvAddDevice = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_add_device);
                                if (tvAddDevice != null) {
                                    id = R.id.tv_add_device_two;
                                    TextView tvAddDeviceTwo = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_add_device_two);
                                    if (tvAddDeviceTwo != null) {
                                        id = R.id.tv_device_connect_status;
                                        TextView tvDeviceConnectStatus = (TextView) com.bumptech.glide.f_2.q(view,
                                                R.id.tv_device_connect_status);
                                        if (tvDeviceConnectStatus != null) {
                                            id = R.id.tv_name;
                                            TextView tvName = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_name);
                                            if (tvName != null) {
                                                id = R.id.tv_other_device;
                                                TextView tvOtherDevice = (TextView) com.bumptech.glide.f_2.q(view,
                                                        R.id.tv_other_device);
                                                if (tvOtherDevice != null) {
                                                    id = R.id.view_device_connect_status;
                                                    View viewDeviceConnectStatus = com.bumptech.glide.f_2.q(view,
                                                            R.id.view_device_connect_status);
                                                    if (viewDeviceConnectStatus != null) {
                                                        id = R.id.view_top;
                                                        View viewTop = com.bumptech.glide.f_2.q(view, R.id.view_top);
                                                        if (viewTop != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found; the inflated root is cast to
                                                            // ConstraintLayout.
                                                            return new FragmentDeviceListBinding((ConstraintLayout) view,
                                                                    ivDeviceLogo, llAddDevice, llAddDeviceTwo,
                                                                    llDeviceStatus, rvDeviceList, titleBar,
                                                                    tvAddDevice, tvAddDeviceTwo,
                                                                    tvDeviceConnectStatus, tvName, tvOtherDevice,
                                                                    viewDeviceConnectStatus, viewTop);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and getResourceName turns the last tried id into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The adapter has to exist here because bindListeners sets its itemClickListener and
        // itemActionListener.
        deviceAdapter = new DeviceListAdapter(0);
        binding.rvDeviceList.setAdapter(deviceAdapter);
        // The span count of 2 lays items out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        SpacingDecoration itemDecoration = new SpacingDecoration(getContext());

        binding.rvDeviceList.setLayoutManager(gridLayoutManager);
        binding.rvDeviceList.addItemDecoration(itemDecoration);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full relayout on item changes.
        binding.rvDeviceList.setHasFixedSize(true);
    }

    @Override
    public final void bindListeners() {
        binding.titleBar.setRightCallback(new LocationPermissionCallback(this));
        // The second argument tells the four click sources apart: 0 and 1 for the two add-device
        // texts, 2 for the top view and 3 for the logo.
        binding.tvAddDevice.setOnClickListener(new BluetoothClickHandler(this, 0));
        binding.tvAddDeviceTwo.setOnClickListener(new BluetoothClickHandler(this, 1));
        binding.viewTop.setOnClickListener(new BluetoothClickHandler(this, 2));
        binding.ivDeviceLogo.setOnClickListener(new BluetoothClickHandler(this, 3));
        // LongClickHandler takes its index first: 0 for the top view, 1 for the logo.
        binding.viewTop.setOnLongClickListener(new LongClickHandler(0, this));
        binding.ivDeviceLogo.setOnLongClickListener(new LongClickHandler(1, this));
        // DeviceListObserver with index 0 handles item clicks; indexes 1 and 2 are the LiveData
        // observers set up in initData.
        deviceAdapter.itemClickListener = new DeviceListObserver(this, 0);
        deviceAdapter.itemActionListener = new MultiCallback(3, this);
    }

    @Override
    public final void initData() {
        viewModel = new LinearItemBinding(requireActivity()).get(DeviceDisconnectViewModel.class);
        // devicesLiveData is created only if it is still null, so whoever reaches the model first
        // creates it and later observers attach to that same instance.
        if (viewModel.devicesLiveData == null) {
            viewModel.devicesLiveData = new MutableLiveData<>();
        }
        // With this fragment as the owner, the observer follows the fragment's lifecycle.
        viewModel.devicesLiveData.observe(this, new DeviceListObserver(this, 1));
        if (viewModel.connectedLiveData == null) {
            viewModel.connectedLiveData = new MutableLiveData<>();
            // The mapper is set as both rcspCallback listeners only when connectedLiveData is
            // first created, so a repeated initData does not replace it.
            viewModel.rcspCallback.deviceListListener = viewModel.rcspCallback.connectionListener = new DeviceListMapper(viewModel);
        }
        viewModel.connectedLiveData.observe(this, new DeviceListObserver(this, 2));
    }

    /**
     * 添加设备点击事件 ，有权限的情况下进入界面扫描设备，没有打开权限的先强制要求打开
     */
    public final void onAddDeviceClick() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which is handled the same
        // way as Bluetooth being off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showBluetoothDisabledTip();
        } else {
            LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
            // Scanning also requires the GPS provider; if it is off, tipDialog asks for location
            // to be enabled instead.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (!tipDialog.isAdded()) {
                    tipDialog.mode = 0;
                    tipDialog.cancelable = true;
                    tipDialog.title = getString(R.string.location_disable);
                    tipDialog.message = getString(R.string.location_open_tip);
                    tipDialog.listener = new LocationPermissionCallback(this);
                    tipDialog.show(getChildFragmentManager(), tag);
                }
            } else {
                //获取缺失的权限
                String[] permissions;
                // SDK_INT above 30 means API 31 (Android 12) or newer, which uses the
                // SCAN_PERMISSIONS_S set.
                if (Build.VERSION.SDK_INT > 30) {
                    permissions = PermissionConstants.SCAN_PERMISSIONS_S;
                } else {
                    permissions = PermissionConstants.SCAN_PERMISSIONS;
                }
                // Each permission is checked on its own so only the missing ones are collected;
                // the HashSet also drops duplicates.
                Set<String> missingPermission = new HashSet<>();
                for (String permission : permissions) {
                    if (!PermissionChecker.checkSelfPermission(getActivity(), new String[]{permission})) {
                        missingPermission.add(permission);
                    }
                }
                //检查权限，并申请缺失的权限
                if (missingPermission.toArray(new String[0]).length > 0) {
                    showTipDialog(getString(R.string.scanning_permission_prompt),
                            new MultiActionHandler(this, 2, missingPermission.toArray(new String[0])));
                } else {
                    Intent i = new Intent(requireActivity(), DeviceAddActivity.class);
                    startActivity(i);
                }
            }
        }
    }

    /**
     * 连接设备
     */
    public final void connectDevice(int device, String mac) {
        // A device value of 1 returns before any dialog, listener or touch blocking is set up.
        if (device == 1) {
            return;
        }
        setPageClickIntercepted(true); //拦截页面交互
        //连接中展示
        if (!connectingDialog.isAdded()) {
            connectingDialog.show(getChildFragmentManager(), tag);
        }
        //连接设备
        MultiTypeDispatcher callback = new MultiTypeDispatcher(this, mac, 4);
        DeviceEventListener eventListener = viewModel.rcspCallback;
        eventListener.connectingTask = callback;
        eventListener.targetAddress = mac;
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        // findDevice is called on the class; an address with no saved DeviceInfo cancels the task
        // instead of connecting.
        DeviceInfo savedDevice = DeviceManager.findDevice(mac);
        if (savedDevice == null) {
            callback.cancel();
        } else if (savedDevice.getType() == 2) {
            if (deviceManager.isSppConnected(mac)) {
                eventListener.connectingTask.openDeviceSettings();
                deviceManager.setCurrentAddress(mac);
            } else {
                deviceManager.connect(NavigationUtils.getRemoteDevice(mac));
            }
        } else {
            // All other types use RCSPController, and a device it already reports as connected
            // goes straight to settings.
            RCSPController controller = RCSPController.getInstance();
            if (controller.isDeviceConnected(NavigationUtils.getRemoteDevice(mac))) {
                eventListener.connectingTask.openDeviceSettings();
            } else {
                // 先断开正在使用的其他设备
                BluetoothDevice usingDevice = controller.getUsingDevice();
                // Comparing addresses keeps the target itself from being disconnected; only a
                // different device in use is dropped before the new connect.
                if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                    controller.disconnectDevice(usingDevice);
                }
                controller.connectDevice(NavigationUtils.getRemoteDevice(mac));
            }
        }
    }

    // 设置页面点击拦截
    public final void setPageClickIntercepted(boolean intercepted) {
        // Intercepting makes the root clickable and focusable and gives it a touch listener;
        // clearing resets all three, so the root goes back to being non-clickable with no
        // listener.
        if (intercepted) {
            binding.root.setClickable(true);
            binding.root.setFocusable(true);
            binding.root.setOnTouchListener(new com.google.android.material.textfield.h_2(1, this));
        } else {
            binding.root.setClickable(false);
            binding.root.setFocusable(false);
            binding.root.setOnTouchListener(null);
        }
        com.bumptech.glide.e_2.W(tag, "Page clicks intercepted: " + intercepted);
    }

    public final void confirmDeleteDevice(String mac) {
        // Returns at once if tipDialog is already added for any prompt, so a delete request made
        // then is dropped.
        if (tipDialog.isAdded()) return;
        tipDialog.title = getString(R.string.delete_device);
        tipDialog.message = getString(R.string.delete_device_msg);
        // TaskDispatcher with action 3 carries the mac of the device to delete.
        tipDialog.listener = new TaskDispatcher(this, mac, 3);
        // Unlike the other tipDialog callers, mode is not set here, so it keeps whatever the
        // previous prompt set.
        tipDialog.cancelable = true;
        tipDialog.show(getChildFragmentManager(), tag);
    }

    public final void showBluetoothDisabledTip() {
        if (!tipDialog.isAdded()) {
            tipDialog.mode = 0;
            tipDialog.cancelable = true;
            tipDialog.title = getString(R.string.please_open_bluetooth);
            tipDialog.message = getString(R.string.open_bluetooth_tip);
            // This listener is the TaskDispatcher from app.callback (action 25), not the
            // app.ui.binding one used for deletion.
            tipDialog.listener = new app.callback.TaskDispatcher(25, this);
            tipDialog.show(getChildFragmentManager(), tag);
        }
    }

    public final void showTipDialog(String message, DialogListener listener) {
        // While the dialog is added, later calls are ignored, so only the first message is shown.
        if (generalTipDialog.isAdded()) return;
        generalTipDialog.mode = 0;
        generalTipDialog.cancelable = true;
        generalTipDialog.title = getString(R.string.tips);
        generalTipDialog.message = message;
        generalTipDialog.listener = listener;
        generalTipDialog.show(getChildFragmentManager(), tag);
    }

}
