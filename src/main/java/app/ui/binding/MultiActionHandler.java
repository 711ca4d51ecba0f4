package app.ui.binding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r0_2;

import app.adapters.s0_2;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

import app.cache.BitmapCache;
import bitmap.BitmapLoadTask;
import app.cache.BitmapSizer;
import bitmap.BitmapStore;
import config.AppConfig;
import app.dialog.DialogListener;
import app.devices.DeviceListFragment;
import app.dialog2.ConfirmCallback;
import app.ui.handlers.DataEventHandler;
import app.ui.handlers.UserInfoCallback;
import loader.BitmapCallback;
import app.core.DatabaseRepository;
import app.core.ResultCallback;
import app.feedback.AvatarUploadCallback;
import settings.MediaCallback;
import strings.StringUtils;
import ui.ChatItemBinding;
import app.callback.EventRouter;
import user.UserCallback;
import drm.ToastUtils;

/**
 * One object serves many callback roles. The mode field picks the branch, and payload and holder
 * hold objects of role-specific types that each method casts. Calling a method for a role the
 * instance was not built for throws ClassCastException.
 */
public final class MultiActionHandler implements s2.a_2, IUpgradeCallback, DialogListener, UserCallback, ah, ResultCallback, ConfirmCallback, ef.f_2 {
   /**
    * Created lazily by getInstance with mode 18, so it always wraps the shared preferences and
    * their editor.
    */
   public static MultiActionHandler instance = null;
   public Object payload;
   public int mode;
   public final Object holder;

   /**
    * Mode 17 gives a main-thread handler in payload and a started background handler in holder.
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

   public MultiActionHandler(Object holder, int mode, Object payload) {
      this.mode = mode;
      this.holder = holder;
      this.payload = payload;
   }

   public MultiActionHandler(wc.h_2 builder, wc.a_2 chainTask) {
      this.mode = 11;
      this.payload = builder;
      this.holder = chainTask;
   }

   /**
    * On failure nothing is touched. On success every bean in the payload list is updated and
    * passed back to the holder.
    */
   @Override
   public void a(boolean success, String message) {
      if (success) {
         al.c("[UserInfo] Successfully uploaded user info.");
         // One timestamp is read before the loop, so every bean in the batch gets the same value.
         long now = System.currentTimeMillis();
         Iterator iterator = ((List)this.payload).iterator();

         while(iterator.hasNext()) {
            UserInfoBean bean = (UserInfoBean)iterator.next();
            bean.f = now;
            com.tencent.bugly.proguard.r_2.a((com.tencent.bugly.proguard.r_2)this.holder, bean, true);
         }
      }

   }

   public MultiActionHandler(Application application) {
      this.mode = 10;
      this.holder = application;
   }

   public MultiActionHandler(ConstraintLayout rootView, ImageView imageView) {
      this.mode = 0;
      this.payload = rootView;
      this.holder = imageView;
   }

   public MultiActionHandler(Activity activity) {
      this(activity, 0);
   }

   /**
    * The int is ignored. Soft references let the activity be collected, and startForResult reads
    * this payload through the holder of a mode 8 instance.
    */
   public MultiActionHandler(Activity activity, int unused) {
      this.mode = 9;
      this.payload = new SoftReference(activity);
      this.holder = new SoftReference((Object)null);
   }

   /**
    * The selector must be an instance built from an Activity (mode 9), because startForResult
    * reads its soft reference.
    */
   public MultiActionHandler(MultiActionHandler selector) {
      this.mode = 8;
      this.holder = selector;
      this.payload = new ub.a_2();
      ub.b_2.J().H((ub.a_2)this.payload);
      ub.a_2 config = (ub.a_2)this.payload;
      config.a = 1;
      config.b = true;
      config.a0 = false;
      config.B = false;
      config.C = false;
   }

