/*
 * Runs as a worker thread that sends queued recordings to a device over TCP, one connection per
 * recording. Callers queue either int vectors, whose values are written straight out as codes, or
 * byte vectors of 16-bit PCM, which are encoded with G723_16. On each loop pass run() takes at
 * most one of each kind, packs the codes through a BitOutputStream into memory, connects, and
 * sends a command line carrying the packed length. It then sends the data in 20-byte chunks,
 * reading a reply after each one. exit() only queues a request, which run() picks up at the top of
 * its next pass.
 */
package com.rentaro.af.audio.g_726.connect;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Vector;

import vavi.io.BitOutputStream;
import vavi.sound.adpcm.ccitt.G723_16;

/**
 * Class for socket to write audio file data to device
 * G.726 ADPCM
 * 
 */
public class HiAudioFileSocketWriteToDevice extends Thread {

	// Data Buffer
	private Object osy = new Object();
	/**
	 * Recordings given as int vectors, each int written as one code; guarded by osy together with
	 * the byte queue.
	 */
	private Vector<Vector<int[]>> pcm_data_queue = new Vector<Vector<int[]>>();
	/**
	 * Recordings given as byte vectors of little-endian 16-bit PCM; DoAddPcmByteData empties it
	 * before adding, so it holds at most the newest one.
	 */
	private Vector<Vector<byte[]>> pcm_byte_data_queue = new Vector<Vector<byte[]>>();

	// Socket Info
	private Socket request_socket = null;
	private InputStream in = null;
	private OutputStream out = null;
	/**
	 * Recreated for every send over an in-memory buffer; do_encode_pcm writes to it, so it must be
	 * set before encoding.
	 */
	private OutputStream os = null;

	/**
	 * Passed to the encoder in init_encoder(); do_encode_pcm() treats value 2 as meaning signed 16-bit
	 * input.
	 */
	private int encoding = 2;
	private String encoderName = "vavi.sound.adpcm.ccitt.G723_16";
	private G723_16 encoder = null;
	private Vector<int[]> buf = null;
	private Vector<byte[]> _buf = null;

	private String ip = "203.0.113.11"; //Url info
	private int port = 1002; //Port
	private String cmd = "channel_pcm_write"; //command

	// Thread Exit Flag
	private Vector<String> MedCmdWriteString = new Vector<String>();
	/**
	 * Set only by run() when it takes an exit request; isExit reads it under the same lock.
	 */
	private boolean exit = false;

	// send data enable flag
	private boolean audio_send_enable = false;

