/*
 * Runs two effects in the canvas's shared EffectsManager and checks how long their slots last: the
 * slot at index 1 is empty after seven Deal calls while index 0 holds until twenty-one, and a new
 * manager whose frames are still loading frees its one effect's slot in the same seven.
 */
package com.Lannotor.MachineHome.Effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;

import com.Lannotor.MachineHome.chenshui.GameTestBase;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;

public class EffectsTest extends GameTestBase {

	@Test
	public void aGlowAndAnExplosionRunTheirFramesThenFreeTheirSlots() {
		EffectsManager efm = MyGameCanvas.efm;
		efm.create(1, 100, 100);
		efm.create(2, 300, 100);
		Bitmap screen = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		efm.Draw(new Canvas(screen));
		assertEquals(0xFFFFFF99, screen.getPixel(105, 105)); // the glow's first frame
		for (int i = 0; i < 7; i++) {
			efm.Deal();
		}
		assertNull(efm.ef[1]);
		assertNotNull(efm.ef[0]);
		// The counter carries on from 7, so the loop ends on the twenty-first tick in all.
		for (int i = 7; i < 21; i++) {
			efm.Draw(new Canvas(screen));
			efm.Deal();
		}
		assertNull(efm.ef[0]);
		EffectsManager fresh = new EffectsManager(1, activity); // its frames still loading
		fresh.create(2, 300, 100);
		for (int i = 0; i < 7; i++) {
			fresh.Draw(new Canvas(screen));
			fresh.Deal();
		}
		assertNull(fresh.ef[0]);
	}
}
