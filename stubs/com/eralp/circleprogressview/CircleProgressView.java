// Stand-in for the CircleProgressView widget (com.eralp.circleprogressview): a progress arc drawn
// from the start angle, with a centred text showing the number; written from its callers.
package com.eralp.circleprogressview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.progress.ProgressAnimationListener;
import app.progress.ProgressListener;
import app.progress.ProgressTextUpdater;

public class CircleProgressView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final TextView textView;
    private TimeInterpolator interpolator;
    private ProgressListener progressListener;
    private float startAngle;
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, startAngle, progress / 100 * 360, false, paint);
    }

    public void setTextEnabled(boolean enabled) {
        textView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgressWithAnimation(float progress, int durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, progress);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ProgressTextUpdater(this));
        animator.addListener(new ProgressAnimationListener(this, progress));
        animator.start();
    }

    public void addAnimationListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public static void applyProgress(CircleProgressView view, float value) {
        view.progress = value;
        view.invalidate();
        if (view.progressListener != null) {
            view.progressListener.onProgress(value);
        }
    }

    public static ProgressListener getProgressListener(CircleProgressView view) {
        return view.progressListener;
    }

    public static String getTextPrefix(CircleProgressView view) {
        return "";
    }

    public static String getTextSuffix(CircleProgressView view) {
        return "%";
    }

    public static TextView getTextView(CircleProgressView view) {
        return view.textView;
    }
}
