package com.rentaro.af.audio.adpcm;

/**
 * IMA ADPCM, 4 bits a sample, for the talk channel. The PCM side is 16-bit little-endian
 * interleaved stereo (the reader and writer open the audio in stereo): the encoder codes the
 * mean of each left/right pair, so 4096 PCM bytes (1024 frames) become 512 bytes; the decoder
 * writes each decoded sample to both channels. Two codes share a byte, the earlier one in the
 * low nibble. Predictor and step index run on from call to call, so one object codes one stream.
 */
public class SCT_Adpcm {
	private static final int[] INDEX_TABLE = { -1, -1, -1, -1, 2, 4, 6, 8 };
	private static final int[] STEP_TABLE = {
		7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
		50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
		337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552,
		1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484,
		7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385,
		24623, 27086, 29794, 32767 };

	private int valprev = 0;
	private int index = 0;

	/**
	 * Codes len PCM bytes of indata into outdata.
	 * 
	 * @return bytes written, len / 8
	 */
	public int adpcm_encode(byte[] indata, byte[] outdata, int len) {
		int frames = len / 4;
		for (int i = 0; i < frames; i++) {
			int p = i * 4;
			// The low byte is masked and the high byte kept signed, then cast to short: bytes 0xFF
			// 0xFF give -1.
			int left = (short) ((indata[p] & 0xff) | (indata[p + 1] << 8));
			int right = (short) ((indata[p + 2] & 0xff) | (indata[p + 3] << 8));
			// An arithmetic shift rounds toward minus infinity: a pair summing to -3 gives -2.
			int code = encode_sample((left + right) >> 1);
			if ((i & 1) == 0) {
				// Even frames set the low nibble and clear the high one, and odd frames OR theirs
				// into the high nibble, so outdata needs no clearing. An odd final frame leaves a
				// half-filled byte that the return value does not count.
				outdata[i >> 1] = (byte) code;
			} else {
				outdata[i >> 1] |= (byte) (code << 4);
			}
		}
		return frames / 2;
	}

	/**
	 * Decodes len bytes of indata into outdata.
	 * 
	 * @return PCM bytes written, len * 8
	 */
	public int adpcm_decode(byte[] indata, byte[] outdata, int len) {
		// Low nibble first, matching the encoder. outdata must hold len * 8 bytes.
		for (int i = 0; i < len * 2; i++) {
			int code = (i & 1) == 0 ? indata[i >> 1] & 0x0f : (indata[i >> 1] >> 4) & 0x0f;
			int s = decode_sample(code);
			int p = i * 4;
			outdata[p] = outdata[p + 2] = (byte) s;
			outdata[p + 1] = outdata[p + 3] = (byte) (s >> 8);
		}
		return len * 8;
	}

	private int encode_sample(int sample) {
		int step = STEP_TABLE[index];
		int diff = sample - valprev;
		int code = 0;
		if (diff < 0) {
			code = 8;
			diff = -diff;
		}
		if (diff >= step) {
			code |= 4;
			diff -= step;
		}
		if (diff >= step >> 1) {
			code |= 2;
			diff -= step >> 1;
		}
		if (diff >= step >> 2) {
			code |= 1;
		}
		// Running the decoder step keeps the encoder's predictor equal to the decoder's; without
		// it the decoded stream would drift.
		decode_sample(code);
		return code;
	}

	/**
	 * Updates the predictor with one code, as the encoder does after coding, and returns it.
	 */
	private int decode_sample(int code) {
		int step = STEP_TABLE[index];
		// Starts from step/8 and adds the chosen fractions of step: step 16 and code 6 give 2 + 16
		// + 8 = 26.
		int diff = step >> 3;
		if ((code & 4) != 0) diff += step;
		if ((code & 2) != 0) diff += step >> 1;
		if ((code & 1) != 0) diff += step >> 2;
		valprev += (code & 8) != 0 ? -diff : diff;
		valprev = Math.max(-32768, Math.min(32767, valprev));
		// The index is clamped to 0..88, the bounds of STEP_TABLE.
		index = Math.max(0, Math.min(88, index + INDEX_TABLE[code & 7]));
		return valprev;
	}
}
