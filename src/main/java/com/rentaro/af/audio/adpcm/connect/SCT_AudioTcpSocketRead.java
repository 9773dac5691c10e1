/*
 * Receives an ADPCM voice stream over TCP on its own thread and hands it to
 * SCT_AndroidAudioWriter. run connects, sends the channel_pcm_read header, then reads until exit
 * is requested or a read fails, while do_read_data cuts the bytes into 1024-byte blocks for play.
 * After a failure it closes the channel and retries about five seconds later. Call socket_params
 * before starting the thread; socket_exit ends the loop.
 */
package com.rentaro.af.audio.adpcm.connect;

import android.util.Log;

import com.rentaro.af.audio.adpcm.SCT_AndroidAudioWriter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Vector;

/**
 * 语音接收
 */
public class SCT_AudioTcpSocketRead implements Runnable {
	private static final String TAG = SCT_AudioTcpSocketRead.class.getName();

	/**
	 * Any element here is the stop request; Vector's synchronized methods make an add from another
	 * thread visible to run.
	 */
	private Vector<String> exit_event = new Vector<String>();
	private Vector<String> cmd_queue = new Vector<String>();

	private String host = "192.168.1.120";
	private int port = 1000;
	private Selector selector = null;
	private SocketChannel client = null;

	private int BLOCK = 4096;
	private ByteBuffer receivebuffer = ByteBuffer.allocate(BLOCK);
	private int byte_count = 0;

	/**
	 * Must be supplied through the constructor before run, because do_read_data calls play on it.
	 */
	private SCT_AndroidAudioWriter vpa = null;

	private int timeout = 30000;
	private int socket_error = 0;

	private String first_message = "";
	/**
	 * Bytes of the current partial block; they carry over between reads, so a block split across
	 * two TCP reads is still joined.
	 */
	private Vector<Byte> v_read = new Vector<Byte>();
	private int audio_data_size = 1024;

	boolean ReadHead = true;

	public SCT_AudioTcpSocketRead() {
	}

	public SCT_AudioTcpSocketRead(SCT_AndroidAudioWriter vpa) {
		this.vpa = vpa;
	}

	/**
	 * 设置参数
	 * 
	 * @param host
	 *            主机IP
	 * @param port
	 *            主机端口
	 * @param device_id
	 *            设备ID
	 */
	public void socket_params(String host, int port, String device_id) {
		this.host = host;
		this.port = port;
		// Header line sent after connecting, e.g. device id 7 gives channel_pcm_read?id=7 followed
		// by CRLF.
		first_message = "channel_pcm_read?id=" + device_id + "\r\n";
	}

	public void socket_exit() {
		exit_event.addElement("exit");
	}

	public void socket_write(String cmd) {
		cmd_queue.addElement(cmd);
	}

	/**
	 * 状态重置
	 */
	private void reset() {
		cmd_queue.clear();
		v_read.clear();
		ReadHead = true;
	}

	/**
	 * 语音数据处理,把收到的内容分包数据
	 */
	private boolean do_read_data() {
		boolean boo = true;
		int msg_len = 0;
		// Consumes exactly byte_count bytes from the flipped buffer; e.g. reads of 1500 then 600
		// bytes emit one block after each read and leave 52 bytes pending.
		for (int i = 0; i < byte_count; i++) {
			v_read.addElement(receivebuffer.get());
			if (v_read.size() == audio_data_size) {
				msg_len = audio_data_size;
				byte[] audio_data = new byte[msg_len];
				for (int k = 0; k < audio_data.length; k++) {
					audio_data[k] = v_read.get(k);
				}
				v_read.removeAllElements();
				vpa.play(audio_data);
			}
		}
		return boo;
	}

