/*
 * Keeps a TCP connection to a video server, sends it a request line and turns the bytes it gets
 * back into JPEG frames, each handed with its label and status flags to the view's doDraw. The run
 * loop opens a selector and channel, connects, sends first_message four times, then alternates one
 * read, one parse pass and at most one queued command until a step fails or a stop is requested.
 * After a failure it closes everything, waits up to 5 s and reconnects.
 * set_VIDEO_IP_PORT_ID_CAMERA must be called before start so that first_message, address and mode
 * are set.
 */
package com.rentaro.af.video;

import android.content.Context;
import android.util.Log;

import com.rentaro.af.util.SCT_Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Vector;

public class SCT_VideoSocketThread extends Thread{
	
	private static final String TAG = SCT_VideoSocketThread.class.getName();
	
	/**
	 * Any element in this list means stop; setRunning writes it from another thread while run
	 * polls it, and Vector's methods are synchronized.
	 */
	private Vector<String> exit_event = new Vector<String>();
	private Context context;
	
	private String video_ip = "";
	private int video_port = 80;
	private String device_id = "";
	private int video_index = 1;
	/**
	 * Commands waiting to be sent, taken from the front one per read cycle.
	 */
	private Vector<String> VideoCmd = new Vector<String>();
	
	private Selector selector = null;
	private SocketChannel client = null;
	private int BLOCK = 4096;
	/**
	 * Reused for every read; byte_count holds how many bytes the last read left in it for
	 * do_read_data to consume.
	 */
	private ByteBuffer receivebuffer = ByteBuffer.allocate(BLOCK);
	private int byte_count = 0;
	private int timeout =30000;
	private int socket_error = 0;
	private String first_message = "";
	
	private SCT_VideoView msurfacePanel;
	/**
	 * Collects bytes across reads until a full line, 32-byte header or frame body is present.
	 */
	private Vector<Byte> v_read = new Vector<Byte>();
	private byte[] jpg_str_byte = new byte[24];
	private byte[] jpg_size_byte = new byte[8];
	private String ssize = null;
	private String image_str = null;
	
	private int arm_or_disarm = 0;
	private int recording_run = 0;
	private int jpg_size = 0;
	/**
	 * Live mode only: true while a 32-byte header is awaited, false while the jpg_size-byte body
	 * is awaited.
	 */
	private boolean ReadHead = true;
	
	private boolean record_mode = false;
	private Byte current_byte = 0x00;
	private String record_str = "";
	private ByteArrayOutputStream baosx = null;
	private SCT_Base64 base64 = new SCT_Base64();
	
	public SCT_VideoSocketThread(Context ctx,SCT_VideoView spanel){
		this.context = ctx;
		exit_event.clear();
		msurfacePanel = spanel;
	}
	
	/**
	 * The command is not sent at once; run sends it after the next successful read and parse, and
	 * reset drops it if the connection restarts first.
	 */
	public void socket_write(String cmd){
		VideoCmd.addElement(cmd);
	}
	
	public void setRunning(boolean bRun) {
		if (bRun){
			exit_event.clear();
		}else{
			exit_event.addElement("close");
		}
	}
	
	/*
	 * 1.	视频保存指令格式:rec:1?id=AEBCD-0012-45
	 * 2. 	视频播放指令格式：video1?id=AEBCD-0012-45
	 */
	public void set_VIDEO_IP_PORT_ID_CAMERA(boolean record_mode,String video_ip,int video_port,String device_id,int video_index){
		this.video_ip = video_ip;
		this.video_port = video_port;
		this.device_id = device_id;
		this.video_index = video_index;
		this.record_mode = record_mode;
		// With index 1 and id "AB" this gives "rec:1?id=AB\r\n" in record mode or
		// "video1?id=AB\r\n" otherwise; an empty id leaves out the "?id=" part, as in
		// "video1\r\n".
		if (record_mode){
			first_message = "rec:"+String.valueOf(this.video_index)+"?id="+this.device_id+"\r\n";
			if (this.device_id.length() <= 0){
				first_message = "rec:"+String.valueOf(this.video_index)+"\r\n";
			}
		}else{
			first_message = "video"+String.valueOf(this.video_index)+"?id="+this.device_id+"\r\n";
			if (this.device_id.length() <= 0){
				first_message = "video"+String.valueOf(this.video_index)+"\r\n";
			}
		}
	}
	
