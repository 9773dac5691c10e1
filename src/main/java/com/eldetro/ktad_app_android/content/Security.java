/*
 * Runs the security screen as a three-page pager: page 0 lists devices, page 1 holds a web view,
 * and page 2 shows either the live-video grid (tab03) or the recording player (tab04). Taps on the
 * list pick a device, then a worker thread asks the object returned by get_Snt() for the
 * connection result, and that result comes back to handler as a numbered Message. The handler then
 * opens video, shows a password overlay or shows a toast. Fields such as DeviceSelected,
 * AudioSelected, VideoShowMode, OnvifLiveVideoIndex and video_selected_index carry state between
 * click handlers, workers and the handler, and DoExit resets most of them. Device add, rename and
 * delete and environment reads post to an HTTP endpoint on their own threads and report back
 * through the same handler.
 */
package com.eldetro.ktad_app_android.content;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.content.security.ListDevice;
import com.eldetro.ktad_app_android.content.security.ListRecordFiles;
import com.eldetro.ktad_app_android.util.HttpUtils;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.rentaro.af.config.SCT_DeviceParams;
import com.rentaro.af.video.SCT_VideoView;
import com.rentaro.af.video.SCT_VideoView.ICoallBack;
import com.special.ResideMenu.ResideMenu;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment that is also the click listener for the three tab images and the three title buttons;
 * its onClick switches on the id of the tapped view.
 */
public class Security extends Fragment implements OnClickListener{

	private MainActivity parentActivity;
	private ECApplication ktad_app;
	private ResideMenu resideMenu;
	private View parentView;
	/**
	 * Holds the rename dialog while it is open, so the 1000 and 1002 handler cases can dismiss it
	 * once the server answers "ok".
	 */
	private AlertDialog add_device_dialog=null;
	/**
	 * Backing list for the pager adapter. Slot 2 is replaced with tab03 or tab04 by mViews.set
	 * before the pager is moved to page 2, so one pager position serves both the live grid and the
	 * recording player.
	 */
	private List<View> mViews = new ArrayList<View>(); 
	
	private WebView webView;
	private ProgressBar progressBar; 
	
	/**
	 * Scrolling is turned off in initView, so pages change only when code calls setCurrentItem.
	 */
	private MyViewPager mViewPager; 
	private PagerAdapter mPagerAdapter;
	
	
	private ImageView tab_security_back_img;
	private ImageView tab_security_video_img;
	private ImageView tab_security_alarm_img;

	/**
	 * Its Integer tag holds the multi-select state: 0 is normal and 1 means devices are being
	 * ticked. Both onClick and the long-press listener read it.
	 */
	private ImageView security_title_button=null;

	private ImageView security_title_back_button=null;
	
	
	private ImageView security_title_html_back_button=null;

	private ListView listRecordFileView=null;
	private MyRecordAdspter _MyRecordAdspter=null;
	private List<ListRecordFiles> allVideoRecordFiles=null;
	
	private ListView listVideoView=null;
	private MyAdspter _MyAdspter=null;
	private List<ListDevice> allDevices=null;
	
	/**
	 * Devices ticked in multi-select, in tick order and capped at four. Element i feeds grid cell
	 * svv[i]. init_connect_4_process fills device_auth_state with the do_net_process result, and
	 * do_go_4_video reads it.
	 */
	private Vector<ListDevice> video_selected_index = new Vector<ListDevice>();
	
	/**
	 * Index of the device waiting for a delete or rename reply. The 1001 and 1002 handler cases
	 * both read it and reset it to -1.
	 */
	private int DeviceDeleteSelected=-1;
	/**
	 * Index into allDevices, and into the get_Snt() device parameters, of the device being opened;
	 * -1 when none is chosen.
	 */
	private int DeviceSelected=-1;
	/**
	 * Device index whose audio was last started or stopped; DoExit stops it when it is 0 or more.
	 */
	private int AudioSelected=-1;
	
	/**
	 * Grid cell whose play overlay was tapped in multi-select. The 111 and 344 handler cases start
	 * video in that cell after the password check.
	 */
	private int svv_index=-1;
	
	/**
	 * Pager page that was showing before the web page was opened; the video tab returns to page 2
	 * only when this is 2.
	 */
	private int ViewLast=0;

	private SimpleAdapter operation_list_mAdapter=null;
	
	private SimpleAdapter env_list_mAdapter=null;
	private List<HashMap<String, Object>> env_mHashMaps;
	private HashMap<String, Object> env_map;
	private String env_device_name_selected="";
	private String env_device_time="";
	
	private List<HashMap<String, Object>> operation_mHashMaps;
	private HashMap<String, Object> operation_map;
	
	
	/**
	 * True while the device list is in tick mode, and it stays true after a two-to-four-device
	 * grid is opened. Clicks on list rows, play overlays and handler cases 111 and 344 branch on
	 * it.
	 */
	private boolean VideoSelectedMode=false;
	
	private CheckBox password_saved_box=null;
	/**
	 * Loaded per device by ReadUserLoginSharedPreferences and updated from the checkbox when the
	 * login button is pressed; written back only after a successful check.
	 */
	private boolean remember=false;
	private String usersaved="";
	private String password_saved="";
	/**
	 * Password typed in the last device login dialog. The auth runnables and the recording-file
	 * reader send it.
	 */
	private String auth_2_password="";
	private String new_password="000000";
	
	/**
	 * Numeric lock password from doCreateElockPwdDialog, copied into a 10-byte buffer by
	 * DoOperationCmd for command 5.
	 */
	private String elock_password="";
	
	/**
	 * Nonzero values index svv as VideoShowMode-1 in the three spinner listeners, so mode 3 sends
	 * type, speed and scaling changes to svv[2].
	 */
	private int VideoShowMode=0; // 0:4画面  1:1号 2:2号 3:3号 4:4号
	
	/**
	 * -1 when no channel menu is active. 0 means all four channels of one device in the grid, and
	 * 1 to 4 means one channel in cell 0. toVideoChoice sets it from the tapped item, and
	 * do_go_video and the title taps read it.
	 */
	private int OnvifLiveVideoIndex=-1;
	
	private LinearLayout svv_layout1=null;
	private LinearLayout svv_layout2=null;
	
	private LinearLayout svv_layout1_video1=null;
	private LinearLayout svv_layout1_video2=null;
	private LinearLayout svv_layout1_video3=null;
	private LinearLayout svv_layout1_video4=null;
	
	/**
	 * Each video view's tag holds the SCT_DeviceParams it is playing, or null for an empty cell.
	 * The long-press, env, config and audio listeners do nothing when the tag is null.
	 */
	private SCT_VideoView[] svv=new SCT_VideoView[4];	
	private TextView svv_title[]=new TextView[4];
	private ImageView svv_audio[]=new ImageView[4];
	private ImageView svv_config[]=new ImageView[4];
	private ImageView svv_env[]=new ImageView[4];
	
	/**
	 * Play overlay and its background, shown on a cell whose device still needs the second
	 * password; tapping it opens doCreateAuthDialog.
	 */
	private ImageView svv_play_bg[]=new ImageView[4];
	private ImageView svv_play[]=new ImageView[4];
	
	/**
	 * Player on the recording page; its title, play overlay and seek bar below are separate views
	 * found in tab04, even where their ids match the grid's.
	 */
	private SCT_VideoView svv_record=null;
	private TextView svv_title_record=null;
	
	private ImageView svv_play_bg_record=null;
	private ImageView svv_play_record=null;
	
	private SeekBar svv_play_seek_record=null;
	
	private final String LiveToShow[]={
			"现场", 
			"录像"
		};
	
	private final String SystemConfig[]={
			"设置", 
			"退出"
		};
	
	/**
	 * Item order matters: toVideoChoice stores the tapped position straight into
	 * OnvifLiveVideoIndex, so position 0 means all channels and positions 1 to 4 mean that single
	 * channel.
	 */
	private final String DeviceVideoList[]={
			"多画面", 
			"视频1",
			"视频2",
			"视频3",
			"视频4"
		};
	
	private View tab03=null;
	private View tab04=null;
	
	/**
	 * sdf has exactly 20 characters of pattern, matching the 20-character prefix cut from each
	 * record file name; sdf2 is the form shown in the file dialog.
	 */
	private SimpleDateFormat sdf   = new SimpleDateFormat( "yyyy_MM_dd__HH_mm_ss" );
	private SimpleDateFormat sdf2   = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
	/**
	 * Written by the do_read_record_files worker and read by handler case 555 under the key
	 * "video_files". Each entry maps file_no, file_name, file_path, file_length and file_end_time.
	 */
	private HashMap<String, Vector<HashMap<String, String>>> all_record_files=null;
	/**
	 * One reader instance is reused for every recording page. The device and auth settings given
	 * to it stay until set again.
	 */
	private do_read_record_files _do_read_record_files=new do_read_record_files();
	
	private List<String> list_video_type = new ArrayList<String>();
	private Spinner spinner_video_type=null;
	private ArrayAdapter<String> adapter_video_type=null;
	
	private List<String> list_video_speed = new ArrayList<String>();
	private Spinner spinner_video_speed=null;
	private ArrayAdapter<String> adapter_video_speed=null;
	
	private List<String> list_video_show = new ArrayList<String>();
	private Spinner spinner_video_show=null;
	private ArrayAdapter<String> adapter_video_show=null;
	
	private LinearLayout video_config_layout=null;
	private TextView     video_config_textview=null;
	private final String DeviceConfigToChoice[]={
			"改名", 
			"删除"
		};
	
	/**
	 * Builds the view in a fixed order. setUpViews must run first because everything after it uses
	 * parentActivity and ktad_app. initViewPage creates the spinners and cell views that the
	 * listeners and DoExit touch.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_security_main, container, false);
		// Returning true consumes any touch that reaches the root view itself, so it is not passed
		// on to views beneath the fragment.
		parentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// 拦截滑动事件
				return true;
			}
		});
		
		setUpViews();
		
		initView();
		
		initViewPage();

		initEvent();

		// Audio starts routed away from the speakerphone each time the view is built.
		setSpeakerphoneOn(false);
		return parentView;
	}
	

	/**
	 * Tearing down the view runs DoExit, so audio started from this screen is stopped and the
	 * selection state is cleared.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();		
		DoExit();
	}
	/**
	 * Switches between speakerphone and earpiece-style routing; in both modes the volume keys are
	 * tied to the voice-call stream.
	 */
	private void setSpeakerphoneOn(boolean on) { 
		
		AudioManager audioManager = (AudioManager)parentActivity.getSystemService(Context.AUDIO_SERVICE); 
		
		// From Lollipop on, AudioSystem.setForceUse is looked up by reflection because it is not
		// in the public SDK. The lookup runs before either branch, so if it fails neither the on
		// nor the off settings are applied and the exception is only printed.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			try{ 
				parentActivity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
				final Class<?> audioSystemClass = Class.forName("android.media.AudioSystem");
				final Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
				if(on){
					audioManager.setMicrophoneMute(false);
					audioManager.setSpeakerphoneOn(true);
					audioManager.setMode(AudioManager.MODE_NORMAL);
				}else{
					audioManager.setSpeakerphoneOn(false);
					audioManager.setMode(AudioManager.MODE_NORMAL);
					setForceUse.invoke(null, 0, 0);
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
		} else {
			if(on){
				audioManager.setSpeakerphoneOn(true);
			}else{
				audioManager.setSpeakerphoneOn(false);
				audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
				parentActivity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
				audioManager.setMode(AudioManager.MODE_IN_CALL); 
			}
		}
	 
	} 
	
	
	/**
	 * Resets the selection state, stops any running audio, and puts the spinners back to the
	 * positions initViewPage gives them (type 0, speed 0, scaling 2). VideoShowMode is not reset
	 * here; the back-button path sets it itself.
	 */
	private void DoExit(){
		VideoSelectedMode=false;
		OnvifLiveVideoIndex=-1;
	  	if(AudioSelected>=0){
	  		ktad_app.get_Snt().do_audio_work_stop(AudioSelected);
	  		AudioSelected=-1;
	  	}
	  	DeviceSelected=-1;
	  	// The null checks let DoExit run safely before initViewPage has created the spinners.
	  	if(spinner_video_type !=null){
			spinner_video_type.setSelection(0);
		}
		if(spinner_video_speed !=null){
			spinner_video_speed.setSelection(0);
		}
		if(spinner_video_show !=null){
			spinner_video_show.setSelection(2);
		}
	}

	
	/**
	 * Both casts throw ClassCastException unless the fragment sits in MainActivity and the
	 * application is an ECApplication.
	 */
	private void setUpViews() {
		
		parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();
		ktad_app=(ECApplication) parentActivity.getApplication();	

		
	}

	private void initView(){
		
		mViewPager=(MyViewPager) parentView.findViewById(R.id.c_security_main_viewpage);  
		// With swiping off, the pager changes pages only through the tab and title button
		// handlers.
		mViewPager.setNoScroll(true);
		
		security_title_button=(ImageView) parentView.findViewById(R.id.security_title_button);
		security_title_button.setVisibility(View.VISIBLE);
		// Tag 0 means normal list mode; onClick and the long-press listener flip it between 0 and
		// 1.
		security_title_button.setTag(0);
		security_title_button.setImageResource(R.drawable.btn_duoxuan);

		security_title_back_button=(ImageView) parentView.findViewById(R.id.security_title_back_button);

		security_title_html_back_button=(ImageView)parentView.findViewById(R.id.security_title_html_back_button);
		
		
		tab_security_back_img=(ImageView)parentView.findViewById(R.id.id_tab_security_back_img);
		tab_security_video_img=(ImageView)parentView.findViewById(R.id.id_tab_security_video_img);
		tab_security_alarm_img=(ImageView)parentView.findViewById(R.id.id_tab_security_alarm_img);

	}

