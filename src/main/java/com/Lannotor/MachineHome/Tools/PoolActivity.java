/*
 * Plays the game's sounds from one static holder: short effects through a SoundPool and four
 * looping background tracks through MediaPlayers. onCreate must run first. It stores the Context
 * and queues 25 clips in a fixed order. playPool(id) is the dispatcher: ids 0–24 play one effect
 * once, and ids 111–114 start or restart a looping track on a new thread. The sound1–sound4
 * methods push the shared volume sound_Nub1 onto a track that is already running.
 */
package com.Lannotor.MachineHome.Tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.Lannotor.MachineHome.chenshui.R;

public class PoolActivity {

	/**
	 * Stays null until onCreate runs, and playPool checks it, so effects asked for before setup
	 * are skipped silently rather than failing.
	 */
	private static SoundPool soundPool;		// 游戏音效

	// 游戏背景音乐
	public static MediaPlayer music1;		// 游戏主页背景音乐1
	public static MediaPlayer music2;		// 游戏主页背景音乐2
	public static MediaPlayer music3;		// 游戏内容界面开启背景音乐1
	public static MediaPlayer music4;		// 游戏内容界面开启背景音乐2
	/**
	 * One volume for every effect and every track, passed as both the left and right channel level
	 * (0.0 to 1.0). Changing it affects later plays only; a track that is already running keeps
	 * its old level until the matching soundN method is called.
	 */
	public static float sound_Nub1 = 0.8f;

	/**
	 * Set only by onCreate and read by MediaPlayer.create in the Music_ methods, so those methods
	 * need onCreate to have run first.
	 */
	private static Context context;

	// 载入音效
	public static void onCreate(Context con) {
		context = con;
		// At most three effects sound at the same time; starting a fourth stops one of the running
		// streams.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		// The play numbers in the private methods count these load calls from 1. For example,
		// elevatordoor is the 11th load and is played with 11, so inserting or reordering a load
		// shifts which clip every later number plays.
		soundPool.load(context, R.raw.dianjiyinxiao, 0);
		soundPool.load(context, R.raw.outage1, 0);
		soundPool.load(context, R.raw.outage2, 0);
		soundPool.load(context, R.raw.level1a, 0);
		soundPool.load(context, R.raw.level1b, 0);
		soundPool.load(context, R.raw.level1c, 0);
		soundPool.load(context, R.raw.level1d, 0);
		soundPool.load(context, R.raw.level2a, 0);
		soundPool.load(context, R.raw.level2b, 0);
		soundPool.load(context, R.raw.level2c, 0);
		soundPool.load(context, R.raw.elevatordoor, 0);
		soundPool.load(context, R.raw.level3a, 0);
		soundPool.load(context, R.raw.level3b, 0);
		soundPool.load(context, R.raw.level3c, 0);
		soundPool.load(context, R.raw.level3d, 0);
		soundPool.load(context, R.raw.level5, 0);
		soundPool.load(context, R.raw.level6, 0);
		soundPool.load(context, R.raw.level7a, 0);
		soundPool.load(context, R.raw.level7b, 0);
		soundPool.load(context, R.raw.level7c, 0);
		soundPool.load(context, R.raw.level8, 0);
		soundPool.load(context, R.raw.level9a, 0);
		soundPool.load(context, R.raw.level9b, 0);
		soundPool.load(context, R.raw.level9c, 0);
		soundPool.load(context, R.raw.level10, 0);
	}

	// private方法,封装外界,按钮点击
	private static void dianji() {
		// Arguments to play: left and right volume, priority 0, loop 0 (play once) and rate 1
		// (normal speed).
		soundPool.play(1, sound_Nub1, sound_Nub1, 0, 0, 1);
	}

	private static void outage1() {
		soundPool.play(2, sound_Nub1, sound_Nub1, 0, 0, 1);
	}

	private static void outage2() {
		soundPool.play(3, sound_Nub1, sound_Nub1, 0, 0, 1);
	}

	private static void lightning1() {
		soundPool.play(4, sound_Nub1, sound_Nub1, 0, 0, 1);
	}

