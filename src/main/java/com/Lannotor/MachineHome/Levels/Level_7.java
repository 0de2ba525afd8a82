/*
 * Runs the seventh room: a shove, two presses and a climb on four areas. Draw places the box by
 * step: at 150 on the floor, at 330 under the crane after the shove, and lifted to y 190 after the
 * first press. Deal starts the sparks on the turtle press, and a win goes to level 8.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第七关: the box goes under the crane, the claws take it, the turtle sparks, and the robot
 * climbs the wall.
 */
public class Level_7 extends Level_Constants {
	Bitmap level7Image, bumpImage, splashImage, moveboxImage, cranebaseImage, climbupImage;
	Bitmap clawsImage;
	/**
	 * Set to 6 on the turtle press and lowered once in the same Deal, so the sparks show for five
	 * ticks after it.
	 */
	private int sparks; // ticks the sparks still show

	public Level_7(Context context) {
		level7Image = Utils.getTosdcardImage(context, R.drawable.level7);
		bumpImage = Utils.getTosdcardImage(context, R.drawable.level7_bump);
		splashImage = Utils.getTosdcardImage(context, R.drawable.level7_splash);
		moveboxImage = Utils.getTosdcardImage(context, R.drawable.level7_movebox);
		cranebaseImage = Utils.getTosdcardImage(context, R.drawable.level7_cranebase);
		climbupImage = Utils.getTosdcardImage(context, R.drawable.climbup);
		clawsImage = Utils.getTosdcardImage(context, R.drawable.level7_claws);
		startLevel(context, 7, 60, 420, new int[] { R_SHOVE, R_PRESS, R_PRESS, R_IMAGE }, R_GONE);
		// Pairs with the last action, R_IMAGE, the climb.
		robot_in = climbupImage;
		R_Down = new RectF[] { area(150, 350, 220, 420), area(430, 300, 510, 420),
				area(580, 360, 660, 420), area(720, 80, 800, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level7Image, canvas, 0, 0);
		Utils.Draw(cranebaseImage, canvas, 430, 300);
		if (step > 1) {
			// The claws have come down and lifted the box.
			Utils.Draw(moveboxImage, canvas, 330, 190);
		} else {
			Utils.Draw(moveboxImage, canvas, step > 0 ? 330 : 150, 350);
		}
		Utils.Draw(clawsImage, canvas, 330, 120);
		Utils.Draw(bumpImage, canvas, 580, 360);
		if (sparks > 0) {
			Utils.Draw(splashImage, canvas, 570, 290);
		}
		drawRobot(canvas);
	}

	public void Deal() {
		// Cases 0 to 2 are the shove, the crane press and the turtle press; the climb plays no
		// sound.
		switch (dealRobot()) {
		case 0:
			sound(17);
			break;
		case 1:
			sound(18);
			break;
		case 2:
			sparks = 6;
			sound(19);
			break;
		}
		if (sparks > 0) {
			sparks--;
		}
		if (dealWin()) {
			Level_Collect.is_Level_8(context);
			moveOn(8);
		}
	}
}
