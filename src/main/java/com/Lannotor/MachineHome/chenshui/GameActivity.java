/*
 * Hosts the game. It builds the full-screen MyGameCanvas, wires up a Handler that runs billing
 * flows and a new-game dialog, and keeps lifecycle, orientation and Back key events in step with
 * the canvas's shared static state. The canvas's logic thread posts message 2 when its play timer
 * runs out. The billing callbacks then save their results through CunChu and set mg.ismove back to
 * true, so the stopped loops run again. Lifecycle methods switch the loops through setMove and
 * pause or restart music depending on MyGameCanvas.gameState.
 */
package com.Lannotor.MachineHome.chenshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.Lannotor.MachineHome.Levels.Level_1;
import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Levels.Level_UI;
import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.View.View_Menu;

public class GameActivity extends Activity {
	private MyGameCanvas mg;
	/**
	 * Flipped on every configuration change. Only calls that leave it false restore state, so the
	 * restore runs on every second change.
	 */
	private static boolean isLock = false;

	/**
	 * Created in onCreate on the UI thread, so dialogs and billing started from a posted message
	 * run on that thread. It handles what values 1, 2 and 5; any other value only reaches super.
	 */
	public Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the billing library's music setting under "shengyin" before the canvas and its
		// screens are built.
		CunChu.setVoi(this, "shengyin", GameInterface.isMusicEnabled());
		// mg is null on a fresh activity object, so this block runs once per instance; window
		// features are requested before setContentView, as Android requires.
		if (mg == null) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mg = new MyGameCanvas(this, this, this.getWindowManager()
					.getDefaultDisplay());
			setContentView(mg);
			PoolActivity.onCreate(this);
			handler = new Handler() {
				public void handleMessage(Message msg) {
					// Message 1 runs billing point "002". Result 1 unlocks the hint for the
					// current level through Tishi; results 2 and 3 only show a toast.
					if (msg.what == 1) {
						GameInterface.doBilling(GameActivity.this, true, true,
								"002", null, new GameInterface.IPayCallback() {
									@Override
									public void onResult(int resultCode,
											String billingIndex, Object obj) {
										switch (resultCode) {
										case 1:
											Tishi();
											break;
										case 2:
											Toast.makeText(MyGameCanvas.context,
													"取消购买", 300).show();
											break;
										case 3:
											Toast.makeText(MyGameCanvas.context,
													"取消购买", 300).show();
											break;
										default:
											break;
										}
									}
								});
					} else if (msg.what == 2) {

						Log.i("输出", "收费节点");
						GameInterface.doBilling(GameActivity.this, true, false,
								"001", null, new GameInterface.IPayCallback() {
									@Override
									public void onResult(int resultCode,
											String billingIndex, Object obj) {
										Log.i("输出", "回调成功");
										Log.i("输出", String.valueOf(resultCode));
										switch (resultCode) {
										case 1:
											Toast.makeText(GameActivity.this,
													"购买成功！", Toast.LENGTH_SHORT)
													.show();
											// 购买成功后执行的方法
											MyGameCanvas.isjihuo = true;
											// Saving the flag lets the canvas constructor read it
											// back on the next launch, so UpdateTime is no longer
											// called during levels.
											CunChu.setjihuo(GameActivity.this,
													"jihuo",
													MyGameCanvas.isjihuo);
											// 计费点回调
											mg.ismove = true;
											break;
										case 2:
											Toast.makeText(GameActivity.this,
													"购买失败", 500).show();
											// 购买失败后执行的方法
											mg.ismove = true;
											// Failure and cancel both return to the menu. They
											// save Level_Collect.JumpLevels under "guankacun"
											// unless it is 5.
											MyGameCanvas.gameState = GameState.GS_MENU;
											View_Menu.onplay = false;
											if (Level_Collect.JumpLevels != 5) {
												CunChu.setguanka(
														MyGameCanvas.context,
														"guankacun",
														Level_Collect.JumpLevels);
											}
											break;
										case 3:
											Toast.makeText(GameActivity.this,
													"取消购买", 500).show();
											// 购买取消后执行的方法
											mg.ismove = true;
											MyGameCanvas.gameState = GameState.GS_MENU;
											View_Menu.onplay = false;
											if (Level_Collect.JumpLevels != 5) {
												CunChu.setguanka(
														MyGameCanvas.context,
														"guankacun",
														Level_Collect.JumpLevels);
											}
											break;
										default:
											break;
										}
									}
								});
					}
					// Message 5 asks for confirmation. Only the positive button calls
					// MyGameCanvas.mn.newGame(); setCancelable(false) means the dialog can only be
					// closed with one of the two buttons.
					if (msg.what == 5) {
						new AlertDialog.Builder(MyGameCanvas.context)
								.setMessage("开始新游戏将从第一关开始新的旅程,你确定要开始吗?")
								.setPositiveButton("是",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												System.out.println("重新游戏");
												MyGameCanvas.mn.newGame();
											}
										})
								.setNegativeButton("否",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												return;
											}
										}).setCancelable(false).show();
					}
					super.handleMessage(msg);
				}
			};
		}
		// Runs on every onCreate, after the canvas and handler exist.
		GameInterface.initializeApp(this);
	}

	@Override
	protected void onResume() {
		// Landscape is forced here and again in onConfigurationChanged.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Lets both canvas loops run again after onPause stopped them.
		mg.setMove(true);

		// The menu and titles branches assign the state it already has. Only titles restarts
		// music1 and music2. A running level is not resumed directly; instead it is put into its
		// paused state through Level_UI.zan and isPause.
		if (MyGameCanvas.gameState == GameState.GS_MENU) {
			MyGameCanvas.gameState = GameState.GS_MENU;
		} else if (MyGameCanvas.gameState == GameState.GS_TITLES) {
			MyGameCanvas.gameState = GameState.GS_TITLES;
			if (PoolActivity.music1 != null) {
				PoolActivity.music1.start();
			}
			if (PoolActivity.music2 != null) {
				PoolActivity.music2.start();
			}

		} else if (MyGameCanvas.gameState == GameState.GS_START) {
			Level_UI.zan = true;
			MyGameCanvas.isPause = true;
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		// Stops both loops first. On titles, music1 and music2 are paused; in a running level,
		// help is closed and music3 and music4 are paused.
		mg.setMove(false);

		super.onPause();
		if (MyGameCanvas.gameState == GameState.GS_MENU) {
			MyGameCanvas.gameState = GameState.GS_MENU;
		} else if (MyGameCanvas.gameState == GameState.GS_TITLES) {
			MyGameCanvas.gameState = GameState.GS_TITLES;
			if (PoolActivity.music1 != null) {
				PoolActivity.music1.pause();
			}
			if (PoolActivity.music2 != null) {
				PoolActivity.music2.pause();
			}
		} else if (MyGameCanvas.gameState == GameState.GS_START) {
			if (Level_UI.help) {
				Level_UI.help = false;
			}
			if (PoolActivity.music3 != null) {
				PoolActivity.music3.pause();
			}
			if (PoolActivity.music4 != null) {
				PoolActivity.music4.pause();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// The loops resume on every change, whatever isLock becomes.
		mg.setMove(true);
		// Example: the first change sets isLock true and skips the restore; the second sets it
		// false and restores state the way onResume does.
		if (isLock) {
			isLock = false;
		} else {
			isLock = true;
		}
		if (!isLock) {
			if (MyGameCanvas.gameState == GameState.GS_MENU) {
				MyGameCanvas.gameState = GameState.GS_MENU;
			} else if (MyGameCanvas.gameState == GameState.GS_TITLES) {
				MyGameCanvas.gameState = GameState.GS_TITLES;
				if (PoolActivity.music1 != null) {
					PoolActivity.music1.start();
				}
				if (PoolActivity.music2 != null) {
					PoolActivity.music2.start();
				}
			} else if (MyGameCanvas.gameState == GameState.GS_START) {
				Level_UI.zan = true;
				MyGameCanvas.isPause = true;

			}
		}

		super.onConfigurationChanged(newConfig);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super; every other key goes to the default handler.
		boolean returnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (View_Menu.sound) {
				PoolActivity.playPool(0);
			}
			// Back outside the menu saves Level_Collect.JumpLevels under "guankacun" unless it is
			// 5, the same as the billing failure paths.
			if (MyGameCanvas.gameState != GameState.GS_MENU) {
				if (Level_Collect.JumpLevels != 5) {
					CunChu.setguanka(MyGameCanvas.context, "guankacun",
							Level_Collect.JumpLevels);
				}
			} else {
				// In the menu, settings and about both go back to the menu screen. Other screens
				// ignore Back.
				if (View_Menu.menustate == View_Menu.Menu_setting) {
					View_Menu.menustate = View_Menu.Menu_jiemian;
				} else if (View_Menu.menustate == View_Menu.Menu_guanyu) {
					View_Menu.menustate = View_Menu.Menu_jiemian;
				}
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	/**
	 * Uses the canvas's static context, so a MyGameCanvas must have been constructed first.
	 */
	public static void MoreGame() {
		GameInterface.viewMoreGames(MyGameCanvas.context);
	}

	/**
	 * Level n from 1 to 11 sets istishi[n-1] and saves it under "TS" followed by n-1. For example,
	 * level 3 sets istishi[2] under key "TS2". Any other level changes nothing.
	 */
	public void Tishi() {
		if(Level_1.currentGuan==1){
			Level_UI.istishi[0]=true;
			CunChu.setTishi(this, "TS0", Level_UI.istishi[0]);
		}else if(Level_1.currentGuan==2){
			Level_UI.istishi[1]=true;
			CunChu.setTishi(this, "TS1", Level_UI.istishi[1]);
		}else if(Level_1.currentGuan==3){
			Level_UI.istishi[2]=true;
			CunChu.setTishi(this, "TS2", Level_UI.istishi[2]);
		}else if(Level_1.currentGuan==4){
			Level_UI.istishi[3]=true;
			CunChu.setTishi(this, "TS3", Level_UI.istishi[3]);
		}else if(Level_1.currentGuan==5){
			Level_UI.istishi[4]=true;
			CunChu.setTishi(this, "TS4", Level_UI.istishi[4]);
		}else if(Level_1.currentGuan==6){
			Level_UI.istishi[5]=true;
			CunChu.setTishi(this, "TS5", Level_UI.istishi[5]);
		}else if(Level_1.currentGuan==7){
			Level_UI.istishi[6]=true;
			CunChu.setTishi(this, "TS6", Level_UI.istishi[6]);
		}else if(Level_1.currentGuan==8){
			Level_UI.istishi[7]=true;
			CunChu.setTishi(this, "TS7", Level_UI.istishi[7]);
		}else if(Level_1.currentGuan==9){
			Level_UI.istishi[8]=true;
			CunChu.setTishi(this, "TS8", Level_UI.istishi[8]);
		}else if(Level_1.currentGuan==10){
			Level_UI.istishi[9]=true;
			CunChu.setTishi(this, "TS9", Level_UI.istishi[9]);
		}else if(Level_1.currentGuan==11){
			Level_UI.istishi[10]=true;
			CunChu.setTishi(this, "TS10", Level_UI.istishi[10]);
		}
	}

}
