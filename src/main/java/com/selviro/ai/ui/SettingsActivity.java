/*
 * Fills the settings screen from the shared AppState and wires its rows and switches to listeners.
 * createBinding inflates and checks the layout and builds a SettingsBinding, and initView and
 * initListener reach their views through binding, so that binding must exist before either of them
 * runs. initView only reads AppStateHolder.state and never writes to it, so each label and switch
 * shows the stored value as it was when the screen was set up. initData builds three fixed lists
 * of three labels each, for speed, audio output and language.
 */
package com.selviro.ai.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import app.feedback.SettingsCheckListener;

import app.language.RecordPaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.binding.SettingsBinding;

import app.core.AppState;
import app.core.AppStateHolder;

import app.ui.handlers.SettingsClickListener;

import app.dialog2.OptionPickerDialogFragment;

import com.blankj.utilcode.util.BarUtils;

import app.logging.Logger;


/**
 * The generic argument is the binding type that createBinding returns, so every binding field read
 * in this class is typed as a SettingsBinding view.
 */
public class SettingsActivity extends BaseActivity<SettingsBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Final and built when the activity object is constructed, so one picker instance serves this
     * activity for its whole life.
     */
    public final OptionPickerDialogFragment settingsHelper = new OptionPickerDialogFragment();

    /**
     * Set by initData to slow, normal and fast in that order; it is null before initData runs and
     * cannot be changed afterwards because it holds an unmodifiable list.
     */
    public List speedOptions;

    /**
     * Set by initData to follow-system, speaker and earphone, which is the same order initView
     * uses for state.pageSize values 0, 1 and 2.
     */
    public List audioOutputOptions;

    /**
     * Set by initData to follow-system-language, the China server type and the other server type,
     * matching initView's order for retryCount: 0, then RecordPaths.ONE, then RecordPaths.TWO.
     */
    public List languageOptions;


    /**
     * Each label is resolved with getString, so the lists hold the strings of the locale in effect
     * when initData runs. Each list is built the same way and then wrapped as unmodifiable, so any
     * later add, set or remove on these fields throws UnsupportedOperationException.
     */
    @Override
    public final void initData() {
        // Index order here is 0 slow, 1 normal, 2 fast. It does not match the stored speed codes
        // that initView recognises (20, 40, 60), so a list index and a stored code cannot be used
        // in place of each other.
        String[] speedOptionSource = new String[]{getString(R.string.slow), getString(R.string.normal), getString(R.string.fast)};
        // Capacity 3 matches the three source strings, so the backing array never has to grow.
        List<String> speedList = new ArrayList<>(3);
        for (String option : speedOptionSource) {
            // requireNonNull makes a null label fail at once with NullPointerException instead of
            // putting null into the list.
            speedList.add(Objects.requireNonNull(option));
        }
        // The ArrayList lives only in this method, so after wrapping, the unmodifiable view is the
        // only way to reach its contents.
        speedOptions = Collections.unmodifiableList(speedList);
        // Same pattern for audio output. Position 0 is follow system, 1 speaker, 2 earphone.
        String[] audioOutputSource = new String[]{getString(R.string.follow_system), getString(R.string.speaker), getString(R.string.earphone)};
        List<String> audioOutputList = new ArrayList<>(3);
        for (String option : audioOutputSource) {
            audioOutputList.add(Objects.requireNonNull(option));
        }
        audioOutputOptions = Collections.unmodifiableList(audioOutputList);
        // Same pattern for language. The two server-type labels sit at positions 1 and 2, after
        // follow system language.
        String[] languageOptionSource = new String[]{getString(R.string.follow_system_language), getString(R.string.server_type_china), getString(R.string.server_type_other)};
        List<String> languageList = new ArrayList<>(3);
        for (String option : languageOptionSource) {
            languageList.add(Objects.requireNonNull(option));
        }
        languageOptions = Collections.unmodifiableList(languageList);
    }

    /**
     * Every row gets its own SettingsClickListener that holds this activity and a distinct code
     * from 0 to 7. The code is the only thing that tells these listeners apart, so changing a
     * number changes which row triggers which branch.
     */
    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new SettingsClickListener(this, 0));
        binding.llVoiceSpeed.setOnClickListener(new SettingsClickListener(this, 1));
        binding.llBroadcastPreference.setOnClickListener(new SettingsClickListener(this, 2));
        // The switches get SettingsCheckListener with codes 1 and 2 and no activity reference. If
        // this method runs before initView, the setChecked calls there will invoke these listeners
        // whenever a stored flag differs from the switch's current state.
        binding.swVoiceWakeUp.setOnCheckedChangeListener(new SettingsCheckListener(1));
        binding.swAutomaticBroadcast.setOnCheckedChangeListener(new SettingsCheckListener(2));
        // Privacy policy, user agreement, version and server type rows get listeners here even
        // though initView sets them GONE. A GONE row cannot be tapped, so these listeners only
        // matter if the row's visibility is changed later.
        binding.llPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 3));
        binding.llUserAgreement.setOnClickListener(new SettingsClickListener(this, 4));
        binding.llContactUs.setOnClickListener(new SettingsClickListener(this, 5));
        binding.llVersion.setOnClickListener(new SettingsClickListener(this, 6));
        binding.llServerType.setOnClickListener(new SettingsClickListener(this, 7));
    }

    /**
     * Makes the status bar transparent with light-mode styling, copies stored settings into the
     * labels and switches, decides which rows are visible, and shows the installed version name.
     */
    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);

        // One read of the shared state object; every label and switch below is derived from this
        // same object.
        AppState state = AppStateHolder.state;
        // pageIndex holds the speed code. 20 shows slow, 40 normal and 60 fast. Any other value,
        // such as 0 or 50, falls through to normal, so this label is never left with the layout's
        // default text.
        int categoryId = state.pageIndex;
        if (categoryId == 40) {
            binding.tvTtsSpeed.setText(getString(R.string.normal));
        } else if (categoryId == 20) {
            binding.tvTtsSpeed.setText(getString(R.string.slow));
        } else if (categoryId == 60) {
            binding.tvTtsSpeed.setText(getString(R.string.fast));
        } else {
            binding.tvTtsSpeed.setText(getString(R.string.normal));
        }
        // pageSize chooses the output label: 0 follow system, 1 speaker, 2 earphone. A value
        // outside that range, such as 3, matches no branch and leaves whatever text the layout
        // already had.
        int position = state.pageSize;
        if (position == 0) {
            binding.tvBroadcastPreference.setText(R.string.follow_system);
        } else if (position == 1) {
            binding.tvBroadcastPreference.setText(R.string.speaker);
        } else if (position == 2) {
            binding.tvBroadcastPreference.setText(R.string.earphone);
        }
        // retryCount chooses the language label the same way. Any value other than 0,
        // RecordPaths.ONE or RecordPaths.TWO leaves the layout's existing text in place.
        if (state.retryCount == 0) {
            binding.tvServerType.setText(R.string.follow_system_language);
        } else if (state.retryCount == RecordPaths.ONE) {
            binding.tvServerType.setText(R.string.server_type_china);
        } else if (state.retryCount == RecordPaths.TWO) {
            binding.tvServerType.setText(R.string.server_type_other);
        }

        // Automatic broadcast mirrors state.loggedIn and voice wake-up mirrors state.darkMode;
        // nothing else feeds these two switches here.
        binding.swAutomaticBroadcast.setChecked(state.loggedIn);
        binding.swVoiceWakeUp.setChecked(state.darkMode);

        // state.defaultName is passed as the format argument of the voice_wake_up_tip string, so
        // the tip text changes with that stored name.
        binding.tvWakeUpTip.setText(getString(R.string.voice_wake_up_tip, state.defaultName));
        // Only the contact row may be shown; the other rows stay hidden
        binding.llPrivacyPolicy.setVisibility(View.GONE);
        binding.llUserAgreement.setVisibility(View.GONE);
        binding.llBroadcastPreference.setVisibility(View.GONE);
        // The contact row is the only one whose visibility depends on state: autoPlay true shows
        // it, false hides it.
        binding.llContactUs.setVisibility(state.autoPlay ? View.VISIBLE : View.GONE);
        binding.llVersion.setVisibility(View.GONE);
        binding.llServerType.setVisibility(View.GONE);
        // Starts empty so that a failed lookup still produces a label; in that case the text
        // becomes just V.
        String versionName = "";
        try {
            // Looks up this app's own package with flags 0, which is enough for basic fields such
            // as versionName.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged under the AppUtil tag, and setup of the screen
            // continues.
            Logger.log("AppUtil", "Package name not found " + e.getMessage());
        }
        // Prefixes the version with V, so a versionName of x.y is shown as Vx.y.
        binding.tvVersionName.setText("V" + versionName);
    }

    /**
     * Inflates the settings layout and checks its child views one at a time in a fixed order, then
     * builds a SettingsBinding from the views it needs. cl_title_bar, ll_ai_model_info,
     * ll_automatic_broadcast, ll_voice_wake_up, sv_content, tv_ai_model_code, tv_ai_model_name,
     * tv_contact_us_tip and tv_title are only checked for presence and are not kept. Before each
     * lookup, id is set to the ID about to be checked, so when a lookup returns null the nesting
     * is left with id naming the first missing view.
     */
    @Override
    public final SettingsBinding createBinding() {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root.
        // That root is later cast to ConstraintLayout, so the layout's root must be a
        // ConstraintLayout or a ClassCastException follows.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_settings, null, false);
        // id starts at the first view checked, so a missing title bar is reported as cl_title_bar.
        int id = R.id.cl_title_bar;
        if (com.bumptech.glide.f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            // Each view that is kept is cast to the class the binding expects. A view of some
            // other class fails with ClassCastException rather than the missing-view message.
            ImageView ivBack = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ll_ai_model_info;
                if (com.bumptech.glide.f_2.q(view, R.id.ll_ai_model_info) != null) {
                    id = R.id.ll_automatic_broadcast;
                    if (com.bumptech.glide.f_2.q(view, R.id.ll_automatic_broadcast) != null) {
                        id = R.id.ll_broadcast_preference;
                        ShapeLinearLayout llBroadcastPreference = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                R.id.ll_broadcast_preference);
                        if (llBroadcastPreference != null) {
                            id = R.id.ll_contact_us;
                            ShapeLinearLayout llContactUs = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                    R.id.ll_contact_us);
                            if (llContactUs != null) {
                                id = R.id.ll_privacy_policy;
                                ShapeLinearLayout llPrivacyPolicy = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                        R.id.ll_privacy_policy);
                                if (llPrivacyPolicy != null) {
                                    id = R.id.ll_server_type;
                                    ShapeLinearLayout llServerType = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                            R.id.ll_server_type);
                                    if (llServerType != null) {
                                        id = R.id.ll_user_agreement;
                                        ShapeLinearLayout llUserAgreement = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                                R.id.ll_user_agreement);
                                        if (llUserAgreement != null) {
                                            id = R.id.ll_version;
                                            ShapeLinearLayout llVersion = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                                    R.id.ll_version);
                                            if (llVersion != null) {
                                                id = R.id.ll_voice_speed;
                                                ShapeLinearLayout llVoiceSpeed = (ShapeLinearLayout) com.bumptech.glide.f_2.q(view,
                                                        R.id.ll_voice_speed);
                                                if (llVoiceSpeed != null) {
                                                    id = R.id.ll_voice_wake_up;
                                                    if (com.bumptech.glide.f_2.q(view, R.id.ll_voice_wake_up) != null) {
                                                        id = R.id.sv_content;
                                                        if (com.bumptech.glide.f_2.q(view, R.id.sv_content) != null) {
                                                            id = R.id.sw_automatic_broadcast;
                                                            Switch swAutomaticBroadcast = (Switch) com.bumptech.glide.f_2.q(view,
                                                                    R.id.sw_automatic_broadcast);
                                                            if (swAutomaticBroadcast != null) {
                                                                id = R.id.sw_voice_wake_up;
                                                                Switch swVoiceWakeUp = (Switch) com.bumptech.glide.f_2.q(view,
                                                                        R.id.sw_voice_wake_up);
                                                                if (swVoiceWakeUp != null) {
                                                                    id = R.id.tv_ai_model_code;
                                                                    if (com.bumptech.glide.f_2.q(view, R.id.tv_ai_model_code) != null) {
                                                                        id = R.id.tv_ai_model_name;
                                                                        if (com.bumptech.glide.f_2.q(view, R.id.tv_ai_model_name) != null) {
                                                                            id = R.id.tv_broadcast_preference;
                                                                            TextView tvBroadcastPreference = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                    R.id.tv_broadcast_preference);
                                                                            if (tvBroadcastPreference != null) {
                                                                                id = R.id.tv_contact_us_tip;
                                                                                if (com.bumptech.glide.f_2.q(view, R.id.tv_contact_us_tip) != null) {
                                                                                    id = R.id.tv_server_type;
                                                                                    TextView tvServerType = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                            R.id.tv_server_type);
                                                                                    if (tvServerType != null) {
                                                                                        id = R.id.tv_title;
                                                                                        if (com.bumptech.glide.f_2.q(view, R.id.tv_title) != null) {
                                                                                            id = R.id.tv_tts_speed;
                                                                                            TextView tvTtsSpeed = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                                    R.id.tv_tts_speed);
                                                                                            if (tvTtsSpeed != null) {
                                                                                                id = R.id.tv_version_name;
                                                                                                TextView tvVersionName = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                                        R.id.tv_version_name);
                                                                                                if (tvVersionName != null) {
                                                                                                    id = R.id.tv_wake_up_tip;
                                                                                                    TextView tvWakeUpTip = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                                            R.id.tv_wake_up_tip);
                                                                                                    if (tvWakeUpTip != null) {
                                                                                                        // Reached only when every check has passed. The root
                                                                                                        // is followed by 15 views, several of them of the
                                                                                                        // same type, so passing them in the wrong order
                                                                                                        // would still compile but would wire the wrong
                                                                                                        // views. The order must follow SettingsBinding's
                                                                                                        // constructor.
                                                                                                        return new SettingsBinding((ConstraintLayout) view, ivBack,
                                                                                                                llBroadcastPreference, llContactUs, llPrivacyPolicy,
                                                                                                                llServerType, llUserAgreement, llVersion, llVoiceSpeed,
                                                                                                                swAutomaticBroadcast, swVoiceWakeUp, tvBroadcastPreference,
                                                                                                                tvServerType, tvTtsSpeed, tvVersionName, tvWakeUpTip);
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
        // Reaching this line means some lookup returned null. getResourceName turns the stored id
        // into its full package:type/name form, for example ending in id/tv_wake_up_tip when that
        // view is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
