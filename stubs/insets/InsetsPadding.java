// Stand-in for the support library's insets value: four sides in pixels.
package insets;

public final class InsetsPadding {
    public final int left, top, right, bottom;

    public InsetsPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
