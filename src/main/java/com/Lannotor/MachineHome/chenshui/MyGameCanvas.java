/*
 * Runs the game on a SurfaceView with two loops that share static state: run() draws the current
 * screen and thDeal updates it, each aiming for one pass every SLEEP_TIME milliseconds while
 * ismove is true. gameState, a static byte holding GameState codes or the local logo value,
 * decides which of View_Menu, View_Titles, Level_Collect, View_Trailer and EffectsManager each
 * loop and each touch goes to. surfaceCreated starts both threads once. The render thread turns
 * logo into GS_INIT, and the logic thread then moves on to GS_MENU. During a level, a play timer
 * stops the loops and asks GameActivity's handler for billing after five minutes unless activation
 * is stored.
 */
package com.Lannotor.MachineHome.chenshui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.Lannotor.MachineHome.Effects.EffectsManager;
import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.RobotImage;
import com.Lannotor.MachineHome.View.View_Menu;
import com.Lannotor.MachineHome.View.View_Titles;
import com.Lannotor.MachineHome.View.View_Trailer;

public class MyGameCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback {

	// //////////////////////////////////////游戏状态////////////////////
	public static byte gameState;
	/**
	 * False until the first GS_START logic pass starts the play timer. Nothing here sets it back,
	 * so the timer starts once per process.
	 */
	public static boolean isOk;
	
	/**
	 * Loaded from and saved under "jihuo". While it is true, the play timer is not advanced.
	 */
	public static boolean isjihuo=false;
	// //////////////////////////////////////基本变量////////////////////
	public static int SCREEN_WIDTH, SCREEN_HEIGHT;
	public static Activity context;
	public static int cx, cy;
	/**
	 * Saved under "jifei". Once it is true, UpdateTime treats the time limit as already passed.
	 */
	boolean isjifei;
	/**
	 * Limits the billing request to one per canvas.
	 */
	boolean isShowJiHuoDialog;
	public static boolean isPause = false;
	private SurfaceHolder holder;

	// 游戏计时变量
	public static int SLEEP_TIME = 100;
	public static int SLEEP_TIME1 = 1;

	/**
	 * Elapsed play time, split by UpdateTime into days, hours, minutes and seconds.
	 */
	int InD;
	int InH;
	int InM;
	int InS;
	int count;
	long lastTime;
	long thisTime;

	// Cleared from the UI thread when the game is left, so it is volatile like ismove.
	private volatile boolean isRunning;
	// Written by the UI thread and busy-read by both loops, so it must be volatile to be seen.
	public volatile boolean ismove = true;

	private Thread thread;// /////线程///
	/**
	 * Logic loop. A Thread can only be started once, and startThread's null check on thread
	 * ensures this one is started only once.
	 */
	private final Thread thDeal = new Thread() { // 处理数据

		public void run() {
			while (isRunning) {
				long time = System.currentTimeMillis();
				if (ismove) {
					switch (gameState) {
					case GameState.GS_INIT:
						dealInit();
						break;
					case GameState.GS_MENU:
						DealMenu();
						break;
					case GameState.GS_TITLES:
						DealTitles();
						DealEffects();
						break;
					case GameState.GS_START:
						DealCollect();
						DealEffects();
						// The first GS_START pass only records the start time. Later passes
						// advance the timer unless activation is stored.
						if (!isOk) {
							GetTime();
							isOk = true;
						} else {
							if (!isjihuo) {
								UpdateTime();
							}
						}
						break;
					case GameState.GS_WIN:
						DealWin();
						break;

					}
					// Example: a 30 ms pass sleeps 70 ms; a pass longer than 100 ms does not
					// sleep.
					long Time = MyGameCanvas.SLEEP_TIME
							- (System.currentTimeMillis() - time);
					if (Time > 0) {
						MyGameCanvas.this.sleep(Time);
					}
				}
			}
		}
	};

	final byte logo = 10;
	public static View_Menu mn;
	public static View_Titles titles;
	public static Level_Collect collect;
	public static View_Trailer trailer;
	public static GameActivity gameactivity;
	public static EffectsManager efm;
	public static RobotImage robotimage;

	/**
	 * The static context and gameactivity are set before initGame_Menu and the CunChu reads, which
	 * both use them.
	 */
	public MyGameCanvas(GameActivity _gameactivity, Activity context, Display d) {
		super(context);
		MyGameCanvas.context = context;
		MyGameCanvas.gameactivity = _gameactivity;
		setKeepScreenOn(true);
		holder = this.getHolder();
		holder.addCallback(this);
		this.setFocusable(true);
		SCREEN_WIDTH = d.getWidth();// /屏幕宽度
		SCREEN_HEIGHT = d.getHeight();
		MyGameCanvas.initGame_Menu(context);
		isjihuo = CunChu.getjihuo(MyGameCanvas.context, "jihuo");
		isjifei = CunChu.getjifei(MyGameCanvas.context, "jifei");
		isShowJiHuoDialog = false;
	}

	public void GetTime() {
		lastTime = System.currentTimeMillis();
		thisTime = System.currentTimeMillis();
	}

