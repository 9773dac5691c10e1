/*
 * Captures microphone PCM at 8000 Hz mono 16-bit, quarters each sample, turns byte pairs into
 * signed ints and ADPCM-encodes them with a G723_16 encoder into blocks of 128 codes. Starting
 * this object as a thread runs run(), which sends each block to haswtd as soon as it fills, until
 * DoExit. The SCT_RecordStrategy methods instead drive an inner recordThread that collects blocks
 * in AudioByteQueue. On record_stop_to_send it hands the whole list to hafswtd, and on record_stop
 * it discards the list. Both paths read the shared encoder field, which init_encoder (for run) or
 * record_ready (before record_start) must set first.
 */
package com.rentaro.af.audio.g_726;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.rentaro.af.audio.g_726.connect.HiAudioFileSocketWriteToDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketWriteToDevice;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.Vector;

import vavi.sound.adpcm.ccitt.G723_16;

public class SCT_HiAudioPcmRecorder extends Thread implements SCT_RecordStrategy{
	
	/**
	 * Receives each finished block from run(); while null, run() still encodes but drops the
	 * blocks.
	 */
	private HiAudioSocketWriteToDevice haswtd = null;
	/**
	 * Receives the collected list from recordThread on a send stop; it must be set by constructor
	 * or setter before record_stop_to_send.
	 */
	private HiAudioFileSocketWriteToDevice hafswtd = null;
	/**
	 * Any element ends run()'s loop at its next pass.
	 */
	private Vector<String> close = new Vector<String>();
	private Vector<String> DoRecordSwitch = new Vector<String>();
	
	/**
	 * Passed to setEncoding and also gates the sign extension below; this class never changes it.
	 */
	private int encoding = 2;
	private String encoderName = "vavi.sound.adpcm.ccitt.G723_16";
	private G723_16 encoder = null;
	private int minBuffSize = 0;
	private AudioRecord mAudioRecorder = null;
	private ByteArrayOutputStream baos = null;
	private static final int g726_byte_len = 480;
	
	/**
	 * Pairs record_start with a stop, so only one recordThread runs at a time and stops with none
	 * running do nothing.
	 */
	private boolean isRecording = false;
	
	private recordThread mRecordThread = null;
	/**
	 * Filled by recordThread, copied out and cleared when that thread ends.
	 */
	private Vector<int[]> AudioByteQueue  = new Vector<int[]>();
	private Vector<byte[]> _AudioByteQueue = new Vector<byte[]>();
	
	public SCT_HiAudioPcmRecorder(){}
	
	public SCT_HiAudioPcmRecorder(HiAudioFileSocketWriteToDevice hafswtd)
	{
		this.hafswtd = hafswtd;
	}
	
	public SCT_HiAudioPcmRecorder(HiAudioSocketWriteToDevice haswtd)
	{
		this.haswtd = haswtd;
	}

	public void SetHiAudioFileSocketWriteToDevice(HiAudioFileSocketWriteToDevice hafswtd)
	{
		this.hafswtd = hafswtd;
	}
	
	public void SetHiAudioSocketWriteToDevice(HiAudioSocketWriteToDevice haswtd)
	{
		this.haswtd = haswtd;
	}
	
	public void DoExit()
	{
		close.addElement("close");
	}
	
