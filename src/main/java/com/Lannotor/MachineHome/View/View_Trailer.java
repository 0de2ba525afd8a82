package com.Lannotor.MachineHome.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.Lannotor.MachineHome.Tools.PoolActivity;
import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.GameState;
import com.Lannotor.MachineHome.chenshui.MyGameCanvas;
import com.Lannotor.MachineHome.chenshui.R;

/**
 * The ending after the last level: its pages play with music 112, and a tap once they have
 * played goes back to the menu screen.
 */
public class View_Trailer {
	/** Ticks each page shows. */
	static final int PAGE = 20;
	private Bitmap[] trailerImage;
	private int fi;

	public View_Trailer(Context context) {
		trailerImage = new Bitmap[3];
		trailerImage[0] = Utils.getTosdcardImage(context, R.drawable.trailer1);
		trailerImage[1] = Utils.getTosdcardImage(context, R.drawable.trailer2);
		trailerImage[2] = Utils.getTosdcardImage(context, R.drawable.trailer3);
		// The level music ends with the level.
		if (PoolActivity.music3 != null) {
			PoolActivity.music3.stop();
		}
		if (PoolActivity.music4 != null) {
			PoolActivity.music4.stop();
		}
		if (View_Menu.sound) {
			PoolActivity.playPool(112);
		}
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(trailerImage[Math.min(fi / PAGE, trailerImage.length - 1)], canvas, 0, 0);
	}

	public void Deal() {
		if (!played()) {
			fi++;
		}
	}

	private boolean played() {
		return fi >= PAGE * trailerImage.length;
	}

	public void onDown(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN && played()) {
			if (PoolActivity.music2 != null) {
				PoolActivity.music2.stop();
			}
			View_Menu.onplay = false;
			View_Menu.menustate = View_Menu.Menu_jiemian;
			MyGameCanvas.gameState = GameState.GS_MENU;
		}
	}
}
