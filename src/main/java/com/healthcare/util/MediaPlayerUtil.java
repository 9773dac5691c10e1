/*
 * Plays a raw sound resource once without the caller keeping the player.
 */
package com.healthcare.util;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtil {

	/**
	 * 播放一段raw资源声音，播完即释放
	 */
	public static void playmediaplay(Context context, int resid) {
		MediaPlayer mediaPlayer = MediaPlayer.create(context, resid);
		// 资源无法打开时create返回null
		if (mediaPlayer == null)
			return;
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releasing on completion frees the player; nothing else holds a reference to it.
				mp.release();
			}
		});
		mediaPlayer.start();
	}
}
