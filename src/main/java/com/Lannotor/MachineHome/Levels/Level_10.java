/*
 * Runs the final room: the constructor sets three presses and a jump against four tap areas. Deal
 * moves the claw, counts up the transformer and lifts the wire once the shared Level_1.state is 3.
 * Draw places the plug, chokes and wire from step, zhua_x, lit and wireman_y. A win hands control
 * to MyGameCanvas's win screen instead of calling moveOn.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.GameState;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * 第十关, the last: the box gives the plug, the claw carries it along the wire, the transformer
 * lights the chokes, and the robot rides its wire out to the ending.
 */
public class Level_10 extends Level_Constants {
	Bitmap level10Image, Image_wire, Image_he, Image_zhua, Image_plug, Image_choke1, Image_choke2;
	Bitmap Image_choke3, Image_change, Image_wireman;
	/**
	 * zhua_x goes from 250 up by 15 a tick and stops at exactly 520 after 18 ticks; wireman_y only
	 * ever drops.
	 */
	private float zhua_x = 250, wireman_y = 150;
	/**
	 * Counting starts after the third press; Draw adds a choke at lit 1, 6 and 11, one every five
	 * ticks.
	 */
	private int lit; // ticks since the transformer was pressed

	public Level_10(Context context) {
		level10Image = Utils.getTosdcardImage(context, R.drawable.level10);
		Image_wire = Utils.getTosdcardImage(context, R.drawable.level10_wire);
		Image_he = Utils.getTosdcardImage(context, R.drawable.level10_he);
		Image_zhua = Utils.getTosdcardImage(context, R.drawable.level10_zhua);
		Image_plug = Utils.getTosdcardImage(context, R.drawable.level10_plug);
		Image_choke1 = Utils.getTosdcardImage(context, R.drawable.level10_choke1);
		Image_choke2 = Utils.getTosdcardImage(context, R.drawable.level10_choke2);
		Image_choke3 = Utils.getTosdcardImage(context, R.drawable.level10_choke3);
		Image_change = Utils.getTosdcardImage(context, R.drawable.level10_change);
		Image_wireman = Utils.getTosdcardImage(context, R.drawable.level10_wireman);
		startLevel(context, 10, 60, 420, new int[] { R_PRESS, R_PRESS, R_PRESS, R_JUMPUP }, R_GONE);
		R_Down = new RectF[] { area(120, 350, 190, 420), area(250, 100, 300, 150),
				area(560, 300, 660, 420), area(700, 150, 800, 420) };
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(level10Image, canvas, 0, 0);
		Utils.Draw(Image_wire, canvas, 250, 120);
		Utils.Draw(Image_he, canvas, 120, 350);
		Utils.Draw(Image_zhua, canvas, zhua_x, 100);
		if (step > 1) {
			// At step 1 the plug lies by the box; from step 2 it follows zhua_x, 5 px right of the
			// claw; at step 0 it is not drawn.
			Utils.Draw(Image_plug, canvas, zhua_x + 5, 150); // carried by the claw
		} else if (step > 0) {
			Utils.Draw(Image_plug, canvas, 130, 310);
		}
		Utils.Draw(Image_change, canvas, 560, 300);
		if (lit > 0) {
			Utils.Draw(Image_choke1, canvas, 570, 240);
		}
		if (lit > 5) {
			Utils.Draw(Image_choke2, canvas, 605, 240);
		}
		if (lit > 10) {
			Utils.Draw(Image_choke3, canvas, 640, 240);
		}
		Utils.Draw(Image_wireman, canvas, 700, wireman_y);
		drawRobot(canvas);
	}

	public void Deal() {
		// Only the first action plays a sound.
		if (dealRobot() == 0) {
			sound(24);
		}
		if (step > 1 && zhua_x < 520) {
			zhua_x += 15;
		}
		if (step > 2) {
			lit++;
		}
		// Level_1.state is a static shared by every level; the value 3 is set outside this file
		// while the robot leaves.
		if (Level_1.state == 3) {
			wireman_y -= 15; // the robot rides it out
		}
		if (dealWin()) {
			// Instead of moveOn, a win prepares MyGameCanvas's win screen and then switches its
			// gameState.
			MyGameCanvas.initGame_Win(context);
			MyGameCanvas.gameState = GameState.GS_WIN;
		}
	}
}
