package com.eldetro.ktad_app_android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches JSON text over HTTP GET.
 */
public class JsonHttpUtils {

	/**
	 * Returns the body of a 200 reply to a GET of path as UTF-8 text, or "" on any other reply
	 * or I/O error.
	 */
	public String getJsonContent(String path) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
			// Waits up to 5 s to connect and 10 s between reads. A timeout is an IOException, so
			// the method returns "".
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return "";
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
			is.close();
			conn.disconnect();
			// The body is decoded as UTF-8 whatever charset the reply declares.
			return new String(baos.toByteArray(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
}
