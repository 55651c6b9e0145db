package com.alvenia.tea42.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.zalbetro.common.text.emoji.EmojiParser;
import com.alvenia.tea42.App;
import com.alvenia.tea42.util.text.TouchableSpan;

public class SpannableUtil {
	/**
	 * 根据SpannableString 设置text的字体颜色 根据Spannable开始结束的序号来确定设置文本的范围
	 * @param ss 
	 * 
	 * @param color
	 *            color为文字的颜色的资源id
	 * @param start  Spannable开始处
	 * @param end  Spannable结束处
	 */
	public static void setTextColor(SpannableString ss, int color, int start, int end){
		// The color argument is a resource id resolved through the app's resources, not an ARGB
		// value.
		ForegroundColorSpan fcs = new ForegroundColorSpan(App.instance.getResources().getColor(color));
		// With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge stays outside the span.
		ss.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * 设置指定的Spannable的点击事件
	 * 
	 * @param ss
	 * @param cs
	 * @param start
	 * @param end
	 */
	public static void  setTextClick(SpannableString ss, ClickableSpan cs, int start, int end){
		ss.setSpan(cs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * 设置指定的Spanbale的点击事件，在触摸按下时有回调，手指抬起的时候有回调
	 * @param ss
	 * @param ts
	 * @param start
	 * @param end
	 */
	public static void setTextTouch(SpannableString ss, TouchableSpan ts, int start, int end){
		ss.setSpan(ts, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	public static SpannableString parseEmojiAndSmiley(String text, int textSize) {
		/** 解析Emoji表情 */
		SpannableString emojiStr = EmojiParser.demojizedText(text);
		// Emoji are handled first. Smileys are then replaced in the same spannable, so the
		// returned string carries both.
		EmojiParser.parseEmoji(App.instance, emojiStr, textSize);

		/** 解析表情 */
		SmileyParser.getInstance(App.instance).replaceNew(emojiStr, textSize);
		return emojiStr;
	}
}
