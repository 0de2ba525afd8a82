/*
 * Loads the robot's animation frames into static arrays that the levels read; the constructor
 * fills every one of them. The right-walking and left-turning frames are not loaded but are made
 * by mirroring the left-walking and right-turning ones, so each pair always has the same frame
 * count.
 */
package com.Lannotor.MachineHome.Tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.Lannotor.MachineHome.chenshui.R;

/**
 * The robot's frames, one array for each fi_robot* counter of Level_Constants, and the black
 * screen of the fades. Built once with the menu; every level draws from it.
 */
public class RobotImage {
	public static Bitmap blackImage;
	public static Bitmap[] robotleft, robotright;
	public static Bitmap[] robotzhuanyou, robotzhuanzuo;
	public static Bitmap[] robotjumpup, robotjumpdown;
	public static Bitmap[] robotshove, robotpress, robotindoor;

	public RobotImage(Context context) {
		blackImage = Utils.getTosdcardImage(context, R.drawable.bj_hei);
		robotleft = load(context, R.drawable.robot_left1, R.drawable.robot_left2);
		robotright = mirror(robotleft);
		robotzhuanyou = load(context, R.drawable.robot_zhuan1, R.drawable.robot_zhuan2);
		robotzhuanzuo = mirror(robotzhuanyou);
		robotjumpup = load(context, R.drawable.robot_jumpup1, R.drawable.robot_jumpup2,
				R.drawable.robot_jumpup3);
		robotjumpdown = load(context, R.drawable.robot_jumpdown1, R.drawable.robot_jumpdown2,
				R.drawable.robot_jumpdown3);
		robotshove = load(context, R.drawable.robot_shove1, R.drawable.robot_shove2,
				R.drawable.robot_shove3);
		robotpress = load(context, R.drawable.robot_press1, R.drawable.robot_press2,
				R.drawable.robot_press3);
		robotindoor = load(context, R.drawable.robot_indoor1, R.drawable.robot_indoor2,
				R.drawable.robot_indoor3);
	}

	/**
	 * Decodes the ids in order into an array of the same length; the calls give two frames for
	 * walking and turning and three for each of the other actions.
	 */
	private static Bitmap[] load(Context context, int... ids) {
		Bitmap[] frames = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++) {
			frames[i] = Utils.getTosdcardImage(context, ids[i]);
		}
		return frames;
	}

	/**
	 * Builds new mirrored bitmaps frame by frame in the same order, so frame i of robotright faces
	 * the opposite way from frame i of robotleft.
	 */
	private static Bitmap[] mirror(Bitmap[] frames) {
		Bitmap[] mirrored = new Bitmap[frames.length];
		for (int i = 0; i < frames.length; i++) {
			mirrored[i] = Utils.ImageMat(frames[i]);
		}
		return mirrored;
	}
}
