/*
 * Shows a two-page information screen: a list of received push messages read from the local
 * "ktad_push" SQLite database, and a list of care contacts built from the application's medical
 * parameters. onCreateView fixes the order: setUpViews resolves the host activity and application,
 * initView finds the pager and tab images, initViewPage builds both pages and their adapters, and
 * initEvent wires the tabs and the menu button. Each list has one backing list object that the
 * loader clears and refills in place, so the adapter built on it only needs notifyDataSetChanged
 * after a reload. Tapping an unread message writes its read state to the database before showing
 * it in a dialog; tapping a contact opens a call menu.
 */
package com.eldetro.ktad_app_android.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.android.ytx.common.CCPAppManager;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.content.info.ListInfoMsg;
import com.eldetro.ktad_app_android.content.info.ListInfoQqgh;
import com.eldetro.ktad_app_android.push.PUSH_DBHelper;
import com.special.ResideMenu.ResideMenu;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Info extends Fragment implements View.OnClickListener {
	private View parentView;
	private ResideMenu resideMenu;
	private MainActivity parentActivity;

	private ECApplication ktad_app;

	// 声明PagerAdapter对象
	private PagerAdapter mPagerAdapter;

	// 声明ViewPage对象
	private MyViewPager mViewPager;

	// 声明一个List集合
	private List<View> mViews = new ArrayList<View>();

	private ImageView tab_info_back_img;
	private ImageView tab_info_msg_img;
	private ImageView tab_info_qqgh_img;
	
	/**
	 * Message list view, adapter and rows; allInfoMsg is created on the first load and after that
	 * only cleared and refilled, because _MSG_MyAdspter keeps a reference to this same list
	 * object.
	 */
	private ListView listInfoMsgView = null;
	private MSG_MyAdspter _MSG_MyAdspter = null;
	private List<ListInfoMsg> allInfoMsg = null;

	/**
	 * Contact list view, adapter and rows; allInfoQqgh is shared with _QQGH_MyAdspter in the same
	 * way as allInfoMsg.
	 */
	private ListView listInfoQqghView = null;
	private QQGH_MyAdspter _QQGH_MyAdspter = null;
	private List<ListInfoQqgh> allInfoQqgh = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_info_main, container,
				false);
		// 拦截触摸事件，不向下层传递
		parentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch on the root view, including those on no
				// child view.
				return true;
			}
		});
		
		// The order matters: initViewPage inflates with parentActivity set by setUpViews and uses
		// mViewPager found by initView, and the adapters refreshed below only exist after
		// initViewPage.
		setUpViews();
		initView();
		// 初始化ViewPage的内容
		initViewPage();
		initEvent();
		
		_MSG_MyAdspter.notifyDataSetChanged(); //刷新信息列表
		_QQGH_MyAdspter.notifyDataSetChanged(); //刷新联系人列表

		return parentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void setUpViews() {
		parentActivity = (MainActivity) getActivity();

		resideMenu = parentActivity.getResideMenu();
	
		ktad_app = (ECApplication) parentActivity.getApplication();
	}

	private void initView() {
		
		// The cast assumes the layout declares this pager as MyViewPager; tab changes go through
		// setCurrentItem in onClick.
		mViewPager = (MyViewPager) parentView
				.findViewById(R.id.c_info_main_viewpage);
		mViewPager.setNoScroll(true);
		
		tab_info_back_img = (ImageView) parentView
				.findViewById(R.id.id_tab_info_back_img);

		tab_info_msg_img = (ImageView) parentView
				.findViewById(R.id.id_tab_info_msg_img);

		tab_info_qqgh_img = (ImageView) parentView
				.findViewById(R.id.id_tab_info_qqgh_img);
	}

	private void initViewPage() {

		LayoutInflater mLayoutInflater = LayoutInflater.from(parentActivity);

		View tab01 = mLayoutInflater.inflate(R.layout.ktad_c_info_main_msg,
				null);
		View tab02 = mLayoutInflater
				.inflate(R.layout.ktad_c_info_main_qqgh, null);

		mViews.add(tab01);
		mViews.add(tab02);

		// Both pages are inflated once and kept in mViews, so instantiateItem only attaches the
		// existing view and destroyItem detaches it; the lists and their adapters survive page
		// changes. isViewFromObject compares identity because instantiateItem returns the view
		// itself as the key.
		mPagerAdapter = new PagerAdapter() {
			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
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
		
		
		//准备健康信息和通知的数据
		
		listInfoMsgView = (ListView) tab01.findViewById(R.id.info_msg_list);
        // getInfoMsgListShowData returns allInfoMsg itself, so later reloads into that list show
        // up in this adapter.
        _MSG_MyAdspter = new MSG_MyAdspter(parentView.getContext(), getInfoMsgListShowData());
        listInfoMsgView.setAdapter(_MSG_MyAdspter);
        listInfoMsgView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);  	
		
		listInfoMsgView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ListView listView = (ListView) parent;
              //在这里处理item的点击事件或其他事件
                
                ListInfoMsg ld = (ListInfoMsg) listView.getItemAtPosition(position);
                
                // Unread message: mark it read in the database, then reload so its row shows the
                // read icons before the dialog opens.
                if (!ld.read_state)
                {
                	write_info_state(ld.msg_id);
                	getInfoMsgListShowData();
                	_MSG_MyAdspter.notifyDataSetChanged();
                }
                
                
                // The dialog shows the message text with the title as its heading.
                AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
                builder.setMessage(ld.info);
                builder.setTitle(ld.title);
                builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    // Closing reloads the list again so any database changes made while the dialog
                    // was open are shown.
                    public void onClick(DialogInterface dialog, int which) {
                    	//刷新列表
                        getInfoMsgListShowData();
                        _MSG_MyAdspter.notifyDataSetChanged(); //刷新
                	
                        dialog.dismiss();
                    }
                });
                Dialog dialog = builder.create();
                dialog.show();
                
            }
		});
		
		
		//准备亲情关怀的数据
		
		listInfoQqghView = (ListView) tab02.findViewById(R.id.info_qqgh_list);
        _QQGH_MyAdspter = new QQGH_MyAdspter(parentView.getContext(), getInfoQqghListShowData());
        listInfoQqghView.setAdapter(_QQGH_MyAdspter);
        listInfoQqghView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);  	
		
		listInfoQqghView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ListView listView = (ListView) parent;
                ListInfoQqgh ld = (ListInfoQqgh) listView.getItemAtPosition(position);
               
                // Starts the call menu with the contact's name and video call id from the row's
                // ListInfoQqgh.
                String video_call_num = ld.video_call_num;
                CCPAppManager.showCallMenu(parentView.getContext(),  ld.title, video_call_num);
            
            }
		});
		
	}

	private void initEvent() {
		tab_info_back_img.setOnClickListener(this);
		tab_info_msg_img.setOnClickListener(this);
		tab_info_qqgh_img.setOnClickListener(this);
		
		((ImageView) parentView.findViewById(R.id.info_imageView1)).setImageResource(R.drawable.btn_xinxi);
		((ImageView) parentView.findViewById(R.id.info_imageView1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.id_tab_info_back_img:
			// The back tab hands control to the activity to show the home fragment.
			parentActivity.changeFragment_home();
			break;		
		case R.id.id_tab_info_msg_img:
			// Page 0 is the message page because tab01 was added to mViews first.
			mViewPager.setCurrentItem(0);
			// All tab images are dimmed first so only the tab set next stays highlighted.
			resetImg();
			// 设置当前点击的Tab所对应的图片为亮色
			tab_info_msg_img.setImageResource(R.drawable.info_btn_02_active);
			((TextView) parentView.findViewById(R.id.info_title)).setText(((TextView) parentView
					.findViewById(R.id.id_tab_info_msg_txt)).getText());
			
	        // Reloads from the database on every switch to this tab, so messages that arrived
	        // since the last load appear.
	        getInfoMsgListShowData();
            _MSG_MyAdspter.notifyDataSetChanged(); //刷新
            
			break;
		case R.id.id_tab_info_qqgh_img:
			// Page 1 is the contact page, tab02 in mViews.
			mViewPager.setCurrentItem(1);
			resetImg();
			// 设置当前点击的Tab所对应的图片为亮色
			tab_info_qqgh_img.setImageResource(R.drawable.info_btn_03_active);
			((TextView) parentView.findViewById(R.id.info_title)).setText(((TextView) parentView
					.findViewById(R.id.id_tab_info_qqgh_txt)).getText());
			
	        // Reloads from the application's medical parameters, whose count may have changed.
	        getInfoQqghListShowData();
            _QQGH_MyAdspter.notifyDataSetChanged(); //刷新
            
			break;
		default:
			break;
		}

	}

	/**
	 * 把所有图片变为暗色
	 */
	private void resetImg() {

		// The back tab image is reset too, although it has no active variant here.
		tab_info_back_img.setImageResource(R.drawable.security_to_main);
		tab_info_msg_img.setImageResource(R.drawable.info_btn_02);
		tab_info_qqgh_img.setImageResource(R.drawable.info_btn_03);

	}
	
	
    //msg_id: ram_id
	private void write_info_state(int msg_id)
	{
		//获取push数据库
		PUSH_DBHelper dbHelper = new PUSH_DBHelper(parentActivity, "ktad_push"); 
		// Marks one message as read: sets push_state to 1 on the t_push row whose ram_id equals
		// msg_id; if no row matches, nothing changes.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		ContentValues cv = new ContentValues();  
		cv.put("push_state", 1); 
		
		String[] args = {String.valueOf(msg_id)}; 
		// The id is bound as a selection argument, not joined into the SQL string.
		db.update("t_push", cv, "ram_id=?", args);
		
		// The database and helper are closed right away; each call opens its own connection.
		db.close();
		dbHelper.close();
			
		return;
	}
    
   
    /**
     * Rebuilds allInfoMsg from every row of t_push, newest push_received_time first, and returns
     * the same list object each time.
     */
    private List<ListInfoMsg> getInfoMsgListShowData() {
    	
    	if (allInfoMsg == null)
		{
        	allInfoMsg = new LinkedList<ListInfoMsg>();
		}
		
    	// Cleared before the query so a reload replaces rows instead of appending duplicates.
    	allInfoMsg.clear();
    	

		//获取push数据库
		PUSH_DBHelper dbHelper = new PUSH_DBHelper(parentActivity, "ktad_push"); 
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		Cursor c_table = db.rawQuery("select * from t_push order by push_received_time DESC", null);

		// 循环移动到下一行，直到遍历完所有行    
		c_table.moveToFirst();
		    
		// On an empty table moveToFirst finds no row and isAfterLast is true at once, so the loop
		// is skipped and the list stays empty.
		while (!c_table.isAfterLast())
	    {		    
			ListInfoMsg ld = new ListInfoMsg();
			 
	    	int msg_state = -1;
			String msg_title = "";
			String msg_description = "";
					    	
		    		// Columns are read by position from "select *", so these indexes depend on the
		    		// column order of t_push: 0 id, 2 state, 3 title, 4 description.
		    		ld.msg_id = c_table.getInt(0);
		    	    msg_state = c_table.getInt(2);
		    	    msg_title = c_table.getString(3);
		    	    msg_description = c_table.getString(4);
		    	    c_table.getString(5);	    	    
		    	    
		    	    ld.title = msg_title;
		    	    ld.info = msg_description;

		    	    // Only state 0 counts as unread; 1, as written by write_info_state, or any
		    	    // other value counts as read.
		    	    if (msg_state == 0)
		    	    {
		    	    	// 没有读
		    	    	ld.image_id = R.drawable.info_msg_ico_weidu;
		    	    	ld.read_state = false;
		    	    }
		    	    else
		    	    {
		    	    	// 已读
		    	    	ld.image_id = R.drawable.info_msg_ico_yidu;
		    	    	ld.read_state = true;
		    	    }

		    	    
		    	    allInfoMsg.add(ld);
		    	    c_table.moveToNext();
			    
		}
		
		c_table.close();
		db.close();
		dbHelper.close();
    	
        return allInfoMsg;
    }
    

    /**
     * Rebuilds allInfoQqgh with one row per medical parameter entry, indexes 0 to count minus 1; a
     * count of 0 gives an empty list.
     */
    private List<ListInfoQqgh> getInfoQqghListShowData() {
    	
    	if (allInfoQqgh == null)
		{
    		allInfoQqgh = new LinkedList<ListInfoQqgh>();
		}
    	
    	allInfoQqgh.clear();
		
    	int c_num = ktad_app.get_Snt().do_getMedicalParams_count();
    	
		for (int i = 0; i < c_num ; i++)
		{
	    	ListInfoQqgh ld = new ListInfoQqgh();
	    	
		    // Each field fetches entry i again through get_Snt(); the user card number serves as
		    // both the visible info line and health_id.
		    ld.title = ktad_app.get_Snt().do_getMedicalParams(i).getUser_name();
            ld.image_id = R.drawable.info_qqgh_ico_photo;    
			ld.info = ktad_app.get_Snt().do_getMedicalParams(i).getUser_card();  
			
			ld.health_id = ktad_app.get_Snt().do_getMedicalParams(i).getUser_card();  
			ld.video_call_num = ktad_app.get_Snt().do_getMedicalParams(i).getUserVideo_call_id();  
			// Every contact row is marked as a video call.
			ld.video_call_type = "video";
            
			allInfoQqgh.add(ld);			
		}
		
        return allInfoQqgh;

    }
    
    /**
     * Binds ListInfoMsg rows to list items; item ids are simply positions, so they change when the
     * list is reloaded in a new order.
     */
    private class MSG_MyAdspter extends BaseAdapter{
        private List<ListInfoMsg> data;
        private LayoutInflater layoutInflater;
        private Context context;

        public MSG_MyAdspter(Context context, List<ListInfoMsg> data){
            this.context = context;
            this.data = data;
            this.layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int item) {
            return data.get(item);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
        	
        	ListInfoMsg cd = data.get(position);

            // A recycled row is reused as is; every view in it is set below, so no image or text
            // from its previous message remains.
            if(convertView == null) {
                convertView = layoutInflater.inflate(R.layout.ktad_c_info_msg_list_item, null);
            }
            
            ((ImageView) convertView.findViewById(R.id.c_info_msg_list_item_image)).setImageResource(cd.image_id);    
            
            ((TextView) convertView.findViewById(R.id.c_info_msg_list_item_title)).setText(cd.title);
            
        	// Title size is the scaled density times 8 above 2.5 and times 10 otherwise, e.g.
        	// density 3.0 gives 24 and density 2.0 gives 20; setTextSize(float) reads this value
        	// in sp.
        	if (parentActivity.getECApplication().getScaledDensity() > 2.5)
        	{           
        		((TextView) convertView.findViewById(R.id.c_info_msg_list_item_title)).setTextSize(8 * parentActivity.getECApplication().getScaledDensity()); 
        	}
        	else
        	{          
        		((TextView) convertView.findViewById(R.id.c_info_msg_list_item_title)).setTextSize(10 * parentActivity.getECApplication().getScaledDensity());  
        	}
            
            ((TextView) convertView.findViewById(R.id.c_info_msg_list_item_info)).setText(cd.info);   
            
            // The second icon is chosen from read_state so read and unread rows look different.
            if (cd.read_state)
            {
                ((ImageView) convertView.findViewById(R.id.c_info_msg_list_item_info_image)).setImageResource(R.drawable.info_msg_btn_more02);         	
            }
            else
            {
                ((ImageView) convertView.findViewById(R.id.c_info_msg_list_item_info_image)).setImageResource(R.drawable.info_msg_btn_more01);         	
            }

            return convertView;
        }
    }
    
    /**
     * Binds ListInfoQqgh rows to list items with the same recycling and title sizing rule as the
     * message adapter, but no read icon.
     */
    private class QQGH_MyAdspter extends BaseAdapter{
        private List<ListInfoQqgh> data;
        private LayoutInflater layoutInflater;
        private Context context;

        public QQGH_MyAdspter(Context context, List<ListInfoQqgh> data){
            this.context = context;
            this.data = data;
            this.layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int item) {
            return data.get(item);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
        	
        	ListInfoQqgh cd = data.get(position);

            if(convertView == null) {
                convertView = layoutInflater.inflate(R.layout.ktad_c_info_qqgh_list_item, null);
            }
            
            ((ImageView) convertView.findViewById(R.id.c_info_qqgh_list_item_image)).setImageResource(cd.image_id);    
            
            ((TextView) convertView.findViewById(R.id.c_info_qqgh_list_item_title)).setText(cd.title);            
            
        	if (parentActivity.getECApplication().getScaledDensity() > 2.5)
        	{           
        		((TextView) convertView.findViewById(R.id.c_info_qqgh_list_item_title)).setTextSize(8 * parentActivity.getECApplication().getScaledDensity()); 
        	}
        	else
        	{          
        		((TextView) convertView.findViewById(R.id.c_info_qqgh_list_item_title)).setTextSize(10 * parentActivity.getECApplication().getScaledDensity());  
        	}
            
            ((TextView) convertView.findViewById(R.id.c_info_qqgh_list_item_info)).setText(cd.info);     

            return convertView;
        }
    }
}
