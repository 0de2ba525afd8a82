/*
 * Draws and handles the in-level overlay: sound toggle, pause, help, and the pause panel with
 * continue, back-to-menu and a yes/no confirmation. The constructor loads every bitmap and builds
 * seven touch rectangles from 854x480 design coordinates. Draw paints icons and panels from the
 * flags zan, help and backmenu together with MyGameCanvas.isPause and View_Menu.sound. onDown
 * changes those flags on ACTION_DOWN, and its path depends on whether the game was already paused
 * when the touch began. Deal pushes the sound setting into PoolActivity's volume value for the two
 * music players.
 */
package com.Lannotor.MachineHome.Levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.View.View_Menu;
import com.Lannotor.MachineHome.chenshui.GameState;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * R_Down comes from Level_Constants and is filled in the constructor; indices 0 to 6 are music,
 * pause, continue, back to menu, confirm yes, confirm no and help.
 */
public class Level_UI extends Level_Constants {

	/**
	 * 当前界面的UI
	 */
	// 音乐
	private Bitmap[] musicImage;
	// 暂停
	private Bitmap[] pauseImage;
	// 帮助
	private Bitmap[] helpImage;
	// 帮助提示
	private Bitmap[] guankatishi;
	// 暂停界面
	private Bitmap pausegroup;
	// 返回主菜单
	private Bitmap backmenuImage;
	/**
	 * Shows the pause panel in Draw; set by the pause button and cleared by continue, by the
	 * back-to-menu button and by the confirmation's No.
	 */
	public static boolean zan; // 是否暂停了
	/**
	 * One flag per level, index equal to level number minus one; a true entry lets Draw show that
	 * level's hint image while help is open.
	 */
	public static boolean[] istishi;
	private Context context;
	/**
	 * Set by the help button together with isPause; the next touch while paused clears it and
	 * resumes.
	 */
	public static boolean help;
	/**
	 * True while the back-to-menu confirmation is shown; it blocks continue and enables the Yes
	 * and No rectangles.
	 */
	private boolean backmenu;

