package com.alvenia.tea42.ui.widget.common.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.alvenia.tea42.util.SpannableUtil;

/**
 * EditText that shows emoji and smiley codes in plain String text as images, like EmojiTextView.
 * Spanned text (e.g. an appended smiley) is inserted as given.
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof String && ((String) text).length() > 0) {
            text = SpannableUtil.parseEmojiAndSmiley((String) text, (int) getTextSize());
        }
        super.setText(text, type);
    }
}
