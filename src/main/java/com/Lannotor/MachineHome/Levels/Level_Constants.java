package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.Tools.RobotImage;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.View.View_Menu;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;

/**关卡中所用到的常量
 */

public abstract class Level_Constants {

	/**
	 * These flags are static, so every level subclass shares them. There is no flag for level 1.
	 */
	public  static boolean isLevel2;//第二关
	public  static boolean isLevel3;//第三关
	public  static boolean isLevel4;//第四关
	public  static boolean isLevel5;//第五关
	public  static boolean isLevel6;//第六关
	public  static boolean isLevel7;//第七关
	public  static boolean isLevel8;//第八关
	public  static boolean isLevel9;//第九关
	public  static boolean isLevel10;//第十关
	public  static boolean isLevel11;//第十一关
	public  static boolean isLevel12;//第十二关
	public  static boolean isLevel13;//第十三关
	public static int iswin_alpha;
	public static float pointx,pointy;//点击坐标
	public static float zx;//中心坐标点
	public static float robot_x,robot_y;
	public static int r_action;//机器人左右上下移动的动作
	/**
	 * Context is static, so all levels share one Context, and each new assignment replaces it for
	 * all of them.
	 */
	public static Context context;
	public static boolean hz_robot;//电梯上是否要合装机器人
	/**
	 * From here down the fields belong to each instance, so every level keeps its own frames and
	 * state.
	 */
	public RectF[] R_Down;
	
	public int fi_tishi1,fi_tishi2;//机器人提示用的


	public int fi_robotleft;//机器人第一关向左走
	public int fi_robotzhuanyou;//机器人第一关右边转
	public int fi_robotzhuanzuo;//机器人第一关左边转
	public int fi_robotright;//机器人向右走
	public int fi_robotjumpup; // 机器人上跳动画
    public int fi_robotjumpdown; // 机器人下跳动画
    public int fi_robotshove; // 机器人推动画
    public int fi_robotpress; // 机器人按动画
    public int fi_robotindoor; // 机器人进屋动画
    public int hint;
    public boolean left,right;
    public int iswin;
    public boolean thisup;

	/** Values of r_action: what the robot is doing. */
	public static final int R_STAND = 0, R_LEFT = 1, R_RIGHT = 2, R_PRESS = 3, R_SHOVE = 4,
			R_JUMPUP = 5, R_JUMPDOWN = 6, R_INDOOR = 7, R_TURNRIGHT = 8, R_TURNLEFT = 9,
			R_IMAGE = 10, R_GONE = 11;
	/** Layout pixels the robot walks in one tick. */
	static final int SPEED = 12;
	/** The level left behind, recycled on the next level's first tick, once nothing draws it. */
	static int recycleLevel;
	public int step; // 下一步: R_Down[step] is the next step to solve
	public int target = -1; // the step whose area the robot walks to, -1 for none
	public int[] acts; // the robot's action at each step
	public int leave; // how the robot leaves after the last step: R_INDOOR or R_GONE
	public Bitmap robot_in; // drawn in place of the robot while r_action is R_IMAGE
	public int fi_image; // ticks of robot_in

	/**
	 * Every level starts here: its number for the overlay, state 2, the robot at x,y (its feet),
	 * the robot's action at each step and the way it leaves.
	 */
	protected void startLevel(Context _context, int guan, float x, float y, int[] _acts,
			int _leave) {
		context = _context;
		Level_1.currentGuan = guan;
		Level_1.state = 2;
		robot_x = pointx = x;
		robot_y = pointy = y;
		r_action = R_STAND;
		acts = _acts;
		leave = _leave;
		recycleLevel = 0; // one left over from a move that the menu cut short is not freed here
	}

	/** A hit area given in layout coordinates. */
	protected static RectF area(float left, float top, float right, float bottom) {
		return new RectF(Utils.getContentW854(left), Utils.getContentH480(top),
				Utils.getContentW854(right), Utils.getContentH480(bottom));
	}

	protected static void sound(int id) {
		if (View_Menu.sound) {
			PoolActivity.playPool(id);
		}
	}

	/**
	 * A tap while the level is played and the robot idle: the robot walks there. The strip above
	 * y=70 belongs to the overlay's buttons.
	 */
	public void onDown(MotionEvent e) {
		if (e.getAction() != MotionEvent.ACTION_DOWN || Level_1.state != 2 || r_action != R_STAND
				|| e.getY() < Utils.getContentH480(70)) {
			return;
		}
		pointx = e.getX() / Utils.getContentW854(1);
		pointy = e.getY() / Utils.getContentH480(1);
		target = -1;
		for (int i = 0; i < R_Down.length; i++) {
			if (R_Down[i].contains(e.getX(), e.getY())) {
				target = i;
			}
		}
		boolean toLeft = pointx < robot_x;
		if (toLeft == left) {
			r_action = left ? R_LEFT : R_RIGHT;
		} else {
			r_action = toLeft ? R_TURNLEFT : R_TURNRIGHT;
		}
		resetFrames();
	}

