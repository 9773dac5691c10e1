/*
 * Logs a user in against an HTTP account server, keeps the returned device and medical-user lists
 * in an inner HST_UserParams, and then drives per-device work: LAN reachability, second-password
 * checks, record file listing, password change and two-way audio sessions. One of the two
 * getDeviceInfo variants must run first, because almost every public method returns an early
 * default while login_ok or sms_code_auth_ok is 0. When the account has a phone number, login ends
 * at code 4, and the caller then runs do_sms_code and do_smscode_validate to set sms_code_auth_ok.
 * SMS state is kept per user in SharedPreferences, so a validated phone set skips SMS for one
 * hour. Audio workers live in single fields, so a second start replaces the references the stop
 * methods use.
 */
package com.rentaro.af.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.speex.Speex;
import com.example.speexdsp.SpeexDsp;
import com.rentaro.af.audio.adpcm.SCT_AndroidAudioReader;
import com.rentaro.af.audio.adpcm.SCT_AndroidAudioWriter;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketRead;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketWrite;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmPlayer;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmRecorder;
import com.rentaro.af.audio.g_726.connect.HiAudioFileSocketWriteToDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketReadFromDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketWriteToDevice;
import com.rentaro.af.audio.speex.Ktad_Speex_Worker;
import com.rentaro.af.config.SCT_DeviceParams;
import com.rentaro.af.config.SCT_MedicalUserParams;
import com.rentaro.af.config.SCT_Phones_Saved;
import com.rentaro.af.config.SCT_SmsInfo;
import com.rentaro.af.util.HttpsMyX509TrustManager;
import com.rentaro.af.util.HttpsSSLSocketFactoryCompat;
import com.rentaro.af.util.HttpsTrustAllSSLSocketFactory;
import com.rentaro.af.util.SCT_Base64;
import com.rentaro.af.util.SCT_DES;
import com.rentaro.af.util.SCT_MD5;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SCT_network_tool {

  /**
   * Both timeouts are in milliseconds: 1000*15 gives 15000, so connecting and reading each wait up
   * to 15 s in the account-server, record and config requests.
   */
  private static final int SO_TIMEOUT         = 1000*15;       // Socket Timeout
  private static final int REQUEST_TIMEOUT    = 1000*15;  // Request Timeout
  private static final boolean live_audio_send = true;
  /**
   * Suffix of the SharedPreferences file name, which is the login user plus "_" plus this value,
   * so each account keeps its own phone and SMS-time record.
   */
  private static String SCT_Phones_Saved_Db_name = "SmsAuthDb";
  private String server_host      = "www.service.example";
  private int    server_port      = 80;
  private String user             = "demo_user@cak";
  private String pass             = "";
  /**
   * When true, login sends auth_type=1 with the password as given instead of the getMD5 value.
   * User names then get no LoginUserLast suffix, and the SMS phone check after login is skipped.
   */
  private boolean for_shared_enable = false;
  /**
   * Switches account-server URLs to https and to https_port; the same port is also copied into
   * HST_UserParams for the alarm and medical page URLs.
   */
  private boolean https_enable       = false;
  private int     https_port = 8443;
  private String  sv_medical_host  = "meds.provider.example";
  private int     sv_medical_port  = 80;

  private String CakDeviceUrl     = "live_url.jsp"; // 服务器返回设备信息列表
  private String CakChangePassUrl = "chpwd.jsp"; // 服务器密码修改地址
  /**
   * Selects the Speex worker for HI device audio; when false, the separate HiAudio player,
   * recorder and socket threads are started instead.
   */
  private boolean AudioSpeexEnable = true;

  /**
   * Created once and reused by every non-HI audio session: the reader feeds the socket writer and
   * the writer receives what the socket reader gets; every stop method closes both.
   */
  private SCT_AndroidAudioReader  _AndroidAudioReader = new SCT_AndroidAudioReader();
  private SCT_AndroidAudioWriter  _AndroidAudioWriter = new SCT_AndroidAudioWriter();
  private SCT_AudioTcpSocketWrite atsw = null;
  private SCT_AudioTcpSocketRead  atsr = null;

  private SCT_HiAudioPcmPlayer        happ = null;
  private SCT_HiAudioPcmRecorder      hapr = null;
  private HiAudioSocketReadFromDevice  hasrfd = null;
  private HiAudioSocketWriteToDevice   haswtd = null;
  private HiAudioFileSocketWriteToDevice hafswtd = null;
  private Ktad_Speex_Worker  ksw = null;
  /**
   * Holds everything learned at login. do_reset clears its lists, a successful login replaces
   * them, and every per-device method indexes into its device Vector by location.
   */
  private HST_UserParams  up = new HST_UserParams();
  /**
   * Set to 1 when login ends with code 1 or 4, while sms_code_auth_ok is set only with code 1 or
   * after a matching do_smscode_validate; do_reset puts both back to 0.
   */
  private int login_ok         = 0;
  private int  sms_code_auth_ok = 0;
  /**
   * Last code received by do_sms_code and compared by do_smscode_validate; empty means no code has
   * been fetched, and an empty code never validates.
   */
  private String sms_code      = "";
  private Context my_cnt = null;
  /**
   * Working copy of the saved phone record, filled by ReadUserPhoneSharedPreferences and written
   * back by do_smscode_check.
   */
  private SCT_Phones_Saved  sps = new SCT_Phones_Saved();
  private Speex speex = new Speex();
  private SpeexDsp speexdsp = new SpeexDsp();

  public SCT_network_tool() {
    // speexdsp is initialised with the frame size that speex reports, so speex.init has to run
    // first; every constructor repeats this pair in the same order.
    speex.init();
    speexdsp.init(speex.getFrameSize());
  }
  
  public SCT_network_tool(final String server_h,final int sp,final String u,final String p) {
    server_host = server_h;
    server_port = sp;
    user = u;
    pass = p;
    speex.init();
    speexdsp.init(speex.getFrameSize());
  }

  /**
   * Keeps the default server_port of 80, since no port is given.
   */
  public SCT_network_tool(final String server_h,final String u,final String p) {
    server_host = server_h;
    user = u;
    pass = p;
    speex.init();
    speexdsp.init(speex.getFrameSize());
  }
  
  public void set_sv_medical_host(String sv_medical_host) {
    this.sv_medical_host = sv_medical_host;
  }

  public void set_sv_medical_port(int sv_medical_port) {
    this.sv_medical_port = sv_medical_port;
  }

  public boolean isFor_shared_enable() {
    return for_shared_enable;
  }

  public void setFor_shared_enable(boolean for_shared_enable) {
    this.for_shared_enable = for_shared_enable;
  }

  public boolean isHttps_enable() {
    return https_enable;
  }

  public void setHttps_enable(boolean https_enable) {
    this.https_enable = https_enable;
  }

  /**
   * null until a getDeviceInfo call sets it; the SharedPreferences helpers use it without a null
   * check.
   */
  public Context getMy_cnt() {
    return my_cnt;
  }

  public void setMy_cnt(Context my_cnt) {
    this.my_cnt = my_cnt;
  }

  /**
   * Clears login state before a new login. The old Vectors are cleared in place before new ones
   * replace them, and my_cnt goes back to null until the caller sets it again.
   */
  private void do_reset() {
    login_ok          = 0;
    sms_code_auth_ok = 0;
    sms_code         = "";
    my_cnt           = null;
    
    if(up.getUserDeviceParams()!=null)
      up.getUserDeviceParams().clear();
    if(up.getUserMedicalUserParams()!=null)
      up.getUserMedicalUserParams().clear();
  }

  /**
   * The VOIP and video values come from the last login reply; do_reset does not clear them, so
   * they keep earlier values if a new reply lacks those lines.
   */
  public String getVoip() {
    return up.getVoip();
  }

  public String getVoippass() {
    return up.getVoippass();
  }

  public String getVideonumber() {
    return up.getVideonumber();
  }

  public String getVideopass() {
    return up.getVideopass();
  }

  /**
   * Logs in with OkHttp and returns 1 (success), 2 (no usable reply after three tries), 3 (server
   * reported an error) or 4 (success, but an SMS code is needed). It reads the reply line by line
   * into device and medical-user text blocks, turns each block into a parameter object, then
   * decides whether SMS validation applies. getDeviceInfo does the same with the Apache client.
   */
  public int OkHttpClient_getDeviceInfo(Context cnt) {
    do_reset();
    setMy_cnt(cnt);

    // Settings are copied into up first, because the URL builders in HST_UserParams read host,
    // port, https and sharing flags from there rather than from this class.
    up.setFor_shared_enable(isFor_shared_enable());
    up.setUser(user);
    up.setPass(pass);
    up.setSv_medical_host(sv_medical_host);
    up.setSv_medical_port(sv_medical_port);
    up.setMedical_https_port(https_port);
    up.setSv_host(server_host);
    up.setSv_port(server_port);
    up.setAlarm_https_port(https_port);
    up.setHttps_enable(isHttps_enable());

    // New Vectors on each call; they replace up's lists only when login fully succeeds.
    Vector<HST_DeviceParams> device_list = new Vector<>();
    Vector<HST_MedicalUserParams> medical_user_list = new Vector<>();

    String HTTP_HEAD  = "http://";
    int    HTTP_PORT  = server_port;
    if(isHttps_enable()){
      HTTP_HEAD  = "https://";
      HTTP_PORT  = https_port;
    }

    String dataUrl = HTTP_HEAD+"" + server_host + ":" + HTTP_PORT + "/" +CakDeviceUrl+"?user=" + user +"&password="+new SCT_MD5().getMD5(pass);
    if(isFor_shared_enable())
      dataUrl = HTTP_HEAD+"" + server_host + ":" + HTTP_PORT + "/" +CakDeviceUrl+"?auth_type=1&user=" + user +"&password="+pass;
	
    // Each entry is one block of CRLF-joined key=value lines for a single device or medical user,
    // later loaded as Properties.
    List<String> device_list_string = new ArrayList<String>();
    List<String> medical_user_list_string = new ArrayList<String>();
    boolean auth_ok = false;
    // 1 请求成功，2 请求失败，3 服务器返回错误，4 需要短信验证
    int mwhat = 2;

    // 客户端构建器
    OkHttpClient.Builder ok_builder =new OkHttpClient.Builder();
    // 连接设置
	final OkHttpClient client = ok_builder
            .connectTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(SO_TIMEOUT, TimeUnit.MILLISECONDS)
            .build();
    // mwhat starts at 2 (failure). Only a reply that reaches an error=1 line or the closing
    // </html> line moves it to 1, which ends the retries.
    okhttp3.Request request = new Request.Builder()
					.url(dataUrl)
					.build();
	
    // Up to three attempts. Both lists are emptied at the start of each one, so blocks from a
    // partial earlier reply are not kept.
    for(int i=0;i<3;i++   ) {
      device_list_string.clear();
      medical_user_list_string.clear();
      // try-with-resources closes the OkHttp response, and with it the body stream the reader
      // wraps, on every way out of the attempt.
      try (Response response = client.newCall(request).execute()) {
        // A non-2xx status leaves mwhat at 2, so the attempt counts as failed and is retried after
        // the pause.
        if (response.isSuccessful()) {
          StringBuffer  builder1 = new StringBuffer();
          StringBuffer  m_builder = new StringBuffer();
		  // No charset is given, so the reader decodes the body with the platform default charset.
		  BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
		  
          for (String s = reader.readLine(); s != null; s = reader.readLine()) {
            // An error line stops reading at once and sets mwhat to 1 only so the retry loop ends;
            // auth_ok stays false, which turns the result into 3 after the loop.
            if (s.startsWith("error=1")){
              mwhat = 1;
              break;
            }
            // 添加VOIP相关信息
            if (s.startsWith("voip=")){
              // The substring offsets are the prefix lengths: "voip=" has 5 characters,
              // "voippass=" 9, "videonumber=" 12 and "videopass=" 10, so only the value after the
              // equals sign is kept.
              up.setVoip(s.substring(5).trim());
            }else if(s.startsWith("voippass=")){
              up.setVoippass(s.substring(9).trim());
            }else if(s.startsWith("videonumber=")){
              up.setVideonumber(s.substring(12).trim());
            }else if(s.startsWith("videopass=")){
              up.setVideopass(s.substring(10).trim());
            } 
			  
            // Medical-user lines are grouped into one block per user. A user_card= line closes the
            // open block and starts a new one, and the other user_ fields are appended with CRLF.
            // Fields that arrive before any user_card= still form their own block, which is saved
            // with an empty card.
            if (s.startsWith("user_card=")) {
              if (m_builder.length()>0) {
                medical_user_list_string.add(m_builder.toString().trim());
              }
              m_builder = new StringBuffer();
              m_builder.append(s);
              m_builder.append("\r\n");
            } else if (s.startsWith("user_name=")){
              m_builder.append(s);
              m_builder.append("\r\n");
            } else if (s.startsWith("user_voip=")) {
              m_builder.append(s);
              m_builder.append("\r\n");
            } else if (s.startsWith("user_start_time=")) {
              m_builder.append(s);
              m_builder.append("\r\n");
            } else if (s.startsWith("user_stop_time=")) {
              m_builder.append(s);
              m_builder.append("\r\n");
            } else if (s.startsWith("user_state=")) {
              m_builder.append(s);
              m_builder.append("\r\n");
            }			

            // Devices are grouped the same way, keyed on device_id=. This chain is separate from
            // the one above, so every line is tested against both; phone lines and the closing
            // </html> marker are handled only here.
            if (s.startsWith("device_id=")) {
              if (builder1.length()>0) {
                device_list_string.add(builder1.toString().trim());
              }
              builder1 = new StringBuffer();
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_name=")){
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_ip=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_local_ip=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_web_port=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_video_port=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_vpn_enable=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_net_state=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_sv=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_network_time=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_type=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_video1_name=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_video2_name=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_video3_name=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("device_video4_name=")) {
              builder1.append(s);
              builder1.append("\r\n");
            } else if (s.startsWith("user_phone_1=")) {
              // 13 is the length of "user_phone_1=", so only the number is stored; a non-empty
              // phone is what later makes do_smscode_check ask for SMS.
              up.setPhone1(s.substring(13).trim());
            } else if (s.startsWith("user_phone_2=")) {
              up.setPhone2(s.substring(13).trim());
            } else if (s.startsWith("</html>")) {
              // The closing tag flushes the last open device and user blocks, which no later
              // device_id= or user_card= line would flush. It is the only line that marks the
              // login as authenticated.
              if (builder1.length()>0) {
                device_list_string.add(builder1.toString().trim());
              }
              if (m_builder.length()>0) {
                medical_user_list_string.add(m_builder.toString().trim());
              }
              auth_ok = true;
              mwhat = 1;
            }
          }
          // Leaves the retry loop on success or on a server error; otherwise the pause below runs
          // before the next attempt.
          if (mwhat == 1) {
            break;            
          }
        }
      }catch (UnknownHostException e) {
      	e.printStackTrace();
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      // 5000 ms between attempts. The pause also follows the third failure, so a server that never
      // answers costs three timeouts plus 15 s of pauses.
      if (mwhat == 2) {
        try {
          Thread.sleep(5000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }

    if (mwhat == 1) {
      if (device_list_string.isEmpty())
    	  ;
      if (medical_user_list_string.isEmpty())
        ;
      
      // Example: a reply whose first line is error=1 gets here with mwhat 1 and auth_ok false and
      // leaves as 3, and no lists are stored in up.
      if (!auth_ok)
        mwhat = 3;
    }
    
    // Blocks are parsed even when mwhat is 2 or 3, but the results reach up only when the code is
    // 1.
    for (int i=0;i<medical_user_list_string.size();i++) {
      HST_MedicalUserParams mup = new HST_MedicalUserParams();
  	  Properties p = new Properties();
  	  try {
  		  // Properties.load reads the CRLF-separated key=value lines of one block; on IOException,
  		  // p keeps whatever it had read by then.
  		  p.load(new ByteArrayInputStream(medical_user_list_string.get(i).getBytes()));
  	  } catch (IOException e) {
  		  e.printStackTrace();
  	  }
  	  // A missing user_name falls back to the user_card value. Whichever is chosen goes through
  	  // SCT_Base64.decode and is read as UTF-8.
  	  String s = p.getProperty("user_name", p.getProperty("user_card","")); 
  	  if (s.length()>0) {
  		  try {
  			s = new String(new SCT_Base64().decode(s),"utf-8").trim();
  		  } catch (UnsupportedEncodingException e) {
  			e.printStackTrace();
  		  }
  	  }
  	  mup.setUser_card(p.getProperty("user_card", ""));
  	  mup.setUser_name(s);
  	  mup.setUserVideo_call_id(p.getProperty("user_voip", ""));
  	  mup.setUser_start_time(p.getProperty("user_start_time", ""));
  	  mup.setUser_stop_time(p.getProperty("user_stop_time", ""));
  	  // Integer.valueOf throws NumberFormatException on a non-numeric user_state, and no catch in
  	  // this method handles it.
  	  mup.setUser_state(Integer.valueOf(p.getProperty("user_state", "0")));
      medical_user_list.addElement(mup);
    }
	medical_user_list_string.clear();
    
    for (int i=0;i<device_list_string.size();i++) {
      HST_DeviceParams dp = new HST_DeviceParams();
  	  Properties p = new Properties();
  	  try {
  		  p.load(new ByteArrayInputStream(device_list_string.get(i).getBytes()));
  	  } catch (IOException e) {
  		  e.printStackTrace();
  	  }
  	  // The Chinese default name applies only when device_name is absent; the containsKey test
  	  // keeps that default from being passed to SCT_Base64.decode.
  	  String s = p.getProperty("device_name", "未命名设备");
  	  if (s.length()>0 && p.containsKey("device_name")) {
  		  try {
  			s = new String(new SCT_Base64().decode(s),"utf-8").trim();
  		  } catch (UnsupportedEncodingException e) {
  			e.printStackTrace();
  		  }
  	  }
  	  dp.setDevice_name(s);
  	  dp.setDevice_id(p.getProperty("device_id", ""));
  	  dp.setDevice_ip(p.getProperty("device_ip", ""));
  	  // device_web_port becomes the public port and device_video_port the LAN port, each
  	  // defaulting to 80.
  	  dp.setDevice_port(Integer.valueOf(p.getProperty("device_web_port", "80")));
  	  dp.setDevice_local_ip(p.getProperty("device_local_ip", ""));
  	  dp.setDevice_local_port(Integer.valueOf(p.getProperty("device_video_port", "80")));
  	  // device_vpn_enable is stored as network_type. A value of 1 later routes public traffic
  	  // through device_sv and the proxy port.
  	  dp.setNetwork_type(Integer.valueOf(p.getProperty("device_vpn_enable", "0")));
  	  dp.setNetwork_time(p.getProperty("device_network_time", ""));
  	  // A missing net state defaults to 14. The later checks treat any value other than 0 as the
  	  // device being offline.
  	  dp.setDevice_netstate(Integer.valueOf(p.getProperty("device_net_state", "14")));
  	  dp.setDevice_sv(p.getProperty("device_sv", ""));
  	  // The fallback type is neither of the two HI types tested in do_audio_work_start, so such a
  	  // device gets the Android stereo audio path.
  	  dp.setDevice_type(p.getProperty("device_type", "_GM8183TS"));
  	  {
  		// Each camera name is decoded only when present; otherwise HST_DeviceParams keeps its
  		// built-in default name.
  		String s1 = p.getProperty("device_video1_name", "");
  		if (s1.length()>0) {
  			try {
  				s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
  				dp.setVideo_name_1(s1);
  			} catch (UnsupportedEncodingException e) {
  				;
  			}
  		}
  	  }
  	  {
  		String s1 = p.getProperty("device_video2_name", "");
  		if (s1.length()>0) {
  			try {
  				s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
  				dp.setVideo_name_2(s1);
  			} catch (UnsupportedEncodingException e) {
  				;
  			}
  		}
  	  }
  	  {
  		String s1 = p.getProperty("device_video3_name", "");
  		if (s1.length()>0) {
  			try {
  				s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
  				dp.setVideo_name_3(s1);
  			} catch (UnsupportedEncodingException e) {
  				;
  			}
  		}
  	  }
  	  {
  		String s1 = p.getProperty("device_video4_name", "");
  		if (s1.length()>0) {
  			try {
  				s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
  				dp.setVideo_name_4(s1);
  			} catch (UnsupportedEncodingException e) {
  				;
  			}
  		}
  	  }
      device_list.addElement(dp);
    }
	device_list_string.clear();
    
    if (mwhat == 1) {
      // Lists reach up only on full success. A non-shared account becomes code 4 when
      // do_smscode_check returns 1; a return of 0, or -1 when no Context is set, keeps code 1.
      up.setUserDeviceParams(device_list);
      up.setUserMedicalUserParams(medical_user_list);
      if (!isFor_shared_enable())
        if (do_smscode_check() == 1)
          mwhat = 4;
    }

    up.setError_code(mwhat);
    // Code 4 marks the user as logged in but leaves sms_code_auth_ok at 0, which blocks the device
    // methods until do_smscode_validate succeeds.
    if (mwhat == 1 || mwhat == 4) {
      login_ok          = 1;
      if (mwhat == 1) {
        sms_code_auth_ok = 1;
      }
    }

    return mwhat;
  }

  /**
   * Same login as OkHttpClient_getDeviceInfo, but using the Apache HttpClient. It returns the same
   * codes and fills up the same way.
   */
  public int  getDeviceInfo(Context cnt){
	  do_reset();
	  setMy_cnt(cnt);

	  up.setFor_shared_enable(isFor_shared_enable());
	  up.setUser(user);
	  up.setPass(pass);
	  up.setSv_medical_host(sv_medical_host);
	  up.setSv_medical_port(sv_medical_port);
	  up.setMedical_https_port(https_port);
	  up.setSv_host(server_host);
	  up.setSv_port(server_port);
	  up.setAlarm_https_port(https_port);
	  up.setHttps_enable(isHttps_enable());

	  Vector<HST_DeviceParams> device_list = new Vector<HST_DeviceParams>();
	  Vector<HST_MedicalUserParams> medical_user_list = new Vector<HST_MedicalUserParams>();

      String HTTP_HEAD  = "http://";
      int    HTTP_PORT  = server_port;
      if(isHttps_enable()){
        HTTP_HEAD  = "https://";
        HTTP_PORT  = https_port;
      }
      String dataUrl = HTTP_HEAD+"" + server_host + ":" + HTTP_PORT + "/" +CakDeviceUrl+"?user=" + user +"&password="+new SCT_MD5().getMD5(pass);
      if(isFor_shared_enable())
        dataUrl = HTTP_HEAD+"" + server_host + ":" + HTTP_PORT + "/" +CakDeviceUrl+"?auth_type=1&user=" + user +"&password="+pass;
	
      List<String> device_list_string = new ArrayList<String>();
      List<String> medical_user_list_string = new ArrayList<String>();
      boolean auth_ok = false;
      // 1 请求成功，2 请求失败，3 服务器返回错误，4 需要短信验证
      int mwhat = 2;
      HttpResponse response;

      // 连接设置
      BasicHttpParams httpParams = new BasicHttpParams();
      HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
      HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
      HttpConnectionParams.setTcpNoDelay(httpParams, true);
      // 设置Socket工厂
      HttpClient httpClient = new DefaultHttpClient(httpParams);
      // For https URLs a client with its own scheme registry is built: http maps to server_port
      // and https to https_port, with the library's default SSL socket factory.
      if(dataUrl.startsWith("https")){
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), server_port));
        schemeRegistry.register(new Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), https_port));
        ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        httpClient = new DefaultHttpClient(cm, httpParams);
      }

      // Same three-attempt loop and line parsing as the OkHttp version; here only status 200
      // counts as a reply worth reading.
      for(int i=0;i<3;i++   ) {
    	  device_list_string.clear();
    	  medical_user_list_string.clear();
    	  try {
    		  HttpGet request = new HttpGet(dataUrl);
    		  response = httpClient.execute(request);

    		  if (response.getStatusLine().getStatusCode() == 200) {

    			  StringBuffer  builder1 = new StringBuffer();
    			  StringBuffer  m_builder = new StringBuffer();

    			  BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
    			  for (String s = reader.readLine(); s != null; s = reader.readLine()) {
    				if (s.startsWith("error=1")){
    					mwhat = 1;
    					break;
                    }
                    // 添加VOIP相关信息
                    if (s.startsWith("voip=")){
                      up.setVoip(s.substring(5).trim());
                    }else if(s.startsWith("voippass=")){
                      up.setVoippass(s.substring(9).trim());
                    }else if(s.startsWith("videonumber=")){
                      up.setVideonumber(s.substring(12).trim());
                    }else if(s.startsWith("videopass=")){
                      up.setVideopass(s.substring(10).trim());
                    }
                  
    				if (s.startsWith("user_card=")) {
    					if (m_builder.length()>0) {
    						medical_user_list_string.add(m_builder.toString().trim());
    					}
    					m_builder = new StringBuffer();
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				} else if (s.startsWith("user_name=")){
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				} else if (s.startsWith("user_voip=")) {
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				} else if (s.startsWith("user_start_time=")) {
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				} else if (s.startsWith("user_stop_time=")) {
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				} else if (s.startsWith("user_state=")) {
    					m_builder.append(s);
    					m_builder.append("\r\n");
    				}			  
                  
                    if (s.startsWith("device_id=")) {
    					if (builder1.length()>0) {
    						device_list_string.add(builder1.toString().trim());
    					}
    					builder1 = new StringBuffer();
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_name=")){
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_ip=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_local_ip=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_web_port=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_video_port=")) {
						builder1.append(s);
						builder1.append("\r\n");
					} else if (s.startsWith("device_vpn_enable=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_net_state=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_sv=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_network_time=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_type=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_video1_name=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_video2_name=")) {
    					builder1.append(s);
    					builder1.append("\r\n");
    				} else if (s.startsWith("device_video3_name=")) {
						builder1.append(s);
						builder1.append("\r\n");
					} else if (s.startsWith("device_video4_name=")) {
						builder1.append(s);
						builder1.append("\r\n");
					} else if (s.startsWith("user_phone_1=")) {
						up.setPhone1(s.substring(13).trim());
					} else if (s.startsWith("user_phone_2=")) {
    					up.setPhone2(s.substring(13).trim());
    				} else if (s.startsWith("</html>")) {
    					if (builder1.length()>0) {
    						device_list_string.add(builder1.toString().trim());
    					}
    					if (m_builder.length()>0) {
    						medical_user_list_string.add(m_builder.toString().trim());
    					}
    					auth_ok = true;
    					mwhat = 1;
    				}
    			  }
    			  if (mwhat == 1) {
    				  break;
    			  }
    		  }
    	  }catch (UnknownHostException e) {
    		  e.printStackTrace();
    	  } catch (MalformedURLException e) {
    		  e.printStackTrace();
    	  } catch (Exception e) {
    		  e.printStackTrace();
    	  }

    	  if (mwhat == 2) {
    		  try {
    			  Thread.sleep(5000);
    		  } catch (InterruptedException e) {
    			  e.printStackTrace();
    		  }
    	  }
      }
      // Shutting the connection manager down releases its sockets; this client is not used again.
      httpClient.getConnectionManager().closeExpiredConnections();
      httpClient.getConnectionManager().shutdown();

      if (mwhat == 1) {
    	  if (device_list_string.isEmpty())
    		  ;
    	  if (medical_user_list_string.isEmpty())
    		  ;

    	  // As in the OkHttp version, a reply that stopped at error=1 leaves auth_ok false and
    	  // becomes code 3 here.
    	  if (!auth_ok)
    		  mwhat = 3;
      }

      for (int i=0;i<medical_user_list_string.size();i++) {
        HST_MedicalUserParams mup = new HST_MedicalUserParams();
    	  Properties p = new Properties();
    	  try {
    		  p.load(new ByteArrayInputStream(medical_user_list_string.get(i).getBytes()));
    	  } catch (IOException e) {
    		  e.printStackTrace();
    	  }
    	  String s = p.getProperty("user_name", p.getProperty("user_card","")); 
    	  if (s.length()>0) {
    		  try {
    			  s = new String(new SCT_Base64().decode(s),"utf-8").trim();
    		  } catch (UnsupportedEncodingException e) {
    			  e.printStackTrace();
    		  }
    	  }
    	  mup.setUser_card(p.getProperty("user_card", ""));
    	  mup.setUser_name(s);
    	  mup.setUserVideo_call_id(p.getProperty("user_voip", ""));
    	  mup.setUser_start_time(p.getProperty("user_start_time", ""));
    	  mup.setUser_stop_time(p.getProperty("user_stop_time", ""));
    	  mup.setUser_state(Integer.valueOf(p.getProperty("user_state", "0")));
        medical_user_list.addElement(mup);
      }
	medical_user_list_string.clear();

      for (int i=0;i<device_list_string.size();i++) {
        HST_DeviceParams dp = new HST_DeviceParams();
    	  Properties p = new Properties();
    	  try {
    		  p.load(new ByteArrayInputStream(device_list_string.get(i).getBytes()));
    	  } catch (IOException e) {
    		  e.printStackTrace();
    	  }
    	  String s = p.getProperty("device_name", "未命名设备");
    	  if (s.length()>0 && p.containsKey("device_name")) {
    		  try {
    			  s = new String(new SCT_Base64().decode(s),"utf-8").trim();
    		  } catch (UnsupportedEncodingException e) {
    			  e.printStackTrace();
    		  }
    	  }
    	  dp.setDevice_name(s);
    	  dp.setDevice_id(p.getProperty("device_id", ""));
    	  dp.setDevice_ip(p.getProperty("device_ip", ""));
    	  dp.setDevice_port(Integer.valueOf(p.getProperty("device_web_port", "80")));
    	  dp.setDevice_local_ip(p.getProperty("device_local_ip", ""));
    	  dp.setDevice_local_port(Integer.valueOf(p.getProperty("device_video_port", "80")));
    	  dp.setNetwork_type(Integer.valueOf(p.getProperty("device_vpn_enable", "0")));
    	  dp.setNetwork_time(p.getProperty("device_network_time", ""));
    	  dp.setDevice_netstate(Integer.valueOf(p.getProperty("device_net_state", "14")));
    	  dp.setDevice_sv(p.getProperty("device_sv", ""));
    	  dp.setDevice_type(p.getProperty("device_type", "_GM8183TS"));
    	  {
    		  String s1 = p.getProperty("device_video1_name", "");
    		  if (s1.length()>0) {
    			  try {
    				  s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
    				  dp.setVideo_name_1(s1);
    			  } catch (UnsupportedEncodingException e) {
    				  ;
    			  }
    		  }
    	  }
    	  {
    		  String s1 = p.getProperty("device_video2_name", "");
    		  if (s1.length()>0) {
    			  try {
    				  s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
    				  dp.setVideo_name_2(s1);
    			  } catch (UnsupportedEncodingException e) {
    				  ;
    			  }
    		  }
    	  }
    	  {
    		  String s1 = p.getProperty("device_video3_name", "");
    		  if (s1.length()>0) {
    			  try {
    				  s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
    				  dp.setVideo_name_3(s1);
    			  } catch (UnsupportedEncodingException e) {
    				  ;
    			  }
    		  }
    	  }
    	  {
    		  String s1 = p.getProperty("device_video4_name", "");
    		  if (s1.length()>0) {
    			  try {
    				  s1 = new String(new SCT_Base64().decode(s1),"utf-8").trim();
    				  dp.setVideo_name_4(s1);
    			  } catch (UnsupportedEncodingException e) {
    				  ;
    			  }
    		  }
    	  }
        device_list.addElement(dp);
      }
      device_list_string.clear();

      // Only on full success are the lists stored and the SMS requirement checked, exactly as in
      // the OkHttp variant.
      if (mwhat == 1) {
        up.setUserDeviceParams(device_list);
        up.setUserMedicalUserParams(medical_user_list);
        if (!isFor_shared_enable())
          if (do_smscode_check() == 1)
            mwhat = 4;
      }

      up.setError_code(mwhat);
      if (mwhat == 1 || mwhat == 4) {
        login_ok          = 1;
        if (mwhat == 1) {
          sms_code_auth_ok = 1;
        }
      }

      return mwhat;
  }

	/**
	 * Lists the video and audio recordings a device reports. Returns a map that always holds
	 * "video_files" and "audio_files", each a Vector of maps keyed file_no, file_path, file_name,
	 * file_length and file_end_time; on any failure the Vectors stay empty. It walks up's device
	 * list, so a login that stored that list must come first.
	 */
	public HashMap<String,Vector<HashMap<String,String>>> do_get_record_files(SCT_DeviceParams sdp,boolean auth_required,String cak_password) {
		HashMap<String,Vector<HashMap<String,String>>>  all_record_files = new HashMap<String,Vector<HashMap<String,String>>>();
		Vector<HashMap<String,String>> video_files = new Vector<HashMap<String,String>>();
		Vector<HashMap<String,String>> audio_files = new Vector<HashMap<String,String>>();

		String s = "http://"  + sdp.getDevice_sv() + ":" + sdp.getSctP_port()  + "/live_record.asp?id=" + sdp.getDevice_id();
		String  url = "";
		if (sdp.getNet_use() == 0) {
			if (sdp.getNetwork_type() == 1) {
				url = "http://"  + sdp.getDevice_sv() + ":" + sdp.getSctP_port()  + "/live_record.asp?id=" + sdp.getDevice_id();
			} else {
				url = "http://"  + sdp.getDevice_ip() + ":" + sdp.getDevice_port()  + "/live_record.asp?id=" + sdp.getDevice_id();
			}
		}else {
			url = "http://"  + sdp.getDevice_local_ip() + ":" + sdp.getDevice_local_port()  + "/live_record.asp?id=" + sdp.getDevice_id();
		}

		// If the caller asked for no auth but this device already passed do_2_auth, the stored
		// second password is reused, so the request still carries credentials.
		for (HST_DeviceParams dp : up.getUserDeviceParams()) {
			if (!auth_required && dp.getDevice_id().equals(sdp.getDevice_id()) && dp.getSecond_auth_ok() == 1 && dp.second_auth_password != null) {
				auth_required = true;
				cak_password = dp.second_auth_password;
			}
		}

		HttpResponse response = null;
		try {
			DefaultHttpClient Client = new DefaultHttpClient();
			if (auth_required) {				
				// The credentials use the user name cak and match any host and realm; the client
				// sends them when the device answers with a challenge.
				Client.getCredentialsProvider().setCredentials(AuthScope.ANY, 
						new UsernamePasswordCredentials("cak", cak_password));
			}
			HttpPost httppost = new HttpPost(url);
			// The timeouts are set through raw parameter names on this request, with the same 15 s
			// values used elsewhere.
			httppost.getParams().setParameter("http.connection.timeout", REQUEST_TIMEOUT);
			httppost.getParams().setParameter("http.socket.timeout", SO_TIMEOUT);

			// The form body r0_show=1 is posted form-urlencoded; the reply is an HTML page.
			s = "r0_show=1";
			StringEntity reqEntity = new StringEntity(s);
			// 设置类型
			reqEntity.setContentType("application/x-www-form-urlencoded");
			// 设置请求的数据
			httppost.setEntity(reqEntity);			
			response =  Client.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				response.getEntity().writeTo(bout);//回应信息输出到outputStream
				bout.flush();
				bout.close();
				// The page is decoded as GB2312 before Jsoup parses it. A missing #record_files
				// element gives an empty row list, not an error.
				Document doc = Jsoup.parse(new String(bout.toByteArray(),"GB2312"));
				Element  record_div = doc.select("#record_files").first();

				Elements  trs = record_div == null ? new Elements() : record_div.select("tr");
				// tr属性
				for(int j = 0;j < trs.size(); j++) {
					// The first two rows are skipped, and only rows with exactly six cells are
					// kept; the sixth cell is not stored. Example: a table of five six-cell rows
					// yields three entries.
					if (j > 1) {
						Elements td = trs.get(j).select("td");
						if (td.size() == 6) {
							HashMap<String,String> hm = new HashMap<String, String>();
							hm.put("file_no", td.get(0).text());
							hm.put("file_path", td.get(1).text());
							hm.put("file_name", td.get(2).text());
							hm.put("file_length", td.get(3).text());
							hm.put("file_end_time", td.get(4).text());
							video_files.addElement(hm);
						}

					}
				}

				// The audio table is read by the same rules; it is looked up whether or not the
				// video table was found.
				Element  audio_record_div = doc.select("#audio_record_files").first();	   
				Elements  audio_trs = audio_record_div == null ? new Elements() : audio_record_div.select("tr");
				// tr属性
				for(int j = 0;j < audio_trs.size(); j++) {
					if (j > 1) {
						Elements td = audio_trs.get(j).select("td");
						if (td.size() == 6) {
							HashMap<String,String> hm = new HashMap<String, String>();
							hm.put("file_no", td.get(0).text());
							hm.put("file_path", td.get(1).text());
							hm.put("file_name", td.get(2).text());
							hm.put("file_length", td.get(3).text());
							hm.put("file_end_time", td.get(4).text());
							audio_files.addElement(hm);
						}

					}
				}				
			}				
			Client.getConnectionManager().shutdown();

		} catch (IOException e) {
			e.printStackTrace();
		}	

		all_record_files.put("video_files", video_files);
		all_record_files.put("audio_files", audio_files);

		return all_record_files;	
	}
	  
	/**
	 * Asks the account server to text a code to up's default phone. Returns an SCT_SmsInfo with
	 * 101 when a code came back and 102 otherwise. It sends the request only when login ended with
	 * code 4; in any other state it returns 102 with empty fields at once.
	 */
	public SCT_SmsInfo do_sms_code() {
		int mwhat = 102;
		String sms_code_string = "";
		// Clearing sms_code first means an earlier code can no longer be validated once a new
		// request starts, even if this one fails.
		sms_code = "";
		String code = "";
		if (login_ok == 1 && up.getError_code() == 4) {
			System.out.println(up.getDefault_phone());
			String HTTP_HEAD  = "http://";
            int    HTTP_PORT  = server_port;
            if(isHttps_enable()){
              HTTP_HEAD  = "https://";
              HTTP_PORT  = https_port;
            }
			String dataUrl = HTTP_HEAD+""  + server_host + ":" + HTTP_PORT  + "/" +CakDeviceUrl+"?sms=g" + "&mobile=" + up.getDefault_phone();
            HttpResponse response;

            // 连接设置
            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
            HttpConnectionParams.setTcpNoDelay(httpParams, true);
            // 设置Socket工厂
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            if(dataUrl.startsWith("https")){
              SchemeRegistry schemeRegistry = new SchemeRegistry();
              schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), server_port));
              schemeRegistry.register(new Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), https_port));
              ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
              httpClient = new DefaultHttpClient(cm, httpParams);
            }

			for(int i=0;i<3;i++   ) {
				try {
					HttpGet request = new HttpGet(dataUrl);
					response = httpClient.execute(request);

					if (response.getStatusLine().getStatusCode() == 200) {

						BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
						for (String s = reader.readLine(); s != null; s = reader.readLine()) {
							if (s.startsWith("sms_code=")) {
								// 9 is the length of "sms_code="; the value is kept both for the
								// return value and as the stored code that do_smscode_validate
								// compares against.
								code = s.substring(9).trim();
								sms_code = code; 
								mwhat = 101;
							}else if (!s.trim().equalsIgnoreCase("提交成功")) {
								// Any other line except the success text is kept as info; a later
								// line replaces an earlier one, so the caller sees the last such
								// line.
								sms_code_string = s.trim();
							}
						}

						if (mwhat == 101) {
							break;
						}
					}
				}catch (UnknownHostException e) {
					e.printStackTrace();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// 102 still means no code, so it waits 5 s before the next of the three tries.
				if (mwhat == 102) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			httpClient.getConnectionManager().closeExpiredConnections();
			httpClient.getConnectionManager().shutdown();
		}

		SCT_SmsInfo si = new SCT_SmsInfo();
		si.setError_code(mwhat);
		si.setR_code(code);
		si.setR_info(sms_code_string);

		return si;
	}

	/**
	 * Decides whether this login needs an SMS code: returns 1 when it does, 0 when it doesn't and
	 * -1 when no Context is set, and keeps the saved phone record up to date. Only a phone from
	 * the server can lead to 1; a saved record with the same phones and SMS enabled skips SMS for
	 * an hour after the last validation.
	 */
	private int do_smscode_check() {
		int ret = 0;
		// Phone 1 is picked as up's default phone; phone 2 is used only when phone 1 is empty.
		if (!up.getPhone1().isEmpty()) {
			up.setDefault_phone(up.getPhone1());
			ret = 1;
		}else if (!up.getPhone2().isEmpty()) {
			up.setDefault_phone(up.getPhone2());
			ret = 1;
		}
		if (getMy_cnt() != null) {
			ReadUserPhoneSharedPreferences();
			if (ret == 1) {
				Vector<String> phones_saved = new Vector<String>();
				phones_saved.addElement(sps.getPhone1());
				phones_saved.addElement(sps.getPhone2());
				// If either server phone is missing from the two saved numbers, the phone set
				// counts as new. Empty strings match too, so a missing phone 2 with an empty saved
				// phone 2 is not a change.
				if (!phones_saved.contains(up.getPhone1()) || !phones_saved.contains(up.getPhone2())) {					
					if (!up.getPhone1().isEmpty()) { //当前手机号优先使用手机1
						sps.setDefault_phone(up.getPhone1());
						sps.setPhone1(up.getPhone1());
						sps.setPhone2(up.getPhone2());
					}
					// This block runs after the one above, so when both phones are present the
					// saved default ends up as phone 2. With only phone 2, it is saved as phone 1
					// and phone 2 is saved empty.
					if (!up.getPhone2().isEmpty()) { // 而且保证默认手机号为此次登陆手机号
						sps.setDefault_phone(up.getPhone2());
						if (!up.getPhone1().isEmpty()) {
							sps.setPhone1(up.getPhone1());
							sps.setPhone2(up.getPhone2());
						}else { //只有手机2情况						
							sps.setDefault_phone(up.getPhone2());
							sps.setPhone1(up.getPhone2());
							sps.setPhone2(up.getPhone1());
						}						
					}
					sps.setPhone_sms_enable(true);
					// A time of 0 lies far more than an hour back, so later checks keep asking for
					// SMS until do_smscode_validate stores a real time; ret stays 1.
					sps.setPhone_sms_time(0); //首次登陆时没有验证过，不使用时间标志				

				}else { //与以前手机号相同
					// Same phones as saved and SMS enabled: the saved default phone replaces the
					// one picked above, unless none was saved, in which case the picked one is
					// saved.
					if (sps.isPhone_sms_enable()) {
						if (sps.getDefault_phone().isEmpty()) {
							sps.setDefault_phone(up.getDefault_phone());
						}else {
							up.setDefault_phone(sps.getDefault_phone());
						}
						// 3600000 ms is one hour. Example: validated 20 minutes ago gives 1200000,
						// which is under the limit, so ret becomes 0 and no SMS is asked; after 70
						// minutes ret stays 1.
						if ((System.currentTimeMillis() - sps.getPhone_sms_time()) < 3600000) {
							ret = 0;
						}else {
							System.out.printf("%d %d %s\n", System.currentTimeMillis(),sps.getPhone_sms_time(),"超时了，重新认证");
						}
					}else {
						// SMS is disabled in the saved record, so no code is asked and the stored
						// time is reset.
						sps.setPhone_sms_enable(false); //免认证
						sps.setPhone_sms_time(0);
						ret = 0;
					}
				}	
				// Every path that had a phone writes sps back, so the stored record reflects this
				// login's phones.
				WriteUserPhoneSharedPreferences();
			}else { //默认不使用手机验证
				// No phone from the server: the saved record is wiped, SMS is disabled, and 0 is
				// returned.
				sps.setDefault_phone("");
				sps.setPhone1("");
				sps.setPhone2("");
				sps.setPhone_sms_enable(false);
				sps.setPhone_sms_time(0);	
				WriteUserPhoneSharedPreferences();
			}
		}else {
			ret = -1;
		}

		return ret;
	}

	/**
	 * Returns 1 when this or an earlier call matched. The comparison ignores case and never
	 * matches before a code is fetched. A match stores the current time, which starts the one-hour
	 * window that do_smscode_check reads on the next login, and needs the Context set at login.
	 */
	public int do_smscode_validate(String code_input) {
		if (login_ok == 0) 
			return 0;

		if (!sms_code.isEmpty() && code_input.equalsIgnoreCase(sms_code)) {
			WriteUserPhoneTimeSharedPreferences();
			sms_code_auth_ok = 1;
		}

		return sms_code_auth_ok;
	}

	/**
	 * Chooses between LAN and public access for one device and returns 9000 for LAN, 9110 for
	 * public and 9111 when the device is offline. A successful LAN probe sets net_use to 1, which
	 * every later endpoint choice for that device reads.
	 */
	private int do_net_check(int location) {
		int mwhat = 9110;     
		HST_DeviceParams dp = up.getUserDeviceParams().get(location);

		if(dp.getDevice_netstate() == 0) {
			// An empty local IP, which is what the parser stores when device_local_ip is missing,
			// skips the probe and keeps public mode.
			if (dp.getDevice_local_ip().length() > 0) {
				// A device that already passed second auth is not probed again; it counts as LAN
				// only if net_use is already 1.
				if (dp.getSecond_auth_ok()==1) {
					if (dp.getNet_use() == 1) {
						mwhat  = 9000;
					}
				}else {
					if (dp.getNet_use() == 0) {
						// The LAN probe uses 5 s timeouts instead of 15 s, so an unreachable LAN
						// fails quickly.
						String url = "http://"  + dp.getDevice_local_ip() + ":" + dp.getDevice_local_port()  + "/check?id=" + dp.getDevice_id();
						final int timeout_connect = 5000;
						final int timeout_read = 5000;
						HttpResponse response;

						// 连接设置
						BasicHttpParams httpParams = new BasicHttpParams();
						HttpConnectionParams.setConnectionTimeout(httpParams, timeout_connect);
						HttpConnectionParams.setSoTimeout(httpParams, timeout_read);
						// 设置Socket工厂
						HttpClient httpClient = new DefaultHttpClient(httpParams);

						// The loop runs once. Status 401 or 200 shows the device answers on the
						// LAN; 404 gives up at once; any other status waits 2 s and stays in
						// public mode.
						for(int i=0;i<1;i++) {
							try {
								HttpGet request = new HttpGet(url);
								response = httpClient.execute(request);
								if (response.getStatusLine().getStatusCode() == 401) {
									mwhat = 9000;
									dp.setNet_use(1);
									break;									
								}else if (response.getStatusLine().getStatusCode() == 200) {
									mwhat = 9000;
									dp.setNet_use(1);
									break;	
								}else if (response.getStatusLine().getStatusCode() == 404){
									break;
								}
								Thread.sleep(2000);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// With i<1, this extra 2 s pause also runs after the single attempt
							// whenever no LAN answer came.
							if (i<1 && mwhat == 9110) {
								try {
									Thread.sleep(2000);
								} catch (InterruptedException er) {
									er.printStackTrace();
								}
							}
						}
						httpClient.getConnectionManager().closeExpiredConnections();
						httpClient.getConnectionManager().shutdown();
					}else {
						// net_use is already 1, so LAN mode is kept without a probe.
						mwhat = 9000;
					}
				}				
			}	
		}else {
			mwhat = 9111;
		}

		return mwhat;
	}

	// 返回 110 通讯失败，200 不需要二次验证，401 需要二次验证
	private int do_2_auth_enable_check(int location) {
		// Also returns 110 when the device is offline, because the probe is then skipped and mwhat
		// keeps its starting value.
		int mwhat = 110;
		HST_DeviceParams dp = up.getUserDeviceParams().get(location);
		if (dp.getDevice_netstate() == 0) {
			// A device that already passed second auth counts as 200 without a request.
			if (dp.getSecond_auth_ok() == 0) {				
				String  url = "";
				if (dp.getNet_use() == 0) {
					if (dp.getNetwork_type() == 1) {
						url = "http://"  + dp.getDevice_sv() + ":" + dp.getSctP_port()  + "/config.html?id=" + dp.getDevice_id();
					} else {
						url = "http://"  + dp.getDevice_ip() + ":" + dp.getDevice_port()  + "/config.html?id=" + dp.getDevice_id();
					}
				}else {
					url = "http://"  + dp.getDevice_local_ip() + ":" + dp.getDevice_local_port()  + "/config.html?id=" + dp.getDevice_id();
				}

				HttpResponse response = null;

				// 连接设置
				BasicHttpParams httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
				HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
				// 设置Socket工厂
				HttpClient httpClient = new DefaultHttpClient(httpParams);

				for(int i=0;i<3;i++) {
					try {
						HttpGet request = new HttpGet(url);
						response = httpClient.execute(request);
						// 401 means the device page asks for credentials, so a second password is
						// needed; 200 means it opens without one.
						if (response.getStatusLine().getStatusCode() == 401) {
							mwhat = 401;
							break;									
						}else if (response.getStatusLine().getStatusCode() == 200) {
							mwhat = 200;
							break;	
						}
						// Any other status waits 5 s here and, with mwhat still 110, 5 s more
						// below, so retries are 10 s apart.
						Thread.sleep(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (mwhat == 110) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException er) {
							er.printStackTrace();
						}
					}
				}
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
			}else {
				mwhat = 200;
			}
		}

		return mwhat;
	}

	// 返回 501 二次验证成功，502 二次验证失败
	public int do_2_auth(String cak_password,int location) {		
		// Sends the second password to the device page with HTTP Basic credentials, up to three
		// times. On status 200 the device is marked as second-auth-ok and keeps the password,
		// which do_get_record_files reuses. A bad index or an incomplete login returns 502 at
		// once, and so does an offline device.
		int mwhat = 502; // 2次认证失败
		if (login_ok == 0 ||  sms_code_auth_ok == 0 || up.getUserDeviceParams() == null
				|| location < 0 || location >= up.getUserDeviceParams().size()) 
			return mwhat;

		HST_DeviceParams dp = up.getUserDeviceParams().get(location);		

		if(dp.getDevice_netstate() == 0) {
			if (dp.getSecond_auth_ok()!=1) {
				String  dataUrl = "";
				if (dp.getNet_use() == 0) {
					if (dp.getNetwork_type() == 1) {
						dataUrl = "http://"  + dp.getDevice_sv() + ":" + dp.getSctP_port()  + "/config.html?id=" + dp.getDevice_id();
					} else {
						dataUrl = "http://"  + dp.getDevice_ip() + ":" + dp.getDevice_port()  + "/config.html?id=" + dp.getDevice_id();
					}
				}else {
					dataUrl = "http://"  + dp.getDevice_local_ip() + ":" + dp.getDevice_local_port()  + "/config.html?id=" + dp.getDevice_id();
				}

				URL url = null;
				try {
					url = new URL(dataUrl);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				HttpURLConnection con = null;

				for(int i=0;i<3;i++) {
					try {
						con = (HttpURLConnection) url.openConnection();
						// 30 s connect and read timeouts, twice the account-server ones.
						con.setConnectTimeout(30000);
						con.setReadTimeout(30000);
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						con.setRequestMethod("GET");
					} catch (ProtocolException e) {
						e.printStackTrace();
					}
					con.setDoInput(true);

					// The header value is "Basic " plus the SCT_Base64 encoding of user:password,
					// where user is the device's default user name, cak unless changed.
					byte[] encodedPassword = (dp.getDefault_device_user()+":"+cak_password).getBytes();        
					SCT_Base64  encoder = new SCT_Base64();						
					con.setRequestProperty("Authorization", "Basic " + new String(encoder.encode(encodedPassword)));   

					try {
						if(con.getResponseCode() == 200){
							mwhat = 501;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					// Each try disconnects, so every attempt opens a fresh connection.
					if (con!= null) {
						con.disconnect();
					}

					if (mwhat == 501) {
						dp.setSecond_auth_ok(1);
						dp.second_auth_password = cak_password;
						break;
					}
				}
			}else {
				// An already authenticated device reports success without a request.
				mwhat = 501;
			}			  
		}

		return mwhat;		
	}

	/**
	 * Same Basic-credential check as do_2_auth, but for a device the caller passes in and without
	 * any login check. It always uses the LAN address without an id, and on success it marks only
	 * the passed SCT_DeviceParams, not any entry in up, and stores no password.
	 */
	public int do_config_2_auth(SCT_DeviceParams sdp,String cak_password) {
		int mwhat = 502;// 2次认证失败
		if (sdp.getSecond_auth_ok()!=1) {
			String  dataUrl = "http://"  + sdp.getDevice_local_ip() + ":" + sdp.getDevice_local_port()  + "/config.html";	

			URL url = null;
			try {
				url = new URL(dataUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			HttpURLConnection con = null;

			for(int i=0;i<3;i++) {
				try {
					con = (HttpURLConnection) url.openConnection();
					con.setConnectTimeout(30000);
					con.setReadTimeout(30000);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					con.setRequestMethod("GET");
				} catch (ProtocolException e) {
					e.printStackTrace();
				}
				con.setDoInput(true);

				byte[] encodedPassword = (sdp.getDefault_device_user()+":"+cak_password).getBytes();        
				SCT_Base64  encoder = new SCT_Base64();
				con.setRequestProperty("Authorization", "Basic " + new String(encoder.encode(encodedPassword)));   

				try {
					if(con.getResponseCode() == 200){
						mwhat = 501;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (con!= null) {
					con.disconnect();
				}

				if (mwhat == 501) {
					sdp.setSecond_auth_ok(1);
					break;
				}
			}
		}else {
			mwhat = 501;
		}		  			

		return mwhat;		
	}

	/**
	 * Same 110/200/401 probe as do_2_auth_enable_check, run against the LAN address of a device
	 * the caller passes in, without the offline and already-authenticated shortcuts and without
	 * needing a login.
	 */
	private int do_config_2_auth_enable_check(SCT_DeviceParams sdp) {
		int mwhat = 110;
		String  url  = "http://"  + sdp.getDevice_local_ip() + ":" + sdp.getDevice_local_port()  + "/config.html";

		HttpResponse response = null;

		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		// 设置Socket工厂
		HttpClient httpClient = new DefaultHttpClient(httpParams);

		for(int i=0;i<3;i++) {
			try {
				HttpGet request = new HttpGet(url);
				response = httpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 401) {
					mwhat = 401;
					break;									
				}else if (response.getStatusLine().getStatusCode() == 200) {
					mwhat = 200;
					break;	
				}
				Thread.sleep(5000);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mwhat == 110) {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException er) {
					er.printStackTrace();
				}
			}
		}
		httpClient.getConnectionManager().closeExpiredConnections();
		httpClient.getConnectionManager().shutdown();

		return mwhat;
	}

	/**
	 * Maps the probe result to 0 (no answer), 2 (no second password needed) or 3 (second password
	 * needed).
	 */
	public int do_config_video_process(SCT_DeviceParams sdp) {
		int ret = 0;

		int r1 = do_config_2_auth_enable_check(sdp);  // 110,200,401
		if (r1 == 110){
			System.out.println("通讯失败");
		}else if (r1 == 200) {
			System.out.println("不需要二次验证");
			ret = 2;
		}else if(r1 == 401){
			System.out.println("需要二次认证");
			ret = 3;
		}
		return ret;
	}

	/**
	 * Starts two-way audio with a device at its LAN address, using channel names without a device
	 * id. With Speex enabled one worker handles both directions; otherwise the player is started
	 * before the socket reader that is given it, and the socket writer before the recorder that is
	 * given the writer.
	 */
	public void do_config_audio_work_start(SCT_DeviceParams sdp) {		
		String connect_ip = sdp.getDevice_local_ip();
		int    connect_port = sdp.getDevice_local_port();
		if (AudioSpeexEnable) {
			ksw = new Ktad_Speex_Worker(); //Speex 进程
			// These connect parameters carry no device id, unlike the three-argument overload used
			// in do_audio_work_start.
			ksw.SetConnectParams(connect_ip,connect_port);
			ksw.SetSpeexWorker(speex);
			ksw.SetSpeexDspWorker(speexdsp);				
			ksw.start();		

		}else {
			happ = new SCT_HiAudioPcmPlayer(); //放音进程
			happ.start();
			hasrfd = new HiAudioSocketReadFromDevice(happ,"channel_pcm_read\r\n",connect_ip,connect_port); //生成读取Socket线程
			hasrfd.start();
			haswtd = new HiAudioSocketWriteToDevice("channel_pcm_write\r\n",connect_ip,connect_port); // 语音写线程
			hafswtd = new HiAudioFileSocketWriteToDevice("channel_pcm_write\r\n",connect_ip,connect_port); // 文件写线程
			haswtd.start();


			hapr = new SCT_HiAudioPcmRecorder(haswtd);
			hapr.start();
		}
	}

	/**
	 * Stops whatever a config or device audio session started. Each worker that exists is told to
	 * exit and most fields are cleared, and the shared Android reader and writer are closed in
	 * every case.
	 */
	public void do_config_audio_work_stop() {
		if (AudioSpeexEnable) {
			if(ksw!=null)
				ksw.do_close();
			ksw = null;
		}

		if(hasrfd!=null)
			hasrfd.exit();
		if(haswtd!=null)
			haswtd.exit();
		if(hafswtd!=null)
			hafswtd.exit();

		if(happ!=null) {
			happ.DoExit();
		}
		if(hapr!=null) {
			hapr.DoExit();
		}
		happ  = null;
		hasrfd = null;
		haswtd = null;
		hapr  = null;

		_AndroidAudioReader.close();	  
		_AndroidAudioWriter.close();			
	}	

	// 0 未处理或通讯失败，1 主机掉线，2 不需要二次验证，3 需要二次验证
	public int do_net_process(int location) {
		// The state and index guards return 0 before any network access.
		int ret = 0;
		if (login_ok == 0 ||  sms_code_auth_ok == 0 || up.getUserDeviceParams() == null
				|| location < 0 || location >= up.getUserDeviceParams().size()) 
			return ret;

		// An offline device returns 1 here before the second-password probe; LAN and public
		// results both go on to the probe.
		int r = do_net_check(location); // 9110 internet mode, 9000 local mode,9111 down
		if (r == 9000) {
			System.out.println("局域网模式");
		}else if (r == 9110) {
			System.out.println("互联网模式");
		}else if (r == 9111){
			System.out.println("主机掉线，无法连接");
			return 1;
		}

		int r1 = do_2_auth_enable_check(location);  // 110,200,401
		if (r1 == 110){			
			System.out.println("通讯失败");

		}else if (r1 == 200) {
			System.out.println("不需要二次验证");
			// A 200 probe also marks the device as second-auth-ok, so do_audio_work_start then
			// accepts it without a password.
			up.getUserDeviceParams().get(location).setSecond_auth_ok(1);
			ret = 2;
		}else if(r1 == 401){
			System.out.println("需要二次认证");
			ret = 3;
		}

		return ret;
	}

	/**
	 * Needs only login, not SMS validation, unlike the device methods.
	 */
	public int do_getMedicalParams_count() {
		if (login_ok == 0 || up.getUserMedicalUserParams() == null)
			return 0;		
		return up.getUserMedicalUserParams().size();
	}

	/**
	 * Returns a new SCT_MedicalUserParams copied from the stored entry, or null for a bad index or
	 * no login; changes to it don't reach the stored list.
	 */
	public SCT_MedicalUserParams do_getMedicalParams(int location) {
		SCT_MedicalUserParams sdp = null;
		if (login_ok == 0 || up.getUserMedicalUserParams() == null || location < 0 || location >= up.getUserMedicalUserParams().size())
			return sdp;
		
		HST_MedicalUserParams dp = up.getUserMedicalUserParams().get(location);		
		sdp = new SCT_MedicalUserParams();
		
		sdp.setUser_card(dp.getUser_card());
		sdp.setUser_name(dp.getUser_name());
		sdp.setUser_start_time(dp.getUser_start_time());
		sdp.setUser_stop_time(dp.getUser_stop_time());
		sdp.setUser_state(dp.getUser_state());
		sdp.setUserVideo_call_id(dp.getUserVideo_call_id());
		
		return sdp;		
	}	
	
	/**
	 * Removing an entry shifts later ones down, so an index the caller holds for a later device
	 * becomes one lower.
	 */
	public void do_removeDeviceParams(int location) {
		if (up.getUserDeviceParams() != null && location >= 0 && location < up.getUserDeviceParams().size())
			up.getUserDeviceParams().remove(location);
	}

	/**
	 * Changes only the stored copy; nothing is sent to the server, and the next login brings back
	 * the server's name.
	 */
	public void do_setDeviceName(int location, String device_name) {
		if (up.getUserDeviceParams() != null && location >= 0 && location < up.getUserDeviceParams().size())
			up.getUserDeviceParams().get(location).setDevice_name(device_name);
	}

	public int do_getDeviceParams_count() {
		if (login_ok == 0 ||  sms_code_auth_ok == 0 || up.getUserDeviceParams() == null)
			return 0;		
		return up.getUserDeviceParams().size();
	}

	/**
	 * Copies the stored device into a new SCT_DeviceParams. second_auth_ok and the stored password
	 * are not copied; do_get_record_files finds the password again by device id.
	 */
	public SCT_DeviceParams do_getDeviceParams(int location) {
		SCT_DeviceParams sdp = null;
		if (login_ok == 0 ||  sms_code_auth_ok == 0 || up.getUserDeviceParams() == null 
				|| location < 0 || location >= up.getUserDeviceParams().size())
			return sdp;
		
		HST_DeviceParams dp = up.getUserDeviceParams().get(location);		
		sdp = new SCT_DeviceParams();
		
		sdp.setDevice_id(dp.getDevice_id());
		
		sdp.setDevice_ip(dp.getDevice_ip());
		sdp.setDevice_port(dp.getDevice_port());
		
		sdp.setDevice_local_ip(dp.getDevice_local_ip());
		sdp.setDevice_local_port(dp.getDevice_local_port());		
		sdp.setDevice_sv(dp.getDevice_sv());
		sdp.setSctP_port(dp.getSctP_port());
		sdp.setDevice_type(dp.getDevice_type());
		
		sdp.setNet_use(dp.getNet_use());		
		sdp.setNetwork_type(dp.getNetwork_type());
		sdp.setDevice_name(dp.getDevice_name());
		sdp.setDevice_netstate(dp.getDevice_netstate());
		sdp.setNetwork_time(dp.getNetwork_time());
		sdp.setVideo_index(dp.getVideo_index());
		
		sdp.setDeviceDesString(dp.getDeviceDesString());
		
		sdp.setVideo_name_1(dp.getVideo_name_1());
		sdp.setVideo_name_2(dp.getVideo_name_2());
		sdp.setVideo_name_3(dp.getVideo_name_3());
		sdp.setVideo_name_4(dp.getVideo_name_4());
		
		return sdp;		
	}

	// 1 已启动，0 主机掉线，10 必须登录，11 必须短信验证，12 登陆时没有得到设备列表，
	// 13 location<0，14 location out of range，15 未通过二次验证
	public int do_audio_work_start(int location) {
		// The checks run in order, so the first failing one decides the code. For example, a
		// logged-in, SMS-validated user with an empty device list asking for location 0 gets 14.
		int i = 1;
		if (login_ok==0) {
			i = 10;
		} else if (sms_code_auth_ok==0) {
			i = 11;
		} else if (up.getUserDeviceParams() == null) {
			i = 12;
		} else if (location < 0) {
			i = 13;
		} else if (location >= up.getUserDeviceParams().size()) {
			i = 14;
		}else {
			HST_DeviceParams dp = up.getUserDeviceParams().get(location);
			// Second auth must have passed, either through do_2_auth or because do_net_process
			// found no second password needed.
			if (dp.getSecond_auth_ok() == 0) {
				i = 15;
			}else {
				if(dp.getDevice_netstate() == 0) {
					// Endpoint: public ip and port by default, the LAN address when net_use is 1,
					// otherwise device_sv and the proxy port when network_type is 1.
					String connect_ip = dp.getDevice_ip();
					int    connect_port = dp.getDevice_port();

					if(dp.getNet_use() == 1) {
						connect_ip = dp.getDevice_local_ip();
						connect_port = dp.getDevice_local_port();
					}else {
						if (dp.getNetwork_type() == 1) {
							connect_ip = dp.getDevice_sv();
							connect_port = dp.getSctP_port();
						}
					}

					// Only these two device types use the HI audio path, with channel names that
					// carry the device id; every other type uses the stereo Android reader and
					// writer.
					if(dp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || dp.getDevice_type().equalsIgnoreCase("_HI3518A")) {
						if (AudioSpeexEnable) {
							ksw = new Ktad_Speex_Worker(); //Speex 进程
							ksw.SetSpeexWorker(speex);
							ksw.SetSpeexDspWorker(speexdsp);
							ksw.SetConnectParams(dp.getDevice_id(),connect_ip,connect_port);
							ksw.start();		

						}else {
							happ = new SCT_HiAudioPcmPlayer(); //放音进程
							happ.start();
							hasrfd = new HiAudioSocketReadFromDevice(happ,"channel_pcm_read?id=" + dp.getDevice_id() + "\r\n",connect_ip,connect_port); //生成读取Socket线程
							hasrfd.start();
							haswtd = new HiAudioSocketWriteToDevice("channel_pcm_write?id=" + dp.getDevice_id() + "\r\n",connect_ip,connect_port); // 语音写线程
							hafswtd = new HiAudioFileSocketWriteToDevice("channel_pcm_write?id=" + dp.getDevice_id() + "\r\n",connect_ip,connect_port); // 文件写线程
							haswtd.start();


							hapr = new SCT_HiAudioPcmRecorder(haswtd);
							hapr.start();
						}
					} else {
						// The Android reader and writer are initialised and started before the
						// socket objects that are given them.
						_AndroidAudioReader.init_STEREO();
						_AndroidAudioReader.start();
						_AndroidAudioWriter.init_STEREO();
						_AndroidAudioWriter.start();

						// The socket reader is given the Android writer and the socket writer the
						// Android reader, and each runs on its own new thread.
						atsr = new SCT_AudioTcpSocketRead(_AndroidAudioWriter);
						atsw = new SCT_AudioTcpSocketWrite(_AndroidAudioReader);

						atsr.socket_params(connect_ip,connect_port,dp.getDevice_id());
						atsw.socket_params(connect_ip,connect_port,dp.getDevice_id());

						// 启动线程
						(new Thread(atsr)).start();
						(new Thread(atsw)).start();
					}
				}else {
					// An offline device gets 0, and nothing is started.
					i = 0;
				}
			}
		}

		return i;
	}

	/**
	 * Returns 1 only when it tore a session down, which needs the same login, index and
	 * second-auth checks as starting, plus an online device. The device type picks which set of
	 * workers is stopped, and the shared reader and writer are closed either way.
	 */
	public int do_audio_work_stop(int location) {
		int i = 0;
		if (login_ok == 0 || sms_code_auth_ok == 0 || up.getUserDeviceParams() == null 
				|| location < 0 || location >= up.getUserDeviceParams().size())
			return i;

		HST_DeviceParams dp = up.getUserDeviceParams().get(location);
		if (dp.getSecond_auth_ok() == 0) {
			return i;
		}

		if(dp.getDevice_netstate() == 0) {
			if(dp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || dp.getDevice_type().equalsIgnoreCase("_HI3518A")) {
				if (AudioSpeexEnable) {
					if(ksw!=null)
						ksw.do_close();
					ksw = null;
				}

				if(hasrfd!=null)
					hasrfd.exit();				
				if(haswtd!=null)
					haswtd.exit();
				if(hafswtd!=null)
					hafswtd.exit();

				if(happ!=null) {
					happ.DoExit();
				}
				if(hapr!=null) {
					hapr.DoExit();
				}
				happ  = null;
				hasrfd = null;
				haswtd = null;
				hapr  = null;
			}else {
				if(atsr!=null)
					atsr.socket_exit();
				if(atsw!=null)
					atsw.socket_exit();

				atsr = null;
				atsw = null;
			}					
			_AndroidAudioReader.close();	  
			_AndroidAudioWriter.close();
			i = 1;
		}

		return i;
	}

	/**
	 * Asks the account server to change the password and returns 1 when any reply line is ok (case
	 * ignored), else 0; needs login and SMS validation. Only the server is told: the pass field
	 * keeps the old value.
	 */
	public int do_save_password(String new_pass) {
		int mwhat = 0;
		if (login_ok == 0) {
			return mwhat;
		}
		if(sms_code_auth_ok == 0) {
			return mwhat;
		}
		// The account name gets up's LoginUserLast suffix and both passwords go through getMD5.
		// With sharing enabled the name has no suffix and the old password is sent as stored,
		// while the new one still goes through getMD5.
		String user =  this.user+up.getLoginUserLast();
		String op = (new SCT_MD5()).getMD5(pass);
		String np = (new SCT_MD5()).getMD5(new_pass);

		if (isFor_shared_enable()) {
			op = pass;
			user =  this.user;
		}

		String HTTP_HEAD  = "http://";
        int    HTTP_PORT  = server_port;
        if(isHttps_enable()){
          HTTP_HEAD  = "https://";
          HTTP_PORT  = https_port;
        }
		// The s parameter is the current time in ms, so two calls never send the same URL.
		String dataUrl = HTTP_HEAD+"" + server_host + ":" + HTTP_PORT + "/" + CakChangePassUrl+"?p_pwd_save=1" + "&u=" + user + "&op=" + op + "&np=" + np +"&s="+System.currentTimeMillis();

        HttpResponse response;

        // 连接设置
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        // 设置Socket工厂
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        if(dataUrl.startsWith("https")){
          SchemeRegistry schemeRegistry = new SchemeRegistry();
          schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), server_port));
          // Here the https scheme uses HTTP_PORT, which equals https_port on this branch.
          schemeRegistry.register(new Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), HTTP_PORT));
          ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
          httpClient = new DefaultHttpClient(cm, httpParams);
        }

		for (int i=0;i<3;i++) {		  
			try {
				HttpGet request = new HttpGet(dataUrl);
				response = httpClient.execute(request);

				if (response.getStatusLine().getStatusCode() == 200) {
					BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
					for (String s = reader.readLine(); s != null; s = reader.readLine()) {
						if (s.equalsIgnoreCase("ok")) {
							mwhat = 1; 
						}
					}
					if (mwhat == 1) {
						break;
					}
				}				
			}catch (Exception e) {
				e.printStackTrace();
			}

			if (mwhat == 0) {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException er) {
					er.printStackTrace();
				}
			}
		}
		httpClient.getConnectionManager().closeExpiredConnections();
		httpClient.getConnectionManager().shutdown();

		 return mwhat;
	}
	  
	public  String getSCT_URL_STRING() {
		return up.getSCT_URL_STRING();
	}

	public String getSCT_MEDICAL_URL_STRING(final String user_card) {
    	return up.getSCT_MEDICAL_URL_STRING(user_card);
	}
  
	/**
	 * Needs the Context from login and returns null until SMS validation is done. Missing keys
	 * give SMS enabled and empty phones.
	 */
	public SCT_Phones_Saved ReadUserPhone() {
	  SCT_Phones_Saved phones = null;

	  if (login_ok == 0) return phones;
	  if (sms_code_auth_ok == 0) return phones;

	  SharedPreferences user = getMy_cnt().getSharedPreferences(this.user + "_" + SCT_Phones_Saved_Db_name, Context.MODE_PRIVATE);
	  phones = new SCT_Phones_Saved();
	  phones.setPhone_sms_enable(user.getBoolean("SCT_USER_PHONE_CODE_ENABLE", true));
	  phones.setDefault_phone(user.getString("SCT_USER_DEFAULT_PHONE", ""));
	  phones.setPhone1(user.getString("SCT_USER_PHONE_1", ""));
	  phones.setPhone2(user.getString("SCT_USER_PHONE_2", ""));
  
	  return phones;
	}
  
  /**
   * Each value is committed in its own edit. Storing time 0 puts the last validation more than an
   * hour back, so do_smscode_check asks for SMS on the next login while SMS stays enabled.
   */
  public void WriteUserPhone(final SCT_Phones_Saved phones) {
	  SharedPreferences user = getMy_cnt().getSharedPreferences(this.user + "_" + SCT_Phones_Saved_Db_name, Context.MODE_PRIVATE);
	  user.edit().putString("SCT_USER_DEFAULT_PHONE", phones.getDefault_phone()).commit();
	  user.edit().putString("SCT_USER_PHONE_1", phones.getPhone1()).commit();
	  user.edit().putString("SCT_USER_PHONE_2", phones.getPhone2()).commit();
	  user.edit().putBoolean("SCT_USER_PHONE_CODE_ENABLE", phones.isPhone_sms_enable()).commit();
  
	  user.edit().putLong("SCT_USER_PHONE_TIME", 0).commit(); //修改后使用SMS认证
  }  
  

  /**
   * A missing time defaults to now, which do_smscode_check reads as a validation less than an hour
   * ago.
   */
  private void ReadUserPhoneSharedPreferences() {
	  SharedPreferences user = getMy_cnt().getSharedPreferences(this.user + "_" + SCT_Phones_Saved_Db_name, Context.MODE_PRIVATE);
	  sps.setPhone_sms_enable(user.getBoolean("SCT_USER_PHONE_CODE_ENABLE", true));
	  sps.setDefault_phone(user.getString("SCT_USER_DEFAULT_PHONE", ""));
	  sps.setPhone1(user.getString("SCT_USER_PHONE_1", ""));
	  sps.setPhone2(user.getString("SCT_USER_PHONE_2", ""));
	  sps.setPhone_sms_time(user.getLong("SCT_USER_PHONE_TIME", System.currentTimeMillis()));
  }

  /**
   * Writes every field of sps, including its time, committing each put on its own.
   */
  private void WriteUserPhoneSharedPreferences() {
	  SharedPreferences user = getMy_cnt().getSharedPreferences(this.user + "_" + SCT_Phones_Saved_Db_name, Context.MODE_PRIVATE);
	  user.edit().putString("SCT_USER_DEFAULT_PHONE", sps.getDefault_phone()).commit();
	  user.edit().putString("SCT_USER_PHONE_1", sps.getPhone1()).commit();
	  user.edit().putString("SCT_USER_PHONE_2", sps.getPhone2()).commit();
	  user.edit().putBoolean("SCT_USER_PHONE_CODE_ENABLE", sps.isPhone_sms_enable()).commit();
	  user.edit().putLong("SCT_USER_PHONE_TIME", sps.getPhone_sms_time()).commit();
  }

  /**
   * Records the validation time that starts the one-hour window without SMS.
   */
  private void WriteUserPhoneTimeSharedPreferences() {
	  SharedPreferences user = getMy_cnt().getSharedPreferences(this.user + "_" + SCT_Phones_Saved_Db_name, Context.MODE_PRIVATE);
	
	  user.edit().putLong("SCT_USER_PHONE_TIME", System.currentTimeMillis()).commit();
  }

  /**
   * Medical-user entry built from one user_card block. user_state starts at 80 here, but the
   * parser sets 0 whenever the block has no user_state.
   */
  private class  HST_MedicalUserParams implements Serializable{
	  private static final long serialVersionUID = 2441647176007370084L;
	  
	  private String user_card = "";
	  private String user_name = "";
	  private String user_start_time = "";
	  private String user_stop_time = "";
	  private int user_state = 80;
	  private String   video_call_id = ""; // 语音视频呼叫地址
	  
	  
	  public String getUser_card() {
		  return user_card;
	  }
	  public void setUser_card(String user_card) {
		  this.user_card = user_card;
	  }
	  public String getUser_name() {
		  return user_name;
	  } 
	  public void setUser_name(String user_name) {
		  this.user_name = user_name;
	  }
	  public String getUser_start_time() {
		  return user_start_time;
	  }
	  public void setUser_start_time(String user_start_time) {
		  this.user_start_time = user_start_time;
	  }
	  public String getUser_stop_time() {
		  return user_stop_time;
	  }
	  public void setUser_stop_time(String user_stop_time) {
		  this.user_stop_time = user_stop_time;
	  }
	  public int getUser_state() {
		  return user_state;
	  }
	  public void setUser_state(int user_state) {
		  this.user_state = user_state;
	  }
	  public String getUserVideo_call_id() {
		  return video_call_id;
	  }
	  public void setUserVideo_call_id(String u_v) {
		  this.video_call_id = u_v;
	  }
  }
  
  /**
   * One device as parsed from a device_id block, plus state added later: net_use from the LAN
   * check, and second_auth_ok and second_auth_password from do_2_auth. proxy_port is never set by
   * the login parser, so it stays 443.
   */
  private class  HST_DeviceParams implements Serializable{
	  private static final long serialVersionUID = 2441647176007370084L;
	  
	  private String  DeviceDesString = "";
	  private String  device_type = "";
	  private String  device_id = "";
	  private String device_name = "";
	  private String device_ip = "";
	  private int    device_port = 80;	
	  private int vpn_enable = 0;
	  private String network_time = "";
	  private int device_netstate = 0;
	  private int video_index = 1;
	  private String  device_local_ip = "192.168.1.110"; // 本地局域网IP
	  private int    device_local_port = 80; // 本地局域网端口
	  private String  device_sv = "";
	  private String  video_name_1 = "视频1";
	  private String  video_name_2 = "视频2";
	  private String  video_name_3 = "视频3";
	  private String  video_name_4 = "视频4";
	  private int    net_use = 0; //0 使用公网模式，1 使用私网模式

	  private int    proxy_port = 443; // 代理传送端口
	  /**
	   * 1 once do_2_auth succeeds or a probe finds no second password needed; every device audio
	   * start requires it.
	   */
	  private int    second_auth_ok = 0;
	  private String    second_auth_password = null; // 解锁本设备的二级密码
	  private String    default_device_user = "cak";
	  
	  public void do_des_decoding() {
		  getDeviceDesString().length();
	  }
	  
	  public String getDeviceDesString() {
		return DeviceDesString;
	  }

	  public void setDeviceDesString(String deviceDesString) {
		this.DeviceDesString = deviceDesString;
	  }	  
	  
	  public String getDevice_type() {
		  return device_type;
	  }
	  public void setDevice_type(String device_type) {
		  this.device_type = device_type;
	  }

	  public String getDevice_id() {
		  return device_id;
	  }

	  public void setDevice_id(String device_id) {
		  this.device_id = device_id;
	  }
	  public String getDevice_name() {
		  return device_name;
	  }
	  public void setDevice_name(String device_name) {
		  this.device_name = device_name;
	  }
	  public String getDevice_ip() {
		  return device_ip;
	  }
	  public void setDevice_ip(String device_ip) {
		  this.device_ip = device_ip;
	  }
	  public int getDevice_port() {
		  return device_port;
	  }
	  public void setDevice_port(int device_port) {
		  this.device_port = device_port;
	  }
	  /**
	   * network_type is stored in vpn_enable, which the parser fills from device_vpn_enable.
	   */
	  public int getNetwork_type() {
		  return vpn_enable;
	  }
	  public void setNetwork_type(int network_type) {
		  this.vpn_enable = network_type;
	  }
	  public String getNetwork_time() {
		  return network_time;
	  }
	  public void setNetwork_time(String network_time) {
		  this.network_time = network_time;
	  }
	  public int getDevice_netstate() {
		  return device_netstate;
	  }
	  public void setDevice_netstate(int device_netstate) {
		  this.device_netstate = device_netstate;
	  }
	  public int getVideo_index() {
		  return video_index;
	  }
	  public void setVideo_index(int video_index) {
		  this.video_index = video_index;
	  }

	  public String getDevice_local_ip() {
		  return device_local_ip;
	  }

	  public void setDevice_local_ip(String device_local_ip) {
		  this.device_local_ip = device_local_ip;
	  }

	  public int getDevice_local_port() {
		  return device_local_port;
	  }

	  public void setDevice_local_port(int device_local_port) {
		  this.device_local_port = device_local_port;
	  }

	  public String getDevice_sv() {
		  return device_sv;
	  }

	  public void setDevice_sv(String device_sv) {
		  this.device_sv = device_sv;
	  }	  
	  
	  public String getVideo_name_1() {
		  return video_name_1;
	  }
	  public void setVideo_name_1(String video_name_1) {
		  this.video_name_1 = video_name_1;
	  }
	  public String getVideo_name_2() {
		  return video_name_2;
	  }
	  public void setVideo_name_2(String video_name_2) {
		  this.video_name_2 = video_name_2;
	  }
	  public String getVideo_name_3() {
		  return video_name_3;
	  }
	  public void setVideo_name_3(String video_name_3) {
		  this.video_name_3 = video_name_3;
	  }
	  public String getVideo_name_4() {
		  return video_name_4;
	  }
	  public void setVideo_name_4(String video_name_4) {
		  this.video_name_4 = video_name_4;
	  } 
	  
	  public int getNet_use() {
		  return net_use;
	  }

	  public void setNet_use(int net_use) {
		  this.net_use = net_use;
	  }
	  
	  public int getSctP_port() {
		  return proxy_port;
	  }

	  public void setSctP_port(int p_port) {
		  this.proxy_port = p_port;
	  }
	  
	  public int getSecond_auth_ok() {
		  return second_auth_ok;
	  }

	  public void setSecond_auth_ok(int second_auth_ok) {
		  this.second_auth_ok = second_auth_ok;
	  }

	  public String getDefault_device_user() {
		  return default_device_user;
	  }

	  public void setDefault_device_user(String default_device_user) {
		  this.default_device_user = default_device_user;
	  }
  }
  
  /**
   * Per-login account data: the parsed lists, the VOIP and phone values from the reply, the copied
   * connection settings and result code, and the builders for signed alarm and medical page URLs.
   */
  private class HST_UserParams implements Serializable{
	  private static final long serialVersionUID = 6810653755965920400L;
	  
	  private Vector<HST_DeviceParams> UserDeviceParams = null;
	  private Vector<HST_MedicalUserParams>  UserMedicalUserParams = null;
	  private String voip = ""; // VOIP 账号
	  private String voippass = "";
	  private String videonumber = ""; // 视频点号码
	  private String videopass = "";
	  private boolean   for_shared_enable = false;
	  private boolean   https_enable = false;
	  private String    user = "";
	  private String    pass = "";
	  private String    phone1 = "";
	  private String    phone2 = "";
	  private String    default_phone = "";
	  private int     mobile_code_ok = 0;
	  /**
	   * Last login result code; do_sms_code sends a request only when this is 4.
	   */
	  private int     error_code = 0;
	  private String sv_host = "sv.service.example";
	  private int    sv_port = 80;
	  private String AlarmInfoWebPage = "app_mclient.jsp";
	  /**
	   * Appended to the user name in page URLs and password changes unless sharing is enabled.
	   */
	  private String LoginUserLast = "@cak";
	  private String    SCT_URL_STRING = "";
	  private String sv_medical_host = "gr.service.example";
	  private int    sv_medical_port = 80;
	  private String MedicalInfoWebPage = "m/datareport.jsp";
	  private String    SCT_MEDICAL_URL_STRING = "";
	  private int alarm_https_port = 8443;
	  private int medical_https_port = 8443;
	
	  
	  public Vector<HST_DeviceParams> getUserDeviceParams() {
		  return UserDeviceParams;
	  }
	  public void setUserDeviceParams(Vector<HST_DeviceParams> userDeviceParams) {
		  this.UserDeviceParams = userDeviceParams;
	  }
	  public Vector<HST_MedicalUserParams> getUserMedicalUserParams() {
		  return UserMedicalUserParams;
	  }
	  public void setUserMedicalUserParams(Vector<HST_MedicalUserParams> medicalUserParams) {
		  this.UserMedicalUserParams = medicalUserParams;
	  }  
	  public String getUser() {
		  return user;
	  }

	  public void setUser(String user) {
		  this.user = user;
	  }

	  public String getPass() {
		  return pass;
	  }

	  public void setPass(String pass) {
		  this.pass = pass;
	  }

	  public boolean isFor_shared_enable() {
		  return for_shared_enable;
	  }

	  public void setFor_shared_enable(boolean for_shared_enable) {
		  this.for_shared_enable = for_shared_enable;
	  }
      public boolean isHttps_enable() {
          return https_enable;
      }

      public void setHttps_enable(boolean https_enable) {
          this.https_enable = https_enable;
      }
	  public String getPhone1() {
		  return phone1;
	  }

	  public void setPhone1(String phone1) {
		  this.phone1 = phone1;
	  }

	  public String getPhone2() {
		  return phone2;
	  }

	  public void setPhone2(String phone2) {
		  this.phone2 = phone2;
	  }

	  public String getDefault_phone() {
		  return default_phone;
	  }

	  public void setDefault_phone(String default_phone) {
		  this.default_phone = default_phone;
	  }
	  // VOIP相关功能
      public String getVoip() {
        return voip;
      }

      public void setVoip(String voip) {
        this.voip = voip;
      }
      
      public String getVoippass() {
        return voippass;
      }

      public void setVoippass(String voippass) {
        this.voippass = voippass;
      }

      public String getVideonumber() {
        return videonumber;
      }

      public void setVideonumber(String videonumber) {
        this.videonumber = videonumber;
      }

      public String getVideopass() {
        return videopass;
      }

      public void setVideopass(String videopass) {
        this.videopass = videopass;
      }
      public int getMobile_code_ok() {
		  return mobile_code_ok;
	  }

	  protected void setMobile_code_ok(int mobile_code_ok) {
		  this.mobile_code_ok = mobile_code_ok;
	  }

	  public int getError_code() {
		  return error_code;
	  }
	  public void setError_code(int error_code) {
		  this.error_code = error_code;
	  }
	  
	  private String getAlarmInfoWebPage() {
		  return AlarmInfoWebPage;
	  }
	  public void setAlarmInfoWebPage(String alarmInfoWebPage) {
		  AlarmInfoWebPage = alarmInfoWebPage;
	  }
	  
	  public String getLoginUserLast() {
		  return LoginUserLast;
	  }
	  public void setLoginUserLast(String loginUserLast) {
		  LoginUserLast = loginUserLast;
	  }
	  
	  /**
	   * Builds the alarm page URL on each call. The s token is user&pass&getMD5(pass)&current
	   * millis, run through SCT_DES.encode with a fixed key and then SCT_Base64.encode; the
	   * timestamp makes each token differ.
	   */
	  public String getSCT_URL_STRING() {
		  String user = getUser()+getLoginUserLast();
		  String pass = getPass();
		  if (isFor_shared_enable()) {
			  pass = getPass();
			  user =  getUser();
		  }
		  
      	  try {	
                SCT_URL_STRING = new String((new SCT_Base64()).encode(SCT_DES.encode("KEY_HERE", user+"&"+pass+"&"+(new SCT_MD5()).getMD5(pass)+"&" +  String.valueOf(System.currentTimeMillis())).getBytes()));
            } catch (Exception e) {
			  e.printStackTrace();
           }
          
          String HTTP_HEAD  = "http://";
          int    HTTP_PORT  = getSv_port();
          if(isHttps_enable()){
            HTTP_HEAD  = "https://";
            HTTP_PORT  = getAlarm_https_port();
          }
      	  SCT_URL_STRING = HTTP_HEAD+getSv_host() + ":" + HTTP_PORT +"/"+getAlarmInfoWebPage()+"?u="+user+"&s="+SCT_URL_STRING+"&type=alarm";
    	   
		  return SCT_URL_STRING;
	  }
	  
	  public void setSCT_URL_STRING(String sCT_URL_STRING) {
		  SCT_URL_STRING = sCT_URL_STRING;
	  }
	  
	  public String getSv_host() {
		  return sv_host;
	  }
	  public void setSv_host(String sv_host) {
		  this.sv_host = sv_host;
	  }
	  public int getSv_port() {
		  return sv_port;
	  }
	  public void setSv_port(int sv_port) {
		  this.sv_port = sv_port;
	  }
	  
	  private String getMedicalInfoWebPage() {
		  return MedicalInfoWebPage;
	  }
	  public void setMedicalInfoWebPage(String medicalInfoWebPage) {
		  MedicalInfoWebPage = medicalInfoWebPage;
	  }
	  
	  
	  /**
	   * Same token as the alarm URL, but the host, port and page come from the medical settings
	   * and the user card goes into sct_user; the account name enters only through the token.
	   */
	  public String getSCT_MEDICAL_URL_STRING(final String user_card) {
		  String user = getUser() + getLoginUserLast();
		  String pass = getPass();
		  if (isFor_shared_enable()) {
			  pass = getPass();
			  user =  getUser();
		  }
		  
	        try {
	            SCT_MEDICAL_URL_STRING = new String((new SCT_Base64()).encode(SCT_DES.encode("KEY_HERE", user+"&"+pass+"&"+(new SCT_MD5()).getMD5(pass)+"&" +  String.valueOf(System.currentTimeMillis())).getBytes()));
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	          
	        String HTTP_HEAD  = "http://";
	        int    HTTP_PORT  = getSv_medical_port();
	        if(isHttps_enable()){
	          HTTP_HEAD  = "https://";
	          HTTP_PORT  = getMedical_https_port();
	        }
	        SCT_MEDICAL_URL_STRING = HTTP_HEAD+getSv_medical_host() + ":" + HTTP_PORT +"/"+getMedicalInfoWebPage()+"?sct_user="+user_card+"&s="+SCT_MEDICAL_URL_STRING;
	    	 
		  return SCT_MEDICAL_URL_STRING;
	  }
	  
	  public void setSCT_MEDICAL_URL_STRING(String sCT_MEDICAL_URL_STRING) {
		  SCT_MEDICAL_URL_STRING = sCT_MEDICAL_URL_STRING;
	  }
	  
	  
	  public String getSv_medical_host() {
		  return sv_medical_host;
	  }
	  
	  public void setSv_medical_host(String sv_medical_host) {
		  this.sv_medical_host = sv_medical_host;
	  }
	  
	  public int getSv_medical_port() {
		  return sv_medical_port;
	  }
	  
	  public void setSv_medical_port(int sv_medical_port) {
		  this.sv_medical_port = sv_medical_port;
	  }
	  
	  public int getAlarm_https_port() {
		  return alarm_https_port;
	  }
	  
	  public void setAlarm_https_port(int alarm_https_port) {
		  this.alarm_https_port = alarm_https_port;
	  }
	
	  public int getMedical_https_port() {
		  return medical_https_port;
	  }
	
	  public void setMedical_https_port(int medical_https_port) {
		  this.medical_https_port = medical_https_port;
	  }
  }  
}
