package com.Lannotor.MachineHome.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Lannotor.MachineHome.chenshui.MyGameCanvas;

/**
 * Images and layout: everything is laid out on an 854x480 screen and scaled to the real one.
 */
public class Utils {
	/** Shared paint of every Draw; callers set its alpha and reset it afterwards. */
	public static Paint p = new Paint();

	/** Loads a drawable at its own pixel size. */
	public static Bitmap getTosdcardImage(Context context, int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return BitmapFactory.decodeResource(context.getResources(), id, options);
	}

	/** An x of the 854 px wide layout on the screen. */
	public static float getContentW854(float x) {
		return x * MyGameCanvas.SCREEN_WIDTH / 854f;
	}

	/** A y of the 480 px high layout on the screen. */
	public static float getContentH480(float y) {
		return y * MyGameCanvas.SCREEN_HEIGHT / 480f;
	}

	/** Draws an image with its top left corner at x,y of the layout, scaled like the layout. */
	public static void Draw(Bitmap image, Canvas canvas, float x, float y) {
		if (image != null) {
			canvas.drawBitmap(image, null, new RectF(getContentW854(x), getContentH480(y),
					getContentW854(x + image.getWidth()), getContentH480(y + image.getHeight())), p);
		}
	}

	/** The image mirrored left to right. */
	public static Bitmap ImageMat(Bitmap image) {
		Matrix matrix = new Matrix();
		matrix.postScale(-1, 1);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
	}

	/** Frees an image; one that is missing or already freed is left alone. */
	public static void bitmapRecycle(Bitmap image) {
		if (image != null && !image.isRecycled()) {
			image.recycle();
		}
	}
}
