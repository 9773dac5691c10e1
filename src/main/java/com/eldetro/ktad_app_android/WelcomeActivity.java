/*
 * Runs the app's entry screen: a splash layout shows the version, and after 3 seconds either signs
 * in with stored credentials or swaps in the login form. Sign-in runs the loading runnable on a
 * worker thread, which first retries pending device uploads and then fetches device info through
 * snt, and posts an outcome code to handler. On the UI thread, handler opens MainActivity or
 * returns to the form. Registration and password reset post their server replies to the same
 * handler as codes 1000 and 1001. usersaved, password_saved and remember mirror the
 * "ktad_login_paramas" preferences, while user and pass are the credentials load_device reads.
 */
package com.eldetro.ktad_app_android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.util.HttpUtils;
import com.eldetro.ktad_app_android.util.JsonHttpUtils;
import com.eldetro.ktad_app_android.util.JsonTools;
import com.eldetro.ktad_app_android.util.Utils;
import com.rentaro.af.net.SCT_network_tool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomeActivity extends KtadBaseActivity implements View.OnClickListener{
	/**
	 * Assigned by load_device on the worker thread and read again by handler case 3 on the UI
	 * thread.
	 */
	private SCT_network_tool snt = null;
    /**
     * Both sign-in paths, the remembered one after the splash and the sign-in button, copy
     * usersaved and password_saved into user and pass before starting loading, so load_device
     * never reads the form directly.
     */
    private String user = "ktad";
   	private String pass = "000000";
    private ECApplication ktad_app;
	/**
	 * Loaded from preferences to decide auto sign-in after the splash, then taken from the
	 * checkbox on each sign-in attempt; it also decides whether the password is written back.
	 */
	private boolean remember = false;
	private String usersaved = "";
	private String password_saved = "";
	private Button login_denglu;
	private Button login_register_button;
	private LinearLayout login_password_forgot;
	private CheckBox login_denlu_remember;
	private TextView login_register_choice_button;
	private TextView login_config;
	private EditText login_user = null;
	private EditText login_pass = null;
	private EditText login_mailbox = null;
	private TextView login_title = null;
	private LinearLayout  login_register_mailbox = null;
	private LinearLayout login_go_layout = null;
	private ImageView register_back = null;
	private TextView contentTV = null;
	public static final int DENSITY_LOW = 120;	
	public static final int DENSITY_MEDIUM = 160;	
	public static final int DENSITY_TV = 213;
	public static final int DENSITY_HIGH = 240;
	public static final int DENSITY_400 = 400;
	public static final int DENSITY_XHIGH = 320;
	public static final int DENSITY_XXHIGH = 480;
	public static final int DENSITY_XXXHIGH = 640;
	/**
	 * Becomes true once the login layout is inflated, and false again in DoMainPage; DoLogin and
	 * onKeyDown both branch on it.
	 */
	private boolean isLoginMode = false;
	//登录状态下，按返回键弹出退出对话框
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always intercepted: on the splash it returns true so the key is swallowed, and
		// in login mode the exit dialog is shown and false is returned.
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isLoginMode){
				ktad_app.dialog_Exit(this);
			}else{
				ret = true;
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktad_activity_welcome);
		// The cast requires the manifest's application class to be ECApplication or a subclass.
		ktad_app = (ECApplication)this.getApplication();
		//保存比例因子
		ktad_app.setScaledDensity(getResources().getDisplayMetrics().scaledDensity);
		getDensity();
		// Must run before the delayed runnable below, which reads remember, usersaved and
		// password_saved.
		ReadUserLoginSharedPreferences();
		System.out.println(Utils.getMetaValue(this, "api_key"));
		//获取版本名，写到版本显示处
		PackageManager packageManager =getPackageManager();
        PackageInfo pi;
		try {
			// Looked up by a fixed package name; if that lookup fails, the version label keeps the
			// layout's own text.
			pi = packageManager.getPackageInfo("com.eldetro.ktad_app_android", 0);
			TextView versionNumber=(TextView) findViewById(R.id.versionNumber);
			versionNumber.setText("Version "+pi.versionName);
		} 
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//3000毫秒后，自动登录或显示登录界面
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(remember){
					user = usersaved;
					pass = password_saved;
					new Thread(loading).start();
				}else{
					DoLogin();
				}
			}
		}, 3000);
	}
	/**
	 * Called from the splash timer and from handler case 2; the isLoginMode guard keeps a failed
	 * sign-in from the form from re-inflating the layout and rebinding listeners, while a failed
	 * auto sign-in, still in splash mode, inflates it for the first time.
	 */
	private void DoLogin(){
		if(!isLoginMode){
			setContentView(R.layout.ktad_activity_login);
			contentTV=(TextView)findViewById(R.id.news_item_content_text_view);
			// isShown is true only when the view and all its ancestors are visible and attached,
			// so the news text is fetched only when the layout shows it.
			if(contentTV.isShown()){
				contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
				// The fetch blocks, so it runs on its own thread; the text is posted back through
				// runOnUiThread, and json_test then runs on the worker thread.
				new Thread(new Runnable() {
			    	@Override
			    	public void run() {
			    		// The host comes from the ktad.news.host system property, falling back to
			    		// a built-in default.
			    		String path="http://"+System.getProperty("ktad.news.host", "203.0.113.157")+"/a.json";
			    		final String jsonstring = new JsonHttpUtils().getJsonContent(path);
			    		runOnUiThread(new Runnable() {
			    			@Override
			    			public void run() {
			    				contentTV.setText(jsonstring);
			    				contentTV.scrollTo(0,0);
			    			}
			    		});
			    		JsonTools.json_test(jsonstring);
			    	}
			    }).start();	
			}
			
			isLoginMode = true;
			login_user = (EditText)findViewById(R.id.login_user_txt);
			login_pass = (EditText)findViewById(R.id.login_password);
			login_mailbox = (EditText)findViewById(R.id.login_mailbox);
			login_denglu = (Button)findViewById(R.id.login_denglu);
			login_register_button = (Button)findViewById(R.id.login_register_button);
			login_password_forgot= (LinearLayout)findViewById(R.id.login_password_forgot);
			login_denlu_remember = (CheckBox)findViewById(R.id.login_denglu_remenber);
			register_back = (ImageView)findViewById(R.id.login_back_imageView1);
			login_register_mailbox = (LinearLayout)findViewById(R.id.login_register_mailbox);
			login_go_layout = (LinearLayout)findViewById(R.id.login_go_layout);
			login_title = (TextView)findViewById(R.id.login_title);
			login_register_choice_button = (TextView)findViewById(R.id.login_register_choice_button);
			login_config = (TextView)findViewById(R.id.login_config);
			login_denglu.setOnClickListener(this);
			login_password_forgot.setOnClickListener(this);
			login_register_choice_button.setOnClickListener(this);
			register_back.setOnClickListener(this);
			login_register_button.setOnClickListener(this);
			login_config.setOnClickListener(this);
			
			login_user.setText(usersaved);
			// On focus the hint is moved into the view's tag and cleared, and on focus loss it is
			// put back from the tag, so restoring depends on a focus gain having stored the tag
			// first.
			login_user.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
			    public void onFocusChange(View v, boolean hasFocus) { 
			            if(hasFocus){
			                    EditText textView = (EditText)v;
			                    String str = textView.getHint().toString();
			                    textView.setTag(str);
			                    textView.setHint("");
			            }else{
			                    EditText textView = (EditText)v;
			                    String str = textView.getTag().toString();
			                    textView.setHint(str);

			            }
			    } 
			});
			// Same hint swap as the username field.
			login_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
			    public void onFocusChange(View v, boolean hasFocus) { 
			            if(hasFocus){
			                    EditText textView = (EditText)v;
			                    String str = textView.getHint().toString();
			                    textView.setTag(str);
			                    textView.setHint("");
			            }else{
			                    EditText textView = (EditText)v;
			                    String str = textView.getTag().toString();
			                    textView.setHint(str);

			            }
			    } 
			});
			// Same hint swap as the username field.
			login_mailbox.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
			    public void onFocusChange(View v, boolean hasFocus) { 
			            if(hasFocus){
			                    EditText textView = (EditText)v;
			                    String str = textView.getHint().toString();
			                    textView.setTag(str);
			                    textView.setHint("");
			            }else{
			                    EditText textView = (EditText)v;
			                    String str = textView.getTag().toString();
			                    textView.setHint(str);
			            }
			    } 
			});
			// The application needs this activity as its context before do_ver_check runs.
			ktad_app.setmContext(this);
			ktad_app.do_ver_check();
		}
	}
	/**
	 * Publishes the credentials to the application, leaves login mode, persists the preferences,
	 * starts push services and opens MainActivity.
	 */
	private void DoMainPage(){
		ktad_app.setLogin_username(usersaved);
		ktad_app.setLogin_password(password_saved);
		isLoginMode = false;
		WriteUserLoginSharedPreferences();
		//Push: 以apikey的方式登录，apikey存放于manifest文件中
		PushManager.startWork(getApplicationContext(), 0, Utils.getMetaValue(this, "api_key"));
		//推送通知注册
		ktad_app.do_jpush_init();
		Intent mainIntent = new Intent(this,MainActivity.class);
		startActivity(mainIntent);
		// Finishing removes this screen from the back stack, so Back in MainActivity does not
		// return to the form.
		finish();
	}
	/**
	 * Blocks on the HTTP request and returns the raw reply; its only caller, upload_new_device,
	 * runs on the loading worker thread.
	 */
	private String do_url_add_device(String username,String device_id,String device_name)
	{
		//request
		HttpUtils httpUtils = new HttpUtils();
		Map<String,String>  paramMap = new HashMap<String,String>();
		paramMap.put("add_device", String.valueOf(1));
		paramMap.put("yhm", username);
		paramMap.put("user_device_id", device_id);
		paramMap.put("user_device_name", device_name);
		String customerinforesult=httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,this);
		System.out.println(customerinforesult);
		return customerinforesult;
	}
    /**
     * Reads the display metrics without keeping them; the scaled density is stored separately in
     * onCreate.
     */
    private void getDensity() {
        getResources().getDisplayMetrics();
    }	
	/**
	 * When keys are missing, remember is false and both strings are empty, so a first launch goes
	 * from the splash to the login form.
	 */
	private void ReadUserLoginSharedPreferences(){
		SharedPreferences user = getSharedPreferences("ktad_login_paramas", MODE_PRIVATE);
		remember=user.getBoolean("REMEMBER", false);
		usersaved=user.getString("USERNAME", "");
		password_saved=user.getString("PASSWORD", "");
	}
	/**
	 * The username is always written, but the password only when remember is set and is removed
	 * otherwise; each edit is committed synchronously on its own.
	 */
	private void WriteUserLoginSharedPreferences(){
		SharedPreferences user = getSharedPreferences("ktad_login_paramas", MODE_PRIVATE);
		user.edit().putString("USERNAME", usersaved).commit();
		if(remember){
			user.edit().putString("PASSWORD", password_saved).commit();
		}else{
			user.edit().remove("PASSWORD").commit();
		}
		user.edit().putBoolean("REMEMBER", remember).commit();
	}
	/**
	 * Both steps block on the network, so this only ever runs on a new Thread; load_device alone
	 * reports back, through handler.
	 */
	private Runnable loading = new Runnable(){
		public void run()
		{
			//添加新的添加的主机到云端
			upload_new_device();
			load_device();
		}
	};
	private void upload_new_device()
	{
		// The preference file is per user, keyed by usersaved, so usersaved must hold the
		// signing-in name before this runs.
		Set<String> device_id_set = new HashSet<String>();
		SharedPreferences user = getSharedPreferences("ktad_user_devices_"+usersaved, MODE_PRIVATE);
		device_id_set=user.getStringSet("DEVICES",device_id_set);
		// DEVICES_UPLOAD_OK defaults to true, so a user with no recorded pending uploads skips the
		// loop.
		boolean DEVICES_UPLOAD_OK=user.getBoolean("DEVICES_UPLOAD_OK", true);
		if(DEVICES_UPLOAD_OK==false)
		{
			Set<String> device_id_failed = new HashSet<String>();
			for (String device_id : device_id_set) { 
				// The device name gets a random number from 1000 to 9999: Math.random() in [0,1)
				// times 9 plus 1 lies in [1,10), and times 1000 truncates to 1000..9999; for
				// example, 0.5 gives 5.5 * 1000 = 5500.
				String result=do_url_add_device(usersaved,device_id,"主机["+(int) ((Math.random()*9+1)*1000)+"]");
				System.out.println(result);
				// "-1" offline, "-2" an exception, "" a non-200 reply: the id is kept for the next sign-in
				if(result.equals("-1")||result.equals("-2")||result.isEmpty())
					device_id_failed.add(device_id);
			}
			// Only failed ids are kept and the flag turns true only when none failed; with three
			// ids and one failure, the set becomes that one id, the flag stays false, and the next
			// sign-in retries it.
			device_id_set = device_id_failed;
			user.edit().putStringSet("DEVICES", device_id_set).commit();
			user.edit().putBoolean("DEVICES_UPLOAD_OK", device_id_set.isEmpty()).commit();
		}
	}
	/**
	 * Maps getDeviceInfo results to handler codes: 1 becomes what 1, 4 becomes what 3, and
	 * anything else becomes what 2; for 1 and 4 the tool and its voip and video credentials are
	 * stored in the application first.
	 */
	private void load_device(){
		snt = new SCT_network_tool(ECApplication.sv_host, user, pass);
		snt.set_sv_medical_host("medical.server.example");
		int ret = snt.getDeviceInfo(ktad_app.getApplicationContext());
		System.out.println("aaa "+snt.getVoip());
		System.out.println("aaa "+snt.getVideonumber());
		System.out.println(snt.do_getDeviceParams_count());
		
		// handler was created when the activity was built on the main thread, so sending here
		// moves the outcome onto the UI thread.
		Message msg = new Message();
		if(ret==1)
		{
			ktad_app.set_Snt(snt);
			ktad_app.setKtad_voip(snt.getVoip());
			ktad_app.setKtad_voippass(snt.getVoippass());
			ktad_app.setKtad_videonumber(snt.getVideonumber());
			ktad_app.setKtad_videopass(snt.getVideopass());
			msg.what = 1;
		}else if(ret==4){
			//设备未绑定
			ktad_app.set_Snt(snt);
			ktad_app.setKtad_voip(snt.getVoip());
			ktad_app.setKtad_voippass(snt.getVoippass());
			ktad_app.setKtad_videonumber(snt.getVideonumber());
			ktad_app.setKtad_videopass(snt.getVideopass());
			msg.what = 3;        //还是登入成功但是，是表示设备未绑定
		}else {
			msg.what = 2;
		}
		handler.sendMessage(msg);
	}
	/**
	 * Receives the sign-in codes 1, 2 and 3 from load_device, plus 1000 and 1001 from the
	 * registration and reset threads.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg)
		{
			System.out.println(msg.what);
			switch(msg.what)
			{			
			case 1:
			{
				DoMainPage();
				break;
			}
			case 2:
			{
				Toast.makeText(getApplicationContext(), "非法用户", Toast.LENGTH_SHORT).show();
				DoLogin();
				break;
			}
			case 3:
			{
		    	ktad_app.set_Snt(snt);
		    	//跳过设备绑定，将设备绑定由MAINPAGE中进行
		    	ktad_app.set_mobile_auth_required(true);
				DoMainPage();
				break;
			}
			
			case 1000:
            {
				// The reply is trimmed and compared case-insensitively: "ok" means success,
				// "error1" and "error2" have their own messages, and any other text falls through
				// to the generic failure toast.
				String result=msg.obj.toString().trim();
				if(result.equalsIgnoreCase("ok"))
				{
					Toast.makeText(getApplicationContext(), "账号注册成功!", Toast.LENGTH_SHORT).show();
					String username = msg.getData().getString("username");
					// reset_login_user updates usersaved first, so show_login then fills the
					// username field with the newly registered name.
					reset_login_user(username);
					show_login();
					break;
				}
				if(result.equalsIgnoreCase("error1"))
				{
					Toast.makeText(getApplicationContext(), "账号注册失败!", Toast.LENGTH_SHORT).show();
					break;
				}
				if(result.equalsIgnoreCase("error2"))
				{
					Toast.makeText(getApplicationContext(), "账号已存在!", Toast.LENGTH_SHORT).show();
					break;
				}
				Toast.makeText(getApplicationContext(), "账号注册失败!", Toast.LENGTH_SHORT).show();
				break;
            }
			case 1001:
            {
				String result=msg.obj.toString().trim();
				if(result.equalsIgnoreCase("ok"))
				{
					Toast.makeText(getApplicationContext(), "账号初始化完成，请查看邮箱!", Toast.LENGTH_SHORT).show();
					show_login();
					break;
				}
				if(result.equalsIgnoreCase("error1"))
				{
					Toast.makeText(getApplicationContext(), "邮箱地址与原注册地址不一致!", Toast.LENGTH_SHORT).show();
					break;
				}
				if(result.equalsIgnoreCase("error2"))
				{
					Toast.makeText(getApplicationContext(), "初始化失败!", Toast.LENGTH_SHORT).show();
					break;
				}
				Toast.makeText(getApplicationContext(), "初始化失败!", Toast.LENGTH_SHORT).show();
				break;
            }
			}
			// Runs after every case, including the sign-in outcomes, to close the progress dialog.
			ktad_app.close_pd();
		}
	};
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.login_denglu:
		{
			// The fields are copied before validation, so usersaved and remember change even when
			// the attempt is rejected for an empty field.
			usersaved = login_user.getText().toString();
			password_saved = login_pass.getText().toString();
			remember = login_denlu_remember.isChecked();
			System.out.println(usersaved);
			System.out.println(remember);
			if(usersaved.isEmpty()){
				Toast.makeText(getApplicationContext(), "请输入账号！", Toast.LENGTH_SHORT).show();
			}else if(password_saved.isEmpty()){
				Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
			}else{
				// user and pass must be set before the thread starts, because load_device reads
				// them.
				user=usersaved;
				pass=password_saved;
				new Thread(loading).start();
			}
			break;
		}
		case R.id.login_register_choice_button:
		{
			show_register();
			break;
		}
		case R.id.login_back_imageView1:
		{
			show_login();
			break;
		}
		case R.id.login_password_forgot:
		{
			do_forgot();
			break;
		}
		case R.id.login_register_button:
		{
			do_register();
			break;
			
		}
		case R.id.login_config:
		{
			do_config();
			break;
		}
		}
	}
	/**
	 * Configuration needs a known username, either loaded from preferences or typed in a sign-in
	 * attempt, and that name is passed to ConfigActivity as the USERNAME extra.
	 */
	private void do_config(){
		if(usersaved.isEmpty()){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("请先注册APP用户账号！\r\n注册成功并登录成功后再退出回到本页面继续设置！");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("主机处于AP模式设置状态了吗，否则无法连接.");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("USERNAME", usersaved);
					intent.putExtras(bundle);
					intent.setClass(WelcomeActivity.this, ConfigActivity.class);
					startActivity(intent);
				}
			});
			builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			
		}
		
	}
    private static final String email_check = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";// 邮箱地址格式
	/**
	 * Clears all three fields and swaps the sign-in row and config links for the back arrow,
	 * title, mailbox field and register button; show_login reverses each visibility.
	 */
	private void show_register(){
		login_user.setText(null);
		login_pass.setText(null);
		login_mailbox.setText(null);
		login_config.setVisibility(View.GONE);
		login_register_choice_button.setVisibility(View.GONE);
		register_back.setVisibility(View.VISIBLE);
		login_title.setVisibility(View.VISIBLE);
		login_register_mailbox.setVisibility(View.VISIBLE);
		login_register_button.setVisibility(View.VISIBLE);
		login_go_layout.setVisibility(View.GONE);
	}
	/**
	 * Refills the username from usersaved but always clears the password.
	 */
	private void show_login(){
		login_user.setText(usersaved);
		login_pass.setText(null);
		login_mailbox.setText(null);
		login_config.setVisibility(View.VISIBLE);
		login_register_choice_button.setVisibility(View.VISIBLE);
		register_back.setVisibility(View.GONE);
		login_title.setVisibility(View.GONE);
		login_register_mailbox.setVisibility(View.GONE);
		login_register_button.setVisibility(View.GONE);
		login_go_layout.setVisibility(View.VISIBLE);
	}
	/**
	 * After a successful registration, the new name becomes the saved user with an empty password
	 * and remember cleared, and this is persisted so the next launch shows the form with that
	 * name.
	 */
	private void reset_login_user(String username){
		login_user.setText(username);
		login_pass.setText(null);
		login_mailbox.setText(null);
		remember = false;
		usersaved = username;
		password_saved = "";
		WriteUserLoginSharedPreferences();
	}
	/**
	 * These locals shadow the fields, so validating a registration never changes the saved
	 * credentials. The checks run in order: empty fields, username of 5 to 20 lowercase letters,
	 * digits or underscores, password of 6 to 20 letters, digits or underscores, then the mailbox;
	 * "Abc_12" is rejected as a username because of the capital A.
	 */
	private void do_register(){
		String usersaved = login_user.getText().toString();
		String password_saved = login_pass.getText().toString();
		String mailbox_saved = login_mailbox.getText().toString();
		String user_regex = "^[a-z0-9_]{5,20}$";
		String regex = "^[a-zA-Z0-9_]{6,20}$";
		String user_tip = "提示：只能输入由数字、26个英文小写字母或者下划线组成的字符串，不少于5个字符，不大于20个字符 \r\n 用户名注册后不能修改，请您妥善保存。用于接收报警信息";
		String pass_tip = "提示：只能输入由数字、26个英文字母或者下划线组成的字符串，不少于6个字符，不大于20个字符";
		String mailbox_tip = "提示：忘记密码时，通过此邮箱可收到初始密码邮件";
		if(usersaved.isEmpty()){
			Toast.makeText(this, "请输入账号！", Toast.LENGTH_SHORT).show();
		}else if(password_saved.isEmpty()){
			Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
		}else if(mailbox_saved.isEmpty()){
			Toast.makeText(this, "请输入密保邮箱！", Toast.LENGTH_SHORT).show();
		}else {
			Matcher mat_user = Pattern.compile(user_regex).matcher(usersaved);
			if(!mat_user.matches()){
				String display_info = "账号名输入不合规则！\r\n"+user_tip;
				Toast.makeText(this, display_info, Toast.LENGTH_SHORT).show();
			}else{
				Matcher mat_pass = Pattern.compile(regex).matcher(password_saved);
				if(!mat_pass.matches()){
					String display_info = "密码输入不合规则！\r\n"+pass_tip;
					Toast.makeText(this, display_info, Toast.LENGTH_SHORT).show();
				}else{
					Matcher mat = Pattern.compile(email_check).matcher(mailbox_saved);
					if(!mat.matches()){
						String display_info = "邮箱输入不合规则！\r\n"+mailbox_tip;
						Toast.makeText(this, display_info, Toast.LENGTH_SHORT).show();
					}else{
						// The progress dialog opened here stays up until handler handles code 1000
						// and calls close_pd.
						ktad_app.start_pd(this, "", "正在注册...");
						usersaved = usersaved.toLowerCase();
						do_url_register(usersaved,password_saved,mailbox_saved);
					}
				}
			}
		}
	}
	/**
	 * The request blocks, so it runs on a new thread; the reply is posted as code 1000 with the
	 * username in the message bundle for handler.
	 */
	private void do_url_register(final String username,final String password,final String mailbox)
	{
		new Thread(new Runnable() {
            @Override
            public void run() {
				//request
				HttpUtils httpUtils = new HttpUtils();
				Map<String,String>  paramMap = new HashMap<String,String>();
				paramMap.put("user_reg", String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("mm", password);
				paramMap.put("mm_mail", mailbox);
				String customerinforesult=httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,getApplicationContext());
				// obtainMessage takes a pooled Message already targeted at handler.
				Message msg = handler.obtainMessage();
				msg.what = 1000;
				msg.obj = customerinforesult;
				Bundle bundle = new Bundle();
				bundle.putString("username", username);
				msg.setData(bundle);
				handler.sendMessage(msg);
            }
        }).start();
	}
	/**
	 * Only the mailbox is validated here; the username is whatever the login field holds when the
	 * dialog is confirmed.
	 */
	private void do_forgot(){
		final EditText mailbox_input = new EditText(this);
		mailbox_input.setPadding(10, 0, 10, 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入账号相关邮箱");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setView(mailbox_input);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String mailbox = mailbox_input.getText().toString();
				if(mailbox.isEmpty()){
					Toast.makeText(WelcomeActivity.this, "请输入与账号关联的邮箱", Toast.LENGTH_SHORT).show();
				}else{
					Matcher mat = Pattern.compile(email_check).matcher(mailbox);
					if(!mat.matches()){
						Toast.makeText(WelcomeActivity.this, "邮箱输入不合规则！", Toast.LENGTH_SHORT).show();
					}else{
						ktad_app.start_pd(WelcomeActivity.this, "", "修改中...");
						do_url_forgot(login_user.getText().toString(),mailbox);
					}
				}
			}
		});
		builder.setNegativeButton("取消", null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Runs the reset request on a new thread and posts the reply to handler as code 1001.
	 */
	private void do_url_forgot(final String username,final String mailbox)
	{
		new Thread(new Runnable() {
            @Override
            public void run() {
				//request
				HttpUtils httpUtils = new HttpUtils();
				Map<String,String>  paramMap = new HashMap<String,String>();
				paramMap.put("user_forgot", String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("mm_mail", mailbox);
				String customerinforesult=httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,getApplicationContext());
				Message msg = handler.obtainMessage();
				msg.what = 1001;
				msg.obj = customerinforesult;
				handler.sendMessage(msg);
            }
        }).start();
	}
}
