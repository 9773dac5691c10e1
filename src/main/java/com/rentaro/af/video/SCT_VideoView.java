package com.rentaro.af.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rentaro.af.config.SCT_DeviceParams;

/**
 * Shows one video channel of a device. do_display_video_start runs a SCT_VideoSocketThread that
 * hands each received JPEG to doDraw; the view draws the latest frame fitted by the fit type,
 * with the channel name, the frame's label and (live video only) the device's alarm state on
 * top. Device commands go out on the same connection through socket_write, one text line each.
 */
public class SCT_VideoView extends View {

	public interface ICoallBack {
		void doToast(String text);

		void doLongPressEvent();
	}

	private ICoallBack mICoallBack = null;
	/**
	 * Written on the UI thread and read on the socket thread by doDraw's ownership check, hence
	 * volatile.
	 */
	private volatile SCT_VideoSocketThread video_thread = null;

	private boolean record_mode = false;
	private String video_ip = "";
	private int video_port = 80;
	private String device_id = "";
	private int video_index = 1;
	private String video_name = "";
	/**
	 * Any value other than 0 or 1 behaves as 2.
	 */
	private int fitXY_type = 0; // 0 stretch, 1 keep ratio at original size, 2 keep ratio scaled

	// Latest frame; written by the socket thread, read by onDraw, both under this lock.
	private Bitmap frame = null;
	private String frame_label = "";
	/**
	 * -1 means no frame yet, so the first frame never raises a state toast.
	 */
	private int arm_or_disarm = -1;
	private int recording_run = 0;