	public String getUrl(){
		return video_ip+":"+video_port+":"+device_id;
	}
	
	public void run() {
		super.run();
		String thread_id = String.valueOf(Thread.currentThread().getId());
		Log.e(TAG,thread_id);
		while (true){
			this.reset();
			Log.i(TAG,thread_id+" 开始连接");
			// The do-while(false) lets any failed step break straight to the cleanup below.
			do{
				if (!this.nio_init()) {
					Log.i(TAG,thread_id+" 连接初始化失败");
					break;
				}
				if (!this.nio_connect()) {
					Log.i(TAG,thread_id+" 连接失败");
					break;
				}
				if (!this.nio_write(first_message)) {
					Log.i(TAG,thread_id+" a 写入失败");;
					break;
				}
				if (!this.nio_write(first_message)) {
					Log.i(TAG,thread_id+" a 写入失败");;
					break;
				}
				if (!this.nio_write(first_message)) {
					Log.i(TAG,thread_id+" a 写入失败");;
					break;
				}
				if (!this.nio_write(first_message)) {
					Log.i(TAG,thread_id+" a 写入失败");;
					break;
				}
				// Because nio_read waits up to 30 s for data, a queued command is only sent once
				// data arrives, and a read that times out ends this connection.
				while (true){
					if (!exit_event.isEmpty()) {
						break;
					}
					if (!this.nio_read()) {
						Log.i(TAG,thread_id+" 读取失败");
						break;
					}
					if (!do_read_data()){
						Log.i(TAG,thread_id+" 数据解析失败");
						break;
					}
					if (!VideoCmd.isEmpty()){
						if(!this.nio_write(VideoCmd.remove(0))){
							Log.i(TAG,thread_id+" 写入失败");
							break;
						}
					}
				}
			}while(false);
			
			this.nio_exit();
			Log.i(TAG,thread_id+" 关闭连接");
			// 等待最多 5s 后重连
			socket_error = 0;
			while (true){
				if (!exit_event.isEmpty()) {
					break;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				socket_error ++;
				if (socket_error >= 50){
					socket_error = 0;
					break;
				}
			}
			
			// Only a stop request leaves the outer loop; every other way out of the connection
			// leads to a reconnect.
			if (!exit_event.isEmpty()){
				break;
			}
		}
		Log.i(TAG,thread_id+" 退出");
		this.reset();
		exit_event.clear();
	}
	
	/**
	 * Clearing the partial data and setting ReadHead means a new connection starts parsing at a
	 * header, not in the middle of a frame.
	 */
	private void reset(){
		VideoCmd.clear();
		v_read.clear();
		ReadHead = true;
	}
	
	/**
	 * Takes byte_count bytes from receivebuffer one at a time and returns false at the first byte
	 * that causes a parse error, leaving the rest of the buffer unread.
	 */
	private boolean do_read_data(){
		boolean boo = true;
		int i;
		for(i=0;i < byte_count;i++){
			//读数据 填数据
			current_byte = receivebuffer.get();
			v_read.addElement(current_byte);
			
			if (record_mode){
				// Record mode is line based: each newline ends a line, which is either a "CMD:"
				// header or one Base64 chunk of the current frame.
				if (current_byte == 0x0A){
					byte[] t = new byte[v_read.size()];
					for(int j = 0; j < t.length; j++){
						t[j] = v_read.elementAt(j).byteValue();
					}
					
					record_str = new String(t);
					v_read.removeAllElements();
					
					if (record_str.startsWith("CMD:",0)){
						// A header first shows the frame gathered since the last header, but only
						// if its decoded length equals the size that header gave.
						if (record_str.trim().length() == 36){
							//取流数据
							if (baosx != null){
								try {
									baosx.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
								byte[] jpg = baosx.toByteArray();
								//显示数据
								if (jpg.length == jpg_size){
									SCT_VideoData vd = new SCT_VideoData();
									vd.arm_or_disarm = 0;
									vd.recording_run = 0;
									vd.jpg_string = image_str;
									vd.jpg_data = jpg;
									msurfacePanel.doDraw(vd);
								}else{
									System.out.println(jpg.length+"\t\t"+jpg_size);
								}
							}
							baosx = null;
							//控制数据
							try {
								// Assumes a 36-character line: "CMD:", a 23-character label at
								// 4..26, one separator at 27, then an 8-character size at 28..35,
								// such as "     512", which parses to 512.
								image_str = record_str.substring(4,27);
								jpg_size = Integer.valueOf(record_str.substring(28,36).trim());
							} catch (ArithmeticException ae) {
								ae.printStackTrace();
				            	System.out.println("1.运算发生了异常~~~");
								boo = false;
							}catch(NumberFormatException ne){
								ne.printStackTrace();
				            	System.out.println("2.输入的内容不是数字~~~");
								boo = false;
							}catch(ArrayIndexOutOfBoundsException ae){
								ae.printStackTrace();
				            	System.out.println("3.输入的参数个数不正确~~~");
								boo = false;
							}
							// A new buffer begins the next frame; Base64 lines that come before
							// the first header are dropped because baosx is still null.
							baosx = new ByteArrayOutputStream();
						}
					}else{
						if (record_str.trim().length() > 0){
							//累计数据
							if (baosx != null){
								try {
									// Each line is decoded on its own and appended, so a frame is
									// the bytes of its lines joined in order.
									byte[] dds = base64.decode(record_str.trim());
									baosx.write(dds, 0, dds.length);
									baosx.flush();
								} catch (ArrayIndexOutOfBoundsException e) {
									e.printStackTrace();
									boo = false;
								} catch (IOException e) {
									e.printStackTrace();
									boo = false;
								}
							}
						}
					}
				}
			}else{
				if (ReadHead){
					// Live header: 24 bytes of label whose last byte can hold flags, then 8 ASCII
					// bytes of body size.
					if (v_read.size() == 32){
						byte[] data = new byte[32];
						
						for(int j = 0; j < data.length; j++){
							data[j] = v_read.get(j).byteValue();
						}
						v_read.removeAllElements();
						
						//解析数据
						for(int j = 0; j < 24; j++) jpg_str_byte[j] = data[j];
						
						arm_or_disarm = 0;
						recording_run = 0;
						// Byte 23 holds flags unless it is a space: bit 0 gives arm_or_disarm 1,
						// bit 1 gives recording_run 1, bit 2 gives arm_or_disarm 2 and overrides
						// bit 0. For 0x05 the result is 2 and 0. The byte is then set to a space
						// so trim drops it from the label.
						if (jpg_str_byte[23] != 0x20){
							if ((jpg_str_byte[23] & 0x01) == 0x01){
								arm_or_disarm = 1;
							}
							if ((jpg_str_byte[23] & 0x02) == 0x02){
								recording_run = 1;
							}
							if ((jpg_str_byte[23] & 0x04) == 0x04){
								arm_or_disarm = 2;
							}
							jpg_str_byte[23] = 0x20;
						}
						
						image_str = new String(jpg_str_byte).trim();
						
						for(int j = 0; j < 8; j++) jpg_size_byte[j] = data[j+24];
						// A size field such as "    2048" gives 2048; a zero, negative or
						// non-numeric size fails the parse and ends the connection.
						ssize = new String(jpg_size_byte).trim();
						try {
							jpg_size = Integer.valueOf(ssize);
							if (jpg_size > 0){
								ReadHead = false;
							}else{
								boo = false;
							}
						} catch (ArithmeticException ae) {
							ae.printStackTrace();
							boo = false;
						}catch(NumberFormatException ne){
							ne.printStackTrace();
							boo = false;
						}catch(ArrayIndexOutOfBoundsException ae){
							ae.printStackTrace();
							boo = false;
						}
					}
				}else{
					// Bytes keep collecting until exactly jpg_size are held; then the frame is
					// drawn and the next header is awaited.
					if (v_read.size() == jpg_size){
						byte[] jpg = new byte[jpg_size];
						
						for(int j = 0; j < jpg.length; j++){
							jpg[j] = v_read.get(j).byteValue();
						}
						v_read.removeAllElements();
						//显示数据
						SCT_VideoData vd = new SCT_VideoData();
						vd.arm_or_disarm = arm_or_disarm;
						vd.recording_run = recording_run;
						vd.jpg_string = image_str;
						vd.jpg_data = jpg;
						msurfacePanel.doDraw(vd);
						
						ReadHead = true;
					}
				}
			}
			if (!boo) break;
		}
		return boo;
	}
	
	private boolean nio_init(){		
		boolean boo = false;
		// These properties are set before the socket opens, so the address resolves to IPv4.
		System.setProperty("java.net.preferIPv4Stack","true");
		System.setProperty("java.net.preferIPv6Addresses","false");

		try {
			selector =Selector.open();
			client = SocketChannel.open();
			boo = true;
		} catch (IOException e) {
			Log.e(TAG,e.getMessage());
		}
		return boo;
	}

	private boolean nio_connect(){
		boolean boo = false;
		try {
			// The connect blocks for up to timeout (30 s); only after it is the channel made
			// non-blocking for the selector, and finishConnect is polled up to 10 times, 1 s
			// apart.
			client.socket().setTcpNoDelay(true);
			client.socket().connect( new InetSocketAddress(video_ip,video_port),timeout);
			client.configureBlocking(false);
			for (int i = 0; i < 10; i++){
				if (client.finishConnect()) {
					return true;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			Log.e(TAG,e.getMessage());
		}
		return boo;
	}
	
	
	private boolean nio_write(String cmd){
		boolean boo = false;
		try {
			// Registering again on the same selector updates the existing key's interest to write,
			// so read and write share one key.
			client.register(selector, SelectionKey.OP_WRITE);
			if (selector.select(timeout) > 0){
				if (client.keyFor(selector).isWritable()){
					client.write(ByteBuffer.wrap(cmd.getBytes()));
					boo = true;
				}
				// The key is removed from the selected set so the next select reports only new
				// readiness.
				selector.selectedKeys().remove(client.keyFor(selector));
			}
		} catch (ClosedChannelException e) {
			Log.e(TAG,e.getMessage());
		} catch (IOException e) {
			Log.e(TAG,e.getMessage());
		}
		return boo;
	}
	
	private boolean nio_read(){
		boolean boo = false;
		try {
			client.register(selector, SelectionKey.OP_READ);
			if (selector.select(timeout) > 0 ){
				if (client.keyFor(selector).isReadable()){
					((Buffer) receivebuffer).clear();//清空buffer
					byte_count = client.read(receivebuffer);//读取信息获得读取的字节数
					// A count of 0, or -1 at end of stream, returns false and ends the connection.
					if (byte_count > 0){
						((Buffer) receivebuffer).flip();
						boo = true;
					}
				}
				selector.selectedKeys().remove(client.keyFor(selector));
			}
		} catch (ClosedChannelException e) {
			Log.e(TAG,e.getMessage());
		} catch (IOException e) {
			Log.e(TAG,e.getMessage());
		}
		return boo;
	}

	/**
	 * Both objects are opened again by nio_init on the next attempt, so closing them here leaks
	 * nothing across reconnects.
	 */
	private void nio_exit(){
		if (client != null){
			try {
				client.close();
			} catch (IOException e) {
				Log.e(TAG,e.getMessage());
			}
		}
		if (selector != null){
			try {
				selector.close();
			} catch (IOException e) {
				Log.e(TAG,e.getMessage());
			}
		}
	}
}
