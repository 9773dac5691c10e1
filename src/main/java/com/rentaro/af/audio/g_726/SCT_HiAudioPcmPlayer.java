/*
 * Plays queued 16-bit mono PCM at 8000 Hz on its own thread. Callers start the thread, push
 * buffers with DoAddPcmData and end playback with DoExit. run() creates and starts an AudioTrack,
 * then keeps removing the oldest buffer and writing it until close holds any element. It then
 * stops and releases the track and clears both queues. The queue is guarded by osy, so
 * DoAddPcmData waits while a write is in progress.
 */
package com.rentaro.af.audio.g_726;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.Vector;

public class SCT_HiAudioPcmPlayer extends Thread {
	
	private Object osy = new Object();
	private Vector<byte[]> pcm_data_queue = new Vector<byte[]>();
	private Vector<String> close = new Vector<String>();
	private int iMinBufSize = 0;
	private AudioTrack audioTrack = null;
	
	
	public void DoAddPcmData(byte[] b)
	{
		synchronized (osy) {
			pcm_data_queue.addElement(b);
		}
	}
	
	public void DoExit()
	{
		close.addElement("close");
	}
	
	@Override
	public void run() {
		int sampleRateInHz = 8000;
		iMinBufSize = AudioTrack.getMinBufferSize(sampleRateInHz,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		try{
		// If construction throws IllegalArgumentException, audioTrack stays null and the first
		// write or the stop call throws NullPointerException.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, iMinBufSize,
				AudioTrack.MODE_STREAM);

		audioTrack.play();
		}catch(IllegalArgumentException ie){
		   ie.printStackTrace();
		}
		
		System.out.println(getClass().getSimpleName()+" "+getId()+"");
		
		while(close.isEmpty())
		{
			synchronized (osy) {
			
				if(!pcm_data_queue.isEmpty())
				{
					byte[] buf = pcm_data_queue.remove(0);
					audioTrack.write(buf, 0, buf.length);
				}
			
			}
		}
		
		audioTrack.stop();
		audioTrack.release();
		
		close.clear();
		pcm_data_queue.clear();
		
		System.out.println(getClass().getSimpleName()+" "+getId()+"");
		
	}
	
	// 每个采样右移两位，音量降为四分之一
	private void calc1(short[] lin, int off, int len) {
		 
		// The shift is arithmetic, so the sign is kept: -8 becomes -2 and 1000 becomes 250.
		for (int i = 0; i < len; i++) {
			int j =  lin[i + off];
			lin[i + off] = (short) (j>>2);
		}
	}

    private short[] byteArray2ShortArray(byte[] data, int items) { 
      short[] retVal = new short[items]; 
      for (int i = 0; i < retVal.length; i++) 
      retVal[i] = (short) ((data[i*2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8); 

      return retVal; 
    }
    
    private short byteToShort(byte[] b) {
        // b[0] is the low byte and b[1] the high byte, so {0x34, 0x12} gives 0x1234.
        return (short) (((b[1] << 8) | b[0] & 0xff));
    }
    
    /**
     * Writes the low byte first, so 0x1234 gives {0x34, 0x12} and -2 gives {0xFE, 0xFF}.
     */
    public byte[] shortToByte(short number) {
        int temp = number;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
        b[i] = new Integer(temp & 0xff).byteValue();//将最低位保存在最低位 
        temp = temp >> 8; // 向右移8位 
       }
        return b;
       }
}
