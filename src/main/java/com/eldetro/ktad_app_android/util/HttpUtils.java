/*
 * Network helpers for the app. Each of the three request methods first calls isNetworkAvailable
 * and returns -1 (or "-1") at once when there is no connected network. submitHttpRequest and
 * submitHttpRequestForString both POST the map as a form-urlencoded body and read the whole
 * response. The first parses the response as an int, and the second returns the text or "-2" on
 * failure. downloadapk streams a URL into a named file in the FileUtils storage directory and
 * returns 1 on success.
 */
package com.eldetro.ktad_app_android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Http交互的类
 */
public class HttpUtils {
		
	/**
	 * This is true only when the connectivity service exists and its active network reports
	 * connected; a null at either step gives false.
	 */
	public boolean isNetworkAvailable(Context context){
		boolean result = false;
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		if (cm != null) {
			NetworkInfo netinfo = cm.getActiveNetworkInfo();  
			if (netinfo != null && netinfo.isConnected()) {  
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * It returns -1 with no network, 0 when the status is not 200 or when any exception is thrown,
	 * and otherwise the response body parsed as an int. No connect or read timeout is set here.
	 */
	public int submitHttpRequest(String url,Map<String,String> paramMap,Context context){
		
		int result = 0;
		
		if(!isNetworkAvailable(context)){
			result = -1;
		}else{	
			
			String successsign = "";
	        try{
	        	/* 利用输入的url构建URL的对象 */
	            URL urlObject = new URL(url);
	            	            
	            /* 使用HttpURLConnection打开连接 */
	            HttpURLConnection httpURLConnection = (HttpURLConnection) urlObject.openConnection();
	            /* 指定请求类型，GET，POST，PUT，DELETE，OPTIONS,TRACE */
	            httpURLConnection.setRequestMethod("POST");
	            /* 设置是否从HttpURLConnection读取 */
	            httpURLConnection.setDoInput(true);
	            /* 设置是否从HttpURLConnection写入 */
	            httpURLConnection.setDoOutput(true);
	            /* 设置是否缓存 */
	            httpURLConnection.setUseCaches(false);
	            /* 设置允许重定向 */
	            httpURLConnection.setInstanceFollowRedirects(true);
	            /* 设置请求参数 */
	            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	            
	            /* 返回一个具有写入功能的输出流以将请求数据写入该连接 */
	            DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
	            
	            /* 设置请求参数 */
                StringBuffer sb = new StringBuffer();
                // A null map sends an empty body. Only values are URL-encoded as UTF-8, and every
                // pair ends with "&", so {a:"x y"} becomes "a=x+y&". HashMap gives no fixed key
                // order. A null value makes URLEncoder.encode throw, and the catch then leaves the
                // result at 0.
                if(paramMap!=null){
    	            Object[] keys = paramMap.keySet().toArray();
    				for(int index = 0 ; index < keys.length ; index++){
    					sb.append(keys[index]).append("=").append(URLEncoder.encode(paramMap.get(keys[index]),"UTF-8")).append("&");
    				}
                }
                // writeBytes writes the low byte of each char; the encoded values are ASCII, so
                // they pass through unchanged.
                dos.writeBytes(sb.toString());
                dos.flush();
                dos.close();
	            
	            /* 若服务器已发出响应则返回OK */
	            if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
	            	
	            	String inputline;
	            	InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
	            	BufferedReader bf = new BufferedReader(in);
	            	while ((inputline = bf.readLine()) != null){
	            		successsign += inputline;
	            	}          	
	            	// The body is trimmed first, so " 1 " parses as 1. A body that is empty or not
	            	// numeric throws NumberFormatException, which the catch below turns into 0.
	            	result = Integer.parseInt(successsign.trim());
	            }
	            httpURLConnection.disconnect();
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
		}
		return result;
	}
	
	/**
	 * It returns "-1" with no network, "-2" on a timeout or any other exception, "" when the
	 * status is not 200, and otherwise all body lines joined together.
	 */
	public String submitHttpRequestForString(String url,Map<String,String> paramMap,Context context){
		
		String result = "";
		
		if(!isNetworkAvailable(context)){
			result = "-1";
		}else{	
	        try{
	        	/* 利用输入的url构建URL的对象 */
	            URL urlObject = new URL(url);
	            		            
	            /* 使用HttpURLConnection打开连接 */
	            HttpURLConnection httpURLConnection = (HttpURLConnection) urlObject.openConnection();
	            /* 指定请求类型，GET，POST，PUT，DELETE，OPTIONS,TRACE */
	            httpURLConnection.setRequestMethod("POST");
	            /* 设置是否从HttpURLConnection读取 */
	            httpURLConnection.setDoInput(true);
	            /* 设置是否从HttpURLConnection写入 */
	            httpURLConnection.setDoOutput(true);
	            /* 设置是否缓存 */
	            httpURLConnection.setUseCaches(false);
	            /* 设置连接主机超时(单位:毫秒) */
		        httpURLConnection.setConnectTimeout(15000);
		        /* 设置从主机读取数据超时(单位:毫秒) */
		        httpURLConnection.setReadTimeout(15000);
	            /* 设置允许重定向 */
	            httpURLConnection.setInstanceFollowRedirects(true);
	            /* 设置请求参数 */
	            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	            
	            /* 返回一个具有写入功能的输出流以将请求数据写入该连接 */
	            DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
	            
	            /* 设置请求参数 */
                StringBuffer sb = new StringBuffer();
                // The body is built the same way as in submitHttpRequest: only values are encoded,
                // each pair ends with "&", and a null map sends an empty body.
                if(paramMap!=null){
    	            Object[] keys = paramMap.keySet().toArray();
    				for(int index = 0 ; index < keys.length ; index++){
    					sb.append(keys[index]).append("=").append(URLEncoder.encode(paramMap.get(keys[index]),"UTF-8")).append("&");
    				}
                }
                dos.writeBytes(sb.toString());
                dos.flush();
                dos.close();
	            
	            /* 若服务器已发出响应则返回OK */
	            if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
	            	
	            	String inputline;
	            	InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
	            	BufferedReader bf = new BufferedReader(in);
	            	while ((inputline = bf.readLine()) != null){
	            		// readLine removes line breaks, so a body of "a\nb" comes back as "ab".
	            		result += inputline;
	            	}
	            	bf.close();
	            }
	            httpURLConnection.disconnect();
	        }catch(SocketTimeoutException e){
	        	e.printStackTrace();
	        	result = "-2";
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	result = "-2";
	        }
		}
		return result;
	}
	
	/**
	 * It returns -1 with no network, 1 once the copy loop ends for a status below 400, and 0 for a
	 * malformed URL, an IO error, or a status of 400 or more, which also shows a toast.
	 */
	public int downloadapk(String downUrl,Context context,String filename){
		int result = 0;
		
		if(!isNetworkAvailable(context)){
			result = -1;
		}else{
			
			// mkdir creates only the last folder, so the parent folders must already exist.
			File tmpFile = new File(new FileUtils(context).getStorageDirectory());
			if (!tmpFile.exists()) {
				tmpFile.mkdir();
			}
	        // An empty file is made first; the FileOutputStream below then overwrites it from the
	        // start.
	        final File file = new File(new FileUtils(context).getStorageDirectory() + File.separator + filename);
	        if (!file.exists()) {
	            try {
	                file.createNewFile();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	        
			try {
				URL url = new URL(downUrl);
				try {  
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					
				    // getInputStream already opens the connection, so the later connect() call has
				    // no further effect.
				    InputStream is = conn.getInputStream();  
				    
				    FileOutputStream fos = new FileOutputStream(file);  
				    byte[] buf = new byte[256];
				    conn.connect();						    
				    double count = 0,numRead;			    
				    if (conn.getResponseCode() >= 400) {  
				    	Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT)  
				                .show();  
				    } else {  
					    // Each read fills at most 256 bytes; the copy stops when read returns -1
					    // at the end of the stream, or when the stream is null.
					    while (count <= 100) {  
					        if (is != null) {  
					            numRead = is.read(buf);  
					            if (numRead <= 0) {  
					                break;  
					            }  
					            fos.write(buf, 0, (int) numRead);  
					        } else {  
					            break;  
					        }
					    }
					    // Success does not depend on how many bytes were written; an empty body
					    // also gives 1.
					    result = 1;
				    }
				    conn.disconnect();  
				    fos.close();  
				    is.close();
				} catch (IOException e) {
					// After an IO failure, the file may be left partly written.
					result = 0;
					e.printStackTrace();
				}
			} catch (MalformedURLException e) {
				result = 0;
				e.printStackTrace();
			}
		}
		return result;
	}
}
