/*
 * Rewrites the progress view's text on every animator frame as prefix, rounded current value and
 * suffix.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.eralp.circleprogressview.CircleProgressView;

/**
 * Updates the progress text on each animation frame
 */
public class ProgressTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    private final CircleProgressView progressView;
    
    public ProgressTextUpdater(CircleProgressView progressView) {
        this.progressView = progressView;
    }
    
    /**
     * The animated value is unboxed as a float, so the animator must produce Float values; it is
     * rounded to the nearest whole number, so 42.6 shows as 43.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Update progress text view
        CircleProgressView.getTextView(progressView).setText(
            CircleProgressView.getTextPrefix(progressView) + 
            String.valueOf(Math.round((float) animation.getAnimatedValue())) + 
            CircleProgressView.getTextSuffix(progressView)
        );
    }
}
