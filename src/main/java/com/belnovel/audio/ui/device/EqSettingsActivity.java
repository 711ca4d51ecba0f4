/*
 * Shows an equalizer screen with band controls, a line chart of gains, a row of band labels and
 * buttons to select, rename, save, delete and reset an EQ. initData gets the EQ and dialog view
 * models, observes the preset, custom EQ list and common EQ live data, and asks eqManager to load.
 * bindListeners sends title bar, button and seek bar events to EqSettingsCallback and
 * EqButtonClickListener instances, which are told apart by an integer argument. loadEqList merges
 * built-in presets and saved custom EQs into the parallel names and items lists, and setEditMode
 * switches the band controls between editable and locked.
 */
package com.belnovel.audio.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.EqButtonClickListener;
import app.device.ui.EqSettingsActionHandler;
import app.device.ui.EqSettingsCallback;
import app.dialog.DeviceFindDialog;
import app.dialog.EqNameDialog;
import app.dialog.OptionPickerDialog;
import app.ui.binding.EqBinding;
import app.user.EqViewModel;
import viewmodel.DeviceListViewModel;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.EqLayout;
import com.belnovel.audio.view.LineChartView;
import com.belnovel.audio.view.TitleBarLayout;

import lifecycle.ViewModelResolver;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.audio.EqDefaults;

