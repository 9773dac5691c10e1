/*
 * Holds one account's credentials, phone numbers, device and medical-user lists, and the hosts and
 * pages of two web services. The two URL getters build a fresh link on every call. Each one
 * DES-encodes a token made from the user name, password, the password's MD5 and the current time,
 * Base64-encodes it, and puts it in the query string. The getter's result overwrites the matching
 * URL field, so any value set through a setter lasts only until the next get.
 */
package com.rentaro.af.config;

import com.rentaro.af.util.SCT_Base64;
import com.rentaro.af.util.SCT_DES;
import com.rentaro.af.util.SCT_MD5;

import java.io.Serializable;
import java.util.Vector;

public class SCT_UserParams implements Serializable {
	private static final long serialVersionUID = 6810653755965920400L;
	/**
	 * Both lists stay null until their setters are called; the getters return the stored
	 * reference, so callers must handle null.
	 */
	private Vector<SCT_DeviceParams> UserDeviceParams = null;
	private Vector<SCT_MedicalUserParams> UserMedicalUserParams = null;
	private String user = "";            //用户名
	private String pass = "";            //密码
	private String phone1 = "";          //默认手机号
	private String phone2 = "";          //备用手机号
	private String default_phone = "";     //默认手机号优先级格式为 手机号<逗号>优先级数字
	private int mobile_code_ok = 0;
	private int error_code = 0;            //错误信息反馈码错为1 0为成功
	private String sv_host = "sv.alarmservice.example";
	private int sv_port = 80;
	private String AlarmInfoWebPage = "mclient.jsp";
	/**
	 * Appended directly to the user name in both URL builders, e.g. user "bob" gives "bob@cak".
	 */
	private String LoginUserLast = "@cak";
	private String SCT_URL_STRING = "";
	private String sv_medical_host = "gr.alarmservice.example";
	private int sv_medical_port = 80;
	private String MedicalInfoWebPage = "m/datareport.jsp";
	private String SCT_MEDICAL_URL_STRING = "";
	public Vector<SCT_DeviceParams> getUserDeviceParams() {
		return UserDeviceParams;
	}
	public void setUserDeviceParams(Vector<SCT_DeviceParams> userDeviceParams) {
		UserDeviceParams = userDeviceParams;
	}
	
	
	
	public Vector<SCT_MedicalUserParams> getUserMedicalUserParams() {
		return UserMedicalUserParams;
	}
	public void setUserMedicalUserParams(
			Vector<SCT_MedicalUserParams> userMedicalUserParams) {
		UserMedicalUserParams = userMedicalUserParams;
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
	public int getMobile_code_ok() {
		return mobile_code_ok;
	}
	/**
	 * Protected, so only subclasses and classes in this package can change mobile_code_ok.
	 */
	protected void setMobile_code_ok(int mobile_code_ok) {
		this.mobile_code_ok = mobile_code_ok;
	}
	public int getError_code() {
		return error_code;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	/**
	 * Private; read only by getSCT_URL_STRING to form the URL path.
	 */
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
	public String getSCT_URL_STRING() {
		try{
			// The token is user+LoginUserLast, password, MD5 of the password and
			// System.currentTimeMillis joined by "&", DES-encoded with the fixed key "12345678",
			// then Base64-encoded. The timestamp makes each call's token differ.
			SCT_URL_STRING = new String(new SCT_Base64().encode(SCT_DES.encode("12345678",getUser() + this.getLoginUserLast() + "&" + getPass() + "&" + new SCT_MD5().getMD5(getPass()) + "&" + System.currentTimeMillis()).getBytes()));
		}catch(Exception e){
			e.printStackTrace();
		}
		SCT_URL_STRING = "http://" + getSv_host() + ":" + getSv_port() + "/" + getAlarmInfoWebPage() + "?u=" + getUser() + this.getLoginUserLast() + "&s=" + SCT_URL_STRING +"&type=alarm";
        return SCT_URL_STRING;
	}
	/**
	 * Any value stored here is replaced the next time getSCT_URL_STRING runs.
	 */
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
	 * Builds the same token as getSCT_URL_STRING, but targets the medical host and page. It passes
	 * the given card number as sct_user instead of the login name and adds no type parameter.
	 */
	public String getSCT_MEDICAL_URL_STRING(String user_card) {
		try{
			SCT_MEDICAL_URL_STRING = new String(new SCT_Base64().encode(SCT_DES.encode("12345678",getUser() + this.getLoginUserLast() + "&" + getPass() + "&" + new SCT_MD5().getMD5(getPass()) + "&" + System.currentTimeMillis()).getBytes()));
		}catch(Exception e){
			e.printStackTrace();
		}
		SCT_MEDICAL_URL_STRING = "http://" + getSv_medical_host() + ":" + getSv_medical_port() + "/" + getMedicalInfoWebPage() + "?sct_user=" + user_card + "&s=" + SCT_MEDICAL_URL_STRING;
        return SCT_MEDICAL_URL_STRING;
	}
	/**
	 * Overwritten by the next call to getSCT_MEDICAL_URL_STRING.
	 */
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

}
