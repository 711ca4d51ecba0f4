package androidx.appcompat.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The view binding of several list rows and the option picker, which the build placed under this
 * name. Each constructor puts its views where that layout's readers look for them; {@link #a()}
 * is the root.
 */
public final class s3_2 implements ViewBinding {
    private final View root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    private s3_2(View root, View b, View c, View d, View e, View f, View g, View h) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /** The option picker dialog: the wheel is {@code h}. */
    public s3_2(ConstraintLayout root, TextView tvCancel, TextView tvOk, TextView tvTitle, View viewHeightLine,
            View viewWidthLine, View wheelOption) {
        this(root, tvCancel, tvOk, tvTitle, viewHeightLine, viewWidthLine, null, wheelOption);
    }

    /**
     * An AI answer row with playback: the text is {@code d}, the play icon {@code e}, the playing
     * animation {@code f} and the role icon {@code g}.
     */
    public s3_2(ConstraintLayout root, FrameLayout flPlay, ImageView ivPlay, LottieAnimationView ivPlaying,
            ImageView ivRole, LinearLayout linearLayout, TextView tvSrc) {
        this(root, linearLayout, flPlay, tvSrc, ivPlay, ivPlaying, ivRole, null);
    }

    /**
     * An authorised device row: activation state {@code d}, MAC {@code f}, name {@code g} and
     * validity {@code h}.
     */
    public s3_2(ConstraintLayout root, ConstraintLayout clActivation, ImageView ivVipBg, TextView tvStatus,
            TextView tvMac, TextView tvName, TextView tvValidity) {
        this(root, clActivation, null, tvStatus, ivVipBg, tvMac, tvName, tvValidity);
    }

    /**
     * A translated message row: role icon {@code g}, source text {@code d}, translation {@code h},
     * play icon {@code e} and playing animation {@code f}.
     */
    public static s3_2 b(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        int icon = pad * 4;
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        ImageView role = new ImageView(context);
        row.addView(role, new LinearLayout.LayoutParams(icon, icon));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView src = new TextView(context);
        src.setPadding(pad, 0, pad, 0);
        texts.addView(src);
        TextView trans = new TextView(context);
        trans.setPadding(pad, 0, pad, 0);
        texts.addView(trans);
        FrameLayout play = new FrameLayout(context);
        row.addView(play, new LinearLayout.LayoutParams(icon, icon));
        ImageView ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        play.addView(ivPlay, new FrameLayout.LayoutParams(icon, icon));
        LottieAnimationView ivPlaying = new LottieAnimationView(context);
        ivPlaying.setVisibility(View.INVISIBLE);
        play.addView(ivPlaying, new FrameLayout.LayoutParams(icon, icon));
        return new s3_2(row, texts, play, src, ivPlay, ivPlaying, role, trans);
    }

    /** The root view. */
    public final View a() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
