/*
 * Lists the current user's health-measurement Bluetooth devices, and lets the user scan for them,
 * pair and unpair them, and open a web page of past readings for a paired one. onCreateView builds
 * the views through setUpViews, registers bt_receiver for adapter and device events and
 * med_data_receiver for reading broadcasts, then loads already bonded devices through
 * blue_tooth_init. The shared table lstDevices is the single source that getHealthDevice turns
 * into row maps for the adapter, and each change to it is followed by that rebuild and
 * notifyDataSetChanged. When a bond completes, a background thread opens an RFCOMM socket and runs
 * a model-specific client routine, whose readings come back as broadcasts that patch the matching
 * row in place.
 */
package com.eldetro.ktad_app_android.content;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.healthcare.bluetooth.BG01_Client_Thread;
import com.healthcare.bluetooth.CMS50D_Client_Thread;
import com.healthcare.bluetooth.EET_1_Client_Thread;
import com.healthcare.bluetooth.NIBP0_Client_Thread;
import com.healthcare.bluetooth.PM10_Client_Thread;
import com.healthcare.bluetooth.WT01_Client_Thread;
import com.special.ResideMenu.ResideMenu;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

/**
 * Fragment holding both the device list and an embedded WebView. Only one of the two is visible at
 * a time, switched by DoShowHealthUserInfo and DoShowHealthUserList.
 */
public class HealthDevice extends Fragment{

	private ListView listView = null;	
	private View parentView;
	private ResideMenu resideMenu;
	private MainActivity parentActivity; 
	private ECApplication ktad_app;
	
	private ImageView health_back;
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Row data shared with device_adapter. getHealthDevice clears and refills this same list
	 * object, so the adapter keeps pointing at it and needs only notifyDataSetChanged, not a new
	 * adapter.
	 */
	private List<HashMap<String, Object>> health_mHashMaps = new ArrayList<HashMap<String, Object>>();
	/**
	 * Scratch row reused by getHealthDevice while it builds each entry; after that method returns
	 * it holds the trailing add-device row.
	 */
	private HashMap<String, Object> health_map;
	/**
	 * Stays null when the hardware has no Bluetooth; blue_tooth_init and blue_tooth_scan check for
	 * that case.
	 */
	private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Known devices keyed by Bluetooth address, each value being "state,name,address" with state
     * "1" for bonded and "0" for found but not bonded. Keying by address makes a device seen again
     * overwrite its earlier entry instead of adding a duplicate.
     */
    private Hashtable<String,String> lstDevices = new Hashtable<String,String>();
    private MyAdspter device_adapter = null;
    
    /**
     * Progress dialog shown while a bond is created or removed. start_pd replaces the reference on
     * each call, so close_pd reaches only the newest dialog.
     */
    private ProgressDialog pd = null;
    /**
     * Kept as a field so onResume can re-register bt_receiver with the same actions it had in
     * onCreateView.
     */
    private IntentFilter mFilter = new IntentFilter();
    /**
     * Set only when onPause has unregistered bt_receiver, so onResume registers it again only in
     * that case.
     */
    private boolean bt_receiver_paused = false;
    
	/**
	 * Order matters here: setUpViews sets parentActivity, which the registerReceiver calls below
	 * dereference, and it creates device_adapter, which blue_tooth_init notifies.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_health_device , container, false);		 
		// Returning true consumes every touch on the root view, so touches that hit no child are
		// not passed on to whatever lies behind this fragment.
		parentView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});
		
		setUpViews();
		
		if(mBluetoothAdapter == null){
			mBluetoothAdapter         = BluetoothAdapter.getDefaultAdapter();  
		}
		
		// Of these actions bt_receiver acts only on ACTION_FOUND, ACTION_BOND_STATE_CHANGED and
		// ACTION_DISCOVERY_FINISHED; the rest only pass through its extras logging.
		mFilter.addAction(BluetoothDevice.ACTION_FOUND);  
		mFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);  
		mFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED); 
		mFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
	    mFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
	    mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); 
		parentActivity.registerReceiver(bt_receiver, mFilter);
		
		// Runs after bt_receiver is registered, so bond changes triggered from the list are
		// already observed.
		blue_tooth_init();
		
		// Reading actions matched by the same literal strings in med_data_receiver; renaming one
		// here means renaming it there too. CMS50E_DATA goes through the same SpO2 branch as
		// CMS50D_DATA.
		IntentFilter filter = new IntentFilter();
		filter.addAction("CMS50D_DATA");
		filter.addAction("CMS50E_DATA");
		filter.addAction("NIBP_DATA");
		filter.addAction("BG01_DATA");
		filter.addAction("WT01_DATA");
		filter.addAction("PM10_DATA");
		filter.addAction("TEMP_DATA");
		parentActivity.registerReceiver(med_data_receiver, filter);
		
		return parentView;
	}
	
	/**
	 * Only bt_receiver is unregistered, so med_data_receiver keeps updating rows with readings
	 * that arrive while the fragment is paused.
	 */
	public void onPause(){
    	super.onPause();
    	if(bt_receiver!=null){
    		parentActivity.unregisterReceiver(bt_receiver);
			bt_receiver_paused = true;
    	}
    }
	