	/**
	 * One tick of the robot. On arriving at the next step's area it plays the step's action; the
	 * return value is that step once its action has ended, or -1. After the last step the level
	 * goes to state 3 and the robot leaves; an action that ends in state 1 ends the opening.
	 */
	protected int dealRobot() {
		if (recycleLevel != 0) {
			Level_Collect.bitmapRecycle(recycleLevel);
			recycleLevel = 0;
		}
		if (r_action == R_LEFT || r_action == R_RIGHT) {
			fi_robotleft = fi_robotright = (fi_robotleft + 1) % RobotImage.robotleft.length;
			if (Math.abs(pointx - robot_x) > SPEED) {
				robot_x += r_action == R_LEFT ? -SPEED : SPEED;
			} else {
				robot_x = pointx;
				r_action = target == step ? acts[step] : R_STAND;
				resetFrames();
			}
			return -1;
		}
		if (r_action == R_STAND || r_action == R_GONE || !nextFrame()) {
			return -1;
		}
		int done = r_action;
		r_action = R_STAND;
		if (done == R_TURNLEFT || done == R_TURNRIGHT) {
			left = done == R_TURNLEFT;
			if (Level_1.state == 2) {
				r_action = left ? R_LEFT : R_RIGHT;
				return -1;
			}
		}
		if (Level_1.state == 1) {
			Level_1.state = 2;
		} else if (Level_1.state == 3) {
			gone();
		} else if (target == step) {
			target = -1;
			if (++step == acts.length) {
				Level_1.state = 3;
				r_action = leave;
				resetFrames();
				if (leave == R_GONE) {
					gone();
				}
			}
			return step - 1;
		}
		return -1;
	}

	protected void resetFrames() {
		fi_robotpress = fi_robotshove = fi_robotjumpup = fi_robotjumpdown = 0;
		fi_robotindoor = fi_robotzhuanyou = fi_robotzhuanzuo = fi_image = 0;
	}

	/** Moves the running action a tick on; true once its frames (two ticks each) have shown. */
	private boolean nextFrame() {
		switch (r_action) {
		case R_PRESS:
			return ++fi_robotpress >= 2 * RobotImage.robotpress.length;
		case R_SHOVE:
			return ++fi_robotshove >= 2 * RobotImage.robotshove.length;
		case R_JUMPUP:
			return ++fi_robotjumpup >= 2 * RobotImage.robotjumpup.length;
		case R_JUMPDOWN:
			return ++fi_robotjumpdown >= 2 * RobotImage.robotjumpdown.length;
		case R_INDOOR:
			return ++fi_robotindoor >= 2 * RobotImage.robotindoor.length;
		case R_TURNRIGHT:
			return ++fi_robotzhuanyou >= 2 * RobotImage.robotzhuanyou.length;
		case R_TURNLEFT:
			return ++fi_robotzhuanzuo >= 2 * RobotImage.robotzhuanzuo.length;
		default:
			return ++fi_image >= 8;
		}
	}

	/** The robot has left: a glow where it went out, then the fade begins. */
	private void gone() {
		r_action = R_GONE;
		MyGameCanvas.efm.create(1, (int) robot_x - 60, (int) robot_y - 120);
	}

	/** The fade once the robot has gone; true on the tick it is black. */
	protected boolean dealWin() {
		if (Level_1.state != 3 || r_action != R_GONE || iswin * 15 >= 255) {
			return false;
		}
		iswin++;
		iswin_alpha = Math.min(255, iswin * 15);
		return iswin_alpha == 255;
	}

	/**
	 * After dealWin: the level that Level_Collect.is_Level_N has just built takes over. It is
	 * saved to continue from, but for 5, and this level's images are freed a tick later.
	 */
	protected void moveOn(int next) {
		recycleLevel = Level_Collect.JumpLevels;
		Level_Collect.JumpLevels = next;
		if (next != 5) {
			CunChu.setguanka(MyGameCanvas.context, "guankacun", next);
		}
	}

	/** Draws the robot, then this level's fade over everything. */
	protected void drawRobot(Canvas canvas) {
		Bitmap image = robotFrame();
		if (image != null) {
			Utils.Draw(image, canvas, robot_x - image.getWidth() / 2, robot_y - image.getHeight());
		}
		if (iswin > 0) {
			Utils.p.setAlpha(iswin_alpha);
			Utils.Draw(RobotImage.blackImage, canvas, 0, 0);
			Utils.p.reset();
		}
	}

	/** An image turned by degrees about its centre, as a windmill or a statue turns. */
	protected static void drawTurned(Bitmap image, Canvas canvas, float x, float y, float degrees) {
		canvas.save();
		canvas.rotate(degrees, Utils.getContentW854(x + image.getWidth() / 2),
				Utils.getContentH480(y + image.getHeight() / 2));
		Utils.Draw(image, canvas, x, y);
		canvas.restore();
	}

	private Bitmap robotFrame() {
		switch (r_action) {
		case R_LEFT:
			return RobotImage.robotleft[fi_robotleft];
		case R_RIGHT:
			return RobotImage.robotright[fi_robotright];
		case R_PRESS:
			return frame(RobotImage.robotpress, fi_robotpress);
		case R_SHOVE:
			return frame(RobotImage.robotshove, fi_robotshove);
		case R_JUMPUP:
			return frame(RobotImage.robotjumpup, fi_robotjumpup);
		case R_JUMPDOWN:
			return frame(RobotImage.robotjumpdown, fi_robotjumpdown);
		case R_INDOOR:
			return frame(RobotImage.robotindoor, fi_robotindoor);
		case R_TURNRIGHT:
			return frame(RobotImage.robotzhuanyou, fi_robotzhuanyou);
		case R_TURNLEFT:
			return frame(RobotImage.robotzhuanzuo, fi_robotzhuanzuo);
		case R_IMAGE:
			return robot_in;
		case R_GONE:
			return null;
		default:
			return left ? RobotImage.robotleft[0] : RobotImage.robotright[0];
		}
	}

	private static Bitmap frame(Bitmap[] frames, int fi) {
		return frames[Math.min(fi / 2, frames.length - 1)];
	}
}
