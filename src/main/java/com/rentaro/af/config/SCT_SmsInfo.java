/*
 * Result of a text-message request: an error text, an error code string and an int code where 0
 * means success.
 */
package com.rentaro.af.config;

public class SCT_SmsInfo {      //短信信息反馈
    private String r_info= "";  //错误信息返回
    private String r_code="";   //错误码
    /**
     * Separate from r_code; it starts at 0, so a new instance reads as success until a caller sets
     * it.
     */
    private int error_code =0;  //错误码  0为成功
    public int getError_code() {
		return error_code;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	public String getR_code() {
		return r_code;
	}
	public void setR_code(String r_code) {
		this.r_code = r_code;
	}
    public String getR_info() {
		return r_info;
	}
	public void setR_info(String r_info) {
		this.r_info = r_info;
	}

}
