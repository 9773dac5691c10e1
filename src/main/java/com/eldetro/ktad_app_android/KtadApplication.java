/*
 * Process-wide application object that keeps shared session state (server host, port and path,
 * login and call account strings, user params, network tool, scaled density) and exposes it
 * through a static instance set in onCreate. do_ver_check asks the server for a version line on a
 * background thread and posts a result code to MyHandler, which shows an update dialog or a
 * failure toast. Accepting that dialog runs downLoadApk, which streams the package into private
 * storage under a progress dialog. The package is handed to the installer only if its signing
 * certificates match the installed app's. The dialog helpers build their UI on mContext, which
 * onCreate sets to the application itself.
 */
package com.eldetro.ktad_app_android;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldetro.ktad_app_android.content.security.ListDevice;
import com.example.speex.Speex;
import com.rentaro.af.config.SCT_UserParams;
import com.rentaro.af.net.SCT_network_tool;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class KtadApplication extends Application {

	public static final String KEY_IP = "app.cloopen.com";//平台域名
	public static final String KEY_PORT = "8883"; //平台端口

	public static final double DefineScaledDensityValue = 2.5;

	public static final String SERVICE_URL = "http://www.daojia.com";
	public static final String USER_SAVE = "http://sv1.homeapp.example/mclient_user.jsp";
	public static final String sv_host = "sv1.homeapp.example";//服务器1域名
	public static final String sv_med_host = "med.homeapp.example";//服务器2域名
	/**
	 * Host and port both go into the URLs built by do_ver_check and downLoadApk, so changing them
	 * through the setters redirects both the version check and the download.
	 */
	private String AppServerHost = sv_host;
	private String AppServerPort = "80";
	/**
	 * A path joined after "host:port/", with "?ver=g" appended, to form the version-check request.
	 */
	private String CakDeviceUrl = "live_url.jsp";

	private Context mContext=null;

	public static final int max_font_size = 12;//最大字号
	public static final int min_font_size = 8;//最小字号
	
	public Speex speex = new Speex();
	
	/**
	 * Assigned only in onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	private static KtadApplication instance;
	
	
	private SCT_UserParams my_sup = null;
	private SCT_network_tool snt = null;
	private String login_username = "";
	private String login_password = "";
	private String ktad_voip = "";	
	private String ktad_voippass = "";
	private String ktad_videonumber = "";	
	private String ktad_videopass = "";
	
	/**
	 * Holds only the latest dialog from start_pd; a second call replaces the reference, and
	 * close_pd can then reach only the newest dialog.
	 */
	private ProgressDialog pd = null;
	
	public static KtadApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		speex.init();
		
		setmContext(this);
	}
	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	/**
	 * Falls back to "0.0.0" when the package lookup fails, whereas getVersionName throws in that
	 * case.
	 */
	public String getVersion() {  
	    String version = "0.0.0";  
	    try {  
	        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);  
	        version = packageInfo.versionName;
	    } catch (PackageManager.NameNotFoundException e) {  
	        e.printStackTrace();  
	    }
	    return version;  
	}
	
	public String getAppServerHost() {
		return AppServerHost;
	}
	public void setAppServerHost(String appServerHost) {
		AppServerHost = appServerHost;
	}
	public String getAppServerPort() {
		return AppServerPort;
	}
	public void setAppServerPort(String appServerPort) {
		AppServerPort = appServerPort;
	}
	public String getCakDeviceUrl() {
		return CakDeviceUrl;
	}
	public void setCakDeviceUrl(String cakDeviceUrl) {
		CakDeviceUrl = cakDeviceUrl;
	}
	
	private String getVersionName() throws Exception {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionName;
	}

	/**
	 * Writes the response into the private file updata.apk, replacing any earlier copy, and
	 * reports progress in bytes: the dialog maximum is the Content-Length and each read of up to
	 * 1024 bytes adds to the total. The finally block closes the streams even when a read fails,
	 * and the exception still reaches the caller. The returned File is built from getFilesDir plus
	 * the same name, which is where openFileOutput wrote.
	 */
	private File getFileFromServer(String path, ProgressDialog pd)
			throws Exception {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(10 * 1000);
		pd.setMax(conn.getContentLength());
		InputStream is = conn.getInputStream();
		FileOutputStream fos = getmContext().openFileOutput(
				"updata.apk", MODE_PRIVATE);
		BufferedInputStream bis = new BufferedInputStream(is);
		byte[] buffer = new byte[1024];
		int len;
		int total = 0;
		try {
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				pd.setProgress(total);
			}
		} finally {
			fos.close();
			bis.close();
			is.close();
			conn.disconnect();
		}
		String paths = getmContext().getFilesDir().getAbsolutePath()
				+ "/" +  "updata.apk";
		return new File(paths);
	}

	/**
	 * Creates and shows the progress dialog on the calling thread, then does the network work on a
	 * new thread.
	 */
	protected void downLoadApk() {
		final ProgressDialog pd; // 进度条对话框
		pd = new ProgressDialog(getmContext());
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.show();
		new Thread() {
			@Override
			public void run() {
				try {
					// The s= timestamp makes every request URL different.
					File file = getFileFromServer("http://"+getAppServerHost()+":"+getAppServerPort()+"/sv/app/dl.jsp?app_type=KTAD_APP_ANDROID&s="+System.currentTimeMillis(), pd);
					sleep(1000);
					// An archive that fails the signer check is deleted, and message 4 shows the
					// download-failed toast.
					if (hasSameSigner(file)) {
						installApk(file);
					} else {
						file.delete();
						mHandler.sendEmptyMessage(4);
					}
					// On an exception this line is never reached, so message 4 is sent and the
					// dialog is dismissed in the catch.
					pd.dismiss(); // 结束掉进度条对话框
				} catch (Exception e) {
					pd.dismiss();
					mHandler.sendEmptyMessage(4);
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Returns true only when the archive parses, carries signatures, and declares this app's
	 * package name, and when its signature array equals the installed one element by element, in
	 * order. A failed lookup of the installed package returns false.
	 */
	private boolean hasSameSigner(File file) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 安装apk
	protected void installApk(File file) {

		System.out.println(file.length());
		// The file lives in private storage, so it is made readable by all (ownerOnly false) so
		// that the installer can open it through the file URI.
		file.setReadable(true, false);//------设置文件的权限------
		
		Intent intent = new Intent();
		// 执行动作
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		getmContext().startActivity(intent);
	}

	private static final int REQUEST_TIMEOUT = 15 * 1000;// 设置请求超时15秒钟
	private static final int SO_TIMEOUT = 15 * 1000; // 设置等待数据超时时间15秒钟
	/**
	 * Starts as "1.2" and is replaced by whatever follows "ver=" in the server reply;
	 * showUpdataDialog displays this value.
	 */
	private static String ver = "1.2";
	
	
	
	/**
	 * Result codes are 2 for failure (the default), 1 for a version string that differs from the
	 * installed one, and 3 for a match. There are at most three attempts. Example: a reply line
	 * "ver= 1.3 " against an installed "1.2" sets ver to "1.3" and mwhat to 1, so the update
	 * dialog appears. Any different string counts as an update, including a lower version.
	 */
	public void do_ver_check() {		
		Thread thread = new Thread(new Runnable(){
			 
			@Override
			public void run(){
				int mwhat=2;
				BasicHttpParams httpParameters = new BasicHttpParams();
				// 设置请求超时
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						REQUEST_TIMEOUT);
				// 设置等待数据超时时间
				HttpConnectionParams
						.setSoTimeout(httpParameters, SO_TIMEOUT);
				HttpClient httpClient = new DefaultHttpClient(
						httpParameters);
				String dataUrl="http://"+getAppServerHost()+":"+getAppServerPort()+"/"+getCakDeviceUrl()+"?ver=g";					
				for (int i = 0; i < 3; i++) {
					try {					
						HttpGet request = new HttpGet(dataUrl);
						HttpResponse response = httpClient.execute(request);
						if (response.getStatusLine().getStatusCode() == 200) {					
							BufferedReader reader = new BufferedReader(
									new InputStreamReader(response.getEntity()
											.getContent()));
							String s = reader.readLine();
							while (s != null) {
								if (s.startsWith("ver=")) {
									ver = s.substring(4).trim();
									System.out.println(ver+" "+getVersionName());
									if (ver.equalsIgnoreCase(getVersionName())) {
										mwhat=3;
									} else {										
										mwhat=1;
									}

									// This break leaves the line loop only; the check after it
									// stops further attempts.
									break;
								}
								s = reader.readLine();
							}
							if (mwhat==1||mwhat==3){
								break;
							}
						}
					} catch (Exception x) {
						x.printStackTrace();
					}
					// A non-200 status, a reply with no "ver=" line, or an exception leaves mwhat
					// at 2 and waits 5 seconds. This also happens after the third attempt, so the
					// failure toast comes 5 seconds later.
					if (mwhat==2){
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				// One client is reused across all attempts and is shut down only after the loop
				// ends.
				httpClient.getConnectionManager().closeExpiredConnections();
				// 关闭连接管理器并释放资源
				httpClient.getConnectionManager().shutdown();
				mHandler.sendEmptyMessage(mwhat);
			}				
		});
		thread.start();
	}

	/**
	 * The title shows the installed versionName and the message shows the server's ver. If
	 * getVersionName throws, the title is left unset.
	 */
	protected void showUpdataDialog() {
		AlertDialog.Builder builer = new AlertDialog.Builder(getmContext());
		try {
			builer.setTitle("版本升级" + getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		builer.setMessage("发现新版本(" + ver + ")，请及时更新！");

		builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				downLoadApk();
			}
		});
		builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog dialog = builer.create();
		dialog.show();

	}

	private float ScaledDensity_value;
	public void setScaledDensity(float value){
		ScaledDensity_value = value;
	}
	public float getScaledDensity(){
		return ScaledDensity_value;
	}
	
	
	public void setSCT_UserParams(SCT_UserParams value){
		my_sup = value;
	}
	public SCT_UserParams getSCT_UserParams(){
		return my_sup;
	}
	public SCT_network_tool get_Snt() {
		return snt;
	}
	public void set_Snt(SCT_network_tool snt) {
		this.snt = snt;
	}
	
	private boolean mobile_auth_boo=false;
	
	public void set_mobile_auth_required(boolean boo){
		mobile_auth_boo = boo;
	}
	
	public boolean is_mobile_auth_required(){
		return mobile_auth_boo;
	}
	
	
	/**
	 * 退出询问对话框
	 */		
	public void dialog_Exit(Context context) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    builder.setMessage("确定要退出吗?");
	    builder.setTitle("提示");
	    builder.setIcon(android.R.drawable.ic_dialog_alert);
	    builder.setPositiveButton("确认",
	            new android.content.DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();
	                    // Kills the whole process at once, not just the current activity.
	                    android.os.Process.killProcess(android.os.Process.myPid());
	                }
	            });
	    builder.setNegativeButton("取消",
	            new android.content.DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();
	                }
	            });
	    builder.create().show();
	}
	
	public String getLogin_username() {
		return login_username;
	}
	public void setLogin_username(String login_username) {
		this.login_username = login_username;
	}
	public String getLogin_password() {
		return login_password;
	}
	public void setLogin_password(String login_password) {
		this.login_password = login_password;
	}	
	
	private List<ListDevice> anfang_Devices = null;
	/**
	 * Builds the list once from get_Snt and caches it, so snt must be set before the first call.
	 * Later calls return the same list even if the device data changes.
	 */
	public List<ListDevice> getAnfang_Devices() {
		if (anfang_Devices == null) {
			anfang_Devices = new LinkedList<ListDevice>();
			for (int i = 0; i < get_Snt().do_getDeviceParams_count(); i++) {
				ListDevice ld = new ListDevice();
				ld.title = get_Snt().do_getDeviceParams(i).getDevice_name();
				ld.info = String.valueOf(get_Snt().do_getDeviceParams(i).getDevice_netstate());
				ld.device_type = get_Snt().do_getDeviceParams(i).getDevice_type();
				ld.net_state = get_Snt().do_getDeviceParams(i).getDevice_netstate();
				ld.device_id = get_Snt().do_getDeviceParams(i).getDevice_id();
				// A state of 0 gets one icon and empty info; any other state gets the other icon
				// and the network time. Either way, the info set from the state number is
				// overwritten.
				if (ld.net_state==0){
					ld.image_id = R.drawable.security_ico_zhuji;
					ld.info = "";
				}else{
					ld.image_id = R.drawable.security_ico_lixian;
					ld.info = get_Snt().do_getDeviceParams(i).getNetwork_time();
				}
				anfang_Devices.add(ld);
			}
		}
		return anfang_Devices;
	}
	
	/**
	 * 开启等待框
	 */
	public void start_pd(Context context,String title,String message){		
			pd = ProgressDialog.show(context,title,message);					
	}
	
		
	
	/**
	 * 关闭等待框
	 */
	public void close_pd(){
		// pd is not cleared here, so a second call dismisses the same dialog again.
		if (pd!=null){
			pd.dismiss();
		}    	
	}	

	
	public String getKtad_voip() {
		return ktad_voip;
	}

	public void setKtad_voip(String ktad_voip) {
		this.ktad_voip = ktad_voip;
	}

	public String getKtad_voippass() {
		return ktad_voippass;
	}

	public void setKtad_voippass(String ktad_voippass) {
		this.ktad_voippass = ktad_voippass;
	}

	/**
	 * Created while the application instance is built, so its messages are handled on that
	 * thread's looper, where toasts and dialogs can be shown.
	 */
	private MyHandler mHandler = new MyHandler(this);
	/**
	 * Holds the application weakly. Code 3 (same version) has no case, so a successful up-to-date
	 * check shows nothing.
	 */
	private static class MyHandler extends Handler {

		WeakReference<KtadApplication> mApplication;

		public MyHandler(KtadApplication application) {

			mApplication = new WeakReference<KtadApplication>(application);

		}

		@Override
		public void handleMessage(Message msg) {
			KtadApplication theApplication = mApplication.get();
			switch (msg.what) {
			case 1:
				theApplication.showUpdataDialog();
				break;
			case 2:
				Toast.makeText(theApplication.getmContext(),
						"获取服务器更新信息失败", Toast.LENGTH_SHORT)
						.show();
				break;

			case 4:
				Toast.makeText(theApplication.getmContext(), "下载新版本失败",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	public String getKtad_videonumber() {
		return ktad_videonumber;
	}

	public void setKtad_videonumber(String ktad_videonumber) {
		this.ktad_videonumber = ktad_videonumber;
	}

	public String getKtad_videopass() {
		return ktad_videopass;
	}

	public void setKtad_videopass(String ktad_videopass) {
		this.ktad_videopass = ktad_videopass;
	}
	
}
