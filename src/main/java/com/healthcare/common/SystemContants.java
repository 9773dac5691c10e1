/*
 * Gathers app-wide constants: shown messages, server hosts, the HTTP endpoints for login, user
 * info, health data upload and display, sharing and push, a few mutable static flags, and two
 * navigation-bar hooks whose bodies are empty. The endpoint URLs are written out in full, so
 * assigning anquan_host or jiankang_host at runtime does not change any of them. FUWU is the only
 * URL built from a host field, and it is evaluated once when the class initializes, so a later
 * change to anquan_host does not reach it either.
 */
package com.healthcare.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

/**
 * Used only through static members; the non-final fields are process-wide state that every caller
 * shares, with no synchronization.
 */
public class SystemContants {
	/**
	 * 无网络可用提示
	 */
 	public static final String NONETWORKTIP="当前网络不可用，请您连接网络后重试。";
	/**
	 * 无蓝牙提示
	 */
 	public static final String NOBLUETOOTH="设备不支持蓝牙";
	/**
	 * 未找到存储卡提示
	 */
	public static final String PICTURECHOICETIP="未找到存储卡，无法存储照片！";
	/**
	 * 是否使用卡
	 */
	public static boolean iscard=false;
	/**
	 * 卡号格式
	 */
	public static int card_no_format=0;
	/**
	 * A mutable process-wide int that starts at 2; nothing in this class bounds its range, so
	 * whatever one caller assigns, every other reader sees.
	 */
	public static int choiceindex=2;
	/****************************参数配置***********************************************/
	/**
	 * 安全提示https证书验证模式
	 */
	public static boolean anquan_https_url_mode=true;
	/**
	 * 安全提示服务器用户名
	 */
	public static String anquan_user="";
	/**
	 * 安全提示服务器账号密码
	 */
	public static String anquan_pass="";
	/**
	 * 安全提示服务器服务器ip或域名
	 */
	public static String anquan_host="anquan.example";
	
	/**
	 * 健康通APP服务器ip或域名
	 */
	public static String jiankang_host="jiankang.example";
	
	/**
	 * 客服帮助显示页地址
	 */
	public static final String FUWU="http://"+anquan_host+"/help_url.jsp?t=pad";
	/***************************************************************************/
	/**
	 * 上传健康信息到云平台URL
	 */
 	public static final String DATAHANDLERURLS="http://jiankang.example/data/senddata.jsp";
	/**
	 * 用户登录请求
	 */
 	public static final String CUSTOMERLOGININFO="http://jiankang.example/data/customerlogin.jsp";
	/**
	 * 修改密码请求
	 */
 	public static final String CUSTOMERMODIFYPASSINFO="http://jiankang.example/data/customermodifypass.jsp";
	/**
	 * 添加用户请求
	 */
 	public static final String CUSTOMERINFOADDURL="http://jiankang.example/data/customerinfoadd.jsp";
	/**
	 * 用户信息修改请求
	 */
 	public static final String CUSTOMERINFOMODIFYURL="http://jiankang.example/data/customerinfomodify.jsp";
	/**
	 * 用户信息获取请求
	 */
 	public static final String CUSTOMERINFOURL="http://jiankang.example/data/customerinfo.jsp";
	/**
	 * 健康数据信息请求
	 */
 	public static final String HEALTHCAREDATAURL="http://jiankang.example/data/healthcaredata.jsp";
	/**
	 * 健康信息图片请求
	 */
 	public static final String HEARTPICINFO="http://jiankang.example/data/heartratepicdata.jsp";
	/**
	 * 健康信息图片获取请求
	 * 需要带入数据信息id
	 */
 	public static final String LOADHEARTPICINFO="http://jiankang.example/heartratepicshowservlet?picwidth=2500&picheight=200&xunit=1&zoomunit=100&netx=10&nety=20&infoid=";
	/**
	 * 个人信息显示
	 */
 	public static final String CUSTOMERREPORTURL="http://jiankang.example/show/customerreport.jsp";
	/**
	 * 安全提示列表获取请求
	 */
 	public static final String SAFEINFO="http://jiankang.example/data/safecustomerlist.jsp";
	/**
	 * 健康信息图形显示请求
	 */
 	public static final String HEARTRATEPICURL="http://jiankang.example/show/heartratepic.jsp";
	/**
	 * 获取手机APP版本请求
	 */
 	public static final String GETAPKVERSION="http://jiankang.example/data/apkversion.jsp";
	/**
	 * 云平台获取视频语音IP地址
	 */
 	public static final String SHAREDATAGETVOIP="http://jiankang.example/data/getvoip.jsp";
	/**
	 * APP视频接听帮助请求
	 */
 	public static final String VIDEOQIUZHUVOIP="http://jiankang.example/data/videoqiuzhuvoip.jsp";
	/**
	 * 个人健康数据分享信息
	 */
 	public static final String SHAREDATAINFO="http://jiankang.example/data/healthdatashareinfo.jsp";
	/**
	 * 健康数据分享添加
	 */
 	public static final String SHAREDATAINFOADD="http://jiankang.example/data/healthdatashareinfoadd.jsp";
	/**
	 * 健康数据分享取消
	 */
 	public static final String SHAREDATAINFOCANCELL="http://jiankang.example/data/healthdatashareinfocancell.jsp";
	/**
	 * 添加健康数据分享联系人
	 */
 	public static final String SHAREDATAADDLIANXIRENINFO="http://jiankang.example/data/addlianxiren.jsp";
	/**
	 * 删除健康数据分享联系人
	 */
 	public static final String SHAREDATACANCELLLIANXIRENINFO="http://jiankang.example/data/cancelllianxiren.jsp";
	/**
	 * 推送信息保存
	 */
 	public static final String BAIDU_TUISONG_SAVE="http://jiankang.example/data/tuisongxinxiadd.jsp";
	/**
	 * 数据请求分页
	 */
	public static final String MED_BG01_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=0&sct_user=";
	/**
	 * Each data-list URL ends in "sct_user=" so that the user value is appended directly. The
	 * dataindex values are 0 for BG01, 1 for NIBP, 2 for PM10, 3 for WT01, 4 for SPO2 and 5 for
	 * TEMP01, which is not the order of declaration.
	 */
	public static final String MED_NIBP_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=1&sct_user=";
	public static final String MED_PM10_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=2&sct_user=";
	public static final String MED_SPO2_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=4&sct_user=";
	public static final String MED_TEMP01_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=5&sct_user=";
	/**
	 * Weight uses index 3 here, at index 3 in DATATRENDURLS and DATATRENDTITLES, and as datatype
	 * "3" in the WT01 upload. DATATRENDURLS has six entries and DATATRENDTITLES seven, so index 6
	 * is valid only for the titles.
	 */
	public static final String MED_WT01_DATA_URL = "http://jiankang.example/m/datalist.jsp?dataindex=3&sct_user=";
	/**
	 * 这是对应数据类型显示地址
	 */
	public static final String[] DATATRENDURLS  = new String[]{
		"http://jiankang.example/show/bloodpressuredatatrend.jsp",
		"http://jiankang.example/show/bloodsugardatatrend.jsp",
		"http://jiankang.example/show/heartratedatatrend.jsp",
		"http://jiankang.example/show/weightdatatrend.jsp",
		"http://jiankang.example/show/oxygendatatrend.jsp",
		"http://jiankang.example/show/temperaturedatatrend.jsp",
		};
	/**
	 * 这是对应数据类型显示标题
	 */
	public static final String[] DATATRENDTITLES = new String[]{
		"血压趋势分析图",
		"血糖趋势分析图",
		"心率趋势分析图",
		"体重趋势分析图",
		"血氧趋势分析图",
		"体温趋势分析图",
		"心电分析图",
		};
	
