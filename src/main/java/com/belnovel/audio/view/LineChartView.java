/*
 * Draws ten gain values as a smooth curve, optionally letting the user drag points to edit them.
 * The constructor reads padding, colour and text size from styled attributes and configures one
 * stroke paint. onMeasure caches the view size, and onDraw and onTouchEvent share it. onDraw maps
 * each gain in −10..+10 to a y position, and onTouchEvent maps a touch back into that range and
 * writes it into the same gain array.
 */
package com.belnovel.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import hb.GainCallback;

import java.util.ArrayList;
import java.util.List;

import qa.Styleables;

public class LineChartView extends View {

    /**
     * One stroke paint serves every segment drawn by onDraw.
     */
    public Paint paint;
    public int lineColor;
    //文字的大小
    public int textSize;

    //内的上下左右内边距
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    //宽、高
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * setGain stores the caller's array itself, and touches write into it, so the caller and this
     * view see the same values.
     */
    public float[] gain = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final float maxGain = 10.0f;
    public final float minGain = -10.0f;
    public boolean touchEnabled = false;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        TypedArray typedArray =  context.getTheme().obtainStyledAttributes(attrs, Styleables.lineChart,-1,0);
        paddingTop = typedArray.getDimensionPixelSize(4,0);
        paddingBottom = typedArray.getDimensionPixelSize(1,0);
        paddingLeft = typedArray.getDimensionPixelSize(2,0);
        paddingRight = typedArray.getDimensionPixelSize(3,0);
        lineColor = typedArray.getColor(0, Color.rgb(255,255,255));
        typedArray.getColor(5,Color.rgb(255,255,255));
        // When the attribute is absent, 20dp is converted to pixels for the current display.
        textSize = typedArray.getDimensionPixelSize(6, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics()));
        typedArray.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public float[] getGain(){
        return gain;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int chartWidth = viewWidth - paddingLeft - paddingRight;
        // Integer division: a chart width of 1005 with ten bands gives 100 px per band, leaving 5
        // px before the right anchor.
        int chartItemWidth = chartWidth / gain.length;
        int startPos = paddingLeft;
        List<Point> points = new ArrayList<>();
        // The curve starts and ends at anchors on the vertical midline, which is where gain 0 is
        // drawn.
        points.add(new Point(startPos, (viewHeight - paddingTop - paddingBottom) / 2 + paddingTop));
        int pointHeight = 0;
        for (int i = 0; i < gain.length; i++) {
            // Maps +10 to paddingTop and −10 to the bottom edge of the plot. For example, height
            // 220 with 10 px top and bottom padding gives a 200 px plot, and gain 5 lands at 10 +
            // 5 × 200 / 20 = 60.
            pointHeight = (int) (paddingTop + ((maxGain - gain[i]) * (viewHeight - paddingTop - paddingBottom) / (maxGain - minGain)));
            points.add(new Point(startPos + chartItemWidth / 2, pointHeight));
            startPos += chartItemWidth;
        }

        points.add(new Point(viewWidth - paddingRight, (viewHeight - paddingTop - paddingBottom) / 2 + paddingTop));


        Point ctrl1 = new Point();
        Point ctrl2 = new Point();
        Path mPath = new Path();
        for (int i = 0; i < points.size() - 1; i++) {
            Point mStartPoint = points.get(i);
            Point mEndPoint = points.get(i + 1);
            // Both control points sit at the horizontal midpoint, one at the start height and one
            // at the end height, so every segment leaves and enters its points horizontally.
            ctrl1.x =   (mStartPoint.x+mEndPoint.x)/2;
            ctrl1.y =   mStartPoint.y;
            ctrl2.x =   (mStartPoint.x+mEndPoint.x)/2;
            ctrl2.y =   mEndPoint.y;
            mPath.moveTo(mStartPoint.x, mStartPoint.y);
            mPath.cubicTo(ctrl1.x, ctrl1.y, ctrl2.x, ctrl2.y, mEndPoint.x, mEndPoint.y);
            canvas.drawPath(mPath, paint);
        }
    }

    public void setTouch(boolean flag){
        touchEnabled = flag;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action, so the view takes the whole gesture even when editing is
        // off.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                float touchY = event.getY();
                if(!touchEnabled){
                    break;
                }
                if (touchX < paddingLeft || touchX > viewWidth - paddingRight) {
                    break;
                }

                // Finds the band under the finger from the integer band width. For example, chart
                // width 1000 with no padding gives 100 px bands, so x = 1000 maps to 10 and is
                // then reduced to 9.
                int index = (int) ((touchX - paddingLeft) / ((viewWidth - paddingLeft - paddingRight) / gain.length));
                // the right edge can map one past the last band
                if (index >= gain.length) {
                    index = gain.length - 1;
                }
                // Inverts the onDraw mapping: y = paddingTop gives +10, and the bottom of the plot
                // gives −10. The next line clamps points dragged beyond the plot.
                float curGain = maxGain - ((maxGain - minGain) * (touchY - paddingTop) / (viewHeight - paddingTop - paddingBottom));
                gain[index] = curGain < minGain ? minGain : (curGain > maxGain ? maxGain : curGain);

                // 触发重绘
                postInvalidate();
                break;
        }
        return true;
    }

    public void setGainCallback(GainCallback callback){
    }

    /**
     * postInvalidate makes the new values show on the next frame.
     */
    public void setGain(float[] gain){
        this.gain = gain;
        postInvalidate();
    }
}
