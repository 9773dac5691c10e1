/*
 * Robolectric tests of the app's talk paths with a device: Speex talk started from the live
 * video's audio icon, g_726 and adpcm round trips through the device server, Speex file replay,
 * and one-way g_726 and mono adpcm capture. Microphone feeds each AudioRecord a 500 Hz sine wave
 * at real-time pace, while the `speaker` listener and the ShadowSpeaker shadow collect what
 * AudioTrack plays into the static `played` buffer. The device server's talkReceived and
 * talkToSend carry the coded stream in each direction, and toneShare decides whether decoded audio
 * is still mostly the tone. setUp and tearDown install and remove the listener and the microphone
 * source around each test.
 */
package com.rentaro.af.audio;

import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.rentaro.af.audio.adpcm.SCT_AndroidAudioReader;
import com.rentaro.af.audio.adpcm.SCT_AndroidAudioWriter;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketRead;
import com.rentaro.af.audio.adpcm.connect.SCT_AudioTcpSocketWrite;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmPlayer;
import com.rentaro.af.audio.g_726.SCT_HiAudioPcmRecorder;
import com.rentaro.af.audio.g_726.connect.HiAudioFileSocketWriteToDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketReadFromDevice;
import com.rentaro.af.audio.g_726.connect.HiAudioSocketWriteToDevice;
import com.rentaro.af.audio.speex.Ktad_Speex_Worker;
import com.example.speex.Speex;
import com.example.speexdsp.SpeexDsp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.xiph.speex.SpeexDecoder;
import org.xiph.speex.SpeexEncoder;

import vavi.sound.adpcm.ccitt.G723_16InputStream;

