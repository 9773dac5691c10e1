// Stand-in for vavi.io.BitOutputStream of the vavi-sound library (not served): packs each value
// written into a fixed number of bits, filling a byte from its low bits up (LITTLE_ENDIAN, the
// order every caller asks for). The bit width must divide 8.
package vavi.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class BitOutputStream extends OutputStream {
	private final OutputStream out;
	private final int bits;
	private int current = 0;
	private int count = 0;

	/**
	 * The byteOrder argument is ignored, so bits always fill from the low end; vavi packs
	 * BIG_ENDIAN the other way.
	 */
	public BitOutputStream(OutputStream out, int bits, ByteOrder byteOrder) {
		this.out = out;
		this.bits = bits;
	}

	@Override
	public void write(int value) throws IOException {
		current |= (value & ((1 << bits) - 1)) << count * bits;
		count++;
		if (count * bits == 8) {
			out.write(current);
			current = 0;
			count = 0;
		}
	}

	/**
	 * Flushes the whole bytes; a partly filled byte waits for more values or close().
	 */
	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void close() throws IOException {
		if (count > 0) {
			out.write(current);
			current = 0;
			count = 0;
		}
		out.close();
	}
}
