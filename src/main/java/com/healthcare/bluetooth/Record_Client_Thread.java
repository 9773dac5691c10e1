/*
 * Shared reader for the blood-glucose and ear-thermometer threads: run calls the subclass's
 * exchange, which sends framed commands through request and pulls records with fetchData, then
 * closes the socket. Each 8-byte record becomes a time and a tenths value that is stored in shared
 * preferences, broadcast, announced with a tip sound and uploaded on a separate thread.
 */
package com.healthcare.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.eldetro.android.ytx.ECApplication;
import com.tormedor.bwgk_app_android.R;
import com.healthcare.common.SystemContants;
import com.healthcare.util.HttpUtils;
import com.healthcare.util.MediaPlayerUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

/**
 * 血糖仪(BG01)与耳温计(TEMP01)共用的数据接收。
 * 报文(双向)与其它健康设备相同：[命令码][长度高字节][长度低字节][数据：长度个字节]
 * 测量记录每条8字节：yy MM dd HH mm ss 数值高字节 数值低字节(单位0.1，无符号16位)，
 * 逐条保存、广播、提示并上传。
 */
abstract class Record_Client_Thread extends Thread {
	private String BT_Name;
	private ECApplication app_config;

	private BluetoothSocket socket;
	private DataInputStream inputStream = null;
	private OutputStream outputStream = null;
	// 最近一次应答的数据
	private byte[] reply = null;

	// 应答码 = 命令码 + reply_offset
	private final int reply_offset;
	// 广播动作，保存与广播用的数值、时间键名，上传的数据类型，日志里的名称
	private final String med_action, value_key, time_key, datatype, kind;

	/**
	 * If the socket streams cannot be opened the error is only printed and the streams stay null.
	 */
	Record_Client_Thread(ECApplication app_config, BluetoothSocket socket, String BT_Name, int reply_offset,
			String med_action, String value_key, String time_key, String datatype, String kind) {
		this.app_config = app_config;
		this.socket = socket;
		this.BT_Name = BT_Name;
		this.reply_offset = reply_offset;
		this.med_action = med_action;
		this.value_key = value_key;
		this.time_key = time_key;
		this.datatype = datatype;
		this.kind = kind;
		try {
			this.inputStream = new DataInputStream(socket.getInputStream());
			this.outputStream = socket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 与设备的交换：校验、校时，再取回并删除记录 */
	protected abstract void exchange();

	/**
	 * 发送一条命令并等待其应答，其它报文跳过
	 * @return 应答码，出错：-2
	 */
	protected int request(int command, byte[] data) {
		try {
			byte[] frame = new byte[3 + data.length];
			frame[0] = (byte) command;
			// The length goes big-endian in two bytes: the 6 time bytes from now() give 00 06, an
			// empty request gives 00 00.
			frame[1] = (byte) (data.length >> 8);
			frame[2] = (byte) data.length;
			System.arraycopy(data, 0, frame, 3, data.length);
			outputStream.write(frame);
			outputStream.flush();
			int code;
			// Frames with other codes are read whole and dropped; for BG01, command 0x02 waits for
			// 0x02 + 0x80 = 0x82, for TEMP01 command 0x03 waits for 0x03 + 7 = 0x0A.
			do {
				code = inputStream.readUnsignedByte();
				// reply keeps the data of the last frame read, which fetchData decodes after the
				// matching one.
				reply = new byte[inputStream.readUnsignedShort()];
				inputStream.readFully(reply);
			} while (code != command + reply_offset);
			return code;
		} catch (IOException e) {
			e.printStackTrace();
			// A closed stream or an end of stream inside readFully lands here.
			return -2;
		}
	}

	/** 校时数据 yy MM dd HH mm ss (yy = 年 - 2000) */
	protected static byte[] now() {
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, so January is sent as 1.
		return new byte[] { (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND) };
	}

	/**
	 * 接收测量记录，逐条保存上传
	 * @return 应答码，出错：-2
	 */
	protected int fetchData(int command) {
		int result = request(command, new byte[0]);
		if (result == -2)
			return result;
		// A trailing piece shorter than 8 bytes is skipped; an empty reply saves nothing.
		for (int i = 0; i + 8 <= reply.length; i += 8) {
			Formatter fm = new Formatter();
			fm.format("20%02d-%02d-%02d %02d:%02d:%02d", reply[i], reply[i + 1], reply[i + 2], reply[i + 3],
					reply[i + 4], reply[i + 5]);
			// Bytes 0x01 0x2C give 300, saved as "30.0".
			save(String.valueOf((((reply[i + 6] & 0xff) << 8) | (reply[i + 7] & 0xff)) / 10.0), fm.toString());
			fm.close();
		}
		return result;
	}

	@Override
	public void run() {
		exchange();
		// The socket is closed whether or not the exchange succeeded.
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.printf("蓝牙%s[%s]数据接收完成,%s\n", kind, BT_Name, socket);
	}

	private void save(final String value, final String time) {
		System.out.println(BT_Name + " " + "接收到" + kind + "数据：" + value + ",时间：" + time);

		// One preferences file per login user, medical user and device, holding only the latest
		// value and time.
		SharedPreferences user = app_config.getSharedPreferences(app_config.getLogin_username() + "_"
				+ app_config.get_cur_med_userid() + "-" + BT_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putString(value_key, value);
		editor.putString(time_key, time);
		editor.commit();

		Intent intent = new Intent(med_action);
		Bundle bundle = new Bundle();
		bundle.putString("BT_Name", BT_Name);
		bundle.putString(value_key, value);
		bundle.putString(time_key, time);
		intent.putExtras(bundle);
		app_config.sendBroadcast(intent);

		MediaPlayerUtil.playmediaplay(app_config.getmContext(), R.raw.tip);

		// The upload gets its own thread so save returns without waiting for the server.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("customerid", "0");
				// The same login user and medical user pair that names the preferences file.
				paramMap.put("authorizationcode", app_config.getLogin_username() + "_" + app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);
				paramMap.put("data0", value);
				paramMap.put("datetime", time);
				paramMap.put("datatype", datatype);

				// Each upload thread is new, so this Looper.prepare runs once per thread.
				Looper.prepare();
				httpUtils.submitHttpRequestForString(SystemContants.DATAHANDLERURLS, paramMap, app_config.getmContext());
				System.out.println("发送" + kind + "数据成功");
			}
		}).start();
	}
}
