/*
 * Holds one object per level and forwards drawing, logic ticks and taps to whichever one
 * JumpLevels names, then to the shared level overlay. The constructor reads the saved level number
 * and builds only that level. The is_Level_N builders make later levels, and
 * Level_Constants.moveOn switches to one by changing JumpLevels and marking the old number for
 * bitmapRecycle. Every field is static, so the level objects, the overlay and JumpLevels are
 * shared with Level_Constants and the levels themselves. The constructor must run before Draw,
 * Deal or onDown, since each of them calls ui without a null check.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.RobotImage;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;

/**关卡进行类
 */
public class Level_Collect extends Level_Constants{

	/**
	 * Static overlay, assigned as the last step of the constructor; Draw, Deal and onDown reach it
	 * on every call, whichever level runs.
	 */
	static Level_UI ui;//关卡界面
	/**
	 * Number of the running level: 1 to 10 are the main levels and 11 to 13 the inserted ones. It
	 * picks the case in Draw, Deal and onDown. Level_Constants.moveOn rewrites it and, except for
	 * 5, saves it under the same key the constructor reads.
	 */
	public static int JumpLevels;//跳入到第几关
	/**
	 * Each level field stays null until its builder runs; the dispatch methods skip a null level,
	 * so only the overlay is drawn and ticked then.
	 */
	public static Level_1 level_1;//第一关
	public static Level_2 level_2;//第二关
	public static Level_3 level_3;//第三关
	public static Level_4 level_4;//第四关
	public static Level_5 level_5;//第五关
	public static Level_6 level_6;//第六关
	public static Level_7 level_7;//第七关
	public static Level_8 level_8;//第八关
	public static Level_9 level_9;//第九关
	public static Level_10 level_10;//第十关

	/**
	 * Objects for levels 11, 12 and 13, built by is_Level_11 to is_Level_13 and dispatched in
	 * cases 11 to 13.
	 */
	public static Level_8_insert1 lin1;//插关
	public static Level_8_insert2 lin2;//插关
	public static Level_8_insert3 lin3;//插关
	/**构造方法
	 * @param context
	 */
	public Level_Collect(Context context, boolean _skip) {
		// The stored number is read through MyGameCanvas.context, not the context argument. A
		// value outside 1 to 13 builds no level here, and the dispatch methods then only reach the
		// overlay.
		JumpLevels = CunChu.getguanka(MyGameCanvas.context, "guankacun");//读取缓存中保存的关卡
        
		if (JumpLevels == 1){
			// Only level 1 gets the skip flag; every other level is built from the context alone.
			level_1 = new Level_1(context, _skip);
			JumpLevels = 1;
		}else if (JumpLevels == 2){
			is_Level_2(context);
		}else if (JumpLevels == 3){
			is_Level_3(context);
		}else if (JumpLevels == 4){
			is_Level_4(context);
			
		}else if (JumpLevels == 5){
			// 第五关从第四关开始
			JumpLevels = 4;
			is_Level_4(context);
		}else  if (JumpLevels == 6){
			is_Level_6(context);
			
		}else if (JumpLevels == 7){//第七关
			is_Level_7(context);
			
		}else if (JumpLevels == 8){//第八关
			is_Level_8(context);
		}else if (JumpLevels == 9){//第九关
			is_Level_9(context);
		}else if (JumpLevels == 10){//第十关
			is_Level_10(context);
		}else if (JumpLevels == 11){//插关1
			is_Level_11(context);
		}else if (JumpLevels == 12){//插关2
			is_Level_12(context);
		}else if (JumpLevels == 13){//插关3
			is_Level_13(context);}
		// Built after the level in every branch, including the one where no level was built.
		ui = new Level_UI(context);//关卡界面
	}
	
	/**
	 * Each builder assigns a new object to its static field, replacing any earlier one; moveOn
	 * relies on the target level having been built this way before JumpLevels points at it.
	 */
	public static void is_Level_2(Context context){
		level_2 = new Level_2(context);
	}

	public static void is_Level_3(Context context){
		level_3 = new Level_3(context);
		
	}

	public static void is_Level_4(Context context){
		level_4 = new Level_4(context);
		
	}

	public static void is_Level_5(Context context){
		level_5 = new Level_5(context);
	}

	public static void is_Level_6(Context context){
		level_6 = new Level_6(context);
		
	}
	/**第七关
	 */
	public static void is_Level_7(Context context){
		level_7 = new Level_7(context);
		
	}
	/**第八关
	 */
	public static void is_Level_8(Context context){
		level_8 = new Level_8(context);
		
	}

