/*
 * Most tests build a level with play() and step it with tick(). Those about the trial and the
 * activity lifecycle instead start the canvas's own loops with loopsToLevel and wait on shared
 * flags with await, since only the loops reach that code. Fields such as lastTime, isOk and the
 * private sound pool are read or shifted directly to force each case.
 */
package com.Lannotor.MachineHome.chenshui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;

import com.Lannotor.MachineHome.Levels.Level_1;
import com.Lannotor.MachineHome.Levels.Level_Constants;
import com.Lannotor.MachineHome.Levels.Level_UI;
import com.Lannotor.MachineHome.Tools.CunChu;
import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.View.View_Menu;

/** The overlay, billing, trial, lifecycle, Back key and sound in a running level. */
public class InLevelTest extends GameTestBase {

	/** With the canvas's own loops: the menu, Start, Continue, and a tap that skips the titles. */
	private void loopsToLevel() {
		// Continue at 400,300 goes to the stored level; the tap at 400,240 reaches
		// View_Titles.onDown, which sets skip and loading, so the next titles tick builds the
		// level with its opening skipped.
		startLoops();
		await(() -> pixel(0, 0) != 0 && View_Menu.menustate == View_Menu.Menu_jiemian);
		tap(400, 275);
		tap(400, 300);
		tap(400, 240);
	}

	@Test
	public void overlayTogglesMusicPausesContinuesAndGoesBackToTheMenu() {
		play(1, false);
		tap(810, 30);
		assertTrue(View_Menu.sound); // not while the opening runs
		tickUntil(() -> Level_1.state == 2);
		tap(810, 30);
		assertFalse(View_Menu.sound);
		tap(810, 30);
		assertTrue(View_Menu.sound);
		tap(727, 30);
		assertTrue(MyGameCanvas.isPause && Level_UI.zan);
		tap(100, 400); // the level takes no touches while paused
		tap(430, 197); // continue
		assertFalse(MyGameCanvas.isPause || Level_UI.zan);
		tick(3);
		assertEquals(Level_Constants.R_STAND, Level_Constants.r_action);
		// A tap on the floor sets the robot walking, so the unchanged x that follows shows the
		// pause stops dealing.
		tap(100, 400);
		tap(727, 30);
		float x = Level_Constants.robot_x;
		tick(5);
		assertEquals(x, Level_Constants.robot_x, 0); // nor deals
		// Stored level 9 is overwritten when the game goes back to the menu, which stores the
		// running level 1.
		CunChu.setguanka(activity, "guankacun", 9);
		tap(430, 330); // back to menu: no
		tap(430, 197); // where continue lies under the confirmation
		assertTrue(MyGameCanvas.isPause);
		// An activity pause and resume while the confirmation is open leaves the level paused; the
		// confirmation's no at 610,260 then resumes play and the robot moves on.
		controller.pause();
		controller.resume();
		tap(610, 260);
		assertFalse(MyGameCanvas.isPause || Level_UI.zan);
		tick(5);
		assertNotEquals(x, Level_Constants.robot_x, 0);
		tap(727, 30); // back to menu: yes
		tap(430, 330);
		tap(277, 260);
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		assertFalse(View_Menu.onplay);
		assertEquals(1, saved());
	}

	@Test
	public void helpBillsATipNotBoughtAndShowsItOncePaid() {
		play(1, true);
		tap(35, 35);
		idle();
		assertEquals("取消购买", ShadowToast.getTextOfLatestToast());
		assertFalse(Level_UI.istishi[0] || CunChu.getTishi(activity, "TS0"));
		tap(400, 240); // any tap closes help
		assertFalse(Level_UI.help || MyGameCanvas.isPause);
		GameInterface.setPaid(true);
		tap(35, 35);
		idle();
		assertTrue(Level_UI.istishi[0] && CunChu.getTishi(activity, "TS0"));
		assertTrue(Color.red(pixel(418, 68)) > 150); // the tip, under the pause's dimming
	}

	@Test
	public void aBoughtTipShowsWithoutBilling() {
		CunChu.setTishi(activity, "TS0", true);
		play(1, true);
		tap(35, 35);
		idle();
		assertNull(ShadowToast.getLatestToast());
		assertTrue(Color.red(pixel(418, 68)) > 150);
	}

	@Test
	public void afterFiveMinutesUnpaidGoesToTheMenuAndTheNextCanvasBillsAtOnce() throws Exception {
		CunChu.setguanka(activity, "guankacun", 3);
		loopsToLevel();
		await(() -> MyGameCanvas.isOk);
		// Level 3 was stored before the run; 9 here shows that the trial's return to the menu
		// writes the running level back.
		CunChu.setguanka(activity, "guankacun", 9);
		// Moving lastTime back five minutes makes the loops see the trial time used up; unpaid,
		// they store jifei and go to the menu with ismove still true.
		mg.lastTime -= 5 * 60 * 1000;
		await(() -> MyGameCanvas.gameState == GameState.GS_MENU);
		assertTrue(CunChu.getjifei(activity, "jifei"));
		assertEquals(3, saved());
		assertTrue(mg.ismove);
		// A new canvas with jifei stored bills on the way into the level; the failed purchase
		// shows its toast and keeps the menu.
		relaunch();
		MyGameCanvas.isOk = false; // a new process
		ShadowToast.reset();
		loopsToLevel();
		await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
	}

