package com.rentaro.af.audio.adpcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SCT_AdpcmTest {

	/**
	 * The talk stream goes through one encoder and one decoder in 4096-byte PCM chunks: the
	 * predictor must run on from chunk to chunk, and both channels get the decoded sample.
	 */
	@Test
	public void streamCodedChunkByChunkFollowsTheSignalOnBothChannels() {
		byte[] pcm = new byte[3 * 4096], out = new byte[pcm.length];
		for (int i = 0; i < pcm.length / 4; i++) {
			short s = (short) (16000 * Math.sin(2 * Math.PI * 500 * i / 8000 + 1));
			pcm[4 * i] = pcm[4 * i + 2] = (byte) s;
			pcm[4 * i + 1] = pcm[4 * i + 3] = (byte) (s >> 8);
		}
		SCT_Adpcm encoder = new SCT_Adpcm(), decoder = new SCT_Adpcm();
		byte[] code = new byte[512], chunk = new byte[4096];
		for (int c = 0; c < 3; c++) {
			assertEquals(512, encoder.adpcm_encode(Arrays.copyOfRange(pcm, c * 4096, (c + 1) * 4096), code, 4096));
			assertEquals(4096, decoder.adpcm_decode(code, chunk, 512));
			System.arraycopy(chunk, 0, out, c * 4096, 4096);
		}
		for (int i = 32; i < pcm.length / 4; i++) { // after the first 4 ms the step has adapted
			int in = sample(pcm, 4 * i), left = sample(out, 4 * i);
			assertTrue("sample " + i + ": " + in + " decoded as " + left, Math.abs(in - left) < 1200);
			assertEquals(left, sample(out, 4 * i + 2));
		}
	}

	private static int sample(byte[] le, int p) {
		return (short) ((le[p] & 0xff) | (le[p + 1] << 8));
	}
}
