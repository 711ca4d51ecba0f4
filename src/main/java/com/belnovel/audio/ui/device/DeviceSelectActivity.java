/*
 * Lists the known devices for selection in a vertical RecyclerView. initView builds a
 * DeviceListAdapter and the list. initData reads the "mac_info" extra and observes the device
 * LiveData of DeviceDisconnectViewModel. It then installs a DeviceListMapper as the RCSP
 * device-list listener and feeds it the current DeviceManager list at once, so the list is
 * converted both now and on later callbacks. bindListeners attaches a DeviceSelectObserver to the
 * adapter's item clicks.
 */
package com.belnovel.audio.ui.device;

import app.adapter.DeviceListAdapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import databinding.ActivitySelectDeviceListBinding;

import decoration.ListDividerDecoration;

import java.util.HashMap;

import app.manager.DeviceManager;

import app.device.ui.DeviceSelectObserver;

import provider.ViewModelFetcher;

import app.user.DeviceListMapper;
import app.user.DeviceDisconnectViewModel;

/**
 * 入网选择种类
 *
 */
public class DeviceSelectActivity extends BaseActivity<ActivitySelectDeviceListBinding> {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    public DeviceDisconnectViewModel listViewModel;
    public DeviceListAdapter deviceAdapter;
    /**
     * Taken from the "mac_info" extra. getStringExtra gives null when the extra is absent.
     */
    public String macInfo;

    @Override
    public final ViewBinding createBinding() {
        // Checks rv_product_desc_list and then title_bar. The root view must be a
        // ConstraintLayout, and only the RecyclerView is kept.
        View view = getLayoutInflater().inflate(R.layout.activity_select_device_list, null, false);
        int missingId = R.id.rv_product_desc_list;
        RecyclerView rvProductDescList = (RecyclerView) f_2.q(view, R.id.rv_product_desc_list);
        if (rvProductDescList != null) {
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                return new ActivitySelectDeviceListBinding((ConstraintLayout) view, rvProductDescList);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        macInfo = getIntent().getStringExtra("mac_info");

        listViewModel = (DeviceDisconnectViewModel) new ViewModelFetcher(this).get(DeviceDisconnectViewModel.class);
        // The LiveData is created only once per view model. It must exist before observe, which
        // would otherwise fail on null.
        if (listViewModel.devicesLiveData == null) {
            listViewModel.devicesLiveData = new c0_2();
        }
        listViewModel.devicesLiveData.observe(this, new DeviceSelectObserver(this));
        DeviceListMapper receiver = new DeviceListMapper(listViewModel);
        // The same mapper serves as the listener for later device-list callbacks and converts the
        // current list right away.
        listViewModel.rcspCallback.deviceListListener = receiver;
        HashMap deviceMap = DeviceManager.deviceMap;
        receiver.convertToItems(DeviceManager.getDeviceList());
    }

    @Override
    public final void bindListeners() {
        // deviceAdapter is created only in initView, so this must run after initView. Otherwise
        // deviceAdapter is still null and the assignment throws NullPointerException.
        deviceAdapter.onItemClickListener = new DeviceSelectObserver(this);
    }

    @Override
    public final void initView() {
        deviceAdapter = new DeviceListAdapter(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this);
        // The layout manager, item decoration and adapter are attached in this order. Each item is
        // separated by a ListDividerDecoration built from this activity.
        binding.rvProductDescList.setLayoutManager(layoutManager);
        binding.rvProductDescList.addItemDecoration(itemDecoration);
        binding.rvProductDescList.setAdapter(deviceAdapter);
    }
}
