/*
 * Runs the fourth room: two presses and an R_INDOOR on three areas. Deal plays sound 0 for every
 * action dealRobot reports and drives the train right after the third. Draw hides the pear and
 * lights the lamp by step. A win goes to level 5.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第四关: the robot takes the pear, the socket lights the lamp, and the train carries the robot
 * off to level 5, which is never saved.
 */
public class Level_4 extends Level_Constants {
	Bitmap level4Image, trainImage, dengImage, liImage, jscImage;
	/**
	 * Starts at the left edge of the train's tap area, 560, and grows by 15 a tick with no limit
	 * once step passes 2.
	 */
	private float train_x = 560;

	public Level_4(Context context) {
		level4Image = Utils.getTosdcardImage(context, R.drawable.level4);
		trainImage = Utils.getTosdcardImage(context, R.drawable.level4_train);
		dengImage = Utils.getTosdcardImage(context, R.drawable.level4_deng);
		liImage = Utils.getTosdcardImage(context, R.drawable.level4_li);
		jscImage = Utils.getTosdcardImage(context, R.drawable.level4_jsc);
		startLevel(context, 4, 80, 420, new int[] { R_PRESS, R_PRESS, R_INDOOR }, R_GONE);
		R_Down = new RectF[] { area(150, 340, 190, 390), area(380, 300, 430, 350),
				area(560, 300, 810, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level4Image, canvas, 0, 0);
		if (step < 1) {
			Utils.Draw(liImage, canvas, 150, 340);
		}
		Utils.Draw(jscImage, canvas, 380, 300);
		if (step > 1) {
			Utils.Draw(dengImage, canvas, 360, 80);
		}
		Utils.Draw(trainImage, canvas, train_x, 300);
		drawRobot(canvas);
	}

	public void Deal() {
		if (dealRobot() >= 0) {
			sound(0);
		}
		if (step > 2) {
			train_x += 15; // the train drives off
		}
		if (dealWin()) {
			Level_Collect.is_Level_5(context);
			moveOn(5);
		}
	}
}
