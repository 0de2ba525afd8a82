/*
 * Drives the menu through taps at fixed points of the 854x480 screen, and reads pixels from one
 * painted frame to see which screen shows. The titles are stepped with tick(), so their 20-tick
 * pages can be counted. The launch and leaving tests run the canvas's own loops instead, to watch
 * them reach the menu and end.
 */
package com.Lannotor.MachineHome.chenshui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.Lannotor.MachineHome.Levels.Level_1;
import com.Lannotor.MachineHome.Levels.Level_3;
import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.View.View_Menu;

/** The launch, the menu's buttons and the titles. */
public class MenuTest extends GameTestBase {

	@Test
	public void launchRunsBothLoopsToTheMenuScreen() {
		startLoops();
		// The surface here gives no canvas, so the test paints the frames the screen would show.
		await(() -> pixel(0, 0) != 0 && View_Menu.menustate == View_Menu.Menu_jiemian);
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		assertEquals(0xFF27408B, pixel(200, 200)); // the menu screen, no longer behind black
	}

	@Test
	public void startShowsNewGameAndContinue() {
		toMenuScreen();
		assertEquals(0xFF3CB371, pixel(305, 205)); // Start
		tap(400, 275);
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		assertEquals(0xFF2E8B57, pixel(305, 155)); // New game
		assertEquals(0xFF20B2AA, pixel(305, 255)); // Continue
	}

	@Test
	public void newGameAsksFirstAndYesStartsAgainAtLevelOne() {
		// play stores 7 and builds level 7, giving New game progress to wipe; it also sets
		// GS_START, which the lines below undo.
		play(7, true);
		toMenuScreen();
		MyGameCanvas.gameState = GameState.GS_MENU;
		tap(400, 275);
		tap(400, 195);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(7, saved());
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		tap(400, 195);
		// Yes stores 1, drops the built level 7 and starts the titles.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, saved());
		assertEquals(null, Level_Collect.level_7);
		assertEquals(GameState.GS_TITLES, MyGameCanvas.gameState);
		await(() -> PoolActivity.music1 != null); // title music 111
	}

	private void answer(int button) {
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void continueReachesTheSavedLevelThroughLoadingAndThenComesBackAtOnce() {
		play(3, true);
		// With no collect built, Continue has to go through loading and build level 3 afresh.
		MyGameCanvas.collect = null;
		toMenuScreen();
		tap(400, 275);
		tap(400, 300);
		assertEquals(GameState.GS_TITLES, MyGameCanvas.gameState);
		// Three title pages of 20 ticks: the 60th tick sets fi to 60, which turns loading on, so
		// this frame draws the loading view.
		tick(60);
		assertEquals(0xFFFFFFFF, pixel(305, 205)); // loading
		// The tick after loading builds the level and starts it.
		tick(1);
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
		Level_3 running = Level_Collect.level_3;
		assertEquals(3, Level_Collect.JumpLevels);
		MyGameCanvas.isOk = true; // as the deal loop sets it on the first level tick
		tap(727, 30); // pause, back to menu, yes
		tap(430, 330);
		tap(277, 260);
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		tap(400, 275);
		tap(400, 300);
		// With the level already run, View_Titles.Deal takes its is_inGame1 branch: one tick
		// starts it again, and the same level_3 object comes back.
		tick(1);
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
		assertSame(running, Level_Collect.level_3);
	}

	@Test
	public void titlesRunOutIntoTheLevelWithItsOpeningAndStopTheTitleMusic() {
		toMenuScreen();
		tap(400, 275);
		tap(400, 300);
		await(() -> PoolActivity.music1 != null);
		// 60 ticks run the pages out and the 61st builds level one with skip false, so it opens in
		// state 1 and the title music stops.
		tick(61);
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
		assertEquals(1, Level_1.state);
		assertFalse(PoolActivity.music1.isPlaying());
		await(() -> PoolActivity.music3 != null); // 113 for music 1
	}

	@Test
	public void aTapSkipsTheTitlesAndTheOpening() {
		toMenuScreen();
		// Music choice 2 makes the level start with track 114.
		View_Menu.soundkinds = 2;
		tap(400, 275);
		tap(400, 300);
		tick(5);
		// The tap sets skip and loading, so the next tick builds the level with skip and it starts
		// in state 2.
		tap(400, 240);
		tick(1);
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
		assertEquals(2, Level_1.state);
		await(() -> PoolActivity.music4 != null); // 114 for music 2
	}

	@Test
	public void settingsSetSoundAndMusicAndClose() {
		toMenuScreen();
		// Settings opens at the lower left; inside it, sound on and off sit at y 167, the music
		// choices at y 335, and close at 412,422.
		tap(57, 432);
		assertEquals(View_Menu.Menu_setting, View_Menu.menustate);
		tap(547, 167);
		assertFalse(View_Menu.sound);
		tap(290, 167);
		assertTrue(View_Menu.sound);
		tap(547, 335);
		assertEquals(2, View_Menu.soundkinds);
		tap(290, 335);
		assertEquals(1, View_Menu.soundkinds);
		tap(412, 422);
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
	}

	@Test
	public void aboutAndHelpOpenAndCloseAndBackClosesSettingsAndAbout() {
		toMenuScreen();
		tap(700, 440);
		assertEquals(View_Menu.Menu_guanyu, View_Menu.menustate);
		tap(760, 147);
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
		tap(55, 350);
		assertEquals(View_Menu.Menu_bangzhu, View_Menu.menustate);
		tap(412, 390);
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
		tap(700, 440);
		back();
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
		tap(57, 432);
		back();
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
		assertFalse(activity.isFinishing());
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void moreGamesReachesTheBillingStandIn() {
		toMenuScreen();
		tap(75, 35);
		assertNotNull(ShadowLog.getLogsForTag("GameInterface").stream()
				.filter(log -> log.msg.contains("more-games")).findFirst().orElse(null));
	}

	@Test
	public void exitNeedsPressAndReleaseOnIt() {
		toMenuScreen();
		// Actions 0 and 1 are ACTION_DOWN and ACTION_UP: a press away from the exit button that is
		// released on it does not exit.
		mg.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 400, 100, 0));
		mg.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 812, 440, 0));
		assertFalse(activity.isFinishing());
		tap(812, 440);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingTheGameEndsBothLoopsButGoingHomeDoesNot() throws Exception {
		startLoops();
		// A surface destroyed before the menu shows, as when going home, leaves the loops running
		// on to the menu.
		destroySurface();
		await(() -> pixel(0, 0) != 0 && View_Menu.menustate == View_Menu.Menu_jiemian);
		tap(812, 440);
		destroySurface();
		// After exit and a destroyed surface the loops have ended, so a GS_INIT written here is
		// still there twenty sleep times later.
		Thread.sleep(20 * MyGameCanvas.SLEEP_TIME);
		MyGameCanvas.gameState = GameState.GS_INIT;
		Thread.sleep(20 * MyGameCanvas.SLEEP_TIME);
		assertEquals(GameState.GS_INIT, MyGameCanvas.gameState);
	}

	private void destroySurface() {
		for (SurfaceHolder.Callback callback : shadowOf(mg).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(shadowOf(mg).getFakeSurfaceHolder());
		}
	}
}
