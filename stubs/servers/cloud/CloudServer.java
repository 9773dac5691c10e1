/*
 * Stand-in for the account cloud server sv1.homeapp.example (port 80), which can't be had: a plain
 * JDK HTTP server with a user/device store seeded from stubs/servers/cloud/seed.txt, answering in the
 * formats the app parses (live_url.jsp, mclient_user.jsp, chpwd.jsp, app_mclient.jsp,
 * sv/app/dl.jsp, a.json). Written from the app's callers only.
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudServer {

	private static final String USER_LAST = "@cak"; // the app appends it to the user name for chpwd.jsp and the alarm page

	public static class Device {
		public String name = "";
		public String env = ""; // temperature#humidity#PM2.5#time, "" = no data
		public final Map<String, String> fields = new LinkedHashMap<String, String>(); // live_url.jsp keys (device_ip, device_web_port ...), *_name plain text
	}

	public static class User {
		public String password = ""; // MD5 hex (lower case) of the password
		public String mail = "";
		public String phone1 = "";
		public String phone2 = "";
		public boolean smsAuth = false; // phones go out with the login reply, so the app asks for an SMS code
		public String smsCode = ""; // last code sent by sms=g
		public String voip = "", voippass = "", videonumber = "", videopass = "";
		public final Map<String, Device> devices = new LinkedHashMap<String, Device>();
		public final List<Map<String, String>> medical = new ArrayList<Map<String, String>>(); // user_card, user_name (plain), user_voip ...
		public final List<String> alarms = new ArrayList<String>(); // time|device_id|text
		public final Set<String> pads = new LinkedHashSet<String>(); // tablet accounts this user shared with
		public final Map<String, String> push = new LinkedHashMap<String, String>(); // push channel id -> push_worker_name
	}

	public final Map<String, User> users = new LinkedHashMap<String, User>();
	public final Map<String, String> news = new LinkedHashMap<String, String>(); // a.json: title, time, content
	public final List<String> outbox = new ArrayList<String>(); // "<mail> <new password>" sent by user_forgot
	public volatile String version = "1.0";
	public volatile byte[] apk = new byte[0];

	private HttpServer server;
	private ExecutorService pool;
	private final Random random = new Random();

	public static CloudServer start(int port) throws IOException {
		CloudServer cs = new CloudServer();
		cs.load("stubs/servers/cloud/seed.txt");
		// Binds to the loopback address only, so unlike the real server it answers requests from
		// this machine alone.
		cs.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		cs.pool = Executors.newCachedThreadPool();
		cs.server.setExecutor(cs.pool);
		cs.server.createContext("/", cs::handle);
		cs.server.start();
		return cs;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private void load(String path) throws IOException {
		User u = null;
		Device d = null;
		Map<String, String> m = null;
		for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
			line = line.trim();
			int i = line.indexOf('=');
			if (line.startsWith("#") || i < 0) continue;
			String k = line.substring(0, i).trim(), v = line.substring(i + 1).trim();
			if (k.equals("version")) version = v;
			else if (k.startsWith("news_")) news.put(k.substring(5), v);
			else if (k.equals("user")) users.put(v, u = new User());
			else if (k.equals("device")) u.devices.put(v, d = new Device());
			else if (k.equals("device_name")) d.name = v;
			else if (k.equals("env")) d.env = v;
			else if (k.startsWith("device_")) d.fields.put(k, v);
			else if (k.equals("medical")) {
				u.medical.add(m = new LinkedHashMap<String, String>());
				m.put("user_card", v);
			}
			else if (k.startsWith("user_")) m.put(k, v);
			else if (k.equals("password")) u.password = md5(v);
			else if (k.equals("mail")) u.mail = v;
			else if (k.equals("phone1")) u.phone1 = v;
			else if (k.equals("phone2")) u.phone2 = v;
			else if (k.equals("sms_auth")) u.smsAuth = v.equals("1");
			else if (k.equals("voip")) u.voip = v;
			else if (k.equals("voippass")) u.voippass = v;
			else if (k.equals("videonumber")) u.videonumber = v;
			else if (k.equals("videopass")) u.videopass = v;
			else if (k.equals("alarm")) u.alarms.add(v);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = form(ex.getRequestURI().getRawQuery());
		q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		if (path.equals("/sv/app/dl.jsp") && "KTAD_APP_ANDROID".equals(q.get("app_type"))) {
			byte[] b = apk;
			ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			send(ex, 200, b);
			return;
		}
		String body;
		synchronized (this) {
			switch (path) {
			case "/live_url.jsp": body = liveUrl(q); break;
			case "/mclient_user.jsp": body = userSave(q); break;
			case "/chpwd.jsp": body = chpwd(q); break;
			case "/app_mclient.jsp": body = alarmPage(q); break;
			case "/a.json": body = newsJson(); break;
			default: body = null;
			}
		}
		ex.getResponseHeaders().set("Content-Type", (path.endsWith(".json") ? "application/json" : "text/html") + "; charset=UTF-8");
		send(ex, body == null ? 404 : 200, (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, byte[] b) throws IOException {
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null) return m;
		for (String p : s.split("&")) {
			int i = p.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static String b64(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	// A user name as the app sends it ("demo", "demo@cak") or a tablet account a user shared with.
	private User find(String name) {
		if (name == null) return null;
		if (name.endsWith(USER_LAST)) name = name.substring(0, name.length() - USER_LAST.length());
		if (users.containsKey(name)) return users.get(name);
		for (User u : users.values())
			if (u.pads.contains(name)) return u;
		return null;
	}

	// live_url.jsp: ver=g (version), sms=g&mobile= (SMS code), else login: user=&password=<md5>, or auth_type=1 with the plain password.
	private String liveUrl(Map<String, String> q) {
		if ("g".equals(q.get("ver"))) return "ver=" + version + "\r\n";
		if ("g".equals(q.get("sms"))) {
			String mobile = q.getOrDefault("mobile", "");
			for (User u : users.values())
				if (!mobile.isEmpty() && (mobile.equals(u.phone1) || mobile.equals(u.phone2))) {
					// No text message is sent to the phone here; the code comes back only in this
					// reply body.
					u.smsCode = String.format("%06d", random.nextInt(1000000));
					return "提交成功\r\nsms_code=" + u.smsCode + "\r\n";
				}
			return "手机号未登记\r\n";
		}
		User u = find(q.get("user"));
		String pw = q.getOrDefault("password", "");
		if ("1".equals(q.get("auth_type"))) pw = md5(pw);
		if (u == null || !u.password.equalsIgnoreCase(pw)) return "<html>\r\nerror=1\r\n</html>\r\n";
		StringBuilder sb = new StringBuilder("<html>\r\n");
		sb.append("voip=").append(u.voip).append("\r\nvoippass=").append(u.voippass)
			.append("\r\nvideonumber=").append(u.videonumber).append("\r\nvideopass=").append(u.videopass).append("\r\n");
		if (u.smsAuth) sb.append("user_phone_1=").append(u.phone1).append("\r\nuser_phone_2=").append(u.phone2).append("\r\n");
		for (Map.Entry<String, Device> e : u.devices.entrySet()) {
			sb.append("device_id=").append(e.getKey()).append("\r\ndevice_name=").append(b64(e.getValue().name)).append("\r\n");
			for (Map.Entry<String, String> f : e.getValue().fields.entrySet())
				sb.append(f.getKey()).append('=').append(f.getKey().endsWith("_name") ? b64(f.getValue()) : f.getValue()).append("\r\n");
		}
		for (Map<String, String> m : u.medical)
			for (Map.Entry<String, String> f : m.entrySet())
				sb.append(f.getKey()).append('=').append(f.getKey().equals("user_name") ? b64(f.getValue()) : f.getValue()).append("\r\n");
		return sb.append("</html>\r\n").toString();
	}

	// mclient_user.jsp form posts; the user is "yhm". Replies: ok / error1 / error2 (env_data: ok#t#h#pm#time).
	private String userSave(Map<String, String> q) {
		String yhm = q.getOrDefault("yhm", "");
		String id = q.getOrDefault("user_device_id", "");
		User u = users.get(yhm);
		if (q.containsKey("user_reg")) {
			String mm = q.getOrDefault("mm", ""), mail = q.getOrDefault("mm_mail", "");
			if (users.containsKey(yhm)) return "error2";
			if (yhm.isEmpty() || mm.isEmpty() || mail.isEmpty()) return "error1";
			u = new User();
			u.password = md5(mm);
			u.mail = mail;
			users.put(yhm, u);
			return "ok";
		}
		if (u == null) return q.containsKey("user_forgot") ? "error2" : "error1";
		if (q.containsKey("user_forgot")) {
			if (!u.mail.equalsIgnoreCase(q.getOrDefault("mm_mail", "").trim())) return "error1";
			String np = String.format("%06d", random.nextInt(1000000));
			u.password = md5(np);
			// No mail goes out here; the new password is only kept in outbox next to the mail
			// address.
			outbox.add(u.mail + " " + np);
			return "ok";
		}
		if (q.containsKey("add_device")) {
			if (id.isEmpty()) return "error1";
			for (User o : users.values())
				if (o.devices.containsKey(id)) return "error2";
			Device d = new Device();
			d.name = q.getOrDefault("user_device_name", "");
			u.devices.put(id, d);
			return "ok";
		}
		if (q.containsKey("update_device")) {
			if (!u.devices.containsKey(id)) return "error1";
			u.devices.get(id).name = q.getOrDefault("user_device_name", "");
			return "ok";
		}
		if (q.containsKey("del_device")) return u.devices.remove(id) != null ? "ok" : "error1";
		if (q.containsKey("env_data")) {
			Device d = u.devices.get(id);
			return d == null || d.env.isEmpty() ? "error1" : "ok#" + d.env;
		}
		if (q.containsKey("phone_save")) {
			String np = q.getOrDefault("phone_no", ""), op = q.getOrDefault("oldphone", "");
			if (np.isEmpty()) return "error1";
			if (!op.isEmpty() && op.equals(u.phone1) || op.isEmpty() && u.phone1.isEmpty()) {
				if (np.equals(u.phone2)) return "error2";
				u.phone1 = np;
			} else if (!op.isEmpty() && op.equals(u.phone2) || op.isEmpty() && u.phone2.isEmpty()) {
				if (np.equals(u.phone1)) return "error2";
				u.phone2 = np;
			} else return "error1";
			return "ok";
		}
		if (q.containsKey("phone_delete")) {
			String op = q.getOrDefault("oldphone", "");
			if (op.isEmpty()) return "error1";
			if (op.equals(u.phone1)) u.phone1 = "";
			else if (op.equals(u.phone2)) u.phone2 = "";
			else return "error1";
			return "ok";
		}
		if (q.containsKey("p_pwd_save")) {
			String np = q.getOrDefault("np", "");
			if (!u.password.equals(md5(q.getOrDefault("op", ""))) || np.isEmpty()) return "error1";
			u.password = md5(np);
			return "ok";
		}
		if (q.containsKey("pad_share")) {
			String pad = q.getOrDefault("pad_user", "");
			if (!u.password.equals(md5(q.getOrDefault("mm", ""))) || pad.isEmpty()) return "error1";
			if (users.containsKey(pad)) return "error2";
			u.pads.add(pad);
			return "ok";
		}
		if (q.containsKey("baidu_push_set")) {
			String ch = q.getOrDefault("baidu_push_channel_id", "");
			if (ch.isEmpty()) return "error1";
			u.push.put(ch, q.getOrDefault("push_worker_name", ""));
			return "ok";
		}
		return "error1";
	}

	// chpwd.jsp?p_pwd_save=1&u=&op=&np=: op is the MD5 of the old password (plain in shared mode), np the MD5 of the new one.
	private String chpwd(Map<String, String> q) {
		User u = find(q.get("u"));
		String op = q.getOrDefault("op", ""), np = q.getOrDefault("np", "");
		if (u == null || np.isEmpty() || !(u.password.equalsIgnoreCase(op) || u.password.equals(md5(op)))) return "error1\r\n";
		u.password = np.toLowerCase();
		return "ok\r\n";
	}

	// app_mclient.jsp?u=<user>@cak&s=..&type=alarm: the user's alarms as an HTML table.
	private String alarmPage(Map<String, String> q) {
		User u = find(q.get("u"));
		if (u == null) return null;
		StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>报警信息</title></head><body>\r\n<table id=\"alarms\">\r\n<tr><th>时间</th><th>主机</th><th>内容</th></tr>\r\n");
		for (String a : u.alarms)
			sb.append("<tr><td>").append(a.replace("|", "</td><td>")).append("</td></tr>\r\n");
		if (u.alarms.isEmpty()) sb.append("<tr><td colspan=\"3\">没有报警信息</td></tr>\r\n");
		return sb.append("</table>\r\n</body></html>\r\n").toString();
	}

	// a.json: the login screen's news item as one JSON object.
	private String newsJson() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, String> e : news.entrySet())
			sb.append(sb.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"")
				.append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		return sb.append("}").toString();
	}
}
