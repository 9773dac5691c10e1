/*
 * Runs a two-way voice link: microphone audio is scaled down, denoised, Speex-encoded and sent
 * over one TCP connection, while encoded frames read from a second connection are decoded and
 * played. Recorder hands packets to the sending task, and the reading task hands packets to
 * Player, each through a Vector used as a queue. Each of the four runnables loops until its exit
 * method adds an element to its own stop Vector, then releases its own resources. The Speex and
 * SpeexDsp objects and any connection settings must be set before run() starts. On the wire and in
 * replayed files, a packet is one length byte followed by that many encoded bytes.
 */
package com.rentaro.af.audio.speex;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.example.speex.Speex;
import com.example.speexdsp.SpeexDsp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Vector;

public class Ktad_Speex_Worker extends Thread {
	private static final boolean java_speex_enable = false;
	private static int frequence = 8000;// 输入输出频率
	private static int record_channelConfig = AudioFormat.CHANNEL_IN_MONO;// 录音通道
	private static int play_channelConfig = AudioFormat.CHANNEL_OUT_MONO;
	private static int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
	private Speex speex = null;
	private SpeexDsp speexdsp = null;
	private JSpeex jsx = null;
	private Recorder my_recorder = null;
	private Player my_player = null;
	private ReadAudioDataFromDeviceTask radfdt = null;
	private SendAudioDataToDeviceTask sadtdt = null;

	private String device_id = "0a0b0c0d0e0f";
	private String host = "sv1.voice-relay.example";
	private int port = 443;
	private String TcpRecorderCmd = "";
	private String TcpPlayerCmd = "";

	public Ktad_Speex_Worker() {

		// The constructor replaces the field's default id before the command strings are built
		// from it, so these commands hold until SetConnectParams is called.
		device_id = "0a0b0c0d0f0e";

		my_recorder = new Recorder();
		my_player = new Player();
		radfdt = new ReadAudioDataFromDeviceTask();
		sadtdt = new SendAudioDataToDeviceTask();

		// Both commands end in CRLF; the sending side waits for a two-byte reply to its command,
		// while the reading side starts reading packets without one.
		TcpRecorderCmd = "channel_pcm_write?id=" + device_id + "\r\n";
		TcpPlayerCmd = "channel_pcm_read?id=" + device_id + "\r\n";
	}

	public void SetSpeexWorker(Speex my_speex) {
		this.speex = my_speex;
	}

	public void SetSpeexDspWorker(SpeexDsp my_speex_dsp) {
		this.speexdsp = my_speex_dsp;
	}

	/**
	 * Both command strings are rebuilt here, but a connection that is already open keeps the
	 * command it was opened with; the new values apply from the next connect attempt.
	 */
	public void SetConnectParams(String device_id, String host, int port) {
		this.device_id = device_id;
		this.host = host;
		this.port = port;
		this.TcpRecorderCmd = "channel_pcm_write?id=" + this.device_id + "\r\n";
		this.TcpPlayerCmd = "channel_pcm_read?id=" + this.device_id + "\r\n";
	}

	/**
	 * With no id, the commands carry no query part at all.
	 */
	public void SetConnectParams(String host, int port) {
		this.device_id = "";
		this.host = host;
		this.port = port;
		this.TcpRecorderCmd = "channel_pcm_write\r\n";
		this.TcpPlayerCmd = "channel_pcm_read\r\n";
	}

	/**
	 * Only signals each runnable; each one leaves its loop after finishing its current pass and
	 * then closes its own device or socket on its own thread, and nothing here waits for that.
	 */
	public void do_close() {
		if (my_recorder != null)
			my_recorder.RecorderClose();
		if (my_player != null)
			my_player.PlayerClose();
		if (radfdt != null)
			radfdt.exit();
		if (sadtdt != null)
			sadtdt.exit();
	}

	/**
	 * Recorder and sender start first; player and reader start 5 seconds later. run() returns
	 * right after starting them, so this thread ends while the four helpers keep running.
	 */
	@Override
	public void run() {
		Thread sadtdt_thread;
		Thread radfdt_thread;
		Thread my_recorder_thread;
		Thread my_player_thread;

		my_recorder_thread = new Thread(my_recorder);
		my_recorder_thread.start();

		sadtdt_thread = new Thread(sadtdt);
		sadtdt_thread.start();

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		my_player_thread = new Thread(my_player);
		my_player_thread.start();

		radfdt_thread = new Thread(radfdt);
		radfdt_thread.start();
	}