public class EqSettingsActivity extends BaseActivity<EqBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in initData; loadEqList and setEditMode(false) dereference it, so they need
     * initData to have run first.
     */
    public EqViewModel viewModel;
    /** Holds the loading dialog shown while a custom EQ is deleted. */
    public DeviceListViewModel dialogViewModel;
    public EqInfoEntity currentEq;
    public boolean isEditing = false;
    /**
     * Not final: showRenameDialog rebuilds it if it has been set to null, and otherwise reuses
     * this one instance.
     */
    public DeviceFindDialog inputDialog = new DeviceFindDialog();

    public final EqNameDialog presetAdapter = new EqNameDialog();
    public final OptionPickerDialog eqListAdapter = new OptionPickerDialog();
    /**
     * Parallel to items: names.get(i) is the display label for items.get(i), and loadEqList clears
     * and refills both together.
     */
    public final ArrayList<String> names = new ArrayList<>();
    /**
     * Holds EqPresetItem and EqInfoEntity entries side by side, so a reader must check the type of
     * each element before casting it.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * Written only by setEditMode, which also resets selectedName to null on every switch in
     * either direction.
     */
    public boolean isEditMode = false;
    public String selectedName = null;

    public EqSettingsActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the returned binding carries the root view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_eq_setting, null, false);
        // Views are bound by hand; the id of the first missing view is reported.
        int missingId = R.id.eq_layout;
        // Each f_2.q result is null-checked in layout order, and missingId is advanced before each
        // lookup so the failure path names the view that came back null.
        EqLayout eqLayout = (EqLayout) f_2.q(view, R.id.eq_layout);
        if (eqLayout != null) {
            missingId = R.id.iv_eq_next;
            // iv_eq_next is only checked for presence and is not passed to EqBinding.
            if ((ImageView) f_2.q(view, R.id.iv_eq_next) != null) {
                missingId = R.id.line_chart;
                LineChartView lineChart = (LineChartView) f_2.q(view, R.id.line_chart);
                if (lineChart != null) {
                    missingId = R.id.ll_customer_setting;
                    LinearLayout llCustomerSetting = (LinearLayout) f_2.q(view, R.id.ll_customer_setting);
                    if (llCustomerSetting != null) {
                        missingId = R.id.ll_eq_delete;
                        LinearLayout llEqDelete = (LinearLayout) f_2.q(view, R.id.ll_eq_delete);
                        if (llEqDelete != null) {
                            missingId = R.id.ll_eq_rename;
                            LinearLayout llEqRename = (LinearLayout) f_2.q(view, R.id.ll_eq_rename);
                            if (llEqRename != null) {
                                missingId = R.id.ll_eq_reset;
                                LinearLayout llEqReset = (LinearLayout) f_2.q(view, R.id.ll_eq_reset);
                                if (llEqReset != null) {
                                    missingId = R.id.ll_eq_save;
                                    LinearLayout llEqSave = (LinearLayout) f_2.q(view, R.id.ll_eq_save);
                                    if (llEqSave != null) {
                                        missingId = R.id.ll_eq_value;
                                        LinearLayout llEqValue = (LinearLayout) f_2.q(view, R.id.ll_eq_value);
                                        if (llEqValue != null) {
                                            missingId = R.id.rl_select_eq;
                                            RelativeLayout rlSelectEq = (RelativeLayout) f_2.q(view, R.id.rl_select_eq);
                                            if (rlSelectEq != null) {
                                                missingId = R.id.title_bar;
                                                TitleBarLayout titleBar = (TitleBarLayout) f_2.q(view, R.id.title_bar);
                                                if (titleBar != null) {
                                                    missingId = R.id.tv_delete;
                                                    TextView tvDelete = (TextView) f_2.q(view, R.id.tv_delete);
                                                    if (tvDelete != null) {
                                                        missingId = R.id.tv_eq_name;
                                                        TextView tvEqName = (TextView) f_2.q(view, R.id.tv_eq_name);
                                                        if (tvEqName != null) {
                                                            // The root is cast to LinearLayout, so the layout's
                                                            // top-level element must be one.
                                                            return new EqBinding((LinearLayout) view, eqLayout, lineChart,
                                                                    llCustomerSetting, llEqDelete, llEqRename, llEqReset,
                                                                    llEqSave, llEqValue, rlSelectEq, titleBar, tvDelete,
                                                                    tvEqName);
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
        // Reached only when a lookup returned null; getResourceName gives the id in
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        this.viewModel = (EqViewModel) (new ViewModelResolver(this)).get(EqViewModel.class);
        this.dialogViewModel = (DeviceListViewModel) (new ViewModelResolver(this)).get(DeviceListViewModel.class);
        // The three observers share one callback class told apart by its integer; load() is called
        // once after the preset and list observers are attached and again after the common EQ
        // observer.
        this.viewModel.getEqPresetLiveData().observe(this, new EqSettingsCallback(this, 2));
        this.viewModel.getEqListLiveData().observe(this, new EqSettingsCallback(this, 3));
        this.viewModel.eqManager.load();
        this.viewModel.getCommonEqLiveData().observe(this, new EqSettingsCallback(this, 4));
        this.viewModel.eqManager.load();
    }

    /**
     * EqButtonClickListener indices 0 to 4 go to select, rename, save, delete and reset in that
     * order; EqSettingsCallback uses 0 for the title bar and 1 for seek bar changes, beside 2 to 4
     * used as observers in initData.
     */
    @Override
    public final void bindListeners() {
        ((EqBinding) this.binding).titleBar.setRightCallback(new EqSettingsCallback(this, 0));
        ((EqBinding) this.binding).rlSelectEq.setOnClickListener(new EqButtonClickListener(this, 0));
        ((EqBinding) this.binding).llEqRename.setOnClickListener(new EqButtonClickListener(this, 1));
        ((EqBinding) this.binding).llEqSave.setOnClickListener(new EqButtonClickListener(this, 2));
        ((EqBinding) this.binding).llEqDelete.setOnClickListener(new EqButtonClickListener(this, 3));
        ((EqBinding) this.binding).llEqReset.setOnClickListener(new EqButtonClickListener(this, 4));
        ((EqBinding) this.binding).eqLayout.setSeekBarListener(new EqSettingsCallback(this, 1));
    }

    /**
     * The label loop stops at the smaller of the child count and 11, so a row with 8 children gets
     * 8 labels and children past index 10 keep their XML text; every child reached must be a
     * TextView or the cast throws.
     */
    @Override
    public final void initView() {
        (new LinearLayoutManager(this)).setOrientation(RecyclerView.VERTICAL);

        // At most 11 band labels are shown.
        for (int i = 0; i < ((EqBinding) this.binding).llEqValue.getChildCount()
                && i < 11; ++i) {
            ((TextView) ((EqBinding) this.binding).llEqValue.getChildAt(i)).setText(EqLayout.frequencyLabels[i]);
        }

    }

    /**
     * Reuses one DeviceFindDialog, overwriting its title with the tips string and its message with
     * the passed name; the confirm listener is built with position.
     */
    public final void showRenameDialog(int position, String name) {
        if (this.inputDialog == null) {
            this.inputDialog = new DeviceFindDialog();
        }
        DeviceFindDialog d = this.inputDialog;
        d.title = this.getString(R.string.tips);
        d.message = name;
        d.listenerConfirm = new EqSettingsActionHandler(this, position);
        // Shown under the tag EqSettingsActivity in this activity's support fragment manager.
        d.showDialog(this.getSupportFragmentManager(), "EqSettingsActivity");
    }

    /**
     * Both branches plot EqDefaults.defaultGains on the chart; only entering edit mode also pushes
     * those gains into the band controls and enables them.
     */
    public final void setEditMode(boolean isEdit) {
        float[] targetGains = EqDefaults.defaultGains;
        if (isEdit) {
            this.isEditMode = true;
            this.selectedName = null;
            ((EqBinding) this.binding).tvDelete.setText(R.string.cancel);
            ((EqBinding) this.binding).eqLayout.setBandsEnabled(true);
            ((EqBinding) this.binding).eqLayout.setEqView(targetGains);
            ((EqBinding) this.binding).lineChart.setGain(targetGains);
            ((EqBinding) this.binding).llCustomerSetting.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode disables the bands, hides the custom settings row and reloads
            // through eqManager.
            this.isEditMode = false;
            this.selectedName = null;
            ((EqBinding) this.binding).tvDelete.setText(R.string.eq_delete);
            ((EqBinding) this.binding).eqLayout.setBandsEnabled(false);
            ((EqBinding) this.binding).lineChart.setGain(targetGains);
            ((EqBinding) this.binding).llCustomerSetting.setVisibility(View.GONE);
            // Only the leave branch reloads, and it dereferences viewModel, so setEditMode(false)
            // must not run before initData.
            this.viewModel.eqManager.load();
        }

    }

    /**
     * Rebuilds both lists from scratch: built-in presets first, labelled through their name string
     * resource, then saved custom EQs by stored name. A null LiveData or null value skips that
     * group, so with no data both lists end empty. Example: 3 presets and 2 custom EQs give
     * indices 0 to 2 for presets and 3 to 4 for custom entries.
     */
    public final void loadEqList() {
        this.names.clear();
        this.items.clear();
        if (this.viewModel.getEqPresetLiveData() != null && this.viewModel.getEqPresetLiveData().getValue() != null) {
            for (EqPresetItem item : (List<EqPresetItem>) this.viewModel.getEqPresetLiveData().getValue()) {
                this.names.add(this.getString(item.getEqPreset().getNameResId()));
                this.items.add(item);
            }
        }

        if (this.viewModel.getEqListLiveData() != null && this.viewModel.getEqListLiveData().getValue() != null) {
            for (EqInfoEntity entity : (List<EqInfoEntity>) this.viewModel.getEqListLiveData().getValue()) {
                this.names.add(entity.getName());
                this.items.add(entity);
            }
        }

    }

    /**
     * A null list counts as empty: null, size 0 or size 1 shows the title bar's right icon, and 2
     * or more entries hide it.
     */
    public final void updateDeleteIcon(List list) {
        if (list != null && list.size() >= 2) {
            ((EqBinding) this.binding).titleBar.setRightIconVis(false);
        } else {
            ((EqBinding) this.binding).titleBar.setRightIconVis(true);
        }

    }

}
