/*
 * Runs one task chosen by the integer kind passed to run, casting its three Object arguments to
 * the types that kind expects; a caller must pair each kind with matching argument types or a cast
 * throws ClassCastException. Kinds with no case here (5, 6, 9 and any other value) fall out of the
 * switch and do nothing. The fields hold a stored task's state, which the f_2 method fills for
 * kind 4, while run reads only its parameters. Kinds 3 and 10 schedule further work: kind 3 posts
 * its result to a Handler as a new f_2 built with 2, and kind 10 reposts itself each animation
 * frame while a fling runs.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fonts.FontAdapter;

import api.LifecycleState;
import api.ClientHolder;

import base.ImageHelper;
import base.TypefaceHolder;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.Callable;

import worker.DeviceViewModel;
import worker.DeviceRequest;

import extras.PermissionBinding;

import behavior.ScrollBehavior;

import views.ViewAttacher;

import checks.StringUtils;

import results.ResultHolder;

/**
 * Left out of the build: the branches of {@link f_2} that are a library's own internal code
 * (MediaBrowserCompat's service connection, androidx core's font request thread, WorkManager's
 * processor, Play services' lifecycle callbacks, AppBarLayout's fling). They call members that the
 * served libraries hide or lack, and no job of the app constructs these kinds. The code is f_2's,
 * with the fields it uses declared and its repost written as a Runnable.
 */
final class f_2LeftOut {

    /**
     * The stored task's kind; only the f_2 method sets it, to 4, and run takes its kind from the
     * parameter i instead.
     */
    int kind;
    /**
     * Together with payload and holder, this follows run's c, b and a parameters by the mapping in
     * run's comment; for kind 4 they hold the processor, the request and the finish callback.
     */
    Object src;
    Object payload;
    Object holder;

    /** f_2.run(), the left-out kinds; a is holder, b payload, c src. */
    void run(int i, Object a, Object b, Object c) {
        // Stays null unless kind 8 finds saved state, so that kind's restore callback may receive
        // null.
        Bundle bundle = null;
        Object result = null;
        switch (i) {
            case 0:
                if (!k_2.b) {
                    ((h_2) a).a("onServiceConnected");
                    throw null;
                }
                Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) c) + " binder=" + ((IBinder) b));
                ImageHelper.fail(((h_2) a).b);
                throw null;
            case 1:
                // Kind 1 hands the typeface to the FontAdapter held as the holder's target; a null
                // target skips the call and the typeface is dropped.
                TypefaceHolder typefaceHolder = (TypefaceHolder) c;
                Typeface typeface = (Typeface) b;
                FontAdapter fontAdapter = (FontAdapter) typefaceHolder.target;
                if (fontAdapter != null) {
                    fontAdapter.applyTypeface(typeface);
                    return;
                }
                return;
            case 2:
                ((ResultHolder) c).deliver(b);
                return;
            case 3:
                // An exception from the Callable is swallowed, so result stays null and is still
                // posted; the ResultHolder then receives null on failure.
                try {
                    result = ((Callable) c).call();
                } catch (Exception ignored) {
                }
                ((Handler) a).post(new f_2(this, (ResultHolder) b, result, 2));
                return;
            case 4:
                ((DeviceViewModel) c).startWork((DeviceRequest) b, (PermissionBinding) a);
                return;
            case 7: {
                // Kind 7 only touches the holder: each getClass call throws NullPointerException
                // if a is null, and otherwise nothing happens.
                ClientHolder clientHolder = (ClientHolder) a;
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                return;
            }
            case 8:
                LifecycleState lifecycleState = (LifecycleState) a;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) c;
                // The phases are replayed in order, one more callback per phase: phase 1 calls
                // c(bundle), 2 adds f(), 3 adds d(), 4 adds g(). For example, phase 3 calls c, f
                // and d but not g; phase 0 calls nothing.
                if (lifecycleState.phase > 0) {
                    Bundle savedState = lifecycleState.savedState;
                    if (savedState != null) {
                        String str = (String) b;
                        // getBundle yields null when no bundle is stored under key b, so c may
                        // still receive null even when saved state exists.
                        bundle = savedState.getBundle(str);
                        result = bundle;
                    }
                    lifecycleCallback.c(bundle);
                }
                if (lifecycleState.phase >= 2) {
                    ((LifecycleCallback) c).f();
                }
                if (lifecycleState.phase >= 3) {
                    ((LifecycleCallback) c).d();
                }
                if (lifecycleState.phase >= 4) {
                    ((LifecycleCallback) c).g();
                }
                if (lifecycleState.phase >= 5) {
                    ((LifecycleCallback) c).getClass();
                    return;
                }
                return;
            case 10: {
                // A null view ends kind 10 at once, as does a behaviour with no scroller.
                View view = (View) b;
                if (view != null) {
                    ScrollBehavior scrollBehavior = (ScrollBehavior) a;
                    OverScroller overScroller = scrollBehavior.scroller;
                    if (overScroller != null) {
                        // While the fling is unfinished, each frame moves the offset to the
                        // scroller's current Y and reposts run with the same arguments, so the
                        // loop ends only when computeScrollOffset returns false.
                        if (overScroller.computeScrollOffset()) {
                            scrollBehavior.setOffset((CoordinatorLayout) c, view, scrollBehavior.scroller.getCurrY());
                            view.postOnAnimation(() -> run(i, a, b, c));
                            return;
                        }
                        // Once the fling is over, the view must be an AppBarLayout and the
                        // behaviour an AppBarLayout.BaseBehavior, or these casts throw.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) scrollBehavior).B((CoordinatorLayout) c, appBarLayout);
                        if (appBarLayout.k) {
                            appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.y((CoordinatorLayout) c)));
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                // Kind 11 attaches view c into the FrameLayout b through the ViewAttacher.
                ViewAttacher attacher = (ViewAttacher) a;
                attacher.attach((View) c, (FrameLayout) b);
                return;
            }
        }
    }

    /**
     * f_2's constructor of a kind 4 task, as a method here. A null processor fails the check
     * immediately.
     */
    public void f_2(DeviceViewModel processor, DeviceRequest request, PermissionBinding onProcessFinished) {
        // The kind is set before the check, so a failed check leaves kind at 4 while src, payload
        // and holder keep their earlier values.
        this.kind = 4;
        StringUtils.checkNotNull(processor, "processor");
        this.src = processor;
        // The request and the finish callback are stored without a check and may be null.
        this.payload = request;
        this.holder = onProcessFinished;
    }
}
