package com.healthcare.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.healthcare.common.SystemContants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 健康数据上传
 */
public class HttpUtils {

	/**
	 * 以表单方式POST参数到url，返回应答内容；无网络时提示并返回"-1"，出错返回"-2"。
	 * 无网络提示用Toast，调用线程需已Looper.prepare()。
	 */
	public String submitHttpRequestForString(String url, Map<String, String> paramMap, Context context) {
		NetworkInfo netinfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (netinfo == null || !netinfo.isConnected()) {
			Toast.makeText(context, SystemContants.NONETWORKTIP, Toast.LENGTH_SHORT).show();
			return "-1";
		}
		String result = "";
		try {
			StringBuffer sb = new StringBuffer();
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				if (sb.length() > 0)
					sb.append("&");
				sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setConnectTimeout(15000);
			httpURLConnection.setReadTimeout(15000);
			httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = httpURLConnection.getOutputStream();
			os.write(sb.toString().getBytes("UTF-8"));
			os.close();
			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
				String inputline;
				while ((inputline = bf.readLine()) != null)
					result += inputline;
				bf.close();
			}
			httpURLConnection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			result = "-2";
		}
		return result;
	}
}
