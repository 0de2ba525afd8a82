/*
 * Builds and runs the first room: the constructor loads its images, passes five press actions and
 * a final R_INDOOR to startLevel and sets five tap areas. Deal advances the elevator opening,
 * plays a sound for each action dealRobot reports and moves on to level 2 on a win. Draw picks
 * each prop's image by testing step, so a change to the action order must be matched in Draw.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第一关: telescope, two lamps, the music card and the password panel open the elevator. Unless
 * skipped, the elevator first brings the robot down and the robot turns.
 */
public class Level_1 extends Level_Constants {
	/** The level whose tip the overlay and GameActivity use. */
	public static int currentGuan;
	/** 1 while an opening runs, 2 while the player plays, 3 while the robot leaves. */
	public static int state;
	Bitmap level1Image, flagsImage, numcardImage1, numcardImage2, tankImage;
	Bitmap deng1Image, deng2Image, deng1mieImage, deng2mieImage, lightningImage;
	Bitmap telescopeImage, mimapaiImage, passwordImage, elevatorImage;
	/**
	 * At 220 the elevator rests at the floor; the opening starts it at -200 and Deal lowers it by
	 * 10 a tick, so it lands after 42 ticks ((220 + 200) / 10).
	 */
	private float ele_y = 220; // the elevator's top
	private int flash; // ticks the lightning still shows

	public Level_1(Context context, boolean skip) {
		level1Image = Utils.getTosdcardImage(context, R.drawable.level1);
		flagsImage = Utils.getTosdcardImage(context, R.drawable.level1_flags);
		numcardImage1 = Utils.getTosdcardImage(context, R.drawable.level1_numcard1);
		numcardImage2 = Utils.getTosdcardImage(context, R.drawable.level1_numcard2);
		tankImage = Utils.getTosdcardImage(context, R.drawable.level1_tank);
		deng1Image = Utils.getTosdcardImage(context, R.drawable.level1_deng1);
		deng2Image = Utils.getTosdcardImage(context, R.drawable.level1_deng2);
		deng1mieImage = Utils.getTosdcardImage(context, R.drawable.level1_deng1mie);
		deng2mieImage = Utils.getTosdcardImage(context, R.drawable.level1_deng2mie);
		lightningImage = Utils.getTosdcardImage(context, R.drawable.level1_lightning);
		telescopeImage = Utils.getTosdcardImage(context, R.drawable.level1_telescope);
		mimapaiImage = Utils.getTosdcardImage(context, R.drawable.level1_mimapai);
		passwordImage = Utils.getTosdcardImage(context, R.drawable.level1_password);
		elevatorImage = Utils.getTosdcardImage(context, R.drawable.level1_elevator);
		// The five R_PRESS entries line up by index with the five R_Down areas below and with
		// cases 0 to 4 in Deal; Draw tests step against 0 to 4 to show each prop's changed image.
		startLevel(context, 1, 750, 420, new int[] { R_PRESS, R_PRESS, R_PRESS, R_PRESS, R_PRESS },
				R_INDOOR);
		R_Down = new RectF[] { area(200, 300, 270, 420), area(300, 100, 360, 160),
				area(420, 100, 480, 160), area(520, 300, 580, 380), area(610, 250, 670, 320) };
		// Without skip the opening runs: the elevator starts above the screen and the robot is
		// placed 200 below its top, so it rides inside.
		hz_robot = !skip;
		if (hz_robot) {
			state = 1;
			ele_y = -200;
			robot_y = ele_y + 200;
		}
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level1Image, canvas, 0, 0);
		Utils.Draw(tankImage, canvas, 20, 300);
		Utils.Draw(flagsImage, canvas, 40, 230);
		Utils.Draw(telescopeImage, canvas, 200, 300);
		if (step > 0) {
			Utils.Draw(mimapaiImage, canvas, 190, 230);
		}
		Utils.Draw(step > 1 ? deng1mieImage : deng1Image, canvas, 300, 100);
		Utils.Draw(step > 2 ? deng2mieImage : deng2Image, canvas, 420, 100);
		if (flash > 0) {
			Utils.Draw(lightningImage, canvas, 380, 170);
		}
		Utils.Draw(step > 3 ? numcardImage2 : numcardImage1, canvas, 520, 300);
		if (step > 4) {
			Utils.Draw(passwordImage, canvas, 610, 250);
			// The alpha set here applies only to the elevator; the reset right after it keeps the
			// robot and the next frame opaque.
			Utils.p.setAlpha(110); // the door stands open
		}
		Utils.Draw(elevatorImage, canvas, 690, ele_y);
		Utils.p.reset();
		drawRobot(canvas);
	}

	public void Deal() {
		// Each tick moves the elevator and the robot together; once the top reaches 220 the ride
		// ends and the robot turns right.
		if (hz_robot) {
			ele_y += 10;
			robot_y = ele_y + 200;
			if (ele_y >= 220) {
				hz_robot = false;
				r_action = R_TURNRIGHT;
			}
		}
		switch (dealRobot()) {
		case 0:
			sound(5);
			break;
		case 1:
			sound(1);
			break;
		case 2:
			// Set to 6 and lowered by 1 later in this same call, so it holds 5, 4, 3, 2, 1 over
			// the following ticks and the lightning shows for those five.
			flash = 6;
			sound(2);
			sound(3);
			break;
		case 3:
			sound(6);
			break;
		case 4:
			sound(10);
			break;
		}
		if (flash > 0) {
			flash--;
		}
		// On a win, is_Level_2 runs before moveOn(2) switches to the next room.
		if (dealWin()) {
			Level_Collect.is_Level_2(context);
			moveOn(2);
		}
	}
}
