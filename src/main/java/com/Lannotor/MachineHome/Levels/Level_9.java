/*
 * Runs the ninth room: two presses, a shove and a flight on four areas. Deal starts the punch on
 * the target press and an effect at the door on the shove, and moves the robot right while it
 * flies. Draw drops the car and lays the door down by step. A win goes to level 10.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第九关: the target makes the boxer punch, the hanging car drops, the door is knocked down and
 * the robot flies across the gap.
 */
public class Level_9 extends Level_Constants {
	Bitmap level9Image, diaoImage, baImage, doorImage, zoufeiImage, punchImage;
	/**
	 * Set to 6 on the first press and lowered in the same Deal, so the boxer shows punching for
	 * five ticks.
	 */
	private int punch; // ticks the boxer still punches

	public Level_9(Context context) {
		level9Image = Utils.getTosdcardImage(context, R.drawable.level9);
		diaoImage = Utils.getTosdcardImage(context, R.drawable.level9_diao);
		baImage = Utils.getTosdcardImage(context, R.drawable.level9_ba);
		doorImage = Utils.getTosdcardImage(context, R.drawable.level9_door);
		zoufeiImage = Utils.getTosdcardImage(context, R.drawable.level9_zoufei);
		punchImage = Utils.getTosdcardImage(context, R.drawable.level9_punch);
		startLevel(context, 9, 60, 420, new int[] { R_PRESS, R_PRESS, R_SHOVE, R_IMAGE }, R_GONE);
		robot_in = zoufeiImage;
		R_Down = new RectF[] { area(120, 280, 180, 340), area(350, 100, 450, 160),
				area(600, 280, 640, 420), area(680, 380, 760, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level9Image, canvas, 0, 0);
		Utils.Draw(baImage, canvas, 120, 280);
		Utils.Draw(punchImage, canvas, punch > 0 ? 170 : 200, 300);
		Utils.Draw(diaoImage, canvas, 350, step > 1 ? 360 : 100);
		if (step > 2) {
			Utils.Draw(doorImage, canvas, 620, 380); // knocked down
		} else {
			// Until the shove the door stands upright, drawn turned 90 degrees at 550, 330.
			drawTurned(doorImage, canvas, 550, 330, 90);
		}
		drawRobot(canvas);
	}

	public void Deal() {
		switch (dealRobot()) {
		case 0:
			punch = 6;
			sound(21);
			break;
		case 1:
			sound(22);
			break;
		case 2:
			MyGameCanvas.efm.create(2, 560, 280);
			sound(23);
			break;
		}
		if (punch > 0) {
			punch--;
		}
		// robot_x grows by 12 on every tick that r_action stays R_IMAGE, the flight drawn with
		// zoufeiImage.
		if (r_action == R_IMAGE) {
			robot_x += 12; // across the gap
		}
		if (dealWin()) {
			Level_Collect.is_Level_10(context);
			moveOn(10);
		}
	}
}
