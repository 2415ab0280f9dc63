package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the three services the app calls, which cannot be had here: the update and
 * promotion service (dc.versionsvc.example), the ad service (ads.adsystem.example) and the
 * game's ranking server (rank.rankingsvc.example). It is not those servers: it answers their
 * requests in the form the app's parsers read, from its own settings and what it was sent.
 *
 * The app's URLs name fictional hosts; the JVM settings http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port> send each request, whole URL and Host header, here. It answers by host
 * and path. Start it on its own with {@code java stubs/StandInServer.java [port]}; the settings
 * below are public fields, and system properties standin.latest, standin.status and
 * standin.display set them at start.
 */
public class StandInServer {
	/** The newest version code the update service knows; a request below it gets status 1. */
	public int latestVersion = Integer.getInteger("standin.latest", 2);
	/** 2, 3, 4 or 5 answers that status instead of comparing versions; 0 compares. */
	public int status = Integer.getInteger("standin.status", 0);
	/** The promotion's display form (2 is the dialog). */
	public int display = Integer.getInteger("standin.display", 2);
	/** App key to the package it is registered to. */
	public final Map<String, String> registered = new HashMap<String, String>();
	/** Ad code to its click info: the click code (1 link, 3 phone number) and its link. */
	public final Map<String, String[]> ads = new LinkedHashMap<String, String[]>();
	/** The ad code that the ad service serves next. */
	public String servedAd = "A1";
	/** Every URL asked, in order. */
	public final List<String> asked = new CopyOnWriteArrayList<String>();
	/** Ranking rows: id, name, time, difficulty, game. */
	public final List<String[]> ranking = Collections.synchronizedList(new ArrayList<String[]>());

	private static final int AD_WIDTH = 320;
	private static final int AD_HEIGHT = 50;
	private final HttpServer server;