	/**第九关
	 */
	public static void is_Level_9(Context context){
		level_9 = new Level_9(context);
		
	}
	/**第十关
	 */
	public static void is_Level_10(Context context){
		level_10 = new Level_10(context);
	}
	
	/**the num-11 level
	 * */
	public static void is_Level_11(Context context){
		// Level 11 is a Level_8_insert1 stored in lin1; levels 12 and 13 follow the same pattern
		// with lin2 and lin3.
		lin1 = new Level_8_insert1(context);
	}

	/**the num-12 level
	 * */
	public static void is_Level_12(Context context){
		lin2 = new Level_8_insert2(context);
	}

	/**the num-13 level
	 * */
	public static void is_Level_13(Context context){
		lin3 = new Level_8_insert3(context);
	}
	
	/**绘画
	 * @param can
	 */
	public void Draw(Canvas can){
		// The running level draws first, so the overlay and the pause shade land on top of it.
		// Example: JumpLevels 4 with level_4 built draws level_4, then ui, then the shade if
		// paused.
		switch (JumpLevels) {
		case 1:
			if (level_1 != null) {
				level_1.Draw(can);
			}
			break;
		case 2:
			if (level_2 != null) {
				level_2.Draw(can);
			}
			break;
		case 3:
			if (level_3 != null) {
				level_3.Draw(can);
			}
			break;
		case 4:
			if (level_4 != null) {
				level_4.Draw(can);
			}
			break;
		// The constructor never leaves JumpLevels at 5, because a saved 5 is turned into 4. This
		// case therefore runs only after JumpLevels is later set to 5, as moveOn does.
		case 5:
			if (level_5 != null) {
				level_5.Draw(can);
			}
			break;
		case 6:
			if (level_6 != null) {
				level_6.Draw(can);
			}
			break;
		case 7:
			if (level_7 != null) {
				level_7.Draw(can);
			}
			break;//第七关
		case 8:
			if (level_8 != null) {
				level_8.Draw(can);
			}
			break;//第八关
		case 9:
			if (level_9 != null) {
				level_9.Draw(can);
			}
			break;//第九关
		
		case 10:
			if (level_10 != null) {
				level_10.Draw(can);
			}
			break;//第十关
		case 11:
			if (lin1 != null) {
				lin1.Draw(can);
			}
			break;//第11关
		case 12:
			if (lin2 != null) {
				lin2.Draw(can);
			}
			break;//第12关
		case 13:
			if (lin3 != null) {
				lin3.Draw(can);
			}
			break;//第13关
		}
		ui.Draw(can);
		// While paused, a black image at alpha 60 of 255 dims both the level and the overlay. The
		// paint is reset afterwards so that later draws through Utils.p are not left translucent.
		if(MyGameCanvas.isPause){
			Utils.p.setAlpha(60);
			Utils.Draw(RobotImage.blackImage, can, 0, 0);
			Utils.p.reset();
		}
	}
	
	/**逻辑处理 
	 */
	public void Deal(){
		// While paused the level's Deal is not called, so its state does not advance, but ui.Deal
		// below still runs on every call.
		if(!MyGameCanvas.isPause){
		switch (JumpLevels) {
		case 1:
			if (level_1 != null) {
				level_1.Deal();
			}
			break;
		case 2:
			if (level_2 != null) {
				level_2.Deal();
			}
			break;
		case 3:
			if (level_3 != null) {
				level_3.Deal();
			}
			break;
		case 4:
			if (level_4 != null) {
				level_4.Deal();
			}
			break;
		case 5:
			if (level_5 != null) {
				level_5.Deal();
			}
			break;
		case 6:
			if (level_6 != null) {
				level_6.Deal();
			}
			break;
		case 7:
			if (level_7 != null) {
				level_7.Deal();
			}
			break;//第七关
		case 8:
			if (level_8 != null) {
				level_8.Deal();
			}
			break;//第八关
		case 9:
			if (level_9 != null) {
				level_9.Deal();
			}
			break;//第九关
		case 10:
			if (level_10 != null) {
				level_10.Deal();
			}
			break;//第十关
		case 11:
			if (lin1 != null) {
				lin1.Deal();
			}
			break;//第11关
		case 12:
			if (lin2 != null) {
				lin2.Deal();
			}
			break;//第12关
		case 13:
			if (lin3 != null) {
				lin3.Deal();
			}
			break;//第13关
		}
		}
		ui.Deal();
	}
	
