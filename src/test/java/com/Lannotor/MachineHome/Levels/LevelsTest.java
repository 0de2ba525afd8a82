/*
 * Levels are built with play() and stepped through the base's tap and tick helpers. Runs of solved
 * levels check which level comes next and what the store holds. Single taps check that a step
 * counts only in order, and that a wrong order in level five sends it back to its start. The
 * ending must return to the menu only after its pages have run.
 */
package com.Lannotor.MachineHome.Levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.View.View_Menu;
import com.Lannotor.MachineHome.chenshui.GameState;
import com.Lannotor.MachineHome.chenshui.GameTestBase;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;

/** Levels built by the canvas as the titles build them, played by tapping their steps. */
public class LevelsTest extends GameTestBase {

	@Test
	public void levelsOneToFivePlayThroughAndSaveAllButFive() {
		play(1, true);
		// The stored level after solving each of levels one to five: finishing four leaves 4, so
		// five is never stored, and finishing five stores 6.
		int[] savedAfter = { 2, 3, 4, 4, 6 };
		for (int i = 0; i < savedAfter.length; i++) {
			assertEquals(i + 1, Level_Collect.JumpLevels);
			assertEquals(i + 1, Level_1.currentGuan);
			solve();
			assertEquals(i + 2, Level_Collect.JumpLevels);
			assertEquals(savedAfter[i], saved());
		}
		assertTrue(Level_Collect.level_5.level5Image.isRecycled());
	}

	@Test
	public void aTapOnALaterStepOnlyWalksTheRobotThere() {
		play(1, true);
		Level_Constants level = level();
		// Step 2 before step 0: the robot walks to the tapped area's centre but step stays 0, and
		// a tap on step 0 afterwards still counts.
		tap(level.R_Down[2]);
		robotIdle();
		assertEquals(level.R_Down[2].centerX(), Level_Constants.robot_x, 0.5f);
		assertEquals(0, level.step);
		tap(level.R_Down[0]);
		tickUntil(() -> level.step == 1);
	}

	@Test
	public void levelOneOpensWithTheElevatorUnlessSkipped() {
		play(1, false);
		Level_Constants level = level();
		assertEquals(1, Level_1.state);
		assertTrue(Level_Constants.hz_robot);
		tap(level.R_Down[0]); // no play during the opening
		tickUntil(() -> Level_1.state == 2);
		assertFalse(Level_Constants.hz_robot);
		assertEquals(420, Level_Constants.robot_y, 0.5f);
		assertEquals(Level_Constants.R_STAND, Level_Constants.r_action);
		assertEquals(-1, level.target);
		// Built again with skip, level one starts in state 2 at once.
		play(1, true);
		assertEquals(2, Level_1.state);
	}

	@Test
	public void theLadderBeforeTheBrickBurnsTheRobotAndLevelFiveStartsOver() {
		play(4, true);
		solve();
		Level_5 level = Level_Collect.level_5;
		tap(level.R_Down[0]);
		tickUntil(() -> level.step == 1);
		robotIdle();
		// Step 3 right after step 1 burns the robot: it shows the fell image, then level five
		// resets to step 0 with the robot back at x 60.
		tap(level.R_Down[3]);
		tickUntil(() -> Level_Constants.r_action == Level_Constants.R_IMAGE);
		assertEquals(level.robot_fellImage, level.robot_in);
		robotIdle();
		assertEquals(0, level.step);
		assertEquals(60, Level_Constants.robot_x, 0.5f);
		solve();
		assertEquals(6, Level_Collect.JumpLevels);
	}

	@Test
	public void aSavedFiveStartsAtLevelFour() {
		play(5, true);
		assertEquals(4, Level_Collect.JumpLevels);
		assertEquals(4, Level_1.currentGuan);
		assertNotNull(Level_Collect.level_4);
	}

	@Test
	public void fromASavedSixThroughTheInsertedLevelsToTheEnding() {
		play(6, true);
		// After level 8 the inserted levels 11, 12 and 13 run before 9 and 10, and each is stored
		// as it starts.
		int[] order = { 6, 7, 8, 11, 12, 13, 9, 10 };
		for (int next : order) {
			assertEquals(next, Level_Collect.JumpLevels);
			assertEquals(next, saved());
			assertEquals(next, Level_1.currentGuan);
			solve();
		}
		assertEquals(GameState.GS_WIN, MyGameCanvas.gameState);
		assertEquals(10, saved());
		await(() -> PoolActivity.music2 != null); // 112
	}

	@Test
	public void theEndingGoesBackToTheMenuOnlyOnceItHasPlayed() {
		View_Menu.onplay = true;
		View_Menu.menustate = View_Menu.Menu_setting;
		MyGameCanvas.initGame_Win(activity);
		MyGameCanvas.gameState = GameState.GS_WIN;
		// View_Trailer holds each of its three pages for 20 ticks, so played() turns true at 60: a
		// tap after 10 ticks is ignored, one after 60 goes to the menu.
		tick(10);
		tap(400, 240);
		assertEquals(GameState.GS_WIN, MyGameCanvas.gameState);
		tick(50);
		tap(400, 240);
		assertEquals(GameState.GS_MENU, MyGameCanvas.gameState);
		assertEquals(View_Menu.Menu_jiemian, View_Menu.menustate);
		assertFalse(View_Menu.onplay);
	}
}
