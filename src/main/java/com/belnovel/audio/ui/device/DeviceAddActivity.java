/*
 * Screen that shows Bluetooth devices found by a scan. createBinding inflates the layout and fails
 * on the first required view it can't find. initView wires the RecyclerView to a MultiTypeAdapter.
 * initData gets the RcspViewModel, resets its scan model, registers that model with
 * BluetoothManager, starts a 20-second LE scan or extends one already running, observes results
 * with a DeviceAddObserver, and finally applies the "filter_pid" product filter.
 */
package com.belnovel.audio.ui.device;

import app.adapter.MultiTypeAdapter;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvozo.fota.TaskDispatcher;
import com.bumptech.glide.Logger;
import com.bumptech.glide.ViewUtils;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import decoration.SpaceItemDecoration;

import app.dialog.CaptchaHelper;

import app.device.ui.DeviceAddObserver;

import app.manager.BluetoothManager;

import provider.ModelProvider;

import app.device.DeviceScanModelImpl;

import app.ui.binding.ListScreenBinding;

import app.user.RcspViewModel;

public class DeviceAddActivity extends BaseActivity<ListScreenBinding> {

    public MultiTypeAdapter adapter;

    public RcspViewModel viewModel;
    /**
     * deviceList and loadingDialog refer to the same object.
     */
    public final CaptchaHelper deviceList = new CaptchaHelper();
    /** The connecting dialog, under the name the connection result reaches it by. */
    public final CaptchaHelper loadingDialog = deviceList;
    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_STATE2 = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_add, null, false);
        // missingId always holds the view currently being checked, so the exception names the
        // first absent one. For example, a layout without the RecyclerView throws with the name of
        // rv_scan_device_list. Only the RecyclerView is kept; the other views are checked for
        // presence only.
        int missingId = R.id.iv_scan_device;
        if ((LottieAnimationView) ViewUtils.findChildViewById(view, R.id.iv_scan_device) != null) {
            missingId = R.id.rv_scan_device_list;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.rv_scan_device_list);
            if (recyclerView != null) {
                missingId = R.id.title_bar;
                if ((TitleBarLayout) ViewUtils.findChildViewById(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_searching_device;
                    if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_searching_device) != null) {
                        return new ListScreenBinding((ConstraintLayout) view, recyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        adapter = new MultiTypeAdapter(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes don't resize the list itself, so it can skip a
        // full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);

    }

    @Override
    public final void initData() {
        // Defaults to 0 when the intent carries no "filter_pid" extra.
        int filterPid = getIntent().getIntExtra("filter_pid", 0);
        RcspViewModel model = new ModelProvider(this).get(RcspViewModel.class);
        viewModel = model;
        // The live data is created lazily here so that the observe call further down has something
        // to attach to.
        if (model.rcspLiveData == null) {
            model.rcspLiveData = new MutableLiveData();
        }
        //设置监听器
        com.jieli.bluetooth.impl.c_2 callback = new com.jieli.bluetooth.impl.c_2(23, model);
        DeviceScanModelImpl scanModel = model.rcspCallbackHolder;
        // Clearing first keeps devices from an earlier scan out of the new list.
        scanModel.foundDevices.clear();
        scanModel.listHolder = callback;
        BluetoothManager bluetoothManager = scanModel.scanConfig;
        // listeners is a static list shared by every BluetoothManager user. The scan model is
        // added each time initData runs.
        BluetoothManager.listeners.add(scanModel);
        // getDefaultAdapter returns null when the hardware has no Bluetooth. In that case no scan
        // starts, but the observer and product filter are still set up.
        if (bluetoothManager.adapter == null) {
            bluetoothManager.adapter = BluetoothAdapter.getDefaultAdapter();
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.adapter;
        if (bluetoothAdapter != null) {
            if (bluetoothManager.leScanner == null) {
                bluetoothManager.leScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            // A scan starts only when an LE scanner exists and Bluetooth is on. Otherwise the scan
            // step is skipped without notice.
            if (bluetoothManager.leScanner != null && bluetoothManager.adapter.isEnabled()) {
                if (!bluetoothManager.scanning) {
                    Logger.logDebug("BluetoothManager", "scanLeDevice...");
                    Handler handler = bluetoothManager.handler;
                    TaskDispatcher stopScanTask = bluetoothManager.stopScanTask;
                    // Removing any pending stop before posting keeps exactly one stop task queued,
                    // 20000 ms (20 s) ahead.
                    handler.removeCallbacks(stopScanTask);
                    handler.postDelayed(stopScanTask, 20000L);
                    // The flag is set before startScan, so a second call during this scan takes
                    // the extend branch instead.
                    bluetoothManager.scanning = true;
                    bluetoothManager.leScanner.startScan(bluetoothManager.scanCallback);
                } else {
                    // If a scan is already running, it keeps running and its stop is pushed back,
                    // so it ends 20 000 ms after this call.
                    Handler handler = bluetoothManager.handler;
                    TaskDispatcher stopScanTask = bluetoothManager.stopScanTask;
                    handler.removeCallbacks(stopScanTask);
                    handler.postDelayed(stopScanTask, 20000L);
                }
            }
        }
        // LiveData ties this observer to the activity lifecycle: it gets updates only while the
        // screen is started and is dropped on destroy.
        model.rcspLiveData.observe(this, new DeviceAddObserver(this));
        //启动扫描
        DeviceScanModelImpl scanHelper = viewModel.rcspCallbackHolder;
        // The filter is applied after scanning starts, and notifyDeviceList then refreshes the
        // list with it.
        scanHelper.productFilter = filterPid;
        scanHelper.notifyDeviceList();
    }

    @Override
    public final void bindListeners() {
        adapter.payload = new DeviceAddObserver(this);
    }
}