	public StandInServer(int port) throws IOException {
		registered.put("YOUR_APP_KEY", "cn.solrelin.entertainment.smartsudoku");
		ads.put("A1", new String[] { "1", "http://www.solrelin.example/ad/A1" });
		ads.put("A2", new String[] { "3", "4008001234" });
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Points this JVM's http requests at the stand-in. */
	public StandInServer proxyThisJvm() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(getPort()));
		return this;
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		if (host != null && host.indexOf(':') >= 0) {
			host = host.substring(0, host.indexOf(':'));
		}
		String path = uri.getRawPath();
		asked.add("http://" + host + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
		List<String> segs = new ArrayList<String>(Arrays.asList(path.split("/")));
		segs.removeIf(String::isEmpty);
		String body = null;
		String type = "text/xml; charset=utf-8";
		if ("dc.versionsvc.example".equals(host) && path.startsWith("/ver")) {
			body = version(segs);
		} else if ("ads.adsystem.example".equals(host) && path.startsWith("/adver")) {
			body = ad(segs);
		} else if ("ads.adsystem.example".equals(host) && path.startsWith("/click")) {
			body = click(segs);
		} else if ("rank.rankingsvc.example".equals(host) && path.equals("/rankingset")) {
			Map<String, String> q = query(uri);
			ranking.removeIf(r -> r[0].equals(q.get("id")) && r[3].equals(q.get("difficulty")) && r[4].equals(q.get("game")));
			ranking.add(new String[] { q.get("id"), q.get("name"), q.get("time"), q.get("difficulty"), q.get("game") });
			body = "ok";
			type = "text/plain; charset=utf-8";
		} else if ("rank.rankingsvc.example".equals(host) && path.equals("/rankingget")) {
			body = rankingPage(query(uri));
			type = "text/html; charset=utf-8";
		}
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** /ver{debug}{phone id}/{app key}/{version code}/{language}/{package}/{mac}/{sdk} */
	private String version(List<String> segs) {
		int n = segs.size();
		int code = Integer.parseInt(segs.get(n - 5));
		String pkg = segs.get(n - 3);
		int answer = status != 0 ? status : (code < latestVersion ? 1 : 0);
		String link = "http://www.solrelin.example/download?package=" + pkg + "&version=" + latestVersion;
		String promoLink = "http://www.solrelin.example/promotion?package=" + pkg + "&language=" + segs.get(n - 4);
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel>"
				+ "<status>" + answer + "</status>"
				+ "<title>" + xml("Version " + latestVersion + " of " + pkg) + "</title>"
				+ "<description>" + xml(describe(answer, code)) + "</description>"
				+ "<link>" + xml(link) + "</link>"
				+ "<promotion><display>" + display + "</display><item>"
				+ "<title>" + xml("More games") + "</title>"
				+ "<link>" + xml(promoLink) + "</link>"
				+ "<description>" + xml("<html><body><a href=\"" + promoLink + "\">More games</a></body></html>") + "</description>"
				+ "<width>300</width><height>100</height><position>10,20</position>"
				+ "</item></promotion></channel></rss>";
	}

	private String describe(int answer, int code) {
		switch (answer) {
		case 1:
			return "Version " + latestVersion + " is out; you have " + code + ".";
		case 3:
			return "This copy is not the one published under this key.";
		case 4:
			return "Version " + code + " no longer works: update to " + latestVersion + ".";
		case 5:
			return "Enjoying the game? Leave a comment.";
		default:
			return "";
		}
	}

	/** /adver{debug}{device}/{key}/{version}/Android/{model}/{imsi}/{country}/{sdk}/{os}/{package}/{language}/{W}x{H}/{network} */
	private String ad(List<String> segs) {
		int a = segs.indexOf("Android");
		String key = segs.get(a - 2);
		String pkg = segs.get(a + 6);
		String[] size = segs.get(a + 8).split("x");
		String owner = registered.get(key);
		boolean right = pkg.equals(owner);
		boolean sized = Integer.parseInt(size[0]) == AD_WIDTH && Integer.parseInt(size[1]) == AD_HEIGHT;
		String data = right ? "<html><body><a href=\"#\">Ad " + servedAd + "</a></body></html>"
				: "http://www.solrelin.example/download/" + owner;
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel>"
				+ "<description>" + xml(data) + "</description>"
				+ "<guid>" + xml(servedAd) + "</guid>"
				+ "<status>" + (sized ? 1 : 0) + "</status>"
				+ "<width>" + AD_WIDTH + "</width><height>" + AD_HEIGHT + "</height>"
				+ "<right>" + (right ? 1 : 0) + "</right>"
				+ "<tips>" + xml(right ? "" : "The key " + key + " is registered to " + owner + ", not " + pkg + ".") + "</tips>"
				+ "</channel></rss>";
	}

	/** /click{debug}{device}/{key}/{ad code}/Android/{package}/{language}/{network} */
	private String click(List<String> segs) {
		String[] info = ads.get(segs.get(segs.indexOf("Android") - 1));
		if (info == null) {
			return null;
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel>"
				+ "<code>" + info[0] + "</code><link>" + xml(info[1]) + "</link></channel></rss>";
	}

	private String rankingPage(Map<String, String> q) {
		List<String[]> rows = new ArrayList<String[]>();
		synchronized (ranking) {
			for (String[] r : ranking) {
				if (r[3].equals(q.get("difficulty")) && r[4].equals(q.get("game"))) {
					rows.add(r);
				}
			}
		}
		rows.sort((x, y) -> Float.compare(Float.parseFloat(x[2]), Float.parseFloat(y[2])));
		if ("desc".equals(q.get("sort"))) {
			Collections.reverse(rows);
		}
		int display = Integer.parseInt(q.get("display"));
		int from = Math.min(rows.size(), (Integer.parseInt(q.get("page")) - 1) * display);
		StringBuilder html = new StringBuilder("<html><body><table>");
		for (String[] r : rows.subList(from, Math.min(rows.size(), from + display))) {
			html.append("<tr><td>").append(xml(r[1])).append("</td><td>").append(xml(r[2]))
					.append(r[0].equals(q.get("id")) ? "</td><td>you" : "").append("</td></tr>");
		}
		return html.append("</table></body></html>").toString();
	}

	private static Map<String, String> query(URI uri) {
		Map<String, String> q = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server on 127.0.0.1:" + s.getPort()
				+ "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort());
	}
}
