package app.picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Receives what the picture selector picked (a list of {@link LocalMedia}). Leaving the selector
 * without a pick does nothing unless the implementation says otherwise.
 */
public interface MediaCallback extends OnResultCallbackListener<LocalMedia> {

    void onMediaSelected(ArrayList list);

    @Override
    default void onResult(ArrayList<LocalMedia> result) {
        onMediaSelected(result);
    }

    @Override
    default void onCancel() {
    }
}
