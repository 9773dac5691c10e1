/*
 * Stand-in for a home-security device (alarm host with cameras), which can't be had: plain JDK,
 * written from the app's callers only (SCT_network_tool, SCT_VideoSocketThread/SCT_VideoView,
 * the Speex/ADPCM/G.726 audio sockets, ConfigActivity). One port serves HTTP (the first line ends
 * "HTTP/1.x") and the raw TCP streams (the first line is the command):
 *   GET  /check?id=             200 "ok"
 *   GET  /config.html[?id=]     (and /cfg.html, the settings page) Basic auth "cak:<password>": 200 page, else 401 (password null: always 200)
 *   POST /live_record.asp?id=   same auth; GB2312 page, tables #record_files and #audio_record_files
 *                               (two heading rows, then one 6-cell row a file)
 *   GET  /a.json                AP-mode scan: {"id":..,"wifi_list":[{MAC_ADDRESS,ESSID,ENCRYPT_ENABLE,WPA_MODE,WPS_ENABLE,QUALITY}]}
 *   POST /a.json                Wi-Fi settings form, kept in wifiSettings; reply "ok"
 *   video<N>[?id=]              every 200 ms a 32-byte header (23-byte label, flag byte: 1 away, 4 stay;
 *                               8-byte ASCII size) and the JPEG; command lines are recorded
 *   rec:<N>[?id=]               "\r\n" every 2 s until play_file, then "CMD:<label> <size>" and Base64 lines
 *   channel_pcm_write[?id=]     replies "ok", then every byte received goes to talkReceived
 *   channel_pcm_read[?id=]      sends talkToSend as it is, then holds the line
 */
