// Stand-in for the store library's task type.
package tasks;

public abstract class InsetsEvent {

    // The failure the task completed with, or null.
    public abstract Exception getException();
}