	public HiAudioFileSocketWriteToDevice(String cmd, String ip, int port) {
		this.cmd = cmd;
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Adding Pcm Data
	 *
	 * @param b the audio data to Add send queue
	 */
	public void DoAddPcmData(Vector<int[]> b) {
		synchronized (osy) {
			// Adding an int recording also drops any byte recording still waiting.
			pcm_byte_data_queue.removeAllElements();
			pcm_data_queue.addElement(b);
		}
	}

	public void DoAddPcmByteData(Vector<byte[]> b) {
		synchronized (osy) {
			// Any byte recording still queued is replaced by this one.
			pcm_byte_data_queue.removeAllElements();
			pcm_byte_data_queue.addElement(b);
		}
	}

	/**
	 * Exit thread
	 *
	 */
	public void exit(){
		synchronized (MedCmdWriteString) {
			// The thread sees this at the start of its next pass, finishes that pass including any
			// send, then leaves the loop.
			MedCmdWriteString.addElement("exit");
		}
	}

	/**
	 * Judgment Exit
	 *
	 * @return Result
	 */
	public boolean isExit() {
		synchronized (MedCmdWriteString) {
			return exit;
		}
	}

	/**
	 * Initialization G723_16 encoder
	 *
	 */
	public void init_encoder(){
		try {
			// If this fails the exception is only printed and encoder stays null, so setEncoding
			// below throws NullPointerException.
			encoder = (G723_16) Class.forName(encoderName).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		encoder.setEncoding(encoding);
	}

	/**
	 * Arithmetic shift keeps the sign, so 7 becomes 1 and -8 becomes -2.
	 */
	private void calc1(short[] lin, int off, int len) {
		int j;

		for (int i = 0; i < len; i++) {
			j=lin[i+off];
			lin[i+off] = (short) (j >> 2);
		}
	}

	private short[] byteArray2ShortArray(byte[] data, int items) {
		short[] retVal = new short[items];
		for (int i = 0; i < retVal.length; i++) {

			// Low byte first: bytes 0x34, 0x12 give 0x1234; data must hold at least 2 * items
			// bytes.
			retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);
		}

		return retVal;
	}

	private short byteToShort(byte[] b) {
		short s0 = (short) (b[0] & 0xff);
		short s1 = (short) (b[1] & 0xff);
		s1 <<= 8;
		return (short) (s0 | s1);
	}

	/**
	 * Inverse of the conversion above, low byte first: -2 (0xFFFE) gives {0xFE, 0xFF}.
	 */
	public byte[] shortToByte(short number) {
		int temp = number;
		byte[] b = new byte[2];
		for (int i = 0; i < b.length; i++) {
			b[i] = Integer.valueOf(temp & 0xff).byteValue();
			temp = temp >> 8;
		}
		return b;
	}

	/**
	 * Keeps the most recent codes; the index cvb is local to do_encode_pcm and restarts at 0 on
	 * every call.
	 */
	private int[] bbs = new int[128];

	/**
	 * Scales the buffer in place to a quarter of its amplitude, then feeds each 16-bit sample to
	 * the encoder and writes its code to os. An odd trailing byte is read as -1 for the high byte.
	 */
	private void do_encode_pcm(byte[] buf){

		int cvb = 0;
		ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
		// Uses buf.length / 2 full pairs, so an odd trailing byte is left unscaled.
		short[] sh = byteArray2ShortArray(buf, buf.length / 2);
		calc1(sh, 0, buf.length / 2);
		int j = 0;
		// Writes the scaled samples back into the caller's array, so the queued byte recording is
		// changed in place.
		for (int k = 0; k < sh.length; k++) {
			byte[] b = shortToByte(sh[k]);
			buf[j] = b[0];
			buf[j + 1] = b[1];
			j = j + 2;
		}
		InputStream is = new BufferedInputStream(new ByteArrayInputStream(buf));
		try {
			while (is.available() > 0) {

				int pcm_lo = is.read();
				int pcm_hi = is.read();
				// byteOrder is always little-endian here, so pcm = (hi << 8) | lo.
				int pcm =  (ByteOrder.BIG_ENDIAN.equals(byteOrder)) ?
						(pcm_lo << 8) | pcm_hi : (pcm_hi << 8) | pcm_lo;
				if (2 == encoding) {
					// Sign-extends the 16-bit value: 0xFFFE becomes -2.
					if ((0x8000 & pcm) != 0) {
						pcm -= 0x10000;
					}
				}
				int adpcm = encoder.encode(pcm);
				os.write(adpcm);
				bbs[cvb] = adpcm;
				cvb++;
				if(cvb >= bbs.length){
					cvb = 0;
					int[] bb = new int[bbs.length];
					for(int i=0;i<bb.length;i++)
						bb[i] = bbs[i];
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thread run function
	 *
	 */
	@Override
	public void run(){
		// The encoder must exist before any encode call and before getEncodingBits sizes the bit
		// stream.
		init_encoder();
		while(true){
			// Thread flag - exit
			synchronized (MedCmdWriteString) {
				// Takes one exit request per pass; the pass still runs to its end before the loop
				// breaks.
				if(MedCmdWriteString.size() > 0){
					exit = true;
					MedCmdWriteString.removeElementAt(0);
					MedCmdWriteString.trimToSize();
				}
			}

			// Reset send flag.
			audio_send_enable = false;	
			
			// Take the next queued recording from the Data Buffer.
			synchronized (osy) {
				// When a queue is empty, buf or _buf keeps the vector from the last send, which
				// was cleared after that send, so it adds nothing.
				if(pcm_data_queue.size() > 0){
					buf = pcm_data_queue.remove(0);
					audio_send_enable = true;
				}
				if(pcm_byte_data_queue.size() > 0){
					_buf = pcm_byte_data_queue.remove(0);
					audio_send_enable = true;
				}

			}

			if(audio_send_enable){
				if(buf != null)
					System.out.println(""+buf.size());
				if(_buf != null)
					System.out.println(""+_buf.size());
				System.out.println(cmd);
				try {
					request_socket = new Socket();
					// Connecting may wait up to 30 s; later reads block for at most 10 s and then
					// throw SocketTimeoutException.
					request_socket.connect(new InetSocketAddress(ip, port), 30*1000);
					request_socket.setSoTimeout(10*1000);
					request_socket.setTcpNoDelay(true); 
					in = request_socket.getInputStream();
					out = request_socket.getOutputStream();

					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					// The whole payload is packed in memory first, so its byte length is known
					// before the header is sent.
					os = new BitOutputStream(new BufferedOutputStream(bout), encoder.getEncodingBits(), ByteOrder.LITTLE_ENDIAN);

					for(int i=0;buf != null && i<buf.size();i++){
						for(int j=0;j<buf.get(i).length;j++) {
							os.write(buf.get(i)[j]);
						}
					}
					// A byte recording is PCM, encoded here.
					for(int i=0;_buf != null && i<_buf.size();i++)
						do_encode_pcm(_buf.get(i));

					// Flushed and closed before bout.size() is read, so bytes buffered in the
					// wrapping streams count toward the length.
					os.flush();
					os.close();
					bout.close();

					long record_data_length = bout.size();


					// For cmd "channel_pcm_write" and 640 packed bytes this sends
					// "channel_pcm_write&audio_file_length=640\r\n".
					String do_cmd = cmd.trim() + "&audio_file_length=" +String.valueOf(record_data_length) + "\r\n";

					System.out.println(do_cmd);
					out.write(do_cmd.getBytes());
					out.flush();

					int data = -1;
					int read_count = -1;
					byte[] read_buf = new byte[1024];
					ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
					byte[] b = new byte[20];
					// After each chunk of up to 20 bytes it waits for a reply; a read error or
					// timeout stops the rest, while an end-of-stream result of -1 does not.
					while((data = bin.read(b)) != -1){
						out.write(b, 0, data);
						out.flush(); 
						try {
							 read_count = in.read(read_buf, 0, read_buf.length);
							System.out.println(read_count);
							if(read_count > 0)
								System.out.println(new String(read_buf,0,read_count));
						} catch (IOException e) {
							e.printStackTrace();
							break;
						}
					}
					bin.close();
				} catch (UnknownHostException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					// Each close is tried separately, so a failure in one still lets the socket be
					// closed.
					try {
						if(in != null){
							in.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if(out != null){
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if(request_socket != null){
							request_socket.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Sent: a recording left in buf or _buf is not sent again with the next one.
				if(buf != null)
					buf.clear();
				if(_buf != null)
					_buf.clear();
				System.out.println("asdasd");
			}
			if(exit)
				break;
		}
		// Exit requests queued after the one that was taken are discarded.
		MedCmdWriteString.clear();
	}
}
