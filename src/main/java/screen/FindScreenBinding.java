package screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.TextureMapView;

/**
 * View binding of {@code activity_device_find} for {@code DeviceFindActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FindScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextureMapView bmap;
    public final ImageView ivBack;
    public final ImageView ivDevice;
    public final ImageView ivPositioning;
    public final ImageView ivSelectDevice;
    public final RelativeLayout llSelectDevice;
    public final TextView tvDeviceName;
    public final TextView tvPlayOrPause;
    // The same views under the names the screen's listeners and observers use.
    public final ImageView deviceIcon;
    public final TextView deviceName;
    public final RelativeLayout switchDevice;

    public FindScreenBinding(ConstraintLayout root, TextureMapView bmap, ImageView ivBack,
            ImageView ivDevice, ImageView ivPositioning, ImageView ivSelectDevice,
            RelativeLayout llSelectDevice, TextView tvDeviceName, TextView tvPlayOrPause) {
        this.root = root;
        this.bmap = bmap;
        this.ivBack = ivBack;
        this.ivDevice = ivDevice;
        this.ivPositioning = ivPositioning;
        this.ivSelectDevice = ivSelectDevice;
        this.llSelectDevice = llSelectDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvPlayOrPause = tvPlayOrPause;
        this.deviceIcon = ivDevice;
        this.deviceName = tvDeviceName;
        this.switchDevice = llSelectDevice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
