/*
 * Base for frame animations whose subclasses draw and advance frames.
 */
package com.Lannotor.MachineHome.Effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class Effects {
	int x;
	int y;
	int fi;
	Bitmap[] im;
	public abstract void Draw(Canvas g);
	public abstract void update();
}
