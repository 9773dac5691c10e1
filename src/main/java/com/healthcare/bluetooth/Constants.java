/*
 * Chinese texts for the ECG meter's analysis result codes, indexed by code 0 to 13.
 */
package com.healthcare.bluetooth;

public class Constants {
	/**
	 * 心电(PM10)分析结果文字，下标为设备给出的分析结果代码(0~13)
	 */
	public static final String[] cn_mResultString = {
		"未见异常",
		"疑似心跳稍快",
		"疑似心跳过快",
		"疑似阵发性心跳过速",
		"疑似心跳稍缓",
		"疑似心跳过缓",
		"疑似偶发早搏",
		"疑似频发早搏",
		"疑似心律不齐",
		"疑似ST段抬高",
		"疑似ST段压低",
		"疑似停搏",
		"波形基线漂移",
		"信号干扰，请重新测量",
	};
}
