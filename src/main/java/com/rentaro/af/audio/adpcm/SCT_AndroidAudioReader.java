/*
 * Captures 16-bit PCM from the microphone and compresses it with SCT_Adpcm into 512-byte frames.
 * Callers pick a layout with init_MONO or init_STEREO, call start, then call recording repeatedly,
 * and finally call close; close nulls the recorder so later recording calls return false.
 */
package com.rentaro.af.audio.adpcm;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class SCT_AndroidAudioReader {
	private SCT_Adpcm adpcm = new SCT_Adpcm();
	private int c_len = 0;
	private int numbytesread = 0;
	private byte[] data = new byte[4096];
	private byte[] outdata = new byte[512];
	private int minBuffSize = 0;
	private AudioRecord mAudioRecorder = null;

	/**
	 * 启动麦克
	 */
	public void start() {
		if (mAudioRecorder != null) {
			mAudioRecorder.startRecording();
		}
	}

	/**
	 * 初始化，采用双声道
	 */
	public void init_STEREO() {
		minBuffSize = AudioRecord.getMinBufferSize(SCT_Config.SoundHZ,
				AudioFormat.CHANNEL_IN_STEREO,
				AudioFormat.ENCODING_PCM_16BIT);
		try {
			mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SCT_Config.SoundHZ,
					AudioFormat.CHANNEL_IN_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, minBuffSize);

		} catch (IllegalArgumentException ie) {
			// On bad parameters the recorder field keeps its old value, null on first use, so
			// start does nothing and recording returns false.
			ie.printStackTrace();
		}
	}

	/**
	 * 初始化，采用单声道
	 */
	public void init_MONO() {
		minBuffSize = AudioRecord.getMinBufferSize(SCT_Config.SoundHZ,
				AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		try {
			mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SCT_Config.SoundHZ,
					AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, minBuffSize);

		} catch (IllegalArgumentException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * 停止麦克
	 */
	public void close() {
		if (mAudioRecorder != null) {
			mAudioRecorder.stop();
			mAudioRecorder.release(); // 释放采集资源
		}
		mAudioRecorder = null;
	}

	/**
	 * 录制OCM声音
	 * 
	 * @param tmp
	 *            返回给调用者，压缩后的OCM声音数据
	 * @return true=数据合法
	 */
	public boolean recording(byte[] tmp) {
		boolean boo = false;
		// 读取数据
		if (mAudioRecorder == null) // 初始化失败或已停止
			return boo;
		// A blocking read of up to 4096 bytes; it may return fewer bytes or a negative error code.
		numbytesread = mAudioRecorder.read(data, 0, data.length);
		if (numbytesread > 0 && SCT_Config.USE_ADPCM == 1) {
			c_len = adpcm.adpcm_encode(data, outdata, numbytesread);
			// Only an encoded frame of exactly 512 bytes is copied out, so tmp must hold at least
			// 512 bytes.
			if (c_len == outdata.length) {
				for (int i = 0; i < outdata.length; i++) {
					tmp[i] = outdata[i];
				}
				return true;
			}
		}
		return boo;
	}

}
