// Stand-in for the store library's task source: owns the task that the service completes.
package tasks;

public final class ReviewTaskSource {

    public final ReviewTask task = new ReviewTask();
}