	/**按下
	 * @param e
	 */
	public void onDown(MotionEvent e){
		// Taps made while paused never reach the level. The overlay below receives every tap,
		// paused or not, after the level has handled it.
		if(!MyGameCanvas.isPause){
		switch (JumpLevels) {
		case 1:
			if (level_1 != null) {
				level_1.onDown(e);
			}
			break;
		case 2:
			if (level_2 != null) {
				level_2.onDown(e);
			}
			break;
		case 3:
			if (level_3 != null) {
				level_3.onDown(e);
			}
			break;
		case 4:
			if (level_4 != null) {
				level_4.onDown(e);
			}
			break;
		case 5:
			if (level_5 != null) {
				level_5.onDown(e);
			}
			break;
		case 6:
			if (level_6 != null) {
				level_6.onDown(e);
			}
			break;
		case 7:
			if (level_7 != null) {
				level_7.onDown(e);
			}
			break;//第七关
		case 8:
			if (level_8 != null) {
				level_8.onDown(e);
			}
			break;//第八关
		case 9:
			if (level_9 != null) {
				level_9.onDown(e);
			}
			break;//第九关
		case 10:
			if (level_10 != null) {
				level_10.onDown(e);
			}
			break;//第十关
		case 11:
			if (lin1 != null) {
				lin1.onDown(e);
			}
			break;//第11关
		case 12:
			if (lin2 != null) {
				lin2.onDown(e);
			}
			break;//第12关
		case 13:
			if (lin3 != null) {
				lin3.onDown(e);
			}
			break;//第13关
		}
		}
		ui.onDown(e);
	}


