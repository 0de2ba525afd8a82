/*
 * Runs the main menu. The static menustate selects which layers Draw paints and which per-tick
 * logic Deal runs, and onDown maps touches onto the hit rectangles in rectf. The intro state fades
 * the title in and out, then switches to the main screen. Most buttons arm a flag on ACTION_DOWN,
 * which also shows the pressed image, and act on ACTION_UP only if the release is inside the same
 * rectangle. Choosing to start reveals two options: one sends a handler message, the other
 * switches the game to GS_TITLES. newGame also resets the level statics before making that same
 * switch.
 */
package com.Lannotor.MachineHome.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Levels.Level_Constants;
import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.GameActivity;
import com.Lannotor.MachineHome.chenshui.GameState;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

public class View_Menu {
	/**
	 * Values for menustate. Draw handles all five, but Deal handles only the first three, so the
	 * guanyu and bangzhu screens have no per-tick logic.
	 */
	public static final byte Menu_wenzi = 1;
	public static final byte Menu_jiemian = 2;
	public static final byte Menu_setting = 3;
	public static final byte Menu_guanyu = 4;
	public static final byte Menu_bangzhu = 5;
	/**
	 * Filled by initImage; the draw methods pick images by fixed index, so the order in initImage
	 * must match them.
	 */
	private static Bitmap[] menuImage;
	private static Bitmap[] menuImage1;
	/**
	 * Press flags set on ACTION_DOWN. The draw methods read them to choose pressed images, and
	 * ACTION_UP reads them to confirm the press before clearing them.
	 */
	private boolean isexit, isset, isplay, isxuanleft1, isxuanleft2;
	private boolean isxuanright1, isxuanright2;

	/**
	 * Static, so the constructor resets it to Menu_wenzi each time a menu is built.
	 */
	public static byte menustate;
	static boolean IsMusic;
	/**
	 * Read from CunChu under "shengyin" in the constructor and changed by the setting arrows;
	 * every PoolActivity.playPool call in this class is gated on it.
	 */
	public static boolean sound;
	/**
	 * While true, ACTION_DOWN on the main screen is ignored; newGame and the second start option
	 * set it.
	 */
	public static boolean onplay;
	public static boolean is_inGame1;
	public static boolean is_setting;
	/**
	 * alpha fades the title during the intro. alpha1 is the alpha of the menuImage[18] overlay on
	 * the main screen: 230 during the intro and 0 once the intro ends.
	 */
	private int alpha, alpha1 = 230;
	private int fi;
	Bitmap moreGame;
	private RectF[] rectf;
	/**
	 * 1 or 2, choosing menuImage[16] or [17] in drawsetting.
	 */
	public static int soundkinds;
	private static Context context;
	/**
	 * Two horizontal positions, 1064 px apart at start, advanced by dealjiemian.
	 */
	private int x, x1;
	/**
	 * Set when a press and release both land on rectf[1]; it swaps the single start image for two
	 * option images and enables rectf[14] and [15].
	 */
	boolean isStart;

	/**
	 * The context is stored before initImage runs, because initImage loads every bitmap through
	 * it.
	 */
	public View_Menu(Context _context) {
		context = _context;
		menustate = Menu_wenzi;
		IsMusic = true;
		sound = CunChu.getVoi(context, "shengyin");
		initImage();
		initobject();
		moreGame=Utils.getTosdcardImage(context, R.drawable.moregame);
	}