	private static void lightning2() {
		soundPool.play(5, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level1a() {
		soundPool.play(6, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level1b() {
		soundPool.play(7, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level2a() {
		soundPool.play(8, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level2b() {
		soundPool.play(9, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level2c() {
		soundPool.play(10, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void elevatordoor() {
		soundPool.play(11, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level3a() {
		soundPool.play(12, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level3b() {
		soundPool.play(13, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level3c() {
		soundPool.play(14, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level3d() {
		soundPool.play(15, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level5() {
		soundPool.play(16, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level6() {
		soundPool.play(17, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level7a() {
		soundPool.play(18, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level7b() {
		soundPool.play(19, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level7c() {
		soundPool.play(20, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level8() {
		soundPool.play(21, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level9a() {
		soundPool.play(22, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level9b() {
		soundPool.play(23, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level9c() {
		soundPool.play(24, sound_Nub1, sound_Nub1, 0, 0, 1);
	}
	
	private static void level10() {
		soundPool.play(25, sound_Nub1, sound_Nub1, 0, 0, 1);
	}

	/*****************************************游戏主页背景音乐******************************************/
	// 静態方法
	public static void sound1() {
		// Does nothing until Music_titles_group1 has created music1. Otherwise it reapplies the
		// current sound_Nub1 to the running track.
		if (music1 != null) {
			music1.setVolume(sound_Nub1, sound_Nub1);
		}
	}

	/**
	 * All four Music_ methods are static synchronized, so they share the class lock and run one at
	 * a time, even though playPool calls each one on a fresh thread. When a player already exists,
	 * a call stops and releases it and then builds a new one, so the track restarts from the
	 * beginning.
	 */
	public static synchronized void Music_titles_group1() {
		if (music1 == null) {
			music1 = MediaPlayer.create(context, R.raw.soundgroup1);
			music1.setLooping(true); // 重复播放
			music1.start();
			// The volume is set after start, so the new player begins at whatever level sound_Nub1
			// holds at that moment.
			music1.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		} else {
			// The field is reassigned below, so the old player is released here, while it is
			// still reachable.
			music1.stop();
			music1.release();
			music1 = MediaPlayer.create(context, R.raw.soundgroup1);
			music1.setLooping(true); // 重复播放
			music1.start();
			music1.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		}
	}
	
	// 静態方法
	public static void sound2() {
		if (music2 != null) {
			music2.setVolume(sound_Nub1, sound_Nub1);
		}
	}
	
	public static synchronized void Music_titles_group2(){
		if (music2 == null) {
			music2 = MediaPlayer.create(context, R.raw.soundgroup3);
			music2.setLooping(true); // 重复播放
			music2.start();
			music2.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		} else {
			music2.stop();
			music2.release();
			music2 = MediaPlayer.create(context, R.raw.soundgroup3);
			music2.setLooping(true); // 重复播放
			music2.start();
			music2.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		}
	}

	/*****************************************游戏界面开始背景音乐******************************************/

	// 静態方法
	public static void sound3() {
		if (music3 != null) {
			music3.setVolume(sound_Nub1, sound_Nub1);
			// Prints the play state and position to standard output as debugging aids; they do not
			// change playback.
			System.out.println("**********" + music3.isPlaying());
			System.out.println("**********" + music3.getCurrentPosition());
		}
	}

	public static synchronized void Music_start_group1() {
		if (music3 == null) {
			music3 = MediaPlayer.create(context, R.raw.soundgroup2);
			music3.setLooping(true); // 重复播放
			music3.start();
			music3.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		} else {
			// Logs the old player and the current volume before the old player is replaced.
			System.out.println("游戏界面开启音乐，音乐曲目" + music3);
			System.out.println("游戏界面开启音乐,音量大小" + String.valueOf(sound_Nub1));

			music3.stop();
			music3.release();
			music3 = MediaPlayer.create(context, R.raw.soundgroup2);
			music3.setLooping(true); // 重复播放
			music3.start();
			music3.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		}
	}
	
	// 静態方法
	public static void sound4() {
		if (music4 != null) {
			System.out.println(String.valueOf(sound_Nub1));
			music4.setVolume(sound_Nub1, sound_Nub1);
			System.out.println("**********" + music4.isPlaying());
			System.out.println("**********" + music4.getCurrentPosition());
		}
	}
	
	public static synchronized void Music_start_group2() {
		if (music4 == null) {
			music4 = MediaPlayer.create(context, R.raw.soundgroup4);
			music4.setLooping(true); // 重复播放
			music4.start();
			music4.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		} else {
			System.out.println("游戏界面开启音乐，音乐曲目" + music4);
			System.out.println("游戏界面开启音乐,音量大小" + String.valueOf(sound_Nub1));

			music4.stop();
			music4.release();
			music4 = MediaPlayer.create(context, R.raw.soundgroup4);
			music4.setLooping(true); // 重复播放
			music4.start();
			music4.setVolume(sound_Nub1, sound_Nub1);// 设置音量大小
		}
	}

	/*****************************************调用音效子类*****************************************/

	public static void playPool(int id) {
		// Ids 0–24 play the effect whose play number is id + 1. For example, playPool(10) calls
		// elevatordoor, which plays 11, the elevatordoor clip. Case 3 calls lightning1, which
		// plays 4, the fourth load (level1a). Any id outside 0–24 and 111–114 does nothing.
		switch (id) {
		case 0:
			// This guard is repeated in every effect case, so an effect asked for before onCreate
			// has run does nothing.
			if (soundPool != null) {// 音效
				dianji();
			}
			break;
		case 1:
			if (soundPool != null) {// 音效
				outage1();
			}
			break;
		case 2:
			if (soundPool != null) {// 音效
				outage2();
			}
			break;
		case 3:
			if (soundPool != null) {// 音效
				lightning1();
			}
			break;
		case 4:
			if (soundPool != null) {// 音效
				lightning2();
			}
			break;
		case 5:
			if (soundPool != null) {// 音效
				level1a();
			}
			break;
		case 6:
			if (soundPool != null) {// 音效
				level1b();
			}
			break;
		case 7:
			if (soundPool != null) {// 音效
				level2a();
			}
			break;
		case 8:
			if (soundPool != null) {// 音效
				level2b();
			}
			break;
		case 9:
			if (soundPool != null) {// 音效
				level2c();
			}
			break;
		case 10:
			if (soundPool != null) {// 音效
				elevatordoor();
			}
			break;
		case 11:
			if (soundPool != null) {// 音效
				level3a();
			}
			break;
		case 12:
			if (soundPool != null) {// 音效
				level3b();
			}
			break;
		case 13:
			if (soundPool != null) {// 音效
				level3c();
			}
			break;
		case 14:
			if (soundPool != null) {// 音效
				level3d();
			}
			break;
		case 15:
			if (soundPool != null) {// 音效
				level5();
			}
			break;
		case 16:
			if (soundPool != null) {// 音效
				level6();
			}
			break;
		case 17:
			if (soundPool != null) {// 音效
				level7a();
			}
			break;
		case 18:
			if (soundPool != null) {// 音效
				level7b();
			}
			break;
		case 19:
			if (soundPool != null) {// 音效
				level7c();
			}
			break;
		case 20:
			if (soundPool != null) {// 音效
				level8();
			}
			break;
		case 21:
			if (soundPool != null) {// 音效
				level9a();
			}
			break;
		case 22:
			if (soundPool != null) {// 音效
				level9b();
			}
			break;
		case 23:
			if (soundPool != null) {// 音效
				level9c();
			}
			break;
		case 24:
			if (soundPool != null) {// 音效
				level10();
			}
			break;
		case 111:
			// Each music id starts its own thread, so creating the player does not block the
			// caller. If two calls come close together, the class lock runs them in turn, and the
			// later call's player is the one left playing.
			new Thread(new Runnable() {
				public void run() {
					Music_titles_group1();
				}
			}).start();
			break;
		case 112:
			new Thread(new Runnable() {
				public void run() {
					Music_titles_group2();
				}
			}).start();
			break;
		case 113:
			new Thread(new Runnable() {
				public void run() {
					Music_start_group1();
				}
			}).start();
			break;
		case 114:
			new Thread(new Runnable() {
				public void run() {
					Music_start_group2();
				}
			}).start();
			break;
		}
	}
}
