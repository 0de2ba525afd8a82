/*
 * Starts the canvas's own loops by calling each surface callback by hand, then lets 2.5 seconds of
 * play pass before the first tap. Each tap is sent as a down and an up, followed by a second of
 * play. Whatever is left of the time budget is then played out, the last painted frame is saved to
 * target/screen.png, and the three shared states are printed.
 */
package com.Lannotor.MachineHome.chenshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.Lannotor.MachineHome.Levels.Level_Collect;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.View.View_Menu;

/**
 * The README's run command, not a test: launches the game as Android would and plays the taps
 * of -Dtaps ("x,y;x,y", 854x480 layout), answering dialogs with -Danswer, for -Dseconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRun {
	private MyGameCanvas mg;
	private final Bitmap screen = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);

	@Test
	public void run() throws Exception {
		// Each media source gets an empty MediaInfo, so the shadow players accept the game's
		// tracks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		mg = (MyGameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		SurfaceHolder holder = shadowOf(mg).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(mg).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 854, 480);
		}
		// The deadline is taken before the opening and the taps, so -Dseconds bounds the whole
		// run; it defaults to 5.
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 5);
		play(2500); // the logo and the title's blinks
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (!tap.isBlank()) {
				String[] xy = tap.trim().split(",");
				float x = Utils.getContentW854(Float.parseFloat(xy[0]));
				float y = Utils.getContentH480(Float.parseFloat(xy[1]));
				mg.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
				mg.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
				play(1000);
			}
		}
		// If the taps have used up the budget, ms is zero or negative, and play's do-while still
		// runs one tick.
		play(end - System.currentTimeMillis());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("gameState=" + MyGameCanvas.gameState + " menustate="
				+ View_Menu.menustate + " JumpLevels=" + Level_Collect.JumpLevels);
	}

	/** Runs the UI thread's messages and paints the screen every tick, for ms milliseconds. */
	private void play(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			String answer = System.getProperty("answer", "");
			// An empty answer leaves the dialog up; any answer but yes presses the negative
			// button.
			if (dialog != null && dialog.isShowing() && !answer.isEmpty()) {
				dialog.getButton(answer.equals("yes") ? DialogInterface.BUTTON_POSITIVE
						: DialogInterface.BUTTON_NEGATIVE).performClick();
			}
			// While ismove is false nothing is painted, so the bitmap keeps the last frame shown.
			if (mg.ismove) {
				Canvas canvas = new Canvas(screen);
				canvas.drawColor(Color.BLACK);
				mg.paint(canvas);
			}
			// Each tick sleeps the canvas's own SLEEP_TIME, so the pace follows that field.
			Thread.sleep(MyGameCanvas.SLEEP_TIME);
		} while (System.currentTimeMillis() < end);
	}
}
