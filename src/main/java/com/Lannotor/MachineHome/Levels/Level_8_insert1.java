/*
 * Runs the three insert rooms between levels 8 and 9: the public constructor builds room 11, and
 * subclasses pass their own level number and images to the protected one. Every room has two
 * presses on the same two areas, and Deal picks the next room from Level_Collect.JumpLevels.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 插关, the first of three rooms between levels 8 and 9 (11, 12, 13): press the first object,
 * then the second, and go in. Level_8_insert2 and 3 are the same rooms with images of their own.
 */
public class Level_8_insert1 extends Level_Constants {
	Bitmap insertImage, oneImage, twoImage;

	public Level_8_insert1(Context context) {
		this(context, 11, R.drawable.insert1, R.drawable.insert1_one, R.drawable.insert1_two);
	}

	/**
	 * guan goes straight to startLevel; the actions and areas are the same for every room.
	 */
	protected Level_8_insert1(Context context, int guan, int background, int one, int two) {
		insertImage = Utils.getTosdcardImage(context, background);
		oneImage = Utils.getTosdcardImage(context, one);
		twoImage = Utils.getTosdcardImage(context, two);
		startLevel(context, guan, 60, 420, new int[] { R_PRESS, R_PRESS }, R_INDOOR);
		R_Down = new RectF[] { area(250, 300, 330, 420), area(550, 300, 630, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(insertImage, canvas, 0, 0);
		if (step > 0) {
			// Only the first object is drawn faded after the first press; the reset before the
			// second keeps it opaque.
			Utils.p.setAlpha(110); // pressed
		}
		Utils.Draw(oneImage, canvas, 250, 300);
		Utils.p.reset();
		Utils.Draw(twoImage, canvas, 550, 300);
		drawRobot(canvas);
	}

	public void Deal() {
		if (dealRobot() >= 0) {
			sound(0);
		}
		if (dealWin()) {
			// JumpLevels is read here but not set: 11 leads to 12, 12 leads to 13, and any other
			// value leads to level 9.
			if (Level_Collect.JumpLevels == 11) {
				Level_Collect.is_Level_12(context);
				moveOn(12);
			} else if (Level_Collect.JumpLevels == 12) {
				Level_Collect.is_Level_13(context);
				moveOn(13);
			} else {
				Level_Collect.is_Level_9(context);
				moveOn(9);
			}
		}
	}
}
