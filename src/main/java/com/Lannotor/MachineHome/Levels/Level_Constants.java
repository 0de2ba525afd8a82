package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.RectF;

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
}