	/**
	 * zan and help are reset on every construction, while istishi is reloaded from storage.
	 */
	public Level_UI(Context _context) {
		System.out.println("Level_UILevel_UI-------------");
		this.context = _context;
		zan = false;
		help = false;
		/** 初始化当前界面的音乐 */
		musicImage = new Bitmap[2];
		// Index 0 is drawn while sound is on, index 1 while it is off.
		musicImage[0] = Utils.getTosdcardImage(context, R.drawable.music00);
		musicImage[1] = Utils.getTosdcardImage(context, R.drawable.music01);
		/** 初始化当前界面的暂停 */
		pauseImage = new Bitmap[2];
		pauseImage[0] = Utils.getTosdcardImage(context, R.drawable.zan01);
		pauseImage[1] = Utils.getTosdcardImage(context, R.drawable.zan02);
		pausegroup = Utils.getTosdcardImage(context, R.drawable.pausegroup);
		/** 返回主菜单 **/
		backmenuImage = Utils.getTosdcardImage(context, R.drawable.backmenu);
		/** 初始化当前界面的帮助 */
		helpImage = new Bitmap[2];
		helpImage[0] = Utils.getTosdcardImage(context, R.drawable.help1);
		helpImage[1] = Utils.getTosdcardImage(context, R.drawable.help2);

		// Created before the rectangles below are assigned; each is scaled from the 854x480
		// layout, so a button keeps its relative position on any screen size.
		R_Down = new RectF[7];
		/** 帮助提示 */
		guankatishi = new Bitmap[11];
		guankatishi[0] = Utils.getTosdcardImage(context, R.drawable.ti1);
		guankatishi[1] = Utils.getTosdcardImage(context, R.drawable.ti2);
		guankatishi[2] = Utils.getTosdcardImage(context, R.drawable.ti3);
		guankatishi[3] = Utils.getTosdcardImage(context, R.drawable.ti4);
		guankatishi[4] = Utils.getTosdcardImage(context, R.drawable.ti5);
		guankatishi[5] = Utils.getTosdcardImage(context, R.drawable.ti6);
		guankatishi[6] = Utils.getTosdcardImage(context, R.drawable.ti7);
		guankatishi[7] = Utils.getTosdcardImage(context, R.drawable.ti8);
		guankatishi[8] = Utils.getTosdcardImage(context, R.drawable.ti9);
		guankatishi[9] = Utils.getTosdcardImage(context, R.drawable.ti10);
		guankatishi[10] = Utils.getTosdcardImage(context, R.drawable.ti11);
		istishi = new boolean[11];
		for (int i = 0; i < istishi.length; i++) {
			// Keys are "TS" plus the index, so index 0 reads "TS0" and index 10 reads "TS10".
			istishi[i] = CunChu.getTishi(MyGameCanvas.gameactivity, "TS" + i);
		}

		/** 音乐 */
		R_Down[0] = new RectF(Utils.getContentW854(770), Utils.getContentH480(0),
				Utils.getContentW854(854), Utils.getContentH480(65));
		/** 暂停 */
		R_Down[1] = new RectF(Utils.getContentW854(700), Utils.getContentH480(0),
				Utils.getContentW854(755), Utils.getContentH480(65));
		/** 继续 */
		R_Down[2] = new RectF(Utils.getContentW854(335), Utils.getContentH480(165),
				Utils.getContentW854(530), Utils.getContentH480(230));
		/** 返回主菜单 */
		R_Down[3] = new RectF(Utils.getContentW854(335), Utils.getContentH480(305),
				Utils.getContentW854(530), Utils.getContentH480(360));
		/** 返回主菜单是否确定 Y */
		R_Down[4] = new RectF(Utils.getContentW854(250), Utils.getContentH480(235),
				Utils.getContentW854(305), Utils.getContentH480(285));
		/** 返回主菜单 否 N */
		R_Down[5] = new RectF(Utils.getContentW854(585), Utils.getContentH480(235),
				Utils.getContentW854(635), Utils.getContentH480(285));
		/** 帮助 */
		R_Down[6] = new RectF(Utils.getContentW854(0), Utils.getContentH480(0),
				Utils.getContentW854(70), Utils.getContentH480(70));
	}

	/**
	 * Painting order sets the stacking: icons first, then the pause panel, then the confirmation,
	 * then the help icon and finally the hint on top.
	 */
	public void Draw(Canvas _canvas) {
		if (View_Menu.sound) {
			Utils.Draw(musicImage[0], _canvas, 780, 10);
		} else {
			Utils.Draw(musicImage[1], _canvas, 780, 10);
		}
		// Index 0 of pauseImage marks the paused state, index 1 the running state.
		if (MyGameCanvas.isPause) {
			Utils.Draw(pauseImage[0], _canvas, 700, 10);
		} else {
			Utils.Draw(pauseImage[1], _canvas, 700, 10);
		}
		if (zan) {
			Utils.Draw(pausegroup, _canvas, 220, 30);
		}
		if (backmenu) {
			Utils.Draw(backmenuImage, _canvas, 235, 140);
		}
		Utils.Draw(helpImage[0], _canvas, 10, 10);
		// Only the hint at index currentGuan minus one can show, and only when its istishi flag is
		// true; for currentGuan 3 that is guankatishi[2], and a level outside 1 to 11 shows no
		// hint.
		if (help) {
			if (istishi[0] == true && Level_1.currentGuan == 1) {
				Utils.Draw(guankatishi[0], _canvas, 0, 10);
			}
			if (istishi[1] == true && Level_1.currentGuan == 2) {
				Utils.Draw(guankatishi[1], _canvas, 0, 10);
			}
			if (istishi[2] == true && Level_1.currentGuan == 3) {
				Utils.Draw(guankatishi[2], _canvas, 0, 10);
			}
			if (istishi[3] == true && Level_1.currentGuan == 4) {
				Utils.Draw(guankatishi[3], _canvas, 0, 10);
			}
			if (istishi[4] == true && Level_1.currentGuan == 5) {
				Utils.Draw(guankatishi[4], _canvas, 0, 10);
			}
			if (istishi[5] == true && Level_1.currentGuan == 6) {
				Utils.Draw(guankatishi[5], _canvas, 0, 10);
			}
			if (istishi[6] == true && Level_1.currentGuan == 7) {
				Utils.Draw(guankatishi[6], _canvas, 0, 10);
			}
			if (istishi[7] == true && Level_1.currentGuan == 8) {
				Utils.Draw(guankatishi[7], _canvas, 0, 10);
			}
			if (istishi[8] == true && Level_1.currentGuan == 9) {
				Utils.Draw(guankatishi[8], _canvas, 0, 10);
			}
			if (istishi[9] == true && Level_1.currentGuan == 10) {
				Utils.Draw(guankatishi[9], _canvas, 0, 10);
			}
			if (istishi[10] == true && Level_1.currentGuan == 11) {
				Utils.Draw(guankatishi[10], _canvas, 0, 10);
			}
		}
	}