	/**
	 * Frees the images of level levelNum. Level_Constants.dealRobot calls it with the level just
	 * left, on the new level's first tick, when Draw no longer selects that level. Numbers 11 to
	 * 13, and anything else outside 1 to 10, match no case and free nothing; a level that was
	 * never built is skipped by its null check.
	 */
	public static void bitmapRecycle(int levelNum){
		switch (levelNum) {
			case 1:
				if (level_1 != null) {//第一关
					// Each Utils.bitmapRecycle call frees one image field of this level's object;
					// the object itself stays in its static field.
					Utils.bitmapRecycle(level_1.level1Image );//背景图资源释放
					Utils.bitmapRecycle(level_1.flagsImage );//旗帜资源
					Utils.bitmapRecycle(level_1.numcardImage1 );//音乐卡...
					Utils.bitmapRecycle(level_1.numcardImage2 );//音乐卡...第二张
					Utils.bitmapRecycle(level_1.tankImage);//坦克
					Utils.bitmapRecycle(level_1.deng1Image);
					Utils.bitmapRecycle(level_1.deng2Image);
					Utils.bitmapRecycle(level_1.deng1mieImage);
					Utils.bitmapRecycle(level_1.deng2mieImage);
					Utils.bitmapRecycle(level_1.lightningImage);
					Utils.bitmapRecycle(level_1.lightningImage);
					Utils.bitmapRecycle(level_1.telescopeImage);
					Utils.bitmapRecycle(level_1.mimapaiImage);
					Utils.bitmapRecycle(level_1.passwordImage);
					// The log line comes before the last image of each level is freed, so it
					// prints while one release is still to run.
					System.out.println("第一关资源释放完毕");
					Utils.bitmapRecycle(level_1.elevatorImage);//电梯
				}
				break;
			case 2:
				if (level_2 != null) {//第二关
					Utils.bitmapRecycle(level_2.level2Image);//背景图资源释放
					Utils.bitmapRecycle(level_2.tiaosanjiaImage);//跳三角
					Utils.bitmapRecycle(level_2.dengImage);//灯光
					Utils.bitmapRecycle(level_2.dengImage);
					Utils.bitmapRecycle(level_2.kaiguanImage);//开关
					Utils.bitmapRecycle(level_2.takegoldImage);//拿金币
					Utils.bitmapRecycle(level_2.coinImage);//金币
					Utils.bitmapRecycle(level_2.elevatorImage);//电梯
					System.out.println("第二关资源释放完毕");
					Utils.bitmapRecycle(level_2.eledownImage);//电梯下去后
				}
				break;
			case 3:
				if (level_3 != null) {//第三关
					Utils.bitmapRecycle(level_3.level3Image);//背景图资源释放
					Utils.bitmapRecycle(level_3.xiadiantiImage);//下电梯
					Utils.bitmapRecycle(level_3.zhuanImage);//砖
					Utils.bitmapRecycle(level_3.laImage);//拉
					Utils.bitmapRecycle(level_3.layoutongImage);//拉
					Utils.bitmapRecycle(level_3.gasImage);//天然气
					System.out.println("第三关资源释放完毕");
					Utils.bitmapRecycle(level_3.youtongImage);//邮筒
				}
				break;
			case 4:
				if (level_4 != null) {//第四关
					Utils.bitmapRecycle(level_4.level4Image);//背景图资源释放
					Utils.bitmapRecycle(level_4.trainImage);//火车
					Utils.bitmapRecycle(level_4.dengImage);//灯光
					Utils.bitmapRecycle(level_4.liImage);//梨
					System.out.println("第四关资源释放完毕");
					Utils.bitmapRecycle(level_4.jscImage);//金属制插座
				}
				break;
			case 5:
				if (level_5 != null) {//第五关
					Utils.bitmapRecycle(level_5.level5Image);//背景图资源释放
					Utils.bitmapRecycle(level_5.windmillImage);//风车
					Utils.bitmapRecycle(level_5.elevatorImage);//向上梯子
					Utils.bitmapRecycle(level_5.zhuanImage);//砖头
					Utils.bitmapRecycle(level_5.qiaojiaImage);//人头雕像
					Utils.bitmapRecycle(level_5.luoqiaoImage);//拉螺钉
					System.out.println("第五关资源释放完毕");
					Utils.bitmapRecycle(level_5.robot_fellImage);//红外线烧着
				}
				break;
			case 6:
				if (level_6 != null) {//第六关
					Utils.bitmapRecycle(level_6.level6Image);//背景图资源释放
					Utils.bitmapRecycle(level_6.trainImage1);//火车1
					Utils.bitmapRecycle(level_6.trainImage2);//火车2
					System.out.println("第六关资源释放完毕");
					Utils.bitmapRecycle(level_6.climbupImage);//爬升图
				}
				break;
			case 7:
				if (level_7 != null) {//第七关
					Utils.bitmapRecycle(level_7.level7Image);//背景图资源释放
					Utils.bitmapRecycle(level_7.bumpImage);//乌龟
					Utils.bitmapRecycle(level_7.splashImage);//火花
					Utils.bitmapRecycle(level_7.moveboxImage);//移动的箱子
					Utils.bitmapRecycle(level_7.cranebaseImage);//吊车底座
					Utils.bitmapRecycle(level_7.cranebaseImage);
					Utils.bitmapRecycle(level_7.climbupImage);//爬升图
					System.out.println("第七关资源释放完毕");
					Utils.bitmapRecycle(level_7.clawsImage);//爪子
				}
				break;//第七关
			case 8:
				if (level_8 != null) {//第八关
					Utils.bitmapRecycle(level_8.level8Image);//背景图资源释放
					Utils.bitmapRecycle(level_8.windmillImage);//风车
					Utils.bitmapRecycle(level_8.zhuaImage);//抓子
					Utils.bitmapRecycle(level_8.wireImage);//线
					Utils.bitmapRecycle(level_8.catchImage);//抓
					Utils.bitmapRecycle(level_8.clockIm);//钟表
					Utils.bitmapRecycle(level_8.fei1Image);//蜂
					
					System.out.println("第八关资源释放完毕");
					Utils.bitmapRecycle(level_8.fei2Image);//飞机
				}
				break;
			case 9:
				if (level_9 != null) {//第九关
					Utils.bitmapRecycle(level_9.level9Image);//背景图资源释放
					Utils.bitmapRecycle(level_9.diaoImage);//掉车
					Utils.bitmapRecycle(level_9.baImage);//靶
					Utils.bitmapRecycle(level_9.doorImage);//门被撞倒
					Utils.bitmapRecycle(level_9.zoufeiImage);
					System.out.println("第九关资源释放完毕");
					Utils.bitmapRecycle(level_9.punchImage);//拳击手
				}
				break;
			case 10:
				if (level_10 != null) {//第十关
					Utils.bitmapRecycle(level_10.level10Image);//背景图资源释放
					Utils.bitmapRecycle(level_10.Image_wire);//电线
					Utils.bitmapRecycle(level_10.Image_he);//盒子
					Utils.bitmapRecycle(level_10.Image_zhua);//抓头
					Utils.bitmapRecycle(level_10.Image_plug);//插头
					Utils.bitmapRecycle(level_10.Image_choke1);//阻流圈1
					Utils.bitmapRecycle(level_10.Image_choke2);//阻流圈2
					Utils.bitmapRecycle(level_10.Image_choke3);//阻流圈3
					Utils.bitmapRecycle(level_10.Image_change);//变压器
					System.out.println("第十关资源释放完毕");
					Utils.bitmapRecycle(level_10.Image_wireman);
				}
				break;
		}
	}
}
