// Stand-in for the JNI SpeexDSP wrapper com.example.speexdsp.SpeexDsp (native speexdsp
// preprocessor). Not the Speex algorithm: a frame-energy noise suppressor that follows the noise
// floor and turns down frames that do not rise above it.
package com.example.speexdsp;

public class SpeexDsp {
	private int frameSize;
	private double noise;
	private double gain;

	public void init(int frameSize) {
		this.frameSize = frameSize;
		noise = -1;
		gain = 1;
	}

	/**
	 * Denoises one frame of 8 kHz samples in place.
	 */
	public void AudioDeNose8Kshort(short[] lin) {
		double energy = 1;
		for (int i = 0; i < frameSize; i++) {
			energy += (double) lin[i] * lin[i];
		}
		energy /= frameSize;
		// The floor drops at once to a quieter frame and creeps up slowly, so speech does not
		// raise it.
		noise = (noise < 0 || energy < noise) ? energy : noise * 1.01;
		// Spectral-subtraction gain on the frame power, at least 0.1, smoothed between frames.
		double target = Math.max(0.1, Math.sqrt(Math.max(0, 1 - 2 * noise / energy)));
		gain = 0.5 * gain + 0.5 * target;
		for (int i = 0; i < frameSize; i++) {
			lin[i] = (short) Math.round(lin[i] * gain);
		}
	}
}
