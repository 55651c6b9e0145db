/*
 * Applies the Roboto-Thin font from the app assets to a TextView, creating a new Typeface on every
 * call.
 */
package com.alvenia.tea42.util;

import android.graphics.Typeface;
import android.widget.TextView;

import com.alvenia.tea42.App;

public class FontUtil {

	public static void setRoboto(TextView view) {
		Typeface mFace = Typeface.createFromAsset(App.instance.getAssets(), "Roboto-Thin.ttf");
		view.setTypeface(mFace);
	}
}
