/*
 * Runs the third room: the constructor sets four actions on four areas and starts an opening in
 * which the robot steps off the elevator, by setting the shared Level_1.state to 1 together with
 * robot_in and R_IMAGE. Deal plays a sound for each action and, on the last one, starts effect 2
 * at the pipe. Draw moves the brick, tilts the lever and swaps the mailbox image by step. A win
 * goes to level 4.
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
 * 第三关: the robot steps off the elevator; brick, lever and mailbox, then the gas pipe bursts
 * and the robot goes in.
 */
public class Level_3 extends Level_Constants {
	Bitmap level3Image, xiadiantiImage, zhuanImage, laImage, layoutongImage, gasImage, youtongImage;

	public Level_3(Context context) {
		level3Image = Utils.getTosdcardImage(context, R.drawable.level3);
		xiadiantiImage = Utils.getTosdcardImage(context, R.drawable.level3_xiadianti);
		zhuanImage = Utils.getTosdcardImage(context, R.drawable.level3_zhuan);
		laImage = Utils.getTosdcardImage(context, R.drawable.level3_la);
		layoutongImage = Utils.getTosdcardImage(context, R.drawable.level3_layoutong);
		gasImage = Utils.getTosdcardImage(context, R.drawable.level3_gas);
		youtongImage = Utils.getTosdcardImage(context, R.drawable.level3_youtong);
		startLevel(context, 3, 80, 420, new int[] { R_SHOVE, R_PRESS, R_PRESS, R_PRESS }, R_INDOOR);
		R_Down = new RectF[] { area(200, 360, 280, 420), area(350, 250, 390, 340),
				area(480, 300, 540, 420), area(640, 280, 700, 420) };
		// The opening: the robot steps off the elevator.
		Level_1.state = 1;
		robot_in = xiadiantiImage;
		r_action = R_IMAGE;
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level3Image, canvas, 0, 0);
		// The shove moves the brick from x 200 to 110.
		Utils.Draw(zhuanImage, canvas, step > 0 ? 110 : 200, 360);
		if (step > 1) {
			// After the second action the lever is drawn turned 45 degrees in place.
			drawTurned(laImage, canvas, 350, 250, 45);
		} else {
			Utils.Draw(laImage, canvas, 350, 250);
		}
		Utils.Draw(step > 2 ? layoutongImage : youtongImage, canvas, 480, 300);
		Utils.Draw(gasImage, canvas, 640, 280);
		drawRobot(canvas);
	}

	public void Deal() {
		switch (dealRobot()) {
		case 0:
			sound(11);
			break;
		case 1:
			sound(12);
			break;
		case 2:
			sound(13);
			break;
		case 3:
			// The effect appears at 610, 260, next to the gas pipe's tap area at 640 to 700.
			MyGameCanvas.efm.create(2, 610, 260);
			sound(14);
			break;
		}
		if (dealWin()) {
			Level_Collect.is_Level_4(context);
			moveOn(4);
		}
	}
}
