/*
 * Runs the app's main screen: a ResideMenu side menu whose items swap the fragment shown in the
 * main_fragment container, with Security and Config held behind an SMS code dialog whenever the
 * application reports that mobile auth is required. On creation it also logs into the voice SDK,
 * registers a receiver that shuts the app down when the account is logged in elsewhere, and starts
 * the Bluetooth data service. The SMS flow crosses threads: the code button starts a Timer
 * countdown and a worker thread that requests a code, and both report back through the single
 * Handler. That Handler also receives the dialog's validation result and re-runs the navigation
 * that asked for it, while flags on the ECApplication instance (security_only, mobile auth,
 * Bluetooth receiver) steer every branch.
 */
package com.eldetro.ktad_app_android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.android.ytx.common.CCPAppManager;
import com.eldetro.android.ytx.core.ClientUser;
import com.eldetro.android.ytx.ui.SDKCoreHelper;
import com.eldetro.ktad_app_android.content.Config;
import com.eldetro.ktad_app_android.content.Health;
import com.eldetro.ktad_app_android.content.HealthDevice;
import com.eldetro.ktad_app_android.content.HealthUser;
import com.eldetro.ktad_app_android.content.Home;
import com.eldetro.ktad_app_android.content.Info;
import com.eldetro.ktad_app_android.content.Security;
import com.eldetro.ktad_app_android.content.Service;
import com.healthcare.bluetooth.BluetoothDeviceConnectService;
import com.rentaro.af.config.SCT_Phones_Saved;
import com.rentaro.af.config.SCT_SmsInfo;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.yuntongxun.ecsdk.ECInitParams;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends KtadBaseFragmentActivity implements View.OnClickListener {
    private ResideMenu resideMenu;
    /**
     * Same object as this; kept so the exit dialogs can be handed the activity from inside
     * listeners.
     */
    private MainActivity mContext;
    private ResideMenuItem itemHome;
    private ResideMenuItem itemSecurity;
    private ResideMenuItem itemHealth;
    private ResideMenuItem itemService;
    private ResideMenuItem itemInfo;
    private ResideMenuItem itemConfig;
    private ResideMenuItem itemExit;

    /**
     * Stays null unless voice_init registered it, which is how onDestroy knows whether there is
     * anything to unregister.
     */
    private InternalReceiver internalReceiver;
    private ECApplication ktad_app;
    private ProgressDialog pd;

    //手机验证对话框
    private android.view.View mobile_auth_layout = null;
    /**
     * Built lazily by the first 0x03 or 33 message and reused afterwards, always showing the one
     * mobile_auth_layout inflated in init_mobile_check.
     */
    private android.app.Dialog MobileAuthDialog = null;
    private int mobile_auth_index;  // page the dialog opens: 0x01 security, 0x02 config
    private Button code_button;
    private EditText code_text;
    /**
     * Holds the server's text from the last reply with error code 101.
     */
    private String sms_code_string = "";
    /**
     * A new Timer is made on each press of the code button; it is cancelled when the countdown
     * ends or the code is accepted.
     */
    private Timer timer=null;
    /**
     * Countdown value offset by 1000, decremented once a second on the Timer thread.
     */
    private int jishi=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktad_activity_main);
        this.ktad_app = (ECApplication) getApplication();
        mContext = this;
        setUpMenu();
        //初始化语音网站SDK自定义消息
        voice_init();
        //初始化手机验证验证
        init_mobile_check();

        // When the activity is recreated, FragmentManager restores the previous fragment, so the
        // first screen is only added on a fresh start; security_only users start on Security
        // instead of Home.
        if (savedInstanceState == null) {
            if (this.ktad_app.security_only) {
                changeFragment(new Security());
            } else {
                changeFragment(new Home());
            }
        }
        //通知context的读写操作
        this.ktad_app.setmContext(this);
        this.ktad_app.do_ver_check();

        //启动蓝牙数据接收服务
        Intent BluetoothDeviceConnectService=new Intent(this, BluetoothDeviceConnectService.class);
        // Runs on every onCreate; if the service is already running, Android hands it another
        // start request instead of creating a second instance.
        this.startService(BluetoothDeviceConnectService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (internalReceiver != null) {
            unregisterReceiver(internalReceiver);
        }
    }

    private void voice_init() {
        // Logs in only when the SDK's UI is not already showing; otherwise no receiver is
        // registered and internalReceiver stays null.
        if (!SDKCoreHelper.isUIShowing()) {
            ClientUser clientuser = new ClientUser(ktad_app.getKtad_voip());
            clientuser.setAppKey(ECApplication.voip_appKey);
            clientuser.setAppToken(ECApplication.voip_token);
            clientuser.setLoginAuthType(ECInitParams.LoginAuthType.PASSWORD_AUTH);
            clientuser.setPassword(ktad_app.getKtad_voippass());
            CCPAppManager.setClientUser(clientuser);
            SDKCoreHelper.init(this, ECInitParams.LoginMode.FORCE_LOGIN);
            // registerReceiver adds the kick-off action itself, so InternalReceiver hears both
            // this connect action and the kick-off action.
            registerReceiver(new String[]{"com.yuntongxun.Intent_Action_SDK_CONNECT"});
        }
    }

    private void init_mobile_check() {
        // Inflated once with no parent; the same view is later given to the dialog builder in
        // doCreateMobileAuthDialog.
        this.mobile_auth_layout = LayoutInflater.from(this).inflate(R.layout.ktad_mobile_auth, null);
        this.code_button = (Button) mobile_auth_layout.findViewById(R.id.button3);
        this.code_button.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View arg0) {
                code_button_click();
                // The countdown disables the button first, then the code is requested off the main
                // thread and a progress dialog is shown; that dialog is only closed when the 1001
                // reply arrives, because countdown ticks return before close_pd.
                new Thread(do_sms).start();
                start_pd("", "正在获取.....");
            }
        });
        this.code_text = (EditText) mobile_auth_layout.findViewById(R.id.editText3);
    }

    private void setUpMenu() {

        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setUserTitle(R.drawable.ico_photo, ktad_app.getLogin_username());
        resideMenu.setUse3D(false);
        resideMenu.setBackground(R.drawable.bg);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.6f);

        // disable swipe gesture
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);
        // Both swipe directions are disabled, so the menu is not opened by swiping; onKeyDown
        // opens it instead.
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);

        itemHome = new ResideMenuItem(this, R.drawable.btn_zhuye, "首页");
        itemSecurity = new ResideMenuItem(this, R.drawable.btn_anquan, "安全");
        itemHealth = new ResideMenuItem(this, R.drawable.btn_jiankang, "健康");
        itemService = new ResideMenuItem(this, R.drawable.btn_fuwu, "服务");
        itemInfo = new ResideMenuItem(this, R.drawable.btn_xinxi, "信息");
        itemConfig = new ResideMenuItem(this, R.drawable.btn_shezhi, "设置");
        itemExit = new ResideMenuItem(this, R.drawable.btn_tuichu, "退出");

        itemHome.setOnClickListener(this);
        itemSecurity.setOnClickListener(this);
        itemHealth.setOnClickListener(this);
        itemService.setOnClickListener(this);
        itemInfo.setOnClickListener(this);
        itemConfig.setOnClickListener(this);
        itemExit.setOnClickListener(this);

        // All seven items go on the left side, which is the side onKeyDown opens.
        resideMenu.addMenuItem(itemHome, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemSecurity, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemHealth, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemService, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemInfo, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemConfig, resideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemExit, resideMenu.DIRECTION_LEFT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is handed to ResideMenu, which needs to see it to drive the sliding menu.
        return resideMenu.dispatchTouchEvent(ev);
    }

    private void changeFragment(Fragment targetFragment) {
        // Drops views the previous fragment asked the menu to ignore, so they do not outlive that
        // fragment.
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    public void changeFragment_security() {
        // In security_only mode the SMS check is skipped entirely.
        if (this.ktad_app.security_only) {
            changeFragment(new Security());
        } else {
            // When auth is required, navigation is deferred: message 0x03 makes the handler open
            // the dialog with index 0x01, and after a valid code the handler calls this method
            // again.
            if (this.ktad_app.is_mobile_auth_required()) {
                Message msg = new Message();
                msg.what = 0x03;
                handler.sendMessage(msg);
            } else {
                changeFragment(new Security());
            }
        }
    }

    public void changeFragment_health() {
        // The flag picks which health screen is shown: HealthUser when the Bluetooth receiver is
        // enabled, Health otherwise.
        if(this.ktad_app.bluetooth_medical_data_receiver_enable){
            changeFragment(new HealthUser());    //use this for bluetooth receive medical data
        }else {
            changeFragment(new Health());
        }
    }

    public void changeFragment_health_device() {
        changeFragment(new HealthDevice());
    }

    public void changeFragment_service() {
        changeFragment(new Service());
    }

    public void changeFragment_info() {
        changeFragment(new Info());
    }

    public void changeFragment_home() {
        changeFragment(new Home());
    }

    public void changeFragment_config() {
        // Mirrors changeFragment_security, using message 33 so the dialog resumes Config.
        if (this.ktad_app.security_only) {
            changeFragment(new Config());
        } else {
            if (this.ktad_app.is_mobile_auth_required()) {
                Message msg = new Message();
                // 33 is the config version of 0x03. It shows the dialog with index 0x02.
                msg.what = 33;
                handler.sendMessage(msg);
            } else {
                changeFragment(new Config());
            }
        }
    }

    public ECApplication getECApplication() {
        return this.ktad_app;
    }

    @Override
    public void onClick(View view) {

        // Items are matched by identity against the views built in setUpMenu; Exit asks for
        // confirmation instead of navigating.
        if (view == itemHome) {
            changeFragment_home();
        } else if (view == itemSecurity) {
            changeFragment_security();
        } else if (view == itemHealth) {
            changeFragment_health();
        } else if (view == itemService) {
            changeFragment_service();
        } else if (view == itemInfo) {
            changeFragment_info();
        } else if (view == itemConfig) {
            changeFragment_config();
        } else if (view == itemExit) {
            dialog_Exits(mContext);
        }

        // The menu closes after every item, including Exit, so the next fragment or dialog is seen
        // over a closed menu.
        resideMenu.closeMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first down event of a press, so holding the key
        // does not reopen the menu or stack exit dialogs.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            if (this.ktad_app.security_only) {
                this.ktad_app.dialog_Exit(mContext);
            } else {
                resideMenu.openMenu(resideMenu.DIRECTION_LEFT);
            }
        }
        // Returns false for every key, and super.onKeyDown is never called.
        return false;

    }

    /**
     * Mirrors the single checkbox; since arrayChoiceBooleans is a field, the box keeps its state
     * the next time the dialog is opened.
     */
    private boolean exit_clear = false;
    private String[] arrayChoice = new String[]{"清除记录吗?"};
    private boolean[] arrayChoiceBooleans = new boolean[1];

    public void dialog_Exits(Context context) {

        Dialog dialog = new AlertDialog.Builder(this).setTitle("确定要退出吗?").setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With the box checked, the remembered login and the saved phones are cleared
                // before the process ends.
                if (exit_clear) {
                    //清除记录
                    WriteUserLoginRemenberSharedPreferences();
                    //清除手机验证记录
                    ktad_app.get_Snt().WriteUserPhone(new SCT_Phones_Saved());
                }
                dialog.dismiss();
                // Ends the whole process right away, so later lifecycle callbacks such as
                // onDestroy do not run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
 		}).setMultiChoiceItems(arrayChoice, arrayChoiceBooleans, new DialogInterface.OnMultiChoiceClickListener() {
 			@Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
 				// AlertDialog writes the new state into arrayChoiceBooleans before calling this
 				// listener, so index 0 already equals isChecked.
 				exit_clear = arrayChoiceBooleans[0];
            }
 		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();

        dialog.show();
    }

    private void WriteUserLoginRemenberSharedPreferences() {
        android.content.SharedPreferences sp_user = getSharedPreferences( "ktad_login_paramas",android.content.Context.MODE_PRIVATE);
        // Stores REMEMBER as the opposite of exit_clear and drops the saved password. This is only
        // called when exit_clear is true, so it always writes false.
        sp_user.edit().putBoolean("REMEMBER",!this.exit_clear).commit();
        // The password is removed in a second edit; each commit writes synchronously.
        sp_user.edit().remove("PASSWORD").commit();
    }

    private Dialog doCreateMobileAuthDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("手机短信验证");
        builder.setView(mobile_auth_layout);
        builder.setPositiveButton("继续", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                // AlertDialog buttons dismiss by default, so on empty input the auth dialog closes
                // and the error shows alone; the user must navigate again to reopen it.
                if (code_text.getText().toString().length() <= 0) {
                    new android.app.AlertDialog.Builder(MobileAuthDialog.getContext()).setTitle("错误").setMessage("请输入手机验证码！").setPositiveButton("确定", null).show();
                } else {
                    // A return of 0 is treated as a wrong code; any other value counts as success.
                    if (ktad_app.get_Snt().do_smscode_validate(code_text.getText().toString().trim()) == 0) {
                        new android.app.AlertDialog.Builder(MobileAuthDialog.getContext()).setTitle("错误").setMessage("手机验证码输入错误！").setPositiveButton("确定", null).show();
                    } else {
                        Message msg = new Message();
                        msg.what = 0x01;
                        Bundle bundle = new Bundle();
                        // The result carries which navigation opened the dialog (0x01 Security,
                        // 0x02 Config) so the handler can resume it.
                        bundle.putInt("result", mobile_auth_index);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Cancelling clears the input only; a running countdown keeps the button disabled
                // until it ends.
                code_text.setText(null);
            }
        });
        return builder.create();
    }

    private void code_button_click(){
        // Example: the first tick sends 1090 and shows "90秒", the next 1089 shows "89秒", and the
        // tick carrying 1000, about 90 seconds later, re-enables the button.
        jishi=1090;
        code_text.setText(null);
        this.code_button.setEnabled(false);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1000;
                // The post-decrement sends the value before it is lowered, so the first tick
                // carries 1090.
                msg.arg1 = jishi--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    private Runnable do_sms = new Runnable() {
        public void run() {
            // Runs on the thread started by the code button, so the SMS request stays off the main
            // thread and its result goes through the handler.
            send_sms_code();
        }
    };

    private void send_sms_code(){
        SCT_SmsInfo sif=this.ktad_app.get_Snt().do_sms_code();
        System.out.println(sif.getError_code());
        System.out.println(sif.getR_info());

        Message msg = new Message();
        // 1001 is the handler case that reports the result of the SMS request.
        msg.what = 1001;
        Bundle bundle = new Bundle();
        // The handler reads the error code and result info from this bundle.
        bundle.putInt("error", sif.getError_code());
        bundle.putString("sms_code", sif.getR_code());
        bundle.putString("sms_result_info", sif.getR_info());

        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    //显示进度对话框
    private void start_pd(String title,String message){
        // pd only keeps the latest dialog, so close_pd dismisses only the one most recently shown.
        this.pd = ProgressDialog.show(this, title, message);
    }

    private void close_pd(){
        // Needed because close_pd runs after messages such as 0x01, 0x03 and 33, which can arrive
        // without any progress dialog having been shown.
        if(this.pd!=null)
            this.pd.dismiss();
    }

    /**
     * Every message except a countdown tick ends with close_pd().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built on the main thread at field setup, so messages posted from the
            // Timer and worker threads run their UI changes on the main thread.
            switch (msg.what) {
                case 0x01:      //手机验证完毕后处理函数
                    // A valid code resets the button and countdown so the next auth starts fresh.
                    code_button.setEnabled(true);
                    code_button.setText("获取");
                    if(timer!=null)
                        timer.cancel();
                    code_text.setText(null);
                    if(MobileAuthDialog!=null)
                        MobileAuthDialog.dismiss();
                    // The flag is cleared before re-entering the same navigation method that first
                    // asked for the dialog.
                    ktad_app.set_mobile_auth_required(false);
                    int index = msg.getData().getInt("result");
                    // Any other index closes the dialog without navigating.
                    if (index == 0x01) {
                        changeFragment_security();
                    } else if (index == 0x02) {
                        changeFragment_config();
                    }
                    break;
                case 0x03:  //手机登录之后若开通了短信验证服务则进入
                    Toast.makeText(MainActivity.this, "需要手机码验证", Toast.LENGTH_SHORT).show();
                    //弹出对话框
                    if(MobileAuthDialog==null){
                        MobileAuthDialog = doCreateMobileAuthDialog();
                    }
                    // Set before show; since one dialog instance is shared, only the most recent
                    // index is used when the code is confirmed.
                    mobile_auth_index = 0x01;
                    MobileAuthDialog.show();
                    break;
                case 33:  //手机登录之后若开通了短信验证服务则进入
                    Toast.makeText(MainActivity.this, "需要手机码验证", Toast.LENGTH_SHORT).show();
                    //弹出对话框
                    if(MobileAuthDialog==null){
                        MobileAuthDialog = doCreateMobileAuthDialog();
                    }
                    mobile_auth_index = 0x02;
                    MobileAuthDialog.show();
                    break;
                case 1000:
                    // The tick carrying 1000 ends the countdown: the button comes back and the
                    // timer stops.
                    if(msg.arg1 ==1000){
                        code_button.setEnabled(true);
                        code_button.setText("获取");
                        timer.cancel();
                    }else{
                        code_button.setText(""+(msg.arg1-1000)+"秒");
                    }
                    // Returning instead of breaking skips close_pd, so the progress dialog from
                    // the code button stays up while ticks arrive.
                    return;
                case 1001:
                    Bundle bundle = msg.getData();
                    if(bundle!=null){
                        System.out.println(bundle.get("error"));
                        System.out.println(bundle.get("sms_result_info"));
                        // Code 101 shows the server's text if it is not empty, and 102 shows a
                        // fixed failure message; any other code just closes the progress dialog.
                        if(bundle.get("error").toString().equalsIgnoreCase("101")){
                            sms_code_string=bundle.get("sms_result_info").toString();
                            if(sms_code_string.length()>0){
                                new android.app.AlertDialog.Builder(MainActivity.this).setTitle("错误").setMessage(sms_code_string).setPositiveButton("确定", null).show();
                            }
                        }else{
                            if(bundle.get("error").toString().equalsIgnoreCase("102")){
                                new android.app.AlertDialog.Builder(MainActivity.this).setTitle("错误").setMessage("验证码获取失败！").setPositiveButton("确定", null).show();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Shared ending for every case that breaks out of the switch.
            close_pd();
        }
    };

    private void handleReceiver(Context context, Intent intent) {
        // Ignores a missing intent.
        if (intent == null)
            return;

        String action = intent.getAction();
        // Only the kick-off action is acted on; the SDK connect action reaches this method but
        // changes nothing.
        if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(action)) {
            // 您的帐号已在别处登录
            if (ktad_app.bluetooth_medical_data_receiver_enable) {
                // With the Bluetooth receiver enabled the app keeps running and only shows a
                // notice.
                Toast.makeText(context, "在其它地方登录了", Toast.LENGTH_LONG).show();
            } else {
                // The activity finishes first, then the toast shows, and the process exit is
                // scheduled on the handler.
                finish();
                Toast.makeText(context, "在其它地方登录了，该程序退出", Toast.LENGTH_LONG).show();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The exit waits out the toast's LENGTH_LONG (3.5 s), so the notice is seen.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Ends the process no matter what state the app is in.
                        System.exit(0);
                    }
                }, 3500);
            }
        }
    }

    private void registerReceiver(String[] actionArray) {
        // A null array registers nothing, including no kick-off action.
        if (actionArray != null) {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
            for (String action : actionArray) {
                intentfilter.addAction(action);
            }
            // One receiver object is reused; each call registers it again with a new filter.
            if(internalReceiver == null) {
                internalReceiver = new InternalReceiver();
            }
            registerReceiver(internalReceiver, intentfilter);
        }
    }
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are dropped before handleReceiver.
            if(intent == null || intent.getAction() == null){
                return ;
            }
            handleReceiver(context, intent);
        }
    }
}
