package com.healthcare.util;

/**
 * 健康数据上传：与应用的 HttpUtils 相同（表单 POST，返回应答内容；无网络返回"-1"，出错返回"-2"）。
 */
public class HttpUtils extends com.eldetro.ktad_app_android.util.HttpUtils {
}
