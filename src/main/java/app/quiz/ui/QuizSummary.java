/*
 * Plain holder for one quiz list row: its name, completed count, and the progress and threshold
 * values the list adapter compares to pick the lock icon.
 */
package app.quiz.ui;

public class QuizSummary {
    public int completed;
    public String name;
    public int progress;
    public int threshold;

    public int getCompleted() {
        return completed;
    }

    /**
     * Arguments arrive as name, progress, completed, threshold, an order that differs from the
     * field order.
     */
    public QuizSummary(String name, int progress, int completed, int threshold ) {
        this.completed=completed;
        this.name = name;
        this.progress = progress;
        this.threshold = threshold;
    }

    public int getProgress(){
        return progress;
    }

    public int getThreshold(){
        return threshold;
    }

    public String getName(){
        return name;
    }
}
