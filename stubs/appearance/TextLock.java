// Stand-in for the text library's text appearance type; the app only declares a field of it.
package appearance;

public class TextLock {
}
