package app.progress;

/**
 * Interface for progress completion callback
 */
public interface ProgressListener {
    /**
     * Called when the progress animation ends
     */
    public void onComplete();
    
    /**
     * Every implementer must provide this as well as onComplete.
     */
    public void onProgress(float progress);
}
