/*
 * Holds no logic, only public fields that other code sets and reads directly: Handler references,
 * the latest card or finger-vein result, the current context and inflater, and the Bluetooth
 * service. Each field reads null until some caller assigns it.
 */
package com.healthcare.common;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.healthcare.bluetooth.BluetoothDeviceConnectService;

public class HealthdataUtil {
	
    /**
     * 获得健康设备数据的handler
     */
	public Handler dataHandler=null;
    /**
     * 获得卡值或指静脉ID
     */
	public Handler cardHandler=null;
    /**
     * 发送卡号handler
     */
	public Handler sendcardNumberHandler=null;
	/**
     * 卡或指静脉
     */
	public String cardresult=null;
	/**
     * 卡号或指静脉数据
     */
	public String cardnumber=null;
    /**
     * app当前context
     */
	public Context currentContext=null;
	/**
     * app当前layoutInflater
     */
	public LayoutInflater currentlayoutInflater=null;
	/**
     * 蓝牙广播对象
     */
	public BluetoothDeviceConnectService bluetoothDeviceConnectService=null;
	
}
