/*
 * Replaces the video activity's adapter items with each value the observed LiveData emits. The
 * emitted value must be a List, or the cast throws ClassCastException.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.ui.device.VideoListActivity;

import java.util.List;

public final class VideoListObserver implements Observer {


    public final VideoListActivity activity;

    public VideoListObserver(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        VideoListActivity videoListActivity = this.activity;
        videoListActivity.adapter.setItems(list);
    }


}
