/*
 * Abstract text span that changes the paint and takes touch events; subclasses define both the
 * touch response and the styling.
 */
package com.alvenia.tea42.util.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.MotionEvent;
import android.view.View;

public abstract class TouchableSpan extends CharacterStyle implements UpdateAppearance{
	public abstract boolean onTouch(View v,MotionEvent m);
	public abstract void updateDrawState(TextPaint tp);
}
