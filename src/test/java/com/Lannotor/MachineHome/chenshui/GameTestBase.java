package com.Lannotor.MachineHome.chenshui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.cmgame.billing.api.GameInterface;

import com.Lannotor.MachineHome.Effects.EffectsManager;
import com.Lannotor.MachineHome.Levels.Level_1;
import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Levels.Level_Constants;
import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.View.View_Menu;

/**
 * Launches GameActivity as Android does, on an 854x480 landscape screen, and drives the canvas:
 * its Deal methods tick by tick as its loop calls them, its touch path, and its paint into a
 * bitmap (native graphics, so that pixels can be read back). startLoops() runs the canvas's own two loops instead, as the platform's surface
 * callbacks start them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected MyGameCanvas mg;

	@Before
	public void launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		GameInterface.setPaid(false);
		// Static state that a process keeps, fresh for each test.
		MyGameCanvas.SLEEP_TIME = 5;
		MyGameCanvas.isOk = MyGameCanvas.isPause = false;
		MyGameCanvas.collect = null;
		View_Menu.onplay = View_Menu.is_inGame1 = false;
		Level_Collect.JumpLevels = 0;
		PoolActivity.music1 = PoolActivity.music2 = PoolActivity.music3 = PoolActivity.music4 = null;
		relaunch();
		// The effect frames load in the background; the loops tick far slower than that.
		Field frames = EffectsManager.class.getDeclaredField("txImage2");
		frames.setAccessible(true);
		await(() -> {
			try {
				Bitmap[] last = (Bitmap[]) frames.get(MyGameCanvas.efm);
				return last != null && last[last.length - 1] != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** A new activity and canvas, as after the process was started again. */
	protected void relaunch() throws Exception {
		if (mg != null) {
			stopLoops();
		}
		MyGameCanvas.gameState = GameState.GS_INIT;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		mg = (MyGameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The canvas's threads stop only once the activity finishes; the test ends them for the next. */
	@After
	public void stopLoops() throws Exception {
		Field running = MyGameCanvas.class.getDeclaredField("isRunning");
		running.setAccessible(true);
		running.setBoolean(mg, false);
		mg.ismove = true;
		Thread.sleep(4 * MyGameCanvas.SLEEP_TIME);
	}

	protected void startLoops() {
		SurfaceHolder holder = shadowOf(mg).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(mg).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 854, 480);
		}
	}

	/** n ticks of the deal loop, in the order its switch calls them. */
	protected void tick(int n) {
		for (int i = 0; i < n; i++) {
			switch (MyGameCanvas.gameState) {
			case GameState.GS_MENU:
				mg.DealMenu();
				break;
			case GameState.GS_TITLES:
				mg.DealTitles();
				mg.DealEffects();
				break;
			case GameState.GS_START:
				mg.DealCollect();
				mg.DealEffects();
				break;
			case GameState.GS_WIN:
				MyGameCanvas.trailer.Deal();
				break;
			}
		}
	}

	protected void tickUntil(BooleanSupplier condition) {
		for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
			tick(1);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Waits for the canvas's own loops (or a music thread), running the UI thread's messages. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up at x,y of the 854x480 screen. */
	protected void tap(float x, float y) {
		mg.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		mg.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	protected void tap(RectF area) {
		tap(area.centerX(), area.centerY());
	}

	/** One frame of the canvas's paint. */
	protected int pixel(int x, int y) {
		Bitmap frame = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		mg.paint(new Canvas(frame));
		return frame.getPixel(x, y);
	}

	/** The menu screen, the title having blinked. */
	protected void toMenuScreen() {
		mg.dealInit();
		tickUntil(() -> View_Menu.menustate == View_Menu.Menu_jiemian);
	}

	/** A level built by the canvas from the saved one, as the titles build it. */
	protected void play(int saved, boolean skip) {
		CunChu.setguanka(activity, "guankacun", saved);
		MyGameCanvas.initGame_Game(activity, skip);
		MyGameCanvas.gameState = GameState.GS_START;
	}

	protected int saved() {
		return CunChu.getguanka(activity, "guankacun");
	}

	protected static Level_Constants level() {
		return new Level_Constants[] { null, Level_Collect.level_1, Level_Collect.level_2,
				Level_Collect.level_3, Level_Collect.level_4, Level_Collect.level_5,
				Level_Collect.level_6, Level_Collect.level_7, Level_Collect.level_8,
				Level_Collect.level_9, Level_Collect.level_10, Level_Collect.lin1, Level_Collect.lin2,
				Level_Collect.lin3 }[Level_Collect.JumpLevels];
	}

	/** Waits until the robot can take a tap. */
	protected void robotIdle() {
		tickUntil(() -> Level_1.state == 2 && Level_Constants.r_action == Level_Constants.R_STAND);
	}

	/** Taps each step of the running level in order, then waits for the next one (or the end). */
	protected void solve() {
		Level_Constants level = level();
		int from = Level_Collect.JumpLevels;
		for (int i = 0; i < level.R_Down.length; i++) {
			int step = i;
			robotIdle();
			tap(level.R_Down[i]);
			tickUntil(() -> level.step > step);
		}
		tickUntil(() -> Level_Collect.JumpLevels != from
				|| MyGameCanvas.gameState != GameState.GS_START);
		tick(1);
	}
}
