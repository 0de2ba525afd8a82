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
 * Titles between the menu and the levels: the intro pages, then View_Loading while
 * initGame_Game builds the level, then GS_START with the in-game music. A tap skips the intro,
 * and the level's opening too. initobject rewinds it before each start.
 */
public class View_Titles {
	/** Ticks each intro page shows. */
	static final int PAGE = 20;
	private static int fi;
	private static boolean skip;
	private static boolean loading;
	private Bitmap[] titlesImage;
	private View_Loading loadingView;
	private Context context;

	public View_Titles(Context _context) {
		context = _context;
		titlesImage = new Bitmap[3];
		titlesImage[0] = Utils.getTosdcardImage(context, R.drawable.titles1);
		titlesImage[1] = Utils.getTosdcardImage(context, R.drawable.titles2);
		titlesImage[2] = Utils.getTosdcardImage(context, R.drawable.titles3);
		loadingView = new View_Loading(context);
		initobject();
	}

	public static void initobject() {
		fi = 0;
		skip = false;
		loading = false;
	}

	public void Draw(Canvas canvas) {
		Utils.Draw(titlesImage[Math.min(fi / PAGE, titlesImage.length - 1)], canvas, 0, 0);
		if (loading) {
			loadingView.Draw(canvas);
		}
	}

	/**
	 * A level that already ran in this process comes back at once. Otherwise the intro runs out
	 * (or is tapped away) into loading, and the tick after that builds the level.
	 */
	public void Deal() {
		if (View_Menu.is_inGame1) {
			start();
		} else if (!loading) {
			fi++;
			loading = fi >= PAGE * titlesImage.length;
		} else {
			loadingView.Deal();
			MyGameCanvas.initGame_Game(context, skip);
			start();
		}
	}

	private void start() {
		if (PoolActivity.music1 != null) {
			PoolActivity.music1.stop();
		}
		PoolActivity.playPool(View_Menu.soundkinds == 1 ? 113 : 114);
		MyGameCanvas.gameState = GameState.GS_START;
	}

	public void onDown(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			skip = true;
			loading = true;
		}
	}
}
