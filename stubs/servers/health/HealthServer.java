/*
 * Stand-in for the health data servers (uploads: jiankang.example, data-server.example,
 * telehealth.example, data-service.example /data/senddata.jsp; pages: portal.example
 * /m/datalist.jsp, meds.provider.example and medical.server.example /m/datareport.jsp), which
 * can't be had: a plain JDK HTTP server that stores each posted reading and shows the stored
 * readings as small HTML pages.
 * data-service.example is posted to over HTTPS: with the system property health.keystore (a PKCS12
 * file, password "changeit", made by the build with keytool) it is also served on port 443.
 * Readings are keyed by the posted authorizationcode, which is what the pages get as sct_user.
 * Written from the app's callers only.
 */
package health;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HealthServer {

	/** Posted datatype shown by datalist.jsp?dataindex=N (HealthDevice: 0 sugar, 1 pressure, the rest equal). */
	private static final String[] INDEX_TYPE = {"1", "0", "2", "3", "4", "5"};
	/** By posted datatype: the reading's name, then the names of data0, data1 ... */
	private static final String[][] TYPES = {
		{"血压", "高压", "低压"},
		{"血糖", "血糖"},
		{"心率", "心率", "分析结果"},
		{"体重", "体重"},
		{"血氧", "血氧饱和度", "脉率"},
		{"体温", "体温"},
	};

	/** Each posted reading: its form parameters (customerid, authorizationcode, deviceid, data0.., datetime, datatype) plus "path". */
	public final List<Map<String, String>> readings = new CopyOnWriteArrayList<Map<String, String>>();

	private HttpServer server;
	private HttpsServer tls;
	private ExecutorService pool;

	public static HealthServer start(int port) throws IOException {
		HealthServer hs = new HealthServer();
		hs.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), port), 0); // the health hosts map to 127.0.0.2
		hs.pool = Executors.newCachedThreadPool();
		hs.server.setExecutor(hs.pool);
		hs.server.createContext("/", hs::handle);
		hs.server.start();
		String keystore = System.getProperty("health.keystore");
		if (keystore != null) {
			try (FileInputStream in = new FileInputStream(keystore)) {
				KeyStore ks = KeyStore.getInstance("PKCS12");
				ks.load(in, "changeit".toCharArray());
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(ks, "changeit".toCharArray());
				SSLContext ssl = SSLContext.getInstance("TLS");
				ssl.init(kmf.getKeyManagers(), null, null);
				hs.tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 443), 0);
				hs.tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
			} catch (java.security.GeneralSecurityException e) {
				throw new IOException(e);
			}
			hs.tls.setExecutor(hs.pool);
			hs.tls.createContext("/", hs::handle);
			hs.tls.start();
		}
		return hs;
	}

	public void stop() {
		server.stop(0);
		if (tls != null)
			tls.stop(0);
		pool.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = form(ex.getRequestURI().getRawQuery());
		q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String user = q.getOrDefault("sct_user", "");
		if (path.equals("/data/senddata.jsp")) {
			q.put("path", path);
			readings.add(q);
			send(ex, 200, "text/plain", "1");
		} else if (path.equals("/m/datalist.jsp")) {
			String type = INDEX_TYPE[Integer.parseInt(q.get("dataindex"))];
			String[] names = TYPES[Integer.parseInt(type)];
			StringBuilder sb = new StringBuilder("<table border=\"1\"><tr><th>时间</th><th>设备</th>");
			for (int i = 1; i < names.length; i++) sb.append("<th>").append(names[i]).append("</th>");
			sb.append("</tr>");
			int n = 0;
			for (int r = readings.size() - 1; r >= 0; r--) {
				Map<String, String> m = readings.get(r);
				if (!user.equals(m.get("authorizationcode")) || !type.equals(m.get("datatype"))) continue;
				sb.append("<tr><td>").append(esc(m.get("datetime"))).append("</td><td>").append(esc(m.get("deviceid"))).append("</td>");
				for (int i = 1; i < names.length; i++) sb.append("<td>").append(esc(m.get("data" + (i - 1)))).append("</td>");
				sb.append("</tr>");
				n++;
			}
			sb.append("</table>");
			send(ex, 200, "text/html", page(names[0] + "数据 " + esc(user), "<p>共" + n + "条</p>" + sb));
		} else if (path.equals("/m/datareport.jsp")) {
			StringBuilder sb = new StringBuilder("<table border=\"1\"><tr><th>项目</th><th>次数</th><th>最近时间</th><th>最近数据</th></tr>");
			for (int t = 0; t < TYPES.length; t++) {
				int n = 0;
				Map<String, String> last = null;
				for (Map<String, String> m : readings)
					if (user.equals(m.get("authorizationcode")) && String.valueOf(t).equals(m.get("datatype"))) {
						n++;
						last = m;
					}
				sb.append("<tr><td>").append(TYPES[t][0]).append("</td><td>").append(n).append("</td><td>");
				if (last != null) {
					sb.append(esc(last.get("datetime"))).append("</td><td>");
					for (int i = 1; i < TYPES[t].length; i++) sb.append(TYPES[t][i]).append(' ').append(esc(last.get("data" + (i - 1)))).append(' ');
				} else sb.append("</td><td>");
				sb.append("</td></tr>");
			}
			sb.append("</table>");
			send(ex, 200, "text/html", page("健康报告 " + esc(user), sb.toString()));
		} else send(ex, 404, "text/plain", "not found");
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null || s.isEmpty()) return m;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i < 0) m.put(URLDecoder.decode(kv, StandardCharsets.UTF_8), "");
			else m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}
}
