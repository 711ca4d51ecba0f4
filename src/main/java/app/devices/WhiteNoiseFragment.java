/*
 * Drives the white-noise playback screen. It binds the layout, wires the three controls to
 * MineItemClickListener, greets the user by time of day and nickname, and follows the view model's
 * music, play state and playlist through observers. initData must run before onResume, because
 * onResume reads viewModel to restore the saved track from preferences and request the white-noise
 * list. Both dialogs are single instances kept for the fragment's lifetime.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.UserInfo;

import api2.ApiClient;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.MultiActionHandler;
import app.ui.binding.WhiteNoiseFragmentBinding;
import app.callback.EventRouter;
import app.callback.TaskDispatcher;
import app.device.MultiCallback;
import app.dialog.TimePickerDialog;
import app.dialog.WhiteNoiseDialog;
import enums.EnumOrdinals;
import json.JsonUtils;
import app.manager.UserManagerHolder;
import app.user.WhiteNoiseViewModel;
import util.AnalyticsManager;
import viewmodel.ViewModelGetter;
import androidx.viewbinding.ViewBinding;

import java.util.TimeZone;

public class WhiteNoiseFragment extends BaseBindingFragment<WhiteNoiseFragmentBinding> {
    /**
     * This is null until initData runs; MineItemClickListener and onResume both dereference it.
     */
    public WhiteNoiseViewModel viewModel;

    /**
     * One instance of each is reused across taps, which is what lets MineItemClickListener test
     * isAdded before showing it.
     */
    public final WhiteNoiseDialog timerDialog = new WhiteNoiseDialog();
    public final TimePickerDialog musicDialog = new TimePickerDialog();

    public static final int INITIAL_INDEX = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_white_noise, container, false);
        // Look up each required child view; a missing one fails with its resource name
        int missingId = R.id.iv_play_or_pause;
        ImageView ivPlayOrPause = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_play_or_pause);
        if (ivPlayOrPause != null) {
            missingId = R.id.iv_select_music;
            ImageView ivSelectMusic = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_select_music);
            if (ivSelectMusic != null) {
                missingId = R.id.iv_timing;
                ImageView ivTiming = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_timing);
                if (ivTiming != null) {
                    missingId = R.id.iv_white_noise_bg;
                    ImageView ivWhiteNoiseBg = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_white_noise_bg);
                    if (ivWhiteNoiseBg != null) {
                        missingId = R.id.tv_select_music;
                        if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_select_music) != null) {
                            missingId = R.id.tv_time_welcome;
                            TextView tvTimeWelcome = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_time_welcome);
                            if (tvTimeWelcome != null) {
                                missingId = R.id.tv_timing;
                                if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_timing) != null) {
                                    missingId = R.id.tv_welcome;
                                    TextView tvWelcome = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_welcome);
                                    if (tvWelcome != null) {
                                        missingId = R.id.tv_wnoise_name;
                                        TextView tvWnoiseName = (TextView) com.bumptech.glide.f_2.q(view,
                                                R.id.tv_wnoise_name);
                                        if (tvWnoiseName != null) {
                                            return new WhiteNoiseFragmentBinding((ConstraintLayout) view, ivPlayOrPause,
                                                    ivSelectMusic, ivTiming, ivWhiteNoiseBg, tvTimeWelcome, tvWelcome,
                                                    tvWnoiseName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After the first null result, missingId names that view, so a missing tv_welcome, for
        // example, puts its qualified name in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The view model is obtained through the hosting activity and stored in the field that
        // onResume and the click listener read.
        viewModel = (WhiteNoiseViewModel) new ViewModelGetter(requireActivity()).get(WhiteNoiseViewModel.class);
        // Each observer is tied to this fragment's lifecycle, so updates stop once it is
        // destroyed. Music values go to MusicDataObserver, which sets the name and background.
        viewModel.musicLiveData.observe(this, new MusicDataObserver(this));
        viewModel.playStateLiveData.observe(this, new TaskDispatcher(29, this));
        viewModel.playlistLiveData.observe(this, new EventRouter(29, this));
    }

    @Override
    public final void bindListeners() {
        // Index 0 on the select-music view opens timerDialog and 1 toggles playback. Index 2 on
        // the timing view falls to the listener's default case, which opens musicDialog.
        mBinding.ivSelectMusic.setOnClickListener(new MineItemClickListener(this, 0));
        mBinding.ivPlayOrPause.setOnClickListener(new MineItemClickListener(this, 1));
        mBinding.ivTiming.setOnClickListener(new MineItemClickListener(this, 2));
    }

    @Override
    public final void initView() {

        // This follows the same greeting rule as MineFragment: ordinal 0 shows morning, 1 and 2
        // show afternoon through the fall-through, and any other ordinal leaves tvTimeWelcome
        // unchanged.
        int mTimeType = EnumOrdinals.ordinal(AnalyticsManager.getDayPeriod(System.currentTimeMillis(), TimeZone.getDefault()));

        switch (mTimeType) {

            case 0:
                mBinding.tvTimeWelcome.setText(R.string.good_morning);
                break;
            case 1:

            case 2:
                mBinding.tvTimeWelcome.setText(R.string.good_afternoon);
                break;

        }

        // j() is read before a_5 is checked. The nickname is used only when a_5 is true and the
        // result is non-null; otherwise the welcome string is formatted with an empty name.
        UserInfo IUser = UserManagerHolder.manager.j();

        if (UserManagerHolder.manager.a_5 && IUser != null)
            mBinding.tvWelcome.setText(getString(R.string.welcome, IUser.getNickName()));

        else
            mBinding.tvWelcome.setText(getString(R.string.welcome, ""));

    }

    @Override
    public final void onResume() {
        super.onResume();
        WhiteNoiseViewModel whiteNoiseViewModel = this.viewModel;
        // The empty default means no saved track. When the key holds JSON, it is parsed into
        // MusicData and posted, and MusicDataObserver shows it once the post reaches the main
        // thread.
        String json = MultiActionHandler.getInstance().getPrefString("current_white_noise", "");
        if (!AnalyticsManager.isEmpty(json)) {
            whiteNoiseViewModel.musicLiveData.postValue((MusicData) JsonUtils.parser.fromJson(MusicData.class, json));
        }
        // The white-noise list is requested on every resume, not only the first, and MultiCallback
        // handles the response together with the view model.
        ApiClient.getApiService().getWhiteNoiseList().enqueue(new MultiCallback(7, whiteNoiseViewModel));
    }
}