	/**
	 * These static final String literals are compile-time constants, which Java copies into the
	 * classes that use them; after editing one, recompile every user or the old text stays in use.
	 */
	public static final String GETDATAFAIL="获取数据失败。";
	public static final String CUSTOMERCODENOEMPTY="会员号不能为空";
	public static final String CUSTOMERCODEERROR="您输入的会员号不存在";
	public static final String CODEHASADDCUSTOMER="该会员号已经添加用户，不能再重复添加";
	public static final String CUSTOMERINFOADDSUCCESS="添加用户成功";
	public static final String CUSTOMERINFOADDFAILERROR="添加用户失败";
	public static final String MODIFYACTIVECUSTOMER="修改当前用户成功";
	public static final String CUSTOMERINFONAMEERROR="姓名应该不少于2个字";
	public static final String CUSTOMERINFOBIRTHDAYERROR="出生日期格式不正确，应为：YYYY-MM-DD";
	public static final String CUSTOMERINFOIDNUMBERERROR="身份证格式不正确：";
	public static final String CUSTOMERINFOMODIFYSUCCESS="个人信息修改成功";
	public static final String CUSTOMERINFOMODIFYFAILERROR="个人信息修改失败";
	public static final String MODIFYCUSTOMERFACESUCCESS="修改用户头像成功";
	public static final String DELETEUSERFAIL="您要注销的用户为当前使用用户，不能注销";
	public static final String DELETEUSERSUCCESS="注销用户成功";
	public static final String VIDEOINITERRORTIP="音视频工具注册失败";
	/**
	 * Unlike the messages around it, this is an endpoint, on the same host as the other data URLs.
	 */
	public static final String HELPADD="http://jiankang.example/data/addhelp.jsp";
	
	/***********************云通讯 Rest setup**************************/
	/**
     * 服务器地址
     */
    public static final String KEY_IP = "app.cloopen.com";
    /**
     * 服务器端口
     */
    public static final String KEY_PORT  = "8883";
    /***********************云通讯 setup**************************/
    
    /**
	 * APK下载地址
	 */
	public static final String DOWNAPKURL = "http://jiankang.example/data/downloadapk.jsp?s=";
    /**
     * Starts true and is not final, so any code can switch it off for the whole process.
     */
    public static boolean usevideo=true;
    
	//不做处理
	@SuppressLint("NewApi")
	public static void hideActivityNavigationBar(Activity acv){
	}
		
	//不做处理
	@SuppressLint("NewApi")
	public static void hideAlartDialogNavigationBar(AlertDialog ad){
	}
}