	/**
	 * x and x1 begin one full 1064 px span apart, so the two scrolling positions are staggered.
	 */
	private void initobject() {
		alpha = 255;
		x = -1064;
		x1 = -2128;
		soundkinds = 1;
		// Each rectangle is given in 854x480 layout units and matches where its image is drawn.
		// For example, rectf[1] covers (300,200)-(500,350), the single start image drawn at
		// (300,200).
		rectf = new RectF[16];
		rectf[0] = new RectF(Utils.getContentW854(14),
				Utils.getContentH480(400), Utils.getContentW854(105),
				Utils.getContentH480(465));
		rectf[1] = new RectF(Utils.getContentW854(300),
				Utils.getContentH480(200), Utils.getContentW854(500),
				Utils.getContentH480(350));
		rectf[2] = new RectF(Utils.getContentW854(770),
				Utils.getContentH480(400), Utils.getContentW854(854),
				Utils.getContentH480(480));
		rectf[3] = new RectF(Utils.getContentW854(265),
				Utils.getContentH480(140), Utils.getContentW854(315),
				Utils.getContentH480(195));
		rectf[4] = new RectF(Utils.getContentW854(520),
				Utils.getContentH480(140), Utils.getContentW854(575),
				Utils.getContentH480(195));
		rectf[5] = new RectF(Utils.getContentW854(265),
				Utils.getContentH480(310), Utils.getContentW854(315),
				Utils.getContentH480(360));
		rectf[6] = new RectF(Utils.getContentW854(520),
				Utils.getContentH480(310), Utils.getContentW854(575),
				Utils.getContentH480(360));
		rectf[7] = new RectF(Utils.getContentW854(660),
				Utils.getContentH480(400), Utils.getContentW854(740),
				Utils.getContentH480(480));
		rectf[8] = new RectF(Utils.getContentW854(380),
				Utils.getContentH480(390), Utils.getContentW854(445),
				Utils.getContentH480(455));
		rectf[9] = new RectF(Utils.getContentW854(665),
				Utils.getContentH480(95), Utils.getContentW854(865),
				Utils.getContentH480(200));
		rectf[10] = new RectF(Utils.getContentW854(11),
				Utils.getContentH480(310), Utils.getContentW854(100),
				Utils.getContentH480(390));
		rectf[11] = new RectF(Utils.getContentW854(380),
				Utils.getContentH480(360), Utils.getContentW854(445),
				Utils.getContentH480(420));
	    rectf[12] = new RectF(Utils.getContentW854(0),
					Utils.getContentH480(0), Utils.getContentW854(150),
					Utils.getContentH480(70));
	    rectf[14] = new RectF(Utils.getContentW854(300),
				Utils.getContentH480(150), Utils.getContentW854(500),
				Utils.getContentH480(240));
	    rectf[15] = new RectF(Utils.getContentW854(300),
				Utils.getContentH480(250), Utils.getContentW854(500),
				Utils.getContentH480(350));
	}

	/**
	 * Every state first repaints the main screen, then adds its overlays; the bangzhu state omits
	 * the title.
	 */
	public void Draw(Canvas canvas) {
		switch (menustate) {
		case Menu_wenzi:
			drawjiemian(canvas);
			drawwenzi(canvas);
			break;
		case Menu_jiemian:
			drawjiemian(canvas);
			drawwenzi(canvas);
			break;
		case Menu_setting:
			drawjiemian(canvas);
			drawwenzi(canvas);
			drawsetting(canvas);
			break;
		case Menu_guanyu:
			drawjiemian(canvas);
			drawwenzi(canvas);
			Utils.Draw(menuImage[23], canvas, 95, 60);
			Utils.Draw(menuImage[22], canvas, 665, 95);
			break;
		case Menu_bangzhu:
			drawjiemian(canvas);
			Utils.Draw(menuImage[25], canvas, 180, 10);
			Utils.Draw(menuImage[22], canvas, 380, 355);
			break;
		}
		// Set true by the constructor and cleared on the first Draw; nothing else in this class
		// reads it.
		if (IsMusic) {
			IsMusic = false;		}

	}

	public void Deal() {
		switch (menustate) {
		case Menu_wenzi:
			dealwenzi();
			break;
		case Menu_jiemian:
			dealjiemian();
			break;
		case Menu_setting:
			dealsetting();
			dealjiemian();
			break;
		}

	}

	private void drawwenzi(Canvas canvas) {
		Paint p = Utils.p;
		p.setAlpha(alpha);
		Utils.Draw(menuImage[0], canvas, 230, 0);
		p.reset();
	}

