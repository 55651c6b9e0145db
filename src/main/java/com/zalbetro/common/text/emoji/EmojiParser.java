/*
 * Converts text in both directions between supplementary-plane characters and bracketed hex codes.
 * emojiText encodes each such code point, and demojizedText decodes the codes back into
 * characters. parseEmoji then spans each supplementary character in a SpannableString with an
 * absolute size.
 */
package com.zalbetro.common.text.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji outside the Basic Multilingual Plane are sent as text codes "[e]hex[/e]" (emojiText) and
 * turned back into emoji for display (demojizedText), where parseEmoji sizes them like the text.
 */
public class EmojiParser {

    /**
     * Accepts 4 to 6 hex digits in either case. emojiText writes lowercase codes, which always
     * have 5 or 6 digits, for example U+1F600 becomes [e]1f600[/e].
     */
    private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{4,6})\\[/e\\]");

    public static String emojiText(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a surrogate pair into one code point, and the index advances by 1
            // or 2 chars to match.
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                builder.append("[e]").append(Integer.toHexString(codePoint)).append("[/e]");
            } else {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    public static SpannableString demojizedText(String text) {
        Matcher matcher = CODE.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            int codePoint = Integer.parseInt(matcher.group(1), 16);
            // Codes above the Unicode range, such as ffffff, are left as written. quoteReplacement
            // stops '$' and '\' in the replacement from being read as group references.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(Character.isValidCodePoint(codePoint)
                    ? new String(Character.toChars(codePoint)) : matcher.group()));
        }
        matcher.appendTail(buffer);
        return new SpannableString(buffer.toString());
    }

    public static void parseEmoji(Context context, SpannableString text, int textSize) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                // AbsoluteSizeSpan(int) takes pixels, so textSize must be given in pixels.
                text.setSpan(new AbsoluteSizeSpan(textSize), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
    }
}