	/**
	 * This replaces the sending task with a new one that also replays the file; the old task is
	 * told to exit.
	 */
	public void send_file_record(File i_audioFile) {
		// The old task closes its own socket once its loop ends, and packets still in its queue
		// are lost. The new task must connect and confirm the link again, and Recorder reaches it
		// through the sadtdt field, so new microphone packets go to it from then on.
		sadtdt.exit();
		sadtdt = new SendAudioDataToDeviceTask();
		sadtdt.send_record_data(i_audioFile);

		Thread sadtdt_thread;
		sadtdt_thread = new Thread(sadtdt);
		sadtdt_thread.start();
	}

	/**
	 * Divides each sample in place by four with an arithmetic shift, e.g. 1000 becomes 250 and -3
	 * becomes -1.
	 */
	private void calc1(short[] lin, int off, int len) {
		int j;

		for (int i = 0; i < len; i++) {
			j = lin[i + off];
			lin[i + off] = (short) (j >> 2);
		}
	}

	private class Recorder implements Runnable {
		private Vector<String> isRecording = new Vector<String>();

		public void RecorderClose() {
			isRecording.addElement("");
		}

		@Override
		public void run() {

			// The record buffer is the smallest size the platform reports for 8000 Hz mono 16-bit
			// input.
			int maxbuf = AudioRecord.getMinBufferSize(frequence, record_channelConfig, audioEncoding);

			AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, record_channelConfig,
					audioEncoding, maxbuf);
			record.startRecording();
			// 此处可调节每侦的大小
			int sizeInshorts = speex.getFrameSize();
			int sizeInbytes = speex.getFrameSize();
			final short[] audioData = new short[sizeInshorts];
			final byte[] encoded = new byte[sizeInbytes];
			int bufferReadResult;

			int speex_data_length = 0;
			SpeexDataPaket my_SpeexDataPaket;