	/**
	 * The menuImage[18] overlay is drawn last, over the whole screen. At alpha1 230 it darkens the
	 * screen during the intro, and at 0 it is invisible.
	 */
	private void drawjiemian(Canvas canvas) {
		Utils.Draw(menuImage[1], canvas, 0, 0);
		 Utils.Draw(moreGame, canvas, 0, 0);
		Utils.Draw(menuImage[24], canvas, 11, 310);
		if (isset) {
			Utils.Draw(menuImage[4], canvas, 11, 398);
		} else {
			Utils.Draw(menuImage[5], canvas, 11, 398);
		}
		if(isStart){
			Utils.Draw(menuImage[2], canvas, 300, 150);
			Utils.Draw(menuImage[26], canvas, 300, 250);
		}else{
			Utils.Draw(menuImage[3], canvas, 300, 200);
		}
		Utils.Draw(menuImage[21], canvas, 660, 400);
		if (isexit) {
			Utils.Draw(menuImage[6], canvas, 766, 398);
		} else {
			Utils.Draw(menuImage[7], canvas, 766, 398);
		}
		Paint p = Utils.p;
		p.setAlpha(alpha1);
		Utils.Draw(menuImage[18], canvas, 0, 0);
		p.reset();
	}

	/**
	 * Arrows sit at x 265 and 520 on rows 140 and 310, matching rectf[3] to [6]. The right-hand
	 * arrows are Utils.ImageMat versions of the left ones.
	 */
	private void drawsetting(Canvas canvas) {
		Utils.Draw(menuImage[15], canvas, 175, -10);
		if (isxuanleft1) {
			Utils.Draw(menuImage[10], canvas, 265, 140);
		} else {
			Utils.Draw(menuImage[11], canvas, 265, 140);
		}
		if (isxuanright1) {
			Utils.Draw(menuImage[12], canvas, 520, 140);
		} else {
			Utils.Draw(menuImage[13], canvas, 520, 140);
		}

		if (sound) {
			Utils.Draw(menuImage[8], canvas, 380, 130);
		} else {
			Utils.Draw(menuImage[9], canvas, 380, 130);
		}

		if (soundkinds == 1) {
			Utils.Draw(menuImage[16], canvas, 325, 300);
		} else if (soundkinds == 2) {
			Utils.Draw(menuImage[17], canvas, 325, 300);
		}
		if (isxuanleft2) {
			Utils.Draw(menuImage[10], canvas, 265, 310);
		} else {
			Utils.Draw(menuImage[11], canvas, 265, 310);
		}
		if (isxuanright2) {
			Utils.Draw(menuImage[12], canvas, 520, 310);
		} else {
			Utils.Draw(menuImage[13], canvas, 520, 310);
		}
		Utils.Draw(menuImage[22], canvas, 380, 390);
	}

	public int cishu;

	/**
	 * alpha drops by 60 each tick: 255→195→135→75→15→-45. On the fifth tick it resets to 255 and
	 * cishu increments. When cishu reaches 3, on tick 15, the intro ends.
	 */
	private void dealwenzi() {
		alpha = alpha - 60;
		if (alpha <= 0) {
			alpha = 255;
			cishu++;
		}
		if (cishu > 2) {
			alpha = 255;
			alpha1 = 0;
			menustate = Menu_jiemian;
		}
	}

	/**
	 * fi cycles from 0 to 9 over the ten menuImage1 frames. x and x1 each move 10 px per tick.
	 * When one reaches 854, it is placed 1064 px behind the other's current position, so the two
	 * leapfrog.
	 */
	private void dealjiemian() {
		fi++;
		if (fi >= menuImage1.length) {
			fi = 0;
		}
		x = x + 10;
		if (x >= 854) {
			x = x1 - 1064;
		}
		x1 = x1 + 10;
		if (x1 >= 854) {
			x1 = x - 1064;

		}
	}

	/**
	 * -1000 means no start option is armed. ACTION_DOWN on rectf[14] or [15] sets it to 0, and
	 * ACTION_UP acts on those options only while it is 0, adding it to ex as a zero offset.
	 */
	int distan = -1000;
	private void dealsetting() {
	}