	public void init_encoder()
	{
		try {
			// If reflection fails, encoder keeps its previous value; when that is null, the
			// setEncoding call below throws NullPointerException.
			encoder = (G723_16) Class.forName(encoderName).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		encoder.setEncoding(encoding);
	}
	
	@Override
	public void run() {

		init_encoder();
		
		int sampleRateInHz = 8000;
		ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
		
		minBuffSize = AudioRecord.getMinBufferSize(sampleRateInHz,  
                AudioFormat.CHANNEL_IN_MONO,  
                AudioFormat.ENCODING_PCM_16BIT);
		
		try{
			mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 
					sampleRateInHz, 
					AudioFormat.CHANNEL_IN_MONO, 
					AudioFormat.ENCODING_PCM_16BIT, 
					minBuffSize);
			mAudioRecorder.startRecording();

		}catch(IllegalArgumentException ie){
		   ie.printStackTrace();
		}
		
		// bbs and cvb persist across reads. 1024 bytes give 512 samples, which fill exactly four
		// blocks, so cvb is back at 0 after each read.
		int[] bbs = new int[128];
		byte[] buf = new byte[1024]; 
		int cvb = 0;
		
		System.out.println(getClass().getSimpleName()+" "+getId()+"");
		
		while(close.isEmpty())
		{
	        mAudioRecorder.read(buf, 0, buf.length);
	        // Little-endian pairing: bytes 0x34, 0x12 give sample 0x1234.
	        short[] sh = byteArray2ShortArray(buf, buf.length/2);//short长度是byte的二分之一
	        
	        calc1(sh, 0, buf.length/2);
	        
	        // Writes the quartered samples back into buf low byte first, keeping the same layout
	        // for the byte-pair reader below.
	        int j = 0;
	        for(int k=0;k<sh.length;k++)
	        {
	        	byte[] b = shortToByte(sh[k]);
	        	buf[j]=b[0];
	        	buf[j+1]=b[1];
	        	j+=2;
	        }
	        InputStream is = new BufferedInputStream(new ByteArrayInputStream(buf));
	        try {
				// The buffer length is even, so each pass reads a full pair and available()
				// reaches 0 after exactly 512 pairs.
				while (is.available() > 0) 
				{
					int pcm1 = is.read();
					int pcm2 = is.read();

					int pcm;
					// byteOrder is fixed to little-endian, so the else branch always runs and pcm2
					// is the high byte.
					if (ByteOrder.BIG_ENDIAN.equals(byteOrder)) {
						pcm = (pcm1 << 8) | pcm2;
					} else {
						pcm = (pcm2 << 8) | pcm1;
					}

					// 16位有符号采样的符号扩展
					if (2 == encoding && (pcm & 0x8000) != 0) {
						// Example: bytes 0xFE, 0xFF give 65534, which becomes -2.
						pcm -= 65536;
					}

					int adpcm = encoder.encode(pcm);
					bbs[cvb] = adpcm;
					cvb++;
					if(cvb >= bbs.length)
					{
						cvb = 0;
						// Copies the block because bbs is overwritten by the next 128 codes.
						int[] bb = new int[bbs.length];
						for(int i=0;i<bb.length;i++)
						{
							bb[i] = bbs[i];
						}
						
						if(haswtd != null)
						{
							haswtd.DoAddPcmData(bb);
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Ends the capture loop, so the recorder is still stopped and released below.
				break;
			}
		}
		
		mAudioRecorder.stop();
		mAudioRecorder.release();
		
		close.clear();
		
		System.out.println(getClass().getSimpleName()+" "+getId()+"");
	}

	// 每个采样右移两位，音量降为四分之一
	private void calc1(short[] lin, int off, int len) {
		 
		// Changes lin in place; off + len must not exceed lin.length.
		for (int i = 0; i < len; i++) {
			int j =  lin[i + off];
			lin[i + off] = (short) (j>>2);
		}
	}

    private short[] byteArray2ShortArray(byte[] data, int items) { 
      short[] retVal = new short[items]; 
      // data must hold at least 2 * items bytes.
      for (int i = 0; i < retVal.length; i++) 
      retVal[i] = (short) ((data[i*2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8); 

      return retVal; 
    }
    
    private short byteToShort(byte[] b) {
        return (short) (((b[1] << 8) | b[0] & 0xff));
    }
    
    public byte[] shortToByte(short number) {
        int temp = number;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
        b[i] = new Integer(temp & 0xff).byteValue();//将最低位保存在最低位 
        temp = temp >> 8; // 向右移8位 
       }
        return b;
       }
    
	/**
	 * Uses the same pipeline as run(), but buffers blocks in the outer AudioByteQueue instead of
	 * sending them live.
	 */
	private class recordThread extends Thread
	{
		/**
		 * Its first element decides the outcome when the loop ends: "send" hands the blocks on and
		 * "stop" drops them.
		 */
		private Vector<String> close = new Vector<String>();
		
		public void do_stop_to_send()
		{
			try {
				// Sleeps on the caller's thread, so capture continues about 3 seconds before the
				// stop flag is set.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			close.addElement("send");
		}
		
		public void do_stop()
		{
			close.addElement("stop");
		}
		
		@Override
		public void run()
		{
			int sampleRateInHz = 8000;
			ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
			
			int minBuffSize = AudioRecord.getMinBufferSize(sampleRateInHz,  
	                AudioFormat.CHANNEL_IN_MONO,  
	                AudioFormat.ENCODING_PCM_16BIT);
			AudioRecord mAudioRecorder = null;
			
			try{
				mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 
						sampleRateInHz, 
						AudioFormat.CHANNEL_IN_MONO, 
						AudioFormat.ENCODING_PCM_16BIT, 
						minBuffSize);
				mAudioRecorder.startRecording();

			}catch(IllegalArgumentException ie){
			   ie.printStackTrace();
			}
			
			int[] bbs = new int[128];
			byte[] buf = new byte[1024]; 
			int cvb = 0;
			
			while(close.isEmpty())
			{
		        mAudioRecorder.read(buf, 0, buf.length);
		        short[] sh = byteArray2ShortArray(buf, buf.length/2);//short长度是byte的二分之一
		        
		        calc1(sh, 0, buf.length/2);
		        
		        int j = 0;
		        for(int k=0;k<sh.length;k++)
		        {
		        	byte[] b = shortToByte(sh[k]);
		        	buf[j]=b[0];
		        	buf[j+1]=b[1];
		        	j+=2;
		        }
		        InputStream is = new BufferedInputStream(new ByteArrayInputStream(buf));
		        try {
					while (is.available() > 0) 
					{
						int pcm1 = is.read();
						int pcm2 = is.read();

						int pcm;
						if (ByteOrder.BIG_ENDIAN.equals(byteOrder)) {
							pcm = (pcm1 << 8) | pcm2;
						} else {
							pcm = (pcm2 << 8) | pcm1;
						}

						// 16位有符号采样的符号扩展
						if (2 == encoding && (pcm & 0x8000) != 0) {
							pcm -= 65536;
						}

						int adpcm = encoder.encode(pcm);
						bbs[cvb] = adpcm;
						cvb++;
						if(cvb >= bbs.length)
						{
							cvb = 0;
							int[] bb = new int[bbs.length];
							for(int i=0;i<bb.length;i++)
							{
								bb[i] = bbs[i];
							}
							AudioByteQueue.addElement(bb);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
			}
			
			mAudioRecorder.stop();
			mAudioRecorder.release();
			
			System.out.println(AudioByteQueue.size());
			// Only the first signal counts, even if both do_stop and do_stop_to_send were called.
			if(close.firstElement().equalsIgnoreCase("send"))
			{
				System.out.println("\u00bc\ufffd\ufffd\ufffd\u0279\ufffd \ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd");
				
				// Hands over a separate Vector because AudioByteQueue is cleared right after.
				Vector<int[]> abq = new Vector<int[]>();
				for(int i=0;i<AudioByteQueue.size();i++)
				{
					abq.addElement(AudioByteQueue.get(i));
				}
				hafswtd.DoAddPcmData(abq);
				
			}else if(close.firstElement().equalsIgnoreCase("stop"))
			{
				System.out.println("");
				
			}

			close.clear();
			AudioByteQueue.clear();
			
		}
		
	}
	
	/**
	 * No-op; getAmplitude always returns 0 and getFilePath returns null.
	 */
	@Override
	public void deleteOldFile() {
		
	}

	@Override
	public double getAmplitude() {
		
		return 0;
	}

	@Override
	public String getFilePath() {
		
		return null;
	}

	/**
	 * Does the same as init_encoder; it must run before record_start, because recordThread encodes
	 * with this field.
	 */
	@Override
	public void record_ready() {
		//ready to record
		try {
			encoder = (G723_16) Class.forName(encoderName).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		encoder.setEncoding(encoding);
		
	}

	@Override
	public void record_start() {
		if(!isRecording)
		{
			mRecordThread = new recordThread();
			mRecordThread.start();
			
			isRecording = true;
		}
	}

	@Override
	public void record_stop() {
		if(isRecording)
		{
			// join returns only after the thread has released the recorder and dropped the
			// collected blocks.
			mRecordThread.do_stop();
			
			try {
				mRecordThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			isRecording = false;
		}
		
	}

	@Override
	public void record_stop_to_send() {
		if(isRecording)
		{
			// Blocks the caller for the 3-second delay, and join then waits until hafswtd has
			// received the blocks.
			mRecordThread.do_stop_to_send();
			
			try {
				mRecordThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			isRecording = false;
		}
		
	}
}
