// Stand-in for vavi.sound.adpcm.ccitt.G723_16 of the vavi-sound library (not served), the
// G.726 16 kbit/s coder. Not the ITU algorithm: a 2-bit ADPCM with a leaky integrating
// predictor and a step size that grows after an outer code and shrinks after an inner one
// (Jayant adaptation). Code bit 1 is the sign, bit 0 says outer level. Encoder and decoder
// objects each keep their own state, so one object codes one stream.
package vavi.sound.adpcm.ccitt;

public class G723_16 {
	private int sample = 0;
	private int step = 32;

	/** The callers always pass 2, signed 16-bit linear PCM, the only encoding there is here. */
	public void setEncoding(int encoding) {
	}

	public int getEncodingBits() {
		return 2;
	}

	/**
	 * @param pcm signed 16-bit sample
	 * @return 2-bit code
	 */
	public int encode(int pcm) {
		int d = pcm - predict();
		int code = (d < 0 ? 2 : 0) | (Math.abs(d) >= step ? 1 : 0);
		decode(code);
		return code;
	}

	/**
	 * @param code 2-bit code
	 * @return signed 16-bit sample
	 */
	public int decode(int code) {
		int dq = (code & 1) != 0 ? step * 3 / 2 : step / 2;
		sample = Math.max(-32768, Math.min(32767, predict() + ((code & 2) != 0 ? -dq : dq)));
		step = Math.max(8, Math.min(8192, (code & 1) != 0 ? step * 7 / 4 : step * 7 / 8));
		return sample;
	}

	private int predict() {
		return sample - (sample >> 5);
	}
}
