/*
 * A lazily built singleton holds a map from expression name to drawable resource and one
 * alternation regex of all names. replaceNew scans a SpannableString with that regex and sets an
 * ImageSpan on each match. Map and regex are built once, from pages 1 to 3 of the pad.
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.alvenia.tea42.im.Expressions;
import com.alvenia.tea42.model.clientVo.message.ExpressionModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the chat expressions of the expression pad ("[微笑]" etc., the pad's names without their
 * outer brackets) as images in a text.
 */
public class SmileyParser {

    private static SmileyParser parser;

    private final Context context;
    private final Map<String, Integer> smileyMap = new HashMap<>();
    private final Pattern pattern;

    private SmileyParser(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        StringBuilder regex = new StringBuilder();
        for (int page = 1; page <= 3; page++) {
            for (ExpressionModel model : Expressions.getExpressions(page)) {
                // Drops the first and last character of the pad's name, its outer brackets.
                String name = model.name.substring(1, model.name.length() - 1);
                // Skips the delete key and repeated names; the first resource id seen for a name
                // wins.
                if (name.equals("[删除]") || smileyMap.containsKey(name)) {
                    continue;
                }
                smileyMap.put(name, model.resId);
                // Pattern.quote makes the brackets literal rather than a character class.
                regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(name));
            }
        }
        pattern = Pattern.compile(regex.toString());
    }

    public static synchronized SmileyParser getInstance(Context context) {
        if (parser == null) {
            parser = new SmileyParser(context);
        }
        return parser;
    }

    /**
     * Puts an image span, textSize pixels square, over every expression name in text.
     */
    public void replaceNew(SpannableString text, int textSize) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Every match is a key of smileyMap, since the pattern holds only names put in the
            // map.
            Drawable drawable = context.getResources().getDrawable(smileyMap.get(matcher.group()));
            // ImageSpan draws the drawable within these bounds, so they set the image's size in
            // the text.
            drawable.setBounds(0, 0, textSize, textSize);
            text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
