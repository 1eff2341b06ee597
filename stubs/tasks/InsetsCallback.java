// Stand-in for the store library's task complete-listener: unregister is called once the task completes.
package tasks;

public interface InsetsCallback {

    void unregister(InsetsEvent event);
}