	@Test
	public void aPaidTrialStoresJihuoAndPlaysOn() {
		GameInterface.setPaid(true);
		loopsToLevel();
		await(() -> MyGameCanvas.isOk);
		// Paid, the same five-minute shift stores jihuo, sets isjihuo and leaves the level
		// running.
		mg.lastTime -= 5 * 60 * 1000;
		await(() -> CunChu.getjihuo(activity, "jihuo") && mg.ismove);
		assertTrue(MyGameCanvas.isjihuo);
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
	}

	@Test
	public void pauseStopsTheLoopsAndTheLevelComesBackPaused() throws Exception {
		loopsToLevel();
		await(() -> PoolActivity.music3 != null && PoolActivity.music3.isPlaying()
				&& Level_1.state == 2);
		tap(100, 400);
		controller.pause();
		assertFalse(mg.ismove || PoolActivity.music3.isPlaying());
		// The first sleep lets a tick already under way finish before x is read.
		Thread.sleep(20);
		float x = Level_Constants.robot_x;
		Thread.sleep(100);
		assertEquals(x, Level_Constants.robot_x, 0);
		controller.resume();
		// Resuming restarts the loops but brings the level back under the pause overlay, so only
		// continue at 430,197 moves the robot again.
		assertTrue(mg.ismove && Level_UI.zan && MyGameCanvas.isPause);
		tap(430, 197);
		await(() -> Level_Constants.robot_x != x);
	}

	@Test
	public void theTitleMusicPausesAndResumesInTheTitles() {
		toMenuScreen();
		tap(400, 275);
		tap(400, 300);
		await(() -> PoolActivity.music1 != null && PoolActivity.music1.isPlaying());
		controller.pause();
		assertFalse(PoolActivity.music1.isPlaying());
		controller.resume();
		assertTrue(PoolActivity.music1.isPlaying());
	}

	@Test
	public void backInALevelSavesProgressAndStays() {
		play(2, true);
		// Back stores the running level 2 over the 9 written here and leaves the level on screen.
		CunChu.setguanka(activity, "guankacun", 9);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, saved());
		assertEquals(GameState.GS_START, MyGameCanvas.gameState);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void effectsPlayFromResRawWhileSoundIsOnAndMusicVolumeFollowsIt() throws Exception {
		Field field = PoolActivity.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		SoundPool pool = (SoundPool) field.get(null);
		// An index in this array is a playPool id: the loop below plays id n and expects raws[n].
		int[] raws = { R.raw.dianjiyinxiao, R.raw.outage1, R.raw.outage2, R.raw.level1a,
				R.raw.level1b, R.raw.level1c, R.raw.level1d, R.raw.level2a, R.raw.level2b,
				R.raw.level2c, R.raw.elevatordoor, R.raw.level3a, R.raw.level3b, R.raw.level3c,
				R.raw.level3d, R.raw.level5, R.raw.level6, R.raw.level7a, R.raw.level7b,
				R.raw.level7c, R.raw.level8, R.raw.level9a, R.raw.level9b, R.raw.level9c,
				R.raw.level10 };
		play(1, true);
		Level_Constants level = level();
		// With sound off, finishing step 1 must not play raws[5]; with sound back on, step 2 plays
		// raws[1].
		View_Menu.sound = false;
		tap(level.R_Down[0]);
		tickUntil(() -> level.step == 1);
		assertFalse(shadowOf(pool).wasResourcePlayed(raws[5]));
		View_Menu.sound = true;
		robotIdle();
		tap(level.R_Down[1]);
		tickUntil(() -> level.step == 2);
		assertTrue(shadowOf(pool).wasResourcePlayed(raws[1]));
		for (int id = 0; id < raws.length; id++) {
			PoolActivity.playPool(id);
			assertTrue(shadowOf(pool).wasResourcePlayed(raws[id]));
		}
		// Ids 111 to 114 each start one track, music1 to music4, which appear only after their own
		// thread runs, hence the await.
		for (int id = 111; id <= 114; id++) {
			PoolActivity.playPool(id);
		}
		MediaPlayer[] tracks = new MediaPlayer[4];
		await(() -> (tracks[0] = PoolActivity.music1) != null && (tracks[1] = PoolActivity.music2) != null
				&& (tracks[2] = PoolActivity.music3) != null && (tracks[3] = PoolActivity.music4) != null);
		for (MediaPlayer track : tracks) {
			assertTrue(track.isPlaying());
		}
		// One tick applies the sound flag as the level music's volume: 0 when off, 1 when on.
		View_Menu.sound = false;
		tick(1);
		assertEquals(0f, shadowOf(tracks[2]).getLeftVolume(), 0);
		assertEquals(0f, shadowOf(tracks[3]).getLeftVolume(), 0);
		View_Menu.sound = true;
		tick(1);
		assertEquals(1f, shadowOf(tracks[3]).getLeftVolume(), 0);
		for (int id = 111; id <= 114; id++) { // again: each track starts over from its own file
			PoolActivity.playPool(id);
		}
		MediaPlayer[] again = new MediaPlayer[4];
		// Each replay yields a new player for the same resource, while the old one ends in state
		// END.
		await(() -> (again[0] = PoolActivity.music1) != tracks[0] && (again[1] = PoolActivity.music2) != tracks[1]
				&& (again[2] = PoolActivity.music3) != tracks[2] && (again[3] = PoolActivity.music4) != tracks[3]);
		for (int i = 0; i < 4; i++) {
			assertEquals(shadowOf(tracks[i]).getSourceResId(), shadowOf(again[i]).getSourceResId());
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(tracks[i]).getState());
			assertTrue(again[i].isPlaying());
		}
	}
}
