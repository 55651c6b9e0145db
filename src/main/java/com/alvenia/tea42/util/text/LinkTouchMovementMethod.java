package com.alvenia.tea42.util.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands each touch on a TextView to the TouchableSpan under the finger (all touch events, so the
 * span can detect taps and long presses); touches elsewhere behave as in LinkMovementMethod.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private static LinkTouchMovementMethod sInstance;

    public static LinkTouchMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkTouchMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        if (spans.length > 0) {
            return spans[0].onTouch(widget, event);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
