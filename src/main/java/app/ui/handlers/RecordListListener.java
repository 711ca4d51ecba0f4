/*
 * Serves RecordListActivity in three roles. Once permission is granted, it opens the system audio
 * picker. It imports the picked file by starting a transcription task on the view model's
 * RaasrModel. It keeps the record list and the empty view in step with the observed list.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import ai.speech.RaasrModel;
import aichat.AudioRecordCallback;
import aichat.AudioRecordViewModel;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import app.camera2.UriReadTask;
import databinding.RecordListBinding;
import app.dialog2.RecordListener;
import app.log.Logger;
import app.permission.PermissionListener;
import app.ui.binding.TaskDispatcher;
import app.util.StringUtils;
import com.selviro.ai.ui.RecordListActivity;

import java.util.List;

public final class RecordListListener implements ActivityResultCallback, Observer, RecordListener, PermissionListener {
   public final int kind;
   /** kind under the name the language dialog reads. */
   public final int type;
   public final RecordListActivity activity;

   public RecordListListener(RecordListActivity recordListActivity, int i) {
      this.kind = i;
      this.type = i;
      this.activity = recordListActivity;
   }

   @Override
   public final void onActivityResult(Object obj) {
      ActivityResult activityResult = (ActivityResult) obj;
      RecordListActivity recordListActivity = this.activity;
      // -1 is Activity.RESULT_OK; a cancelled picker or a result with no data does nothing.
      if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
         Uri data = activityResult.getData().getData();
         // Import needs a language chosen beforehand; without one it logs and stops, and no task
         // starts.
         if (StringUtils.isEmpty(recordListActivity.language)) {
            Logger.error(recordListActivity.tag, "importAudioFileLang is null");
            return;
         }
         Logger.info(recordListActivity.tag, "Selected audio URI: " + data);
         AudioRecordViewModel viewModel = recordListActivity.viewModel;
         String language = recordListActivity.language;
         MultiCallback activityCallback = new MultiCallback(1, recordListActivity);
         // The old result callback is cleared so that earlier imports do not report into this one.
         viewModel.taskRunner.resultCallback = null;
         RaasrModel raasrModel = viewModel.taskRunner;
         // A null URI only logs, but the status and result callbacks below are still installed.
         if (data == null) {
            Logger.error("RAASRModelImplIf", "uri is null");
         } else {
            raasrModel.executor.execute(new UriReadTask(raasrModel, data, language, 26));
         }
         // Status updates go to AudioRecordCallback kind 1; results pass through TaskDispatcher
         // kind 18 to MultiCallback kind 1 on the activity.
         raasrModel.statusCallback = new AudioRecordCallback(viewModel, 1);
         raasrModel.resultCallback = new TaskDispatcher(viewModel, activityCallback, 18);
      }
   }

   @Override
   public final void onPermissionResult(boolean z) {
      RecordListActivity recordListActivity = this.activity;
      if (z) {
         Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.setType("audio/*");
         recordListActivity.importLauncher.launch(intent);
      }
   }

   @Override
   public final void onChanged(Object obj) {
      int i;
      List list = (List) obj;
      RecordListActivity recordListActivity = this.activity;
      // 4 is View.INVISIBLE and 0 is View.VISIBLE. An empty list hides the record list and shows
      // the empty view; a non-empty list does the reverse.
      if (list.isEmpty()) {
         i = 4;
      } else {
         i = 0;
      }
      ((RecordListBinding) recordListActivity.binding).recordList.setVisibility(i);
      ((RecordListBinding) recordListActivity.binding).emptyView.setVisibility(true ^ list.isEmpty() ? 4 : 0);
      recordListActivity.adapter.setData(list);
   }
}