	/**
	 * The flag is still false on the first resume after onCreateView, which has already registered
	 * the receiver, so the receiver is not registered twice.
	 */
	public void onResume(){
		super.onResume();
		if(bt_receiver_paused){
			parentActivity.registerReceiver(bt_receiver, mFilter);
			bt_receiver_paused = false;
		}
	}
	
	@Override  
    public void onDestroy() {  
        // Stops any running scan so the adapter is not left discovering after the fragment is
        // gone.
        if (mBluetoothAdapter != null){  
            if (mBluetoothAdapter.isEnabled() && mBluetoothAdapter.isDiscovering()){  
                mBluetoothAdapter.cancelDiscovery();  
            }  
        }  
  
        //釋放廣播  
        if (med_data_receiver != null) {  
        	parentActivity.unregisterReceiver(med_data_receiver);  
        }  
        
      //釋放廣播  
        if (bt_receiver != null && bt_receiver.isOrderedBroadcast()) {  
        	parentActivity.unregisterReceiver(bt_receiver);  
        }  
        
        super.onDestroy();  
    } 
	
	/**
	 * Caches the activity, menu and application, then wires the list, back button and WebView.
	 * Later methods rely on parentActivity and ktad_app being set here.
	 */
	private void setUpViews() {
		parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();
		ktad_app = (ECApplication) this.parentActivity.getApplication();
		
		TextView title_textView = (TextView) parentView.findViewById(R.id.health_title);
		// The header shows the name of the person whose measurements are currently selected in the
		// application.
		title_textView.setText(ktad_app.get_cur_med_username());
		
		ImageView image_imageView = (ImageView) parentView.findViewById(R.id.health_imageView1);
		image_imageView.setImageResource(R.drawable.btn_jiankang);
		
		image_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
			}
		});
		
		listView = (ListView) parentView.findViewById(R.id.health_list);
		// getHealthDevice returns health_mHashMaps itself, so later rebuilds show up in this
		// adapter. lstDevices is still empty at this point, so the list starts with only the
		// add-device row.
		device_adapter = new MyAdspter(parentView.getContext(), getHealthDevice());
		listView.setAdapter(device_adapter);
		
		// A long press toggles pairing: an unbonded device is offered for pairing and a bonded one
		// for removal. Any running scan is stopped first.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				
				if (mBluetoothAdapter.isDiscovering()){  
					mBluetoothAdapter.cancelDiscovery();  
				} 
				
				ListView listView = (ListView) parent;
				HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(position);
				String device_type = (String) map.get("type");
				// Type "-1" marks the add-device row, which has no bt_info, so it is skipped.
				if(!device_type.equalsIgnoreCase("-1")){
					String device_info = (String) map.get("bt_info");
					// bt_info has the form "state,name,address", so index 2 is the address; for
					// example "1,BG01A,AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:DD:EE:FF".
					String[] tmp = device_info.split(",");
					String btDevAddress = tmp[2];
					final BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(btDevAddress);
					
					// A device in BOND_BONDING matches neither branch, so a long press during
					// pairing does nothing.
					if(btDev.getBondState() == BluetoothDevice.BOND_NONE){
						do_add_bt_device(btDev);
					}else if(btDev.getBondState() == BluetoothDevice.BOND_BONDED){
						do_delete_bt_device(btDev);
					}
				}
			return true;
			}   	    
        });
	    
		// Tapping the add-device row asks whether to scan. Tapping a device row opens its readings
		// page when the device is bonded; otherwise it shows a toast asking the user to connect
		// the device first.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				ListView listView = (ListView) parent;
				HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(position);
				String device_type = (String) map.get("type");
				if (mBluetoothAdapter.isDiscovering()){  
					mBluetoothAdapter.cancelDiscovery();  
				} 
				
				if(device_type.equalsIgnoreCase("-1")){
					AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
					builder.setMessage("开始扫描设备吗？");
					builder.setTitle("提示");
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							blue_tooth_scan();
						}
					});
					
					builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
		    	        }
		    	    });
					builder.create().show();
				}
				else{
					String device_info = (String) map.get("bt_info");
					String[] tmp = device_info.split(",");
					String btDevAddress = tmp[2];
					final BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(btDevAddress);
					if(btDev.getBondState() == BluetoothDevice.BOND_BONDED){
						
						// Maps the row's device kind to a dataindex query value: for example type
						// "1" (blood pressure) gives dataindex=1 and type "3" (SpO2) gives
						// dataindex=4.
						if(device_type.equalsIgnoreCase("1"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=1&sct_user=";
						else if(device_type.equalsIgnoreCase("2"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=0&sct_user=";
						else if(device_type.equalsIgnoreCase("3"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=4&sct_user=";
						else if(device_type.equalsIgnoreCase("4"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=2&sct_user=";
						else if(device_type.equalsIgnoreCase("5"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=3&sct_user=";
						else if(device_type.equalsIgnoreCase("6"))
							device_type = "http://portal.example/m/datalist.jsp?dataindex=5&sct_user=";
						
						// Appends the login name and the current person's id joined by "_", the
						// same pair that prefixes the SharedPreferences names in getHealthDevice.
						String healthUrl = device_type +
							ktad_app.getLogin_username()+"_"+ktad_app.get_cur_med_userid();
						
						DoShowHealthUserInfo(healthUrl);
					}
					else{
						Toast.makeText(parentActivity, "请先连接好设备！", Toast.LENGTH_SHORT).show();
					}
				}
			}
	     });
		
		health_back = (ImageView) parentView.findViewById(R.id.health_back);
		health_back.setVisibility(View.VISIBLE);
		// Back leaves the readings page for the list when the WebView is showing; from the list it
		// hands control to the activity's fragment switch.
		health_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView.isShown()) {
					DoShowHealthUserList();
				}
				else{
					parentActivity.changeFragment_health();
				}
			}
		});
		
		webView = (WebView) parentView.findViewById(R.id.health_webView1);
		progressBar = (ProgressBar) parentView.findViewById(R.id.health_progressBar1);
		WebSettings webSettings = webView.getSettings();
		// JavaScript and zoom are enabled for the readings page, and the wide viewport with
		// overview mode makes the page fit the screen width.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true); 
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new MyWebViewClient());
		// The bar is hidden once the page reports 100 percent and is shown for any lower value.
		webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            	progressBar.setProgress(progress*100);
            	if (progress == 100) {
            		progressBar.setVisibility(View.GONE);
                } else {
                	progressBar.setVisibility(View.VISIBLE);
                    
                }
            }
        });	
	}
	
	/**
	 * Asks for confirmation, then starts pairing. The outcome arrives later as
	 * ACTION_BOND_STATE_CHANGED in bt_receiver, which closes the progress dialog opened here.
	 */
	private void do_add_bt_device(final BluetoothDevice btDev){
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setMessage("确认连接吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
				int which) {
					dialog.dismiss();
					
					if (mBluetoothAdapter.isDiscovering()){  
						mBluetoothAdapter.cancelDiscovery();  
					} 
					try { 
						// createBond is looked up and invoked by reflection. If the lookup or the
						// call throws, the stack trace is printed and no progress dialog appears,
						// because start_pd runs only after invoke returns.
						Method createBondMethod = BluetoothDevice.class.getMethod("createBond"); 
						Boolean returnValue = (Boolean) createBondMethod.invoke(btDev); 
						
						start_pd(parentActivity, "","连接设备中...");
					} catch (Exception e) { 
						e.printStackTrace(); 
					}  
	            }
	       });		    
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
	    	}
	    });
		builder.create().show();
	}
    
	/**
	 * Asks for confirmation, then removes the bond. The resulting BOND_NONE broadcast deletes the
	 * entry from lstDevices and shows the result toast.
	 */
	private void do_delete_bt_device(final BluetoothDevice btDev){
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					dialog.dismiss();
					try { 
						// removeBond is reached by reflection; any exception is printed, and the
						// progress dialog is then never opened.
						Method m = btDev.getClass().getMethod("removeBond", (Class[]) null);   
						m.invoke(btDev, (Object[]) null);
						start_pd(parentActivity, "","删除设备中...");
					} catch (Exception e) { 
						e.printStackTrace(); 
					}  
				}
			});
		
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Handles three cases: with no adapter it shows a toast, with Bluetooth off it only asks the
	 * system to turn it on (the user must tap again to scan), and otherwise it restarts discovery.
	 */
	private void blue_tooth_scan(){
		System.out.println("正在扫描....");
		if(mBluetoothAdapter == null){
			Toast.makeText(parentActivity, "设备不支持蓝牙", Toast.LENGTH_LONG).show();
		}
		else if (!mBluetoothAdapter.isEnabled()) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 100);
			startActivity(intent);
		}
		else {
			// Cancelling an ongoing scan first makes startDiscovery begin a fresh one.
			if (mBluetoothAdapter.isDiscovering()){  
				mBluetoothAdapter.cancelDiscovery();  
		    }
			
			Toast.makeText(parentActivity, "正在扫描设备中...", Toast.LENGTH_SHORT).show();
			// Results arrive in bt_receiver as ACTION_FOUND broadcasts, and the end of the scan as
			// ACTION_DISCOVERY_FINISHED.
			mBluetoothAdapter.startDiscovery();	
		}
	}
	
	/**
	 * Loads already bonded devices with supported names into lstDevices with state "1". If
	 * Bluetooth is off it only requests enabling, and the list stays at the add-device row.
	 */
	private void blue_tooth_init(){
		System.out.println("正在扫描....");
		if(mBluetoothAdapter == null){
			Toast.makeText(parentActivity, "设备不支持蓝牙", Toast.LENGTH_LONG).show();
		}
		else{
			if(mBluetoothAdapter.isEnabled()){
				if (mBluetoothAdapter.isDiscovering()){  
				    mBluetoothAdapter.cancelDiscovery();  
				}
				Object[] lstDevice = mBluetoothAdapter.getBondedDevices().toArray();
				for(int i=0;i<lstDevice.length;i++){
					BluetoothDevice device = (BluetoothDevice)lstDevice[i];
					// Names are matched by prefix, except "HC-05", which must match exactly.
					if(device.getName().startsWith("SpO208") || device.getName().startsWith("SpO201")
						|| device.getName().startsWith("PM10") || device.getName().startsWith("TEMP01")
						|| device.getName().startsWith("WT01") || device.getName().startsWith("BG01")
						|| device.getName().startsWith("NIBP03") || device.getName().startsWith("NIBP04")
						|| device.getName().equals("HC-05")){
						String str = "1"+ "," + device.getName() + "," + device.getAddress();							
						lstDevices.put(device.getAddress(), str);
					}
				}
				// The count covers every bonded device, matched or not, so the rebuild can run
				// even when nothing was added.
				if(lstDevice.length>0){
					getHealthDevice();
					device_adapter.notifyDataSetChanged();
				}
				System.out.println("本机蓝牙地址：" + mBluetoothAdapter.getAddress());				
			}
			else{
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 100);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Keeps lstDevices in step with discovery and bond changes and starts a device session once a
	 * bond completes. Every broadcast's extras are logged first, whatever its action.
	 */
	private BroadcastReceiver bt_receiver = new BroadcastReceiver() {
		   @Override
		   public void onReceive(Context context, Intent intent) { 
			      String action = intent.getAction();
			   Bundle b = intent.getExtras();
			   if(b != null ){
				   Object[] lstName = b.keySet().toArray();
				   for (int i = 0; i < lstName.length; i++) {
				    String keyName = lstName[i].toString();
				    // Each extra is logged with its key as the log tag.
				    Log.e(keyName, String.valueOf(b.get(keyName)));
				   }
			   }			      
			   //发现设备
			   if(BluetoothDevice.ACTION_FOUND.equals(action)){
				   BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				   // getName can be null for a device whose name is not yet known, so that is
				   // checked before the prefix tests.
				   if(device.getBondState()==BluetoothDevice.BOND_NONE && device.getName()!=null){
					   String str = "0" + "," + device.getName() + "," + device.getAddress();
					   // A supported device found during a scan is added with state "0" and paired
					   // at once, without the confirmation dialog used by the long-press path.
					   if(device.getName().startsWith("SpO208") || device.getName().startsWith("SpO201")
						|| device.getName().startsWith("PM10") || device.getName().startsWith("TEMP01")
						|| device.getName().startsWith("WT01") || device.getName().startsWith("BG01")
						|| device.getName().startsWith("NIBP03") || device.getName().startsWith("NIBP04")
						|| device.getName().equals("HC-05")){
						   lstDevices.put(device.getAddress(),str);
						   getHealthDevice();
						   device_adapter.notifyDataSetChanged();
						   
						   // 去配对
						   if (mBluetoothAdapter.isDiscovering()){  
							   mBluetoothAdapter.cancelDiscovery();  
						   } 
						   try {  
							   Method createBondMethod = BluetoothDevice.class.getMethod("createBond");  
							   Boolean returnValue = (Boolean) createBondMethod.invoke(device);
							   start_pd(parentActivity, "","连接设备中...");
						   } catch (Exception e) {  
							   e.printStackTrace();  
						   }  					   
					   }
				   }   
			   }			   
			   //配对状态改变
			   else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
				   BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				   switch(device.getBondState()){
				      // Reached after a failed pairing or a completed unpairing. The
				      // previous-state extra tells them apart: BOND_BONDING means pairing failed
				      // ("添加失败"); any other value, including the BOND_BONDED default when the
				      // extra is missing, means removal succeeded ("删除成功").
				      case BluetoothDevice.BOND_NONE:
				    	  //取消配对
				    	  Log.e("bt_receiver BlueToothTestActivity", "取消配对"); 
				    	  // The put followed by remove always leaves no entry for this address,
				    	  // whatever was stored there before.
				    	  String str = "0"+ "," + device.getName() + "," + device.getAddress();
				    	  lstDevices.put(device.getAddress(), str);
						  //删除该蓝牙记录
		            	  lstDevices.remove(device.getAddress());
				    	  getHealthDevice();
						  device_adapter.notifyDataSetChanged();
					      close_pd();
					      Toast.makeText(parentActivity, intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDED)
					    		  == BluetoothDevice.BOND_BONDING ? "添加失败" : "删除成功", Toast.LENGTH_LONG).show();
				    	  break;
				      // Returns early, so the progress dialog stays open while pairing is still in
				      // progress.
				      case BluetoothDevice.BOND_BONDING:
				    	  //正在配对	            	
				    	  Log.e("bt_receiver BlueToothTestActivity", "正在配对......"); 
		            	  return;
				      case BluetoothDevice.BOND_BONDED:   
		            	  //完成配对	 
		            	  new Thread(new Runnable() {
		            	  public void run() {
		            	  if(device.getName().startsWith("SpO208")){
		            		  SpO2_50D_connect(device);
		            	  }
		            	  else if(device.getName().startsWith("SpO201")){
		            		  SpO2_50E_connect(device);
		            	  }
		            	  else if(device.getName().startsWith("PM10")){
		            		  PM10connect(device);
		            	  }
		            	  else if(device.getName().startsWith("TEMP01")){
		            		  TEMPconnect(device);
		            	  }
		            	  else if(device.getName().startsWith("WT01")){
		            		  WTconnect(device);
		            	  }
		            	  else if(device.getName().startsWith("BG01")){
		            		  BGconnect(device);
		            	  }
		            	  else if(device.getName().startsWith("NIBP03") || device.getName().startsWith("NIBP04")){
		            		  NIBPconnect(device);
		            	  }
		            	  }
		            	  }).start();
		            	  Log.e("bt_receiver BlueToothTestActivity", "完成配对"); 
		            	  // The row is switched to state "1", which gives it the switched-on icon
		            	  // after the rebuild.
		            	  String str1 = "1"+ "," + device.getName() + "," + device.getAddress();
		            	  lstDevices.put(device.getAddress(), str1);
		            	  getHealthDevice();
		  				  device_adapter.notifyDataSetChanged();
		  				  close_pd();
		  				  Toast.makeText(parentActivity, "添加成功", Toast.LENGTH_LONG).show();
		            	  // Returns past the close_pd call below, since close_pd already ran a few
		            	  // lines above.
		            	  return;
				      default:
				    	  break;
				   }
				   // Reached after BOND_NONE and for any other bond state.
				   close_pd();
			   }
			   else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
				   Toast.makeText(parentActivity, "搜索完毕", Toast.LENGTH_LONG).show();
				   // Closes the application-level progress dialog held by ktad_app, not this
				   // fragment's pd.
				   ktad_app.close_pd();
			   }
		   }
	};
	
	private void start_pd( Context context,String title,String message){
		// ProgressDialog.show creates and shows a new dialog on each call; the field keeps only
		// the latest one.
		pd = ProgressDialog.show(context, title, message);
	}
	
	private void close_pd(){
		// pd is null until the first start_pd call, so this does nothing before any dialog has
		// been shown.
		if(pd!=null){
			pd.dismiss();
		}
	}
	
	/**
	 * Hides the list and shows the WebView with its progress bar. Because the WebView is then
	 * shown, the back button returns to the list through DoShowHealthUserList.
	 */
	private void DoShowHealthUserInfo(String healthUrl) {
		System.out.println(healthUrl);
		listView.setVisibility(View.GONE);
		health_back.setVisibility(View.VISIBLE);
		webView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(healthUrl);
	}

	private void DoShowHealthUserList() {
		health_back.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rebuilds the row list from lstDevices, with at most one row per device kind, ordered by
	 * kind, followed by the add-device row. For example, a bonded BG01 plus a found NIBP03 gives
	 * rows NIBP (key "1"), BG01 (key "2"), then add-device.
	 */
	private List<HashMap<String,Object>> getHealthDevice(){
		health_mHashMaps.clear();
		HashMap<String,HashMap<String,Object>> health_device_map = new HashMap<String,HashMap<String,Object>>();
		
		// Seeding keys "1" to "6" gives one slot per kind. A later device of the same kind
		// overwrites the earlier one, and which one wins depends on Hashtable enumeration order.
		health_device_map.put("1", null);	// nibp
		health_device_map.put("2", null);	// bg01
		health_device_map.put("3", null);	// spo2
		health_device_map.put("4", null);	// pm10
		health_device_map.put("5", null);	// wt01
		health_device_map.put("6", null);	// temp01
		
		Enumeration<String> e =  lstDevices.elements();
		while(e.hasMoreElements()){
			String bt_info = e.nextElement();
			String[] values = bt_info.split(",");
			String bt_state = values[0];
			String bt_name = values[1];
			String bt_address = values[2];
			
			String title = bt_name;		
			String info = "";
			String device_key = "";
			// The preferences name joins login name, "_", person id, "-" and device name, so
			// stored readings are separate per login, per person measured and per device.
			SharedPreferences read=ktad_app.getSharedPreferences(ktad_app.getLogin_username()
					+ "_"+ktad_app.get_cur_med_userid()+ "-" +bt_name,Context.MODE_PRIVATE);
			health_map = new HashMap<String,Object>();
			// Default icon, which stays for a name matching none of the branches below.
			health_map.put("image",R.drawable.health_ico_photo);
			
			if(bt_name.startsWith("NIBP03") || bt_name.startsWith("NIBP04")){
				health_map.put("image",R.drawable.sct_daycheck_01);
				title = "血压";
				device_key = "1";
				String nibp_GaoYa = read.getString("nibp_GaoYa",""); 
				String nibp_DiYa = read.getString("nibp_DiYa",""); 
				String nibp_ShiJian =read.getString("nibp_ShiJian",""); 
				// The bracketed value is added only when a reading was stored; otherwise the title
				// is the bare kind name and info stays empty.
				if(nibp_GaoYa.length()>0){
					title += " ["+nibp_GaoYa+" / "+nibp_DiYa+" mmhg]";
				}
				info = nibp_ShiJian;
			}
			else if(bt_name.startsWith("BG01")){
				health_map.put("image",R.drawable.sct_daycheck_04);
				title = "血糖";
				device_key = "2";
				String bg_XueTangZhi = read.getString("bg_XueTangZhi",""); 						
				String bg_ShiJian = read.getString("bg_ShiJian","");
				if(bg_XueTangZhi.length()>0){
					title += " ["+bg_XueTangZhi+" mmol/l]";
				}
				info = bg_ShiJian;
			}
			else if(bt_name.startsWith("SpO208") || bt_name.startsWith("SpO201")){
				health_map.put("image",R.drawable.sct_daycheck_03);	
				title = "血氧";
				device_key = "3";
				String spo2_BaoHeDu = read.getString("spo2_BaoHeDu",""); 
				String spo2_MaiLv = read.getString("spo2_MaiLv",""); 
				String spo2_ShiJian = read.getString("spo2_ShiJian",""); 						
				if(spo2_BaoHeDu.length()>0){
					title += " ["+spo2_BaoHeDu+"% / "+spo2_MaiLv+"bpm]";
				}
				info = spo2_ShiJian;
			}
			else if(bt_name.startsWith("PM10")){
				health_map.put("image",R.drawable.sct_daycheck_02);	
				title = "心率";
				device_key = "4";
				String pm10_XingLv = read.getString("pm10_XingLv",""); 
				String pm10_ShiJian = read.getString("pm10_ShiJian",""); 						
				if(pm10_XingLv.length()>0){
					title += " ["+pm10_XingLv+" bpm]";
				}
				info = pm10_ShiJian;
			}
			else if(bt_name.startsWith("WT01")){
				health_map.put("image",R.drawable.sct_daycheck_05);	
				title = "体重";
				device_key = "5";
				String wt_TiZhongZhi = read.getString("wt_TiZhongZhi",""); 
				String wt_ShiJian = read.getString("wt_ShiJian","");
				if(wt_TiZhongZhi.length()>0){
					title += " ["+wt_TiZhongZhi+" kg]";
				}
				info = wt_ShiJian;
			}
			else if(bt_name.startsWith("TEMP01")){
				health_map.put("image",R.drawable.sct_daycheck_06);	
				title = "耳温";
				device_key = "6";
				String eft_1__WenDuZhi = read.getString("eft_1__WenDuZhi",""); 
				String eft_1__ShiJian = read.getString("eft_1__ShiJian","");
				if(eft_1__WenDuZhi.length()>0){
					title += " ["+eft_1__WenDuZhi+" ℃]";
				}
				info = eft_1__ShiJian;
			}
			
			health_map.put("title", title);		
			health_map.put("info", info);
			health_map.put("type", device_key);
			health_map.put("bt_info", bt_info);
			health_map.put("bt_name", bt_name);
			// State "0" shows the switched-off icon; any other state shows the switched-on one.
			if(bt_state.equalsIgnoreCase("0")){
				health_map.put("right_image", R.drawable.icon_switch_off);
			}
			else{
				health_map.put("right_image", R.drawable.icon_switch_on);
			}
			health_map.put("class",ktad_app.get_Snt().do_getMedicalParams(0));
			
			health_device_map.put(device_key, health_map);
		}
			
		// Reads keys "1" upward. A name matching no branch, such as "HC-05", is stored under key
		// "" and so never reaches the list.
		for(int i=0;i<health_device_map.size();i++){
			health_map = health_device_map.get(String.valueOf(i+1));
			if (health_map != null) {
				health_mHashMaps.add(health_map);
			}
		}
		
		// The add-device row is always appended last. Its type "-1" is what the click handlers and
		// med_data_receiver test for.
		health_device_map.clear();
		health_map = new HashMap<String,Object>();
		health_map.put("type", "-1");
		health_map.put("title", "添加设备");		
		health_map.put("info", "请打开健康设备后，点击此按键");
		health_map.put("image",R.drawable.health_device_ico_photo);
		health_map.put("right_image", R.drawable.health_btn_more02);
		health_mHashMaps.add(health_map);
		
		return health_mHashMaps;
	}

	/**
	 * Renders each row map's image, right_image, title and info. Both image keys must hold Integer
	 * resource ids, and getHealthDevice sets them on every row it builds.
	 */
	private class MyAdspter extends BaseAdapter {
		private LayoutInflater layoutInflater = null;
		private Context context = null;
		private List<HashMap<String,Object>> data = null;
		/**
		 * A single holder field reused across getView calls; it is reassigned on every call before
		 * use.
		 */
		private ViewHolder holder = null;
		
		public MyAdspter(Context context, List<HashMap<String,Object>> data) {
			this.context = context;
			this.data = data;
			this.layoutInflater = LayoutInflater.from(this.context);
		}

		public int getCount() {
			return this.data.size();
		}

		public Object getItem(int position) {
			return this.data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Uses the view-holder pattern: a recycled view carries its child lookups in its tag, so
		 * findViewById runs only when a new row view is inflated.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				this.holder = new ViewHolder();
				convertView = this.layoutInflater.inflate(R.layout.ktad_c_health_device_list_item, null);
				
				holder.bt_info = (String)data.get(position).get("bt_info");
				holder.image = (ImageView) convertView.findViewById(R.id.c_health_list_item_image);
				holder.title = (TextView) convertView.findViewById(R.id.c_health_list_item_title);
				holder.info = (TextView) convertView.findViewById(R.id.c_health_list_item_info);
				holder.right_image = (ImageView) convertView.findViewById(R.id.c_health_list_item_info_image);
				convertView.setTag(holder);
			} else {
				this.holder = (ViewHolder) convertView.getTag();
			}
			
			holder.bt_info = (String)data.get(position).get("bt_info");
			holder.image.setImageResource((Integer) data.get(position).get("image"));
			holder.right_image.setImageResource((Integer) data.get(position).get("right_image"));
			holder.title.setText((String) data.get(position).get("title"));  
			// Title size scales with the application's density value: the factor is 8 above 2.5
			// and 10 otherwise, so 3.0 gives 24 and 2.0 gives 20.
			if (parentActivity.getECApplication().getScaledDensity() > 2.5) {
				holder.title.setTextSize(parentActivity.getECApplication().getScaledDensity() * 8);
			} else {
				holder.title.setTextSize(parentActivity.getECApplication().getScaledDensity() * 10);
			}
			holder.info.setText((String) data.get(position).get("info"));			
			return convertView;
		}
		
		private class ViewHolder {
			public String bt_info;
			public ImageView image;
			public ImageView right_image;
			public TextView title;
			public TextView info;
		}
	}
	
	/**
	 * Runs on the worker thread started by bt_receiver. It opens an RFCOMM socket using the
	 * standard Serial Port Profile UUID, connects (blocking), runs the device routine and closes
	 * the socket. An IOException is only printed.
	 */
	private void SpO2_50D_connect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("SpO2_50D_connect", "开始连接...");
			btSocket.connect();			
			CMS50D_Client_Thread ccc = new CMS50D_Client_Thread(ktad_app, btSocket, btDev.getName());
			// Only a confirmDevice result of 1 leads to correctDateTime; any other value goes
			// straight to closing the socket.
			if (ccc.confirmDevice()==1) {
				ccc.correctDateTime();
			}
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same CMS50D client class and steps as the SpO208 path; only the log tag differs.
	 */
	private void SpO2_50E_connect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("SpO2_50E_connect", "开始连接...");
			btSocket.connect();			
			CMS50D_Client_Thread ccc = new CMS50D_Client_Thread(ktad_app, btSocket, btDev.getName());
			if (ccc.confirmDevice()==1) {
				ccc.correctDateTime();
			}
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void TEMPconnect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("TEMPconnect", "开始连接...");
			btSocket.connect();			
			EET_1_Client_Thread ccc = new EET_1_Client_Thread(ktad_app, btSocket, btDev.getName());
			// Only a checkDevice result of 8 leads to syncDateTime; any other value goes straight
			// to closing the socket.
			if (ccc.checkDevice()==8) {
				ccc.syncDateTime();
			}
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void PM10connect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("PM10connect", "开始连接...");
			btSocket.connect();				
			PM10_Client_Thread ccc = new PM10_Client_Thread(ktad_app,btSocket, btDev.getName());
			// No check call precedes the time sync for this model.
			ccc.syncTime();
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void WTconnect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("WTconnect", "开始连接...");
			btSocket.connect();				
			WT01_Client_Thread ccc = new WT01_Client_Thread(ktad_app,btSocket, btDev.getName());
			ccc.verifyTime();
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void BGconnect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("BGconnect", "开始连接...");
			btSocket.connect();
			BG01_Client_Thread ccc = new BG01_Client_Thread(ktad_app,btSocket, btDev.getName());
			ccc.do_check();
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The three client calls run in a fixed order on one connection before the socket is closed.
	 */
	private void NIBPconnect(BluetoothDevice btDev){
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
		BluetoothSocket btSocket;
		try {
			btSocket = btDev.createRfcommSocketToServiceRecord(uuid);
			Log.e("NIBPconnect", "开始连接...");
			btSocket.connect();
			NIBP0_Client_Thread ccc = new NIBP0_Client_Thread(ktad_app,btSocket, btDev.getName());
			ccc.requestHandshake(); // Step1
			ccc.queryTimeCorrectable(); // Step2
			ccc.correctTime(); // Step3
			btSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * For each reading action, finds the list rows whose bt_name equals BT_Name ignoring case and
     * rewrites their title and info in place. The title formats match those in getHealthDevice,
     * and a later rebuild shows whatever SharedPreferences hold instead.
     */
    private BroadcastReceiver med_data_receiver = new BroadcastReceiver() {  
		@Override  
		public void onReceive(Context context, Intent intent) {  
			String action = intent.getAction();  
			if("CMS50D_DATA".equals(action)||"CMS50E_DATA".equals(action)){
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String spo2_BaoHeDu = b.getString("spo2_BaoHeDu");
					String spo2_MaiLv = b.getString("spo2_MaiLv");
					String spo2_ShiJian = b.getString("spo2_ShiJian");
					
					// listView items are the same map objects as health_mHashMaps, so editing a
					// map changes the row that is displayed. The add-device row is skipped because
					// it has no bt_name.
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){				    			
				    			// A missing extra makes getString return null, which string
				    			// concatenation shows as "null" in the title.
				    			map.put("title", "血氧" +" ["+spo2_BaoHeDu+"% / "+spo2_MaiLv+"bpm]");		
				    			map.put("info", spo2_ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}	
				    	}
					}					
				}	
			}
			else if("NIBP_DATA".equals(action)){
				// Blood pressure branch: systolic and diastolic values joined with " / " in mmHg,
				// with the reading time put in info.
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String nibp_GaoYa = b.getString("nibp_GaoYa");
					String nibp_DiYa = b.getString("nibp_DiYa");
					String nibp_ShiJian = b.getString("nibp_ShiJian");
					
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){
					    		map.put("title", "血压" +" ["+nibp_GaoYa+" / "+nibp_DiYa+" mmhg]");		
					    		map.put("info", nibp_ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}
				    	}
					}
				}				
			}
			else if("BG01_DATA".equals(action)){
				// Blood glucose branch: a single value in mmol/l, with its time put in info.
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String bg_XueTangZhi = b.getString("bg_XueTangZhi");
					String bg_ShiJian = b.getString("bg_ShiJian");
					
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){
					    		map.put("title", "血糖" + " ["+bg_XueTangZhi+" mmol/l]");		
					    		map.put("info", bg_ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}
				    	}
					}
				}				
			}
			else if("WT01_DATA".equals(action)){
				// Weight branch: a single value in kg, with its time put in info.
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String wt_TiZhongZhi = b.getString("wt_TiZhongZhi");
					String wt_ShiJian = b.getString("wt_ShiJian");
					
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){
					    		map.put("title", "体重" + " ["+wt_TiZhongZhi+" kg]");		
					    		map.put("info", wt_ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}
				    	}
					}
				}				
			}
			else if("PM10_DATA".equals(action)){
				// Heart rate branch: a single value in bpm, with its time put in info.
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String pm10_XingLv = b.getString("pm10_XingLv");
					String pm10_ShiJian = b.getString("pm10_ShiJian");
					
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){
					    		map.put("title", "心率" + " ["+pm10_XingLv+" bpm]");		
					    		map.put("info", pm10_ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}
				    	}
					}
				}				
			}
			else if("TEMP_DATA".equals(action)){
				// Ear temperature branch: a single value in degrees Celsius, matched to the TEMP01
				// row through its bt_name.
				Bundle b = intent.getExtras(); 
				if(b!=null){
					String BT_Name = b.getString("BT_Name");
					String eft_1__WenDuZhi = b.getString("eft_1__WenDuZhi");
					String eft_1__ShiJian = b.getString("eft_1__ShiJian");
					
					for(int i = 0;i <listView.getCount();i++){
				    	HashMap<String,Object> map = (HashMap<String,Object>)listView.getItemAtPosition(i);
				    	String device_type = (String) map.get("type");
				    	if(!device_type.equalsIgnoreCase("-1")){
				    		String bt_name = (String) map.get("bt_name");
				    		if(bt_name.equalsIgnoreCase(BT_Name)){
					    		map.put("title", "耳温" + " ["+eft_1__WenDuZhi+" ℃]");		
					    		map.put("info", eft_1__ShiJian);
					    		device_adapter.notifyDataSetChanged();
				    		}
				    	}
					}		
				}				
			}
		}  
    };
}
