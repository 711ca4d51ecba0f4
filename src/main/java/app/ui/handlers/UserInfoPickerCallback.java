/*
 * Acts as the picture library's CompressFileEngine for the user info screen: onStartCompress
 * passes the activity, the context, the received list and the result listener to
 * UserInfoActivity.pickImages.
 */
package app.ui.handlers;

import android.content.Context;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.selviro.ai.ui.UserInfoActivity;

import java.util.ArrayList;

public final class UserInfoPickerCallback implements CompressFileEngine {

  public final UserInfoActivity activity;
  public final int action;

  public UserInfoPickerCallback(UserInfoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onStartCompress(Context context, ArrayList errorList, OnKeyValueResultCallbackListener manager) {
    int action = this.action;
    UserInfoActivity activity = this.activity;
    // Action 0 and every other value take the same call.
    switch (action) {

      case 0:
        UserInfoActivity.pickImages(activity, context, errorList, manager);
        return;

      default:
        UserInfoActivity.pickImages(activity, context, errorList, manager);
    }
  }

}
