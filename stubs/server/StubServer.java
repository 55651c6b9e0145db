// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson).
// Requests are multipart POSTs to base + path with API-UserID / API-Token headers; answers are gzip JSON
// {status, content, errors:[{code,msg}]}. Everything it answers comes from what requests stored, kept in
// memory in one store of records (kind -> list of maps). Routes live in one table (AppRoutes plus the
// route classes of the other stand-ins); uploaded files are kept and served back by GET /files/<name>.
// Settings (system properties): tea42.stub.host (bind host), tea42.stub.seed (JSON file {kind: [records]} of
// system data loaded at start, see AppRoutes; default stubs/server/seed.json, empty for none),
// tea42.stub.version / forceUpdate / updateUrl (newest app version), tea42.stub.servicePrice, tea42.stub.favorites.
// Verification codes are "sent" into the store kind "sms" (phone, phoneEncode, code) and printed, so a test
// registers an account the app's way: /reg/authCode/gen.uu, read one("sms", "phone", phone), /v1_12/reg.uu.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public class StubServer {
	/** The seed of system data loaded when -Dtea42.stub.seed gives no other (relative to the project dir). */
	public static final String DEFAULT_SEED = "stubs/server/seed.json";

	/** Error code the app's RestTask answers with a logout. */
	public static final int TOKEN_INVALID = -32000;

	/** One route: reads the request, reads/writes the store, returns the content (null for Void). */
	public interface Route {
		Object answer(Req q) throws Exception;
	}

	/** Thrown by a route to answer status false with one error. */
	public static class Fail extends RuntimeException {
		public final int code;

		public Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}

		public Fail(String msg) {
			this(1, msg);
		}
	}

	/** A parsed request: form fields (file parts become the URL they are served at), headers, caller. */
	public static final class Req {
		public final StubServer s;
		public final String path;
		public final Map<String, String> f = new LinkedHashMap<>();
		public final Map<String, String> headers = new HashMap<>();
		/** The calling user's record (null on open routes when no valid token was sent). */
		public Map<String, Object> me;

		Req(StubServer s, String path) {
			this.s = s;
			this.path = path;
		}

		public boolean has(String k) {
			return f.get(k) != null && !f.get(k).isEmpty();
		}

		public String s(String k) {
			return f.get(k);
		}

		public Object v(String k) {
			return val(f.get(k));
		}

		public long l(String k) {
			return L(v(k));
		}

		public int i(String k) {
			return (int) l(k);
		}

		public boolean b(String k) {
			String x = f.get(k);
			return "true".equalsIgnoreCase(x) || "1".equals(x);
		}

		public long uid() {
			return me == null ? 0 : L(me.get("uid"));
		}

		/** Fields sent as prefix[0], prefix[1], ... in index order. */
		public List<String> list(String prefix) {
			List<String> r = new ArrayList<>();
			for (int i = 0; f.containsKey(prefix + "[" + i + "]"); i++) {
				r.add(f.get(prefix + "[" + i + "]"));
			}
			return r;
		}

		/** Fields sent as prefix.name, as a map name -> value (numbers and flags converted). */
		public Map<String, Object> obj(String prefix) {
			Map<String, Object> r = new LinkedHashMap<>();
			for (Map.Entry<String, String> e : f.entrySet()) {
				if (e.getKey().startsWith(prefix + ".") && e.getValue() != null && !e.getValue().isEmpty()) {
					r.put(e.getKey().substring(prefix.length() + 1), val(e.getValue()));
				}
			}
			return r;
		}
	}

	final Map<String, List<Map<String, Object>>> db = new HashMap<>();
	final Map<String, Route> routes = new HashMap<>();
	final Set<String> open = new HashSet<>();
	final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
	long seq = 1000;
	HttpServer http;
	File files;

	/** Starts a server on the port (0 = a free one), on the host of -Dtea42.stub.host (default 127.0.0.1), with the
	 *  seed of -Dtea42.stub.seed, else stubs/server/seed.json of the project (Maven runs from it). */
	public static StubServer start(int port) {
		return start(port, System.getProperty("tea42.stub.seed", DEFAULT_SEED));
	}

	/** Starts a server with the records of the seed file loaded (none when seed is empty). */
	public static StubServer start(int port, String seed) {
		try {
			StubServer s = new StubServer();
			s.files = Files.createTempDirectory("tea42-stub-files").toFile();
			s.http = HttpServer.create(new InetSocketAddress(System.getProperty("tea42.stub.host", "127.0.0.1"), port), 0);
			s.http.createContext("/", s::serve);
			AppRoutes.register(s);
			ImRoutes.register(s);
			PushRoutes.register(s);
			FeedbackRoutes.register(s);
			if (!seed.isEmpty() && (new File(seed).isFile() || !seed.equals(DEFAULT_SEED))) {
				s.load(new String(Files.readAllBytes(new File(seed).toPath()), StandardCharsets.UTF_8));
			}
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public static void main(String[] args) {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8042);
		System.out.println(s.baseUrl());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://" + http.getAddress().getHostString() + ":" + port();
	}

	public void stop() {
		http.stop(0);
	}

	/** Adds a route that needs a valid API-UserID / API-Token pair. */
	public void route(String path, Route r) {
		routes.put(norm(path), r);
	}

	/** Adds a route that answers without a token (login, register, version check...). */
	public void openRoute(String path, Route r) {
		route(path, r);
		open.add(norm(path));
	}

	static String norm(String path) {
		return path.replaceAll("/+", "/");
	}

	// ---------------------------------------------------------------- store

	public synchronized long nextId() {
		return ++seq;
	}

	/** Stores a record of a kind; gives it an "id" when it has none. */
	public synchronized Map<String, Object> add(String kind, Map<String, Object> rec) {
		if (!rec.containsKey("id")) {
			rec.put("id", nextId());
		}
		db.computeIfAbsent(kind, k -> new ArrayList<>()).add(rec);
		return rec;
	}

	public synchronized List<Map<String, Object>> all(String kind) {
		return db.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	/** Records of a kind whose fields equal the given key/value pairs (numbers compared by value). */
	public synchronized List<Map<String, Object>> find(String kind, Object... kv) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> rec : all(kind)) {
			if (matches(rec, kv)) {
				r.add(rec);
			}
		}
		return r;
	}

	public synchronized Map<String, Object> one(String kind, Object... kv) {
		List<Map<String, Object>> r = find(kind, kv);
		return r.isEmpty() ? null : r.get(r.size() - 1);
	}

	public synchronized int remove(String kind, Object... kv) {
		List<Map<String, Object>> r = find(kind, kv);
		all(kind).removeAll(r);
		return r.size();
	}

	/** Loads records given as JSON {kind: [record, ...]} (system data such as questions or products). */
	public synchronized void load(String json) {
		Map<String, List<Map<String, Object>>> m = gson.fromJson(json,
				new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
		for (Map.Entry<String, List<Map<String, Object>>> e : m.entrySet()) {
			for (Map<String, Object> rec : e.getValue()) {
				Map<String, Object> c = new LinkedHashMap<>();
				rec.forEach((k, v) -> c.put(k, v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v));
				seq = Math.max(seq, L(c.get("id")));
				add(e.getKey(), c);
			}
		}
	}

	static boolean matches(Map<String, Object> rec, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			if (!same(rec.get((String) kv[i]), kv[i + 1])) {
				return false;
			}
		}
		return true;
	}

	static boolean same(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		return a == null ? b == null : a.equals(b) || (b != null && a.toString().equals(b.toString()));
	}

	// ---------------------------------------------------------------- values

	/** Form text to a stored value: whole numbers to Long, true/false to Boolean, else the text. */
	public static Object val(String x) {
		if (x == null) {
			return null;
		}
		if (x.matches("-?\\d{1,18}")) {
			return Long.parseLong(x);
		}
		if (x.equals("true") || x.equals("false")) {
			return Boolean.parseBoolean(x);
		}
		if (x.matches("-?\\d+\\.\\d+")) {
			return Double.parseDouble(x);
		}
		return x;
	}

	public static long L(Object o) {
		if (o instanceof Number) {
			return ((Number) o).longValue();
		}
		if (o instanceof Boolean) {
			return (Boolean) o ? 1 : 0;
		}
		try {
			return o == null ? 0 : (long) Double.parseDouble(o.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A map from key/value pairs, in order. */
	public static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			r.put((String) kv[i], kv[i + 1]);
		}
		return r;
	}

	public static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				b.append(String.format("%02x", x));
			}
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- HTTP

	void serve(HttpExchange x) throws IOException {
		try {
			// toString, not getRawPath: a request target like "//v1_21/x.uu" would parse as an authority.
			String path = norm(x.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]*", "").split("\\?")[0]);
			if ("GET".equals(x.getRequestMethod()) && path.startsWith("/files/")) {
				File file = new File(files, new File(path.substring(7)).getName());
				if (!file.isFile()) {
					x.sendResponseHeaders(404, -1);
					return;
				}
				x.sendResponseHeaders(200, file.length());
				try (OutputStream o = x.getResponseBody()) {
					Files.copy(file.toPath(), o);
				}
				return;
			}
			Route route = routes.get(path);
			if (route == null) {
				x.sendResponseHeaders(404, -1);
				return;
			}
			Req q = new Req(this, path);
			x.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.get(0)));
			parse(x, q);
			Map<String, Object> out = new LinkedHashMap<>();
			synchronized (this) {
				q.me = caller(q);
				try {
					if (q.me == null && !open.contains(path)) {
						throw new Fail(TOKEN_INVALID, "请重新登录");
					}
					Object content = route.answer(q);
					out.put("status", true);
					out.put("content", content);
					out.put("errors", new ArrayList<>());
				} catch (Fail e) {
					out.put("status", false);
					out.put("errors", List.of(m("code", e.code, "msg", e.getMessage())));
				}
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			try (GZIPOutputStream gz = new GZIPOutputStream(buf)) {
				gz.write(gson.toJson(out).getBytes(StandardCharsets.UTF_8));
			}
			x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			x.getResponseHeaders().set("Content-Encoding", "gzip");
			x.sendResponseHeaders(200, buf.size());
			try (OutputStream o = x.getResponseBody()) {
				buf.writeTo(o);
			}
		} catch (Exception e) {
			e.printStackTrace();
			x.sendResponseHeaders(500, -1);
		} finally {
			x.close();
		}
	}

	/** The user whose uid and token the headers carry, or null. */
	Map<String, Object> caller(Req q) {
		String token = q.headers.get("api-token");
		if (token == null || token.isEmpty()) {
			return null;
		}
		return one("user", "uid", L(val(q.headers.get("api-userid"))), "token", token);
	}

	/** Reads query parameters and a multipart/form-data or url-encoded body into q.f; keeps file parts. */
	void parse(HttpExchange x, Req q) throws IOException {
		form(x.getRequestURI().getRawQuery(), q);
		byte[] body;
		try (InputStream in = x.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = q.headers.getOrDefault("content-type", "");
		if (type.startsWith("application/x-www-form-urlencoded")) {
			form(new String(body, StandardCharsets.ISO_8859_1), q);
			return;
		}
		int bi = type.indexOf("boundary=");
		if (bi < 0) {
			return;
		}
		String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, sep, 0);
		while (pos >= 0) {
			int start = pos + sep.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int next = indexOf(body, sep, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int from = headEnd + 4, to = next - 2;
			String name = attr(head, "name"), fileName = attr(head, "filename");
			if (name != null) {
				if (fileName != null) {
					String stored = nextId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
					Files.write(new File(files, stored).toPath(), java.util.Arrays.copyOfRange(body, from, Math.max(from, to)));
					q.f.put(name, baseUrl() + "/files/" + stored);
				} else {
					q.f.put(name, new String(body, from, Math.max(0, to - from), StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	static void form(String s, Req q) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String p : s.split("&")) {
			int e = p.indexOf('=');
			if (e > 0) {
				q.f.put(URLDecoder.decode(p.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
			}
		}
	}

	static String attr(String head, String a) {
		java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(head);
		return mt.find() ? mt.group(1) : null;
	}

	static int indexOf(byte[] b, byte[] p, int from) {
		outer:
		for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
			for (int j = 0; j < p.length; j++) {
				if (b[i + j] != p[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
