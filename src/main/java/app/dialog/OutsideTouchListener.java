/*
 * Touch listener that forwards touches outside a dialog's content area to the dialog itself. On
 * each touch it rebuilds the content bounds from the android.R.id.content view, shifted by the
 * offset given at construction. Touches inside those bounds are left to normal view handling. A
 * touch outside is sent to Dialog.onTouchEvent as a copy, and a release is relabelled
 * ACTION_OUTSIDE first.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    /**
     * Only the left and top of the offset rectangle are read. The content's width and height come
     * from the view at touch time.
     */
    public OutsideTouchListener(Dialog dialog, Rect offsetStartOutside) {
        this.dialog = dialog;
        left = offsetStartOutside.left;
        top = offsetStartOutside.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        var dialogContent = view.findViewById(android.R.id.content);
        var start = left + dialogContent.getLeft();
        var end = start + dialogContent.getWidth();
        var top = this.top + dialogContent.getTop();
        // Bottom is built from the local top, which already includes the offset. Example: offset
        // top 48, content top 0, height 200 gives top 48 and bottom 248.
        var bottom = top + dialogContent.getHeight();

        var rect = new RectF(start, top, end, bottom);
        // Example: offset left 24, content at x 0 with width 300 gives a span of 24 to 324. A
        // touch at x 10 falls outside and is forwarded; a touch at x 100 stays with the view.
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }

        // Works on a copy so the caller's event is not changed. The copy is recycled once the
        // dialog has seen it.
        var copy = MotionEvent.obtain(event);
        // Only the release is relabelled. Other outside actions, such as the down and moves, reach
        // the dialog with their original action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        view.performClick();
        var handled = dialog.onTouchEvent(copy);
        copy.recycle();
        return handled;
    }
}
