/*
 * Runs one Bluetooth session with a device that reports SpO2 and pedometer records, talking to it
 * through the device library's command builders and packet manager. run sends a device
 * confirmation, a time sync and a pedometer configuration in that order, each waiting for its
 * reply. It then requests data and reads SpO2 batches, then day pedometer batches, then minute
 * pedometer batches, and closes the socket. Each 8-byte SpO2 record is saved to SharedPreferences,
 * broadcast, announced with a sound and uploaded over HTTP on its own thread; pedometer records
 * are only printed. All read loops share one buffer, byte count and packet manager, so they must
 * run one after another on this thread.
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
import com.contec.cms50dj_jar.DeviceCommand;
import com.contec.cms50dj_jar.DeviceData50DJ_Jar;
import com.contec.cms50dj_jar.DeviceDataPedometerJar;
import com.contec.cms50dj_jar.DevicePackManager;
import com.contec.cms50dj_jar.MinData;
import com.healthcare.util.HttpUtils;
import com.healthcare.util.MediaPlayerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMS50D_Client_Thread extends Thread {
	/**
	 * Action string of the broadcast sent by SaveSpO2DataToDb; receivers must filter on this exact
	 * value.
	 */
	public final static String med_action = "CMS50D_DATA";

	private String BT_Name = "SpO2";
	private ECApplication app_config = null;
	private BluetoothSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	/**
	 * Reused by every read loop; count holds the byte total of the latest read and is overwritten
	 * each time.
	 */
	private byte[] buf = new byte[1024];
	private int count = 0;
	/**
	 * Every read is passed to this manager, and the code it returns decides when each loop ends;
	 * its data getters are read right after codes 5 and 0x0c, and its minute data after 0x10.
	 */
	private DevicePackManager m_DevicePackManager = new DevicePackManager();

	/**
	 * Hold the most recent SpO2 record; receiveSpo2Data overwrites them for each record just
	 * before SaveSpO2DataToDb reads them.
	 */
	private String spo2_ShiJian = "";
	private int spo2_BaoHeDu = 0;
	private int spo2_MaiLv = 0;

	public CMS50D_Client_Thread(ECApplication app_config, BluetoothSocket _bluetoothSocket, String BT_Name) {
		this.app_config = app_config;
		socket = _bluetoothSocket;
		this.BT_Name = BT_Name;
		// 捕获流
		try {

			// 数据流分为输入流和输出流
			inputStream = socket.getInputStream();
			// Both streams are taken once here and used by every send and receive method.
			outputStream = socket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 连接后，设备确认
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	public int confirmDevice() {
		// 发送命令
		int _inCommand = 0;
		try {
			// After the command is sent, replies are read until the code is 1; other codes are
			// dropped, and a read IOException ends the wait with -2.
			outputStream.write(DeviceCommand.deviceConfirmCommand());
			outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		do {
			try {
				count = inputStream.read(buf);
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}
		} while (_inCommand != 1 && _inCommand != -2);
		return _inCommand;
	}

	/**
	 * 同步时间
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	public int correctDateTime() {
		// 发送命令
		int _inCommand = 0xff;
		try {
			outputStream.write(DeviceCommand.correctionDateTime());
			outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		// Either code 2 or 3 ends the wait; run checks only for -2, so both let the session go on.
		do {
			try {
				count = inputStream.read(buf);
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}
		} while (_inCommand != 2 && _inCommand != 3 && _inCommand != -2);
		return _inCommand;
	}

	/**
	 * 获取血氧数据
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	private int receiveSpo2Data() {
		int _inCommand = 0xff;
		do {
			try {
				count = inputStream.read(buf);
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
				switch (_inCommand) {
				// 收到数据
				case 0x05: {
					DeviceData50DJ_Jar _djData = m_DevicePackManager.getDeviceData50dj();
					System.out.println(_djData.getmSp02DataList().size());
					// Each list entry is one record; only 8-byte entries are used, bytes 0 to 5
					// forming the time text with "20" before the two-digit year.
					for (int i = 0; i < _djData.getmSp02DataList().size(); i++) {
						byte[] _data = _djData.getmSp02DataList().get(i);

						if (_data.length == 8) {

							for (int j = 0; j < _data.length; j++) {
								System.out.printf("%02x ", _data[j]);
							}
							System.out.println();

							System.out.printf("20%02d-%02d-%02d %02d:%02d:%02d %d:%d\n", _data[0], _data[1], _data[2],
									_data[3], _data[4], _data[5], _data[6], _data[7]);

							java.util.Formatter fm = new java.util.Formatter();
							fm.format("20%02d-%02d-%02d %02d:%02d:%02d", _data[0], _data[1], _data[2], _data[3],
									_data[4], _data[5]);
							spo2_ShiJian = fm.toString();
							spo2_BaoHeDu = _data[6];
							// The mask reads the byte as unsigned, so 0x96, which Java holds as
							// -106, becomes 150.
							spo2_MaiLv = _data[7] & 0xff;

							// 数据保存
							// 发送广播更新界面，保存数据
							SaveSpO2DataToDb();
							fm.close();
						}
					}
					break;
				}
				}
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}
			// 停止命令
			System.out.println("do_c:" + _inCommand);
		} while (_inCommand != 5 && _inCommand != 7 && _inCommand != 4 && _inCommand != 20 && _inCommand != 6
				&& _inCommand != -2);

		// The loop ends on 4, 5, 6, 7, 20 or -2; run asks for the next batch on 6 and 20, skips
		// the pedometer stages on 7 or -2, and moves on to them for 4 or 5.
		return _inCommand;

	}

	/**
	 * 获取计步数据daydata
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	private int receivePedometerDayData() {
		int _inCommand = 0xff;
		do {
			try {
				count = inputStream.read(buf);
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
				switch (_inCommand) {
				case 0x0c: {
					DeviceDataPedometerJar _pedometerData = m_DevicePackManager.getM_DeviceDataPedometers();
					for (int i = 0; i < _pedometerData.getmPedometerDataDayList().size(); i++) {
						byte[] _datadate = _pedometerData.getmPedometerDataDayList().get(i);

						// A 9-byte day entry holds a date in bytes 0 to 2, then three big-endian
						// 16-bit values in bytes 3-4, 5-6 and 7-8.
						if (_datadate.length == 9) {
							for (int j = 0; j < _datadate.length; j++) {
								System.out.printf("%02x ", _datadate[j]);
							}
							System.out.println();

							// 两个字节组成一个无符号 16 位数，低字节需去掉符号扩展
							int _tempcount = ((_datadate[3] << 8) | (_datadate[4] & 0xFF)) & 0XFFFF;
							// Masking with 0xFFFF also clears the high byte's sign extension:
							// bytes 0x80 0x00 give -32768 before the mask and 32768 after it.
							int _desCalory = ((_datadate[5] << 8) | (_datadate[6] & 0xFF)) & 0XFFFF;
							int _realCalory = ((_datadate[7] << 8) | (_datadate[8] & 0xFF)) & 0XFFFF;

							System.out.printf("20%02d-%02d-%02d 步数：%d 目标卡洛里：%d 实际卡洛里：%d\n", _datadate[0], _datadate[1],
									_datadate[2], _tempcount, _desCalory, _realCalory);

						}
					}
					break;
				}
				}
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}

			System.out.println("do_d:" + _inCommand);
		} while (_inCommand != 0x0a && _inCommand != 0x0b && _inCommand != 0x0c && _inCommand != 0x0d
				&& _inCommand != 0x11 && _inCommand != -2);

		// The loop ends on 0x0a, 0x0b, 0x0c, 0x0d, 0x11 or -2; run acknowledges on 0x0a, repeats
		// the request on 0x0b and skips the minute stage on 0x0d or -2.
		return _inCommand;

	}

	/**
	 * 获取计步数据miondata
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	private int receivePedometerMinData() {
		int _inCommand = 0xff;
		do {
			try {
				count = inputStream.read(buf);
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
				switch (_inCommand) {
				case 0x10: {
					DeviceDataPedometerJar _pedometerData = m_DevicePackManager.getM_DeviceDataPedometers();
					for (int i = 0; i < _pedometerData.getmPedometerDataMinList().size(); i++) {
						MinData _datadate = _pedometerData.getmPedometerDataMinList().get(i);

						// Each minute block has a 4-byte start stamp, a single end-time byte and a
						// list of 4-byte entries, each split into two big-endian 16-bit values.
						byte[] mStartDate = _datadate.mStartDate;
						byte mEndTime = _datadate.mEndTime;
						List<byte[]> mMinDataList = _datadate.mMinDataList;

						System.out.printf("开始时间:20%02d-%02d-%02d %02d\n", mStartDate[0], mStartDate[1], mStartDate[2],
								mStartDate[3]);

						for (int j = 0; j < mMinDataList.size(); j++) {
							int mincount = ((mMinDataList.get(j)[0] << 8) | (mMinDataList.get(j)[1] & 0xFF)) & 0XFFFF;
							// This local count hides the field, so the field keeps the byte total
							// of the last read.
							int count = ((mMinDataList.get(j)[2] << 8) | (mMinDataList.get(j)[3] & 0xFF)) & 0XFFFF;

							System.out.printf("实际卡洛里：%d 步数：%d\n", mincount, count);
						}

						System.out.printf("结束时间:%d\n", mEndTime);

					}
					break;
				}
				}
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}

			System.out.println("do_d:" + _inCommand);
		} while (_inCommand != 0x10 && _inCommand != 0x0f && _inCommand != 0x0E && _inCommand != 0x12 && _inCommand != 0x13
				&& _inCommand != -2);

		// The loop ends on 0x0e, 0x0f, 0x10, 0x12, 0x13 or -2; run acknowledges on 0x0e and
		// repeats the request on 0x0f.
		return _inCommand;

	}

	/**
	 * 设备参数配置
	 * 
	 * @return 最后收到的命令码，-2 表示出错
	 */
	public int configurePedometer() {
		// 发送命令
		int _inCommand = 0xff;
		try {
			outputStream.write(DeviceCommand.setPedometerInfo("180", "70", 0, 24, 5000, 1, 1));
			outputStream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			return -2;
		}
		do {
			try {
				count = inputStream.read(buf);
				// Replies are read until code 8 or 9, or until a read IOException gives -2.
				_inCommand = m_DevicePackManager.arrangeMessage(buf, count);
			} catch (IOException e) {
				e.printStackTrace();
				_inCommand = -2;
			}
		} while (_inCommand != 8 && _inCommand != 9 && _inCommand != -2);
		return _inCommand;
	}

	/**
	 * Each setup step must return something other than -2 before the next one runs; a failure at
	 * any step goes straight to closing the socket.
	 */
	@Override
	public void run() {
		// 设备确认
		session: if (confirmDevice() != -2) {
			if (correctDateTime() != -2) {
				if (configurePedometer() != -2) {
					try {
						outputStream.write(DeviceCommand.getDataFromDevice());
						outputStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
						// Leaves the labelled block, so every later stage is skipped and only the
						// socket close runs.
						break session;
					}

					// 血氧
					int _receiveNum = receiveSpo2Data();
					// Code 6 sends the upload-success acknowledgement and reads the next batch,
					// and code 20 sends the data request again; a failed write sets -2, which also
					// skips the pedometer stages.
					while (true) {
						if (_receiveNum == 6) {

							try {
								outputStream.write(DeviceCommand.dataUploadSuccessCommand());
								outputStream.flush();
							} catch (IOException e) {
								e.printStackTrace();
								_receiveNum = -2;
								break;
							}

							_receiveNum = receiveSpo2Data();
							continue;
						}

						if (_receiveNum == 20) {

							try {
								outputStream.write(DeviceCommand.getDataFromDevice());
								outputStream.flush();
							} catch (IOException e) {
								e.printStackTrace();
								_receiveNum = -2;
								break;
							}

							_receiveNum = receiveSpo2Data();
							continue;
						}
						break;
					}

					// Ends the session without any pedometer requests when the device sent 7 or
					// when I/O failed.
					if (_receiveNum == 7 || _receiveNum == -2)
						;
					else {

						// 计步器获取一天数据
						try {
							outputStream.write(DeviceCommand.dayPedometerDataCommand());
							outputStream.flush();
						} catch (IOException e) {
							e.printStackTrace();
							break session;
						}

						int _receiveNum1 = receivePedometerDayData();

						// Same pattern as the SpO2 loop: 0x0A gets the day-data acknowledgement,
						// 0x0b gets the day request again, and any other code leaves the loop.
						while (true) {
							if (_receiveNum1 == 0x0A) {

								try {
									outputStream.write(DeviceCommand.dayPedometerDataSuccessCommand());
									outputStream.flush();
								} catch (IOException e) {
									e.printStackTrace();
									_receiveNum1 = -2;
									break;
								}

								_receiveNum1 = receivePedometerDayData();
								continue;
							}
							if (_receiveNum1 == 0x0b) {
								try {
									outputStream.write(DeviceCommand.dayPedometerDataCommand());
									outputStream.flush();
								} catch (IOException e) {
									e.printStackTrace();
									_receiveNum1 = -2;
									break;
								}
								_receiveNum1 = receivePedometerDayData();
								continue;

							}
							break;
						}

						// Code 0x0d or an I/O failure skips the minute stage.
						if (_receiveNum1 == 0x0d || _receiveNum1 == -2)
							;
						else {

							// 计步器获取Minute数据
							try {
								outputStream.write(DeviceCommand.minPedometerDataCommand());
								outputStream.flush();
							} catch (IOException e) {
								e.printStackTrace();
								break session;
							}

							int _receiveNum2 = receivePedometerMinData();
							// 0x0e gets the minute-data acknowledgement and 0x0F gets the minute
							// request again; any other code ends the session.
							while (true) {
								if (_receiveNum2 == 0x0e) {
									try {
										outputStream.write(DeviceCommand.minPedometerDataSuccessCommand());
										outputStream.flush();
									} catch (IOException e) {
										e.printStackTrace();
										_receiveNum2 = -2;
										break;
									}

									_receiveNum2 = receivePedometerMinData();
									continue;
								}

								if (_receiveNum2 == 0x0F) {
									try {
										outputStream.write(DeviceCommand.minPedometerDataCommand());
										outputStream.flush();
									} catch (IOException e) {
										e.printStackTrace();
										_receiveNum2 = -2;
										break;
									}

									_receiveNum2 = receivePedometerMinData();
									continue;
								}
								break;
							}

						}

					}
				}
			}
		}

		try {
			// Reached on every path, including the early exits through break session, so the
			// socket is closed once per run.
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.printf("蓝牙血氧[%s]数据接收完成,%s\n", BT_Name, socket);
	}

	/**
	 * 保存并发送数据
	 */
	private void SaveSpO2DataToDb() {
		 System.out.println(app_config.getLogin_username()+" "+BT_Name+" "+"接收到血氧数据："+spo2_BaoHeDu+"/"+spo2_MaiLv+",时间："+spo2_ShiJian);
		 
		 // The file name is built from the user, the current medical user id and the device name,
		 // so with "u1", "7" and "SpO2" it is "u1_7-SpO2"; each record overwrites the same three
		 // keys, so only the latest reading stays.
		 SharedPreferences settings = app_config.getSharedPreferences(app_config.getLogin_username() + "_"
				+ app_config.get_cur_med_userid()+"-"+BT_Name, Context.MODE_PRIVATE);     
		  SharedPreferences.Editor editor = settings.edit(); 
		  editor.putString("spo2_BaoHeDu", String.valueOf(spo2_BaoHeDu));
		  editor.putString("spo2_MaiLv", String.valueOf(spo2_MaiLv));
		  editor.putString("spo2_ShiJian", spo2_ShiJian);
		  // commit writes synchronously on the session thread, so the stored values are in place
		  // before the broadcast goes out.
		  editor.commit();
		 
		 	Intent intent = new Intent(med_action);
		 	Bundle bn = new Bundle();
		 	
		 	bn.putString("BT_Name", BT_Name);
		 	bn.putString("spo2_BaoHeDu", String.valueOf(spo2_BaoHeDu));
		 	bn.putString("spo2_MaiLv", String.valueOf(spo2_MaiLv));
		 	bn.putString("spo2_ShiJian", spo2_ShiJian);
		intent.putExtras(bn);
		// Limiting the Intent to this package means only receivers inside this app get the
		// reading.
		intent.setPackage(app_config.getPackageName());
		app_config.sendBroadcast(intent);
		MediaPlayerUtil.playmediaplay(app_config.getmContext(), R.raw.tip);
		 
		// 下一条记录会覆盖字段，上传用副本
		final String BaoHeDu = String.valueOf(spo2_BaoHeDu);
		final String MaiLv = String.valueOf(spo2_MaiLv);
		final String ShiJian = spo2_ShiJian;
		// Each upload runs on a new thread so the session thread keeps reading while the request
		// is made; the order in which uploads finish is not fixed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpUtils _httpUtils = new HttpUtils();

				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("customerid", "0");
				paramMap.put("authorizationcode", app_config.getLogin_username() 
						+ "_" + app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);
				paramMap.put("data0", BaoHeDu);
				paramMap.put("data1", MaiLv);
				paramMap.put("datetime", ShiJian);
				paramMap.put("datatype", "4");

				// 需要使用Looper
				Looper.prepare();
				// Looper.prepare throws if called twice on one thread, which cannot happen here
				// because every upload gets a new thread.
				_httpUtils.submitHttpRequestForString("http://telehealth.example/data/senddata.jsp", paramMap, app_config.getmContext());
				System.out.println("发送血氧数据成功。");
			}
		}).start();
	}

}