/** Talk with a device: the microphone plays a 500 Hz tone; what reaches the speaker must be that tone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TalkTest.ShadowSpeaker.class)
public class TalkTest {

	/**
	 * At 8000 samples a second this gives 16 samples per cycle.
	 */
	private static final int HZ = 500;

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	/** Everything the app played, silence left out, as 16-bit little-endian samples. */
	private static final ByteArrayOutputStream played = new ByteArrayOutputStream();
	/**
	 * Tracks are added from the app's audio threads while waitUntil reads them, so the set is
	 * concurrent.
	 */
	private final Set<AudioTrack> speakers = ConcurrentHashMap.newKeySet();
	/**
	 * A buffer is kept whole as soon as any of its bytes is non-zero, so a buffer with tone
	 * followed by trailing zeros still counts in full.
	 */
	private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, pcm, format) -> {
		speakers.add(track);
		for (byte b : pcm)
			if (b != 0) {
				played.write(pcm, 0, pcm.length);
				return;
			}
	};
	private final Microphone mic = new Microphone();

	/** AudioTrack.write(short[]) (the Speex player) is not kept by Robolectric's shadow; this adds it. */
	@Implements(AudioTrack.class)
	public static class ShadowSpeaker extends ShadowAudioTrack {
		/**
		 * Writes each sample's low byte, then its high byte; write(int) keeps only 8 bits, so the
		 * order gives the little-endian layout that samples() reads.
		 */
		@Implementation
		protected int native_write_short(short[] pcm, int offset, int size, int format, boolean blocking) {
			// Handles the range offset..offset+size-1 and reports all size shorts as written.
			for (int i = offset; i < offset + size; i++) {
				played.write(pcm[i]);
				played.write(pcm[i] >> 8);
			}
			return size;
		}
	}

	/** A microphone that hears the tone, at the pace of a real one (8000 frames a second). */
	public static class Microphone implements ShadowAudioRecord.AudioRecordSourceProvider {
		/**
		 * One counter per AudioRecord in a one-element array, so the anonymous source can advance
		 * it; the key set is also used to check that every recorder was stopped.
		 */
		public final Map<AudioRecord, int[]> records = new ConcurrentHashMap<AudioRecord, int[]>();

		@Override
		public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
			// computeIfAbsent keeps one counter per record, so a second call to get for the same
			// record continues the tone instead of starting it again.
			int[] n = records.computeIfAbsent(record, r -> new int[1]);
			int channels = record.getChannelCount();
			return new ShadowAudioRecord.AudioRecordSource() {
				@Override
				public int readInShortArray(short[] pcm, int offset, int size, boolean blocking) {
					for (int i = 0; i < size; i++)
						pcm[offset + i] = tone(n[0]++ / channels);
					pace(size / channels);
					return size;
				}

				@Override
				public int readInByteArray(byte[] pcm, int offset, int size, boolean blocking) {
					for (int i = 0; i < size; i += 2) {
						short s = tone(n[0]++ / channels);
						pcm[offset + i] = (byte) s;
						pcm[offset + i + 1] = (byte) (s >> 8);
					}
					// Two bytes per sample, so 640 stereo bytes are 160 frames, which pace turns
					// into a 20 ms sleep.
					pace(size / 2 / channels);
					return size;
				}
			};
		}

		private static short tone(int frame) {
			// Amplitude 16000; frame 4 is a quarter cycle, giving sin(π/2), so the sample is
			// 16000.
			return (short) (16000 * Math.sin(2 * Math.PI * HZ * frame / 8000));
		}

		private static void pace(int frames) {
			try {
				// frames/8 ms is frames/8000 s; because of integer division, fewer than 8 frames
				// sleep for 0 ms.
				Thread.sleep(frames / 8);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Before
	public void setUp() {
		// `played` is static and outlives each test, so it is cleared first.
		played.reset();
		ShadowAudioTrack.addAudioDataListener(speaker);
		ShadowAudioRecord.setSourceProvider(mic);
	}

	@After
	public void tearDown() {
		// The listener and the source are process-wide in Robolectric, so they are removed to keep
		// other tests from being affected.
		ShadowAudioTrack.removeAudioDataListener(speaker);
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void audioIconTalksWithDeviceOverSpeexUntilStopped() throws Exception {
		servers.device.password = null; // no second password: the video and its icons come at once
		// The device will send 30 length-prefixed Speex frames once the app reads talk from it.
		servers.device.talkToSend = speexFrames(30);
		MainActivity main = AppTestSupport.login("demo", "demo123");
		((ViewGroup) main.findViewById(R.id.home_gridlayout)).getChildAt(0).performClick();
		waitUntil(() -> main.findViewById(R.id.security_main_video_list) != null);
		ListView devices = main.findViewById(R.id.security_main_video_list);
		// The row view is made from the adapter, because the list may not be laid out when the
		// click happens.
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0); // dev001
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // live video
		// A non-null tag on the video view is taken as the sign that live video has started.
		waitUntil(() -> main.findViewById(R.id.surfaceView1) != null && main.findViewById(R.id.surfaceView1).getTag() != null);

		View audio = main.findViewById(R.id.ibVideoAudio1);
		audio.performClick();
		// The audio icon asks for confirmation before talk starts.
		AppTestSupport.confirm();
		// 8000 decoded samples are one second of what the microphone sent to the device.
		waitUntil(() -> speexDecode(servers.device.talkReceived.toByteArray()).length >= 8000);
		// More than half of the decoded power must be at 500 Hz, so the app's Speex encoding has
		// kept the tone.
		assertTrue(toneShare(speexDecode(servers.device.talkReceived.toByteArray()), 1) > 0.5);
		// 30 frames sent, 5 stay in the jitter buffer
		waitUntil(() -> played.size() >= 25 * 160 * 2);
		assertTrue(toneShare(samples(played.toByteArray()), 1) > 0.5);

		// A second click plus confirmation stops talk in both directions.
		audio.performClick();
		AppTestSupport.confirm();
		// Every recorder and every track the app used must be released, which puts it in the
		// uninitialized state.
		waitUntil(() -> mic.records.keySet().stream().allMatch(r -> r.getState() == AudioRecord.STATE_UNINITIALIZED)
				&& speakers.stream().allMatch(t -> t.getState() == AudioTrack.STATE_UNINITIALIZED));
		Thread.sleep(300); // a frame taken from the mic before the stop may still be on its way
		// The size is read after the in-flight frames have landed; if it is unchanged 300 ms
		// later, nothing is still sending.
		int sent = servers.device.talkReceived.size();
		Thread.sleep(300);
		assertEquals(sent, servers.device.talkReceived.size());
	}

	@Test
	public void g726RoundTripThroughDevice() {
		// The writer connects to the device server and sends this command line before the audio
		// data.
		HiAudioSocketWriteToDevice write = new HiAudioSocketWriteToDevice("channel_pcm_write?id=dev001\r\n", "127.0.0.1", 8081);
		SCT_HiAudioPcmRecorder recorder = new SCT_HiAudioPcmRecorder(write);
		long start = System.currentTimeMillis();
		write.start();
		recorder.start();
		// live: the first codes reach the device at once, not when 8 KB (4 s of talk) have piled up
		waitUntil(() -> servers.device.talkReceived.size() > 0);
		// The first data must reach the device within 2.5 s of starting.
		assertTrue(System.currentTimeMillis() - start < 2500);
		waitUntil(() -> servers.device.talkReceived.size() >= 2048); // 2 bits a sample: about 1 s
		recorder.DoExit();
		write.exit();

		// The first 2048 bytes the device received are sent back through the read path.
		servers.device.talkToSend = Arrays.copyOf(servers.device.talkReceived.toByteArray(), 2048);
		SCT_HiAudioPcmPlayer player = new SCT_HiAudioPcmPlayer();
		HiAudioSocketReadFromDevice read = new HiAudioSocketReadFromDevice(player, "channel_pcm_read?id=dev001\r\n", "127.0.0.1", 8081);
		player.start();
		read.start();
		// At 2 bits a sample, 2048 bytes decode to 8192 samples, or 16384 bytes; waiting for 8192
		// bytes asks for half of that.
		waitUntil(() -> played.size() >= 2048 * 4); // half of what was sent
		read.exit();
		player.DoExit();
		assertTrue(toneShare(samples(played.toByteArray()), 1) > 0.5);
	}

	@Test
	public void adpcmRoundTripThroughDevice() {
		SCT_AndroidAudioReader recorder = new SCT_AndroidAudioReader();
		// In stereo the microphone gives both channels of each frame the same sample.
		recorder.init_STEREO();
		recorder.start();
		SCT_AudioTcpSocketWrite write = new SCT_AudioTcpSocketWrite(recorder);
		write.socket_params("127.0.0.1", 8081, "dev002");
		new Thread(write).start();
		// At 4 bits a sample, 4096 bytes are 8192 samples, about one second of stereo at 8000
		// frames a second.
		waitUntil(() -> servers.device.talkReceived.size() >= 4096); // 4 bits a sample: about 1 s
		write.socket_exit();

		// The received codes are sent back to the app through the read side.
		servers.device.talkToSend = Arrays.copyOf(servers.device.talkReceived.toByteArray(), 4096);
		SCT_AndroidAudioWriter player = new SCT_AndroidAudioWriter();
		player.init_STEREO();
		player.start();
		SCT_AudioTcpSocketRead read = new SCT_AudioTcpSocketRead(player);
		read.socket_params("127.0.0.1", 8081, "dev002");
		new Thread(read).start();
		waitUntil(() -> played.size() >= 4096 * 8);
		read.socket_exit();
		// Checks one channel, taking every other sample, with a higher bar than the g_726 round
		// trip.
		assertTrue(toneShare(samples(played.toByteArray()), 2) > 0.8);
	}

	@Test
	public void speexFileReplayKeepsMicrophoneTalkAndStopsWithWorker() throws Exception {
		Speex speex = new Speex();
		speex.init();
		SpeexDsp dsp = new SpeexDsp();
		// The DSP worker is set up with the codec's frame size, so both work on frames of the same
		// length.
		dsp.init(speex.getFrameSize());
		Ktad_Speex_Worker talk = new Ktad_Speex_Worker();
		talk.SetSpeexWorker(speex);
		talk.SetSpeexDspWorker(dsp);
		talk.SetConnectParams("dev001", "127.0.0.1", 8081);
		// Threads that were already running are taken out later, so only the worker's own senders
		// are checked after do_close.
		Set<Thread> before = speexSenders();
		talk.start();
		waitUntil(() -> servers.device.talkReceived.size() > 0);
		talk.send_file_record(new File("no-such-record.spx")); // no file: the microphone goes on
		int n = servers.device.talkReceived.size();
		waitUntil(() -> servers.device.talkReceived.size() > n + 2000); // about a second of talk
		File record = File.createTempFile("talk", ".spx");
		record.deleteOnExit();
		Files.write(record.toPath(), speexFrames(25)); // half a second
		// The replayed file is another stream of length byte plus Speex frame, written by
		// speexFrames.
		talk.send_file_record(record);
		int m = servers.device.talkReceived.size();
		// the record and the microphone alongside it, then the microphone alone for about 2 s
		waitUntil(() -> servers.device.talkReceived.size() > m + 2 * record.length() + 4000);
		// A snapshot taken while talk is running, so it holds the sender threads that do_close
		// must end.
		Set<Thread> senders = speexSenders();
		senders.removeAll(before);
		talk.do_close();
		waitUntil(() -> senders.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void g726ByteRecordingReachesDevice() throws IOException {
		HiAudioFileSocketWriteToDevice write = new HiAudioFileSocketWriteToDevice("channel_pcm_write?id=dev001\r\n", "127.0.0.1", 8081);
		// 1024 bytes hold 512 samples of the tone, in little-endian order.
		byte[] pcm = new byte[1024];
		for (int i = 0; i < pcm.length; i += 2) {
			pcm[i] = (byte) Microphone.tone(i / 2);
			pcm[i + 1] = (byte) (Microphone.tone(i / 2) >> 8);
		}
		Vector<byte[]> recording = new Vector<byte[]>();
		recording.add(pcm);
		// The recording is handed over before start, so the writer sends it after its command.
		write.DoAddPcmByteData(recording);
		write.start();
		// the device answers only the command, so 2 slices of 20 bytes come before the wait for a reply
		waitUntil(() -> servers.device.talkReceived.size() >= 40);
		write.exit();
		// The 40 bytes of 2-bit codes decode to 160 samples of little-endian PCM.
		G723_16InputStream codes = new G723_16InputStream(new ByteArrayInputStream(servers.device.talkReceived.toByteArray(), 0, 40), ByteOrder.LITTLE_ENDIAN);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = codes.read()) >= 0;)
			out.write(b);
		assertTrue(toneShare(samples(out.toByteArray()), 1) > 0.5);
	}

	@Test
	public void adpcmMonoCaptureReachesDevice() {
		// Mono capture only has to get 1024 bytes through to the device.
		SCT_AndroidAudioReader recorder = new SCT_AndroidAudioReader();
		recorder.init_MONO();
		recorder.start();
		SCT_AudioTcpSocketWrite write = new SCT_AudioTcpSocketWrite(recorder);
		write.socket_params("127.0.0.1", 8081, "dev002");
		new Thread(write).start();
		waitUntil(() -> servers.device.talkReceived.size() >= 1024);
		write.socket_exit();
	}

	/** The threads now running a Speex sending task. */
	private static Set<Thread> speexSenders() {
		// Scans every thread's stack for a frame of a class whose name ends in
		// $SendAudioDataToDeviceTask; the result holds only at the moment of the scan.
		return Thread.getAllStackTraces().entrySet().stream()
				.filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().endsWith("$SendAudioDataToDeviceTask")))
				.map(Map.Entry::getKey).collect(Collectors.toSet());
	}

	/** length byte + frame, as the device sends Speex on channel_pcm_read. */
	private static byte[] speexFrames(int frames) {
		SpeexEncoder enc = new SpeexEncoder();
		// Mode 0 is narrowband, with quality 8, 8000 Hz and one channel; narrowband frames are 160
		// samples.
		enc.init(0, 8, 8000, 1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		short[] pcm = new short[enc.getFrameSize()];
		byte[] coded = new byte[256];
		// n keeps counting across frames, so the phase of the sine runs on without jumps; the
		// amplitude is 4000.
		for (int f = 0, n = 0; f < frames; f++) {
			for (int i = 0; i < pcm.length; i++)
				pcm[i] = (short) (4000 * Math.sin(2 * Math.PI * HZ * n++ / 8000));
			enc.processData(pcm, 0, pcm.length);
			int len = enc.getProcessedData(coded, 0);
			// The length is written as a single byte, as the device format expects.
			out.write(len);
			out.write(coded, 0, len);
		}
		return out.toByteArray();
	}

	/** The whole frames of a length-prefixed Speex stream, decoded. */
	private static short[] speexDecode(byte[] stream) {
		SpeexDecoder dec = new SpeexDecoder();
		// Decodes narrowband mono at 8000 Hz, with the perceptual enhancer turned on.
		dec.init(0, 8000, 1, true);
		// Each frame takes at least one byte of the stream, so there are at most stream.length
		// frames of 160 samples.
		short[] pcm = new short[stream.length * 160];
		int n = 0;
		// Stops at the first incomplete frame, so a partly received tail is ignored; for example,
		// 25 bytes starting with 20 decode one frame, and the next length byte points past the
		// end.
		for (int p = 0; p < stream.length && p + 1 + (stream[p] & 0xff) <= stream.length; p += 1 + (stream[p] & 0xff)) {
			try {
				dec.processData(stream, p + 1, stream[p] & 0xff);
			} catch (StreamCorruptedException e) {
				throw new AssertionError(e);
			}
			n += dec.getProcessedData(pcm, n);
		}
		return Arrays.copyOf(pcm, n);
	}

	private static short[] samples(byte[] le) {
		// An odd trailing byte is dropped.
		short[] s = new short[le.length / 2];
		for (int i = 0; i < s.length; i++)
			s[i] = (short) ((le[2 * i] & 0xff) | (le[2 * i + 1] << 8));
		return s;
	}

	/** Share of the power (of the first of each channels samples) at the tone: 1 for the pure tone, near 0 for noise. */
	private static double toneShare(short[] pcm, int channels) {
		// This is a Goertzel filter at HZ, with c = 2cos(2π·500/8000) = 2cos(π/8), taking one
		// sample per frame.
		double c = 2 * Math.cos(2 * Math.PI * HZ / 8000), s1 = 0, s2 = 0, power = 0;
		int n = 0;
		// n counts only the samples used, which is one per frame.
		for (int i = 0; i < pcm.length; i += channels, n++) {
			double s = pcm[i] + c * s1 - s2;
			s2 = s1;
			s1 = s;
			power += (double) pcm[i] * pcm[i];
		}
		// For a pure sine of amplitude A over n samples, the squared bin is about (A·n/2)² and
		// power is about n·A²/2, so the ratio comes to 1; an empty input gives NaN, which fails
		// every > check.
		return 2 * (s1 * s1 + s2 * s2 - c * s1 * s2) / (n * power);
	}
}
