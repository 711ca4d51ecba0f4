/*
 * A bottom dialog with three linked wheels for picking a province, city and county, which sends
 * the choice as one address string. d() wires the cancel and confirm buttons and stores the wheel
 * layout in a field. c() shows a view inside the wheel layout and starts loading the address data
 * on a background thread, handing the load this dialog as its AddressCallback. showAddressList
 * hides that view again and fills the wheels. On confirm, the names of the three current items are
 * joined and passed to the presenter's view model as an address update.
 */
package com.belnovel.audio.ui.dialog;

import app.address.AddressItem;
import app.address.City;
import app.address.County;
import app.address.Province;

import android.app.Activity;
import android.support.v4.media.f_2;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.c_2;
import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.belnovel.audio.R;

import app.loader.AddressDataLoader;

import app.feedback.UserInfoCallback;

import app.user.UserEditCallback;
import app.user.UserViewModel;

import app.provider.AddressWheelAdapter;

import app.parser.AddressJsonConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback2.MultiTypeDispatcher;

import app.contract.AddressCallback;

public class CustomAddressPicker extends BottomDialog implements AddressCallback, View.OnClickListener {
    public LinkageWheelLayout wheelLayout;
    /**
     * Set by the caller; while it is null, confirm only closes the dialog and sends nothing.
     */
    public UserInfoCallback presenter;

    public CustomAddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    public final void c() {
        // 0 is View.VISIBLE; showAddressList sets the same view to GONE once the list arrives.
        wheelLayout.h.setVisibility(0);

        // The loader gets the dialog's context and the name of the JSON file that holds the
        // address tree.
        AddressDataLoader loader = new AddressDataLoader(
                getContext(),
                "pca-code.json"       // JSON 文件名
        );
        // Each key names a JSON field at one level of the tree: code, name and children for
        // provinces and cities, but only code and name for counties, the last level. The literals
        // are never empty, so every assignment runs.
        AddressJsonConfig config = new AddressJsonConfig(0);
        if (!TextUtils.isEmpty("code")) {
            config.provinceCodeKey = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            config.provinceNameKey = "name";
        }
        if (!TextUtils.isEmpty("children")) {
            config.provinceChildrenKey = "children";
        }

        if (!TextUtils.isEmpty("code")) {
            config.cityCodeKey = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            config.cityNameKey = "name";
        }
        if (!TextUtils.isEmpty("children")) {
            config.cityChildrenKey = "children";
        }

        if (!TextUtils.isEmpty("code")) {
            config.countyCodeKey = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            config.countyNameKey = "name";
        }
        c_2 request = new c_2(8, config);
        // The load runs on its own single-thread executor. Calling shutdown() right after execute
        // still lets the queued task finish, and then the thread ends, so each call of c() creates
        // one thread and releases it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new f_2(loader, request, this, 6));
        executor.shutdown();
    }

    @Override
    public final void showAddressList(List list) {
        wheelLayout.h.setVisibility(8);
        // The whole loaded list is wrapped in one adapter for the linked wheels.
        wheelLayout.setData(new AddressWheelAdapter(list));
    }

    @Override
    public final View b() {
        return View.inflate(this.a, R.layout.dialog_address_picker, null);
    }

    @Override
    public final void d() {
        this.b.findViewById(R.id.wheel_picker_address_cancel).setOnClickListener(this);
        this.b.findViewById(R.id.wheel_picker_address_confirm).setOnClickListener(this);
        // c(), showAddressList and onClick all read this field, so it stays null until d() has
        // run.
        LinkageWheelLayout linkageWheelLayout = (LinkageWheelLayout) this.b.findViewById(R.id.wheel_picker_address_wheel);
        this.wheelLayout = linkageWheelLayout;
        linkageWheelLayout.setCurtainRadius(50.0f);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.wheel_picker_address_cancel) {
            dismiss();
        } else if (view.getId() == R.id.wheel_picker_address_confirm) {
            if (presenter != null) {
                // The casts expect the wheels to hold Province, City and County items, in that
                // order.
                AddressItem province = (Province) wheelLayout.getFirstWheelView().getCurrentItem();
                AddressItem city = (City) wheelLayout.getSecondWheelView().getCurrentItem();
                AddressItem county = (County) wheelLayout.getThirdWheelView().getCurrentItem();
                UserInfoCallback presenter = this.presenter;
                // The names are joined with no separator, so the items "A", "B" and "C" give
                // "ABC".
                String address = province.name + city.name + county.name;
                UserViewModel viewModel = presenter.activity.viewModel;
                MultiTypeDispatcher callback = new MultiTypeDispatcher(presenter, address, 6);
                // The update is queued and dismiss() follows at once, so the dialog closes without
                // waiting for the reply; the outcome goes to the callbacks built from the
                // presenter and the address.
                viewModel.api.updateAddress(address).enqueue(new UserEditCallback(callback, address, 3));
            }
            // Runs whether or not a presenter is set.
            dismiss();
        }
    }
}
