/*
 * Several roles of one handler object share two untyped slots, payload and holder, and a mode
 * number that each initializer sets. In one role payload is a list of user-info beans: after a
 * successful upload each bean gets the current time and is passed on together with the holder. In
 * another role payload is a configuration object, and a click fills it in and then shows a new
 * fragment under the tag "a" through the activity's fragment manager. Other roles look up a bitmap
 * in a memory cache before starting a background load, and pass an HTTP response or failure to a
 * callback held in payload.
 */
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
 * Members of MultiActionHandler that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class MultiActionHandlerLeftOut {

   /**
    * Initializer for mode 11. Later, a(...) treats payload as a List of UserInfoBean and holder as
    * the object passed along with each bean, so the two arguments must really be those types at
    * run time.
    */
   public void MultiActionHandler(wc.h_2 builder, wc.a_2 chainTask) {
      this.mode = 11;
      this.payload = builder;
      this.holder = chainTask;
   }

   @Override
   public void a(boolean success, String message) {
      // When the upload failed, nothing is stamped or passed on, and every bean keeps its old f
      // value.
      if (success) {
         al.c("[UserInfo] Successfully uploaded user info.");
         // The time is read once, before the loop, so every bean in the batch gets the same value;
         // three beans all get the same millisecond count.
         long now = System.currentTimeMillis();
         Iterator iterator = ((List)this.payload).iterator();

         while(iterator.hasNext()) {
            UserInfoBean bean = (UserInfoBean)iterator.next();
            bean.f = now;
            // The beans are handed over one at a time, each with the same holder and the flag
            // true.
            com.tencent.bugly.proguard.r_2.a((com.tencent.bugly.proguard.r_2)this.holder, bean, true);
         }
      }

   }

   /**
    * Initializer for mode 8. holder keeps the selector whose payload later yields the activity,
    * and the new configuration is first passed to H on the object that J returns.
    */
   public void MultiActionHandler(MultiActionHandler selector) {
      this.mode = 8;
      this.holder = selector;
      this.payload = new ub.a_2();
      ub.b_2.J().H((ub.a_2)this.payload);
      ub.a_2 config = (ub.a_2)this.payload;
      // These fields are written after H returns, so these values replace whatever H left in them.
      config.a = 1;
      config.b = true;
      config.a0 = false;
      config.B = false;
      config.C = false;
   }

   public void startForResult(ac.h_2 listener) {
      // When isFastClick() reports true, the method returns without touching the config or the
      // fragments.
      if (!AppConfig.isFastClick()) {
         // The activity is held only through a soft reference and may already be cleared; in that
         // case the method throws instead of going on.
         Activity activity = (Activity)((SoftReference)((MultiActionHandler)this.holder).payload).get();
         if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
         }

         ub.a_2 config = (ub.a_2)this.payload;
         // The flag and the listener are stored in the shared config before the fragment is
         // created.
         config.Y = true;
         config.m0 = listener;
         r0_2 fragmentManager;
         // Only a FragmentActivity supplies a fragment manager; any other activity leads to the
         // NullPointerException below.
         if (activity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity)activity).t();
         } else {
            fragmentManager = null;
         }

         if (fragmentManager == null) {
            throw new NullPointerException("FragmentManager cannot be null");
         }

         // A fragment already found under tag "a" is passed to h on a new transaction, which is
         // committed with d(true), before the new fragment is handed over under the same tag.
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
    * The cache is created the first time it is needed. Nothing loads while holder, the Context, is
    * null, and the callback is never called for an empty url.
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
            // An empty url gives empty = true and skips both lookup and load; a null url throws
            // here on length().
            if (url.length() == 0) {
               empty = true;
            } else {
               empty = false;
            }

            if (!empty) {
               BitmapSizer sizer = bitmapCache.cache;
               // On a hit the callback gets element 0 of the stored array at once, on the calling
               // thread. On a miss a BitmapLoadTask is started on AsyncTask's thread pool with the
               // url, the callback and the same sizer.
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

   /**
    * The response is parsed through holder. If parsing throws, the error goes to payload's a and
    * the method returns, so b is called only with a parsed result.
    */
   @Override
   public void onResponse(ef.e_2 call, ef.i0_2 response) {
      s0_2 parsed;
      try {
         parsed = ((bg.a0_2)this.holder).c(response);
      } catch (Throwable parseError) {
         com.bumptech.glide.d_2.y(parseError);

         // Anything the callback throws is passed to y and printed, so no exception leaves
         // onResponse.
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

   /**
    * A transport failure skips parsing and goes to the same failure callback that a parse error
    * uses, with the same guard.
    */
   @Override
   public void onFailure(ef.e_2 call, IOException exception) {
      try {
         ((bg.h_2)this.payload).a((bg.a0_2)this.holder, exception);
      } catch (Throwable callbackError) {
         com.bumptech.glide.d_2.y(callbackError);
         callbackError.printStackTrace();
      }

   }
}
