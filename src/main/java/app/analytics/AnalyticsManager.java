package app.analytics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers the screens share: opening a screen, text checks, sizes, locale, and the one
 * session/analytics holder. Other names of this class (analytics.AnalyticsManager,
 * utils.AnalyticsManager) extend it, so every field names the same object.
 */
public class AnalyticsManager {

    /** The session/analytics holder, one object under every field name below. */
    public static final com.bumptech.glide.manager.r_2 reporter = new com.bumptech.glide.manager.r_2();
    public static final com.bumptech.glide.manager.r_2 state = reporter;
    public static final com.bumptech.glide.manager.r_2 analytics = reporter;
    public static final com.bumptech.glide.manager.r_2 tracker = reporter;
    public static final com.bumptech.glide.manager.r_2 config = reporter;
    public static final com.bumptech.glide.manager.r_2 surface = reporter;

    public static void startActivity(Context context, Class<?> target) {
        app.util.NavigationUtils.startActivity(context, target);
    }

    public static void openPage(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static void navigate(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static void launch(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static boolean isEmpty(CharSequence text) {
        return app.util.StringUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return app.util.StringUtils.isBlank(text);
    }

    public static boolean matches(CharSequence text, String regex) {
        return app.util.StringUtils.matches(text, regex);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /** The language of the context's configuration, such as "zh" or "en". */
    public static String currentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /** The language the client reports to the accounts server. */
    public static String getChannel(Context context) {
        return currentLanguage(context);
    }

    public static boolean isChinese(Context context) {
        return "zh".equals(currentLanguage(context));
    }

    public static boolean isChineseLocale(Context context) {
        return isChinese(context);
    }

    /** Phone numbers sign in only under a Chinese locale; elsewhere the account is an e-mail. */
    public static boolean isPhoneLoginEnabled(Context context) {
        return isChinese(context);
    }

    public static boolean isPhoneLoginSupported(Context context) {
        return isPhoneLoginEnabled(context);
    }

    /** Shakes the view sideways to draw the eye to it, as for an unticked agreement box. */
    public static void shake(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 12f, -12f, 8f, -8f, 4f, -4f, 0f);
        animator.setDuration(400);
        animator.start();
    }

    /** A version of dot-separated numbers, such as "1.0.3" or "V1.2". */
    public static boolean isValidVersion(String version) {
        return version != null && version.matches("[vV]?\\d+(\\.\\d+)*");
    }

    /** Compares two valid versions part by part; a missing part counts as 0. */
    public static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^[vV]", "").split("\\.");
        String[] y = b.replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0;
            long q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** A modifiable list of the items. */
    public static <T> List<T> asList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
