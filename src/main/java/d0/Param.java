package d0;

/** The screen's window insets: the status bar's height on top, the bars' sizes at the bottom and the right. */
public final class Param {
    public final int topHeight;
    public final int bottomHeight;
    public final int rightHeight;

    public Param(int topHeight, int bottomHeight, int rightHeight) {
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
        this.rightHeight = rightHeight;
    }
}
