package com.Lannotor.MachineHome.Levels;

import android.content.Context;

import com.Lannotor.MachineHome.chenshui.R;

/**
 * 插关 3 of 3 (level 13): Level_8_insert1's room with images of its own.
 */
public class Level_8_insert3 extends Level_8_insert1 {

	public Level_8_insert3(Context context) {
		super(context, 13, R.drawable.insert3, R.drawable.insert3_one, R.drawable.insert3_two);
	}
}
