/*
 * Mutable holder for the values of a layout pass: available space, current position, item and
 * layout direction, focus and infinite flags, and start and end lines.
 */
package unnamed;

public class LayoutState {
    public boolean infinite;
    public int available;
    public int currentPosition;
    public boolean stopFocusable;
    public int layoutDirection;
    public int itemDirection;
    public boolean enabled = true;
    public int startLine = 0;
    public int endLine = 0;

    /**
     * Only six fields appear in the text; infinite, stopFocusable and enabled are left out.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LayoutState{mAvailable=");
        builder.append(available);
        builder.append(", mCurrentPosition=");
        builder.append(currentPosition);
        builder.append(", mItemDirection=");
        builder.append(itemDirection);
        builder.append(", mLayoutDirection=");
        builder.append(layoutDirection);
        builder.append(", mStartLine=");
        builder.append(startLine);
        builder.append(", mEndLine=");
        builder.append(endLine);
        builder.append('}');
        return builder.toString();
    }
}