package device;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class DeviceServer {

	private static final DateTimeFormatter NAME = DateTimeFormatter.ofPattern("yyyy_MM_dd__HH_mm_ss");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final String RECORD_PATH = "/mnt/sd/video";
	private static final String RECORD_HEAD = "<tr><td>序号</td><td>路径</td><td>文件名</td><td>大小(KB)</td><td>结束时间</td><td>操作</td></tr>";

	public volatile String password; // second password of user "cak"; null = none asked
	public volatile String id = "dev001"; // the id a.json reports in AP mode
	public final List<String> commands = new CopyOnWriteArrayList<String>(); // video-socket command lines, in order
	public volatile int arm = 0; // 0 disarmed, 1 away_arm, 2 stay_arm
	public final ByteArrayOutputStream talkReceived = new ByteArrayOutputStream(); // write channel, as sent (Speex: length byte + frame)
	public volatile byte[] talkToSend = new byte[0]; // read channel, in the reader's framing (Speex: length byte + frame; ADPCM: raw)
	// names "yyyy_MM_dd__HH_mm_ss..." (the app reads the start time from the first 20 characters)
	public final List<String> records = new CopyOnWriteArrayList<String>(Arrays.asList("2024_05_01__08_30_00.avi", "2024_05_02__21_15_00.avi"));
	public final List<Map<String, Object>> wifiList = new CopyOnWriteArrayList<Map<String, Object>>(); // QUALITY an Integer
	public volatile Map<String, String> wifiSettings = null; // last POST /a.json: save_device, username, wifi_ssid, wifi_password, wifi_encrypt, wifi_wpa, tf_init

	private final ServerSocket server;
	private final Set<Socket> open = ConcurrentHashMap.newKeySet();
	private final Map<String, byte[]> jpegs = new ConcurrentHashMap<String, byte[]>();

	private DeviceServer(String host, int port, String password) throws IOException {
		this.password = password;
		wifiList.add(wifi("00:11:22:33:44:55", "HomeWiFi", 95));
		wifiList.add(wifi("66:77:88:99:aa:bb", "Neighbour", 62));
		server = new ServerSocket(port, 50, InetAddress.getByName(host));
	}

	/** host: a loopback address; 127.0.0.1 for the devices of the login reply, ktad.device.ap.host for AP mode. */
	public static DeviceServer start(String host, int port, String password) throws IOException {
		DeviceServer d = new DeviceServer(host, port, password);
		daemon(d::accept);
		return d;
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
		for (Socket s : open)
			close(s);
	}

	private static Map<String, Object> wifi(String mac, String essid, int quality) {
		Map<String, Object> w = new LinkedHashMap<String, Object>();
		w.put("MAC_ADDRESS", mac);
		w.put("ESSID", essid);
		w.put("ENCRYPT_ENABLE", "1");
		w.put("WPA_MODE", "WPA2");
		w.put("WPS_ENABLE", "0");
		w.put("QUALITY", quality);
		return w;
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "DeviceServer");
		t.setDaemon(true);
		t.start();
	}

	private void close(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
		}
		open.remove(s);
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				open.add(s);
				daemon(() -> {
					try {
						serve(s);
					} catch (Exception e) {
					} finally {
						close(s);
					}
				});
			} catch (IOException e) {
			}
		}
	}

	private void serve(Socket s) throws Exception {
		InputStream in = new BufferedInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		String first = line(in);
		if (first == null)
			return;
		if (first.matches("\\S+ \\S+ HTTP/1\\.[01]")) {
			http(first, in, out);
		} else if (first.startsWith("video") || first.startsWith("rec:")) {
			video(s, first, in, out);
		} else if (first.startsWith("channel_pcm_write")) {
			out.write("ok".getBytes(ISO_8859_1));
			out.flush();
			byte[] b = new byte[1024];
			for (int n; (n = in.read(b)) > 0;)
				talkReceived.write(b, 0, n);
		} else if (first.startsWith("channel_pcm_read")) {
			out.write(talkToSend);
			out.flush();
			while (in.read() >= 0); // the Speex reader writes a byte back every 50 packets
		}
	}

	/** One line without its line end; null at the end of the stream. */
	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != '\n'; b.write(c))
			if (c < 0)
				return null;
		return new String(b.toByteArray(), UTF_8).trim();
	}

	private void http(String first, InputStream in, OutputStream out) throws IOException {
		String[] req = first.split(" ");
		String path = req[1].split("\\?")[0];
		Map<String, String> h = new HashMap<String, String>();
		for (String l; (l = line(in)) != null && !l.isEmpty();)
			if (l.indexOf(':') > 0)
				h.put(l.substring(0, l.indexOf(':')).trim().toLowerCase(), l.substring(l.indexOf(':') + 1).trim());
		if ("100-continue".equalsIgnoreCase(h.get("expect"))) { // DefaultHttpClient posts wait for it
			out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(ISO_8859_1));
			out.flush();
		}
		byte[] body = new byte[Integer.parseInt(h.getOrDefault("content-length", "0"))];
		new DataInputStream(in).readFully(body);
		String pass = password;
		boolean auth = pass == null || ("Basic " + Base64.getEncoder().encodeToString(("cak:" + pass).getBytes(UTF_8))).equals(h.get("authorization"));

		if (path.equals("/check")) {
			reply(out, 200, "text/plain", "ok".getBytes(UTF_8));
		} else if ((path.equals("/config.html") || path.equals("/live_record.asp")) && !auth) {
			reply(out, 401, "text/html", "<html><body>401 Unauthorized</body></html>".getBytes(UTF_8));
		} else if (path.equals("/config.html") || path.equals("/cfg.html")) {
			reply(out, 200, "text/html; charset=utf-8", ("<html><body>" + id + " config</body></html>").getBytes(UTF_8));
		} else if (path.equals("/live_record.asp")) {
			reply(out, 200, "text/html; charset=gb2312", record_page().getBytes("GB2312"));
		} else if (path.equals("/a.json") && req[0].equals("POST")) {
			Map<String, String> form = new LinkedHashMap<String, String>();
			for (String p : new String(body, ISO_8859_1).split("&"))
				if (p.indexOf('=') > 0)
					form.put(URLDecoder.decode(p.substring(0, p.indexOf('=')), UTF_8), URLDecoder.decode(p.substring(p.indexOf('=') + 1), UTF_8));
			wifiSettings = form;
			reply(out, 200, "text/plain", "ok".getBytes(UTF_8));
		} else if (path.equals("/a.json")) {
			String list = wifiList.stream().map(w -> w.entrySet().stream()
					.map(e -> quote(e.getKey()) + ":" + (e.getValue() instanceof Number ? e.getValue() : quote(String.valueOf(e.getValue()))))
					.collect(Collectors.joining(",", "{", "}"))).collect(Collectors.joining(","));
			reply(out, 200, "application/json", ("{\"id\":" + quote(id) + ",\"wifi_list\":[" + list + "]}").getBytes(UTF_8));
		} else {
			reply(out, 404, "text/plain", "not found".getBytes(UTF_8));
		}
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(OutputStream out, int code, String type, byte[] body) throws IOException {
		String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : code == 401 ? " Unauthorized" : " Not Found")
				+ "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n"
				+ (code == 401 ? "WWW-Authenticate: Basic realm=\"device\"\r\n" : "") + "\r\n";
		out.write(head.getBytes(ISO_8859_1));
		out.write(body);
		out.flush();
	}

	private String record_page() {
		StringBuilder sb = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\"></head><body>"
				+ "<table id=\"record_files\"><tr><td colspan=\"6\">视频录像</td></tr>" + RECORD_HEAD);
		int no = 0;
		for (String r : records)
			sb.append("<tr><td>" + (++no) + "</td><td>" + RECORD_PATH + "</td><td>" + r + "</td><td>2048</td><td>"
					+ LocalDateTime.parse(r.substring(0, 20), NAME).plusMinutes(5).format(TIME) + "</td><td>播放</td></tr>");
		return sb.append("</table><table id=\"audio_record_files\"><tr><td colspan=\"6\">音频录像</td></tr>" + RECORD_HEAD
				+ "</table></body></html>").toString();
	}

	/** Live (video<N>) or record (rec:<N>) stream; a second thread takes the command lines. */
	private void video(Socket s, String first, InputStream in, OutputStream out) throws Exception {
		boolean rec = first.startsWith("rec:");
		String channel = "CH " + first.replaceAll("^(video|rec:)(\\d*).*", "$2");
		AtomicReference<String> file = new AtomicReference<String>();
		daemon(() -> {
			try {
				for (String l; (l = line(in)) != null;) {
					if (l.isEmpty() || l.equals(first)) // the app sends its request line four times
						continue;
					commands.add(l);
					if (l.equals("away_arm"))
						arm = 1;
					else if (l.equals("stay_arm"))
						arm = 2;
					else if (l.equals("disarm"))
						arm = 0;
					else if (l.startsWith("play_file?name="))
						file.set(l.substring(15));
				}
			} catch (IOException e) {
			}
		});
		while (!s.isClosed()) {
			String f = file.get();
			if (!rec) {
				byte[] jpg = jpeg(channel);
				byte[] head = String.format("%-23s %8d", LocalDateTime.now().format(TIME), jpg.length).getBytes(ISO_8859_1);
				head[23] = (byte) (arm == 1 ? 0x01 : arm == 2 ? 0x04 : 0);
				out.write(head);
				out.write(jpg);
			} else if (f != null) {
				byte[] jpg = jpeg(f.substring(f.lastIndexOf('/') + 1));
				out.write(("CMD:" + String.format("%-23s %08d", LocalDateTime.now().format(TIME), jpg.length) + "\r\n"
						+ Base64.getMimeEncoder().encodeToString(jpg) + "\r\n").getBytes(ISO_8859_1));
			} else {
				out.write("\r\n".getBytes(ISO_8859_1));
			}
			out.flush();
			Thread.sleep(!rec || f != null ? 200 : 2000);
		}
	}

	/** A solid-colour 320x240 JPEG with the label drawn, made once per label. */
	private byte[] jpeg(String label) {
		return jpegs.computeIfAbsent(label, l -> {
			BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.getHSBColor((l.hashCode() & 0xff) / 255f, 0.6f, 0.6f));
			g.fillRect(0, 0, 320, 240);
			g.setColor(Color.WHITE);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
			g.drawString(l, 10, 130);
			g.dispose();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "jpg", b);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return b.toByteArray();
		});
	}
}
