/*
 * Turns a string into pinyin with pinyin4j, character by character, using a single shared output
 * format fixed in the private constructor. A character with a reading becomes its first reading,
 * e.g. "张a" becomes "zhanga"; one without keeps its own form.
 */
package com.alvenia.tea42.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音: each Chinese character becomes its (first) toneless lower-case pinyin, every
 * other character is kept as it is. Used to sort names by letter.
 */
public class CharacterParser {

    private static final CharacterParser parser = new CharacterParser();

    /**
     * Shared by every call and only set in the constructor.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v, keeping the output plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return parser;
    }

    /**
     * chs must not be null.
     */
    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for a character that is not Chinese, and lists every
                // reading of a character that has several.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The exception only comes from a bad format combination; the character is then
                // kept as it is.
                e.printStackTrace();
            }
            // Only the first reading is used, so a character with several readings always maps to
            // the same spelling.
            builder.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return builder.toString();
    }
}
