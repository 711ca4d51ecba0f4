/*
 * Lets the user pick the function for one earbud key gesture. initData reads the ear side, click
 * type and current function from intent extras, maps each int to its enum and titles the screen
 * with the side and gesture. It then inflates one row per entry in the device's function list,
 * marks the row that matches the current function and appends rows in list order to the scroll
 * view's linear layout. Each row's click goes to a DispatchClickListener holding that row's
 * function.
 */
package com.belnovel.audio.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.DispatchClickListener;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.ui.binding.TitleListBinding;
import app.user.UiViewModel;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import lifecycle.ViewModelResolver;

import java.util.HashMap;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import earbud.EarSide;
import earbud.ClickType;
import earbud.KeyFunction;

public class KeyFunctionActivity extends BaseActivity<TitleListBinding> {
    public UiViewModel viewModel;
    /**
     * Set in initData from intent extras; each falls back to a default constant when no value
     * matches, so none of them is null after initData.
     */
    public EarSide deviceSide;
    public ClickType uiAction;
    public KeyFunction uiFunction;

    public KeyFunctionActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_key_function, null, false);
        // Views are bound by hand; the id of the first missing view is reported.
        int missingId = R.id.ll_key_function_list;
        LinearLayout linearLayout = (LinearLayout) f_2.q(view, R.id.ll_key_function_list);
        if (linearLayout != null) {
            missingId = R.id.sv_key_function_list;
            if ((ScrollView) f_2.q(view, R.id.sv_key_function_list) != null) {
                missingId = R.id.title_bar;
                TitleBarLayout titleBar = (TitleBarLayout) f_2.q(view, R.id.title_bar);
                if (titleBar != null) {
                    return new TitleListBinding((ConstraintLayout) view, linearLayout, titleBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        this.viewModel = (UiViewModel) (new ViewModelResolver(this)).get(UiViewModel.class);
        Intent intent = this.getIntent();
        // Matching is on each constant's value field, not its ordinal; a missing extra reads as 0,
        // which selects only a side whose value is 0, otherwise ALL stays.
        int deviceSide = intent.getIntExtra("key_index_value", 0);
        EarSide[] sides = EarSide.values();
        EarSide ds = EarSide.ALL;

        for (int i = 0; i < sides.length; ++i) {
            EarSide side = sides[i];
            if (side.value == deviceSide) {
                ds = side;
                break;
            }
        }
        this.deviceSide = ds;
        int action = intent.getIntExtra("key_action_value", 0);
        ClickType[] actions = ClickType.values();
        // NONE is kept when no ClickType has the given value.
        ClickType act = ClickType.NONE;

        for (int i = 0; i < actions.length; ++i) {
            ClickType act2 = actions[i];
            if (act2.value == action) {
                act = act2;
                break;
            }
        }

        this.uiAction = act;
        int function = intent.getIntExtra("key_function_value", 0);
        KeyFunction[] functions = KeyFunction.values();
        // NONE is kept when no KeyFunction has the given value.
        KeyFunction func = KeyFunction.NONE;

        for (int i = 0; i < functions.length; ++i) {
            KeyFunction function2 = functions[i];
            if (function2.value == function) {
                func = function2;
                break;
            }
        }

        this.uiFunction = func;
        String message = "deviceSide = " + this.deviceSide + " uiAction = " + this.uiAction
                + " uiFunction = " + this.uiFunction;
        e_2.W(this.TAG, message);
        HashMap keyFunctionMap = DeviceRepository.keyFunctionMap;
        // The rows come from the feedback source's list as it stands when initData runs; it is a
        // raw List and each entry is cast to KeyFunction.
        List functionList = DeviceManager.instance.getFeedbackSource().getUiFunctionList();
        StringBuilder title = new StringBuilder();
        // Any side other than LEFT, including the ALL fallback, is titled as the right ear.
        if (this.deviceSide == EarSide.LEFT) {
            title.append(this.getString(R.string.left_ear));
        } else {
            title.append(this.getString(R.string.right_ear));
        }

        // This switch uses the ordinal, unlike the value lookup above. Ordinal 0 and anything
        // above 4 add no action text, so reordering ClickType changes the titles.
        switch (this.uiAction.ordinal()) {
            // Example: a left-side gesture with ordinal 2 gives the left_ear string followed
            // directly by double_click, with no separator.
            case 1:
                title.append(this.getString(R.string.click));
                break;
            case 2:
                title.append(this.getString(R.string.double_click));
                break;
            case 3:
                title.append(this.getString(R.string.triple_click));
                break;
            case 4:
                title.append(this.getString(R.string.long_press));
                break;
            default:
                break;
        }

        ((TitleListBinding) this.binding).titleBar.setTitle(title.toString());

        // One row per list entry; an empty list leaves the layout with no rows.
        for (int i = 0; i < functionList.size(); ++i) {
            KeyFunction itemFunction = (KeyFunction) functionList.get(i);
            // Each row is inflated with no parent and checked in the same way as the screen.
            View itemView = this.getLayoutInflater().inflate(R.layout.item_key_function, null, false);
            int missingId = R.id.iv_check;
            ImageView ivCheck = (ImageView) f_2.q(itemView, R.id.iv_check);
            TextView tvKeyFunction = null;
            View viewLine = null;
            if (ivCheck != null) {
                missingId = R.id.tv_key_function;
                tvKeyFunction = (TextView) f_2.q(itemView, R.id.tv_key_function);
                if (tvKeyFunction != null) {
                    missingId = R.id.view_line;
                    viewLine = f_2.q(itemView, R.id.view_line);
                }
            }
            // viewLine is non-null only when all three lookups succeeded, so this one check covers
            // the chain, and missingId names the first view not found.
            if (viewLine == null) {
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The row root is cast to LinearLayout, so item_key_function's top element must be
            // one.
            View itemRoot = (LinearLayout) itemView;

            int textRes;
            // Text is chosen by ordinal, and a null entry shows "none". An ordinal above 11
            // throws, so a new KeyFunction constant needs a case here.
            if (itemFunction != null) {
                switch (itemFunction.ordinal()) {
                    case 0:
                        textRes = R.string.none;
                        break;
                    case 1:
                        textRes = R.string.play_or_pause;
                        break;
                    case 2:
                        textRes = R.string.previous_song;
                        break;
                    case 3:
                        textRes = R.string.next_song;
                        break;
                    case 4:
                        textRes = R.string.increase_volume;
                        break;
                    case 5:
                        textRes = R.string.decrease_volume;
                        break;
                    case 6:
                        textRes = R.string.voice_assistant;
                        break;
                    case 7:
                        textRes = R.string.answer;
                        break;
                    case 8:
                        textRes = R.string.hang_up;
                        break;
                    case 9:
                        textRes = R.string.callback;
                        break;
                    case 10:
                        textRes = R.string.work_mode_switch;
                        break;
                    case 11:
                        textRes = R.string.anc_switch;
                        break;
                    default:
                        throw new IncompatibleClassChangeError();
                }
            } else {
                textRes = R.string.none;
            }

            tvKeyFunction.setText(textRes);
            // The listener carries the row's function, which may be null.
            itemRoot.setOnClickListener(new DispatchClickListener(this, 9, itemFunction));
            // Identity comparison is equality for enum constants; a null row never matches,
            // because uiFunction always holds a constant after the fallback.
            if (itemFunction == this.uiFunction) {
                ivCheck.setSelected(true);
            }

            // The last row's divider keeps its space (INVISIBLE, not GONE); with 4 rows only index
            // 3 loses its line.
            if (i == functionList.size() - 1) {
                viewLine.setVisibility(View.INVISIBLE);
            }

            ((TitleListBinding) this.binding).linearLayout.addView(itemRoot);
        }

    }

    @Override
    public final void bindListeners() {
    }

    /**
     * Rows are built in initData, not here; Context.getColor(int) requires API level 23 or higher.
     */
    @Override
    public final void initView() {
        this.getWindow().setStatusBarColor(this.getColor(R.color.bg_color2));
    }

}
