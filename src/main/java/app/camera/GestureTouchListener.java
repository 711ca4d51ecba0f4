/*
 * Routes a view's touch events to a pinch-scale detector and a general gesture detector, both
 * built in the constructor with this object passed in. Every event goes to the scale detector
 * first. The gesture detector sees an event only while no scale gesture is in progress, so it
 * processes nothing during a pinch.
 */
package app.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.ui.binding.TaskDispatcher;

import gesture.ScaleListener;

import touch.GestureListener;

public final class GestureTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public TaskDispatcher callback;

    public GestureTouchListener(Context ctx) {
        ScaleGestureDetector scaleDetector =
                new ScaleGestureDetector(ctx, new ScaleListener(2, this));
        GestureListener gestureListener = new GestureListener(1, this);
        this.gestureDetector = new GestureDetector(ctx, gestureListener);
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScaleGestureDetector det = this.scaleDetector;
        det.onTouchEvent(event);
        if (!det.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }

        // Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
        // the rest of each gesture.
        return true;
    }
}
