/*
 * Handles UserInfoActivity results. A picked image has its path sent to uploadAvatar. A cancelled
 * pick shows a failure tip, but only for kind 0. A typed nickname is validated and then sent to
 * the server, with the outcome routed through TaskDispatcher kind 16.
 */
package app.ui.handlers;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import app.dialog2.EditCallback;
import app.log.Logger;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import app.ui.binding.TaskDispatcher;
import app.util.StringUtils;
import com.belnovel.audio.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.ui.UserInfoActivity;

import java.util.ArrayList;

public final class UserInfoListener implements OnResultCallbackListener<LocalMedia>, EditCallback {
   public final int kind;
   public final UserInfoActivity activity;

   public UserInfoListener(UserInfoActivity activity2, int i) {
      this.kind = i;
      this.activity = activity2;
   }

   @Override
   public final void onCancel() {
      int i = this.kind;
      // Kinds other than 0 ignore a cancel.
      if (i == 0) {
         UserInfoActivity userInfoActivity = this.activity;
         userInfoActivity.showTip(userInfoActivity.getString(R.string.modification_failed), null);
         return;
      }
   }

   @Override
   public final void onInput(String str) {
      // A name must be 1 to 19 non-whitespace characters: "Ann" passes, while "A B" or any
      // 20-character name is rejected with a tip.
      if (!StringUtils.matches(str, "^\\S{1,19}$")) {
         UserInfoActivity userInfoActivity = this.activity;
         userInfoActivity.showTip(userInfoActivity.getString(R.string.please_input_correct_nickname), null);
         return;
      }
      AccountViewModel accountViewModel = this.activity.viewModel;
      TaskDispatcher taskDispatcher = new TaskDispatcher(this, str, 16);
      // Empty or over-20-character names take the dispatcher's error path and never reach the
      // server.
      if (StringUtils.isEmpty(str) || str.length() > 20) {
         taskDispatcher.onError2();
      } else {
         // The server reply reaches the dispatcher through EditUserCallback kind 2, along with the
         // submitted name.
         accountViewModel.remoteApi.updateNickName(str).enqueue(new EditUserCallback(taskDispatcher, str, 2));
      }
   }

   @Override
   public final void onResult(ArrayList arrayList) {
      // Only the first picked item is used, so at least one item is expected.
      LocalMedia localMedia = (LocalMedia) arrayList.get(0);
      if (localMedia != null) {
         // The compressed path is preferred, then the real path; if both are empty, nothing is
         // uploaded.
         String path = StringUtils.isEmpty(localMedia.getCompressPath()) ? "" : localMedia.getCompressPath();
         if (StringUtils.isEmpty(path)) {
            path = StringUtils.isEmpty(localMedia.getRealPath()) ? "" : localMedia.getRealPath();
         }
         if (!StringUtils.isEmpty(path)) {
            Logger.info(this.activity.tag, "choose path = " + path);
            UserInfoActivity.uploadAvatar(this.activity, path);
         }
      }
   }
}
