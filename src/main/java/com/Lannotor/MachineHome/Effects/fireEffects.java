/*
 * Plays a frame sequence at a fixed position, one frame per update.
 */
package com.Lannotor.MachineHome.Effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.Lannotor.MachineHome.Tools.Utils;

public class fireEffects extends Effects{
	
	public fireEffects(Bitmap[] _im,int _x,int _y){
		im=_im;
		this.x=_x;
		this.y=_y;
	}
	

	@Override
	public void Draw(Canvas g) {
		// EffectsManager.Deal frees the effect once the index reaches the frame count.
		Utils.Draw(im[fi], g, x, y);
	}

	@Override
	public void update() {
		fi++;
	}

}