	/**
	 * Both branches call sound3 and sound4 alike; only sound_Nub1 differs, 1.0 with sound on and
	 * 0.0 with it off, and a null player is skipped.
	 */
	public void Deal() {
		System.out.println("现在的游戏声音为：" + View_Menu.sound);
		/** 音乐控制 */
		if (View_Menu.sound == true) {
			PoolActivity.sound_Nub1 = 1.0f;
			if (PoolActivity.music3 != null) {
				PoolActivity.sound3();
				System.out.println("!!!!!!!!!!!!!!!!!!!!");
			}
			if (PoolActivity.music4 != null) {
				PoolActivity.sound4();
				System.out.println("22222222222222222222");
			}
		} else {
			PoolActivity.sound_Nub1 = 0.0f;
			if (PoolActivity.music3 != null) {
				PoolActivity.sound3();
				System.out.println("3333333333333333333333");
			}
			if (PoolActivity.music4 != null) {
				PoolActivity.sound4();
				System.out.println("444444444444444444444444444!");
			}
		}
	}

	/**
	 * Only ACTION_DOWN is handled; other actions fall out of the switch untouched.
	 */
	public void onDown(MotionEvent event) {
		float Xpoint = event.getX();
		float Ypoint = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While running, only music, pause and help react, and the break after them ends the
			// event, so panel buttons respond only when the game was already paused at the touch.
			if (MyGameCanvas.isPause == false) {
				/** 音乐 */
				if (R_Down[0].contains(Xpoint, Ypoint)) {
					// The toggle works only while Level_1.state is 2. The click plays before the
					// toggle, so switching sound off clicks and switching it on is silent.
					if (Level_1.state == 2) {
						if (View_Menu.sound) {
							PoolActivity.playPool(0);
						}
						if (View_Menu.sound == false) {
							View_Menu.sound = true;
						} else {
							View_Menu.sound = false;
						}
					}
				}

				/** 暂停 */
				if (R_Down[1].contains(Xpoint, Ypoint)) {
					if (View_Menu.sound) {
						PoolActivity.playPool(0);
					}
					if (PoolActivity.music3 != null) {
						PoolActivity.music3.pause();
					}
					if (PoolActivity.music4 != null) {
						PoolActivity.music4.pause();
					}
					// zan raises the pause panel; setting isPause sends the next touch down the
					// paused path.
					zan = true;
					if (MyGameCanvas.isPause == false) {
						MyGameCanvas.isPause = true;
					}
				}
				/*** 帮助 **/
				if (R_Down[6].contains(Xpoint, Ypoint)) {
					if (PoolActivity.music3 != null) {
						PoolActivity.music3.pause();
					}
					if (PoolActivity.music4 != null) {
						PoolActivity.music4.pause();
					}
					// Unlike pause, no click plays and zan stays false, so the hint is drawn
					// without the pause panel.
					help = true;
					if (MyGameCanvas.isPause == false) {
						MyGameCanvas.isPause = true;
					}
					// Each branch breaks out of the switch once the current level matches; the
					// handler gets message 1 only when that level's istishi flag is false, and a
					// level outside 1 to 11 sends nothing.
					if (Level_1.currentGuan == 1) {
						if (istishi[0] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 2) {
						if (istishi[1] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 3) {
						if (istishi[2] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 4) {
						if (istishi[3] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 5) {
						if (istishi[4] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 6) {
						if (istishi[5] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 7) {
						if (istishi[6] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 8) {
						if (istishi[7] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 9) {
						if (istishi[8] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 10) {
						if (istishi[9] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
						break;
					}
					if (Level_1.currentGuan == 11) {
						if (istishi[10] == false) {
							MyGameCanvas.gameactivity.handler.sendEmptyMessage(1);
						}
					}
				}
				break;
			}

			/**
			 * 点击继续
			 */
			// Continue lies under the back-to-menu confirmation and is dead while it shows.
			if (backmenu == false && R_Down[2].contains(Xpoint, Ypoint)) {
				// Restarts both players and clears isPause and zan, returning to the running path
				// for the next touch.
				if (View_Menu.sound) {
					PoolActivity.playPool(0);
				}
				if (PoolActivity.music3 != null) {
					PoolActivity.music3.start();
				}
				if (PoolActivity.music4 != null) {
					PoolActivity.music4.start();
				}
				MyGameCanvas.isPause = false;
				zan = false;
			}

			/** 返回主菜单 */
			if (R_Down[3].contains(Xpoint, Ypoint)) {
				// Ignored while help is open; otherwise the pause panel gives way to the
				// confirmation while isPause stays true.
				if (help == false) {
					if (View_Menu.sound) {
						PoolActivity.playPool(0);
					}
					backmenu = true;
					zan = false;
				}
			}

			// The back-to-menu rectangle overlaps neither Yes nor No, so the tap that opens the
			// confirmation cannot also answer it.
			if (backmenu) {
				/** 确认是否返回主菜单 Y */
				if (R_Down[4].contains(Xpoint, Ypoint)) {
					if (View_Menu.sound) {
						PoolActivity.playPool(0);
					}
					if (PoolActivity.music3 != null) {
						// Here the players are stopped, whereas every other button only pauses or
						// starts them.
						PoolActivity.music3.stop();
					}
					if (PoolActivity.music4 != null) {
						PoolActivity.music4.stop();
					}

					View_Menu.onplay = false;
					MyGameCanvas.gameState = GameState.GS_MENU;
					// JumpLevels is saved under "guankacun" for every value except 5.
					if (Level_Collect.JumpLevels != 5) {
						CunChu.setguanka(MyGameCanvas.context, "guankacun",
								Level_Collect.JumpLevels);
					}
					backmenu = false;
				}
				/** 确认不返回主菜单 N */
				if (R_Down[5].contains(Xpoint, Ypoint)) {
					// 播放按钮声音
					if (View_Menu.sound) {
						PoolActivity.playPool(0);
					}
					if (PoolActivity.music3 != null) {
						PoolActivity.music3.start();
					}
					if (PoolActivity.music4 != null) {
						PoolActivity.music4.start();
					}
					MyGameCanvas.isPause = false;
					// A resume while the confirmation showed brought the pause panel back too.
					zan = false;
					backmenu = false;
				}
			}
			// Any touch while the hint is open closes it and resumes play, whichever rectangle it
			// hits, since this check runs last in the same event.
			if (help) {
					if (PoolActivity.music3 != null) {
						PoolActivity.music3.start();
					}
					if (PoolActivity.music4 != null) {
						PoolActivity.music4.start();
					}
					MyGameCanvas.isPause = false;
					help = false;
				}
			break;
		}
	}
}
