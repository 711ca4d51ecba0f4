package com.belnovel.audio.ui.device;

import adapter.ProductDescAdapter;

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

import viewmodel.DeviceListReceiver;
import viewmodel.DeviceListViewModel;

/**
 * 入网选择种类
 *
 */
public class DeviceSelectActivity extends BaseActivity<ActivitySelectDeviceListBinding> {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    public DeviceListViewModel listViewModel;
    public ProductDescAdapter deviceAdapter;
    public String macInfo;

    @Override
    public final ViewBinding createBinding() {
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
        // "mac_info" may be absent, in which case macInfo is null.
        macInfo = getIntent().getStringExtra("mac_info");

        listViewModel = (DeviceListViewModel) new ViewModelFetcher(this).get(DeviceListViewModel.class);
        // Created only when absent, so a LiveData the view model already holds is reused.
        if (listViewModel.deviceListLiveData == null) {
            listViewModel.deviceListLiveData = new c0_2();
        }
        listViewModel.deviceListLiveData.observe(this, new DeviceSelectObserver(this));
        DeviceListReceiver receiver = new DeviceListReceiver(listViewModel);
        // The receiver is attached to the source before the initial list is pushed, so later
        // updates take the same path.
        listViewModel.listSource.callback = receiver;
        HashMap deviceMap = DeviceManager.deviceMap;
        // The current device list is delivered at once through the receiver rather than waiting
        // for the source.
        receiver.receive(DeviceManager.getDeviceList());
    }

    @Override
    public final void bindListeners() {
        // deviceAdapter is created in initView, so initView must run before this method or the
        // assignment fails on null.
        deviceAdapter.onItemClickListener = new DeviceSelectObserver(this);
    }

    @Override
    public final void initView() {
        deviceAdapter = new ProductDescAdapter(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this);
        // The layout manager and divider are set before the adapter is attached.
        binding.rvProductDescList.setLayoutManager(layoutManager);
        binding.rvProductDescList.addItemDecoration(itemDecoration);
        binding.rvProductDescList.setAdapter(deviceAdapter);
    }
}