   // 17: main and background handlers, 18: shared preferences, otherwise an Intent with extras
   public MultiActionHandler(int mode) {
      this.mode = mode;
      // Any mode other than 17 and 18 gets an empty Intent and Bundle.
      if (mode != 17) {
         if (mode != 18) {
            this.payload = new Intent();
            this.holder = new Bundle();
         } else {
            // ToastUtils.context must be set before this runs, or this line throws
            // NullPointerException. Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = ToastUtils.context.getSharedPreferences("app_shared_preferences", 0);
            this.payload = preferences;
            this.holder = preferences.edit();
         }
      } else {
         this.payload = new Handler(Looper.getMainLooper());
         HandlerThread thread = new HandlerThread("handlerThread");
         // The thread must be started before getLooper, which returns null for a thread that was
         // never started.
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

   @Override
   public void onCancel() {
   }

   /**
    * Only valid in mode 8. Repeated fast clicks are ignored. Throws NullPointerException if the
    * activity was collected or is not a FragmentActivity.
    */
   public void startForResult(ac.h_2 listener) {
      if (!AppConfig.isFastClick()) {
         Activity activity = (Activity)((SoftReference)((MultiActionHandler)this.holder).payload).get();
         if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
         }

         ub.a_2 config = (ub.a_2)this.payload;
         // The listener is stored on the config before the fragment is shown.
         config.Y = true;
         config.m0 = listener;
         r0_2 fragmentManager;
         if (activity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity)activity).t();
         } else {
            fragmentManager = null;
         }

         if (fragmentManager == null) {
            throw new NullPointerException("FragmentManager cannot be null");
         }

         // Looked up by the same tag "a" that the new fragment is shown under below.
         Fragment fragment = fragmentManager.D("a");
         if (fragment != null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.h(fragment);
            transaction.d(true);
         }

         com.bumptech.glide.e_2.Z(fragmentManager, "a", new ob.a_2());
      }
   }

   /**
    * Mode 2 starts the device-list request, mode 14 uses scanned code data, and every other mode
    * runs the user-info flow.
    */
   @Override
   public void onConfirm() {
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
            // An empty code skips the request entirely.
            if (!StringUtils.isEmpty(code)) {
               // The code needs at least three comma-separated fields, and fields after the third
               // are ignored. For example, "a,b,c,d" uses a, b and c, while "a,b" fails with code
               // 1.
               String[] parts = code.split(",");
               if (parts.length < 3) {
                  callback.onFail(1, "二维码数据异常：" + code);
               } else {
                  service.p(parts[0], parts[1], parts[2], callback);
               }
            }
            break;
         default:
            UserInfoCallback userInfoCallback = (UserInfoCallback)this.holder;
            com.selviro.ai.ui.UserInfoActivity userInfoActivity = userInfoCallback.activity;
            com.selviro.ai.ui.UserInfoActivity.showPermissionDialog(userInfoActivity, userInfoActivity.getString(R.string.storage_permission_prompt));
            (new va.b0_2(userInfoCallback.activity)).p((String)this.payload).e(new DataEventHandler(5, this));
      }

   }

   /**
    * Mode 18 only; payload is the SharedPreferences.
    */
   public String getPrefString(String key, String defaultValue) {
      return ((SharedPreferences)this.payload).getString(key, defaultValue);
   }

   /**
    * Mode 0 only; returns the root layout.
    */
   @Override
   public View i() {
      return (ConstraintLayout)this.payload;
   }

   /**
    * Payload is lazily set to a BitmapCache, and holder must be a non-null Context or nothing
    * happens. An empty URL is ignored. A cache hit calls back on the calling thread with the first
    * bitmap; a miss loads on the shared thread pool.
    */
   public void loadBitmap(String url, BitmapCallback callback) {
      if ((BitmapStore)this.payload == null) {
         this.payload = new BitmapCache();
      }

      if ((Context)this.holder != null) {
         BitmapStore store = (BitmapStore)this.payload;
         if (store != null) {
            BitmapCache bitmapCache = (BitmapCache)store;
            boolean empty;
            if (url.length() == 0) {
               empty = true;
            } else {
               empty = false;
            }

            if (!empty) {
               BitmapSizer sizer = bitmapCache.cache;
               Bitmap[] bitmaps = (Bitmap[])sizer.get(url);
               if (bitmaps != null) {
                  callback.onBitmap(bitmaps[0]);
               } else {
                  (new BitmapLoadTask(url, callback, sizer)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
               }
            }
         }
      }

   }

   @Override
   public void onFailed() {
      // Mode 3 ignores the failure. Mode 4 and all other modes show the failure dialog.
      switch (this.mode) {
         case 3:
            return;
         case 4:
            UserInfoActivity activity = (UserInfoActivity)this.holder;
            String message = activity.getString(R.string.modification_failed);
            int noValue = UserInfoActivity.NO_VALUE;
            activity.showResultDialog(false, message, (String)null);
            return;
         default:
            AvatarUploadCallback callback = (AvatarUploadCallback)this.holder;
            UserInfoActivity owner = callback.activity;
            String failedMessage = owner.getString(R.string.modification_failed);
            int emptyValue = UserInfoActivity.NO_VALUE;
            owner.showResultDialog(false, failedMessage, (String)null);
      }
   }

   @Override
   public void onNeedReconnect(String address, boolean reconnect) {
   }

   @Override
   public void onProgress(int type, float progress) {
      // Progress is rounded to the nearest int, so 42.5 becomes 43.
      int rounded = Math.round(progress);
      ((EventRouter)this.payload).onUpgradeProgress(rounded);
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onProgress " + type + " " + rounded);
   }

   /**
    * A parse failure is reported through a() and returns early, so b() never sees an unparsed
    * response. Throwables from either callback are caught and logged so they do not reach the
    * caller.
    */
   @Override
   public void onResponse(ef.e_2 call, ef.i0_2 response) {
      s0_2 parsed;
      try {
         parsed = ((bg.a0_2)this.holder).c(response);
      } catch (Throwable parseError) {
         com.bumptech.glide.d_2.y(parseError);

         try {
            ((bg.h_2)this.payload).a((bg.a0_2)this.holder, parseError);
         } catch (Throwable callbackError) {
            com.bumptech.glide.d_2.y(callbackError);
            callbackError.printStackTrace();
         }

         return;
      }

      try {
         ((bg.h_2)this.payload).b((bg.a0_2)this.holder, parsed);
      } catch (Throwable callbackError) {
         com.bumptech.glide.d_2.y(callbackError);
         callbackError.printStackTrace();
      }

   }

   @Override
   public void onStartOTA() {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onStartOTA");
   }

   @Override
   public void onStopOTA() {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onStopOTA");
      ((EventRouter)this.payload).showUpgradeInfo();
   }

   @Override
   public void onSuccess(Object value) {
      // Mode 3 stores the uploaded URL under the payload key in the feedback extras. The other
      // modes ignore the Boolean and refresh the text.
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

   /**
    * Errors and cancellation both report code 4, so the router cannot tell them apart.
    */
   @Override
   public void onError(BaseError error) {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onError " + error);
      ((EventRouter)this.payload).onUpgradeFailed(4);
   }

   @Override
   public void onCancelOTA() {
      com.bumptech.glide.e_2.r("BtUpgradeModelJLImpl", "onCancelOTA");
      ((EventRouter)this.payload).onUpgradeFailed(4);
   }

   @Override
   public void onFailure(ef.e_2 call, IOException exception) {
      try {
         ((bg.h_2)this.payload).a((bg.a0_2)this.holder, exception);
      } catch (Throwable callbackError) {
         com.bumptech.glide.d_2.y(callbackError);
         callbackError.printStackTrace();
      }

   }

   /**
    * Mode 17 only; runs on the main thread.
    */
   public void postDelayed(Runnable runnable, long delayMillis) {
      ((Handler)this.payload).postDelayed(runnable, delayMillis);
   }

   /**
    * The same editor is reused across calls. Apply writes in the background and reports no result.
    */
   public void putIntPref(int value, String key) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.holder;
      editor.putInt(key, value);
      editor.apply();
   }

   public void putStringPref(String key, String value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.holder;
      editor.putString(key, value);
      editor.apply();
   }

   /**
    * In mode 4 the payload is the new name String. In other modes it is a StringBuilder and holder
    * is an AvatarUploadCallback.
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
            activity.showResultDialog(true, activity.getString(R.string.modification_successful), (String)null);
            break;
         default:
            AvatarUploadCallback callback = (AvatarUploadCallback)target;
            UserInfoActivity owner = callback.activity;
            String message = owner.getString(R.string.modification_successful);
            int emptyValue = UserInfoActivity.NO_VALUE;
            owner.showResultDialog(true, message, (String)null);
            ((ActivityUserInfoBinding)callback.activity.binding).birthdayItem.setRightText(((StringBuilder)this.payload).toString());
      }
   }

}
