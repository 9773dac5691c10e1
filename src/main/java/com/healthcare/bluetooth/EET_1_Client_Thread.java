package com.healthcare.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.eldetro.android.ytx.ECApplication;

/**
 * 耳温计(TEMP01)数据接收。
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
public class EET_1_Client_Thread extends Record_Client_Thread {

	public EET_1_Client_Thread(ECApplication app_config, BluetoothSocket socket, String BT_Name) {
		// With a reply offset of 7, command 0x01 is answered by 0x08 and 0x04 by 0x0B.
		super(app_config, socket, BT_Name, 7, "TEMP_DATA", "eft_1__WenDuZhi", "eft_1__ShiJian", "5", "耳温"); //5表示体温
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
		return request(0x02, now());
	}

	@Override
	protected void exchange() {
		// Each step runs only if the one before did not return -2, so records are deleted only
		// after a successful fetch.
		if (checkDevice() != -2 && syncDateTime() != -2 && fetchData(0x03) != -2)
			request(0x04, new byte[0]);
	}
}
