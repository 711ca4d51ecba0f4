/*
 * Holds the AI home screen's views, passed in already resolved; the constructor only stores them,
 * and getRoot returns the ConstraintLayout root. Eleven of the fifteen child views are
 * LinearLayouts; the others are back and settings icons, a ShapeableImageView avatar and a
 * device-name TextView. There are no alias fields, so each view has exactly one name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the AI home screen (activity_home_ai).
 */
public final class ActivityHomeAiBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout btCt;
    public final LinearLayout btFreeTalk;
    public final LinearLayout btMt;
    public final LinearLayout btSi;
    public final LinearLayout btVt;
    public final ImageView ivBack;
    public final ImageView ivSettings;
    public final ShapeableImageView ivUserAvatar;
    public final LinearLayout llAiChat;
    public final LinearLayout llAiDeepseek;
    public final LinearLayout llAiDraw;
    public final LinearLayout llDevice;
    public final LinearLayout llRecordSummary;
    public final LinearLayout llVoiceAssistantTip;
    public final TextView tvDeviceName;

    /**
     * Eleven LinearLayout parameters share one type, so a caller that passes them in another order
     * still compiles but binds each field to the wrong view; the order must follow this parameter
     * list.
     */
    public ActivityHomeAiBinding(ConstraintLayout root, LinearLayout btCt, LinearLayout btFreeTalk, LinearLayout btMt,
                                 LinearLayout btSi, LinearLayout btVt, ImageView ivBack, ImageView ivSettings,
                                 ShapeableImageView ivUserAvatar, LinearLayout llAiChat, LinearLayout llAiDeepseek,
                                 LinearLayout llAiDraw, LinearLayout llDevice, LinearLayout llRecordSummary,
                                 LinearLayout llVoiceAssistantTip, TextView tvDeviceName) {
        this.root = root;
        this.btCt = btCt;
        this.btFreeTalk = btFreeTalk;
        this.btMt = btMt;
        this.btSi = btSi;
        this.btVt = btVt;
        this.ivBack = ivBack;
        this.ivSettings = ivSettings;
        this.ivUserAvatar = ivUserAvatar;
        this.llAiChat = llAiChat;
        this.llAiDeepseek = llAiDeepseek;
        this.llAiDraw = llAiDraw;
        this.llDevice = llDevice;
        this.llRecordSummary = llRecordSummary;
        this.llVoiceAssistantTip = llVoiceAssistantTip;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * The declared return type is View, so a caller that needs ConstraintLayout methods reads the
     * root field instead of casting.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
