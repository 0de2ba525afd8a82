/*
 * Runs the second room, with four actions on four tap areas. Deal plays a sound for each action
 * dealRobot reports, lifts the robot onto the ledge after the jump and lowers the elevator after
 * the last step. Draw picks the lamp, coin and elevator images from step. A win goes to level 3.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第二关: the switch lights the room, the robot takes the coin, jumps on the ledge and down into
 * the elevator, which goes down.
 */
public class Level_2 extends Level_Constants {
	Bitmap level2Image, tiaosanjiaImage, dengImage, kaiguanImage, takegoldImage, coinImage;
	Bitmap elevatorImage, eledownImage;
	/**
	 * Grows by 8 a tick once step passes 3 and is added to the elevator's y of 200.
	 */
	private int down; // how far the elevator has gone down

	public Level_2(Context context) {
		level2Image = Utils.getTosdcardImage(context, R.drawable.level2);
		tiaosanjiaImage = Utils.getTosdcardImage(context, R.drawable.level2_tiaosanjia);
		dengImage = Utils.getTosdcardImage(context, R.drawable.level2_deng);
		kaiguanImage = Utils.getTosdcardImage(context, R.drawable.level2_kaiguan);
		takegoldImage = Utils.getTosdcardImage(context, R.drawable.level2_takegold);
		coinImage = Utils.getTosdcardImage(context, R.drawable.level2_coin);
		elevatorImage = Utils.getTosdcardImage(context, R.drawable.level2_elevator);
		eledownImage = Utils.getTosdcardImage(context, R.drawable.level2_eledown);
		startLevel(context, 2, 150, 420, new int[] { R_PRESS, R_IMAGE, R_JUMPUP, R_JUMPDOWN },
				R_GONE);
		// robot_in pairs with the R_IMAGE entry, the second action, in which the robot takes the
		// coin.
		robot_in = takegoldImage;
		R_Down = new RectF[] { area(80, 250, 130, 320), area(300, 370, 340, 410),
				area(480, 340, 560, 420), area(650, 200, 770, 300) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level2Image, canvas, 0, 0);
		Utils.Draw(kaiguanImage, canvas, 80, 250);
		if (step > 0) {
			Utils.Draw(dengImage, canvas, 60, 80);
		}
		// The coin disappears as soon as step reaches 2, after the take-coin action.
		if (step < 2) {
			Utils.Draw(coinImage, canvas, 300, 370);
		}
		Utils.Draw(tiaosanjiaImage, canvas, 480, 340);
		if (step > 3) {
			Utils.Draw(eledownImage, canvas, 650, 200 + down);
		} else {
			Utils.Draw(elevatorImage, canvas, 650, 200);
		}
		drawRobot(canvas);
	}

	public void Deal() {
		switch (dealRobot()) {
		case 0:
			sound(7);
			break;
		case 1:
			sound(8);
			break;
		case 2:
			// The jump-up leaves robot_y at the ledge height, so the following jump down starts
			// from there.
			robot_y = 300; // on the ledge
			sound(9);
			break;
		case 3:
			sound(10);
			break;
		}
		if (step > 3) {
			down += 8;
		}
		if (dealWin()) {
			Level_Collect.is_Level_3(context);
			moveOn(3);
		}
	}
}
