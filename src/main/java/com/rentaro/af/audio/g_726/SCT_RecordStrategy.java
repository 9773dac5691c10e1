/*
 * Declares a recorder lifecycle of ready, start, stop or stop-to-send, plus amplitude, file-path
 * and cleanup calls.
 */
package com.rentaro.af.audio.g_726;

public interface SCT_RecordStrategy {
	
	public void record_ready();
	public void record_start();
	public void record_stop();
	public double getAmplitude();
	public String getFilePath();
	public void deleteOldFile();
	public void record_stop_to_send();

}
