package com.belnovel.audio.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import audio.AudioController;
import playback.BasePlayer;
import playback.Player;
import player.PlayerManager;

/**
 * The white noise sleep timer: when its delay has passed, pauses the white noise if it is still
 * playing. The pause runs on the main thread, where the player lives.
 */
public class WhiteNoiseViewModel$StopMusicWorker extends Worker {

    public WhiteNoiseViewModel$StopMusicWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PlayerManager manager = AudioController.getInstance().playerManager;
            Player player = manager.getCurrentPlayer();
            if (player != null && ((BasePlayer) player).isPlaying()) {
                ((BasePlayer) player).pause();
            }
        });
        return Result.success();
    }
}
