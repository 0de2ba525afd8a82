package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第五关: the screw turns the head statue, the brick blocks the red beam, the windmill turns and
 * the robot climbs the ladder. The ladder before the brick: the beam burns the robot, and the
 * level starts again from its first step.
 */
public class Level_5 extends Level_Constants {
	Bitmap level5Image, windmillImage, elevatorImage, zhuanImage, qiaojiaImage, luoqiaoImage;
	Bitmap robot_fellImage;
	static final float START_X = 60;
	private int turn; // the windmill's angle
	private int burn; // 1 while the robot walks to the ladder too early, 2 while it burns

	public Level_5(Context context) {
		level5Image = Utils.getTosdcardImage(context, R.drawable.level5);
		windmillImage = Utils.getTosdcardImage(context, R.drawable.level5_windmill);
		elevatorImage = Utils.getTosdcardImage(context, R.drawable.level5_ladder);
		zhuanImage = Utils.getTosdcardImage(context, R.drawable.level5_zhuan);
		qiaojiaImage = Utils.getTosdcardImage(context, R.drawable.level5_qiaojia);
		luoqiaoImage = Utils.getTosdcardImage(context, R.drawable.level5_luoqiao);
		robot_fellImage = Utils.getTosdcardImage(context, R.drawable.level5_robotfell);
		startLevel(context, 5, START_X, 420, new int[] { R_PRESS, R_SHOVE, R_PRESS, R_JUMPUP },
				R_GONE);
		robot_in = robot_fellImage;
		R_Down = new RectF[] { area(120, 300, 160, 340), area(300, 360, 380, 420),
				area(520, 120, 620, 220), area(700, 100, 760, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level5Image, canvas, 0, 0);
		drawTurned(qiaojiaImage, canvas, 20, 200, step > 0 ? 90 : 0);
		Utils.Draw(luoqiaoImage, canvas, 120, 300);
		Utils.Draw(zhuanImage, canvas, step > 1 ? 440 : 300, 360);
		drawTurned(windmillImage, canvas, 520, 120, turn);
		Utils.Draw(elevatorImage, canvas, 700, 100);
		drawRobot(canvas);
	}

	public void Deal() {
		if (dealRobot() == 0) {
			sound(15);
		}
		if (step > 2) {
			turn = (turn + 20) % 360;
		}
		if (burn == 1 && r_action == R_STAND) {
			burn = 2;
			r_action = R_IMAGE;
			resetFrames();
			MyGameCanvas.efm.create(2, (int) robot_x - 40, (int) robot_y - 100);
			sound(15);
		} else if (burn == 2 && r_action == R_STAND) {
			// Back to the start, and every step to do again.
			burn = 0;
			robot_x = START_X;
			step = 0;
		}
		if (dealWin()) {
			Level_Collect.is_Level_6(context);
			moveOn(6);
		}
	}

	/** The ladder before the brick blocks the beam: the beam burns the robot when it gets there. */
	public void onDown(MotionEvent e) {
		super.onDown(e);
		if (burn == 0 && target == 3 && step < 2) {
			burn = 1;
		}
	}
}
