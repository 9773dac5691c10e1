/*
 * Decodes ADPCM frames with SCT_Adpcm and plays the resulting 16-bit PCM through a streaming
 * AudioTrack. Callers pick a layout with init_MONO or init_STEREO, call start, then feed play
 * 1024-byte blocks; close releases the track and nulls it, so later play calls write nothing.
 */
package com.rentaro.af.audio.adpcm;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class SCT_AndroidAudioWriter {

	private SCT_Adpcm adpcm = new SCT_Adpcm();
	private int c_len = 0;
	private byte[] pcm_data = new byte[4096];
	/**
	 * Two 512-byte ADPCM frames, filled from the two halves of each 1024-byte block.
	 */
	private byte[][] adpcm_queue = new byte[2][512];
	private int iMinBufSize = 0;
	private AudioTrack audioTrack = null;

	public void start() {
		if (audioTrack != null) {
			audioTrack.play();
		}
	}

	/**
	 * 初始化，采用双声道
	 */
	public void init_STEREO() {
		iMinBufSize = AudioTrack.getMinBufferSize(SCT_Config.SoundHZ,
				AudioFormat.CHANNEL_OUT_STEREO,
				AudioFormat.ENCODING_PCM_16BIT);
		try {

			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					SCT_Config.SoundHZ,
					AudioFormat.CHANNEL_OUT_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, iMinBufSize,
					AudioTrack.MODE_STREAM);

		} catch (IllegalArgumentException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * 初始化，采用单声道
	 */
	public void init_MONO() {
		iMinBufSize = AudioTrack.getMinBufferSize(SCT_Config.SoundHZ,
				AudioFormat.CHANNEL_OUT_FRONT_CENTER,
				AudioFormat.ENCODING_PCM_16BIT);
		try {

			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					SCT_Config.SoundHZ, AudioFormat.CHANNEL_OUT_FRONT_CENTER,
					AudioFormat.ENCODING_PCM_16BIT, iMinBufSize,
					AudioTrack.MODE_STREAM);

		} catch (IllegalArgumentException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * 停止播放
	 */
	public void close() {
		if (audioTrack != null) {
			audioTrack.stop();
			audioTrack.release(); // 释放播放资源
		}
		audioTrack = null;
	}

	/**
	 * 写入播放数据，必需满足1024长度
	 * 
	 * @param write_data
	 *            播放数据，1024长度
	 */
	public void play(byte[] write_data) {
		int c = 0;
		if (SCT_Config.USE_ADPCM == 1) {
			// Blocks of any other length, and all input when USE_ADPCM is not 1, are dropped
			// without playing.
			if (write_data.length == 1024) {
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 512; i++) {
						adpcm_queue[j][i] = write_data[c];
						c++;
					}
					c_len = adpcm.adpcm_decode(adpcm_queue[j], pcm_data,
							adpcm_queue[j].length);

					// Each 512-byte half must decode to exactly 4096 PCM bytes to be written, so
					// one 1024-byte block yields at most 8192 bytes of PCM.
					if (c_len == pcm_data.length && audioTrack != null) { // 初始化失败或已停止时不播放
						audioTrack.write(pcm_data, 0, pcm_data.length);
					}
				}
			}
		}
	}
}
