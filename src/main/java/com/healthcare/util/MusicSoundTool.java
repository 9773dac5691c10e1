/*
 * Static helper that plays short sounds from a lazily built SoundPool: init loads each sound and
 * keeps its sound id under a constant, playSound starts it and keeps the returned stream id, and
 * stopSound stops that stream.
 */
package com.healthcare.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.eldetro.android.ytx.ECApplication;
import com.tormedor.bwgk_app_android.R;

import java.util.HashMap;

public class MusicSoundTool {
	private static SoundPool soundPool = null;
	private static HashMap<Integer, Integer> musicId;
	// play返回的流id，stop要用它而不是声音id
	private static HashMap<Integer, Integer> streamId = new HashMap<Integer, Integer>();
	public static final int TIPCHECK=1;
	
	public static void init() {
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		musicId = new HashMap<Integer, Integer>();
		musicId.put(TIPCHECK, soundPool.load(ECApplication.getInstance().getmContext(), R.raw.tipcheck, 1));
	}
	
	/**
	 * loop is passed to SoundPool.play, where 0 plays once and -1 repeats until stopped.
	 */
	public static void playSound(int soundid ,int loop){
		if(soundPool != null)
			streamId.put(soundid, soundPool.play(musicId.get(soundid), 1, 1, 0, loop, 1));
		else{ // 尚未初始化时先初始化再播放
			init();
			streamId.put(soundid, soundPool.play(musicId.get(soundid), 1, 1, 0, loop, 1));
		}
		
	}
	
	public static void stopSound(int soundid){
		if(streamId.containsKey(soundid))
			soundPool.stop(streamId.get(soundid));
	}
}