	private Paint text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SCT_VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		text_paint.setColor(Color.WHITE);
		// 14 scaled pixels, so the text follows the user's font size.
		text_paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		text_paint.setShadowLayer(2, 1, 1, Color.BLACK);
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mICoallBack != null)
					mICoallBack.doLongPressEvent();
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});
	}

	public void setICoallBack(ICoallBack callback) {
		mICoallBack = callback;
	}

	public void initConfig(SCT_DeviceParams sdp) {
		initConfig(sdp, false);
	}

	/**
	 * Copies the address, id and channel out of sdp (callers reuse one sdp for several views).
	 * The address is chosen as for the device's other connections: LAN when net_use is 1, else
	 * the relay server when the network type is 1, else the device's public address.
	 */
	public void initConfig(SCT_DeviceParams sdp, boolean record_mode) {
		this.record_mode = record_mode;
		// net_use wins over network_type. The relay is used only when the device is not reached on
		// the LAN.
		if (sdp.getNet_use() == 1) {
			video_ip = sdp.getDevice_local_ip();
			video_port = sdp.getDevice_local_port();
		} else if (sdp.getNetwork_type() == 1) {
			video_ip = sdp.getDevice_sv();
			video_port = sdp.getSctP_port();
		} else {
			video_ip = sdp.getDevice_ip();
			video_port = sdp.getDevice_port();
		}
		device_id = sdp.getDevice_id();
		video_index = sdp.getVideo_index();
		String[] names = { sdp.getVideo_name_1(), sdp.getVideo_name_2(),
				sdp.getVideo_name_3(), sdp.getVideo_name_4() };
		// An index outside 1..4 gives an empty name instead of an exception.
		video_name = video_index >= 1 && video_index <= 4 ? names[video_index - 1] : "";
	}

	public void do_display_video_start() {
		// Stopping first keeps at most one connection per view. Frames from the old thread then
		// fail doDraw's thread check.
		do_display_video_stop();
		video_thread = new SCT_VideoSocketThread(getContext(), this);
		// Must be set before start, since the thread reads these as soon as it runs.
		video_thread.set_VIDEO_IP_PORT_ID_CAMERA(record_mode, video_ip, video_port, device_id, video_index);
		video_thread.setRunning(true);
		video_thread.start();
	}

	public void do_display_video_stop() {
		if (video_thread != null) {
			video_thread.setRunning(false);
			// Once this is null, doDraw on the stopped thread no longer matches and returns.
			video_thread = null;
		}
		synchronized (this) {
			frame = null;
			frame_label = "";
			arm_or_disarm = -1;
			recording_run = 0;
		}
		// Redraws as a black screen with only the channel name.
		postInvalidate();
	}

	/** A view taken off the screen (page left, tab closed) ends its connection. */
	@Override
	protected void onDetachedFromWindow() {
		do_display_video_stop();
		// Stopping before super ends the connection even if the detach itself throws.
		super.onDetachedFromWindow();
	}

	/**
	 * Called on the socket thread with each complete frame.
	 */
	public void doDraw(SCT_VideoData vd) {
		// A stopped thread may still deliver one frame before it sees its exit flag.
		if (Thread.currentThread() != video_thread)
			return;
		// Decoding runs outside the lock so onDraw is not held up. Bytes that are not an image
		// leave the last frame shown.
		Bitmap bmp = BitmapFactory.decodeByteArray(vd.jpg_data, 0, vd.jpg_data.length);
		if (bmp == null)
			return;
		boolean state_changed;
		synchronized (this) {
			// Toasts only for live video, after a first frame, and on a real change. With 1 held
			// and 0 received, it shows "<name> 撤防".
			state_changed = !record_mode && arm_or_disarm >= 0 && arm_or_disarm != vd.arm_or_disarm;
			frame = bmp;
			frame_label = vd.jpg_string;
			arm_or_disarm = vd.arm_or_disarm;
			recording_run = vd.recording_run;
		}
		if (state_changed) {
			// Computed here so the posted task does not read vd later.
			final String state = state_text(vd.arm_or_disarm);
			// doToast runs on the UI thread.
			post(new Runnable() {
				@Override
				public void run() {
					if (mICoallBack != null)
						mICoallBack.doToast(video_name + " " + state);
				}
			});
		}
		postInvalidate();
	}

	public void do_set_fitXY_type(int type) {
		fitXY_type = type;
		// invalidate, not postInvalidate, so this must be called on the UI thread.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bmp;
		String label;
		int arm, rec;
		// Copy under the lock, then draw outside it, so the socket thread never waits on drawing.
		synchronized (this) {
			bmp = frame;
			label = frame_label;
			arm = arm_or_disarm;
			rec = recording_run;
		}
		canvas.drawColor(Color.BLACK);
		// Baseline step of 1.2 text heights. With 14 sp at density 2 that is 28 px, giving 33.6.
		float line = text_paint.getTextSize() * 1.2f;
		if (bmp != null)
			canvas.drawBitmap(bmp, null, fit_rect(bmp.getWidth(), bmp.getHeight()), null);
		// The name shows even before any frame arrives.
		canvas.drawText(video_name, 4, line, text_paint);
		if (bmp == null)
			return;
		canvas.drawText(label, 4, getHeight() - line / 2, text_paint);
		if (!record_mode) {
			String state = state_text(arm) + (rec == 1 ? " 录像中" : "");
			// Right-aligned with a 4 px margin.
			canvas.drawText(state, getWidth() - 4 - text_paint.measureText(state), line, text_paint);
		}
	}

	private RectF fit_rect(int bw, int bh) {
		float w = getWidth(), h = getHeight();
		if (fitXY_type == 0)
			return new RectF(0, 0, w, h);
		// Example: a 640x480 view and a 320x240 frame give scale 2, filling the view. Type 1 caps
		// it at 1, giving (160,120)-(480,360).
		float scale = Math.min(w / bw, h / bh);
		if (fitXY_type == 1)
			scale = Math.min(1f, scale); // original size, shrunk only when it does not fit
		float dw = bw * scale, dh = bh * scale;
		return new RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
	}

	// Header flag 0x01 gives 1 and 0x04 gives 2 (see SCT_VideoSocketThread).
	private static String state_text(int arm) {
		// Any value other than 1 or 2 shows as disarmed.
		return arm == 1 ? "外出布防" : arm == 2 ? "留守布防" : "撤防";
	}

	/** Queues one command line on the running connection; dropped when no video is running. */
	private void send_cmd(String cmd) {
		// Reads the volatile once per call. A stop between the check and the write is not guarded.
		if (video_thread != null)
			video_thread.socket_write(cmd + "\r\n");
	}

	public void do_away_arm() {
		send_cmd("away_arm");
	}

	public void do_stay_arm() {
		send_cmd("stay_arm");
	}

	public void do_disarm() {
		send_cmd("disarm");
	}

	public void do_door1_open() {
		send_cmd("door_open?no=1");
	}

	public void do_door2_open() {
		send_cmd("door_open?no=2");
	}

	/** pwd is the password zero-padded to a fixed field; the padding is not sent. */
	public void do_elock_open(byte[] pwd) {
		// Uses the platform charset. trim drops characters up to U+0020, which include the zero
		// padding and also any spaces at either end of the password.
		send_cmd("elock_open?pwd=" + new String(pwd).trim());
	}

	public void do_elock_log_enable() {
		send_cmd("elock_log?enable=1");
	}

	public void do_elock_log_disable() {
		send_cmd("elock_log?enable=0");
	}

	/** type: CIF, D1 or HD_720. */
	public void do_video_type(String type) {
		send_cmd("video_type?type=" + type);
	}

	/** speed: frames a second ("5") or one frame every N seconds ("1/2"). */
	public void do_video_speed(String speed) {
		send_cmd("video_speed?fps=" + speed);
	}

	/** Record mode: plays the device file at path (directory/name). */
	public void do_play_file(String path) {
		send_cmd("play_file?name=" + path);
	}

	/** Record mode: moves playback of the current file to progress percent (0-100). */
	public void do_play_file_seek(int progress) {
		// The value is sent as given, with no range check.
		send_cmd("play_seek?pos=" + progress);
	}
}
