// Stand-in for the sheet library's relative padding snapshot: start, top, end and bottom.
package sheet;

public final class SheetPadding {
    public final int start, top, end, bottom;

    public SheetPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