	private void initEvent() {
		

		tab_security_back_img.setOnClickListener(this);		
		tab_security_video_img.setOnClickListener(this);	
		tab_security_alarm_img.setOnClickListener(this);	
		
		
		((ImageView)parentView.findViewById(R.id.security_imageView1)).setImageResource(R.drawable.btn_anquan);
		((ImageView)parentView.findViewById(R.id.security_imageView1)).setOnClickListener(new OnClickListener() {  
	     @Override  
	     public void onClick(View v) {
	    	 // With security_only set, the top-left icon opens the settings/exit choice instead of
	    	 // the side menu.
	    	 if(ktad_app.security_only){
	    		 toConfigChoice();
	    	 }else{
	    		 resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
	    	 }
	         }  
	     });

		
		security_title_button.setOnClickListener(this);

		security_title_back_button.setOnClickListener(this);
		
		security_title_html_back_button.setOnClickListener(this);

		
		// A long press leaves tick mode only when the tag is 1. It returns true in both cases, so
		// a long press never also fires the click.
		security_title_button.setOnLongClickListener(new OnLongClickListener() {		
			@Override
			public boolean onLongClick(View v) {
				if((int)(security_title_button.getTag())==1){
					security_title_button.setTag(0);
					security_title_button.setImageResource(R.drawable.btn_duoxuan);
					VideoSelectedMode=false;	
					
					// Clearing both flags on every device hides and unticks the checkboxes on the
					// next redraw. video_selected_index is left as it is; entering tick mode again
					// clears it in onClick.
					for(int i=0;i<allDevices.size();i++){
						allDevices.get(i).checked_visible=false;
						allDevices.get(i).checked=false;
					}
					_MyAdspter.notifyDataSetChanged();
					Toast.makeText(parentActivity, "退出多选状态了", Toast.LENGTH_SHORT).show();
					return true;
				}
				return true;
			}
		});
		tab_security_video_img.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {

				
				return true;
			}
		});

	}	

	/**
	 * Inflates four pages but gives the pager only three. tab04 is shown only after do_go_record
	 * puts it into slot 2.
	 */
	private void initViewPage(){
		LayoutInflater mLayoutInflater = LayoutInflater.from(parentActivity);  
		View tab01=mLayoutInflater.inflate(R.layout.ktad_c_security_main_video, null);
		View tab02=mLayoutInflater.inflate(R.layout.ktad_c_security_main_alarm, null);
		
		tab03=mLayoutInflater.inflate(R.layout.ktad_c_security_main_video_show, null);
		tab04=mLayoutInflater.inflate(R.layout.ktad_c_security_main_recordplay_show, null);
		
		mViews.add(tab01);  
		mViews.add(tab02); 	
		mViews.add(tab03); 	
		 
		// Each position maps to one fixed view object. instantiateItem adds that view to the
		// container and returns it as the key, so isViewFromObject can compare by identity.
		mPagerAdapter = new PagerAdapter() { 
		  @Override 
		  public void destroyItem(ViewGroup container, int position, Object object) { 
		  container.removeView(mViews.get(position)); 
		  }
		  @Override 
		  public Object instantiateItem(ViewGroup container, int position) { 
		  View view = mViews.get(position); 
		  container.addView(view); 
		  return view; 
		  } 
		  @Override 
		  public boolean isViewFromObject(View view, Object object) { 
		  return view == object; 
		  } 
		  @Override 
		  public int getCount() { 
		  return mViews.size(); 
		  } 
		}; 
		mViewPager.setAdapter(mPagerAdapter); 
		
		
		
		// The record adapter holds the same list instance that getRecordeListShowData returns, so
		// when case 555 refills it and calls notifyDataSetChanged, the rows update.
		listRecordFileView=(ListView) tab04.findViewById(R.id.record_play_file_list);
		_MyRecordAdspter=new MyRecordAdspter(parentView.getContext(),getRecordeListShowData());
		listRecordFileView.setAdapter(_MyRecordAdspter);
		listRecordFileView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		listRecordFileView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final ListRecordFiles lrf=getRecordeListShowData().get(position);
				
				// The first 20 characters are parsed with sdf and shown in sdf2 form. If parsing
				// fails, dateStr keeps the raw prefix. A name shorter than 20 characters throws
				// StringIndexOutOfBoundsException here.
				String	dateStr = lrf.file_name.substring(0,20); 
				try {
					dateStr = sdf2.format(sdf.parse(dateStr));
					System.out.println(dateStr);
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				StringBuffer sb = new StringBuffer();  
	            sb.append("文件名称："+lrf.file_name);
	            sb.append("\r\n");  
	            sb.append("开始时间："+dateStr);
	            sb.append("\r\n"); 
	            sb.append("结束时间："+lrf.file_end_time);
	            sb.append("\r\n");
	            sb.append("文件大小："+lrf.file_length+" KB");
	            sb.append("\r\n");
	            
	            
	            AlertDialog.Builder builder=new AlertDialog.Builder(parentActivity); 
	            builder.setMessage(sb.toString().trim()); 
	            builder.setTitle("录像文件\t"+lrf.file_no); 
	            // Playing resets the seek bar to 0 before starting the file at file_path + "/" +
	            // file_name on the recording player.
	            builder.setPositiveButton("播放", new DialogInterface.OnClickListener() { 
	             public void onClick(DialogInterface dialog, int which) {  
	                 dialog.dismiss(); 
	                 svv_play_seek_record.setProgress(0);
	                 svv_title_record.setText(lrf.file_name);
	                 svv_record.do_play_file(lrf.file_path+"/"+lrf.file_name); 
	             }  
	            }); 
	            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
	             @Override 
	             public void onClick(DialogInterface dialog, int which) { 
	                 dialog.dismiss(); 
	             } 
	            }); 
	            builder.create().show();
			}
		});
		
		listVideoView=(ListView) tab01.findViewById(R.id.security_main_video_list);
		// The adapter is given the allDevices instance itself, so the changes to allDevices made
		// by the handler and tick mode show up after notifyDataSetChanged.
		_MyAdspter=new MyAdspter(parentView.getContext(),getDeviceListShowData());
		listVideoView.setAdapter(_MyAdspter);
		listVideoView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// Outside tick mode a long press offers rename or delete. The position is copied to index
		// because the choice arrives later, through the dialog callback.
		listVideoView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(!VideoSelectedMode){
					final int index=position;
					Dialog alertDialog = new AlertDialog.Builder(parentActivity) .setTitle("请选择") .setIcon(null).setItems( 
							DeviceConfigToChoice, 
						new DialogInterface.OnClickListener() { 
						public void onClick(DialogInterface dialog, int which) { 
							Toast.makeText(parentActivity,DeviceConfigToChoice[which],Toast.LENGTH_SHORT).show();
							
							// which follows the order of DeviceConfigToChoice: 0 renames and 1
							// deletes.
							if(which==0){
								DoDeviceRename(index);
							}else{
								if(which==1){
									DoDeviceDelete(index);
								}
							}
							
						} 
						 }) .create(); 
					alertDialog.show(); 	
				}

				return true;
			}
		});
		
		listVideoView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(!VideoSelectedMode){
					// A net_state other than 0 counts as offline; such a device is never opened
					// from a tap.
					if(allDevices.get(position).net_state!=0){
						Toast.makeText(parentActivity, "通讯中断，无法连接！\r\n请及时检查！", Toast.LENGTH_SHORT).show();
					}else{
						// The tapped row becomes both the video device and the audio device.
						// device_type picks the route: "_HI3520D_ONVIF" opens the channel menu,
						// "_HI3518A" offers live or recording, and any other type goes straight to
						// the single live view.
						DeviceSelected=position;
						AudioSelected=position;	
						
						if(allDevices.get(DeviceSelected).device_type.equalsIgnoreCase("_HI3520D_ONVIF")){
							toVideoChoice();		
						}else{
							if(allDevices.get(DeviceSelected).device_type.equalsIgnoreCase("_HI3518A")){
								toLiveShowChoice();						
							}else{
								VideoShowMode=1;	
								DoOneVideo();	
							}
						}
					}			
				}else{
					OnvifLiveVideoIndex=1;
					CheckBox cb=(CheckBox) view.findViewById(R.id.c_security_main_video_device_list_section);
						// The checkbox is shown only for devices that were online when tick mode
						// began. A hidden box means the row cannot be ticked, and an offline
						// device gets a toast instead.
						if(!cb.isShown()){
							if(allDevices.get(position).net_state!=0){
								Toast.makeText(parentActivity, "此通讯中断，无法连接！\r\n请及时检查！", Toast.LENGTH_SHORT).show();
							}
						}else{
							cb.setChecked(!cb.isChecked());
							allDevices.get(position).checked=cb.isChecked();
							// Unticking removes the vector entry with this device index. The loop
							// keeps the last match, and nothing is removed when no entry matches.
							if(!cb.isChecked()){
								int location=-1;
								for(int i=0;i<video_selected_index.size();i++){
									if(video_selected_index.get(i).device_index==position){
										location=i;
									}
								}
								if(location>=0){
									video_selected_index.removeElementAt(location);
								}
							}else{
								// A newly ticked device starts with auth state 0 until
								// init_connect_4_process fills in its do_net_process result.
								ListDevice ld=new ListDevice();
								ld.device_index=position;
								ld.device_auth_state=0;
								video_selected_index.addElement(ld);
							}
							video_selected_index.trimToSize();
							// Caps the selection at four by dropping the oldest. For example, with
							// devices 2, 5, 7 and 9 ticked, ticking 11 gives 2,5,7,9,11; entry 0
							// (device 2) is removed and unticked, leaving 5,7,9,11 for cells 0 to
							// 3.
							if(video_selected_index.size()>4){
								int removed_index=video_selected_index.remove(0).device_index;
								allDevices.get(removed_index).checked=false;
							}
											
							_MyAdspter.notifyDataSetChanged();
							
						}
				}
			}
		});
		
		// The alarm web page runs with JavaScript, zoom, a wide viewport and no cache, so each
		// load fetches fresh content.
		webView= (WebView) tab02.findViewById(R.id.security_alarm_webView1);    
		progressBar=(ProgressBar) tab02.findViewById(R.id.security_alarm_progressBar1);
		
		WebSettings webSettings = webView.getSettings();    
		webSettings.setJavaScriptEnabled(true);                             
        webSettings.setSupportZoom(true);  
        webSettings.setBuiltInZoomControls(true);  
        webSettings.setUseWideViewPort(true);  
        webSettings.setLoadWithOverviewMode(true);  
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){
        	// WebChromeClient reports 0 to 100, and the value is multiplied by 100 before it is
        	// set, so 45 becomes 4500; the bar's max from the layout decides how full that looks.
        	// The bar hides at 100 and shows for any lower value.
        	public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
        		progressBar.setProgress(progress * 100);
        		if(progress==100){
        			progressBar.setVisibility(View.GONE);
        		}else{
        			progressBar.setVisibility(View.VISIBLE);
        		}
        	 }
        });
		
		// From the show/hide pairs below, svv_layout1 holds cells 1 and 2 and svv_layout2 holds
		// cells 3 and 4. Zooming into cell 3 or 4 hides svv_layout1.
		svv_layout1=(LinearLayout) tab03.findViewById(R.id.linearLayout2);
		svv_layout2=(LinearLayout) tab03.findViewById(R.id.linearLayout3);
		
		svv_layout1_video1=(LinearLayout) tab03.findViewById(R.id.linearLayout_video1);
		svv_layout1_video2=(LinearLayout) tab03.findViewById(R.id.linearLayout_video2);
		svv_layout1_video3=(LinearLayout) tab03.findViewById(R.id.linearLayout_video3);
		svv_layout1_video4=(LinearLayout) tab03.findViewById(R.id.linearLayout_video4);
		
		// The four grid cells, each with its own title, env, audio, config, play and
		// play-background views, wired by index in the loop further down.
		svv[0]=(SCT_VideoView)tab03.findViewById(R.id.surfaceView1);
		svv[1]=(SCT_VideoView)tab03.findViewById(R.id.surfaceView2);
		svv[2]=(SCT_VideoView)tab03.findViewById(R.id.surfaceView3);
		svv[3]=(SCT_VideoView)tab03.findViewById(R.id.surfaceView4);
		
		svv_title[0]=(TextView) tab03.findViewById(R.id.tvVideoName1);
		svv_title[1]=(TextView) tab03.findViewById(R.id.tvVideoName2);
		svv_title[2]=(TextView) tab03.findViewById(R.id.tvVideoName3);
		svv_title[3]=(TextView) tab03.findViewById(R.id.tvVideoName4);
		
		svv_env[0]=(ImageView)tab03.findViewById(R.id.ibVideoEnv1);
		svv_env[1]=(ImageView)tab03.findViewById(R.id.ibVideoEnv2);
		svv_env[2]=(ImageView)tab03.findViewById(R.id.ibVideoEnv3);
		svv_env[3]=(ImageView)tab03.findViewById(R.id.ibVideoEnv4);
		
		svv_audio[0]=(ImageView)tab03.findViewById(R.id.ibVideoAudio1);
		svv_audio[1]=(ImageView)tab03.findViewById(R.id.ibVideoAudio2);
		svv_audio[2]=(ImageView)tab03.findViewById(R.id.ibVideoAudio3);
		svv_audio[3]=(ImageView)tab03.findViewById(R.id.ibVideoAudio4);
		
		svv_config[0]=(ImageView)tab03.findViewById(R.id.ibVideoConfig1);
		svv_config[1]=(ImageView)tab03.findViewById(R.id.ibVideoConfig2);
		svv_config[2]=(ImageView)tab03.findViewById(R.id.ibVideoConfig3);
		svv_config[3]=(ImageView)tab03.findViewById(R.id.ibVideoConfig4);
		
		
		svv_play[0]=(ImageView)tab03.findViewById(R.id.video_play_ImageView1);
		svv_play[1]=(ImageView)tab03.findViewById(R.id.video_play_ImageView2);
		svv_play[2]=(ImageView)tab03.findViewById(R.id.video_play_ImageView3);
		svv_play[3]=(ImageView)tab03.findViewById(R.id.video_play_ImageView4);
		
		svv_play_bg[0]=(ImageView)tab03.findViewById(R.id.video_play_bg_ImageView1);
		svv_play_bg[1]=(ImageView)tab03.findViewById(R.id.video_play_bg_ImageView2);
		svv_play_bg[2]=(ImageView)tab03.findViewById(R.id.video_play_bg_ImageView3);
		svv_play_bg[3]=(ImageView)tab03.findViewById(R.id.video_play_bg_ImageView4);
		
		svv_record=(SCT_VideoView)tab04.findViewById(R.id.surfaceView1);
		svv_title_record=(TextView) tab04.findViewById(R.id.tvVideoName1);
		
		svv_play_record=(ImageView)tab04.findViewById(R.id.video_play_ImageView1);
		svv_play_bg_record=(ImageView)tab04.findViewById(R.id.video_play_bg_ImageView1);
		
		svv_play_seek_record=(SeekBar)tab04.findViewById(R.id.record_play_seekBar1);
		
		// The recording player only shows the player's toasts; a long press on it does nothing.
		svv_record.setICoallBack(new ICoallBack() {
			@Override
			public void doToast(String text) {
				Toast.makeText(parentActivity, text, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void doLongPressEvent() {
				
			}
		});
		
		
		// The play overlay on the recording page opens the device password dialog for
		// DeviceSelected in "record" mode, which leads to case 344 or 222.
		svv_play_record.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				doCreateAuthDialog(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),"record");
			}
		});
		
		// Every progress change seeks the player, whether or not fromUser is set, so
		// setProgress(0) calls from code also seek to 0 whenever the value changes.
		svv_play_seek_record.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(svv_record != null){
					svv_record.do_play_file_seek(progress);
				}
			}
		});
		
		// Wires each grid cell. index is a final copy of i so each listener keeps its own cell
		// number, and every tag starts null, so a cell counts as empty until a device is assigned.
		for(int i=0;i<this.svv.length;i++){
			svv[i].setTag(null);
			final int index=i;
			svv[i].setICoallBack(new ICoallBack() {
				@Override
				public void doToast(String text) {
					Toast.makeText(parentActivity, text, Toast.LENGTH_SHORT).show();
				}
				@Override
				public void doLongPressEvent() {
					// A long press on a cell with a device opens the control menu: list type 1 for
					// "_HI3515C_MED" and "_HI3518A", type 0 for every other device type.
					if(svv[index].getTag()!=null){
						System.out.println(index+" "+System.currentTimeMillis());
						SCT_DeviceParams sdp=(SCT_DeviceParams)svv[index].getTag();
						System.out.println(sdp.getDevice_type());
						if(sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED")||sdp.getDevice_type().equalsIgnoreCase("_HI3518A")){
							OperationDialog(1,index);
						}else{
							OperationDialog(0,index);
						}
					}
					
				}
			});
			// Tapping a cell title toggles between that cell alone and the full grid. There are
			// three cases: a multi-device grid (video_selected_index not empty), an ONVIF device
			// showing one channel (OnvifLiveVideoIndex above 0), and an ONVIF device showing all
			// channels (OnvifLiveVideoIndex 0).
			svv_title[i].setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(!video_selected_index.isEmpty()){
						if(index==0){
							// Whether the grid is on is read from a neighbouring cell's
							// visibility: cell 0 checks cell 2, cell 1 checks cell 3, cell 2
							// checks cell 4, and cell 3 checks cell 1.
							if(svv_layout1_video2.isShown()){								
								svv_layout1_video1.setVisibility(View.VISIBLE);
								svv_layout1_video2.setVisibility(View.GONE);
								svv_layout1_video3.setVisibility(View.GONE);
								svv_layout1_video4.setVisibility(View.GONE);
	
								svv_layout1.setVisibility(View.VISIBLE);
								svv_layout2.setVisibility(View.GONE);
								
								svv[0].setVisibility(View.VISIBLE);
								svv[1].setVisibility(View.GONE);
								svv[2].setVisibility(View.GONE);
								svv[3].setVisibility(View.GONE);
								
								// When zooming into a cell whose audio is off, audio running in
								// any selected cell is stopped; if the zoomed cell's own audio is
								// on, nothing changes. The loop runs only over selected cells
								// because only they hold devices.
								if(!(Boolean)svv_audio[index].getTag()){
									for(int i=0;i<video_selected_index.size();i++){	
										if((Boolean)svv_audio[i].getTag()){
											AudioSelected=video_selected_index.get(i).device_index;
											ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
											svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
											svv_audio[i].setTag(false);
										}
									}	
								}
								// VideoShowMode becomes index+1, so the config spinners now drive
								// this cell, and its title is copied into the config bar.
								VideoShowMode=1;	
								video_config_textview.setText(svv_title[0].getText());
							}else{
								svv_layout1_video1.setVisibility(View.VISIBLE);
								svv_layout1_video2.setVisibility(View.VISIBLE);
								svv_layout1_video3.setVisibility(View.VISIBLE);
								svv_layout1_video4.setVisibility(View.VISIBLE);
								
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.VISIBLE);		
								svv[0].setVisibility(View.GONE);
								svv[1].setVisibility(View.VISIBLE);
								svv[2].setVisibility(View.VISIBLE);
								svv[3].setVisibility(View.VISIBLE);
								
								svv[0].setVisibility(View.VISIBLE);
								// Returning to the grid sets mode 0, hides the config bar, and
								// lets do_go_4_video rebuild every selected cell from
								// video_selected_index, restarting their streams and stopping any
								// cell audio.
								VideoShowMode=0;	
								video_config_layout.setVisibility(View.GONE);
								
								do_go_4_video();
							}
						}
						if(index==1){
							if(svv_layout1_video3.isShown()){								
								svv_layout1_video1.setVisibility(View.GONE);
								svv_layout1_video3.setVisibility(View.GONE);
								svv_layout1_video4.setVisibility(View.GONE);
								
								svv_layout1_video2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.VISIBLE);
								svv_layout2.setVisibility(View.GONE);						
								svv[0].setVisibility(View.GONE);
								svv[1].setVisibility(View.VISIBLE);
								svv[2].setVisibility(View.GONE);
								svv[3].setVisibility(View.GONE);								
								
								if(!(Boolean)svv_audio[index].getTag()){
									for(int i=0;i<video_selected_index.size();i++){	
										if((Boolean)svv_audio[i].getTag()){
											AudioSelected=video_selected_index.get(i).device_index;
											ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
											svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
											svv_audio[i].setTag(false);
										}
									}	
								}
								
								video_config_textview.setText(svv_title[1].getText());
								VideoShowMode=2;
							}else{
								svv_layout1_video1.setVisibility(View.VISIBLE);
								svv_layout1_video2.setVisibility(View.VISIBLE);
								svv_layout1_video3.setVisibility(View.VISIBLE);
								svv_layout1_video4.setVisibility(View.VISIBLE);
								
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.VISIBLE);		
								svv[0].setVisibility(View.VISIBLE);
								svv[1].setVisibility(View.GONE);
								svv[2].setVisibility(View.VISIBLE);
								svv[3].setVisibility(View.VISIBLE);
								svv[1].setVisibility(View.VISIBLE);
								VideoShowMode=0;					
								video_config_layout.setVisibility(View.GONE);
								do_go_4_video();
							}
						}
						
						if(index==2){
							if(svv_layout1_video4.isShown()){								
								svv_layout1_video1.setVisibility(View.GONE);
								svv_layout1_video2.setVisibility(View.GONE);
								svv_layout1_video4.setVisibility(View.GONE);
								
								svv_layout1_video3.setVisibility(View.VISIBLE);
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.GONE);
								
								svv[0].setVisibility(View.GONE);
								svv[1].setVisibility(View.GONE);
								svv[2].setVisibility(View.VISIBLE);
								svv[3].setVisibility(View.GONE);
								
								if(!(Boolean)svv_audio[index].getTag()){
									for(int i=0;i<video_selected_index.size();i++){	
										if((Boolean)svv_audio[i].getTag()){
											AudioSelected=video_selected_index.get(i).device_index;
											ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
											svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
											svv_audio[i].setTag(false);
										}
									}	
								}
								
								video_config_textview.setText(svv_title[2].getText());
								VideoShowMode=3;									
							}else{
								svv_layout1_video1.setVisibility(View.VISIBLE);
								svv_layout1_video2.setVisibility(View.VISIBLE);
								svv_layout1_video3.setVisibility(View.VISIBLE);
								svv_layout1_video4.setVisibility(View.VISIBLE);
								
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.VISIBLE);		
								svv[0].setVisibility(View.VISIBLE);
								svv[1].setVisibility(View.VISIBLE);
								svv[2].setVisibility(View.GONE);
								svv[3].setVisibility(View.VISIBLE);
								svv[2].setVisibility(View.VISIBLE);
								VideoShowMode=0;		
								video_config_layout.setVisibility(View.GONE);
								do_go_4_video();
							}
						}
						
						if(index==3){
							if(svv_layout1_video1.isShown()){								
								svv_layout1_video1.setVisibility(View.GONE);
								svv_layout1_video2.setVisibility(View.GONE);
								svv_layout1_video3.setVisibility(View.GONE);
								
								svv_layout1_video4.setVisibility(View.VISIBLE);
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.GONE);
								
								svv[0].setVisibility(View.GONE);
								svv[1].setVisibility(View.GONE);
								svv[2].setVisibility(View.GONE);
								svv[3].setVisibility(View.VISIBLE);
								
								if(!(Boolean)svv_audio[index].getTag()){
									for(int i=0;i<video_selected_index.size();i++){	
										if((Boolean)svv_audio[i].getTag()){
											AudioSelected=video_selected_index.get(i).device_index;
											ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
											svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
											svv_audio[i].setTag(false);
										}
									}	
								}
								
								video_config_textview.setText(svv_title[3].getText());
								VideoShowMode=4;									
							}else{
								svv_layout1_video1.setVisibility(View.VISIBLE);
								svv_layout1_video2.setVisibility(View.VISIBLE);
								svv_layout1_video3.setVisibility(View.VISIBLE);
								svv_layout1_video4.setVisibility(View.VISIBLE);
								
								svv_layout2.setVisibility(View.VISIBLE);
								svv_layout1.setVisibility(View.VISIBLE);		
								svv[0].setVisibility(View.VISIBLE);
								svv[1].setVisibility(View.VISIBLE);
								svv[2].setVisibility(View.VISIBLE);
								svv[3].setVisibility(View.GONE);
								svv[3].setVisibility(View.VISIBLE);
								VideoShowMode=0;		
								video_config_layout.setVisibility(View.GONE);
								do_go_4_video();
							}
						}
						
					}else{
						// Leaving a single ONVIF channel switches to all-channel mode. The four
						// cells then play channels 1 to 4 of the device whose params sit on cell
						// 0, with env and audio buttons hidden.
						if(OnvifLiveVideoIndex>0){
							OnvifLiveVideoIndex=0;
							svv_layout1_video1.setVisibility(View.VISIBLE);
							svv_layout1_video2.setVisibility(View.VISIBLE);
							svv_layout1_video3.setVisibility(View.VISIBLE);
							svv_layout1_video4.setVisibility(View.VISIBLE);
							
							svv_layout2.setVisibility(View.VISIBLE);
							svv_layout1.setVisibility(View.VISIBLE);		
							svv[0].setVisibility(View.GONE);
							svv[1].setVisibility(View.VISIBLE);
							svv[2].setVisibility(View.VISIBLE);
							svv[3].setVisibility(View.VISIBLE);
							svv[0].setVisibility(View.VISIBLE);
							VideoShowMode=0;	
							video_config_layout.setVisibility(View.GONE);
							
							// One SCT_DeviceParams instance is tagged on all four views. Its video
							// index is set to i+1 just before each initConfig, so after the loop
							// it holds 4.
							SCT_DeviceParams sdp=(SCT_DeviceParams)svv[0].getTag();
							for(int i=0;i<4;i++){
								sdp.setVideo_index(i+1);
								svv[i].setTag(sdp);
								svv[i].initConfig(sdp);
								svv[i].do_display_video_start();
								
								svv_env[i].setVisibility(View.GONE);
								svv_audio[i].setVisibility(View.GONE);	
								
								svv_title[i].setText(sdp.getDevice_name());
							}		
						}else{
							// In all-channel ONVIF mode, zooming in only changes visibility and
							// the zoomed stream keeps running. Returning to the grid restarts the
							// other three cells with channel i+1 from their own tags.
							if(OnvifLiveVideoIndex==0){
								if(index==0){
									if(svv_layout1_video2.isShown()){								
										svv_layout1_video1.setVisibility(View.VISIBLE);
										svv_layout1_video2.setVisibility(View.GONE);
										svv_layout1_video3.setVisibility(View.GONE);
										svv_layout1_video4.setVisibility(View.GONE);
			
										svv_layout1.setVisibility(View.VISIBLE);
										svv_layout2.setVisibility(View.GONE);
										
										svv[0].setVisibility(View.VISIBLE);
										svv[1].setVisibility(View.GONE);
										svv[2].setVisibility(View.GONE);
										svv[3].setVisibility(View.GONE);
										
										VideoShowMode=1;			
										video_config_textview.setText(svv_title[0].getText());
									}else{
										svv_layout1_video1.setVisibility(View.VISIBLE);
										svv_layout1_video2.setVisibility(View.VISIBLE);
										svv_layout1_video3.setVisibility(View.VISIBLE);
										svv_layout1_video4.setVisibility(View.VISIBLE);
										
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.VISIBLE);		
										svv[1].setVisibility(View.VISIBLE);
										svv[2].setVisibility(View.VISIBLE);
										svv[3].setVisibility(View.VISIBLE);
										svv[0].setVisibility(View.VISIBLE);
										VideoShowMode=0;		
										video_config_layout.setVisibility(View.GONE);
										for(int i=0;i<4;i++){
											if(i!=index){
												SCT_DeviceParams sdp=(SCT_DeviceParams)svv[i].getTag();
												sdp.setVideo_index(i+1);
												svv[i].initConfig(sdp);
												svv[i].do_display_video_start();
											}
										}
									}								
								}
								if(index==1){
									if(svv_layout1_video3.isShown()){								
										svv_layout1_video1.setVisibility(View.GONE);
										svv_layout1_video3.setVisibility(View.GONE);
										svv_layout1_video4.setVisibility(View.GONE);
										
										svv_layout1_video2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.VISIBLE);
										svv_layout2.setVisibility(View.GONE);						
										svv[0].setVisibility(View.GONE);
										svv[1].setVisibility(View.VISIBLE);
										svv[2].setVisibility(View.GONE);
										svv[3].setVisibility(View.GONE);								
										
										video_config_textview.setText(svv_title[1].getText());
										VideoShowMode=2;
									}else{
										svv_layout1_video1.setVisibility(View.VISIBLE);
										svv_layout1_video2.setVisibility(View.VISIBLE);
										svv_layout1_video3.setVisibility(View.VISIBLE);
										svv_layout1_video4.setVisibility(View.VISIBLE);
										
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.VISIBLE);		
										svv[0].setVisibility(View.VISIBLE);
										svv[2].setVisibility(View.VISIBLE);
										svv[3].setVisibility(View.VISIBLE);
										svv[1].setVisibility(View.VISIBLE);
										VideoShowMode=0;					
										video_config_layout.setVisibility(View.GONE);
										for(int i=0;i<4;i++){
											if(i!=index){
												SCT_DeviceParams sdp=(SCT_DeviceParams)svv[i].getTag();
												sdp.setVideo_index(i+1);
												svv[i].initConfig(sdp);
												svv[i].do_display_video_start();
											}
										}
									}
								}
								
								if(index==2){
									if(svv_layout1_video4.isShown()){								
										svv_layout1_video1.setVisibility(View.GONE);
										svv_layout1_video2.setVisibility(View.GONE);
										svv_layout1_video4.setVisibility(View.GONE);
										
										svv_layout1_video3.setVisibility(View.VISIBLE);
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.GONE);
										
										svv[0].setVisibility(View.GONE);
										svv[1].setVisibility(View.GONE);
										svv[2].setVisibility(View.VISIBLE);
										svv[3].setVisibility(View.GONE);
										
										video_config_textview.setText(svv_title[2].getText());
										VideoShowMode=3;									
									}else{
										svv_layout1_video1.setVisibility(View.VISIBLE);
										svv_layout1_video2.setVisibility(View.VISIBLE);
										svv_layout1_video3.setVisibility(View.VISIBLE);
										svv_layout1_video4.setVisibility(View.VISIBLE);
										
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.VISIBLE);		
										svv[0].setVisibility(View.VISIBLE);
										svv[1].setVisibility(View.VISIBLE);
										svv[3].setVisibility(View.VISIBLE);
										svv[2].setVisibility(View.VISIBLE);
										VideoShowMode=0;		
										video_config_layout.setVisibility(View.GONE);
										for(int i=0;i<4;i++){
											if(i!=index){
												SCT_DeviceParams sdp=(SCT_DeviceParams)svv[i].getTag();
												sdp.setVideo_index(i+1);
												svv[i].initConfig(sdp);
												svv[i].do_display_video_start();
											}
										}
									}
								}
								
								if(index==3){
									if(svv_layout1_video1.isShown()){								
										svv_layout1_video1.setVisibility(View.GONE);
										svv_layout1_video2.setVisibility(View.GONE);
										svv_layout1_video3.setVisibility(View.GONE);
										
										svv_layout1_video4.setVisibility(View.VISIBLE);
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.GONE);
										
										svv[0].setVisibility(View.GONE);
										svv[1].setVisibility(View.GONE);
										svv[2].setVisibility(View.GONE);
										svv[3].setVisibility(View.VISIBLE);
										
										video_config_textview.setText(svv_title[3].getText());
										VideoShowMode=4;									
									}else{
										svv_layout1_video1.setVisibility(View.VISIBLE);
										svv_layout1_video2.setVisibility(View.VISIBLE);
										svv_layout1_video3.setVisibility(View.VISIBLE);
										svv_layout1_video4.setVisibility(View.VISIBLE);
										
										svv_layout2.setVisibility(View.VISIBLE);
										svv_layout1.setVisibility(View.VISIBLE);		
										svv[0].setVisibility(View.VISIBLE);
										svv[1].setVisibility(View.VISIBLE);
										svv[2].setVisibility(View.VISIBLE);
										svv[3].setVisibility(View.VISIBLE);
										VideoShowMode=0;	
										video_config_layout.setVisibility(View.GONE);
										for(int i=0;i<4;i++){
											if(i!=index){
												SCT_DeviceParams sdp=(SCT_DeviceParams)svv[i].getTag();
												sdp.setVideo_index(i+1);
												svv[i].initConfig(sdp);
												svv[i].do_display_video_start();
											}
										}
									}
								}
							}
						}
						
					}
				}
			});
			
			// The env button works only for the two device types listed. It records the name for
			// the dialog title, calls start_pd, and asks the server for the device's readings; the
			// reply arrives as message 10001.
			svv_env[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(svv[index].getTag()!=null){
						System.out.println(index+" "+System.currentTimeMillis());
						SCT_DeviceParams sdp=(SCT_DeviceParams)svv[index].getTag();
						System.out.println(sdp.getDevice_id());
						System.out.println(sdp.getDevice_name());
						env_device_name_selected=sdp.getDevice_name();
						if(sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED")||sdp.getDevice_type().equalsIgnoreCase("_HI3518A")){	
							ktad_app.start_pd(parentActivity, "", "读取中...");
							do_url_get_env_data(ktad_app.getLogin_username(),sdp.getDevice_id());
						}
					}
				}
			});
			
			// The config button opens the same control menu as a long press on the cell.
			svv_config[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(svv[index].getTag()!=null){
						System.out.println(index+" "+System.currentTimeMillis());
						SCT_DeviceParams sdp=(SCT_DeviceParams)svv[index].getTag();
						System.out.println(sdp.getDevice_id());
						System.out.println(sdp.getDevice_name());
						if(sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED")||sdp.getDevice_type().equalsIgnoreCase("_HI3518A")){
							OperationDialog(1,index);
						}else{
							OperationDialog(0,index);
						}
					}
				}
			});
			
			// The audio button's Boolean tag holds the on/off state: false with icon yuyin02 is
			// off, true with yuyin01 is on. Several other paths reset it to off.
			svv_audio[i].setTag(false);
			svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
			svv_audio[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(svv[index].getTag()!=null){
						SCT_DeviceParams sdp=(SCT_DeviceParams)svv[index].getTag();
						System.out.println(sdp.getDevice_id());
						System.out.println(sdp.getDevice_name());
						// Audio can be toggled only for "_HI3515C_MED" and "_HI3518A" devices, and
						// always after a confirm dialog.
						if(sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED")||sdp.getDevice_type().equalsIgnoreCase("_HI3518A")){	
							if((Boolean)svv_audio[index].getTag()){
								AlertDialog.Builder builder=new AlertDialog.Builder(parentActivity); 
					            builder.setMessage("关闭语音吗？"); 
					            builder.setTitle("提示"); 
					            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { 
					             public void onClick(DialogInterface dialog, int which) {  
					                 dialog.dismiss();
					                 svv_audio[index].setTag(false);
					                 // Turning audio off in a multi-device grid stops the device
					                 // assigned to this cell and clears AudioSelected. In single
					                 // view it stops AudioSelected if one is set.
					                 if(!video_selected_index.isEmpty()){
					                	 ktad_app.get_Snt().do_audio_work_stop(video_selected_index.get(index).device_index);	
					 					 AudioSelected=-1;
					 				 }else{
					 					if(AudioSelected>=0)
					 						ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
					 				 }
					                 svv_audio[index].setImageResource(R.drawable.video_ico_yuyin02);
					                 Toast.makeText(parentActivity, "语音关闭了", Toast.LENGTH_SHORT).show();
					             }  
					            }); 
					            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
					             @Override 
					             public void onClick(DialogInterface dialog, int which) { 
					            	 dialog.dismiss(); 
					             } 
					            }); 
					            builder.create().show();	
							}else{
								AlertDialog.Builder builder=new AlertDialog.Builder(parentActivity); 
					            builder.setMessage("打开语音吗？"); 
					            builder.setTitle("提示"); 
					            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { 
					             public void onClick(DialogInterface dialog, int which) {  
					                 dialog.dismiss(); 
					                 // Before starting audio in a grid, any other cell with audio
					                 // on is stopped and reset, so at most one cell plays audio;
					                 // the device for this cell is then started and stored in
					                 // AudioSelected.
					                 if(!video_selected_index.isEmpty()){
					                	 for(int i=0;i<video_selected_index.size();i++){	
												if((Boolean)svv_audio[i].getTag()){
													AudioSelected=video_selected_index.get(i).device_index;
													ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
													svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);
													svv_audio[i].setTag(false);
												}
										}
					                	 AudioSelected=video_selected_index.get(index).device_index;
					                	 ktad_app.get_Snt().do_audio_work_start(AudioSelected);	
					                 }else{
					                	 // In single view the current audio device is stopped, if
					                	 // set, and then started again.
					                	 if(AudioSelected>=0)
					                		 ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
					                	 ktad_app.get_Snt().do_audio_work_start(AudioSelected);	
					                 }
					                 svv_audio[index].setTag(true);
					                 svv_audio[index].setImageResource(R.drawable.video_ico_yuyin01);		
					                 Toast.makeText(parentActivity, "语音开始了", Toast.LENGTH_SHORT).show();
					             }  
					            }); 
					            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
					             @Override 
					             public void onClick(DialogInterface dialog, int which) { 
					            	 dialog.dismiss(); 
					             } 
					            }); 
					            builder.create().show();
							}								
						}
					}
				}
			});
			
			// In tick mode the cell maps to its selected device, and svv_index is kept for the
			// 111/344 handler cases. Taps on cells beyond the selection size do nothing. Outside
			// tick mode the overlay always authenticates DeviceSelected.
			svv_play[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(VideoSelectedMode){
						svv_index=index;
						if(svv_index<video_selected_index.size()){
							DeviceSelected=video_selected_index.get(svv_index).device_index;
							doCreateAuthDialog(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),"video");
						}
					}else{
						doCreateAuthDialog(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),"video");
					}
				}
			});
		}

		// The spinners are created before the config bar views are looked up. Selecting position 2
		// sets the starting scaling choice; it has no effect on a cell because VideoShowMode is
		// still 0.
		init_video_type_spinner(tab03);
		init_video_speed_spinner(tab03);		
		init_video_show_spinner(tab03);
		
		video_config_layout=(LinearLayout)tab03.findViewById(R.id.video_config_layout);
		video_config_textview=(TextView)tab03.findViewById(R.id.video_config_textview);

        spinner_video_show.setSelection(2);
	}
	
	/**
	 * Fills the resolution list and sends the chosen label string, unchanged, to the cell in
	 * single view.
	 */
	private void init_video_type_spinner(View tab){
    	list_video_type.add("CIF");
    	list_video_type.add("D1");
    	list_video_type.add("HD_720");

    	
    	spinner_video_type= (Spinner) tab.findViewById(R.id.Spinner_Video_Type);  
        adapter_video_type = new ArrayAdapter<String>(tab.getContext(), android.R.layout.simple_spinner_item, list_video_type);  
        
        adapter_video_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_video_type.setAdapter(adapter_video_type);  
        spinner_video_type.setOnItemSelectedListener(new OnItemSelectedListener() {  
            @Override  
            public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	System.out.println("您选择的是："+adapter_video_type.getItem(position)); 
            	// Acts only when one cell is shown (VideoShowMode 1 to 4). The first selection
            	// event fired when the adapter is attached therefore does nothing.
            	if(VideoShowMode>0)
            		svv[VideoShowMode-1].do_video_type(adapter_video_type.getItem(position));  
                parent.setVisibility(View.VISIBLE);  
            }  
            @Override  
            public void onNothingSelected(AdapterView<?> parent) {  
                parent.setVisibility(View.VISIBLE);  
            }  
        });  
        // Returning false leaves touch handling to the spinner itself.
        spinner_video_type.setOnTouchListener(new OnTouchListener() {  
            @Override  
            public boolean onTouch(View v, MotionEvent event) {  
                return false;  
            }  
        });  
        spinner_video_type.setOnFocusChangeListener(new OnFocusChangeListener() {  
              
            @Override  
            public void onFocusChange(View v, boolean hasFocus) {  
            	  
            }  
        });  
    	
    }
	
	/**
	 * The list order fixes what each position means. Position 0 ("5") is the default DoExit
	 * restores, and the strings, fractions included, are passed to do_video_speed as they are.
	 */
	private void init_video_speed_spinner(View tab){
    	list_video_speed.add("5");
    	list_video_speed.add("1");
    	list_video_speed.add("2");
    	list_video_speed.add("8");
    	
    	list_video_speed.add("12");
    	list_video_speed.add("15");
    	list_video_speed.add("25");
    	list_video_speed.add("1/2");
    	
    	list_video_speed.add("1/4");    	
    	list_video_speed.add("1/6");
    	list_video_speed.add("1/8");
    	list_video_speed.add("1/10");
    	
    	
    	spinner_video_speed= (Spinner) tab.findViewById(R.id.Spinner_Video_Speed);  
        adapter_video_speed = new ArrayAdapter<String>(tab.getContext(), android.R.layout.simple_spinner_item, list_video_speed);  
        
        adapter_video_speed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_video_speed.setAdapter(adapter_video_speed);  
        spinner_video_speed.setOnItemSelectedListener(new OnItemSelectedListener() {  
            @Override  
            public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	System.out.println("您选择的是："+adapter_video_speed.getItem(position));  
            	if(VideoShowMode>0)
            		svv[VideoShowMode-1].do_video_speed(adapter_video_speed.getItem(position));
                parent.setVisibility(View.VISIBLE);  
            }  
            @Override  
            public void onNothingSelected(AdapterView<?> parent) {  
                parent.setVisibility(View.VISIBLE);  
            }  
        });  
        spinner_video_speed.setOnTouchListener(new OnTouchListener() {  
            @Override  
            public boolean onTouch(View v, MotionEvent event) {  
                return false;  
            }  
        });  
        spinner_video_speed.setOnFocusChangeListener(new OnFocusChangeListener() {  
              
            @Override  
            public void onFocusChange(View v, boolean hasFocus) {  
            	  
            }  
        });  
    	
    }
	
	/**
	 * The position itself, not the label, goes to do_set_fitXY_type, so the 0/1/2 order of these
	 * three entries is the contract with the video view.
	 */
	private void init_video_show_spinner(View tab){	
    	list_video_show.add("拉伸");
    	list_video_show.add("等比(原始)");
    	list_video_show.add("等比(缩放)");

    	
    	spinner_video_show= (Spinner) tab.findViewById(R.id.Spinner_Video_Show);  
        adapter_video_show = new ArrayAdapter<String>(tab.getContext(), android.R.layout.simple_spinner_item, list_video_show);  
        
        adapter_video_show.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_video_show.setAdapter(adapter_video_show);  
        spinner_video_show.setOnItemSelectedListener(new OnItemSelectedListener() {  
            @Override  
            public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	System.out.println("您选择的是："+adapter_video_show.getItem(position));
            	if(VideoShowMode>0)
            		svv[VideoShowMode-1].do_set_fitXY_type(position);  
                parent.setVisibility(View.VISIBLE);  
            }  
            @Override  
            public void onNothingSelected(AdapterView<?> parent) {  
                parent.setVisibility(View.VISIBLE);  
            }  
        });  
        spinner_video_show.setOnTouchListener(new OnTouchListener() {  
            @Override  
            public boolean onTouch(View v, MotionEvent event) {  
                return false;  
            }  
        });  
        spinner_video_show.setOnFocusChangeListener(new OnFocusChangeListener() {  
              
            @Override  
            public void onFocusChange(View v, boolean hasFocus) {  
            	  
            }  
        });  
    	
    }
	/**
	 * Refills allDevices in place from the application's list. The same ListDevice objects end up
	 * in both lists, so tick flags set through allDevices are seen in both, and the adapter keeps
	 * the same list instance.
	 */
	private List<ListDevice> getDeviceListShowData() {
		int i;
		if (allDevices == null) {
			allDevices = new LinkedList<ListDevice>();
		}
		allDevices.clear();
		for (i = 0; i < ktad_app.getAnfang_Devices().size(); i++) {
			allDevices.add(ktad_app.getAnfang_Devices().get(i));
		}
		return allDevices;
	}
	/**
	 * Creates the record list once and then returns that same instance, so the adapter and case
	 * 555 share it.
	 */
	private List<ListRecordFiles> getRecordeListShowData() {
		if (allVideoRecordFiles == null) {
			allVideoRecordFiles = new LinkedList<ListRecordFiles>();
		}
		return allVideoRecordFiles;
	}
	/**
	 * Splits the reply on '#'. Field 0 is the "ok" marker, 1 is temperature, 2 humidity, 3
	 * concentration and 4 the device time. Fewer than five fields throw
	 * ArrayIndexOutOfBoundsException; for "ok#21#40#35#T" the rows read 35, 21 and 40, and the
	 * dialog title ends with "T".
	 */
	private List<HashMap<String, Object>> getEnvListData(String data) {
		String []env_data=data.split("#");
		env_device_time=env_data[4];
		env_mHashMaps = new ArrayList<HashMap<String, Object>>();
		
		env_map = new HashMap<String, Object>();
		env_map.put("image", R.drawable.pm25);
		env_map.put("title", "浓度 "+env_data[3]+" μg/m³");
		env_map.put("class", 100);
		env_mHashMaps.add(env_map);
		
		env_map = new HashMap<String, Object>();
		env_map.put("image", R.drawable.temperature);
		env_map.put("title", "温度 "+env_data[1]+" ℃");
		env_map.put("class", 101);
		env_mHashMaps.add(env_map);
		
		env_map = new HashMap<String, Object>();
		env_map.put("image", R.drawable.wet);
		env_map.put("title", "湿度 "+env_data[2]+" %");
		env_map.put("class", 102);
		env_mHashMaps.add(env_map);
		
		return env_mHashMaps;
	}
	/**
	 * Builds the control menu rows. Type 0 gives codes 0,1,2,3,4 and type 1 gives codes 0,2,5,8,9.
	 * The "class" value is the command code DoOperationCmd uses, and it differs from the row
	 * position.
	 */
	private List<HashMap<String, Object>> getOperationListData(int type) {
		operation_mHashMaps = new ArrayList<HashMap<String, Object>>();
		operation_map = new HashMap<String, Object>();
		operation_map.put("image", R.drawable.tb_bf);
		operation_map.put("title", "外出布防");
		operation_map.put("class", 0);
		operation_mHashMaps.add(operation_map);
		// The result is also kept in operation_mHashMaps, which OperationDialog's click handler
		// reads, so the open dialog must be the one that built it last.
		if(type==0){
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_bf_night);
			operation_map.put("title", "留守布防");
			operation_map.put("class", 1);
			operation_mHashMaps.add(operation_map);
		}
		operation_map = new HashMap<String, Object>();
		operation_map.put("image", R.drawable.tb_cf);
		operation_map.put("title", "撤防");
		operation_map.put("class", 2);
		operation_mHashMaps.add(operation_map);

		if(type==0){
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "开门1");
			operation_map.put("class", 3);
			operation_mHashMaps.add(operation_map);
			
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "开门2");
			operation_map.put("class", 4);
			operation_mHashMaps.add(operation_map);
		}else{
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "电锁开");
			operation_map.put("class", 5);
			operation_mHashMaps.add(operation_map);	
			
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_start);
			operation_map.put("title", "电锁进入-开");
			operation_map.put("class", 8);
			operation_mHashMaps.add(operation_map);	
			
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_stop);
			operation_map.put("title", "电锁进入-关");
			operation_map.put("class", 9);
			operation_mHashMaps.add(operation_map);			
		}

		
		return operation_mHashMaps;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// The back tab leaves this fragment for the home fragment.
		case R.id.id_tab_security_back_img:
			parentActivity.changeFragment_home();
			break;
		// Hides the web-back button. On page 2 in single view it toggles the config bar, showing
		// the cell title there only in tick mode. On the web page it returns to page 2 if that was
		// the previous page, otherwise to the list.
		case R.id.id_tab_security_video_img:
			security_title_html_back_button.setVisibility(View.GONE);
			if(mViewPager.getCurrentItem() == 2){
				if(VideoShowMode>0){
					if(video_config_layout.isShown()){
						video_config_textview.setVisibility(View.GONE);
						video_config_layout.setVisibility(View.GONE);
					}else{
						if(VideoSelectedMode){
							video_config_textview.setVisibility(View.VISIBLE);
						}else{
							video_config_textview.setVisibility(View.GONE);
						}
						
						video_config_layout.setVisibility(View.VISIBLE);
					}
				}
			}else{
				if(mViewPager.getCurrentItem() == 1){
					if(ViewLast==2){
						security_title_button.setVisibility(View.GONE);
						security_title_back_button.setVisibility(View.VISIBLE);		
						mViewPager.setCurrentItem(ViewLast);						
					}else{
						security_title_button.setVisibility(View.VISIBLE);
						security_title_back_button.setVisibility(View.GONE);		
						mViewPager.setCurrentItem(0);											
					}
					resetImg();
					tab_security_video_img.setImageResource(R.drawable.security_btn_02_active);
					((TextView)parentView.findViewById(R.id.security_title)).setText(((TextView)parentView.findViewById(R.id.id_tab_security_video_txt)).getText());
				}
			}
			
			break;
		// Remembers the page being left. The URL is loaded on entry only when the web view has no
		// history, and loaded again on every tap while already on the web page.
		case R.id.id_tab_security_alarm_img:
			security_title_button.setVisibility(View.GONE);
			security_title_back_button.setVisibility(View.GONE);	
			security_title_html_back_button.setVisibility(View.VISIBLE);
			if(mViewPager.getCurrentItem() != 1){
				ViewLast=mViewPager.getCurrentItem();
				if(!webView.canGoBack()){
					webView.loadUrl(ktad_app.get_Snt().getSCT_URL_STRING());
				}
			}else{
				webView.loadUrl(ktad_app.get_Snt().getSCT_URL_STRING());	
			}
			mViewPager.setCurrentItem(1);	
			resetImg();
			tab_security_alarm_img.setImageResource(R.drawable.security_btn_03_active);
			((TextView)parentView.findViewById(R.id.security_title)).setText(((TextView)parentView.findViewById(R.id.id_tab_security_alarm_txt)).getText());
			break;
			
		// On the list page this button first enters tick mode (tag 0) and, on the next tap (tag
		// 1), opens the selection. With 0 ticked it shows a toast, with 1 it acts like a plain row
		// tap, and with 2 to 4 it checks every device for the grid.
		case R.id.security_title_button:
			if(mViewPager.getCurrentItem() == 0){	
				if((int)(security_title_button.getTag())==0){
					security_title_button.setTag(1);
					security_title_button.setImageResource(R.drawable.btn_guankan);					
					VideoSelectedMode=true;						
					// Only devices online at this moment (net_state 0) get a visible checkbox, and
					// every tick is cleared.
					for(int i=0;i<allDevices.size();i++){
						allDevices.get(i).checked_visible=false;
						if(allDevices.get(i).net_state==0){
							allDevices.get(i).checked_visible=true;
						}
						allDevices.get(i).checked=false;
					}	
					_MyAdspter.notifyDataSetChanged();	
					video_selected_index.clear();					
					Toast.makeText(parentActivity, "长按按钮可退出多选状态", Toast.LENGTH_SHORT).show();	
					
				}else{
					if(video_selected_index.isEmpty()){
						Toast.makeText(parentActivity, "请选择至少1个主机", Toast.LENGTH_SHORT).show();	
					}else{
						if(video_selected_index.size()==1){
							VideoSelectedMode=false;
							DeviceSelected=video_selected_index.firstElement().device_index;
							AudioSelected=video_selected_index.firstElement().device_index;
							if(allDevices.get(DeviceSelected).device_type.equalsIgnoreCase("_HI3520D_ONVIF")){
								toVideoChoice();		
							}else{
								if(allDevices.get(DeviceSelected).device_type.equalsIgnoreCase("_HI3518A")){
									toLiveShowChoice();						
								}else{
									VideoShowMode=1;	
								 	DoOneVideo();	
								}
							}		
							
							// A single pick is cleared at once. A two-to-four pick is kept because
							// do_go_4_video, the title taps and the audio buttons read it later.
							video_selected_index.clear();							
						}else{
							svv_layout1_video1.setVisibility(View.VISIBLE);
							svv_layout1_video2.setVisibility(View.VISIBLE);
							svv_layout1_video3.setVisibility(View.VISIBLE);
							svv_layout1_video4.setVisibility(View.VISIBLE);
							
							svv_layout2.setVisibility(View.VISIBLE);
							svv_layout1.setVisibility(View.VISIBLE);		
							svv[1].setVisibility(View.VISIBLE);
							svv[2].setVisibility(View.VISIBLE);
							svv[3].setVisibility(View.VISIBLE);
							svv[0].setVisibility(View.VISIBLE);
							DoFourVideo();	
							
						}	
						// After a pick is opened, the button goes back to tag 0 and every checkbox
						// is hidden and cleared.
						security_title_button.setTag(0);
						security_title_button.setImageResource(R.drawable.btn_duoxuan);
						
						for(int i=0;i<allDevices.size();i++){
							allDevices.get(i).checked_visible=false;
							allDevices.get(i).checked=false;
						}
						_MyAdspter.notifyDataSetChanged();							
					}	
				}
			}else{
				if(mViewPager.getCurrentItem() == 1){
					
				}
			}
			break;

		// Asks before leaving the video page. VideoShowMode and the config bar are reset right
		// away, before the user answers the dialog.
		case R.id.security_title_back_button:
			if(mViewPager.getCurrentItem() == 2){	
				do_goback_to_device_list();
				VideoShowMode=0;
				video_config_textview.setVisibility(View.GONE);
				video_config_layout.setVisibility(View.GONE);
			}
			break;
			
		// Steps back in the web view's history only while the web page is showing.
		case R.id.security_title_html_back_button:
			if(mViewPager.getCurrentItem() ==1){
				if(webView.canGoBack()){
					webView.goBack();
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Puts all three tab images back to their inactive drawables before the caller marks one as
	 * active.
	 */
	private void resetImg() {
		tab_security_back_img.setImageResource(R.drawable.security_to_main);
		
		tab_security_video_img.setImageResource(R.drawable.security_btn_02);
		tab_security_alarm_img.setImageResource(R.drawable.security_btn_03);
		
	}

	/**
	 * Each of the three starters calls start_pd and then runs a connection worker. The worker
	 * posts a message whose handling ends with close_pd for every code except 322 and 344.
	 */
	private void DoLiveRecord() {
		ktad_app.start_pd(parentActivity, "", "正在加载.....");
		new Thread(init_record_connect).start();	
	}
	private void DoOneVideo() {
		ktad_app.start_pd(parentActivity, "", "正在加载.....");
		new Thread(init_connect).start();	
	}
	private void DoFourVideo() {
		ktad_app.start_pd(parentActivity, "", "正在加载.....");
		new Thread(init_4_connect).start();	
	}

	/**
	 * On confirm, the device id is read from the application list at index, DeviceDeleteSelected
	 * is set for the 1001 case, and the delete request is sent.
	 */
	private void DoDeviceDelete(int position){
		final int index=position;
		AlertDialog.Builder builder=new AlertDialog.Builder(parentActivity); 
        builder.setMessage("确认删除吗？"); 
        builder.setTitle("提示"); 
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { 
         public void onClick(DialogInterface dialog, int which) {  
             dialog.dismiss();
             String device_id=ktad_app.getAnfang_Devices().get(index).device_id;  
			 System.out.println(device_id);		
			 DeviceDeleteSelected=index;
         	ktad_app.start_pd(parentActivity, "", "正在删除...");
         	do_url_del_device(ktad_app.getLogin_username(),device_id);	
         }  
        }); 
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
         @Override 
         public void onClick(DialogInterface dialog, int which) { 
             dialog.dismiss(); 
         } 
        }); 
        builder.create().show();			
	}
	/**
	 * Reuses the add-device layout with its id fields hidden. The positive button's listener is
	 * replaced after show(), so a failed check leaves the dialog open; it is closed only by case
	 * 1002 on "ok".
	 */
	private void DoDeviceRename(int position) {
		final int index=position;
		final View view=LayoutInflater.from(parentActivity).inflate(R.layout.ktad_add_device, null);
		((TextView)view.findViewById(R.id.device_id_title)).setVisibility(View.GONE);
		((EditText)view.findViewById(R.id.device_id)).setVisibility(View.GONE);
		
		add_device_dialog=new AlertDialog.Builder(parentActivity)  
					        .setTitle("修改主机名称")  
					        .setView(view)  
					        .setPositiveButton("确定", null)  
					        .setNegativeButton("取消", null)  
					        .create();  
		
		add_device_dialog.show();
		
		add_device_dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				String device_name=((EditText) view.findViewById(R.id.device_name)).getText().toString();
				if(device_name.isEmpty()){
					Toast.makeText(parentActivity, "请输入主机名称", Toast.LENGTH_SHORT).show();
				}else{
					// Accepts one or more CJK ideographs in the U+4E00 to U+9FA5 range, ASCII
					// letters, digits or underscores. For example "Gate_2" passes, while "Gate 2"
					// fails on the space.
					Pattern pat = Pattern.compile("^[\u4E00-\u9FA5_a-zA-Z0-9]+$");
					Matcher mat = pat.matcher(device_name);
					if (!mat.matches()) {					
						Toast.makeText(parentActivity, "主机名称输入有误！", Toast.LENGTH_SHORT).show();
					}else{
						String device_id=ktad_app.getAnfang_Devices().get(index).device_id;
						// The rename reuses DeviceDeleteSelected as the pending index, and case
						// 1002 reads it.
						DeviceDeleteSelected=index;
						ktad_app.start_pd(parentActivity, "", "正在修改...");
						do_url_update_device(ktad_app.getLogin_username(),device_id,device_name);							
					}
				}				
			}
		});
		
	}

	/**
	 * Thread bodies for the recording, single-view and four-cell connection checks; each runs
	 * blocking network calls off the main thread.
	 */
	private Runnable init_record_connect=new Runnable() {		
		@Override
		public void run() {
			init_record_connect_process();		
		}
	};
	private Runnable init_connect=new Runnable() {		
		@Override
		public void run() {
			init_connect_process();		
		}
	};
	private Runnable init_4_connect=new Runnable() {		
		@Override
		public void run() {
			init_connect_4_process();		
		}
	};
	
	
	/**
	 * Checks the typed second password for DeviceSelected: 501 posts 111 and 502 posts 222. Any
	 * other result leaves what at 0, so the handler only runs close_pd.
	 */
	private Runnable do_2_auth_check_video=new Runnable() {		
		@Override
		public void run() {
			Message msg = new Message();
			int r2=ktad_app.get_Snt().do_2_auth(auth_2_password,DeviceSelected);
			if(r2==501){		
				System.out.println("二次认证成功");
				msg.what=111;
			}else{
				if(r2==502){
					System.out.println("二次认证失败");
					msg.what=222;
				}
			}
			handler.sendMessage(msg);			
		}
	};
	
	
	/**
	 * Same check as the video variant, but success posts 344 so the recording page opens instead.
	 */
	private Runnable do_2_auth_check_record=new Runnable() {		
		@Override
		public void run() {
			Message msg = new Message();
			int r2=ktad_app.get_Snt().do_2_auth(auth_2_password,DeviceSelected);
			if(r2==501){		
				System.out.println("二次认证成功");
				msg.what=344;
			}else{
				if(r2==502){
					System.out.println("二次认证失败");
					msg.what=222;
				}
			}
			handler.sendMessage(msg);			
		}
	};
	/**
	 * Prepares the recording page for sdp. With auth_required set it shows only the play overlay.
	 * Otherwise it starts the stream on camera_index, shows the seek bar and file list, and reads
	 * the file list on a worker that posts 555.
	 */
	private void do_go_record(SCT_DeviceParams sdp,int camera_index,int type,boolean auth_required){
		svv_title_record.setText(sdp.getDevice_name());
        svv_record.setTag(sdp);
        _do_read_record_files.set_SCT_DeviceParams(sdp);
        if(auth_required){
        	_do_read_record_files.set_auth_enable(auth_required);
            svv_play_record.setVisibility(View.VISIBLE);
            svv_play_bg_record.setVisibility(View.VISIBLE);
            svv_play_seek_record.setVisibility(View.GONE);
            listRecordFileView.setVisibility(View.GONE);	        
        }else{
            svv_play_seek_record.setVisibility(View.VISIBLE);
            listRecordFileView.setVisibility(View.VISIBLE);	
        	svv_play_record.setVisibility(View.GONE);
            svv_play_bg_record.setVisibility(View.GONE);
            sdp.setVideo_index(camera_index);					
            svv_record.initConfig(sdp,true);
            svv_record.do_display_video_start();
            new Thread(_do_read_record_files).start();    
        }
        // Slot 2 now holds the recording page, and the pager moves there only if it is not already
        // on page 2.
        mViews.set(2, tab04);
        svv_play_seek_record.setProgress(0);
        
        if(mViewPager.getCurrentItem() != 2){
			mViewPager.setCurrentItem(2);
			security_title_button.setVisibility(View.GONE);	
			security_title_back_button.setVisibility(View.VISIBLE);	      
        }
	}
	/**
	 * Sets up cell 0 as a single view for sdp. auth_required shows only the play overlay and hides
	 * the cell's buttons; otherwise the stream starts.
	 */
	private void do_go_video(SCT_DeviceParams sdp,int camera_index,int type,boolean auth_required){
		svv_layout1.setVisibility(View.VISIBLE);
		svv_layout2.setVisibility(View.GONE);
		svv_layout1_video2.setVisibility(View.GONE);	
		svv_audio[0].setTag(false);
		svv_audio[0].setImageResource(R.drawable.video_ico_yuyin02);
        svv_title[0].setText(sdp.getDevice_name());         
        svv[0].setTag(sdp);
        if(auth_required){
        	svv_env[0].setVisibility(View.GONE);
        	svv_audio[0].setVisibility(View.GONE);
        	svv_config[0].setVisibility(View.GONE);
            svv_play[0].setVisibility(View.VISIBLE);
            svv_play_bg[0].setVisibility(View.VISIBLE);
        }else{
        	svv_env[0].setVisibility(View.VISIBLE);
        	svv_audio[0].setVisibility(View.VISIBLE);
        	svv_config[0].setVisibility(View.VISIBLE);
        	svv_play[0].setVisibility(View.GONE);
            svv_play_bg[0].setVisibility(View.GONE);
            sdp.setVideo_index(camera_index);		
            
            // ONVIF devices use OnvifLiveVideoIndex. Above 0, only cell 0 plays that channel,
            // since the loop skips i>0. At 0, the grid opens and cells 0 to 3 play channels 1 to
            // 4. Env and audio buttons are hidden in both cases.
            if(sdp.getDevice_type().equalsIgnoreCase("_HI3520D_ONVIF")){
            	
            	if(OnvifLiveVideoIndex==0){
            		svv_layout1.setVisibility(View.VISIBLE);
    				svv_layout2.setVisibility(View.VISIBLE);
    				svv_layout1_video2.setVisibility(View.VISIBLE);
            	}
            	
            	for(int i=0;i<4;i++){
            		if(OnvifLiveVideoIndex>0){
            			if(i>0) continue;
            			sdp.setVideo_index(OnvifLiveVideoIndex);
            		}else{
            			if(OnvifLiveVideoIndex==0){
            				sdp.setVideo_index(i+1);
            			}
            		}
	
        			svv[i].initConfig(sdp);
	                svv[i].do_display_video_start();      
	              
	                svv_env[i].setVisibility(View.GONE);
	                svv_audio[i].setVisibility(View.GONE);	
	                
	                svv_title[i].setText(sdp.getDevice_name());    
	                
	                svv[i].setTag(sdp);

            	}
            }else{    
                svv[0].initConfig(sdp);
                svv[0].do_display_video_start();
            }    
        }
        // Slot 2 is set to the live grid before the pager moves to it.
        mViews.set(2, tab03);
        
        if(mViewPager.getCurrentItem() != 2){
			mViewPager.setCurrentItem(2);
			security_title_button.setVisibility(View.GONE);	
			security_title_back_button.setVisibility(View.VISIBLE);	      
        }
	}
	
	/**
	 * Rebuilds one grid cell per selected device from its device_auth_state. 2 starts channel 1
	 * and shows the controls, 3 shows the play overlay, and any other value leaves the cell blank
	 * with a null tag. For states 2,3,1, cell 0 plays, cell 1 waits for a password and cell 2
	 * stays empty.
	 */
	private void do_go_4_video(){
		svv_layout1.setVisibility(View.VISIBLE);
		svv_layout2.setVisibility(View.VISIBLE);
		svv_layout1_video2.setVisibility(View.VISIBLE);	
		
		for(int i=0;i<video_selected_index.size();i++){	
			System.out.println(video_selected_index.get(i).device_index+" "+video_selected_index.get(i).device_auth_state);
			// Before each cell is rebuilt, audio in any selected cell is stopped and its button
			// reset, so the grid starts silent.
			for(int j=0;j<video_selected_index.size();j++){	
				if((Boolean)svv_audio[j].getTag()){
					AudioSelected=video_selected_index.get(j).device_index;
					ktad_app.get_Snt().do_audio_work_stop(AudioSelected);	
					svv_audio[j].setImageResource(R.drawable.video_ico_yuyin02);
					svv_audio[j].setTag(false);
				}
			}
			svv[i].setTag(null);
			svv_play[i].setVisibility(View.GONE);
			svv_play_bg[i].setVisibility(View.GONE);		

			svv_env[i].setVisibility(View.GONE);
			svv_audio[i].setVisibility(View.GONE);
			svv_config[i].setVisibility(View.GONE);
			
			SCT_DeviceParams sdp=ktad_app.get_Snt().do_getDeviceParams(video_selected_index.get(i).device_index);

			if(video_selected_index.get(i).device_auth_state==2){
				svv_play[i].setVisibility(View.GONE);
				svv_play_bg[i].setVisibility(View.GONE);	
				
				svv_env[i].setVisibility(View.VISIBLE);
				svv_audio[i].setVisibility(View.VISIBLE);
				svv_config[i].setVisibility(View.VISIBLE);
				 
				sdp.setVideo_index(1);					
				svv[i].initConfig(sdp);
		        svv[i].do_display_video_start();	
		        svv[i].setTag(sdp);
				svv_title[i].setText(sdp.getDevice_name());	
			}else{
				if(video_selected_index.get(i).device_auth_state==3){
					svv_play[i].setVisibility(View.VISIBLE);
					svv_play_bg[i].setVisibility(View.VISIBLE);	
					svv_env[i].setVisibility(View.GONE);
					svv_audio[i].setVisibility(View.GONE);
					svv_config[i].setVisibility(View.GONE);
					
					svv[i].setTag(sdp);
					svv_title[i].setText(sdp.getDevice_name());	
				}
			}	
			
			// In security_only mode env and audio buttons stay hidden whatever the auth state.
			if(ktad_app.security_only){
				svv_env[i].setVisibility(View.GONE);
				svv_audio[i].setVisibility(View.GONE);
			}
		}
		mViews.set(2, tab03);
		
		mViewPager.setCurrentItem(2);
		security_title_button.setVisibility(View.GONE);	
		security_title_back_button.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Maps do_net_process results to recording messages: 1 to 311 (offline), 2 to 322 (open), 3 to
	 * 333 (password needed); any other result to 0, which only closes the start_pd state.
	 */
	private void init_record_connect_process(){
		int r=ktad_app.get_Snt().do_net_process(DeviceSelected);
		Message msg = new Message();
		msg.what = 0;
		if(r == 1){
			msg.what =311;
		}
		else if(r == 2){
			msg.what =322;
		}
		else if(r == 3){
			msg.what =333;
		}		
		handler.sendMessage(msg);
	}
	
	/**
	 * Same mapping as the recording variant, with the live-view codes 11, 22 and 33.
	 */
	private void init_connect_process(){
		int r=ktad_app.get_Snt().do_net_process(DeviceSelected);
		Message msg = new Message();
		msg.what = 0;
		if(r == 1){
			msg.what =11;
		}
		else if(r == 2){
			msg.what =22;
		}
		else if(r == 3){
			msg.what =33;
		}		
		handler.sendMessage(msg);
	}
	/**
	 * Checks each selected device in turn on this worker and stores the result in its vector
	 * entry, then posts 444 once so do_go_4_video runs with every state known.
	 */
	private void init_connect_4_process(){
		for(int i=0;i<video_selected_index.size();i++){	
			video_selected_index.get(i).device_auth_state=ktad_app.get_Snt().do_net_process(video_selected_index.get(i).device_index);
		}
		
		Message msg = new Message();
		msg.what = 444;
		handler.sendMessage(msg);
	}
	
	 /**
	  * Asks for confirmation of command code type and then sends it to the given video view. Codes
	  * 0 to 4 go straight to the view. Codes 5, 8 and 9 also call start_pd and post message 0
	  * after a fixed wait.
	  */
	 private void DoOperationCmd(final SCT_VideoView _svv,final int type){
	        AlertDialog.Builder builder=new AlertDialog.Builder(parentActivity); 
	        
	        if(type==0){
	        	builder.setMessage("要 外出布防 吗？"); 
	        }else{
	        	if(type==1){
		        	builder.setMessage("要 留守布防 吗？"); 
		        }else{
		        	if(type==2){
			        	builder.setMessage("要 撤防 吗？"); 
			        }else{
			        	if(type==3){
				        	builder.setMessage("要 打开门1 吗？"); 
				        }else{
				        	if(type==4){
					        	builder.setMessage("要 打开门2 吗？"); 
					         }else{
					        	 if(type==5){
							        	builder.setMessage("要 打开电锁 吗？");  
							         }else{
							        	 if(type==8){
								        	builder.setMessage("要 打开电锁进入通知 吗？");  
								         }else{
								        	 if(type==9){
									        	builder.setMessage("要 关闭电锁进入通知 吗？");  
									         }
								         }
							         }
					         }
				         }
			         }
		         }
	        }       	      
            builder.setTitle("提示"); 
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { 
             public void onClick(DialogInterface dialog, int which) {  
                 dialog.dismiss(); 
                 
                 if(type==0){
        			_svv.do_away_arm();
        		}else{
        			if(type==1){
        				_svv.do_stay_arm();
        			}else{
	        			if(type==2){
	        				_svv.do_disarm();
	        			}else{
	        				if(type==3){
		        				_svv.do_door1_open();
		        			}else{
		        				if(type==4){
		        					_svv.do_door2_open();
		        				}else{
		        					if(type==5){	
		        						ktad_app.start_pd(parentActivity, "", "正在处理.....");
		        						// Builds a zero-filled 10-byte buffer and copies the
		        						// password bytes to its start, so "123456" becomes six
		        						// digit bytes followed by four zeros. The password must
		        						// encode to at most 10 bytes or arraycopy throws; the
		        						// dialog's length filter and number input keep it to 10
		        						// digits.
		        						byte []pwd=new byte[10];
		        						for(int i=0;i<pwd.length;i++){
		        							pwd[i]=0;
		        						}
		        						System.arraycopy(elock_password.getBytes(), 0, pwd, 0, elock_password.getBytes().length);
		        						_svv.do_elock_open(pwd);	
		        						// The wait does not depend on any device reply: after 6
		        						// seconds message 0 reaches the handler's default branch,
		        						// which only runs close_pd.
		        						new Thread(){
		        							public void run() {
		        				                try { 
		        				                	Thread.sleep(6000); 
		        				                } 
		        				                catch (InterruptedException e) { 
		        				                 
		        				                	e.printStackTrace(); 
		        				                } 
		        				                handler.sendEmptyMessage(0);
		        				            };
		        				        }.start();
		        					}else{
		        						// Codes 8 and 9 use the same pattern with a 10-second
		        						// wait.
		        						if(type==8){
		        							ktad_app.start_pd(parentActivity, "", "正在处理.....");
		        							_svv.do_elock_log_enable();
		        							new Thread(){
			        							public void run() {
			        				                try { 
			        				                	Thread.sleep(10*1000); 
			        				                } 
			        				                catch (InterruptedException e) { 
			        				                 
			        				                	e.printStackTrace(); 
			        				                } 
			        				                handler.sendEmptyMessage(0);
			        				            };
			        				        }.start();	
		        						}else{
		        							if(type==9){
		        								ktad_app.start_pd(parentActivity, "", "正在处理.....");
			        							_svv.do_elock_log_disable();
			        							new Thread(){
				        							public void run() {
				        				                try { 
				        				                	Thread.sleep(10*1000); 
				        				                } 
				        				                catch (InterruptedException e) { 
				        				                 
				        				                	e.printStackTrace(); 
				        				                } 
				        				                handler.sendEmptyMessage(0);
				        				            };
				        				        }.start();	
		        							}
		        						}
		        					}
		        				}
		        			}
	        			}
	        		}
        		}
             }  
            }); 
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
             @Override 
             public void onClick(DialogInterface dialog, int which) { 
                 dialog.dismiss(); 
             } 
            }); 
            builder.create().show();
	 }
	 
	 /**
	  * Created without a Looper, this Handler binds to the thread that constructs the fragment,
	  * and handleMessage runs there. The workers in this class only send messages to it and leave
	  * the views to it.
	  */
	 private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				
				switch (msg.what) {
				case 2:
					Toast.makeText(parentActivity, "非法用户",  Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(parentActivity, "需要手机码验证",  Toast.LENGTH_SHORT).show();
					break;
				// 311 and 11 both mean do_net_process returned 1, and both show the same offline
				// toast.
				case 311:
					Toast.makeText(parentActivity, "设备掉线，无法连接",  Toast.LENGTH_SHORT).show();	
	                break;
				case 11:	
					Toast.makeText(parentActivity, "设备掉线，无法连接",  Toast.LENGTH_SHORT).show();	
	                break;
	                
				// 322 opens the recording page on camera 1 without a password. close_pd is skipped
				// for it at the end of the method.
				case 322:	
					if(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3515C_MED")||ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3518A")){	
						do_go_record(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
						}else{	
						do_go_record(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
						}
	                break;
				case 22:	
					if(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3515C_MED")||ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3518A")){	
					do_go_video(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
					}else{	
					do_go_video(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
					}
	                break;
	          
				// 333 and 33 mean a second password is needed: the page opens with only the play
				// overlay showing.
				case 333:	
					Toast.makeText(parentActivity, "需要二级密码认证",  Toast.LENGTH_SHORT).show();
					do_go_record(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,true);
	                break;
				case 33:	
					Toast.makeText(parentActivity, "需要二级密码认证",  Toast.LENGTH_SHORT).show();
					do_go_video(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,true);
	                break;			                
	                
					
				case 222:
					Toast.makeText(parentActivity, "二级密码认证失败",  Toast.LENGTH_SHORT).show();
					break;
				// After a successful live check, the remember choice and password are saved for
				// that device. In single mode the live view opens. In tick mode cell svv_index is
				// marked with auth state 2 and started on channel 1, so a later grid rebuild keeps
				// it playing.
				case 111:
					Toast.makeText(parentActivity, "二级密码认证成功",  Toast.LENGTH_SHORT).show();    
					WriteUserLoginSharedPreferences(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_id());
					if(!VideoSelectedMode){
						if(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3515C_MED")||ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3518A")){	
							do_go_video(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
							}else{	
							do_go_video(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
						}
					}else{
						if(svv_index>=0){
							 video_selected_index.get(svv_index).device_auth_state=2;
                             ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).setVideo_index(1);				
							 svv[svv_index].initConfig(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected));
						     svv[svv_index].do_display_video_start();	
						     svv[svv_index].setTag(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected));
						
						     svv_play[svv_index].setVisibility(View.GONE);
						     svv_play_bg[svv_index].setVisibility(View.GONE);	
						     
						     svv_env[svv_index].setVisibility(View.VISIBLE);
						 	 svv_audio[svv_index].setVisibility(View.VISIBLE);
						 	 svv_config[svv_index].setVisibility(View.VISIBLE);
						}
					}
				
					break;
				// After a successful recording check, the preferences are saved and the recording
				// page opens. In tick mode it instead starts live channel 1 in cell svv_index, as
				// case 111 does.
				case 344:
					Toast.makeText(parentActivity, "二级密码认证成功",  Toast.LENGTH_SHORT).show();    
					WriteUserLoginSharedPreferences(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_id());
					if(!VideoSelectedMode){		
						if(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3515C_MED")||ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).getDevice_type().equalsIgnoreCase("_HI3518A")){	
							do_go_record(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
						}else{	
							do_go_record(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected),1, 0,false);
						}
					}else{
						if(svv_index>=0){
                             ktad_app.get_Snt().do_getDeviceParams(DeviceSelected).setVideo_index(1);				
							 svv[svv_index].initConfig(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected));
						     svv[svv_index].do_display_video_start();	
						     svv[svv_index].setTag(ktad_app.get_Snt().do_getDeviceParams(DeviceSelected));
						
						     svv_play[svv_index].setVisibility(View.GONE);
						     svv_play_bg[svv_index].setVisibility(View.GONE);	
						     
						     svv_env[svv_index].setVisibility(View.VISIBLE);
						 	 svv_audio[svv_index].setVisibility(View.VISIBLE);
						 	 svv_config[svv_index].setVisibility(View.VISIBLE);
						}
					}
					break;
				case 444:
					Toast.makeText(parentActivity, "二级密码认证检测完毕",  Toast.LENGTH_SHORT).show();    
					do_go_4_video();
					break;
					
				// Rebuilds the shared record list from all_record_files. It shows one toast when
				// the map is empty and another when "video_files" is empty; otherwise each entry
				// becomes a ListRecordFiles row.
				case 555:
					getRecordeListShowData().clear();
					if(all_record_files.isEmpty()){
						Toast.makeText(parentActivity, "未获取到录像文件",  Toast.LENGTH_SHORT).show();    
					}else{
						if(all_record_files.get("video_files").isEmpty()){
							Toast.makeText(parentActivity, "未获取到视频录像文件",  Toast.LENGTH_SHORT).show();   							
						}else{
							for(int i=0;i<all_record_files.get("video_files").size();i++){
								final ListRecordFiles lrd=new ListRecordFiles();
								lrd.file_no=all_record_files.get("video_files").get(i).get("file_no");
								lrd.file_name=all_record_files.get("video_files").get(i).get("file_name");
								lrd.file_path=all_record_files.get("video_files").get(i).get("file_path");
								lrd.file_length=all_record_files.get("video_files").get(i).get("file_length");
								lrd.file_end_time=all_record_files.get("video_files").get(i).get("file_end_time");
								getRecordeListShowData().add(lrd);
							}	
						}	
					}		
					_MyRecordAdspter.notifyDataSetChanged();	
					break;
					
				// "ok" appends the new device to both allDevices and the application list. With
				// net_state fixed at 100 here, it always gets the offline icon. error1, error2 and
				// any other result each show their own failure toast.
				case 1000:
					Bundle bundle=msg.getData();
					String add_result=bundle.getString("result").trim();
					if(add_result.equalsIgnoreCase("ok")){
						ListDevice ld=new ListDevice();		
						ld.title =bundle.getString("device_name").trim();		
						ld.info="";
						ld.device_type="";
						ld.net_state=100;
						
						ld.device_id =bundle.getString("device_id").trim();				
						
						if(ld.net_state==0){
							ld.image_id=R.drawable.security_ico_zhuji;
							ld.info="";
						}
						else{
							ld.image_id=R.drawable.security_ico_lixian;
							ld.info="";
						}    			
						allDevices.add(ld);
						ktad_app.getAnfang_Devices().add(ld);
						_MyAdspter.notifyDataSetChanged();	
						if(add_device_dialog!=null){
							add_device_dialog.dismiss();
						}
						Toast.makeText(parentActivity, "主机添加成功，请重新登录",  Toast.LENGTH_SHORT).show();   
					}
					else{		
						if(add_result.equalsIgnoreCase("error1")){
							Toast.makeText(parentActivity, "主机添加失败1",  Toast.LENGTH_SHORT).show();    
						}
						else{		
							if(add_result.equalsIgnoreCase("error2")){
								Toast.makeText(parentActivity, "主机添加失败2",  Toast.LENGTH_SHORT).show();   
							}else{
								Toast.makeText(parentActivity, "主机添加失败3",  Toast.LENGTH_SHORT).show();    
							}
						}
					}	
					break;
					
				case 1001:
					String del_result=msg.getData().getString("result").trim();
					if(del_result.equalsIgnoreCase("ok")){
						if(DeviceDeleteSelected>=0){
							// The same index is removed from allDevices, the application list and
							// the get_Snt() params, because all three are indexed by the same
							// position and must stay aligned.
							allDevices.remove(DeviceDeleteSelected);
							ktad_app.getAnfang_Devices().remove(DeviceDeleteSelected);
							ktad_app.get_Snt().do_removeDeviceParams(DeviceDeleteSelected);
							_MyAdspter.notifyDataSetChanged();
						}
						DeviceDeleteSelected=-1;
						Toast.makeText(parentActivity, "主机删除成功",  Toast.LENGTH_SHORT).show();  
					}else{
						Toast.makeText(parentActivity, "主机删除失败",  Toast.LENGTH_SHORT).show();  
					}
					break;
					
				// On "ok" the new name is written at the same index into allDevices, the
				// application list and the get_Snt() params, and the rename dialog is closed.
				case 1002:
					Bundle bundle2=msg.getData();
					String rename_result=bundle2.getString("result").trim();
					if(rename_result.equalsIgnoreCase("ok")){
						if(DeviceDeleteSelected>=0){
							System.out.println(allDevices.get(DeviceDeleteSelected).title);
							allDevices.get(DeviceDeleteSelected).title =bundle2.getString("device_name").trim();		
							ktad_app.getAnfang_Devices().get(DeviceDeleteSelected).title=bundle2.getString("device_name").trim();
							ktad_app.get_Snt().do_setDeviceName(DeviceDeleteSelected,bundle2.getString("device_name").trim());
							_MyAdspter.notifyDataSetChanged();
						}
						DeviceDeleteSelected=-1;
						if(add_device_dialog!=null){
							add_device_dialog.dismiss();
						}
						Toast.makeText(parentActivity, "主机改名成功",  Toast.LENGTH_SHORT).show();  
					}else{
						Toast.makeText(parentActivity, "主机改名失败",  Toast.LENGTH_SHORT).show();  
					}
					break;
					
				case 2000:
					Toast.makeText(parentActivity, "用户密码保存失败",  Toast.LENGTH_SHORT).show(); 
					break;
				case 2001:
					Toast.makeText(parentActivity, "用户密码保存成功",  Toast.LENGTH_SHORT).show();    
					break;
					
				case 10001:			
					Bundle bundle3=msg.getData();
					String env_request=bundle3.getString("result").trim();
					if(env_request!=null){
						// Only replies starting "ok#" open the readings dialog; anything else
						// shows the no-data toast.
						if(env_request.startsWith("ok#")){
		                    EnvDialog(env_request);													                    												                    
		                }else{
		                	Toast.makeText(parentActivity, "没有环境数据",  Toast.LENGTH_SHORT).show();   
		                }
					}				
					break;
					
				default:
					break;
				}
				// close_pd runs after every message except 322 and 344, including the 0 posted by
				// the lock timers and unmatched auth results.
				if(msg.what!=322&&msg.what!=344){
					ktad_app.close_pd();
				}			
			};
		};
	 
	/**
	 * Item 0 opens the settings fragment and item 1 the activity's exit dialog, following the
	 * order of SystemConfig.
	 */
	private void toConfigChoice(){
		Dialog alertDialog = new AlertDialog.Builder(parentActivity) .setTitle("请选择") .setIcon(null) .setItems( 
				SystemConfig, 
		new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
				if(which==0){
					parentActivity.changeFragment_config();
				}else{
					if(which==1){
						parentActivity.dialog_Exits(parentActivity);
					}
				} 
			} 
				 }) .create(); 
			alertDialog.show(); 
	}
	
	/**
	 * Item 0 opens the single live view and item 1 checks the connection for the recording page.
	 */
	private void toLiveShowChoice(){
		Dialog alertDialog = new AlertDialog.Builder(parentActivity) .setTitle("请选择") .setIcon(null) .setItems( 
				LiveToShow, 
		new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
				Toast.makeText(parentActivity,LiveToShow[which],Toast.LENGTH_SHORT).show();
				if(which==0){	
					VideoShowMode=1;		
					DoOneVideo();
				}else{
					if(which==1){
						DoLiveRecord();
					}
				} 
			} 
				 }) .create(); 
			alertDialog.show(); 
	}
	
	private void toVideoChoice(){
		Dialog alertDialog = new AlertDialog.Builder(parentActivity) .setTitle("请选择") .setIcon(null) .setItems( 
				DeviceVideoList, 
		new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
				// Every item opens the single view through DoOneVideo; only the
				// OnvifLiveVideoIndex stored here differs, and do_go_video reads it to pick
				// channels.
				OnvifLiveVideoIndex=which;
				if(which==0){
					VideoShowMode=1;		
					DoOneVideo();					
				}else{
					if(which==1){
						VideoShowMode=1;		
						DoOneVideo();
					}else{
						if(which==2){
							VideoShowMode=1;		
							DoOneVideo();	
						}else{
							if(which==3){
								VideoShowMode=1;		
								DoOneVideo();	
							}else{
								if(which==4){
									VideoShowMode=1;		
								 	DoOneVideo();	
								}
							}
						}
					}
				} 
			} 
				 }) .create(); 
			alertDialog.show(); 
	}
	
	private void do_goback_to_device_list(){
		Dialog alertDialog = new AlertDialog.Builder(parentActivity) .setTitle("确定返回？") .setMessage(null).setIcon(null) 
				.setPositiveButton( "确定",  new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
				// Only on confirm are the state reset, the list page restored and the list
				// redrawn, so that tick flags cleared earlier show.
				DoExit();
				security_title_back_button.setVisibility(View.GONE);
				security_title_button.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(0);	
				_MyAdspter.notifyDataSetChanged();								
			} 
			 }) .setNegativeButton( 
					 "取消",   new DialogInterface.OnClickListener() { 
			    public void onClick(DialogInterface dialog, int whichButton) { 
			    }}).create(); 
			 	alertDialog.show(); 
	}
	
	/**
	 * Posts env_data=1, the user name and device id to ECApplication.USER_SAVE on a worker, and
	 * hands the raw reply to the handler as "result" under code 10001.
	 */
	private void do_url_get_env_data(final String username,final String device_id){
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();	
				paramMap.put("env_data",String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("user_device_id", device_id);
				String customerinforesult = httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,parentActivity);	
				Message msg = handler.obtainMessage();
				msg.what = 10001;		
				Bundle bundle=new Bundle();
				bundle.putString("result", customerinforesult);		    	
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	private void EnvDialog(String data){
        LayoutInflater inflater = (LayoutInflater) parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View layout=inflater.inflate(R.layout.ktad_video_list,(ViewGroup) parentView.findViewById(R.id.layout_videolistview));     
        // Rows show the image and title of each map from getEnvListData. That call also sets
        // env_device_time, which the title line uses.
        env_list_mAdapter = new SimpleAdapter(parentActivity, getEnvListData(data),R.layout.ktad_video_list_item,  
            new String[] { "image", "title" }, new int[] {R.id.list_item_icon, R.id.list_item_content });  
        
        Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setView(layout);
        builder.setAdapter(env_list_mAdapter,null); 
        AlertDialog alertDialog = builder.create();
        alertDialog.setInverseBackgroundForced(true);  
        alertDialog.setTitle(env_device_name_selected+"   "+env_device_time);
        alertDialog.show(); 
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				System.out.println("a Back button pressed?");
			}
		});
        alertDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				System.out.println("b Back button pressed?");
			}
		});
	}
	
	/**
	 * Shows the control menu for grid cell video_index; type 0 or 1 selects the row set built by
	 * getOperationListData.
	 */
	private void OperationDialog(int type,int video_index){
        LayoutInflater inflater = (LayoutInflater) parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View layout=inflater.inflate(R.layout.ktad_video_list,(ViewGroup) parentView.findViewById(R.id.layout_videolistview));     
        operation_list_mAdapter = new SimpleAdapter(parentActivity, getOperationListData(type),R.layout.ktad_video_list_item,  
            new String[] { "image", "title" }, new int[] {R.id.list_item_icon, R.id.list_item_content });  
        Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setView(layout);
        builder.setAdapter(operation_list_mAdapter, new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) { 
					// Maps the tapped row to its command code. With type 1, the second row gives
					// code 2, the disarm command.
					int op_type=(int) operation_mHashMaps.get(which).get("class");			
					
					// Each code is sent to the tapped cell's view when that cell holds a device
					// tag, and to cell 0 otherwise.
					if(op_type==3){
						if(svv[video_index].getTag()!=null){
							DoOperationCmd(svv[video_index],op_type);
						}else{
							DoOperationCmd(svv[0],op_type);
						}
					}else{
						if(op_type==4){
							if(svv[video_index].getTag()!=null){
								DoOperationCmd(svv[video_index],op_type);
							}else{
								DoOperationCmd(svv[0],op_type);
							}
						}else{
							// Code 5 first asks for the lock password; doCreateElockPwdDialog then
							// calls DoOperationCmd.
							if(op_type==5){	
									if(svv[video_index].getTag()!=null){
										doCreateElockPwdDialog(svv[video_index],op_type);
									}else{
										doCreateElockPwdDialog(svv[0],op_type);
									}
							}else{
								if(op_type==6){	
									if(svv[video_index].getTag()!=null){
										DoOperationCmd(svv[video_index],op_type);
									}else{
										DoOperationCmd(svv[0],op_type);
									}
								}else{
									if(op_type==7){	
										if(svv[video_index].getTag()!=null){
											DoOperationCmd(svv[video_index],op_type);
										}else{
											DoOperationCmd(svv[0],op_type);
										}
									}else{
										if(op_type==8){	
											if(svv[video_index].getTag()!=null){
												DoOperationCmd(svv[video_index],op_type);
											}else{
												DoOperationCmd(svv[0],op_type);
											}
										}else{
											if(op_type==9){	
												if(svv[video_index].getTag()!=null){
													DoOperationCmd(svv[video_index],op_type);
												}else{
													DoOperationCmd(svv[0],op_type);
												}
											}else{
												if(op_type==0){	
													if(svv[video_index].getTag()!=null){
														DoOperationCmd(svv[video_index],op_type);
													}else{
														DoOperationCmd(svv[0],op_type);
													}
												}else{
													if(op_type==1){	
														if(svv[video_index].getTag()!=null){
															DoOperationCmd(svv[video_index],op_type);
														}else{
															DoOperationCmd(svv[0],op_type);
														}
													}else{
														if(op_type==2){	
															if(svv[video_index].getTag()!=null){
																DoOperationCmd(svv[video_index],op_type);
															}else{
																DoOperationCmd(svv[0],op_type);
															}
														}
													}
												}
												
											}
										}
									}
								}
							}
						}
					}
			}
        }); 
        AlertDialog alertDialog = builder.create();
        alertDialog.setInverseBackgroundForced(true);  
        alertDialog.setTitle("控制项");
        alertDialog.show(); 
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				System.out.println("a Back button pressed?");
			}
		});
        alertDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				System.out.println("b Back button pressed?");
			}
		});
	}
	
	
    /**
     * Shared by the login and lock dialogs, so each call replaces the previous dialog and view.
     */
    private AlertDialog selfdialog;  
    private View view;
    /**
     * Loads the remembered state for this device, fills the password only when remember is set,
     * and hides the user-name and error parts of the login layout. The login button stores the
     * checkbox and password in fields, then starts the video or record check chosen by type.
     */
    private void doCreateAuthDialog(final SCT_DeviceParams sdp,final String type) {  
    	ReadUserLoginSharedPreferences(sdp.getDevice_id());
        view=((LayoutInflater)parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ktad_login_dialog, null);
		password_saved_box=(CheckBox)view.findViewById(R.id.checkBox1);		
			
		final EditText password=(EditText) view.findViewById(R.id.txt_password);
		password.setText(password_saved);
		password_saved_box.setChecked(remember);
		
		if(!remember) password.setText("");			
		view.findViewById(R.id.txt_loginerror).setVisibility(View.GONE);
		view.findViewById(R.id.username).setVisibility(View.GONE);
		view.findViewById(R.id.txt_username).setVisibility(View.GONE);
		view.findViewById(R.id.txt_toregister).setVisibility(View.GONE);
		
		AlertDialog.Builder ad=new Builder(parentActivity);  
		ad.setView(view);  
		ad.setTitle("主机认证");  
		selfdialog = ad.create();  
		selfdialog.setButton(DialogInterface.BUTTON_POSITIVE, "登录", new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				if(password_saved_box.isChecked()){
					remember=true;
				}else{
					remember=false;
				}	
				auth_2_password=password.getText().toString();
				password_saved=auth_2_password;				
				
				if(type.equalsIgnoreCase("video")){
					new Thread(do_2_auth_check_video).start();
				}else{
					if(type.equalsIgnoreCase("record")){
						new Thread(do_2_auth_check_record).start();
					}
				}
				
				// start_pd is called after the worker starts; the resulting 111, 344, 222 or 0
				// message ends in close_pd, except 344.
				ktad_app.start_pd(parentActivity, "", "正在认证.....");
			}  
		});  
		selfdialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",   
		new DialogInterface.OnClickListener(){  
		@Override  
			public void onClick(DialogInterface dialog, int which) {  
			selfdialog.cancel();  
			}  
		});  
		selfdialog.show();  	
    }
    
    /**
     * Each device has its own preferences file, named from its id, holding REMEMBER and PASSWORD;
     * defaults are false and empty.
     */
    private void ReadUserLoginSharedPreferences(String device_id){
		SharedPreferences user = parentActivity.getSharedPreferences("ktad_"+device_id+"_device_login_paramas", Context.MODE_PRIVATE);  
		
		remember=user.getBoolean("REMEMBER", false);
		password_saved=user.getString("PASSWORD", "");
	}
	
	/**
	 * Stores the password only when remember is set and removes it otherwise; REMEMBER is always
	 * written. Each edit commits separately.
	 */
	private void WriteUserLoginSharedPreferences(String device_id){
		SharedPreferences user = parentActivity.getSharedPreferences("ktad_"+device_id+"_device_login_paramas", Context.MODE_PRIVATE);  
		if(remember){
			user.edit().putString("PASSWORD", password_saved).commit();
		}else{
			user.edit().remove("PASSWORD").commit();
		}
		user.edit().putBoolean("REMEMBER", remember).commit();
	}
	
	private void doCreateElockPwdDialog(final SCT_VideoView _svv,final int type) {  
        view=((LayoutInflater)parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ktad_login_dialog, null);

			
		final EditText password=(EditText) view.findViewById(R.id.txt_password);
		// Limits entry to 10 numeric characters, which keeps the encoded password within the
		// 10-byte buffer DoOperationCmd fills.
		password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		
		view.findViewById(R.id.txt_loginerror).setVisibility(View.GONE);
		view.findViewById(R.id.username).setVisibility(View.GONE);
		view.findViewById(R.id.password).setVisibility(View.GONE);
		view.findViewById(R.id.txt_username).setVisibility(View.GONE);
		view.findViewById(R.id.txt_toregister).setVisibility(View.GONE);
		view.findViewById(R.id.checkBox1).setVisibility(View.GONE);
		
		AlertDialog.Builder ad=new Builder(parentActivity);  
		ad.setView(view);  
		ad.setTitle("请输入开锁密码");  
		selfdialog = ad.create();  
		selfdialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				
				elock_password=password.getText().toString();	
				// Fewer than 6 characters shows a toast. Buttons added through setButton close the
				// dialog, so the user has to open the control menu again.
				if(elock_password.length()<6){
					Toast.makeText(parentActivity, "密码长度至少是6", Toast.LENGTH_LONG).show();
				}else{
					DoOperationCmd(_svv,type);
				}				
			}  
		});  
		selfdialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",   
		new DialogInterface.OnClickListener(){  
		@Override  
			public void onClick(DialogInterface dialog, int which) {  
			selfdialog.cancel();  
			}  
		});  
		selfdialog.show();  	
    }
	
	/**
	 * Posts an add request and returns the reply to case 1000 together with the name and id, which
	 * that case uses to build the new list entry.
	 */
	private void do_url_add_device(final String username,final String device_id,final String device_name){   	
		  new Thread(new Runnable() {
     		@Override
     		public void run() {
             HttpUtils httpUtils = new HttpUtils();

             Map<String, String> paramMap = new HashMap<String, String>();
             paramMap.put("add_device",String.valueOf(1));
             paramMap.put("yhm", username);
             paramMap.put("user_device_id", device_id);
             paramMap.put("user_device_name", device_name);

             String customerinforesult = httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,parentActivity);
             System.out.println(customerinforesult);
             Message msg = handler.obtainMessage();
             msg.what = 1000;
             
             Bundle bundle=new Bundle();
       	  	 bundle.putString("result", customerinforesult);
       	  	 bundle.putString("username", username);
       	  	 bundle.putString("device_id", device_id);
       	  	 bundle.putString("device_name", device_name);
       	  	 
       	  	 msg.setData(bundle);
             handler.sendMessage(msg);
     		}
		  }).start();
 	}		
	
	/**
	 * Posts a rename and returns the reply to case 1002 with the new name, which is written into
	 * the three device stores.
	 */
	private void do_url_update_device(final String username,final String device_id,final String device_name){   	
		new Thread(new Runnable() {
		@Override
		public void run() {
			HttpUtils httpUtils = new HttpUtils();
		
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("update_device",String.valueOf(1));
			paramMap.put("yhm", username);
			paramMap.put("user_device_id", device_id);
			paramMap.put("user_device_name", device_name);
			
			String customerinforesult = httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,parentActivity);
			System.out.println(customerinforesult);
			Message msg = handler.obtainMessage();
			msg.what = 1002;
			
			Bundle bundle=new Bundle();
			bundle.putString("result", customerinforesult);
			bundle.putString("username", username);
			bundle.putString("device_id", device_id);
			bundle.putString("device_name", device_name);
			
			msg.setData(bundle);
			handler.sendMessage(msg);
     		}
		}).start(); 	
	}		
	/**
	 * Posts a delete and returns the reply to case 1001, which removes DeviceDeleteSelected from
	 * the three device stores.
	 */
	private void do_url_del_device(final String username,final String device_id){   	
		  new Thread(new Runnable() {
    		@Override
    		public void run() {
            HttpUtils httpUtils = new HttpUtils();

            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("del_device",String.valueOf(1));
            paramMap.put("yhm", username);
            paramMap.put("user_device_id", device_id);

            String customerinforesult = httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,parentActivity);
            System.out.println(customerinforesult);
            Message msg = handler.obtainMessage();
            msg.what = 1001;
            
            Bundle bundle=new Bundle();
      	  	 bundle.putString("result", customerinforesult);
      	  	 bundle.putString("username", username);
      	  	 bundle.putString("device_id", device_id);
      	  	 
      	  	 msg.setData(bundle);
            handler.sendMessage(msg);
    		}
		  }).start();
 	}		
	
	
	/**
	 * List adapter over allDevices; the row position is used as the item id.
	 */
	private	class MyAdspter extends BaseAdapter {

		private Context context;
		private List<ListDevice> data;
		private LayoutInflater layoutInflater;

		public MyAdspter(Context context, List<ListDevice> data) {
			this.context = context;
			this.data = data;
			layoutInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ListDevice cd = data.get(position);
			// Rows are reused when Android passes convertView, so each call sets every field and
			// visibility again.
			if (convertView == null) {
				convertView = layoutInflater.inflate(
						R.layout.ktad_c_security_main_video_list_item, null);

			}
			
			((ImageView)convertView.findViewById(R.id.c_security_main_video_list_item_image)).setImageResource(cd.image_id);
			((TextView)convertView.findViewById(R.id.c_security_main_video_list_item_name)).setText(cd.title);
			// The text size scales with density: above 2.5 it is 8 times density, otherwise 10
			// times, so density 3 gives 24 and density 2 gives 20.
			if(parentActivity.getECApplication().getScaledDensity()>2.5){
				((TextView)convertView.findViewById(R.id.c_security_main_video_list_item_name)).setTextSize(8.0f*parentActivity.getECApplication().getScaledDensity());
			}else{
				((TextView)convertView.findViewById(R.id.c_security_main_video_list_item_name)).setTextSize(10.0f*parentActivity.getECApplication().getScaledDensity());
			}
			
			((TextView)convertView.findViewById(R.id.c_security_main_video_list_info)).setText(cd.info);
			((CheckBox)convertView.findViewById(R.id.c_security_main_video_device_list_section)).setChecked(cd.checked);
			// INVISIBLE rather than GONE keeps the checkbox's space, so rows keep the same layout
			// in and out of tick mode.
			if(cd.checked_visible){
				((CheckBox)convertView.findViewById(R.id.c_security_main_video_device_list_section)).setVisibility(View.VISIBLE);
			}else{
				((CheckBox)convertView.findViewById(R.id.c_security_main_video_device_list_section)).setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}

	/**
	 * List adapter over the shared record list; the file number goes into the section view, which
	 * is a TextView in this row layout.
	 */
	private	class MyRecordAdspter extends BaseAdapter {

		private Context context;
		private List<ListRecordFiles> data;
		private LayoutInflater layoutInflater;

		public MyRecordAdspter(Context context, List<ListRecordFiles> data) {
			this.context = context;
			this.data = data;
			layoutInflater = LayoutInflater.from(context);

		}
		@Override
		public int getCount() {
			return data.size();
		}
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ListRecordFiles cd = data.get(position);
			if (convertView == null) {
				convertView = layoutInflater.inflate(
						R.layout.ktad_c_security_main_record_list_item, null);
			}			
			((TextView)convertView.findViewById(R.id.c_security_main_video_list_item_name)).setText(cd.file_name);
			((TextView)convertView.findViewById(R.id.c_security_main_video_list_info)).setText(cd.file_end_time);
			((TextView)convertView.findViewById(R.id.c_security_main_video_device_list_section)).setText(cd.file_no);
			return convertView;
		}
	}
	
	/**
	 * Reads a device's recording file list on a worker thread. The caller sets params and auth
	 * before starting it; run stores the result in all_record_files and posts 555.
	 */
	private class do_read_record_files implements Runnable{
		
        private boolean auth_required=false;
		private SCT_DeviceParams sdp=null;
		public void set_SCT_DeviceParams(SCT_DeviceParams sdp) {
			this.sdp=sdp;
		}
		public void set_auth_enable(boolean auth_required) {
			this.auth_required=auth_required;
		}
		@Override
		public void run() {
			// Sends the password last typed in the login dialog along with the auth flag, so a
			// later read reuses it.
			all_record_files=ktad_app.get_Snt().do_get_record_files(sdp,auth_required,auth_2_password);
			Message msg = new Message();
			msg.what =555;
			handler.sendMessage(msg);
		}
	}
}
