package app.account.listener;

import com.luck.lib.camerax.widget.CaptureButton;

/**
 * Left out of the build: kind 5 of {@link VerifyCodeCountDownTimer}, the CameraX capture
 * button's own recording countdown (the picture selector camera's internals: it writes the
 * button's obfuscated fields, which the served library hides). No job of the app uses it. The
 * code is VerifyCodeCountDownTimer's, unchanged.
 */
final class VerifyCodeCountDownTimerLeftOut {
    public int kind;
    public Object callback;

    public final void onFinish() {
        switch (kind) {
            case 5:
                ((CaptureButton) callback).c();
                return;
        }
    }

    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 5:
                CaptureButton captureButton = (CaptureButton) callback;
                // r becomes p minus the remaining time. For example, with p = 10000 and 2500 ms
                // left, r = 7500.
                captureButton.r = (int) (((long) captureButton.p) - millisUntilFinished);
                // Float division keeps the fraction. Integer division would give 0 for any
                // remaining time below p.
                captureButton.o = ((float) millisUntilFinished) / ((float) captureButton.p);
                captureButton.o = 360.0f - (captureButton.o * 360.0f);
                // o is overwritten with 360 minus the scaled fraction, so it rises from 0 toward
                // 360 as time runs out. In the example above it is 360 - 0.25 * 360 = 270.
                // invalidate then redraws the view with the new values.
                captureButton.invalidate();
                // The tick is forwarded to u only when u is non-null.
                if (captureButton.u != null) {
                    captureButton.u.onSeek(millisUntilFinished);
                    return;
                }
                return;
        }
    }
}