	/**
	 * nio 初始化
	 */
	private boolean nio_init() {
		boolean boo = false;
		System.setProperty("java.net.preferIPv4Stack", "true");
		System.setProperty("java.net.preferIPv6Addresses", "false");
		try {
			selector = Selector.open();
			client = SocketChannel.open();

			boo = true;
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		return boo;
	}

	/**
	 * nio 连接
	 */
	private boolean nio_connect() {
		boolean boo = false;
		try {
			client.socket().setTcpNoDelay(true);
			// Connect blocks for up to timeout ms; the finishConnect loop then polls up to ten
			// times, one second apart.
			client.socket()
					.connect(new InetSocketAddress(host, port), timeout);
			client.configureBlocking(false);
			for (int i = 0; i < 10; i++) {
				if (client.finishConnect()) {
					return true;
				} else {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		return boo;
	}

	/**
	 * nio 发送
	 * 
	 * @param cmd
	 *            要发送的数据
	 */
	private boolean nio_write(String cmd) {
		boolean boo = false;
		try {
			// Registering again only replaces the interest set; removing the key from the selected
			// set lets the next select report it again.
			client.register(selector, SelectionKey.OP_WRITE);
			if (selector.select(timeout) > 0) {
				selector.selectedKeys().remove(client.keyFor(selector));
				if (client.keyFor(selector).isWritable()) {
					client.write(ByteBuffer.wrap(cmd.getBytes()));
					boo = true;
				}
			}
		} catch (ClosedChannelException e) {
			Log.e(TAG, e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		return boo;
	}

	/**
	 * nio 接收
	 */
	private boolean nio_read() {
		boolean boo = false;
		try {
			client.register(selector, SelectionKey.OP_READ);
			if (selector.select(timeout) > 0) {
				selector.selectedKeys().remove(client.keyFor(selector));
				if (client.keyFor(selector).isReadable()) {
					((Buffer) receivebuffer).clear();
					// A return of -1 at end of stream, or 0, makes this method return false, which
					// ends the receive loop and forces a reconnect.
					byte_count = client.read(receivebuffer);
					if (byte_count > 0) {
						((Buffer) receivebuffer).flip();
						boo = true;
					}
				}
			}
		} catch (ClosedChannelException e) {
			Log.e(TAG, e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		return boo;
	}

	/**
	 * 关闭连接
	 */
	private void nio_exit() {
		if (client != null) {
			try {
				client.close();
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
			}
		}
		if (selector != null) {
			try {
				selector.close();
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	@Override
	public void run() {
		// 断开后约5秒重连：nio 初始化、连接、发送首条数据，然后循环接收并播放语音数据
		do {
			// Drops partial audio left from the previous connection so blocks stay aligned with
			// the new stream.
			reset();
			Log.i(TAG, "开始连接");
			if (!nio_init()) {
				Log.i(TAG, "连接初始化失败");
			} else {
				if (!nio_connect()) {
					Log.i(TAG, "连接失败");
				} else {
					if (!nio_write(first_message)) {
						Log.i(TAG, "a 写入失败");
					} else {
						if (!nio_write(first_message)) {
							Log.i(TAG, "a 写入失败");
						} else {
							if (!nio_write(first_message)) {
								Log.i(TAG, "a 写入失败");
							} else {
								if (!nio_write(first_message)) {
									Log.i(TAG, "a 写入失败");
								} else {
									while (exit_event.isEmpty()) {
										if (nio_read()) {
											if (!do_read_data()) {
												Log.i(TAG, "数据解析失败");
												break;
											}
										} else {
											Log.i(TAG, "读取失败");
											break;
										}
									}
								}
							}
						}
					}
				}
			}
			nio_exit();
			Log.i(TAG, "关闭连接");
			socket_error = 0;
			// Waits up to 50 × 100 ms, about five seconds, but checks for exit every 100 ms so
			// socket_exit takes effect quickly.
			while (exit_event.isEmpty()) {
				try {
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				socket_error++;
				if (socket_error >= 50) {
					socket_error = 0;
					break;
				}
			}
		} while (exit_event.isEmpty());
		Log.i(TAG, "退出 语音传入");
		reset();
		// Clearing the request lets the same object be run again.
		exit_event.clear();
	}

}
