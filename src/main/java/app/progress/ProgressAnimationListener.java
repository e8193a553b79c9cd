/*
 * Finishes a circular progress animation: when the animator ends, it applies the final value to
 * the view, capped at 100, and then calls onComplete on the view's progress listener if one is
 * set. Start, cancel and repeat events do nothing.
 */
package app.progress;

import com.eralp.circleprogressview.CircleProgressView;

/**
 * Listener for animation completion
 */
public class ProgressAnimationListener implements android.animation.Animator.AnimatorListener {
    
    private final CircleProgressView progressView;
    private final float targetValue;
    
    public ProgressAnimationListener(CircleProgressView progressView, float targetValue) {
        this.progressView = progressView;
        this.targetValue = targetValue;
    }
    
    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        // No action needed
    }
    
    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        // Animation completed
        float currentValue = targetValue <= 100.0f ? targetValue : 100.0f;
        // Targets above 100 are capped, so a target of 120 is applied as 100 while 75 stays 75.
        CircleProgressView.applyProgress(progressView, currentValue);
        
        // Trigger completion listener
        if (CircleProgressView.getProgressListener(progressView) != null) {
            CircleProgressView.getProgressListener(progressView).onComplete();
        }
    }
    
    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        // Animation cancelled
    }
    
    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        // Animation repeated - not used
    }
}
