/*
 * Reports this device's push channel to the server and keeps received push messages in a local
 * SQLite table. update_to_server copies its arguments into the instance fields and then starts a
 * background thread that posts the login username, channel id, OS type and push worker name to
 * ECApplication.USER_SAVE every 15 minutes for as long as the process lives. SavePushInfo is
 * independent of that thread. It opens the "ktad_push" database through PUSH_DBHelper, drops the
 * oldest row once the table is over its size limit, inserts the new message with push_state 0, and
 * closes the database.
 */
package com.eldetro.ktad_app_android.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 向服务器更新百度push推送信息的类
 */
public class DoMyPushMessage{
	
	private static final String app_os_type = "ANDROID";	//应用操作系统类型
	
	private Context _context = null;	//上下文对象
	private String _channelId = "";	//百度push channelId
	private String _push_worker_name = "JPUSH";
	
	public void update_to_server(Context context, String channelId, String push_worker_name){
		System.out.println(((ECApplication) context.getApplicationContext()).getLogin_username());
		System.out.println(channelId);
		_context = context;
		_channelId = channelId;
		_push_worker_name = push_worker_name;
		// The parameter map is built once before the loop, so later changes to the fields do not
		// change what an already running thread sends; each call starts one more thread that never
		// stops.
		new Thread(new Runnable() {
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				Map<String,String> paramMap = new HashMap<String,String>();
				paramMap.put("baidu_push_set",String.valueOf(1));
				paramMap.put("yhm",((ECApplication) _context.getApplicationContext()).getLogin_username());
				paramMap.put("baidu_push_channel_id",_channelId);
				paramMap.put("app_os_type",app_os_type);
				paramMap.put("push_worker_name",_push_worker_name);
				
				while(true){
					String customerinforesult = httpUtils.submitHttpRequestForString(ECApplication.USER_SAVE,paramMap,_context.getApplicationContext());
					
					System.out.println(customerinforesult);
					
					try {
						// 1000 * 60 * 15 = 900000 ms, or 15 minutes; an interrupt is only printed,
						// so the loop carries on.
						Thread.sleep(1000 * 60 * 15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	public void SavePushInfo(Context context, String push_title, String push_description, String push_customContentString){
		PUSH_DBHelper mydb = new PUSH_DBHelper(context,"ktad_push");
		
		SQLiteDatabase sqliteDatabase = mydb.getWritableDatabase();
		
		Cursor cursor_rowsize = sqliteDatabase.rawQuery("select count(*) from t_push",null);
		cursor_rowsize.moveToFirst();
		Long rowsize = cursor_rowsize.getLong(0);
		cursor_rowsize.close();
		// Only one row is removed per call, so the table settles at 51 rows: with 51 rows, one is
		// deleted (leaving 50) and the insert brings it back to 51; with exactly 50 rows, nothing
		// is deleted and the insert also gives 51.
		if(rowsize > 50){
			Cursor cursor_delete_first = sqliteDatabase.rawQuery("select * from t_push order by push_received_time ASC limit 1", null);//以收到时间升序排序，且只取第一条
			cursor_delete_first.moveToFirst();
			// Column 0 is ram_id, the first column in the PUSH_DBHelper schema. A row is sure to
			// exist here because the count was above 50.
			int ramid = cursor_delete_first.getInt(0);
			cursor_delete_first.close();
			sqliteDatabase.delete("t_push", "ram_id=" + String.valueOf(ramid), null);
		}
		
		ContentValues contentValues = new ContentValues();
		// The receive time in epoch milliseconds is the key that the trimming query above sorts
		// by.
		contentValues.put("push_received_time", System.currentTimeMillis());
		contentValues.put("push_state", 0);
		contentValues.put("push_title", push_title);
		contentValues.put("push_description", push_description);
		contentValues.put("push_customContentString", push_customContentString);
		sqliteDatabase.insert("t_push", "ram_id", contentValues);
		
		sqliteDatabase.close();
		mydb.close();
	}
}
