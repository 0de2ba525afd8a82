package com.Lannotor.MachineHome.Levels;

import android.content.Context;

import com.Lannotor.MachineHome.chenshui.R;

/**
 * 插关 2 of 3 (level 12): Level_8_insert1's room with images of its own.
 */
public class Level_8_insert2 extends Level_8_insert1 {

	public Level_8_insert2(Context context) {
		super(context, 12, R.drawable.insert2, R.drawable.insert2_one, R.drawable.insert2_two);
	}
}
