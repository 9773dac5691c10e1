// Stand-in for the JNI Speex wrapper com.example.speex.Speex (native libspeex), handing on to the
// pure-Java Speex of javasound-speex: narrowband, 8000 Hz mono, 160-sample frames.
package com.example.speex;

import java.io.StreamCorruptedException;

import org.xiph.speex.SpeexDecoder;
import org.xiph.speex.SpeexEncoder;

public class Speex {
	private static final int QUALITY = 8;

	private SpeexEncoder encoder;
	private SpeexDecoder decoder;
	private short[] frame;

	public void init() {
		encoder = new SpeexEncoder();
		encoder.init(0, QUALITY, 8000, 1);
		decoder = new SpeexDecoder();
		decoder.init(0, 8000, 1, true);
		frame = new short[encoder.getFrameSize()];
	}

	public int getFrameSize() {
		return encoder.getFrameSize();
	}

	/**
	 * Codes one frame: size samples of lin from offset, the rest of the frame silent.
	 *
	 * @return bytes written to encoded
	 */
	public int encode(short[] lin, int offset, byte[] encoded, int size) {
		java.util.Arrays.fill(frame, (short) 0);
		System.arraycopy(lin, offset, frame, 0, Math.max(0, Math.min(size, frame.length)));
		encoder.processData(frame, 0, frame.length);
		return encoder.getProcessedData(encoded, 0);
	}

	/**
	 * Decodes one frame of size bytes.
	 *
	 * @return samples written to lin, 0 for a damaged frame
	 */
	public int decode(byte[] encoded, short[] lin, int size) {
		try {
			decoder.processData(encoded, 0, size);
		} catch (StreamCorruptedException e) {
			return 0;
		}
		return decoder.getProcessedData(lin, 0);
	}
}
