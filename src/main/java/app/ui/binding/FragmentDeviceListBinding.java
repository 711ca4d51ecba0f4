/*
 * Exposes the device list screen's views as final fields. These include a RecyclerView for the
 * list, a title bar, views for a device's logo, name and connection status, and two add-device
 * blocks. The constructor stores its fourteen views and then fills ten alias fields, each pointing
 * at one of those same objects, so the screen's code can refer to them by role. getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.TitleBarLayout;

/**
 * View binding of {@code fragment_device_list} for {@code DeviceListFragment}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivDeviceLogo;
    public final LinearLayout llAddDevice;
    public final LinearLayout llAddDeviceTwo;
    public final LinearLayout llDeviceStatus;
    public final RecyclerView rvDeviceList;
    public final TitleBarLayout titleBar;
    public final TextView tvAddDevice;
    public final TextView tvAddDeviceTwo;
    public final TextView tvDeviceConnectStatus;
    public final TextView tvName;
    public final TextView tvOtherDevice;
    /**
     * Typed as plain View, so only View methods such as background or visibility are available on
     * it without a cast.
     */
    public final View viewDeviceConnectStatus;
    public final View viewTop;
    // The same views under the names the screen's listeners and observers use.
    public final ImageView ivDeviceIcon;
    public final TextView tvDeviceName;
    public final View connectIndicator;
    public final TextView tvConnectState;
    public final LinearLayout emptyView;
    public final LinearLayout noOtherDeviceView;
    public final View currentDeviceView;
    public final TextView deviceActionView;
    public final LinearLayout deviceStatusView;
    public final TextView otherDeviceView;

    /**
     * No argument is checked; a null view leaves its field and every alias of it null.
     */
    public FragmentDeviceListBinding(ConstraintLayout root, ImageView ivDeviceLogo,
            LinearLayout llAddDevice, LinearLayout llAddDeviceTwo, LinearLayout llDeviceStatus,
            RecyclerView rvDeviceList, TitleBarLayout titleBar, TextView tvAddDevice,
            TextView tvAddDeviceTwo, TextView tvDeviceConnectStatus, TextView tvName,
            TextView tvOtherDevice, View viewDeviceConnectStatus, View viewTop) {
        this.root = root;
        this.ivDeviceLogo = ivDeviceLogo;
        this.llAddDevice = llAddDevice;
        this.llAddDeviceTwo = llAddDeviceTwo;
        this.llDeviceStatus = llDeviceStatus;
        this.rvDeviceList = rvDeviceList;
        this.titleBar = titleBar;
        this.tvAddDevice = tvAddDevice;
        this.tvAddDeviceTwo = tvAddDeviceTwo;
        this.tvDeviceConnectStatus = tvDeviceConnectStatus;
        this.tvName = tvName;
        this.tvOtherDevice = tvOtherDevice;
        this.viewDeviceConnectStatus = viewDeviceConnectStatus;
        this.viewTop = viewTop;
        this.ivDeviceIcon = ivDeviceLogo;
        this.tvDeviceName = tvName;
        this.connectIndicator = viewDeviceConnectStatus;
        // tvConnectState and deviceActionView are both tvDeviceConnectStatus. Text set through one
        // shows through the other, so the status and action labels can never differ at the same
        // time.
        this.tvConnectState = tvDeviceConnectStatus;
        // emptyView is the first add-device block, llAddDevice; noOtherDeviceView on the next line
        // is the second, llAddDeviceTwo.
        this.emptyView = llAddDevice;
        this.noOtherDeviceView = llAddDeviceTwo;
        // currentDeviceView is viewTop, a plain View. It is not the status layout, which is
        // deviceStatusView.
        this.currentDeviceView = viewTop;
        this.deviceActionView = tvDeviceConnectStatus;
        this.deviceStatusView = llDeviceStatus;
        this.otherDeviceView = tvOtherDevice;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
