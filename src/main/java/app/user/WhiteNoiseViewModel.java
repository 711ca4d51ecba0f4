/*
 * Plays the white noise track held in musicLiveData through the shared music player and lets the
 * play/pause button follow playback. play first stores a looping repeat setting and registers a
 * WhiteNoiseHolder under a fixed key to receive playback stage changes. It then adds the track to
 * the player's song map if it is new, and plays it through the controller with a rebuilt
 * interceptor chain. onCleared removes that holder so the next model can register its own.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnovel.audio.data.response.MusicData;
import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.callback2.MultiTypeDispatcher;
import app.intercept.InterceptorChain;
import app.music.MusicPlayer;
import app.playback.PlaybackController;
import app.playback.PlaylistAdapter;
import app.prefs.PlayerPrefs;
import app.provider.PlayerProvider;
import app.text.TextChecker;
import playback.PlaybackSession;
import app.util.CollectionUtils;

public final class WhiteNoiseViewModel extends ViewModel {
    public final MutableLiveData musicLiveData = new MutableLiveData();
    public final MutableLiveData playStateLiveData = new MutableLiveData();
    public final MutableLiveData playlistLiveData = new MutableLiveData();

    public final void play() {
        MusicPlayer dispatcher = PlayerProvider.getPlayer();
        try {
            JSONObject json = new JSONObject();
            // The settings are serialized to JSON and written through the prefs delegate. Any
            // failure in this block is printed, and play continues with the old setting.
            json.put("repeatMode", 200);
            json.put("isLoop", true);
            PlayerPrefs prefs = PlayerPrefs.instance;
            String config = json.toString();
            PlayerPrefs.configDelegate.setValue(prefs, PlayerPrefs.properties[1], config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlaybackController controller = dispatcher.controller;
        PlaylistAdapter adapter = controller.adapter;
        PlaybackSession b = (PlaybackSession) controller.getSession();
        SongInfo currentInfo = b != null ? b.currentSong : null;
        if (currentInfo != null) {
            adapter.r(currentInfo.getSongId());
        }
        WhiteNoiseHolder holder = new WhiteNoiseHolder(this);
        HashMap receivers = dispatcher.receivers;
        // The key is fixed, so the first holder registered stays until its model is cleared, and
        // later calls do not replace it.
        if (!receivers.containsKey("WhiteNoiseViewModel")) {
            receivers.put("WhiteNoiseViewModel", holder);
        }
        MusicData music = (MusicData) musicLiveData.getValue();
        // Nothing plays when no music was set or its file path is empty, but the repeat setting
        // and the holder are already in place by then.
        if (music == null) return;
        com.bumptech.glide.e_2.W("WhiteNoiseViewModel", "play " + music);
        String url = music.getFilePath();
        if (TextChecker.isEmpty(url)) return;
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(music.getId());
        songInfo.setSongUrl(music.getFilePath());
        MultiTypeDispatcher historyList = dispatcher.playlist;
        String songId = songInfo.getSongId();
        // A song is added only once per id, and the change is announced only on that first add.
        if (!((LinkedHashMap) historyList.songMap).containsKey(songId)) {
            ((LinkedHashMap) historyList.songMap).put(songInfo.getSongId(), songInfo);
            historyList.notifyChanged();
        }
        String id = music.getId();
        if (id != null) {
            LinkedHashMap songs = (LinkedHashMap) historyList.songMap;
            if (songs.containsKey(id)) {
                // getSong may still return null, in which case nothing plays.
                SongInfo song = historyList.getSong(id);
                if (song != null) {
                    ArrayList playerInterceptors = dispatcher.interceptors;
                    ArrayList interceptors = new ArrayList();
                    // The chain for this play is rebuilt from the player's pending interceptors
                    // followed by the controller's defaults, in that order. The player's list is
                    // emptied after play, so its interceptors apply to one play only.
                    CollectionUtils.copyInto(playerInterceptors, interceptors);
                    CollectionUtils.copyInto(controller.defaultInterceptors, interceptors);
                    InterceptorChain invoked = controller.interceptorChain;
                    ArrayList target = invoked.interceptors;
                    target.clear();
                    target.addAll(interceptors);
                    controller.play(song);
                    playerInterceptors.clear();
                }
            }
        }

    }

    /** Unregisters this model's holder, so the next model's play registers its own. */
    @Override
    public void onCleared() {
        PlayerProvider.getPlayer().receivers.remove("WhiteNoiseViewModel");
    }
}
