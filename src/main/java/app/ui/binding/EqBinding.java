/*
 * Gathers the views of the equalizer settings screen into final fields, plus a second set of names
 * that point at the same view objects, so code written against either name set acts on the same
 * widgets. The constructor takes thirteen views and stores each one, then fills six alias fields
 * from five of them. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.EqLayout;
import com.belnovel.audio.view.LineChartView;
import com.belnovel.audio.view.TitleBarLayout;

/**
 * View binding of {@code activity_eq_setting} for {@code EqSettingsActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class EqBinding implements ViewBinding {
    /**
     * Outer layout of the screen; getRoot returns this same object.
     */
    public final LinearLayout root;
    public final EqLayout eqLayout;
    public final LineChartView lineChart;
    public final LinearLayout llCustomerSetting;
    public final LinearLayout llEqDelete;
    public final LinearLayout llEqRename;
    public final LinearLayout llEqReset;
    public final LinearLayout llEqSave;
    public final LinearLayout llEqValue;
    public final RelativeLayout rlSelectEq;
    public final TitleBarLayout titleBar;
    public final TextView tvDelete;
    public final TextView tvEqName;
    // The same views under the names the screen's listeners and observers use.
    public final EqLayout eqView;
    /**
     * gainView is the lineChart object under another name, not a second chart.
     */
    public final LineChartView gainView;
    public final TextView eqNameText;
    public final LinearLayout editLayout;
    public final LinearLayout editPanel;
    public final TextView deleteButton;

    /**
     * No argument is checked, so a null view leaves both its field and every alias of it null.
     */
    public EqBinding(LinearLayout root, EqLayout eqLayout, LineChartView lineChart,
            LinearLayout llCustomerSetting, LinearLayout llEqDelete, LinearLayout llEqRename,
            LinearLayout llEqReset, LinearLayout llEqSave, LinearLayout llEqValue,
            RelativeLayout rlSelectEq, TitleBarLayout titleBar, TextView tvDelete,
            TextView tvEqName) {
        this.root = root;
        this.eqLayout = eqLayout;
        this.lineChart = lineChart;
        this.llCustomerSetting = llCustomerSetting;
        this.llEqDelete = llEqDelete;
        this.llEqRename = llEqRename;
        this.llEqReset = llEqReset;
        this.llEqSave = llEqSave;
        this.llEqValue = llEqValue;
        this.rlSelectEq = rlSelectEq;
        this.titleBar = titleBar;
        this.tvDelete = tvDelete;
        this.tvEqName = tvEqName;
        // The aliases are filled after the primary fields from the same parameters, so each alias
        // is the identical object, not a copy; for example, eqView == eqLayout holds.
        this.eqView = eqLayout;
        this.gainView = lineChart;
        this.eqNameText = tvEqName;
        // editLayout and editPanel both refer to llCustomerSetting, so changing the visibility
        // through either name changes the one view.
        this.editLayout = llCustomerSetting;
        this.editPanel = llCustomerSetting;
        this.deleteButton = tvDelete;
    }

    /**
     * The covariant return type lets callers get the LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
