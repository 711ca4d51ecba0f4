/*
 * Serves many unrelated callbacks from one class, with the branch picked by mode and by the
 * constructor that built the object. payload and holder carry each mode's data and are cast in
 * each method, so a call on an object whose fields hold other types fails with ClassCastException.
 * Mode 17 holds a main-thread Handler and a Handler on a started background thread, and mode 18
 * holds the app's SharedPreferences and one editor, shared through getInstance. Other methods
 * forward upgrade progress and failures to an EventRouter, run confirm-dialog actions, show result
 * dialogs on user info screens and set a loading dialog's text.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;

import java.lang.ref.SoftReference;

import config.AppConfig;
import app.dialog.DialogListener;
import app.devices.DeviceListFragment;
import app.dialog2.ConfirmCallback;
import app.ui.handlers.DataEventHandler;
import app.ui.handlers.UserInfoCallback;
import app.core.DatabaseRepository;
import app.core.ResultCallback;
import app.feedback.AvatarUploadCallback;
import app.feedback.MediaCallback;
import strings.StringUtils;
import ui.ChatItemBinding;
import app.callback.EventRouter;
import app.user.UserCallback;
import drm.ToastUtils;

public final class MultiActionHandler implements s2.a_2, IUpgradeCallback, DialogListener, UserCallback, ResultCallback, ConfirmCallback, Runnable {
   /**
    * Set on the first getInstance call and returned by every later call.
    */
   public static MultiActionHandler instance = null;
   /**
    * Mode-dependent data, for example a Handler in mode 17, SharedPreferences in mode 18, an
    * Intent in other int-only modes and an EventRouter for the upgrade callbacks.
    */
   public Object payload;
   /**
    * Chooses the branch in onConfirm, onFailed, onSuccess and refreshRightText; the constructors
    * without a mode argument fix it at 0, 9 or 10.
    */
   public int mode;
   /**
    * Final, so each constructor sets it exactly once; it is null in the mode-6 constructor and the
    * background-thread Handler in mode 17.
    */
   public final Object holder;
   /** Mode 17: the main thread's handler (the same as payload). */
   public Object handler;
   /** Mode 18: the app's preferences and their editor (the same as payload and holder). */
   public Object preferences;
   public Object editor;

   /**
    * The default is mode 17, the Handler pair.
    */
   public MultiActionHandler() {
      this(17);
   }

   @Override
   public void onResult(Object value) {
      // The value must be a RecordInfoEntity, payload the new String title and holder a
      // DatabaseRepository. The title is set on the entity before it is saved.
      RecordInfoEntity entity = (RecordInfoEntity)value;
      entity.title = (String)this.payload;
      ((DatabaseRepository)this.holder).database.recordInfoDao().insert(entity);
   }

   /** Mode 6 shows a loading dialog's message. */
   public MultiActionHandler(int mode, Object payload) {
      this.mode = mode;
      this.payload = payload;
      this.holder = null;
   }

   /** Mode 6: shows the loading dialog's current message. */
   @Override
   public void run() {
      // The dialog and its message are read when run executes, not when this object is built, so
      // the text shown is whatever the message is at that time.
      app.dialog2.LoadingDialog dialog = (app.dialog2.LoadingDialog)this.payload;
      dialog.messageView.setText(dialog.message);
   }

   /** A failed request (UserCallback) is handled by onFailed. */
   @Override
   public void onError2() {
      onFailed();
   }

   /**
    * Lets a caller pick the mode and both objects, as modes 2, 3, 4 and 14 read both; their types
    * must match the casts in the method that the mode uses.
    */
   public MultiActionHandler(Object holder, int mode, Object payload) {
      this.mode = mode;
      this.holder = holder;
      this.payload = payload;
   }

   public MultiActionHandler(Application application) {
      // Mode 10 keeps only the Application, and payload stays null.
      this.mode = 10;
      this.holder = application;
   }

   public MultiActionHandler(ConstraintLayout rootView, ImageView imageView) {
      // Mode 0 supplies i, which returns payload cast to ConstraintLayout.
      this.mode = 0;
      this.payload = rootView;
      this.holder = imageView;
   }

   public MultiActionHandler(Activity activity) {
      this(activity, 0);
   }

   /**
    * The int argument is ignored and only selects this overload. The activity and an empty slot
    * are held through SoftReference, so the collector may clear them and a get() call can return
    * null.
    */
   public MultiActionHandler(Activity activity, int unused) {
      this.mode = 9;
      this.payload = new SoftReference(activity);
      this.holder = new SoftReference((Object)null);
   }

   // 17: main and background handlers, 18: shared preferences, otherwise an Intent with extras
   public MultiActionHandler(int mode) {
      this.mode = mode;
      // Modes 17 and 18 get fixed content; every other mode gets an empty Intent in payload and an
      // empty Bundle in holder.
      if (mode != 17) {
         if (mode != 18) {
            this.payload = new Intent();
            this.holder = new Bundle();
         } else {
            // Mode 0 is Context.MODE_PRIVATE; ToastUtils.context must already be set, or this call
            // throws NullPointerException.
            SharedPreferences preferences = ToastUtils.context.getSharedPreferences("app_shared_preferences", 0);
            this.payload = preferences;
            // One editor is kept and reused by each put method, and each of those calls ends in
            // apply.
            this.holder = preferences.edit();
            this.preferences = this.payload;
            this.editor = this.holder;
         }
      } else {
         this.payload = new Handler(Looper.getMainLooper());
         this.handler = this.payload;
         // The thread is started before getLooper is called, so the background Handler gets a
         // running looper.
         HandlerThread thread = new HandlerThread("handlerThread");
         thread.start();
         this.holder = new Handler(thread.getLooper());
      }

   }

   public static MultiActionHandler getInstance() {
      if (instance == null) {
         instance = new MultiActionHandler(18);
      }

      return instance;
   }

   public static String getOutputPath(Intent intent) {
      Uri uri = (Uri)intent.getParcelableExtra("output");
      if (uri == null) {
         return "";
      } else {
         String text = uri.toString();
         boolean isContent;
         // An empty text does not count as content, so it goes to getPath.
         if (TextUtils.isEmpty(text)) {
            isContent = false;
         } else {
            isContent = text.startsWith("content://");
         }

         String path;
         if (isContent) {
            path = uri.toString();
         } else {
            path = uri.getPath();
         }

         return path;
      }
   }

   /**
    * Cancelling does nothing in any mode.
    */
   @Override
   public void onCancel() {
   }

   @Override
   public void onConfirm() {
      // Mode 2 starts a request with payload's string array for the fragment's activity, mode 14
      // parses a comma-separated code, and any other mode shows a prompt and requests the
      // permission named in payload.
      switch (this.mode) {
         case 2:
            FragmentActivity activity = ((DeviceListFragment)this.holder).getActivity();
            ChatItemBinding request = new ChatItemBinding(activity);
            request.setArgs((String[])this.payload);
            request.start(new com.jieli.bluetooth.impl.c_2(13, this));
            break;
         case 14:
            AIHomeActivity homeActivity = (AIHomeActivity)this.holder;
            homeActivity.showLoadingDialog();
            androidx.appcompat.widget.s_2 service = AppConfig.service;
            String code = (String)this.payload;
            MediaCallback callback = new MediaCallback(21, this);
            // An empty code sends no request and calls no callback.
            if (!StringUtils.isEmpty(code)) {
               // The code needs at least three comma-separated parts and only the first three are
               // used: "a,b,c,d" calls p with a, b and c, while "a,b" fails with code 1 and a
               // message that includes the raw code.
               String[] parts = code.split(",");
               if (parts.length < 3) {
                  callback.onFail(1, "二维码数据异常：" + code);
               } else {
                  service.p(parts[0], parts[1], parts[2], callback);
               }
            }
            break;
         default:
            // In the default branch, holder must be a UserInfoCallback and payload the permission
            // name.
            UserInfoCallback userInfoCallback = (UserInfoCallback)this.holder;
            com.selviro.ai.ui.UserInfoActivity userInfoActivity = userInfoCallback.activity;
            com.selviro.ai.ui.UserInfoActivity.showPermissionDialog(userInfoActivity, userInfoActivity.getString(R.string.storage_permission_prompt));
            // The prompt is shown before the request, and the result goes to a DataEventHandler
            // built with 5 and this object.
            new app.ui.binding.TaskDispatcher(userInfoCallback.activity).permissionRequestFor((String)this.payload).request(new DataEventHandler(5, this));
      }

   }

   /**
    * Mode 18 only, since payload must be the SharedPreferences.
    */
   public String getPrefString(String key, String defaultValue) {
      return ((SharedPreferences)this.payload).getString(key, defaultValue);
   }

   @Override
   public View i() {
      // Mode 0 only; any other payload type throws ClassCastException.
      return (ConstraintLayout)this.payload;
   }

   /**
    * Mode 3 ignores the failure. Mode 4 and the default both show the failed-modification dialog,
    * mode 4 through the UserInfoActivity held directly and the default through the activity of an
    * AvatarUploadCallback.
    */
   public void onFailed() {
      switch (this.mode) {
         case 3:
            return;
         case 4:
            UserInfoActivity activity = (UserInfoActivity)this.holder;
            String message = activity.getString(R.string.modification_failed);
            int noValue = UserInfoActivity.NO_VALUE;
            activity.showResultDialog(false, message, null);
            return;
         default:
            AvatarUploadCallback callback = (AvatarUploadCallback)this.holder;
            UserInfoActivity owner = callback.activity;
            String failedMessage = owner.getString(R.string.modification_failed);
            int emptyValue = UserInfoActivity.NO_VALUE;
            owner.showResultDialog(false, failedMessage, null);
      }
   }

   /**
    * Reconnect requests are ignored.
    */
   @Override
   public void onNeedReconnect(String address, boolean reconnect) {
   }

   @Override
   public void onProgress(int type, float progress) {
      // Progress is rounded to the nearest int before it is forwarded, so 42.5 becomes 43 and 42.4
      // becomes 42.
      int rounded = Math.round(progress);
      ((EventRouter)this.payload).onProgress(rounded);
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onProgress " + type + " " + rounded);
   }

   @Override
   public void onStartOTA() {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onStartOTA");
   }

   @Override
   public void onStopOTA() {
      // A stop is not reported as a failure: it shows upgrade information, while onError and
      // onCancelOTA both report failure code 4.
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onStopOTA");
      ((EventRouter)this.payload).showUpgradeInfo();
   }

   @Override
   public void onSuccess(Object value) {
      // Mode 3 stores the uploaded URL under the key held in payload. Mode 4 and the default
      // ignore the Boolean value and show success through refreshRightText.
      switch (this.mode) {
         case 3:
            String url = (String)value;
            ((FeedbackActivity)((MediaCallback)this.holder).target).extraParams.put((String)this.payload, url);
            return;
         case 4:
            Boolean updated = (Boolean)value;
            this.refreshRightText();
            return;
         default:
            Boolean result = (Boolean)value;
            this.refreshRightText();
      }
   }

   @Override
   public void onError(BaseError error) {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onError " + error);
      ((EventRouter)this.payload).onFail(4);
   }

   @Override
   public void onCancelOTA() {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onCancelOTA");
      ((EventRouter)this.payload).onFail(4);
   }

   /** postDelayed under the name some callers use. */
   public void postDelayed2(Runnable runnable, long delayMillis) {
      postDelayed(runnable, delayMillis);
   }

   /**
    * Mode 17 only: the task runs on the main looper because payload is the main-thread Handler,
    * and the background Handler in holder is not used here.
    */
   public void postDelayed(Runnable runnable, long delayMillis) {
      ((Handler)this.payload).postDelayed(runnable, delayMillis);
   }

   /** putIntPref under the name some callers use. */
   public void saveInt(int value, String key) {
      putIntPref(value, key);
   }

   /**
    * Mode 18 only. apply updates the in-memory values at once and writes to disk later, so a
    * following getPrefString sees the new value.
    */
   public void putIntPref(int value, String key) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.holder;
      editor.putInt(key, value);
      editor.apply();
   }

   /**
    * Works like putIntPref, but for a String value.
    */
   public void putStringPref(String key, String value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.holder;
      editor.putString(key, value);
      editor.apply();
   }

   /**
    * Mode 4 puts payload's String as the gender row's right text and then shows the success
    * dialog. The default shows the dialog first and then sets the birthday row from payload's
    * StringBuilder text.
    */
   public void refreshRightText() {
      int currentMode = this.mode;
      Object target = this.holder;
      String text;
      switch (currentMode) {
         case 4:
            UserInfoActivity activity = (UserInfoActivity)target;
            text = (String)this.payload;
            int noValue = UserInfoActivity.NO_VALUE;
            ((ActivityUserInfoBinding)activity.binding).genderItem.setRightText(text);
            activity.showResultDialog(true, activity.getString(R.string.modification_successful), null);
            break;
         default:
            AvatarUploadCallback callback = (AvatarUploadCallback)target;
            UserInfoActivity owner = callback.activity;
            String message = owner.getString(R.string.modification_successful);
            int emptyValue = UserInfoActivity.NO_VALUE;
            owner.showResultDialog(true, message, null);
            ((ActivityUserInfoBinding)callback.activity.binding).birthdayItem.setRightText(((StringBuilder)this.payload).toString());
      }
   }

}