	/**
	 * Recycles the JumpLevels bitmaps, then drops every level and link reference and clears the
	 * level flags. It then writes 1 under "guankacun" and enters GS_TITLES the same way as the
	 * rectf[15] option.
	 */
	public void newGame(){
		Level_Collect.bitmapRecycle(Level_Collect.JumpLevels);
		MyGameCanvas.collect=null;
		Level_Collect.level_1=null;
		Level_Collect.level_2=null;
		Level_Collect.level_3=null;
		Level_Collect.level_4=null;
		Level_Collect.level_5=null;
		Level_Collect.level_6=null;
		Level_Collect.level_7=null;
		Level_Collect.level_8=null;
		Level_Collect.level_9=null;
		Level_Collect.level_10=null;
		Level_Collect.lin1=null;
		Level_Collect.lin2=null;
		Level_Collect.lin3=null;
		Level_Constants.isLevel2=false;
		Level_Constants.isLevel3=false;
		Level_Constants.isLevel4=false;
		Level_Constants.isLevel5=false;
		Level_Constants.isLevel6=false;
		Level_Constants.isLevel7=false;
		Level_Constants.isLevel8=false;
		Level_Constants.isLevel9=false;
		Level_Constants.isLevel10=false;
		Level_Constants.isLevel11=false;
		Level_Constants.isLevel12=false;
		Level_Constants.isLevel13=false;
		is_inGame1=false;
		System.gc();
		CunChu.setguanka(MyGameCanvas.context, "guankacun", 1);
		onplay=true;
		View_Titles.initobject();
		MyGameCanvas.isPause = false;
		MyGameCanvas.gameState = GameState.GS_TITLES;
		if (sound) {
			PoolActivity.playPool(111);
		}
		isStart=false;
		distan=-1000;
	}
	/**
	 * Handles only ACTION_DOWN and ACTION_UP. Down arms a press or changes a setting, and up
	 * confirms it.
	 */
	public void onDown(MotionEvent e) {
		float ex = e.getX();
		float ey = e.getY();
		int action = e.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (menustate == Menu_jiemian) {
				// 菜单界面
				if(!onplay){
					// rectf[14] and [15] overlap rectf[1], which spans y 200-350. A down at
					// (400,300) therefore both sets distan to 0 and arms isplay.
					if(isStart){
					if (rectf[14].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
							distan=0;
					}
					if (rectf[15].contains(ex, ey)) {
							if (sound) {
								PoolActivity.playPool(0);
							}
							distan=0;
					}
					}
					// An else-if chain, so only the first matching rectangle in this order reacts.
					if (rectf[1].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
						isplay = true;
					} else if (rectf[0].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
						is_setting = true;
						isset = true;
					} else if (rectf[10].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
						menustate = Menu_bangzhu;
					}else if (rectf[7].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
						menustate = Menu_guanyu;
					} else if (rectf[2].contains(ex, ey)) {
						if (sound) {
							PoolActivity.playPool(0);
						}
						isexit = true;
						
					}else if (rectf[12].contains(ex, ey)) {
						// Unlike the other buttons, this one acts on the down event with no
						// confirming up.
						GameActivity.MoreGame();
					}
				}
			} else if (menustate == Menu_setting) {
				// The click sound is checked before sound changes. Pressing the left arrow while
				// sound is off gives no click, and pressing the right arrow while it is on does.
				if (rectf[3].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					isxuanleft1 = true;
					sound = true;
				} else if (rectf[4].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					isxuanright1 = true;
					sound = false;
				} else if (rectf[5].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					isxuanleft2 = true;
					soundkinds = 1;
				} else if (rectf[6].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					isxuanright2 = true;
					soundkinds = 2;
				}
				
				else if (rectf[8].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					menustate = Menu_jiemian;
				}

				
			} else if (menustate == Menu_guanyu) {
				if (rectf[9].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					menustate = Menu_jiemian;
				}
			}else if (menustate == Menu_bangzhu) {
				if (rectf[11].contains(ex, ey)) {
					if (sound) {
						PoolActivity.playPool(0);
					}
					menustate = Menu_jiemian;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			// Each action needs both its armed flag and a release inside the same rectangle.
			if (menustate == Menu_jiemian) {
				if (rectf[0].contains(ex, ey) && isset) {
					menustate = Menu_setting;
				}
				if (rectf[1].contains(ex, ey) && isplay) {
					isStart=true;
				}

				// rectf[14] posts message 5 to the activity handler. rectf[15] enters GS_TITLES
				// without newGame's reset, and marks is_inGame1 when MyGameCanvas.isOk is true.
				if(isStart){
					if(distan==0){
						if (rectf[14].contains(distan+ex, ey)) {
							MyGameCanvas.gameactivity.handler
							.sendEmptyMessage(5);
						}
						if (rectf[15].contains(distan+ex, ey)) {
							onplay=true;
							View_Titles.initobject();
							MyGameCanvas.isPause = false;
							MyGameCanvas.gameState = GameState.GS_TITLES;
							if (sound) {
								PoolActivity.playPool(111);
							}
							isStart=false;
							distan=-1000;
							if(MyGameCanvas.isOk){
								is_inGame1=true;
							}
						}
					}
				}
				if (rectf[2].contains(ex, ey) && isexit) {
					GameInterface.exit(MyGameCanvas.context);
				}
				// Cleared after every release, so a press released outside its button does
				// nothing. distan is not reset here.
				isexit = false;
				isplay = false;
				isset = false;
			} else if (menustate == Menu_setting) {
				// Only clears the arrow highlights; the setting itself already changed on
				// ACTION_DOWN.
				isxuanright1 = false;
				isxuanleft1 = false;
				isxuanright2 = false;
				isxuanleft2 = false;
			}

			break;
		}
	}

	private void initImage() {
		menuImage = new Bitmap[27];
		menuImage[0] = Utils.getTosdcardImage(context, R.drawable.menu_name);
		menuImage[1] = Utils.getTosdcardImage(context, R.drawable.menu_jiemian);
		menuImage[2] = Utils.getTosdcardImage(context, R.drawable.menu_kaishi2);
		menuImage[3] = Utils.getTosdcardImage(context, R.drawable.menu_kaishi1);
		menuImage[4] = Utils.getTosdcardImage(context, R.drawable.menu_shezhi2);
		menuImage[5] = Utils.getTosdcardImage(context, R.drawable.menu_shezhi1);
		menuImage[6] = Utils.getTosdcardImage(context, R.drawable.menu_tuichu2);
		menuImage[7] = Utils.getTosdcardImage(context, R.drawable.menu_tuichu1);
		menuImage[8] = Utils.getTosdcardImage(context, R.drawable.menu_kai);
		menuImage[9] = Utils.getTosdcardImage(context, R.drawable.menu_guan);
		menuImage[10] = Utils.getTosdcardImage(context,
				R.drawable.menu_xuanzejian1);
		menuImage[11] = Utils.getTosdcardImage(context,
				R.drawable.menu_xuanzejian2);
		// Indices 12 and 13 are derived from 10 and 11 through Utils.ImageMat rather than loaded.
		menuImage[12] = Utils.ImageMat(menuImage[10]);
		menuImage[13] = Utils.ImageMat(menuImage[11]);
		menuImage[14] = Utils.getTosdcardImage(context, R.drawable.menu_yinyue);
		menuImage[15] = Utils.getTosdcardImage(context,
				R.drawable.menu_yinyuemianban);
		menuImage[16] = Utils.getTosdcardImage(context, R.drawable.menu_yinyue1);
		menuImage[17] = Utils.getTosdcardImage(context, R.drawable.menu_yinyue2);
		menuImage[18] = Utils.getTosdcardImage(context, R.drawable.bj_hei);
		menuImage[19] = Utils.getTosdcardImage(context, R.drawable.skip_jia);
		menuImage[20] = Utils.getTosdcardImage(context, R.drawable.skip_dian);
		menuImage[21] = Utils.getTosdcardImage(context, R.drawable.menu_guanyu);
		menuImage[22] = Utils.getTosdcardImage(context, R.drawable.menu_guanbi);
		menuImage[23] = Utils.getTosdcardImage(context, R.drawable.guanyu1);
		
		menuImage[24] = Utils.getTosdcardImage(context, R.drawable.menu_bangzhu);
		menuImage[25] = Utils.getTosdcardImage(context, R.drawable.help2);
		menuImage[26] = Utils.getTosdcardImage(context, R.drawable.menu_kaishi3);
		// Ten frames; dealjiemian wraps fi using this array's length, so adding frames only needs
		// this array resized.
		menuImage1 = new Bitmap[10];
		menuImage1[0] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0001);
		menuImage1[1] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0002);
		menuImage1[2] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0003);
		menuImage1[3] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0004);
		menuImage1[4] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0005);
		
		menuImage1[5] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0006);
		menuImage1[6] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0007);
		menuImage1[7] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0008);
		menuImage1[8] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0009);
		menuImage1[9] = Utils.getTosdcardImage(context,
				R.drawable.menu_qunzou0010);
	}

}
