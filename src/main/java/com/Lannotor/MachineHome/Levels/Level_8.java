/*
 * Runs the eighth room with three presses and a door on four areas. Deal sends the bee off after
 * the clock, then turns the windmill and flies the plane in to the claw. Draw swaps the claw and
 * plane for the catch image after the third press. A win goes to level 11, the first insert room,
 * not to level 9.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第八关: the clock strikes and the bee flies off, the windmill brings the plane in, the claw
 * catches it, and the robot goes through the door.
 */
public class Level_8 extends Level_Constants {
	Bitmap level8Image, windmillImage, zhuaImage, wireImage, catchImage, clockIm, fei1Image;
	Bitmap fei2Image;
	/**
	 * bee_x runs from 200 in steps of 15 until it passes 900, ending at 905; plane_x runs from
	 * -120 in steps of 25 and is held at 430, which it reaches after 22 ticks.
	 */
	private float bee_x = 200, plane_x = -120;
	/**
	 * Each tick adds 20 degrees, so the windmill makes a full turn every 18 ticks.
	 */
	private int turn; // the windmill's angle

	public Level_8(Context context) {
		level8Image = Utils.getTosdcardImage(context, R.drawable.level8);
		windmillImage = Utils.getTosdcardImage(context, R.drawable.level8_windmill);
		zhuaImage = Utils.getTosdcardImage(context, R.drawable.level8_zhua);
		wireImage = Utils.getTosdcardImage(context, R.drawable.level8_wire);
		catchImage = Utils.getTosdcardImage(context, R.drawable.level8_catch);
		clockIm = Utils.getTosdcardImage(context, R.drawable.level8_clock);
		fei1Image = Utils.getTosdcardImage(context, R.drawable.level8_fei1);
		fei2Image = Utils.getTosdcardImage(context, R.drawable.level8_fei2);
		startLevel(context, 8, 60, 420, new int[] { R_PRESS, R_PRESS, R_PRESS, R_INDOOR }, R_GONE);
		R_Down = new RectF[] { area(120, 250, 190, 320), area(300, 200, 400, 300),
				area(450, 160, 510, 220), area(700, 260, 780, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level8Image, canvas, 0, 0);
		Utils.Draw(clockIm, canvas, 120, 250);
		Utils.Draw(fei1Image, canvas, bee_x, 120);
		drawTurned(windmillImage, canvas, 300, 200, turn);
		Utils.Draw(wireImage, canvas, 300, 150);
		if (step > 2) {
			Utils.Draw(catchImage, canvas, 440, 150);
		} else {
			Utils.Draw(zhuaImage, canvas, 450, 160);
			Utils.Draw(fei2Image, canvas, plane_x, 90);
		}
		drawRobot(canvas);
	}

	public void Deal() {
		if (dealRobot() == 0) {
			sound(20);
		}
		if (step > 0 && bee_x < 900) {
			bee_x += 15; // the bee flies off
		}
		if (step > 1) {
			turn = (turn + 20) % 360;
			plane_x = Math.min(430, plane_x + 25); // the plane flies in to the claw
		}
		if (dealWin()) {
			Level_Collect.is_Level_11(context);
			moveOn(11);
		}
	}
}
