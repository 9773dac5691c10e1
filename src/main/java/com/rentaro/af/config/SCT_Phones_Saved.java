package com.rentaro.af.config;

/**
 * The SMS-check phones of a user: two numbers, the default one, whether the check is on and when it last passed.
 */
public class SCT_Phones_Saved {
	  /**
	   * The phone fields start as empty strings rather than null, and the time starts at 0.
	   */
	  private String phone1 = "";
	  private String phone2 = "";	
	  private String default_phone = "";
	  private long phone_sms_time = 0; // 上次验证时间，如果超过1小时则需要重新验证
	  private boolean phone_sms_enable = false; // 是否使用短信验证
	
	  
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
	  public boolean isPhone_sms_enable() {
		  return phone_sms_enable;
	  }
	  public void setPhone_sms_enable(boolean phone_sms_enable) {
		  this.phone_sms_enable = phone_sms_enable;
	  }

	  public long getPhone_sms_time() {
		  return phone_sms_time;
	  }

	  /**
	   * This class stores the time as given and does no expiry check itself.
	   */
	  public void setPhone_sms_time(long phone_sms_time) {
		  this.phone_sms_time = phone_sms_time;
	  }
  }