			while (isRecording.isEmpty()) {
				bufferReadResult = record.read(audioData, 0, audioData.length);
				// Only the samples actually read are scaled.
				calc1(audioData, 0, bufferReadResult);

				speexdsp.AudioDeNose8Kshort(audioData);

				// The length is masked to 0..255 because it goes out as a single byte.
				speex_data_length = speex.encode(audioData, 0, encoded, bufferReadResult);
				my_SpeexDataPaket = new SpeexDataPaket();
				my_SpeexDataPaket.len = speex_data_length & 0xff;
				int i;
				// The bytes are copied into a fresh packet because the encoded buffer is reused on
				// the next pass while the packet may still be queued.
				for (i = 0; i < my_SpeexDataPaket.len; i++) {
					my_SpeexDataPaket.encoded[i] = encoded[i];
				}

				sadtdt.SendData(my_SpeexDataPaket);

			}
			// Clearing the stop signal lets this runnable be run again.
			isRecording.clear();
			record.stop();
			record.release();
		}
	}

	private class SendAudioDataToDeviceTask implements Runnable {
		private Vector<String> isSending = new Vector<String>();
		private Socket requestSocket = null;
		private DataInputStream dis = null;
		private DataOutputStream dos = null;
		/**
		 * Volatile because Recorder's thread reads it in SendData while this task's thread writes
		 * it.
		 */
		private volatile boolean socket_ok = false;

		private Vector<SpeexDataPaket> SpeexDataPaketQueue = new Vector<SpeexDataPaket>();
		/**
		 * Used only to hold the two-byte reply to the write command.
		 */
		private byte[] buffer = new byte[1024];

		private DataInputStream file_dis = null;
		private boolean file_send_enable = false;

		/**
		 * If the file cannot be opened, file sending stays off and only microphone packets are
		 * sent.
		 */
		public void send_record_data(File i_audioFile) {
			this.file_send_enable = true;

			try {
				this.file_dis = new DataInputStream(
						new BufferedInputStream(new FileInputStream(i_audioFile)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				this.file_send_enable = false;
			}

		}

		public void SendData(SpeexDataPaket my_SpeexDataPaket) {
			// Not queued while disconnected: the queue is cleared when the link is confirmed.
			if (socket_ok)
				SpeexDataPaketQueue.addElement(my_SpeexDataPaket);
		}

		public void exit() {
			isSending.addElement("");
		}

		private void tcp_close() {
			try {
				if (dis != null)
					dis.close();
				if (dos != null)
					dos.close();
				if (requestSocket != null)
					requestSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			SpeexDataPaket my_SpeexDataPaket;

			while (isSending.isEmpty()) {
				if (!socket_ok) {
					try {
						// do socket start
						requestSocket = new Socket();// 创建Socket对象
						requestSocket.connect(new InetSocketAddress(host, port), 30 * 1000);// 连接服务器
						requestSocket.setSoTimeout(30 * 1000);// 设置读写30秒超时
						requestSocket.setTcpNoDelay(true);// 立即提交数据
						dos = new DataOutputStream(
								new BufferedOutputStream(requestSocket.getOutputStream()));// 获得对应的输入输出流
						dis = new DataInputStream(
								new BufferedInputStream(requestSocket.getInputStream()));
						dos.write(TcpRecorderCmd.getBytes());
						dos.flush();

						dis.readFully(buffer, 0, 2);

						// The link counts as up only if the reply matches this exact byte pair;
						// otherwise socket_ok stays false, and the socket is closed and retried
						// after 5 seconds. Clearing the queue drops anything left from before the
						// link was confirmed.
						if ((buffer[0] == (byte) 0x6f) && (buffer[1] == (byte) 0x6b)) {
							socket_ok = true;
							SpeexDataPaketQueue.clear();
						}
						// do socket end
					} catch (UnknownHostException unknownHost) {
						unknownHost.printStackTrace();
					} catch (IOException ioException) {
						ioException.printStackTrace();
					}
				} else {
					// 发数据
					if (!SpeexDataPaketQueue.isEmpty()) {
						// At most one queued packet goes out per pass; on a write failure that
						// packet is lost and the link is rebuilt.
						my_SpeexDataPaket = SpeexDataPaketQueue.remove(0);
						try {
							dos.writeByte(my_SpeexDataPaket.len & 0xff);
							dos.write(my_SpeexDataPaket.encoded, 0, my_SpeexDataPaket.len);
							dos.flush();
						} catch (IOException e) {
							e.printStackTrace();
							socket_ok = false;
						}
					}
					// 发文件
					if (file_send_enable) {
						try {
							// available() serves as the end-of-file test. File packets pass
							// through SendData, so they wait in the same queue as microphone
							// packets, and the 20 ms pause matches the length of a 160-sample
							// frame at 8000 Hz.
							if (file_dis.available() > 0) {
								my_SpeexDataPaket = new SpeexDataPaket();
								my_SpeexDataPaket.len = (file_dis.readByte()) & 0x00ff;
								file_dis.readFully(my_SpeexDataPaket.encoded, 0,
										my_SpeexDataPaket.len);

								this.SendData(my_SpeexDataPaket);
								try {
									Thread.sleep(20);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							} else {
								// File sent: from here on only the microphone packets go out.
								file_send_enable = false;
							}
						} catch (IOException e) {
							e.printStackTrace();
							file_send_enable = false;
						}
					}
				}
				// Any failed connect, handshake or write ends up here, so the socket is closed and
				// the next attempt waits 5 seconds.
				if (!socket_ok) {
					tcp_close();
					try {
						Thread.sleep(5 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// On exit the stop signal and queue are cleared, the socket is closed and any open
			// replay file is released.
			isSending.clear();
			SpeexDataPaketQueue.clear();
			tcp_close();
			try {
				if (file_dis != null)
					file_dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private class ReadAudioDataFromDeviceTask implements Runnable {

		private Vector<String> isReading = new Vector<String>();
		private Socket requestSocket = null;
		private OutputStream out = null;
		private DataInputStream dis = null;
		/**
		 * Not volatile, because only this task's own thread reads or writes it.
		 */
		private boolean socket_ok = false;

		private int pkg_read_count = 0;

		public void exit() {
			isReading.addElement("");
		}

		private void tcp_close() {
			try {
				if (dis != null)
					dis.close();
				if (out != null)
					out.close();
				if (requestSocket != null)
					requestSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {

			SpeexDataPaket my_SpeexDataPaket;

			while (isReading.isEmpty()) {
				// 是否需要重新连接
				if (!socket_ok) {
					pkg_read_count = 0;

					try {
						// do socket start
						requestSocket = new Socket();// 创建Socket对象
						requestSocket.connect(new InetSocketAddress(host, port), 30 * 1000);// 连接服务器
						requestSocket.setSoTimeout(30 * 1000);// 设置读写30秒超时
						requestSocket.setTcpNoDelay(true);// 立即提交数据
						dis = new DataInputStream(
								new BufferedInputStream(requestSocket.getInputStream()));
						out = requestSocket.getOutputStream();
						// Send the message to the server
						out.write(TcpPlayerCmd.getBytes());
						out.flush();
						// Drops the player's backlog so audio from an earlier connection is not
						// played after a reconnect.
						my_player.PlayerClearData();
						socket_ok = true;
						// do socket end
					} catch (UnknownHostException unknownHost) {
						unknownHost.printStackTrace();
					} catch (IOException ioException) {
						ioException.printStackTrace();
					}

				} else {
					// 收数据

					my_SpeexDataPaket = new SpeexDataPaket();
					try {
						// The length byte is read as unsigned, 0..255. readFully blocks until
						// every byte arrives or throws on end of stream or the 30-second timeout,
						// which marks the link down.
						my_SpeexDataPaket.len = (dis.readByte()) & 0x00ff;
						dis.readFully(my_SpeexDataPaket.encoded, 0, my_SpeexDataPaket.len);
						my_player.PlayerPlayData(my_SpeexDataPaket);
						pkg_read_count++;
						// Every 50 packets, one byte is written back, the low byte of the last
						// packet's length; the count restarts at zero on each reconnect.
						if (pkg_read_count >= 50) {
							pkg_read_count = 0;
							out.write(my_SpeexDataPaket.len);
							out.flush();
						}

					} catch (IOException e) {
						e.printStackTrace();
						socket_ok = false;
					}
				}
				if (!socket_ok) {
					tcp_close();
					try {
						Thread.sleep(5 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			isReading.clear();
			tcp_close();
		}
	}

	private class Player implements Runnable {

		/**
		 * 160 is only a starting value; run() replaces it with the codec's frame size.
		 */
		private int frame_size = 160;

		private Vector<String> isPlaying = new Vector<String>();

		private Vector<SpeexDataPaket> SpeexDataPaketQueue = new Vector<SpeexDataPaket>();

		private byte[] pcm_data = null;
		private short[] lin = new short[frame_size];

		private int size = 0;

		public void PlayerClose() {
			isPlaying.addElement("");
		}

		public void PlayerClearData() {
			SpeexDataPaketQueue.clear();
		}

		public void PlayerPlayData(SpeexDataPaket my_SpeexDataPaket) {
			SpeexDataPaketQueue.addElement(my_SpeexDataPaket);
		}

		public void run() {
			SpeexDataPaket my_SpeexDataPaket;

			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
			frame_size = speex.getFrameSize();
			lin = new short[frame_size];
			pcm_data = new byte[frame_size * 2];

			AudioTrack.getMinBufferSize(frequence, play_channelConfig,
					audioEncoding);
			// Two frames in bytes; the track gets ten times this, e.g. 160 samples gives 640 bytes
			// and a 6400-byte buffer, which is 0.4 s of 8000 Hz mono 16-bit audio.
			int maxbuf = frame_size * 2 * 2;

			AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, frequence, play_channelConfig,
					audioEncoding, maxbuf * 10, AudioTrack.MODE_STREAM);
			track.setStereoVolume(track.getMaxVolume(), track.getMaxVolume());
			track.play();

			while (isPlaying.isEmpty()) {
				// Packets are decoded only while more than five are waiting, which keeps a cushion
				// against network jitter. Otherwise one frame of silence is written, so the track
				// never runs dry and the loop is paced by the blocking stream write.
				if (SpeexDataPaketQueue.size() > 5) {
					my_SpeexDataPaket = SpeexDataPaketQueue.remove(0);
					// decode returns the number of samples it produced; only a positive count is
					// written.
					size = speex.decode(my_SpeexDataPaket.encoded, lin, my_SpeexDataPaket.len);
					if (size > 0) {
						track.write(lin, 0, size);
						track.flush();
					}

				} else {
					Arrays.fill(pcm_data, (byte) 0);
					track.write(pcm_data, 0, pcm_data.length);
					track.flush();
				}
			}
			SpeexDataPaketQueue.clear();
			isPlaying.clear();
			track.stop();
			track.release();
		}

	}

	/**
	 * len gives how many bytes of encoded are valid; since len never exceeds 255, the 1024-byte
	 * array always has room for a packet.
	 */
	private class SpeexDataPaket {
		public int len = 0;
		public byte encoded[] = new byte[1024 * 1];
	}

}
