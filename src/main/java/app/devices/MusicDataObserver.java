/*
 * Shows a MusicData value on the white-noise screen: its name goes into tvWnoiseName, and Glide
 * loads its image into the background view with the transition from TransitionOptionsFactory.
 * WhiteNoiseFragment registers it on musicLiveData, and MineItemClickListener sets it as the music
 * dialog's callback.
 */
package app.devices;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.d0_2;

import com.belnovel.audio.data.response.MusicData;

import transition.TransitionOptionsFactory;

public final class MusicDataObserver implements d0_2 {
    public final WhiteNoiseFragment fragment;

    public MusicDataObserver(WhiteNoiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void l(Object value) {
        MusicData musicData = (MusicData) value;
        this.fragment.mBinding.tvWnoiseName.setText(musicData.getName());
        FragmentActivity activity = this.fragment.requireActivity();
        com.bumptech.glide.Glide.with(activity).load(musicData.getImage()).transition(TransitionOptionsFactory.create()).into(this.fragment.mBinding.ivWhiteNoiseBg);
    }
}
