/*
 * Talks over HTTP to an account server and to individual devices. Server calls fetch an account's
 * device and user lists, request an SMS code and change the password. Each builds one GET URL,
 * tries it up to three times with five-second pauses, parses the line-based reply and reports an
 * integer result code. Device calls take an SCT_DeviceParams whose net_use flag, set to 1 by the
 * LAN probe in do_net_process, selects the local address instead of the public or VPN one for
 * later authentication and audio calls. The audio fields hold the running players, recorders and
 * socket workers from do_audio_work_start until do_audio_work_stop, which picks what to tear down
 * from the device type.
 */
package com.rentaro.af.net;

import com.rentaro.af.audio.adpcm.SCT_AndroidAudioReader;
import com.rentaro.af.audio.adpcm.SCT_AndroidAudioWriter;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketRead;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketWrite;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmPlayer;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmRecorder;
import com.rentaro.af.audio.g_726.connect.HiAudioFileSocketWriteToDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketReadFromDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketWriteToDevice;
import com.rentaro.af.config.SCT_DeviceParams;
import com.rentaro.af.config.SCT_MedicalUserParams;
import com.rentaro.af.config.SCT_SmsInfo;
import com.rentaro.af.config.SCT_UserParams;
import com.rentaro.af.util.SCT_Base64;
import com.rentaro.af.util.SCT_MD5;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class SCT_network
{
	private static final int REQUEST_TIMEOUT = 15*1000; // 线程连接超时
	private static final int SO_TIMEOUT		 = 15*1000; // 数据传输超时
	
	/**
	 * Constant true, so for devices outside the two listed types start and stop always take the
	 * TCP socket branch.
	 */
	private static final boolean live_audio_send = true;
	
	//自定义设置
	private String server_host = "www.video-service.example";
	/**
	 * Left at 80 by the constructor that takes no port.
	 */
	private int server_port    = 80;
	private String user        = "demo_user@demo";
	private String pass        = "";
	
	/**
	 * Page used both for the account login data and for SMS code requests.
	 */
	private String CakDeviceUrl = "live_url.jsp";
	/**
	 * Page used by do_save_password, resolved against the host and port held in the user params,
	 * not against server_host.
	 */
	private String CakChangePassUrl = "chpwd.jsp";
	
	/**
	 * Created once per instance and reused by every start/stop cycle; stop closes them but does
	 * not replace them.
	 */
	private SCT_AndroidAudioReader _AndroidAudioReader = new SCT_AndroidAudioReader();
	private SCT_AndroidAudioWriter _AndroidAudioWriter = new SCT_AndroidAudioWriter();
	
	/**
	 * Socket workers for non-Hi device types; null before start and after stop.
	 */
	private SCT_AudioTcpSocketWrite   atsw = null;
	private SCT_AudioTcpSocketRead   atsr = null;
	
	/**
	 * Hi device audio pieces; start fills them for the two Hi types and stop exits and clears
	 * them.
	 */
	private SCT_HiAudioPcmPlayer	 		happ  = null;		//play
	private SCT_HiAudioPcmRecorder			hapr  = null;		//rec
	private HiAudioSocketReadFromDevice		hasrfd = null;
	private HiAudioSocketWriteToDevice		haswtd = null;
	/**
	 * Built with the same command line and address as haswtd, but start does not start it; stop
	 * only calls exit on it when set.
	 */
	private HiAudioFileSocketWriteToDevice		hafswtd = null;
	
	public SCT_network(){}

	public SCT_network(String server_host, int server_port, String user, String pass)
	{
		this.server_host = server_host;
		this.server_port = server_port;
		this.user        = user;
		this.pass        = pass;
	}

	/**
	 * Keeps server_port at its default of 80.
	 */
	public SCT_network(String server_host, String user, String pass)
	{
		this.server_host = server_host;
		this.user = user;
		this.pass = pass;
	}
	
	/**
	 * Logs in with user and the MD5 of pass and parses the reply into device and medical-user
	 * lists plus two phones. The result's error code is 1 on success and 2 if no attempt reached
	 * the closing tag. It is 3 if the reply completed with no records, and 4 if it succeeded and a
	 * phone is on file, which also sets the default phone. Lists are attached only for codes 1 and
	 * 4.
	 */
	public SCT_UserParams getDeviceInfo()
	{
		SCT_UserParams up = new SCT_UserParams();
		up.setUser(user);
		up.setPass(pass);
		Vector<SCT_DeviceParams> device_list = new Vector<SCT_DeviceParams>();
		Vector<SCT_MedicalUserParams> medical_user_list = new Vector<SCT_MedicalUserParams>();
		
		String dataUrl ="http://"+ server_host +":"+server_port+"/"+CakDeviceUrl+"?user="+user+"&password="+new SCT_MD5().getMD5(pass);
		List<String> device_list_string = new ArrayList<String>();
		List<String> medical_user_list_string = new ArrayList<String>();
		// Result code: starts at 2, set to 1 when a complete reply is seen, later turned into 3 or
		// 4.
		int mwhat = 2;
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		
		int i=0; 
		// 获取设置信息
		for(i=0; i < 3; i++)
		{
			// An earlier attempt may have filled these partway before failing, so each try starts
			// from empty lists.
			device_list_string.clear();
			medical_user_list_string.clear();
			
			try
			{
				HttpGet request = new HttpGet(dataUrl);
				HttpResponse response = httpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 200)
				{ 
					StringBuffer builder = new StringBuffer();	  
					StringBuffer m_builder = new StringBuffer();
					BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
					String s = reader.readLine();
					while (s != null)  
					{
						// A user_card line starts a new medical-user record after flushing the
						// previous one; the listed user_* keys append to it and other lines are
						// ignored by this chain. Lines are kept as key=value joined by CRLF so
						// each block loads as a Properties text later.
						if(s.startsWith("user_card="))   
		            	{
		            		if(m_builder.length()>0) medical_user_list_string.add(m_builder.toString().trim());
		            		m_builder = new StringBuffer();
		            		m_builder.append(s);
		            		m_builder.append("\r\n");
		            	}else if(s.startsWith("user_name=")) 
		            	{
		            		m_builder.append(s);
		            		m_builder.append("\r\n");
		            	}else if(s.startsWith("user_start_time=")){
		            		m_builder.append(s);
		            		m_builder.append("\r\n");
		            	}else if(s.startsWith("user_stop_time=")) 
		            	{
		            		m_builder.append(s);
		            		m_builder.append("\r\n");
		            	}else if(s.startsWith("user_state=")){
		            		m_builder.append(s);
		            		m_builder.append("\r\n");
		            	}
		            	
						// Checked independently of the user chain above, so every line passes
						// through both. A device_id line flushes the previous device block and
						// starts a new one; the listed device_* keys append to the current block.
						if(s.startsWith("device_id="))   
		            	{
		            		if(builder.length()>0) device_list_string.add(builder.toString().trim());
		            		builder = new StringBuffer();
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_name=")) 
		            	{
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_ip=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_local_ip=")) 
		            	{
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_web_port=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_video_port=")) 
		            	{
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_vpn_enable=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_net_state=")) 
		            	{
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_sv=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_type=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_network_time=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_video1_name=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_video2_name=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_video3_name=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("device_video4_name=")){
		            		builder.append(s);
		            		builder.append("\r\n");
		            	}else if(s.startsWith("user_phone_1=")) 
		            	{
		            		// 13 is the length of the user_phone_1= prefix, so only the value
		            		// remains; the same holds for user_phone_2=.
		            		up.setPhone1(s.substring(13).trim());
		            	}else if(s.startsWith("user_phone_2=")){
		            		up.setPhone2(s.substring(13).trim());            		
		            	}else if(s.startsWith("</html>")) 
		            	{
		            		if(builder.length()>0) device_list_string.add(builder.toString().trim());
		            		if(m_builder.length()>0) medical_user_list_string.add(m_builder.toString().trim());
		            		mwhat = 1; 
		            	}
						
					    s = reader.readLine();
					}
					if(mwhat == 1) {
						break;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Runs after every failed attempt, including the third. Three failures therefore cost
			// three requests plus 15 seconds of sleep.
			if( mwhat == 2)
			{
				try {
					Thread.sleep(5000);   // 五秒后再访问
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Each call owns its own client, so shutting its connection manager down here releases
		// that call's connections.
		httpClient.getConnectionManager().closeExpiredConnections();
 		httpClient.getConnectionManager().shutdown();
 		
		// A complete reply with neither devices nor users counts as wrong account data, code 3.
		if( (mwhat == 1) && (device_list_string.isEmpty()) && (medical_user_list_string.isEmpty()) )
		{
			mwhat = 3;  // 设置信息不对
		}
		
		// 处理基础数据
		for(i=0; i < medical_user_list_string.size(); i++)
		{
			SCT_MedicalUserParams mup = new SCT_MedicalUserParams();
			String s;
			// Properties.load reads the block's bytes as ISO-8859-1, so any non-ASCII text must
			// arrive encoded, as the Base64 names do.
			Properties p=new Properties();
			try{
			p.load(new ByteArrayInputStream(medical_user_list_string.get(i).getBytes()));
			}catch(IOException e){
				e.printStackTrace();
			}
			
			// Falls back to the card value when user_name is absent, and that card value is then
			// also passed through the Base64 UTF-8 decode.
			s = p.getProperty("user_name", p.getProperty("user_card", ""));
			if(s.length() > 0)
			{
				try {
					s=new String(new SCT_Base64().decode(s),"utf-8").trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			mup.setUser_card(p.getProperty("user_card",""));
			mup.setUser_name(s);
			mup.setUser_start_time(p.getProperty("user_start_time", ""));
			mup.setUser_stop_time(p.getProperty("user_stop_time", ""));
			// Integer.valueOf throws NumberFormatException on a non-numeric state. Nothing here
			// catches it, so it propagates out of getDeviceInfo.
			mup.setUser_state(Integer.valueOf(p.getProperty("user_state","0")));
			
			medical_user_list.addElement(mup);
		}
		medical_user_list_string.clear(); // 释放内存
		
		// 处理基础数据
		for(i=0; i < device_list_string.size(); i++)
		{
			SCT_DeviceParams dp = new SCT_DeviceParams();
			String s;
			Properties p=new Properties();
			try{
			 p.load(new ByteArrayInputStream(device_list_string.get(i).getBytes()));
			}catch(IOException e){
				e.printStackTrace();
			}
			// The containsKey test keeps the default name from being Base64-decoded; only a
			// received device_name is decoded.
			s = p.getProperty("device_name","未命名设备");
			if(s.length() > 0 && p.containsKey("device_name"))
			{
				try {
					s=new String(new SCT_Base64().decode(s),"utf-8").trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			dp.setDevice_name(s);
			dp.setDevice_id(p.getProperty("device_id",""));
			dp.setDevice_ip(p.getProperty("device_ip",""));
			// The web port becomes device_port and the video port becomes the local port, both
			// defaulting to 80. As with the state, a non-numeric value throws out of the method.
			dp.setDevice_port(Integer.valueOf(p.getProperty("device_web_port","80")));
			dp.setDevice_local_ip(p.getProperty("device_local_ip",""));
			dp.setDevice_local_port(Integer.valueOf(p.getProperty("device_video_port","80")));
			dp.setNetwork_type(Integer.valueOf(p.getProperty("device_vpn_enable","0")));
			dp.setNetwork_time(p.getProperty("device_network_time",""));
			// A default of 14 is non-zero, so device calls treat a device without this key as
			// offline, since they act only when the state is 0.
			dp.setDevice_netstate(Integer.valueOf(p.getProperty("device_net_state","14")));
			dp.setDevice_sv(p.getProperty("device_sv",""));
			dp.setDevice_type(p.getProperty("device_type","_GM8183TS"));  // 设备类型
			
			// Each video name is set only when present and non-empty; otherwise its setter is
			// never called.
			String s1 = p.getProperty("device_video1_name","");
			if(s1.length() > 0){
				try {
					s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
					dp.setVideo_name_1(s1);
				} catch (UnsupportedEncodingException e) {};
			}
			String s2 = p.getProperty("device_video2_name","");
			if(s2.length() > 0){
				try {
					s2 = new String(new SCT_Base64().decode(s2),"utf-8").trim();
					dp.setVideo_name_2(s2);
				} catch (UnsupportedEncodingException e) {};
			}
			String s3 = p.getProperty("device_video3_name","");
			if(s3.length() > 0){
				try {
					s3 = new String(new SCT_Base64().decode(s3),"utf-8").trim();
					dp.setVideo_name_3(s3);
				} catch (UnsupportedEncodingException e) {};
			}
			String s4 = p.getProperty("device_video4_name","");
			if(s4.length() > 0){
				try {
					s4 =  new String(new SCT_Base64().decode(s4),"utf-8").trim();
					dp.setVideo_name_4(s4);
				} catch (UnsupportedEncodingException e) {};
			}
			device_list.addElement(dp);
		}
		device_list_string.clear();   // 释放内存

		// Phones are examined only for a complete reply. do_smscode_check stores phone1, or else
		// phone2, as the default phone, and returning 1 upgrades the code to 4.
		if( mwhat == 1 )
		{
			up.setUserDeviceParams(device_list);
			up.setUserMedicalUserParams(medical_user_list);
			if( do_smscode_check(up) == 1)
			{
				mwhat = 4;
			}
		}
		
		up.setError_code(mwhat);
		return up;
	}
	
	// 申请短信验证码
	public  SCT_SmsInfo do_sms_code(String default_phone)
	{
		int mwhat = 102;
		String sms_code_string = "";
		String code = "-1";
		
		String dataUrl ="http://"+ server_host +":"+server_port+"/"+CakDeviceUrl+"?sms=g&mobile="+default_phone;
		
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		
		for(int i=0; i < 3; i++)
		{
			try
			{
				HttpGet request = new HttpGet(dataUrl);
				HttpResponse response = httpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 200)
				{ 
					BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
					String s = reader.readLine();
					while (s != null)  
					{
						if(s.startsWith("sms_code="))   
		            	{
		            		// Everything after the sms_code= prefix, trimmed, is the returned
		            		// code.
		            		code = s.substring("sms_code=".length()).trim();
		            		mwhat = 101;
		            	}else{
		            		if(s.trim().equalsIgnoreCase("提交成功")){
		            			
		            		}else{
		            			sms_code_string = s.trim();
		            		}
		            	}
		            	
					    s = reader.readLine();
					}
					if(mwhat == 101) {
						break;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			if( mwhat == 102)
			{
				try {
					Thread.sleep(5000);   // 五秒后再访问
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		httpClient.getConnectionManager().closeExpiredConnections();
 		httpClient.getConnectionManager().shutdown();
 		
 		SCT_SmsInfo si = new SCT_SmsInfo();
 		si.setError_code(mwhat);
 		si.setR_code(code);
 		si.setR_info(sms_code_string);
 		
 		return si;
	}
	
	// 检测是否需要手机短信认证
	private int do_smscode_check( SCT_UserParams my_sup )
	{
		int ret = 0;
		
		if( !my_sup.getPhone1().isEmpty() )
		{
			my_sup.setDefault_phone(my_sup.getPhone1());
			ret = 1;
		}else if(  !my_sup.getPhone2().isEmpty() )
		{
			my_sup.setDefault_phone(my_sup.getPhone2());
			ret = 1;
		}
		
		return ret;
	}
	
	// 手机短信认证
	private int do_smscode_validate(SCT_UserParams my_sup )
	{
		int ret = 0;
		
		if( my_sup.getMobile_code_ok() == 0 )
		{
			my_sup.setDefault_phone(my_sup.getPhone1());
			ret = 1;
		}else if(  !my_sup.getPhone2().isEmpty() )
		{
			my_sup.setDefault_phone(my_sup.getPhone2());
			ret = 1;
		}
		
		return ret;
	}
	
	// 设备可连通性
	private int do_net_check( SCT_DeviceParams dp )
	{
		int mwhat = 9110;
		
		// 检测网络模式
		// http://192.168.0.162:8888/check?id=IP-100189-77777777
		if( dp.getDevice_netstate() == 0 )  // 检测主机是否掉线
		{
			if( dp.getDevice_local_ip().length() > 0 )
			{
				if( dp.getNet_use() == 0 )	// 使用局域网
				{
					String url = "http://"+dp.getDevice_local_ip()+":"+dp.getDevice_local_port()+"/check?id="+dp.getDevice_id();
					BasicHttpParams httpParams = new BasicHttpParams();
					// Five-second timeouts, shorter than the server calls, so a missing LAN costs
					// little.
					HttpConnectionParams.setConnectionTimeout(httpParams, 5*1000);
					HttpConnectionParams.setSoTimeout(httpParams, 5*1000);
					HttpClient httpClient = new DefaultHttpClient(httpParams);
					// Runs exactly once. With i at 0 the check below is true, so a failed probe
					// waits 2 s. Any status other than 200, 401 or 404 waits 2 s in the else
					// branch and 2 s more below, 4 s in all. A 404 leaves at once.
					for( int i=0; i<1; i++)
					{
						try
						{
							HttpGet request = new HttpGet(url);
							HttpResponse response = httpClient.execute(request);
						
							if (response.getStatusLine().getStatusCode() == 401)
							{
								mwhat = 9000;
								dp.setNet_use(1);
								break;
								
							}else if (response.getStatusLine().getStatusCode() == 200){
								mwhat = 9000;
								dp.setNet_use(1);
								break;
							}else if (response.getStatusLine().getStatusCode() == 404) {
								break;
							}else{
								Thread.sleep(2*1000);
							}
							
						}catch(Exception e){
							e.printStackTrace();
						}
						
						if( (i<1) && (mwhat == 9110) )
						{
							try {
								Thread.sleep(2*1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					
					httpClient.getConnectionManager().closeExpiredConnections();
			 		httpClient.getConnectionManager().shutdown();
				}
			}
		}else{
			mwhat = 9111;
		}
		
		return mwhat;
	}
	
	// 检测是否需要二次认证
	// http://192.168.0.162/config.html?id=IP-100189-55555555
	private int do_2_auth_enable_check( SCT_DeviceParams dp )
	{
		int mwhat = 110;
		
		if( dp.getDevice_netstate() == 0 )
		{
			String url = "";
			if( dp.getNet_use() == 0 )
			{
				if( dp.getNetwork_type() == 1 )
					url ="http://"+dp.getDevice_sv()+":"+dp.getSctP_port()+"/config.html?id="+dp.getDevice_id();
				else
					url ="http://"+dp.getDevice_ip()+":"+dp.getDevice_port()+"/config.html?id="+dp.getDevice_id();
			}else{
				url ="http://"+dp.getDevice_local_ip()+":"+dp.getDevice_local_port()+"/config.html?id="+dp.getDevice_id();
			}
			
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			
			for(int i=0; i < 3; i++)
			{
				try
				{
					HttpGet request = new HttpGet(url);
					HttpResponse response = httpClient.execute(request);
					
					if (response.getStatusLine().getStatusCode() == 401)
					{
						mwhat = 401;	// 需要认证
						break;
					}else if (response.getStatusLine().getStatusCode() == 200){
						mwhat = 200;    // 不需要认证
						break;
					}else{
						// A status other than 200 or 401 sleeps here and again below while mwhat
						// is still 110, so such a reply waits 10 s between tries. An exception
						// waits 5 s.
						Thread.sleep(5*1000);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				
				if( mwhat == 110)
				{
					try {
						Thread.sleep(5*1000);   // 五秒后再访问
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
			httpClient.getConnectionManager().closeExpiredConnections();
	 		httpClient.getConnectionManager().shutdown();
		}
		
		return mwhat;
	}
	
	// 二次认证
	public  int do_2_auth( String cak_username, String cak_password, SCT_DeviceParams dp )
	{
		int mwhat = 502;
		
		if( dp.getDevice_netstate() == 0 )
		{
			// 使用HttpURLConnection
			String dataUrl = "";
			if( dp.getNet_use() == 0 )
			{
				if( dp.getNetwork_type() == 1 )
					dataUrl = "http://"+dp.getDevice_sv()+":"+dp.getSctP_port()+"/config.html?id="+dp.getDevice_id();
				else
					dataUrl = "http://"+dp.getDevice_ip()+":"+dp.getDevice_port()+"/config.html?id="+dp.getDevice_id();
			}else{
				dataUrl = "http://"+dp.getDevice_local_ip()+":"+dp.getDevice_local_port()+"/config.html?id="+dp.getDevice_id();
			}
			
			URL url = null;
			try
			{
				url = new URL(dataUrl); 
			}catch(MalformedURLException e)
			{
				e.printStackTrace();
			}
			
			HttpURLConnection con = null;
			 
			for( int i=0; i < 3; i++ )
			{
				try
				{
					con = (HttpURLConnection) url.openConnection();
					con.setConnectTimeout(30000); //Connection Timeout 
					con.setReadTimeout(30000);    //Read Timeout 
				}catch(IOException e)
				{
					e.printStackTrace();
				}
					
				try
				{
					con.setRequestMethod("GET");
				}catch(ProtocolException e)
				{
					e.printStackTrace();
				}
				
				con.setDoInput(true);
		
				// set your authentication (if needed)
				final byte[] encodedPassword=(cak_username+":"+cak_password).getBytes();
				
				SCT_Base64 encoder= new SCT_Base64();
				con.setRequestProperty("Authorization", "Basic " + new String(encoder.encode(encodedPassword)));
				 
				try
				{
				 	if (con.getResponseCode() == 200) {
				 		mwhat = 501;
				 	}
				}catch(IOException e){
					e.printStackTrace();
				}
				 
				if( con != null )
				{
					con.disconnect(); 
				}
					
				if( mwhat == 501)
				{
					break;
				}
			}
		}
		
		return mwhat;
	}
	
	/**
	 * Runs the LAN probe first, so net_use is settled before the enable check picks its URL.
	 * Returns 1 when the device is offline, 2 when no second authentication is needed, 3 when it
	 * is needed, and 0 when the check got no answer. A 9000 or 9110 probe result both go on to the
	 * check.
	 */
	public int do_net_process( SCT_DeviceParams dp )
	{
		int ret = 0;
		// 局域网检测
		int r = do_net_check( dp );
		if( r == 9000 )
		{
			System.out.println("局域网模式");
		}else if( r == 9110 ){
			System.out.println("互联网模式");
		}else if( r == 9111 ){ 
			System.out.println("主机掉线，无法连接");
			return 1;
		}
		
		// 认证，密码检测
		int r1 = do_2_auth_enable_check( dp );
		
		if( r1 == 110 ){
			System.out.println("通讯失败");
		}else if( r1 == 200 ){
			System.out.println("不需要二次验证");
			ret = 2;
		}else if( r1 == 401 ){
			System.out.println("需要二次认证");
			ret = 3;
		}
		
		return ret;
	}
	
	/**
	 * Picks the address by testing net_use == 1, whereas the authentication calls test net_use ==
	 * 0. Hi types get a player fed by a socket reader and a recorder feeding a socket writer. The
	 * reader is handed the already started player, and the recorder the already started writer.
	 * Other types start stereo audio reader and writer objects and run two socket workers on new
	 * threads. Does nothing when the device is offline.
	 */
	public void do_audio_work_start( SCT_DeviceParams dp )
	{
		if( dp.getDevice_netstate() == 0 )
		{
			String connect_ip;
			int connect_port  = dp.getDevice_port();
			
			if( dp.getNet_use() == 1 )
			{
				connect_ip = dp.getDevice_local_ip();
				connect_port = dp.getDevice_local_port();
			}else{
				if( dp.getNetwork_type() == 1 )  // VPN
				{
					connect_ip = dp.getDevice_sv();
					connect_port = dp.getSctP_port();
				}else{   // 公网
					connect_ip = dp.getDevice_ip();
					connect_port = dp.getDevice_port();
				}
			}
			
			if( dp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || dp.getDevice_type().equalsIgnoreCase("_HI3518A"))
			{
				happ = new SCT_HiAudioPcmPlayer();
				happ.start();
				
				// The command line sent to the device carries the device id and ends in CRLF; the
				// write side uses the matching write command.
				hasrfd = new HiAudioSocketReadFromDevice(happ,"channel_pcm_read?id=" + dp.getDevice_id() + "\r\n",connect_ip, connect_port);
				hasrfd.start();
				
				haswtd = new HiAudioSocketWriteToDevice("channel_pcm_write?id=" + dp.getDevice_id() + "\r\n",connect_ip, connect_port);
				hafswtd = new HiAudioFileSocketWriteToDevice("channel_pcm_write?id=" + dp.getDevice_id() + "\r\n",connect_ip, connect_port);
				
				haswtd.start();
				hapr = new SCT_HiAudioPcmRecorder(haswtd);
				hapr.start();	
				
			}else{	
				if ( live_audio_send ){
					_AndroidAudioReader.init_STEREO();
					_AndroidAudioReader.start();
					
					_AndroidAudioWriter.init_STEREO();
					_AndroidAudioWriter.start();
					
					// The socket reader is paired with the audio writer and the socket writer with
					// the audio reader, each given the same address and device id.
					atsr = new SCT_AudioTcpSocketRead(_AndroidAudioWriter);
					atsw = new SCT_AudioTcpSocketWrite(_AndroidAudioReader); 
					
					atsr.socket_params(connect_ip, connect_port, dp.getDevice_id());
					atsw.socket_params(connect_ip, connect_port, dp.getDevice_id());
					
					new Thread(atsr).start();
					new Thread(atsw).start();
				}
			}
		}else{
			// 主机掉线，无法连接
		}
	}
	
	/**
	 * Chooses its branch from the device type, so it must receive a device of the same type as the
	 * start call to stop the matching set. The Hi branch also closes the shared audio reader and
	 * writer; in the other branch they are closed only while live_audio_send is true.
	 */
	public void do_audio_work_stop( SCT_DeviceParams dp )
	{
		if( dp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || dp.getDevice_type().equalsIgnoreCase("_HI3518A"))
		{
			if( hasrfd != null )
			{
				hasrfd.exit();
			}
			
			if( haswtd != null )
			{
				haswtd.exit();
			}
			
			if(  hafswtd != null )
			{
				hafswtd.exit();
			}
			
			if( happ != null )
			{
				happ.DoExit();
			}
			
			if( hapr != null )
			{
				hapr.DoExit();
			}
			
			happ = null;
			hasrfd = null;
			haswtd = null;
			hapr = null;
			
			_AndroidAudioReader.close();
			_AndroidAudioWriter.close();
		}else{
			if ( live_audio_send ){
				if( atsr != null )
				{
					atsr.socket_exit();
				}
				
				if( atsw != null )
				{
					atsw.socket_exit();
				}
				
				atsr = null;
				atsw = null;
				
				_AndroidAudioReader.close();
				_AndroidAudioWriter.close();
			}
		}
	}
	
	/**
	 * Sends the MD5 of the current and new passwords to the account's own server, with the user
	 * name followed by getLoginUserLast. Returns 1 once a reply contains a line equal to ok in any
	 * case, or 0 after three tries with five-second pauses. The URL, including its millisecond
	 * time value, is built once, so every retry repeats the same request.
	 */
	public int do_save_password( SCT_UserParams my_sup, String new_pass)
	{
		String op = new SCT_MD5().getMD5(my_sup.getPass());
		String np = new SCT_MD5().getMD5(new_pass);
		String dataUrl = "http://"+my_sup.getSv_host()+":"+my_sup.getSv_port()+"/"+CakChangePassUrl+"?p_pwd_save=1&u="+my_sup.getUser()+my_sup.getLoginUserLast()+"&op="+op+"&np="+np+"&s="+System.currentTimeMillis();
		int mwhat = 0;
		
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		
		for( int i=0; i < 3; i++ )
		{
			try
			{
				HttpGet request = new HttpGet(dataUrl);
				HttpResponse response = httpClient.execute(request);
			
				if (response.getStatusLine().getStatusCode() == 200)
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
					String s = reader.readLine();
					while (s != null)  
					{
						if( s.equalsIgnoreCase("ok") )
						{
							mwhat = 1;
						}
				       s = reader.readLine();
					}
					
					if( mwhat == 1 )
					{
						break;
					}
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
			if( mwhat == 0 )
			{
				try {
					Thread.sleep(5*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		httpClient.getConnectionManager().closeExpiredConnections();
 		httpClient.getConnectionManager().shutdown();
 		
		return mwhat;
	}
}
