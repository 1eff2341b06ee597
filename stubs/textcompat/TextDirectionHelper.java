// Stand-in for the text library's text direction call, handed on to the platform builder.
package textcompat;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class TextDirectionHelper {
    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic direction) {
        builder.setTextDirection(direction);
    }
}
