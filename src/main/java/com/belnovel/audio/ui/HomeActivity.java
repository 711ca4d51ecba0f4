/*
 * Hosts the main screen: a bottom navigation bar over a two-page ViewPager2 holding the device
 * list page and the mine page. createBinding checks that both required views exist. initView fills
 * the page list and attaches it to the pager. initData connects a view model's device list to a
 * HomeCallback, and bindListeners attaches another HomeCallback to the bottom bar. On each resume
 * a DeviceListMapper is installed on the view model's callback holder and fed the repository's
 * current devices, so viewModel must already have been set by initData.
 */
package com.belnovel.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.c0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PagerFragmentAdapter;

import callback.HomeCallback;

import com.bumptech.glide.f_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;

import app.ui.binding.MainActivityBinding;

import fg.b_2;

import app.devices.DeviceListFragment;
import app.devices.FirstPairFragment;
import app.devices.HomeFragment;
import app.devices.MineFragment;
import app.devices.WhiteNoiseFragment;

import app.manager.DeviceRepository;

import androidx.viewbinding.ViewBinding;

import app.user.DeviceDisconnectViewModel;
import app.user.DeviceListMapper;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity<MainActivityBinding> {

    public DeviceDisconnectViewModel viewModel;

    public final FirstPairFragment discoverFragment      = new FirstPairFragment();
    public final DeviceListFragment libraryFragment      = new DeviceListFragment();
    /** The device page, under the name the bottom menu reaches it by. */
    public final DeviceListFragment deviceFragment = libraryFragment;
    private final HomeFragment homeFragment               = new HomeFragment();
    private final WhiteNoiseFragment whiteNoiseFragment   = new WhiteNoiseFragment();
    public final MineFragment mineFragment               = new MineFragment();
    public final ArrayList<Fragment> pageFragments      = new ArrayList<>();
    /** The pages under the name the bottom menu reads them by. */
    public final ArrayList<Fragment> fragments = pageFragments;

    /**
     * 0 is the position of libraryFragment, the first entry initView adds to pageFragments.
     */
    public static final int START_TAB = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // missingId is moved to each id just before that id is checked, so the exception below
        // names the first required view that came back null: a null bottom bar reports
        // bottom_navigation_view, and a null pager reports vp_home.
        int missingId = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigation = (BottomNavigationView) f_2.q(view, R.id.bottom_navigation_view);
        if (bottomNavigation != null) {
            missingId = R.id.vp_home;
            ViewPager2 viewPager = (ViewPager2) f_2.q(view, R.id.vp_home);
            if (viewPager != null) {
                return new MainActivityBinding((ConstraintLayout) view, bottomNavigation, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // A null tint list makes the bottom bar draw each menu icon in its own colours instead of
        // tinting it.
        binding.bottomNavigation.setItemIconTintList(null);
        // The order of adding sets the pager positions: libraryFragment is position 0 and
        // mineFragment is position 1; the other fragment fields are not added.
        pageFragments.add(libraryFragment);
        pageFragments.add(mineFragment);
        // Swiping is turned off, so the page changes only when code sets it.
        binding.viewPager.setUserInputEnabled(false);
        // With only two pages, a limit of 1 keeps the neighbouring page created, so switching tabs
        // does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new PagerFragmentAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                pageFragments
        ));
    }

    @Override
    public final void initData() {
        viewModel = (DeviceDisconnectViewModel) new b_2(this).m(DeviceDisconnectViewModel.class);
        // The live data is created here when the view model has none, so the observe call below
        // never runs on null.
        if (viewModel.devicesLiveData == null) {
            viewModel.devicesLiveData = new c0_2();
        }
        // Observation is tied to this activity's lifecycle, so updates reach HomeCallback only
        // while the activity is at least started.
        viewModel.devicesLiveData.observe(this, new HomeCallback(this));
    }

    @Override
    public final void bindListeners() {
        binding.bottomNavigation.setOnItemSelectedListener(new HomeCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Register the result callback, then hand it the current device list
        DeviceDisconnectViewModel model = viewModel;
        DeviceListMapper callback = new DeviceListMapper(model);
        // This runs on every resume, so the listener slot always holds a mapper built for the
        // current view model and replaces any earlier one.
        model.rcspCallback.deviceListListener = callback;
        callback.convertToItems(DeviceRepository.getDevices());
    }
}
