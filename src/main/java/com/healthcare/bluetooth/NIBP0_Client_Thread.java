/*
 * Runs one Bluetooth session with a blood-pressure monitor on its own thread: handshake, an
 * optional clock correction, a second handshake, a download of stored readings, an
 * acknowledgement, and then the socket is closed. Each step method writes one DeviceCommand packet
 * and then loops, reading into the shared buffer and passing it to
 * DevicePackManager.arrangeMessage until a known reply code or an IOException ends the loop. Each
 * decoded reading is saved to per-user SharedPreferences, broadcast under NIBP_DATA, signalled
 * with a sound and uploaded on a separate thread. The step methods share buf, count and the
 * streams, so they must run one after another.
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
import com.contec.jar.contec08a.DeviceCommand;
import com.contec.jar.contec08a.DevicePackManager;
import com.healthcare.util.HttpUtils;
import com.healthcare.util.MediaPlayerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public class NIBP0_Client_Thread extends Thread {
	//Action名称
	public static final String med_action = "NIBP_DATA";
	//设备名称
	private String BT_Name = "NIBP03";
	//参数设置
	private ECApplication app_config = null;
	//当前血压计提取的用户序号
	private int user_num = 0;
	//蓝牙连接
	private BluetoothSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	/**
	 * Receive buffer shared by every step; count holds the byte count of the last read and is
	 * passed to arrangeMessage as the valid length.
	 */
	private byte[] buf = new byte[8192];
	private int count = 0;
	/**
	 * Assembles the reply packets and decodes them; after reply code 70, mDeviceData.mData_blood
	 * holds the downloaded records.
	 */
	private DevicePackManager m_DevicePackManager = new DevicePackManager();
	/**
	 * Fields for the reading currently being saved; they are overwritten for each record, and
	 * SaveNibpDataToDb reads them straight after they are set.
	 */
	private String nibp_ShiJian = "";
	private int nibp_GaoYa = 0;
	private int nibp_DiYa = 0;
	private int nibp_PingJunYa = 0;
	private int nibp_MaiLv = 0;
	
	/**
	 * 构造函数
	 * @param app_config		系统缓存对象
	 * @param socket			蓝牙设备句柄
	 * @param BT_Name			设备名称
	 */
	public NIBP0_Client_Thread(ECApplication app_config
			, BluetoothSocket socket, String BT_Name)
	{
		this.app_config = app_config;
		this.socket = socket;
		this.BT_Name = BT_Name;
		
		try {
			this.inputStream = socket.getInputStream();
			this.outputStream = socket.getOutputStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * 请求握手
	 * @return			返回值，error：-2，success：1，
	 */
	public int requestHandshake() {

		// -1 means no reply yet; the loop below ends only on 1 (success) or -2 (I/O error).
		int _receiveNum = -1;
		// 写入指令
		try {
			this.outputStream.write(DeviceCommand.REQUEST_HANDSHAKE());
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		// 接收数据
		do {
			try {
				// read blocks until bytes arrive; arrangeMessage with mode 0x0 returns 72 once a
				// complete handshake reply is assembled, and any other value keeps the loop
				// reading.
				this.count = this.inputStream.read(this.buf);
				byte _back = this.m_DevicePackManager.arrangeMessage(this.buf,
						this.count, 0x0);
				switch (_back) {
				case 72:
					System.out.println("握手成功");
					_receiveNum = 1;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				_receiveNum = -2;
			}
		} while (_receiveNum != 1 && _receiveNum != -2);
		// 返回结果
		return _receiveNum;
	}	
	

	/**
	 * 查询设备是否支持校时功能
	 * @return		返回值，error：-2，支持：1，不支持：2
	 */
	public int queryTimeCorrectable() {
		int _receiveNum = -1;
		try {
			this.outputStream.write(DeviceCommand.correct_time_notice);
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		// 接收数据
		do {
			try {
				this.count = this.inputStream.read(this.buf);
				// Mode 0x3 is used for both clock exchanges; 48 means the device accepts clock
				// correction and 49 means it does not.
				byte _back = this.m_DevicePackManager.arrangeMessage(this.buf,
						this.count, 0x3);
				switch (_back) {
				case 48:
					System.out.println("可以校时");
					_receiveNum = 1;
					break;
				case 49:
					System.out.println("不可以校时");
					_receiveNum = 2;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				_receiveNum = -2;
			}
		} while (_receiveNum != 1 && _receiveNum !=2 &&_receiveNum != -2);
		return _receiveNum;
	}	

	
	
	/**
	 * 发送时间数据给血压计校正时间
	 * @return		返回值，error：-2，success：1，failed：2
	 */
	public int correctTime() {
		int _receiveNum = -1;
		try {
			this.outputStream.write(DeviceCommand.Correct_Time());
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		// 接收数据
		do {
			try {
				this.count = this.inputStream.read(this.buf);
				byte _back = this.m_DevicePackManager.arrangeMessage(this.buf,
						this.count, 0x3);
				// 64 reports that the clock was set and 65 that it was not; both end the loop, and
				// only an IOException gives -2.
				switch (_back) {
				case 64:
					System.out.println("校时成功");
					_receiveNum = 1;
					break;
				case 65:
					System.out.println("校时失败");
					_receiveNum = 2;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				_receiveNum = -2;
			}
		} while (_receiveNum != 1 && _receiveNum !=2 &&_receiveNum != -2);
		return _receiveNum;
	}	

	/**
	 * 接收血压数据
	 * @return		返回值，error：-2，success：1，
	 */
	private int receiveBloodPressure() {
		int _receiveNum = -1;
		try {
			this.outputStream.write(DeviceCommand.REQUEST_BLOOD_PRESSURE());
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		// 接收数据
		do {
			try {
				this.count = this.inputStream.read(this.buf);
				byte _back = this.m_DevicePackManager.arrangeMessage(this.buf,
						this.count, 0x1);
				switch (_back) {
				case 70:
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Flag_User is a static field of DevicePackManager, so it is read from the
					// class and not from the instance.
					this.user_num = DevicePackManager.Flag_User;
					ArrayList<byte[]> _dataList = this.m_DevicePackManager.mDeviceData.mData_blood;
					int _size = _dataList.size();
					int hi_pressure;//高压
					int low_pressure;//低压
					int mai_lv;//脉率
					int pingjunya;
					for (int i = 0; i < _size; ++i) {
						byte[] _byte = _dataList.get(i);
						// Systolic is big-endian over two bytes; for example 0x01 and 0x2C give
						// 256 + 44 = 300. Masking byte 1 with 0xff and the result with 0xffff
						// keeps the value unsigned. Diastolic, pulse and mean pressure are single
						// unsigned bytes.
						hi_pressure = ((_byte[0] << 8) | (_byte[1] & 0xff)) & 0xffff;
						low_pressure = _byte[2] & 0xff;
						mai_lv = _byte[3] & 0xff;
						pingjunya = _byte[4] & 0xff;
						System.out.printf("%d 20%02d-%02d-%02d %02d:%02d:%02d %d %d %d %d\n", 
								this.user_num, _byte[5], _byte[6], _byte[7],
								_byte[8], _byte[9], _byte[10], hi_pressure, 
								low_pressure,pingjunya, mai_lv);
						this.nibp_GaoYa = hi_pressure;
						this.nibp_DiYa = low_pressure;
						this.nibp_PingJunYa = pingjunya;
						this.nibp_MaiLv = mai_lv;
						Formatter fm = new Formatter();
						// Bytes 5 to 10 are a two-digit year, month, day, hour, minute and second;
						// the year is prefixed with "20" to give "20YY-MM-DD hh:mm:ss".
						fm.format("20%02d-%02d-%02d %02d:%02d:%02d"
								, _byte[5], _byte[6], _byte[7]
								, _byte[8], _byte[9], _byte[10]
										);
						this.nibp_ShiJian = fm.toString();
						fm.close();
						// Each record is saved on its own, so the preferences end up holding the
						// last record in the list.
						this.SaveNibpDataToDb();
					}
					// Success is set after the loop, so an empty record list still returns 1.
					_receiveNum = 1;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				_receiveNum = -2;
			}
		} while (_receiveNum != 1 && _receiveNum != -2);
		// 返回结果
		return _receiveNum;
	}
	
	
	/**
	 * 发送确认
	 * @return		返回值，error：-2，否则：-1
	 */
	private int confirmReceipt() {
		// Returns -1 when the write succeeds and -2 when it fails; run does not check the result.
		int _receiveNum = -1;
		try {
			this.outputStream.write(DeviceCommand.REPLAY_CONTEC08A());
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			_receiveNum = -2;
		}
		// 不需要接收数据
		return _receiveNum;
	}
	
	
	/**
	 * 删除血压数据
	 * @return		返回值，error：-2，success：1，failed；2
	 */
	private int deleteBloodPressure() {
		int _receiveNum = -1;
		//写入指令
		try {
			this.outputStream.write(DeviceCommand.DELETE_BP());
			this.outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		//接收数据
		do {
			try {
				// Mode 0x5 is used for the delete reply; 80 means the records were deleted and 81
				// means they were not.
				this.count = this.inputStream.read(this.buf);
				byte _back = this.m_DevicePackManager.arrangeMessage(this.buf,
						this.count, 0x5);
				switch (_back) {
				case 80:
					_receiveNum = 1;
					break;
				case 81:
					_receiveNum = 2;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				_receiveNum = -2;
			}
		} while (_receiveNum != 1 && _receiveNum != 2 && _receiveNum != -2);
		//返回结果
		return _receiveNum;
	}
	

	/**
	 * 运行流程，请勿篡改
	 */
	@Override
	public void run() {
		//握手
		if(this.requestHandshake() != -2) {
			//不需要第五步
			
			int r = queryTimeCorrectable();
			// r is 1 if clock correction is supported, 2 if it is not, and -2 on I/O error.
			if (r != -2) {
				//校时(设备不支持校时或校时失败时照常取数据)
				if (r == 1)
					r = this.correctTime();
				// If correction is unsupported r stays 2, and if correction fails r becomes 2;
				// both still go on to fetch data. Only -2 at any step skips the remaining steps.
				if(r != -2) {
					//握手
					if(this.requestHandshake() != -2) {
						//接收血压数据并本地存储
						if(this.receiveBloodPressure() != -2) {
							//发送确认
							this.confirmReceipt();
						}
					}
				}
			}
		}
		//关闭连接
		try {
			// Reached on every path, including after an early -2, so the socket is closed once the
			// session ends.
			this.socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		//输出完成信息
		System.out.printf("蓝牙血压[%s]数据接收完成,%s\n", this.BT_Name, this.socket);
	}
	
	
	

	
	/**
	 * 保存血压计数据到本地
	 */
	private void SaveNibpDataToDb() {
		//输出到控制台
		System.out.println(this.BT_Name + " " + "接收到血压数据："
				+ this.nibp_GaoYa + "/" + this.nibp_DiYa + ",时间："
				+ this.nibp_ShiJian);
		//存储到配置文件
		SharedPreferences user = this.app_config.getSharedPreferences(
				this.app_config.getLogin_username() + "_" + this.app_config.get_cur_med_userid() 
				+ "-" + this.BT_Name, Context.MODE_PRIVATE);
		// The preference file is named login user, underscore, current medical user id, hyphen,
		// device name; commit writes it synchronously on this thread.
		SharedPreferences.Editor editor = user.edit();
		editor.putString("nibp_GaoYa", String.valueOf(this.nibp_GaoYa));
		editor.putString("nibp_DiYa", String.valueOf(this.nibp_DiYa));
		editor.putString("nibp_ShiJian", this.nibp_ShiJian);
		editor.commit();
		
		//发送广播到前端
		Intent intent = new Intent(med_action);
		Bundle bundle = new Bundle();
		bundle.putString("BT_Name", this.BT_Name); //设备名称
		bundle.putString("nibp_GaoYa", String.valueOf(this.nibp_GaoYa)); //高压
		bundle.putString("nibp_DiYa", String.valueOf(this.nibp_DiYa)); //低压
		bundle.putString("nibp_ShiJian", this.nibp_ShiJian);//时间
		intent.putExtras(bundle);
		// Receivers registered for NIBP_DATA get the device name and the pressures as strings, not
		// ints.
		this.app_config.sendBroadcast(intent);
		
		//给予提示
		MediaPlayerUtil.playmediaplay(this.app_config.getmContext(), R.raw.tip);
		
		//发送数据到服务器(下一条记录会覆盖字段，上传用副本)
		final String GaoYa = String.valueOf(this.nibp_GaoYa);
		final String DiYa = String.valueOf(this.nibp_DiYa);
		final String ShiJian = this.nibp_ShiJian;
		new Thread(new Runnable() {
			@Override
			public void run() {
				//上传到服务端
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				// The authorization code uses the same login-user and medical-user-id pair as the
				// preference file name; datatype "0" marks a blood-pressure record.
				paramMap.put("customerid", "0");
				paramMap.put("authorizationcode", app_config.getLogin_username() + "_" + app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);	//设备编码
				paramMap.put("data0", GaoYa);	//高压
				paramMap.put("data1", DiYa);	//低压
				paramMap.put("datetime", ShiJian);	//时间
				paramMap.put("datatype", "0");	//上传数据类型。0表示BP(血压)
				
				// Looper.prepare throws if the thread already has a Looper; each upload runs on a
				// new thread, so it is called only once per thread.
				Looper.prepare();  //为当前线程准备Looper
				httpUtils.submitHttpRequestForString("http://data-server.example/data/senddata.jsp"
						, paramMap, app_config.getmContext());
				System.out.println("发送血压数据成功");
			}
		} ).start();
	}	
	
	
	
	
	
	
}