	private void UpdateTime() {
		// lastTime is fixed by GetTime and thisTime is refreshed on each pass, so intTime is the
		// time since the level timer started. Example: 310000 ms gives 0 days, 0 hours, 5 minutes
		// and 10 seconds, which triggers the request.
		long intTime = thisTime - lastTime;
		if (!isjifei) {
			InD = (int) (intTime / 1000 / 60 / 60 / 24);
			InH = (int) ((intTime - InD * 24 * 60 * 60 * 1000) / 1000 / 60 / 60);
			InM = (int) ((intTime - InD * 24 * 60 * 60 * 1000 - InH * 60 * 60
					* 1000) / 1000 / 60);
			InS = (int) ((intTime - InD * 24 * 60 * 60 * 1000 - InH * 60 * 60
					* 1000 - InM * 60 * 1000) / 1000);
		} else {
			InM = 6;
		}
		// At five minutes the loops stop, message 2 asks for billing, and isjifei is saved, so a
		// later launch requests billing on its first timer update.
		if (InM >= 5&&!isShowJiHuoDialog) {
			isShowJiHuoDialog=true;
			InD = 0;
			InH = 0;
			InM = 5;
			InS = 0;
			ismove = false;
			gameactivity.handler.sendEmptyMessage(2);
			isjifei = true;
			CunChu.setjifei(context, "jifei", isjifei);
		} else {
			thisTime = System.currentTimeMillis();
		}
		System.out.println("距离上次领取:" + InD + "天" + InH + "小时" + InM + "分"
				+ InS + "秒  总和:" + intTime + "毫秒");
	}

	/**
	 * Draw and Deal methods skip these objects while they are null.
	 */
	public static void initGame_Menu(Context context) {
		mn = new View_Menu(context);
		efm = new EffectsManager(100, context);
		titles = new View_Titles(context);
		robotimage = new RobotImage(context);
	}

	/**
	 * Must run before gameState becomes GS_START, because touches reach collect.onDown without a
	 * null check.
	 */
	public static void initGame_Game(Context context,boolean _skip) {
		collect = new Level_Collect(context,_skip);
	}

	/**
	 * DrawWin and DealWin use trailer without a null check, so this must run before gameState
	 * becomes GS_WIN.
	 */
	public static void initGame_Win(Context context) {
		trailer = new View_Trailer(context);
	}

	/**
	 * gameState starts at logo, which only paint converts to GS_INIT.
	 */
	public void startThread() {
		if (thread == null) {
			this.thread = new Thread(this);
			isRunning = true;
			thread.start();
			thDeal.start();
			gameState = logo;
		}
	}

	protected void paint(Canvas canvas) {
		// A new filter is made each frame, turning on anti-aliasing and bitmap filtering.
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);// 防锯齿
		canvas.setDrawFilter(pfd);
		switch (gameState) {
		// thDeal has no case for logo, so it does nothing until the render thread makes this
		// change.
		case logo:
			gameState = GameState.GS_INIT;
			break;
		case GameState.GS_MENU:
			DrawMenu(canvas);
			break;
		case GameState.GS_TITLES:
			DrawTitles(canvas);
			DrawEffects(canvas);
			break;
		case GameState.GS_START:
			DrawCollect(canvas);
			DrawEffects(canvas);
			break;
		case GameState.GS_WIN:
			DrawWin(canvas);
			break;
		}
	}

	@Override
	public void run() {
		while (isRunning) {
			long time = System.currentTimeMillis();
			if (ismove) {
				draw();
				long Time = MyGameCanvas.SLEEP_TIME - (System.currentTimeMillis() - time);
				if (Time > 0) {
					MyGameCanvas.this.sleep(Time);
				}
			}
		}
	}

	public void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			Toast.makeText(context, "线程出现问题了", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Always consumes the event, so every touch in the gesture reaches lister.
	 */
	public boolean onTouchEvent(MotionEvent e) {
		lister(e);
		return true;
	}

	/**
	 * Runs on the UI thread while thDeal updates the same objects. Touches in GS_INIT or logo are
	 * ignored.
	 */
	public void lister(MotionEvent e) {
		switch (gameState) {
		case GameState.GS_MENU:
			mn.onDown(e);
			break;
		case GameState.GS_TITLES:
			titles.onDown(e);
			break;
		case GameState.GS_START:
			collect.onDown(e);
			break;
		case GameState.GS_WIN:
			trailer.onDown(e);
			break;
		}

	}

	public void draw() {
		// lockCanvas can return null when the surface is not ready, and the frame is then skipped.
		Canvas canvas = holder.lockCanvas(null);
		if (canvas != null) {
			canvas.drawColor(Color.BLACK);
			paint(canvas);
			holder.unlockCanvasAndPost(canvas); // 更新屏幕显示内容
		}
	}

	public void DrawMenu(Canvas canvas) {
		if (mn != null) {
			mn.Draw(canvas);
		}
	}

	public void DrawTitles(Canvas canvas) {
		if (titles != null) {
			titles.Draw(canvas);
		}
	}

	public void DrawEffects(Canvas canvas) {
		if (efm != null) {
			efm.Draw(canvas);
		}
	}

	public void DrawCollect(Canvas canvas) {
		if (collect != null) {
			collect.Draw(canvas);
		}
	}

	public void DrawWin(Canvas canvas) {
		trailer.Draw(canvas);
	}

	/**
	 * Moves past the init state on the first logic pass after paint sets it.
	 */
	void dealInit() {
		gameState = GameState.GS_MENU;
	}

	public void DealMenu() {
		if (mn != null) {
			mn.Deal();
		}
	}

	public void DealTitles() {
		if (titles != null) {
			titles.Deal();
		}
	}

	public void DealEffects() {
		if (efm != null) {
			efm.Deal();
		}
	}

	public void DealCollect() {
		if (collect != null) {
			collect.Deal();
		}
	}

	private void DealWin() {
		trailer.Deal();
	}

	/**
	 * Sets ismove: true lets both loops run, false stops them.
	 */
	public void setMove(boolean is) {
		ismove = is;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Called again whenever the surface is recreated; startThread ignores those later calls.
		startThread();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("推出游戏释放资源了.....");
		// Only a finished activity ends the loops; startThread can't start them again.
		if (((Activity) getContext()).isFinishing()) {
			isRunning = false;
		}
	}
}
