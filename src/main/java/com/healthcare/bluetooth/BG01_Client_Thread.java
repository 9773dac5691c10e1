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
 * 血糖仪(BG01)数据接收。
 * 报文(双向)与其它健康设备相同：[命令码][长度高字节][长度低字节][数据：长度个字节]
 * 手机 -> 血糖仪：0x01 校验设备并校时，数据 yy MM dd HH mm ss (yy = 年 - 2000)
 *                 0x02 请求已存的测量记录，无数据
 *                 0x03 删除已存的测量记录，无数据
 * 血糖仪 -> 手机：应答码 = 命令码 | 0x80
 *                 0x81 校时完成
 *                 0x82 测量记录，n(可为0)条 x 8字节：yy MM dd HH mm ss 血糖高字节 血糖低字节
 *                      (血糖值单位0.1 mmol/L，无符号16位)
 *                 0x83 删除完成
 */
public class BG01_Client_Thread extends Thread {
	public static final String med_action = "BG01_DATA";
	private String BT_Name = "BG01";
	private ECApplication app_config = null;

	private BluetoothSocket socket = null;
	private DataInputStream inputStream = null;
	private OutputStream outputStream = null;
	// 最近一次应答的数据
	private byte[] reply = null;

	private String bg_ShiJian = "";
	private double bg_XueTangZhi = 0;

	public BG01_Client_Thread(ECApplication app_config, BluetoothSocket socket, String BT_Name) {
		this.app_config = app_config;
		this.socket = socket;
		this.BT_Name = BT_Name;
		try {
			this.inputStream = new DataInputStream(socket.getInputStream());
			this.outputStream = socket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送一条命令并等待其应答，其它报文跳过
	 * @return 应答码，出错：-2
	 */
	private int request(int command, byte[] data) {
		try {
			byte[] frame = new byte[3 + data.length];
			frame[0] = (byte) command;
			frame[1] = (byte) (data.length >> 8);
			frame[2] = (byte) data.length;
			System.arraycopy(data, 0, frame, 3, data.length);
			outputStream.write(frame);
			outputStream.flush();
			int code;
			do {
				code = inputStream.readUnsignedByte();
				reply = new byte[inputStream.readUnsignedShort()];
				inputStream.readFully(reply);
			} while (code != (command | 0x80));
			return code;
		} catch (IOException e) {
			e.printStackTrace();
			return -2;
		}
	}

	/**
	 * 校验设备并校时
	 * @return 0x81 成功，-2 出错
	 */
	public int do_check() {
		Calendar c = Calendar.getInstance();
		return request(0x01, new byte[] { (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND) });
	}

	/**
	 * 接收测量记录，逐条保存上传
	 * @return 0x82 成功，-2 出错
	 */
	private int fetchData() {
		int result = request(0x02, new byte[0]);
		if (result == -2)
			return result;
		for (int i = 0; i + 8 <= reply.length; i += 8) {
			Formatter fm = new Formatter();
			fm.format("20%02d-%02d-%02d %02d:%02d:%02d", reply[i], reply[i + 1], reply[i + 2], reply[i + 3],
					reply[i + 4], reply[i + 5]);
			bg_ShiJian = fm.toString();
			fm.close();
			bg_XueTangZhi = (((reply[i + 6] & 0xff) << 8) | (reply[i + 7] & 0xff)) / 10.0;
			SaveBgDataToDb();
		}
		return result;
	}

	/**
	 * 删除血糖仪中的记录
	 * @return 0x83 成功，-2 出错
	 */
	private int deleteData() {
		return request(0x03, new byte[0]);
	}

	@Override
	public void run() {
		if (do_check() != -2) {
			if (fetchData() != -2)
				deleteData();
		}
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.printf("蓝牙血糖[%s]数据接收完成,%s\n", BT_Name, socket);
	}

	private void SaveBgDataToDb() {
		System.out.println(BT_Name + " " + "接收到血糖数据：" + bg_XueTangZhi + ",时间：" + bg_ShiJian);

		SharedPreferences user = app_config.getSharedPreferences(app_config.getLogin_username() + "_"
				+ app_config.get_cur_med_userid() + "-" + BT_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("bg_XueTangZhi", String.valueOf(bg_XueTangZhi));
		editor.putString("bg_ShiJian", bg_ShiJian);
		editor.commit();

		Intent intent = new Intent(med_action);
		Bundle bundle = new Bundle();
		bundle.putString("BT_Name", BT_Name);
		bundle.putString("bg_XueTangZhi", String.valueOf(bg_XueTangZhi));
		bundle.putString("bg_ShiJian", bg_ShiJian);
		intent.putExtras(bundle);
		app_config.sendBroadcast(intent);

		MediaPlayerUtil.playmediaplay(app_config.getmContext(), R.raw.tip);

		final String XueTangZhi = String.valueOf(bg_XueTangZhi);
		final String ShiJian = bg_ShiJian;
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("customerid", "0");
				paramMap.put("authorizationcode", app_config.getLogin_username() + "_" + app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);
				paramMap.put("data0", XueTangZhi);
				paramMap.put("datetime", ShiJian);
				paramMap.put("datatype", "1");	//1表示血糖

				Looper.prepare();
				httpUtils.submitHttpRequestForString(SystemContants.DATAHANDLERURLS, paramMap, app_config.getmContext());
				System.out.println("发送血糖数据成功");
			}
		}).start();
	}
}
