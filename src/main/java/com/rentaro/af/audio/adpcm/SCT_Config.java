/*
 * Static settings read by the audio reader and writer.
 */
package com.rentaro.af.audio.adpcm;

public class SCT_Config {
	public static int USE_ADPCM = 1; // 1=使用,0=不使用
	public static int SoundHZ = 8000; // 采样率
	public static boolean USE_AUDIO = false; // 是否开启语音双向传输
}
