/*
 * Runs the sixth room with a press, a shove and a climb on three areas. Deal rolls the first train
 * left after the press, and Draw moves the second train from x 400 to 480 after the shove. A win
 * goes to level 7.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第六关: the first train rolls away, the second is shoved under the wall, and the robot climbs
 * over the wall.
 */
public class Level_6 extends Level_Constants {
	Bitmap level6Image, trainImage1, trainImage2, climbupImage;
	/**
	 * Falls by 20 a tick while above -200; starting from 150 it stops at -210 after 18 ticks.
	 */
	private float train1_x = 150;

	public Level_6(Context context) {
		level6Image = Utils.getTosdcardImage(context, R.drawable.level6);
		trainImage1 = Utils.getTosdcardImage(context, R.drawable.level6_train1);
		trainImage2 = Utils.getTosdcardImage(context, R.drawable.level6_train2);
		climbupImage = Utils.getTosdcardImage(context, R.drawable.climbup);
		startLevel(context, 6, 60, 420, new int[] { R_PRESS, R_SHOVE, R_IMAGE }, R_GONE);
		// Used by the third action, R_IMAGE, as the climb over the wall.
		robot_in = climbupImage;
		R_Down = new RectF[] { area(150, 320, 310, 420), area(400, 320, 560, 420),
				area(640, 80, 720, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level6Image, canvas, 0, 0);
		Utils.Draw(trainImage1, canvas, train1_x, 320);
		Utils.Draw(trainImage2, canvas, step > 1 ? 480 : 400, 320);
		drawRobot(canvas);
	}

	public void Deal() {
		if (dealRobot() == 0) {
			sound(16);
		}
		if (step > 0 && train1_x > -200) {
			train1_x -= 20; // it rolls away
		}
		if (dealWin()) {
			Level_Collect.is_Level_7(context);
			moveOn(7);
		}
	}
}
