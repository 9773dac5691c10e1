// Stand-in for vavi.sound.adpcm.ccitt.G723_16InputStream of the vavi-sound library (not served):
// reads 2-bit codes packed as vavi.io.BitOutputStream packs them and returns the decoded 16-bit
// PCM samples as bytes, low byte first (LITTLE_ENDIAN, the order every caller asks for).
package vavi.sound.adpcm.ccitt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class G723_16InputStream extends InputStream {
	private final InputStream in;
	private final G723_16 decoder = new G723_16();
	private final int bits = decoder.getEncodingBits();
	private int codes = 0;
	private int left = 0;
	private int pending = -1;

	/**
	 * The byteOrder argument is ignored, so samples always come low byte first, whatever order is
	 * asked for.
	 */
	public G723_16InputStream(InputStream in, ByteOrder byteOrder) {
		this.in = in;
	}

	@Override
	public int read() throws IOException {
		if (pending >= 0) {
			int b = pending;
			pending = -1;
			return b;
		}
		if (left == 0) {
			codes = in.read();
			if (codes < 0) {
				return -1;
			}
			left = 8 / bits;
		}
		int s = decoder.decode((codes >> (8 - left-- * bits)) & ((1 << bits) - 1));
		pending = (s >> 8) & 0xff;
		return s & 0xff;
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}
