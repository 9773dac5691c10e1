package com.healthcare.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.eldetro.android.ytx.ECApplication;

/**
 * 血糖仪(BG01)数据接收。
 * 手机 -> 血糖仪：0x01 校验设备并校时，数据 yy MM dd HH mm ss (yy = 年 - 2000)
 *                 0x02 请求已存的测量记录，无数据
 *                 0x03 删除已存的测量记录，无数据
 * 血糖仪 -> 手机：应答码 = 命令码 | 0x80
 *                 0x81 校时完成
 *                 0x82 测量记录，n(可为0)条 x 8字节：yy MM dd HH mm ss 血糖高字节 血糖低字节
 *                      (血糖值单位0.1 mmol/L，无符号16位)
 *                 0x83 删除完成
 */
public class BG01_Client_Thread extends Record_Client_Thread {

	public BG01_Client_Thread(ECApplication app_config, BluetoothSocket socket, String BT_Name) {
		// The reply code is command | 0x80, which equals command + 0x80 for commands below 0x80.
		super(app_config, socket, BT_Name, 0x80, "BG01_DATA", "bg_XueTangZhi", "bg_ShiJian", "1", "血糖"); //1表示血糖
	}

	/**
	 * 校验设备并校时
	 * @return 0x81 成功，-2 出错
	 */
	public int do_check() {
		return request(0x01, now());
	}

	@Override
	protected void exchange() {
		// Records are deleted only after the check and the fetch succeed, so a failed transfer
		// leaves them on the meter.
		if (do_check() != -2 && fetchData(0x02) != -2)
			request(0x03, new byte[0]);
	}
}
