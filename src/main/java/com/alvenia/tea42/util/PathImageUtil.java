/*
 * Cuts chat images into speech-bubble shapes. scaleBitmap first fits the image within
 * IMAGE_MAX_SIZE. A Path is then filled opaque on a transparent ARGB_4444 canvas, and the scaled
 * image is drawn over it with SRC_IN, so only pixels inside the path survive. The send bubble has
 * its tail on the right edge, and the receive bubble mirrors it on the left.
 */
package com.alvenia.tea42.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alvenia.tea42.App;

public class PathImageUtil {
	public static final int SD = 10;
	public static final int ROUND = ScreenUtil.dip2px(App.instance, 7);
	public static final int IMAGE_MAX_SIZE = ScreenUtil.dip2px(App.instance, 150);
	public static final int IMAGE_MIN_SIZE = ScreenUtil.dip2px(App.instance, 75);
	
	public static Bitmap getSendImage(Bitmap oBitmap) {
		Bitmap bitmap = scaleBitmap(oBitmap);
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The body stops ROUND short of the right edge, so the tail, whose tip reaches x+ROUND,
		// still fits inside the bitmap width.
		int x = bitmap.getWidth()-ROUND;
		int y = bitmap.getHeight();
		Path path = new Path();
		path.moveTo(0, ROUND);
		path.arcTo(new RectF(0, 0, ROUND*2, ROUND*2), 180, 90);
		path.lineTo(x-ROUND, 0);
		path.arcTo(new RectF(x-ROUND*2, 0, x, ROUND*2), 270, 90);
		// The tail runs from y=ROUND+SD to ROUND*3+SD. The straight edge down to y-ROUND*2
		// therefore needs a height of at least ROUND*5+SD; SD is plain pixels, not dp.
		path.lineTo(x, ROUND+SD);
		path.lineTo(x+ROUND, ROUND+SD+ROUND);
		path.lineTo(x, ROUND+SD+ROUND+ROUND);
		path.lineTo(x, y-ROUND*2);
		path.arcTo(new RectF(x-ROUND*2, y-ROUND*2, x, y), 0, 90);
		path.lineTo(ROUND, y);
		path.arcTo(new RectF(0, y-ROUND*2, ROUND*2, y), 90, 90);
		path.lineTo(0, ROUND);
		path.close();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawPath(path, paint);
		// SRC_IN keeps the bitmap only where the path already has alpha, so the paint colour never
		// shows and only its full opacity matters.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
	public static Bitmap getReceiveImage(Bitmap oBitmap) {
		Bitmap bitmap = scaleBitmap(oBitmap);
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		int x = bitmap.getWidth();
		int y = bitmap.getHeight();
		Path path = new Path();
		path.moveTo(ROUND, ROUND);
		path.arcTo(new RectF(ROUND, 0, ROUND*3, ROUND*2), 180, 90);
		path.lineTo(x-ROUND, 0);
		path.arcTo(new RectF(x-ROUND*2, 0, x, ROUND*2), 270, 90);
		path.lineTo(x, y-ROUND);
		path.arcTo(new RectF(x-ROUND*2, y-ROUND*2, x, y), 0, 90);
		path.lineTo(ROUND*3, y);
		path.arcTo(new RectF(ROUND, y-ROUND*2, ROUND*3, y), 90, 90);
		path.lineTo(ROUND, ROUND+SD+ROUND+ROUND);
		path.lineTo(0, ROUND+SD+ROUND);
		path.lineTo(ROUND, ROUND+SD);
		path.lineTo(ROUND, ROUND);
		path.close();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawPath(path, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
	
	public static Bitmap scaleBitmap(Bitmap oBitmap) {
		float w = oBitmap.getWidth();
		float h = oBitmap.getHeight();
		int width = IMAGE_MAX_SIZE, height = IMAGE_MAX_SIZE;
		// The longer side becomes IMAGE_MAX_SIZE and the other side is scaled to match, floored at
		// IMAGE_MIN_SIZE; a square takes the else branch. For example, with MAX 300 and MIN 150
		// px, a 600x200 image gives height 200*(300/600)=100, raised to 150, so the result is
		// 300x150 with a changed aspect ratio.
		if(w > h) {
			height = (int)(h*(IMAGE_MAX_SIZE/w));
			if(height < IMAGE_MIN_SIZE) {
				height = IMAGE_MIN_SIZE;
			}
		} else {
			width = (int)(w*(IMAGE_MAX_SIZE/h));
			if(width < IMAGE_MIN_SIZE) {
				width = IMAGE_MIN_SIZE;
			}
		}
		return Bitmap.createScaledBitmap(oBitmap, width, height, true);
	}
}
