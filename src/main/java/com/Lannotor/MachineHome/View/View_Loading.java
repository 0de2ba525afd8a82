/*
 * Draws a loading screen: a translucent full backdrop, one fixed image, and a row of up to four
 * repeated dot images. Deal advances a counter on each call, and Draw reads that counter to decide
 * how many dots to paint.
 */
package com.Lannotor.MachineHome.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

public class View_Loading {
	/**
	 * Index 0 is drawn once at (300,200), index 1 is the repeated dot, and index 2 is the backdrop
	 * drawn at alpha 150.
	 */
	private Bitmap[] loadImage;
	private int load_t;
	private int load_m;
	public View_Loading(Context context) {
		loadImage=new Bitmap[3];
		loadImage[0]=Utils.getTosdcardImage(context, R.drawable.skip_jia);
		loadImage[1]=Utils.getTosdcardImage(context, R.drawable.skip_dian);
		loadImage[2]=Utils.getTosdcardImage(context, R.drawable.bj_hei);
	}

	public void Draw(Canvas canvas) {
		Paint p = Utils.p;
		// Alpha 150 is set on the shared paint only around the backdrop draw, and the reset
		// restores it before the other images are drawn.
		p.setAlpha(150);
		Utils.Draw(loadImage[2], canvas, 0, 0);
		p.reset();
		Utils.Draw(loadImage[0], canvas, 300, 200);
		// A load_m of 0 matches no case, so no dots are drawn; values 1 to 4 draw that many dots,
		// 30 px apart from x=400.
		switch(load_m){
		case 1:
			Utils.Draw(loadImage[1], canvas, 400, 210);
			break;
		case 2:
			Utils.Draw(loadImage[1], canvas, 400, 210);
			Utils.Draw(loadImage[1], canvas,430, 210);
			break;
		case 3:
			Utils.Draw(loadImage[1], canvas, 400, 210);
			Utils.Draw(loadImage[1], canvas,430, 210);
			Utils.Draw(loadImage[1], canvas,460, 210);
			break;
		case 4:
			Utils.Draw(loadImage[1], canvas, 400, 210);
			Utils.Draw(loadImage[1], canvas,430, 210);
			Utils.Draw(loadImage[1], canvas,460, 210);
			Utils.Draw(loadImage[1], canvas,490, 210);
			break;
		}
	}

	public void Deal() {
		// load_m steps on every second call: calls 2, 4, 6 and 8 give 1 to 4, and call 10 wraps it
		// to 0, so one full cycle takes ten Deal calls.
		load_t++;
		if(load_t%2==0){
			load_m++;
			if(load_m>4){
				load_m=0;
			}
		}
		
	}
}
