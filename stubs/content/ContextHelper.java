// Stand-in for the support library's context helper: only its shared lock object.
package content;

public final class ContextHelper {
    public static final Object lock = new Object();
}
