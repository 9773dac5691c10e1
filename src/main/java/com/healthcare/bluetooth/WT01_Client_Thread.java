/*
 * Runs one read session with a WT01 scale over a Bluetooth socket that is already connected. It
 * sends a time-verify command, then a data request, then a delete command, reading replies into a
 * shared buffer that DevicePackManager parses into a numeric "result" code. verifyTime must run
 * before fetchData because it stores the weight_version that the data request sends. Each record
 * fetchData decodes is written into the wt_ShiJian and wt_TiZhongZhi fields, which SaveWtDataToDb
 * then stores in SharedPreferences, broadcasts, announces with a sound and uploads on its own
 * thread. The socket is closed at the end of run whatever the outcome.
 */
package com.healthcare.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import cn.com.contec.jar.wt100.DeviceCommand;
import cn.com.contec.jar.wt100.DevicePackManager;
import cn.com.contec.jar.wt100.WTDeviceDataJar;

import com.eldetro.android.ytx.ECApplication;
import com.tormedor.bwgk_app_android.R;
import com.healthcare.common.SystemContants;
import com.healthcare.util.HttpUtils;
import com.healthcare.util.MediaPlayerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WT01_Client_Thread extends Thread{ 
	 //configuration
	 public static final String med_action = "WT01_DATA";
	 /**
	  * The default is replaced by the constructor; the value names the SharedPreferences file and
	  * goes into the broadcast and the upload's deviceid.
	  */
	 private String BT_Name = "WT01";
	 private ECApplication app_config=null;
	 
	 /**
	  * Stays "0" until verifyTime receives result 3; fetchData then passes it to
	  * command_requestData.
	  */
	 private String weight_version = "0";
	 
	 private BluetoothSocket socket = null;   
	 private InputStream inputStream =null;  
	 private OutputStream outputStream = null; 
	 
	 /**
	  * All three exchanges read into this buffer, and count holds the byte count of the latest
	  * read that arrangeMessage parses.
	  */
	 private byte[] buf = new byte[8192];   
	 private int count=0;    	 
	 /**
	  * Parsed records accumulate in m_DeviceDatas across reads, until fetchData clears them after
	  * handling result 2.
	  */
	 private DevicePackManager m_DevicePackManager = new DevicePackManager();
	 
	 /**
	  * Hold only the record currently being processed; fetchData overwrites both per record before
	  * SaveWtDataToDb reads them.
	  */
	 private String wt_ShiJian="";
	 private double wt_TiZhongZhi=0;
	 
	 //仅供读取数据使用的构造函数
	 public WT01_Client_Thread(ECApplication app_config,BluetoothSocket socket, String BT_Name)
	    {
	        this.app_config=app_config;
			this.socket=socket;
			this.BT_Name=BT_Name;

            // If getting a stream fails, the exception is only printed and that stream field stays
            // null.
            try {
            	this.inputStream=socket.getInputStream();
			    this.outputStream=socket.getOutputStream();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	 
	/**
	 * Returns 3 when a version arrives, 4 for the other reply that ends the loop, or -2 on any I/O
	 * error; any other result code causes another read.
	 */
	public int verifyTime()
	{
		 int receiveNum; 
		 
		 try {  
			 outputStream.write(DeviceCommand.command_VerifyTime());  
			 outputStream.flush();  
		 } catch (IOException e1) { 
			 e1.printStackTrace();
			 return -2;
		 }  
		 do 
		 {  
			  try {
				count=inputStream.read(buf);
				HashMap<String, String> resultmap = m_DevicePackManager.arrangeMessage(buf, count);
				receiveNum = Integer.valueOf(resultmap.get("result"));
				switch(receiveNum)
				{
				case 3:
					weight_version = resultmap.get("version");
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				receiveNum = -2;
			}
		 } while (receiveNum != 4 && receiveNum != 3 && receiveNum != -2);
		 return receiveNum;
	}
	
	/**
	 * Ends on result 6, 7, 2 or -2 and returns that code; only result 2 produces saved records,
	 * and all records collected so far are handled in one pass.
	 */
	private int fetchData()
	{
		 int receiveNum; 
		 
		 try {  
			 outputStream.write(DeviceCommand.command_requestData(weight_version));  
			 outputStream.flush();  
		 } catch (IOException e1) { 
			 e1.printStackTrace();
			 return -2;
		 }  
		 do {  
			  try {
				count = inputStream.read(buf);
				HashMap<String, String> resultmap = m_DevicePackManager.arrangeMessage(buf, count);
				receiveNum = Integer.valueOf(resultmap.get("result"));
				switch(receiveNum)
				{
				case 7:
					System.out.println(m_DevicePackManager.m_DeviceDatas.size());
					break;
				case 2:
					for(int i=0;i<m_DevicePackManager.m_DeviceDatas.size();i++)
					{
						  WTDeviceDataJar _data = m_DevicePackManager.m_DeviceDatas.get(i);
						  System.out.printf("%02x %02x\n", _data.mResult_H, _data.mResult_L);
						  //保存时间
						  Formatter fm = new Formatter();
						  // The year is two digits with a literal "20" prefix: year 24, month 3,
						  // day 7, 9:05:00 gives "2024-03-07 09:05:00".
						  fm.format("20%02d-%02d-%02d %02d:%02d:%02d", 
									_data.m_iYear,
									_data.m_iMonth,
									_data.m_iDay,
									_data.m_iHour,
									_data.m_iMinute,
									_data.m_iSecond);
						  wt_ShiJian = fm.toString();
						  fm.close();
						  
						 //数值转换：高8位与低8位（按无符号处理）合成16位数值
						 System.out.printf("%04x %02x\n", _data.mResult_H<<8, _data.mResult_L);
						 // The low byte is masked so a negative byte adds no sign bits, and the
						 // 16-bit mask trims any from the high byte; H=0x1A, L=0xF4 gives 0x1AF4 =
						 // 6900, that is 69.00.
						 int value = ((_data.mResult_H<<8)|(_data.mResult_L&0xff)) & 65535;
						 System.out.println(value);
						 float f = value/100.0F;
						 //保留一位小数
						 wt_TiZhongZhi = Double.valueOf(String.format(Locale.US, "%.1f", f));
						 // Called once per record, so every record gets its own preferences write,
						 // broadcast, sound and upload, and the preferences end up holding only
						 // the last record.
						 SaveWtDataToDb();
						 System.out.printf("20%02d-%02d-%02d %02d:%02d:%02d %d %.1f\n", 
								 _data.m_iYear,
								 _data.m_iMonth,
								 _data.m_iDay,
								 _data.m_iHour,
								 _data.m_iMinute,
								 _data.m_iSecond,
								 _data.mNum,
								 wt_TiZhongZhi);
					}
					// Cleared so a later parse does not handle these records again.
					m_DevicePackManager.m_DeviceDatas.clear();
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				receiveNum = -2;
			}	
		 } while (receiveNum != 6 && receiveNum != 7 && receiveNum != 2 && receiveNum != -2);
		 return receiveNum;	
	}
	
	/**
	 * Reads until result 5 or -2; run calls it only when fetchData did not return -2.
	 */
	private int deleteData()
	{
		int receiveNum; 
		 
		 try {  
			 outputStream.write(DeviceCommand.command_delData());  
			 outputStream.flush();  
		 } catch (IOException e1) { 
			 e1.printStackTrace();
			 return -2;
		 }  
		 do {  
			  try {
				count = inputStream.read(buf);
				HashMap<String, String> resultmap = m_DevicePackManager.arrangeMessage(buf, count);
				receiveNum = Integer.valueOf(resultmap.get("result"));
			} catch (IOException e) {
				e.printStackTrace();
				receiveNum = -2;
			}	
		 } while (receiveNum != 5 && receiveNum != -2);
		 return receiveNum;
	}
	
	@Override
    public void run() { 

        // The first verifyTime only gates on I/O failure; the second sends the command again, and
        // any result but 4 leads to fetchData, including -2.
        if(verifyTime()!=-2)
        {
        	if(verifyTime()!=4)
        	{
        		if(fetchData()!=-2) 
        		   deleteData();
        	}
        }  

		// Reached on every path, so the socket is closed even after a failed exchange.
		try {
			socket.close();
		} catch (IOException e) {  
			e.printStackTrace();
		}  

        System.out.printf("蓝牙体重[%s]数据接收完成,%s\n",BT_Name,socket);  
        
    }
	
	/**
	 * The preferences file is "<login>_<userid>-<BT_Name>", and commit writes it before returning;
	 * the broadcast action is WT01_DATA, with every value sent as a String.
	 */
	private void SaveWtDataToDb()
	{
		  System.out.println(BT_Name + " " + "接收到体重数据：" + wt_TiZhongZhi + ",时间：" + wt_ShiJian);		 
		  
		  String app_custid=app_config.getLogin_username() + "_" + app_config.get_cur_med_userid();
	      SharedPreferences sp=app_config.getSharedPreferences(app_custid+"-"+BT_Name, Context.MODE_PRIVATE);
	      SharedPreferences.Editor editor=sp.edit();
	      editor.putString("wt_TiZhongZhi", String.valueOf(wt_TiZhongZhi));
	      editor.putString("wt_ShiJian", wt_ShiJian);
	      editor.commit();
		  
		  Intent intent = new Intent(med_action);  

		  Bundle bundle = new Bundle();
		  bundle.putString( "BT_Name", BT_Name);
		  bundle.putString( "wt_TiZhongZhi", String.valueOf(wt_TiZhongZhi));
		  bundle.putString( "wt_ShiJian", wt_ShiJian);
		  intent.putExtras(bundle);

		  app_config.sendBroadcast(intent);

		  MediaPlayerUtil.playmediaplay(app_config.getmContext(), R.raw.tip);
		  
		  // 下一条记录会覆盖字段，上传用副本
		  final String TiZhongZhi = String.valueOf(wt_TiZhongZhi);
		  final String ShiJian = wt_ShiJian;
		  new Thread(new Runnable() {
						  		@Override
								public void run() {
									HttpUtils httpUtils = new HttpUtils();
									Map<String, String> paramMap = new HashMap<String, String>();
									  
									// The authorizationcode is the same login_userid string that
									// names the preferences file, and datatype "3" marks the
									// upload as weight data.
									paramMap.put("customerid", "0");
									paramMap.put("authorizationcode",app_config.getLogin_username() + "_" + app_config.get_cur_med_userid());
									 
									paramMap.put("deviceid", BT_Name);
									paramMap.put("data0",TiZhongZhi);
									paramMap.put("datetime", ShiJian);
									paramMap.put("datatype", "3");
											
									//子线程默认没有Looper，请求前先初始化
									Looper.prepare();
									// Runs on a fresh thread per record, so Looper.prepare is
									// never called twice on one thread; the return value is
									// ignored.
									httpUtils.submitHttpRequestForString(SystemContants.DATAHANDLERURLS,paramMap,app_config.getmContext());
									
									// Printed whenever submitHttpRequestForString returns,
									// whatever the server answered.
									System.out.println("发送体重计数据成功");
								}
        		  }).start();
       
	}
	
}
