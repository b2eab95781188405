/*
 * Loads the two sound effects into a single-stream SoundPool and plays them by the PUSH or WIN
 * key; clear releases the pool, after which playSound fails.
 */
package ru.bellato.test;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	public static final int PUSH = 0;
	public static final int WIN = 1;
	
	private SoundPool pool;
	private HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
	
	public SoundManager(Context context) {
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		map.put(PUSH, pool.load(context, R.raw.push, 1));
		map.put(WIN, pool.load(context, R.raw.win, 1));
	}
	
	public void clear() {
		if(pool != null) {
			pool.release();
			pool = null;
			map = null;
		}
	}
	
	public void playSound(int which) {
		// Plays at full volume with no loop at normal rate; any key other than PUSH or WIN unboxes
		// null.
		pool.play(map.get(which), 1f, 1f, 1, 0, 1.0f);
	}
}
