/*
 * Handles clicks on the home screen's entry points, with the target fixed by kind at construction.
 * Kind 0 opens the first video from the view model's video LiveData in an external viewer. Kinds 1
 * and 2 and every other value start the video list, product info and FAQ list activities through
 * NavigationUtils, using the fragment's context.
 */
package app.devices;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnovel.audio.data.response.VideoData;
import com.belnovel.audio.ui.device.FaqListActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.belnovel.audio.ui.device.VideoListActivity;

import java.util.List;

import app.navigation.NavigationUtils;

public final class HomeClickHandler implements View.OnClickListener {
    // Selects the click target (0 video, 1 video list, 2 product info, other FAQ).
    public final int kind;
    public final HomeFragment owner;

    public HomeClickHandler(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                // Reads the current LiveData value, so a tap before any video list has arrived, or
                // while the list is empty, does nothing.
                List list = (List) fragment.viewModel.videoLiveData.getValue();
                if (list != null && !list.isEmpty()) {
                    VideoData videoData = (VideoData) list.get(0);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Only the first video is opened; its file path is parsed as a URI and the
                    // MIME type is always video/mp4, whatever the file is.
                    intent.setDataAndType(Uri.parse(videoData.getFilePath()), "video/mp4");
                    fragment.startActivity(intent);
                    break;
                }
                break;
            }
            case 1: {
                int type = HomeFragment.defaultType;
                // Kinds 1, 2 and the default differ only in the activity class they start.
                NavigationUtils.startActivity(fragment.requireContext(), VideoListActivity.class);
                break;
            }
            case 2: {
                int type = HomeFragment.defaultType;
                NavigationUtils.startActivity(fragment.requireContext(), ProductInfoListActivity.class);
                break;
            }
            default: {
                int type = HomeFragment.defaultType;
                NavigationUtils.startActivity(fragment.requireContext(), FaqListActivity.class);
                break;
            }
        }
    }
}
