package com.Lannotor.MachineHome.Tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储: the saved settings and progress in one SharedPreferences file. Keys: "shengyin" (sound),
 * "jihuo" (full game bought), "jifei" (trial used up), "guankacun" (level to continue, 1 on a
 * fresh install) and "TS0".."TS10" (tip of level n+1 bought).
 */
public class CunChu {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("cunchu", Context.MODE_PRIVATE);
	}

	private static void put(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	public static void setVoi(Context context, String key, boolean value) {
		put(context, key, value);
	}

	public static boolean getVoi(Context context, String key) {
		return sp(context).getBoolean(key, true);
	}

	public static void setjihuo(Context context, String key, boolean value) {
		put(context, key, value);
	}

	public static boolean getjihuo(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void setjifei(Context context, String key, boolean value) {
		put(context, key, value);
	}

	public static boolean getjifei(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void setTishi(Context context, String key, boolean value) {
		put(context, key, value);
	}

	public static boolean getTishi(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void setguanka(Context context, String key, int level) {
		sp(context).edit().putInt(key, level).commit();
	}

	public static int getguanka(Context context, String key) {
		return sp(context).getInt(key, 1);
	}
}
