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
 * 耳温计(TEMP01)数据接收。
 * 报文(双向)与其它健康设备相同：[命令码][长度高字节][长度低字节][数据：长度个字节]
 * 手机 -> 耳温计：0x01 校验设备，无数据
 *                 0x02 校时，数据 yy MM dd HH mm ss (yy = 年 - 2000)
 *                 0x03 请求已存的测量记录，无数据
 *                 0x04 删除已存的测量记录，无数据
 * 耳温计 -> 手机：应答码 = 命令码 + 7
 *                 0x08 设备确认
 *                 0x09 校时完成
 *                 0x0A 测量记录，n(可为0)条 x 8字节：yy MM dd HH mm ss 温度高字节 温度低字节
 *                      (温度单位0.1 ℃，无符号16位)
 *                 0x0B 删除完成
 */
public class EET_1_Client_Thread extends Thread {
	public static final String med_action = "TEMP_DATA";
	private String BT_Name = "TEMP01";
	private ECApplication app_config = null;

	private BluetoothSocket socket = null;
	private DataInputStream inputStream = null;
	private OutputStream outputStream = null;
	// 最近一次应答的数据
	private byte[] reply = null;

	private String eft_1__ShiJian = "";
	private double eft_1__WenDuZhi = 0;

	public EET_1_Client_Thread(ECApplication app_config, BluetoothSocket socket, String BT_Name) {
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
			} while (code != command + 7);
			return code;
		} catch (IOException e) {
			e.printStackTrace();
			return -2;
		}
	}

	/**
	 * 设备确认
	 * @return 8 成功，-2 出错
	 */
	public int checkDevice() {
		return request(0x01, new byte[0]);
	}

	/**
	 * 校时
	 * @return 9 成功，-2 出错
	 */
	public int syncDateTime() {
		Calendar c = Calendar.getInstance();
		return request(0x02, new byte[] { (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND) });
	}

	/**
	 * 接收测量记录，逐条保存上传
	 * @return 0x0A 成功，-2 出错
	 */
	private int fetchData() {
		int result = request(0x03, new byte[0]);
		if (result == -2)
			return result;
		for (int i = 0; i + 8 <= reply.length; i += 8) {
			Formatter fm = new Formatter();
			fm.format("20%02d-%02d-%02d %02d:%02d:%02d", reply[i], reply[i + 1], reply[i + 2], reply[i + 3],
					reply[i + 4], reply[i + 5]);
			eft_1__ShiJian = fm.toString();
			fm.close();
			eft_1__WenDuZhi = (((reply[i + 6] & 0xff) << 8) | (reply[i + 7] & 0xff)) / 10.0;
			SaveTempDataToDb();
		}
		return result;
	}

	/**
	 * 删除耳温计中的记录
	 * @return 0x0B 成功，-2 出错
	 */
	private int deleteData() {
		return request(0x04, new byte[0]);
	}

	@Override
	public void run() {
		if (checkDevice() != -2 && syncDateTime() != -2) {
			if (fetchData() != -2)
				deleteData();
		}
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.printf("蓝牙耳温[%s]数据接收完成,%s\n", BT_Name, socket);
	}

	private void SaveTempDataToDb() {
		System.out.println(BT_Name + " " + "接收到耳温数据：" + eft_1__WenDuZhi + ",时间：" + eft_1__ShiJian);

		SharedPreferences user = app_config.getSharedPreferences(app_config.getLogin_username() + "_"
				+ app_config.get_cur_med_userid() + "-" + BT_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("eft_1__WenDuZhi", String.valueOf(eft_1__WenDuZhi));
		editor.putString("eft_1__ShiJian", eft_1__ShiJian);
		editor.commit();

		Intent intent = new Intent(med_action);
		Bundle bundle = new Bundle();
		bundle.putString("BT_Name", BT_Name);
		bundle.putString("eft_1__WenDuZhi", String.valueOf(eft_1__WenDuZhi));
		bundle.putString("eft_1__ShiJian", eft_1__ShiJian);
		intent.putExtras(bundle);
		app_config.sendBroadcast(intent);

		MediaPlayerUtil.playmediaplay(app_config.getmContext(), R.raw.tip);

		final String WenDuZhi = String.valueOf(eft_1__WenDuZhi);
		final String ShiJian = eft_1__ShiJian;
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("customerid", "0");
				paramMap.put("authorizationcode", app_config.getLogin_username() + "_" + app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);
				paramMap.put("data0", WenDuZhi);
				paramMap.put("datetime", ShiJian);
				paramMap.put("datatype", "5");	//5表示体温

				Looper.prepare();
				httpUtils.submitHttpRequestForString(SystemContants.DATAHANDLERURLS, paramMap, app_config.getmContext());
				System.out.println("发送耳温数据成功");
			}
		}).start();
	}
}
