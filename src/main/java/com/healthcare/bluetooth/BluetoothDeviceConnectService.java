/*
 * Background service that listens on the SPP UUID for health devices and hands each incoming
 * connection to a reader thread chosen by device-name prefix. One accept thread runs at a time;
 * onStartCommand starts it again once it has ended, and onDestroy closes the server socket to end
 * it.
 */
package com.healthcare.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;

import com.eldetro.android.ytx.ECApplication;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙数据接收服务：以SPP串口服务等待健康设备连入，按设备名前缀交给对应的数据接收线程。
 */
public class BluetoothDeviceConnectService extends Service {
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Volatile because onDestroy closes it from the main thread while the accept thread is blocked
	 * in accept.
	 */
	private volatile BluetoothServerSocket serverSocket = null;
	private Thread acceptThread = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// MainActivity每次创建都会启动本服务；监听已停止(如当时蓝牙未打开)时重新监听
		if (acceptThread == null || !acceptThread.isAlive()) {
			acceptThread = new Thread(new Runnable() {
				@Override
				public void run() {
					do_accept();
				}
			});
			acceptThread.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			// Closing the server socket makes the blocked accept throw, which ends the loop in
			// do_accept.
			if (serverSocket != null)
				serverSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (acceptThread != null)
			acceptThread.interrupt();
		super.onDestroy();
	}

	private void do_accept() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			System.out.println("设备不支持蓝牙");
			return;
		}
		try {
			serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord("HealthDevice", SPP_UUID);
			while (true) {
				// Each accepted socket goes to its own thread at once, so the loop is back in
				// accept while that device's data is read.
				start_client(serverSocket.accept());
			}
		} catch (IOException | SecurityException e) {
			e.printStackTrace();
		}
		System.out.println("蓝牙数据接收服务停止监听");
	}

	/**
	 * 按设备名前缀(与HealthDevice相同)启动数据接收线程，不认识的设备断开
	 */
	private void start_client(BluetoothSocket socket) throws IOException {
		ECApplication app = (ECApplication) getApplication();
		// String.valueOf turns a null name into "null", which matches no prefix, so that socket is
		// closed.
		String name = String.valueOf(socket.getRemoteDevice().getName());
		System.out.println("蓝牙设备连入：" + name);
		if (name.startsWith("SpO208") || name.startsWith("SpO201"))
			new CMS50D_Client_Thread(app, socket, name).start();
		else if (name.startsWith("PM10"))
			new PM10_Client_Thread(app, socket, name).start();
		else if (name.startsWith("TEMP01"))
			new EET_1_Client_Thread(app, socket, name).start();
		else if (name.startsWith("WT01"))
			new WT01_Client_Thread(app, socket, name).start();
		else if (name.startsWith("BG01"))
			new BG01_Client_Thread(app, socket, name).start();
		else if (name.startsWith("NIBP03") || name.startsWith("NIBP04"))
			new NIBP0_Client_Thread(app, socket, name).start();
		else
			socket.close();
	}
}
