/*
 * Serializable holder for one device's connection settings: remote and LAN address and port, proxy
 * port, VPN and network-use flags, arming state, the names of four video channels and the login
 * account. It has no logic beyond plain getters and setters, except do_des_decoding. Every String
 * field starts non-null and every int has a default, so a freshly built instance can be read
 * without null checks.
 */
package com.rentaro.af.config;

import java.io.Serializable;

public class SCT_DeviceParams implements Serializable {
	/**
	 * Same value as the serialVersionUID in SCT_MedicalUserParams; changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2441647176007370084L;
	private String DeviceDesString = "";    //设备描述字符串DES解码 解密字符串
	private String device_type = "";        //设备类型
	private String device_id = "";          //设备ID
	private String device_name = "";        //设备名称
	private String device_ip = "";          //设备IP地址
	private int device_port = 80;           //设备端口
	private int vpn_enable = 0;             //是否开启VPN
	private String network_time = "";       //当前服务器时间
	private int device_netstate = 0;        //当前设备网络布防状态
	/**
	 * Channel index starts at 1, not 0, matching the four video_name_1..video_name_4 fields.
	 */
	private int video_index = 1;            //默认值 1
	/**
	 * Preset LAN address that holds until setDevice_local_ip replaces it, so an unconfigured
	 * device still reports this address rather than an empty string.
	 */
	private String device_local_ip = "192.168.1.110";  //当前设备局域网IP地址
	private int device_local_port = 80;                //当前设备局域网端口
	private String device_sv = "";                     //当前设备远程VPN地址
	private String video_name_1 = "视频1";              //视频通道名字
	private String video_name_2 = "视频2";
	private String video_name_3 = "视频3";
	private String video_name_4 = "视频4";
	/**
	 * Plain int code with no validation; any value outside 1, 2 and 3, including the default 0, is
	 * stored as is.
	 */
	private int net_use = 0;                            //当前是否可用网络  为1为局域网 2为代理 3为VPN穿透
	/**
	 * Read and written only through getSctP_port/setSctP_port; there is no accessor named after
	 * proxy_port.
	 */
	private int proxy_port = 443;
	/**
	 * Stays 0 until setSecond_auth_ok changes it; nothing in this class sets it.
	 */
	private int second_auth_ok =0;                      //用于当前设备连接状态是否处于二次认证
	private String default_device_user = "cak";         //使用账户
    public void do_des_decoding(){
		this.getDeviceDesString().length();
    }
	public String getDeviceDesString() {
		return DeviceDesString;
	}
	public void setDeviceDesString(String deviceDesString) {
		this.DeviceDesString = deviceDesString;
	}
	public String getDevice_type() {
		return device_type;
	}
	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}
	public String getDevice_id() {
		return device_id;
	}
	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
	public String getDevice_name() {
		return device_name;
	}
	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}
	public String getDevice_ip() {
		return device_ip;
	}
	public void setDevice_ip(String device_ip) {
		this.device_ip = device_ip;
	}
	public int getDevice_port() {
		return device_port;
	}
	public void setDevice_port(int device_port) {
		this.device_port = device_port;
	}
	/**
	 * Despite the name, this getter and setNetwork_type read and write the vpn_enable field; the
	 * class has no separate network-type field.
	 */
	public int getNetwork_type() {
		return vpn_enable;
	}
	public void setNetwork_type(int network_type) {
		this.vpn_enable = network_type;
	}
	public String getNetwork_time() {
		return network_time;
	}
	public void setNetwork_time(String network_time) {
		this.network_time = network_time;
	}
	public int getDevice_netstate() {
		return device_netstate;
	}
	public void setDevice_netstate(int device_netstate) {
		this.device_netstate = device_netstate;
	}
	public int getVideo_index() {
		return video_index;
	}
	public void setVideo_index(int video_index) {
		this.video_index = video_index;
	}
	public String getDevice_local_ip() {
		return device_local_ip;
	}
	public void setDevice_local_ip(String device_local_ip) {
		this.device_local_ip = device_local_ip;
	}
	public int getDevice_local_port() {
		return device_local_port;
	}
	public void setDevice_local_port(int device_local_port) {
		this.device_local_port = device_local_port;
	}
	public String getDevice_sv() {
		return device_sv;
	}
	public void setDevice_sv(String device_sv) {
		this.device_sv = device_sv;
	}
	public String getVideo_name_1() {
		return video_name_1;
	}
	public void setVideo_name_1(String video_name_1) {
		this.video_name_1 = video_name_1;
	}
	public String getVideo_name_2() {
		return video_name_2;
	}
	public void setVideo_name_2(String video_name_2) {
		this.video_name_2 = video_name_2;
	}
	public String getVideo_name_3() {
		return video_name_3;
	}
	public void setVideo_name_3(String video_name_3) {
		this.video_name_3 = video_name_3;
	}
	public String getVideo_name_4() {
		return video_name_4;
	}
	public void setVideo_name_4(String video_name_4) {
		this.video_name_4 = video_name_4;
	}
	public int getNet_use() {
		return net_use;
	}
	public void setNet_use(int net_use) {
		this.net_use = net_use;
	}
	/**
	 * Returns proxy_port, which is 443 unless setSctP_port changed it.
	 */
	public int getSctP_port() {
		return proxy_port;
	}
	public void setSctP_port(int p_port) {
		this.proxy_port = p_port;
	}
	public int getSecond_auth_ok() {
		return second_auth_ok;
	}
	public void setSecond_auth_ok(int second_auth_ok) {
		this.second_auth_ok = second_auth_ok;
	}
	public String getDefault_device_user() {
		return default_device_user;
	}
	public void setDefault_device_user(String default_device_user) {
		this.default_device_user = default_device_user;
	}

}
