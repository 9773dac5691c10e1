/*
 * Runs as a worker thread that keeps one connection to a device and streams int codes to it as
 * callers queue them. On connecting it sends cmd, then wraps the socket output in a
 * BitOutputStream sized by the encoder's bit width. Each connected pass drains the whole int queue
 * under the osy lock and flushes after every recording. While disconnected, queued data is dropped
 * on each pass and a new connection is tried about every 11 s. exit() queues a request that run()
 * handles at the top of its next pass.
 */
package com.rentaro.af.audio.g_726.connect;

import java.io.BufferedOutputStream;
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
 * Class for socket to write audio data to device
 * G.726 ADPCM
 * 
 */
public class HiAudioSocketWriteToDevice extends Thread {
	// Data Buffer
	private Object osy = new Object();
	/**
	 * Recordings as int arrays, each int written as one code; guarded by osy.
	 */
	private Vector<int[]> pcm_data_queue = new Vector<int[]>();
	private Vector<byte[]> pcm_byte_data_queue = new Vector<byte[]>();

	// Socket Info
	private Socket request_socket = null;
	private InputStream in = null;
	private OutputStream out = null;
	private OutputStream os = null;

	private int encoding = 2;
	private String encoderName = "vavi.sound.adpcm.ccitt.G723_16";
	private G723_16 encoder = null;
	private int[] buf = null;

	private String ip = "203.0.113.11"; //Url info
	private int port = 1002; //Port
	private String cmd = "channel_pcm_write"; //command

	// Thread Exit Flag
	private Vector<String> MedCmdWriteString = new Vector<String>();
	private boolean exit = false;

	// Connect Flag
	private int timer_delay = 0;
	/**
	 * True while not connected; new data is only sent when it is false.
	 */
	private boolean first = true;

	public HiAudioSocketWriteToDevice(String cmd, String ip, int port) {
		this.cmd = cmd;
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Adding Pcm Data
	 *
	 * @param b the audio data to Add send queue
	 */
	public void DoAddPcmData(int[] b) {
		synchronized (osy) {
			// Accepted at any time, but cleared unsent if the thread is disconnected on its next
			// pass.
			pcm_data_queue.addElement(b);
		}
	}

	public void DoAddPcmByteData(byte[] b) {
		synchronized (osy) {
			pcm_byte_data_queue.addElement(b);
		}
	}

	/**
	 * Exit thread
	 *
	 */
	public void exit(){
		synchronized (MedCmdWriteString) {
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
	 * Data format conversion
	 *
     * @param src Source int data
     * @return Bytes, little-endian, four per int
	 */
	private byte[] int2byte(int[] src) {
		// Each int becomes four bytes, lowest first: 0x01020304 gives 04 03 02 01.
		int srcLength = src.length;
		byte[] dst = new byte[srcLength << 2];

		for (int i = 0; i < srcLength; i++) {
			int x = src[i];
			int j = i << 2;
			dst[j++] = (byte) ((x >>> 0) & 0xff);
			dst[j++] = (byte) ((x >>> 8) & 0xff);
			dst[j++] = (byte) ((x >>> 16) & 0xff);
			dst[j++] = (byte) ((x >>> 24) & 0xff);
		}
		return dst;
	}

	/**
	 * Thread run function
	 *
	 */
	@Override
	public void run(){
		init_encoder();
		while(true){
			// Thread flag - exit
			synchronized (MedCmdWriteString) {
				if(MedCmdWriteString.size() > 0){
					exit = true;
					MedCmdWriteString.removeElementAt(0);
					MedCmdWriteString.trimToSize();
				}
			}

			if(!first){
				// The lock is held for all writes, so producers block until the whole queue has
				// been flushed.
				synchronized (osy) {
					for(int i=0;i<pcm_data_queue.size();i++){
						buf = pcm_data_queue.get(i);
						try {
							for(int j=0;j<buf.length;j++)
								os.write(buf[j]);
							// Flushing after each recording pushes it through the buffered stream
							// to the socket.
							os.flush();
						} catch (IOException e) {
							e.printStackTrace();
							// A failed write marks the link as down; the recordings not yet
							// written are cleared just below with the rest.
							first = true;
							break;
						}
					}
					pcm_data_queue.clear();
				}
			}else{
				// Anything queued while disconnected is discarded, so no backlog is sent after
				// reconnecting.
				pcm_data_queue.clear();
				pcm_byte_data_queue.clear();
				if(timer_delay == 0){
					System.out.println("a w"+ System.currentTimeMillis());
					try {
						request_socket = new Socket();
						request_socket.connect(new InetSocketAddress(ip, port), 30*1000);
						request_socket.setSoTimeout(10*1000);
						request_socket.setTcpNoDelay(true); 
						out = request_socket.getOutputStream();
						// cmd's bytes go out before any audio, with no line ending added.
						out.write(cmd.getBytes()); 
						out.flush();
						// Created only after cmd is sent, so the command bytes never pass through
						// the bit packing.
						os = new BitOutputStream(new BufferedOutputStream(out), encoder.getEncodingBits(), ByteOrder.LITTLE_ENDIAN);
						first = false;
					} catch (UnknownHostException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Runs only when a connect attempt has just failed or a write failed, since
			// timer_delay is 0 in both cases.
			if(first && (timer_delay == 0)){
				// clear all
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
			// Same countdown as the reader: eleven one-second sleeps between connect attempts.
			if(first){
				timer_delay++;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(timer_delay > 10){
					timer_delay = 0;
				}
			}
			if(exit)
				break;
		}

		// clear all
		if(in != null){
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(out != null){
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(request_socket != null){
			try {
				request_socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Queued recordings not yet sent are dropped when the thread ends.
		pcm_data_queue.clear();
		pcm_byte_data_queue.clear();
		MedCmdWriteString.clear();
	}
}
