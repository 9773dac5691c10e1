/*
 * SQLiteOpenHelper for the push message store. The constructors chain down to the base class, with
 * a null cursor factory and version 1 when no version is given, and that is the form
 * DoMyPushMessage uses. The t_push table is created when the database is first opened.
 */
package com.eldetro.ktad_app_android.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推送消息数据库帮助类
 */
public class PUSH_DBHelper extends SQLiteOpenHelper{
	private static final int            VERSION = 1;
    /**
     * ram_id must stay the first column, because SavePushInfo reads it by index 0 when it trims
     * old rows.
     */
    private static final String sql = "create table if not exists t_push (ram_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                      " push_received_time INTEGER," +
                                      "push_state INTEGER," +
					  				  "push_title TEXT," +
					  				  "push_description TEXT," +
					  				  "push_customContentString TEXT)";
    
    public PUSH_DBHelper(Context context,String name,SQLiteDatabase.CursorFactory factory,int version){
                    super(context,name,factory,version);
    }

    public PUSH_DBHelper(Context context,String name,int version){
    	this(context,name,null,version);
    }
    
    public PUSH_DBHelper(Context context,String name){
    	this(context,name,VERSION);
    }
    
    public void onCreate(SQLiteDatabase db) {
                    //创建数据表
                    db.execSQL(sql);
    }

    /**
     * This does nothing, so raising VERSION would leave an existing t_push table unchanged.
     */
    public void onUpgrade(SQLiteDatabase db, int old, int next) {
                    //数据库升级
    }
}
