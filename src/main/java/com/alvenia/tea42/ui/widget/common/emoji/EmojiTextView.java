package com.alvenia.tea42.ui.widget.common.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.SpannableUtil;

/**
 * TextView that shows emoji and smiley codes in plain String text as images. Text that already
 * carries spans (e.g. Html.fromHtml) is shown as given.
 */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the text in the app's blue.
     */
    public void setTextBlue(CharSequence text) {
        setText(text);
        setTextColor(getResources().getColor(R.color.blue_1));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof String && ((String) text).length() > 0) {
            text = SpannableUtil.parseEmojiAndSmiley((String) text, (int) getTextSize());
        }
        super.setText(text, type);
    }
}
