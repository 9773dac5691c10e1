/*
 * Runs one Bluetooth session with a PM10 ECG recorder on its own thread: it sets the device clock,
 * asks how many records the device holds, then for each record fetches the analysis result and the
 * waveform, stores and announces them, and finally sends a delete command once the loop has got
 * through every record. Each step writes a command to the socket and reads into a shared buffer
 * until DevicePackManager assembles a reply whose first byte matches the expected code.
 * readAnalysisResult and readWaveform fill the per-record fields that SavePm10DataToDb then reads,
 * so the three must run in that order for each index.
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
import com.contec.jar.pm10.DeviceCommand;
import com.contec.jar.pm10.DevicePackManager;
import com.healthcare.util.HttpUtils;
import com.healthcare.util.MediaPlayerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public class PM10_Client_Thread extends Thread
{
	/**
	 * Intent action of the broadcast sent for every saved record.
	 */
	public static final String med_action = "PM10_DATA";
	private String BT_Name = "PM10";
	private ECApplication app_config = null;

	private BluetoothSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;

	/**
	 * One buffer serves every read in this thread, and count holds the length of the last read;
	 * DevicePackManager is handed both after each read.
	 */
	private byte[] buf = new byte[8192];
	private int count = 0;
	/**
	 * Assembles reply packets across reads and keeps the parsed values (mCount, mDeviceData) that
	 * the methods read after a matching packet arrives.
	 */
	private DevicePackManager m_DevicePackManager = new DevicePackManager();

	/**
	 * Fields of the record being processed; the next record overwrites them.
	 */
	private String pm10_ShiJian = "";
	private int pm10_XingLv = 80;
	private String pm10_FenXiJieGuo = "";
	private int pm10_BoXingChangDu = 0;
	private int pm10_BoXingShuJuChangDu = 0;
	private byte[] pm10_BoXing = null;

	public PM10_Client_Thread(ECApplication app_config, BluetoothSocket socket,
			String name)
	{
		super();
		this.app_config = app_config;
		this.socket = socket;
		this.BT_Name = name;
		// If opening the streams fails, inputStream and outputStream stay null.
		try
		{
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	// 1成功，-2出错
	public int syncTime()
	{
		int _receiveNum = -1;
		try
		{
			outputStream.write(DeviceCommand.SET_TIME());
			outputStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -2;
		}
		// Packets with any other first byte are ignored, so the loop ends only on a -14 reply or a
		// read error.
		do
		{
			try
			{
				count = inputStream.read(buf);
				byte[] _back = m_DevicePackManager.arrangeMessage(buf, count);
				// A packet not yet complete gives null; the loop reads again.
				if (_back == null)
					continue;
				switch (_back[0])
				{
				case -14:
				{
					_receiveNum = 1;
				}
					break;
				default:
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				_receiveNum = -2;
			}
		}
		while ((_receiveNum != 1) && (_receiveNum != -2));
		return _receiveNum;
	}

	/**
	 * Returns the number of stored records (0 or more), or -2 on an I/O error.
	 */
	private int readDataCount()
	{
		int _receiveNum = -1;
		try
		{
			outputStream.write(DeviceCommand.GET_DATA_INFO(0, 0));
			outputStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -2;
		}
		do
		{
			try
			{
				count = inputStream.read(buf);
				byte[] _back = m_DevicePackManager.arrangeMessage(buf, count);
				// A packet not yet complete gives null; the loop reads again.
				if (_back == null)
					continue;
				switch (_back[0])
				{
				case -32:
				{
					int _count = m_DevicePackManager.mCount;
					// A count that is zero or negative becomes 0, which also ends the loop,
					// because it only repeats while the result is below zero.
					if (_count > 0)
					{
						_receiveNum = _count;
					}
					else
					{
						_receiveNum = 0;
					}
				}
					break;
				default:
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				_receiveNum = -2;
			}
		}
		while ((_receiveNum < 0) && (_receiveNum != -2));
		return _receiveNum;
	}

	/**
	 * Returns 1 once a -31 reply has filled the heart rate, time, result text and waveform length,
	 * or -2 on an I/O error.
	 */
	private int readAnalysisResult(int index)
	{
		int _receiveNum = -1;
		try
		{
			outputStream.write(DeviceCommand.GET_DATA_INFO(2, index));
			outputStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -2;
		}
		do
		{
			try
			{
				count = inputStream.read(buf);
				byte[] _back = m_DevicePackManager.arrangeMessage(buf, count);
				if (_back != null)
				{
					System.out.printf("%02X \n", _back[0]);
					switch (_back[0])
					{
					case -31:
					{
						// The shifts of 21, 14, 7 and 0 join bytes 10 to 13 as 7-bit groups, e.g.
						// 0, 0, 1, 5 give 128 + 5 = 133. Because & binds tighter than |, only byte
						// 13 is masked.
						pm10_BoXingChangDu = ((_back[10] << 21)
								| (_back[11] << 14) | (_back[12] << 7) | _back[13]
								& 0xff);
						pm10_XingLv = m_DevicePackManager.mDeviceData.Plus;
						Formatter fm = new Formatter();
						fm.format("%04d-%02d-%02d %02d:%02d:%02d",
								m_DevicePackManager.mDeviceData.mYear,
								m_DevicePackManager.mDeviceData.mMonth,
								m_DevicePackManager.mDeviceData.mDay,
								m_DevicePackManager.mDeviceData.mHour,
								m_DevicePackManager.mDeviceData.mMin,
								m_DevicePackManager.mDeviceData.mSec);
						pm10_ShiJian = fm.toString();
						fm.close();
						System.out.printf("测量时间：%04d-%02d-%02d %02d:%02d:%02d %d\n", m_DevicePackManager.mDeviceData.mYear, m_DevicePackManager.mDeviceData.mMonth, m_DevicePackManager.mDeviceData.mDay, m_DevicePackManager.mDeviceData.mHour, m_DevicePackManager.mDeviceData.mMin, m_DevicePackManager.mDeviceData.mSec, m_DevicePackManager.mDeviceData.Plus);
						System.out.println(m_DevicePackManager.mDeviceData.mResult.length);
						pm10_FenXiJieGuo = "";
						// Each result code from 0 to 13 is mapped to its text; codes outside that
						// range are skipped. Code 0 is kept only in the first slot, so {0, 3, 0}
						// yields the texts for 0 and 3.
						for (int i = 0; i < m_DevicePackManager.mDeviceData.mResult.length; i++)
						{
							System.out.printf("%02x ",m_DevicePackManager.mDeviceData.mResult[i]);
							for(int j=0;j<14;j++)
							{
								if(m_DevicePackManager.mDeviceData.mResult[i]==j)
								{
									if(i==0)
									{
										pm10_FenXiJieGuo += Constants.cn_mResultString[j] ;
										pm10_FenXiJieGuo += " ";
									}
									else if(j!=0)
									{
										pm10_FenXiJieGuo += Constants.cn_mResultString[j] ;
										pm10_FenXiJieGuo += " ";
									}
									break;
								}
							}
						}
						// Removes the space left after the last text.
						pm10_FenXiJieGuo = pm10_FenXiJieGuo.trim();
						System.out.println("分析结果："+pm10_FenXiJieGuo);
						System.out.println("波形长度："+pm10_BoXingChangDu);
						_receiveNum = 1;
					}
						break;
					default:
						break;
					}
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				_receiveNum = -2;
			}
		}
		while ((_receiveNum != -2) && (_receiveNum != 1));
		return _receiveNum;
	}

	/**
	 * Returns 1 once a -1 reply carries the waveform bytes, or -2 on an I/O error.
	 */
	private int readWaveform(int index)
	{
		int _receiveNum = -1;
		try
		{
			outputStream.write(DeviceCommand.GET_DATA(index));
			outputStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -2;
		}
		do
		{
			try
			{
				count = inputStream.read(buf);
				byte[] _back = m_DevicePackManager.arrangeMessage(buf, count);
				// A packet not yet complete gives null; the loop reads again.
				if (_back == null)
					continue;
				switch (_back[0])
				{
				case -1:
				{
					pm10_BoXingShuJuChangDu = m_DevicePackManager.mDeviceData.CaseData.length;
					int[] pm10_BoXing_a = new int[pm10_BoXingShuJuChangDu/2];
					int j = 0;
					for (int i = 0; i < m_DevicePackManager.mDeviceData.CaseData.length; i=i+2)
					{
						pm10_BoXing_a[j] = ((m_DevicePackManager.mDeviceData.CaseData[i]<<8) & ((m_DevicePackManager.mDeviceData.CaseData[i+1]) & 0xff));
						j++;
					}
					pm10_BoXing = new byte[pm10_BoXingShuJuChangDu];
					try
					{
						// Keeps the raw bytes; SavePm10DataToDb turns them into sample values.
						System.arraycopy(m_DevicePackManager.mDeviceData.CaseData, 0, pm10_BoXing, 0, pm10_BoXingShuJuChangDu);
					}
					catch (ArrayStoreException e)
					{
						System.out.println("拷贝发生异常：数据转换错误，无法存储。");
					}
					System.out.println("波形数组长度："+pm10_BoXingShuJuChangDu);
					_receiveNum = 1;
				}
					break;
				default:
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				_receiveNum = -2;
			}
		}
		while ((_receiveNum != -2) && (_receiveNum != 1));
		return _receiveNum;
	}

	/**
	 * Reads only once: an unrecognised or incomplete reply gives -1, a -64 reply gives 1, an I/O
	 * error -2.
	 */
	private int deleteData()
	{
		int _receiveNum = -1;
		try
		{
			outputStream.write(DeviceCommand.DELETE_DATA(0, 0));
			outputStream.flush();
			count = inputStream.read(buf);
			byte[] _back = m_DevicePackManager.arrangeMessage(buf, count);
			// A packet not yet complete gives null and counts as no acknowledgement.
			switch (_back != null ? _back[0] : 0)
			{
			case -64:
			{
				_receiveNum = 1;
			}
				break;
			default:
				break;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			_receiveNum = -2;
		}
		return _receiveNum;
	}

	@Override
	public void run()
	{
		if (syncTime() != -2)
		{
			int ccount = readDataCount();
			System.out.println(ccount);
			if (ccount != -2)
			{
				int i;
				// The index runs from 1 to ccount. The first failed fetch stops the loop and
				// leaves i at that index.
				for (i = 1; i <= ccount;)
				{
					
					if (readAnalysisResult(i) != 1)
					{
						break;
					}
					if (readWaveform(i) != 1)
					{
						break;
					}
					// 保存数据
					SavePm10DataToDb();
					i++;
				}
				System.out.println(i);
				// Delete is sent only if every record was fetched, e.g. ccount 3 ends with i = 4.
				// A failure at record 2 leaves i = 2, so nothing is deleted. With ccount 0, i = 1
				// already passes the test.
				if (i > ccount)
				{
					deleteData();
				}
			}
		}
		try
		{
			// The socket is closed on every path, including when the time sync fails.
			socket.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		System.out.printf("蓝牙心电[%s]数据接收完成,%s\n", BT_Name, socket);
	}

	// 保存数据
	private void SavePm10DataToDb()
	{
		StringBuffer boxingBuffer = new StringBuffer();
		if (pm10_BoXing != null)
		{
			// Each pair of bytes becomes one sample with the second byte as the high byte, e.g.
			// 0x34, 0x12 gives 0x1234 = 4660. Every value is followed by a comma, and an odd last
			// byte is dropped.
			int totalCount = pm10_BoXing.length / 2;
			for (int i = 0; i < totalCount; i++)
			{
				byte[] bytes = new byte[2];
				bytes[1] = pm10_BoXing[i * 2];
				bytes[0] = pm10_BoXing[i * 2 + 1];
				boxingBuffer.append(
						byte2ToUnsignedShort(bytes, 0));
				boxingBuffer.append(",");
			}
		}
		final String BoXingShuJu = boxingBuffer.toString();
		System.out.println(BT_Name + " " + "接收到心率数据：" + pm10_XingLv + ",分析结果："
				+ pm10_FenXiJieGuo + ",波形长度：" + pm10_BoXingChangDu + ",波形数据长度："
				+ pm10_BoXingShuJuChangDu + ",波形数据：" + BoXingShuJu + ",时间：" + pm10_ShiJian);

		// The preferences file is named from login user, current patient id and device name, so
		// each record overwrites the last one saved under the same keys.
		SharedPreferences user = app_config.getSharedPreferences(app_config
				.getLogin_username() + "_" + app_config.get_cur_med_userid()
				+ "-" + BT_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("pm10_XingLv", String.valueOf(pm10_XingLv));
		editor.putString("pm10_FenXiJieGuo", pm10_FenXiJieGuo);
		editor.putString("pm10_BoXingChangDu",
				String.valueOf(pm10_BoXingChangDu));
		editor.putString("pm10_BoXingShuJuChangDu",
				String.valueOf(pm10_BoXingShuJuChangDu));
		editor.putString("BoXingShuJu", BoXingShuJu);
		editor.putString("pm10_ShiJian", pm10_ShiJian);
		editor.commit();

		// Listeners get the same values as the preferences, plus BT_Name.
		Intent intent = new Intent(med_action);
		Bundle bundle = new Bundle();
		bundle.putString("BT_Name", BT_Name);
		bundle.putString("pm10_XingLv", String.valueOf(pm10_XingLv));
		bundle.putString("pm10_FenXiJieGuo", pm10_FenXiJieGuo);
		bundle.putString("pm10_BoXingChangDu",
				String.valueOf(pm10_BoXingChangDu));
		bundle.putString("pm10_BoXingShuJuChangDu",
				String.valueOf(pm10_BoXingShuJuChangDu));
		bundle.putString("BoXingShuJu", BoXingShuJu);
		bundle.putString("pm10_ShiJian", pm10_ShiJian);
		intent.putExtras(bundle);
		app_config.sendBroadcast(intent);
		MediaPlayerUtil.playmediaplay(app_config.getmContext() ,R.raw.tip);
		// The upload runs on its own thread so the Bluetooth read sequence is not held up by the
		// network; it posts copies, as the next record overwrites the fields meanwhile.
		final String XingLv = String.valueOf(pm10_XingLv);
		final String FenXiJieGuo = pm10_FenXiJieGuo;
		final String BoXingChangDu = String.valueOf(pm10_BoXingChangDu);
		final String BoXingShuJuChangDu = String.valueOf(pm10_BoXingShuJuChangDu);
		final String ShiJian = pm10_ShiJian;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("customerid", "0");
				paramMap.put(
						"authorizationcode",
						app_config.getLogin_username() + "_"
								+ app_config.get_cur_med_userid());
				paramMap.put("deviceid", BT_Name);
				paramMap.put("data0", XingLv);
				paramMap.put("data1", FenXiJieGuo);
				paramMap.put("data2", BoXingChangDu);
				paramMap.put("data3", BoXingShuJuChangDu);
				paramMap.put("data4", BoXingShuJu);
				paramMap.put("datetime", ShiJian);
				paramMap.put("datatype", "2");

				// Gives the new worker thread its own Looper; each upload runs on a fresh thread,
				// so prepare is never called twice on one thread.
				Looper.prepare();

				// 提交HTTP数据
				httpUtils.submitHttpRequestForString(
						"https://data-service.example/data/senddata.jsp", paramMap,
						app_config.getmContext());
				System.out.println("发送心率数据成功");
			}
		}).start();
	}

	/**
	 * byte[2个字节] (高字节在前，低字节在后)转成 unsigned short
	 */
	private int byte2ToUnsignedShort(byte[] bytes, int off)
	{
		int high = bytes[off];
		int low = bytes[off + 1];
		// The masks remove sign extension, so the result lies in 0 to 65535, e.g. high -1 (0xFF)
		// gives 0xFFFFFF00 & 0xFF00 = 0xFF00.
		return (high << 8 & 0xFF00) | (low & 0xFF);
	}
}
