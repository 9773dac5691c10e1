/*
 * Runs as a worker thread that keeps a connection to a device open, sends cmd once, and forwards
 * everything it reads to the PCM player. Reads go through a G723_16InputStream in little-endian
 * order. Each chunk is copied and passed to happ.DoAddPcmData. A read error or end of stream
 * closes the connection, and the next attempt comes only after a countdown of one-second sleeps.
 * exit() queues a request that run() handles at the top of its next pass.
 */
package com.rentaro.af.audio.g_726.connect;

import com.rentaro.af.audio.g_726.SCT_HiAudioPcmPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Vector;

import vavi.sound.adpcm.ccitt.G723_16;
import vavi.sound.adpcm.ccitt.G723_16InputStream;

/**
 * Class for socket to read audio data from device
 * G.726 ADPCM
 * 
 */
public class HiAudioSocketReadFromDevice extends Thread {
	// Socket Info
	private Socket request_socket = null;
	private InputStream in = null;
	private OutputStream out = null;

	private final static int g726_byte_len = 480;

	/**
	 * Passed to the decoder through setEncoding in init_decoder().
	 */
	private int encoding = 2;
	private ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
	private String decoderName = "vavi.sound.adpcm.ccitt.G723_16";
	private G723_16 decoder = null;
	private byte[] buf = new byte[g726_byte_len];
	private byte[] speech_buf = new byte[g726_byte_len*8];

	// PCM player
	private SCT_HiAudioPcmPlayer happ = null;

	private String ip = "203.0.113.11";
	private int port = 1002;
	private String cmd = "channel_pcm_read";
	// Thread exit flag
	private Vector<String> MedCmdWriteString = new Vector<String>();
	private boolean exit = false;

	private int read_count = -1;
	/**
	 * Counts one-second waits while disconnected; a connection is tried only when it is 0.
	 */
	private int timer_delay = 0;
	/**
	 * True while not connected; run() tries to connect and waits instead of reading.
	 */
	private boolean first = true;

	public HiAudioSocketReadFromDevice(SCT_HiAudioPcmPlayer happ, String cmd, String ip, int port) {
		this.happ = happ;
		this.cmd = cmd;
		this.ip = ip;
		this.port = port;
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
	 * Initialization G723_16 decoder
	 *
	 */
	public void init_decoder(){
		try {
			decoder = (G723_16) Class.forName(decoderName).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		decoder.setEncoding(encoding);
	}

	/**
	 * Thread run function
	 *
	 */
	@Override
	public void run() {
		init_decoder();
		// Replaces the initial buffer, so each chunk handed to the player holds at most 1024
		// bytes.
		buf = new byte[1024];
		while(true){
			// Thread flag - exit
			synchronized (MedCmdWriteString) {
				if(MedCmdWriteString.size() > 0){
					exit = true;
					MedCmdWriteString.removeElementAt(0);
					MedCmdWriteString.trimToSize();
				}
			}

			if(first){
				if(timer_delay == 0){
					System.out.println("a "+ System.currentTimeMillis());
					try {
						request_socket = new Socket();
						request_socket.connect(new InetSocketAddress(ip, port), 30*1000);
						request_socket.setSoTimeout(10*1000);
						request_socket.setTcpNoDelay(true); 
						in = new G723_16InputStream(request_socket.getInputStream(), byteOrder);
						out = request_socket.getOutputStream();
						// write initial cmd to device
						out.write(cmd.getBytes()); 
						out.flush();
						// Cleared only after every setup step succeeds; any failure leaves it
						// true, so the socket is closed below.
						first = false;
					} catch (UnknownHostException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}else{
				read_count = -1;
				try {
					 // Blocks for up to 10 s; a timeout throws, which sets first and starts the
					 // reconnect path.
					 read_count = in.read(buf, 0, buf.length);
				} catch (IOException e) {
					e.printStackTrace();
					first = true;
				}
				// A count of 0 still passes an empty array; -1, end of stream, triggers a
				// reconnect.
				if(read_count >= 0){
					// Copied because buf is overwritten by the next read.
					byte[] bb = new byte[read_count];
					for(int i = 0; i < bb.length; i++ )
						bb[i] = buf[i];
					happ.DoAddPcmData(bb);
				}
				else
				{
					// reconnect
					first = true;
				}
			}
			// Runs only on a pass where timer_delay is 0, that is right after a failed connect or
			// a lost connection.
			if(first && (timer_delay == 0)){
				// close all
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
			// Trace: a failed attempt leaves timer_delay at 0, then eleven passes each sleep 1 s
			// and raise it to 11, where it resets to 0. The next attempt therefore comes about 11
			// s later.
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
		// Clear all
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
		MedCmdWriteString.clear();
	}

}
