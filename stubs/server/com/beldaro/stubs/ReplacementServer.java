package com.beldaro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement server: stands in for the app-builder, client-data and survey servers that the app
 * calls and that cannot be had here. One JDK HTTP server on a loopback port (the port that
 * res/values/settings.xml gives); each part of it registers its own paths. Its data lives under
 * stubs/data and in memory (what the app posts).
 */
public class ReplacementServer {

	public static final int PORT = 18790;

	private static ReplacementServer instance;

	private final HttpServer http;

	private ReplacementServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		AppBldrSrv.register(this);
		CdaSrv.register(this);
		CdaFileSrv.register(this);
		FormSrv.register(this);
		SehcSrv.register(this);
		CanvassSrv.register(this);
		http.start();
	}

	/**
	 * Starts the server once; later calls return the running one. Robolectric may load this class
	 * once per sandbox: where another copy in this JVM already serves the port, that one answers.
	 */
	public static synchronized ReplacementServer start() {
		if (instance == null) {
			try {
				instance = new ReplacementServer(PORT);
			} catch (BindException e) {
				return null;
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public static synchronized void stop() {
		if (instance != null) {
			instance.http.stop(0);
			instance = null;
		}
	}

	/** Handles every request under the path prefix; a handler's exception answers 500. */
	public void handle(String pathPrefix, Handler handler) {
		http.createContext(pathPrefix, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				try {
					handler.handle(new Req(ex));
				} catch (Exception e) {
					e.printStackTrace();
					Req.send(ex, 500, "text/plain", String.valueOf(e));
				} finally {
					ex.close();
				}
			}
		});
	}

	public interface Handler {
		void handle(Req req) throws Exception;
	}

	/** One request: its path, parameters (query and form body), cookies, and the answer. */
	public static class Req {
		public final HttpExchange ex;
		public final String path;
		public final String method;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final String body;

		Req(HttpExchange ex) throws IOException {
			this.ex = ex;
			this.path = ex.getRequestURI().getPath();
			this.method = ex.getRequestMethod();
			parse(ex.getRequestURI().getRawQuery());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = ex.getRequestBody();
			in.transferTo(bytes);
			this.body = bytes.toString(StandardCharsets.UTF_8);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parse(body);
			}
		}

		private void parse(String query) {
			if (query == null || query.isEmpty()) {
				return;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				params.put(k, v);
			}
		}

		public String param(String name) {
			return params.get(name);
		}

		public int intParam(String name, int dflt) {
			String v = params.get(name);
			return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
		}

		public String cookie(String name) {
			String header = ex.getRequestHeaders().getFirst("Cookie");
			if (header != null) {
				for (String c : header.split(";")) {
					String[] kv = c.trim().split("=", 2);
					if (kv.length == 2 && kv[0].equals(name)) {
						return kv[1];
					}
				}
			}
			return null;
		}

		public void xml(String xml) throws IOException {
			send(ex, 200, "text/xml; charset=UTF-8", xml);
		}

		public void status(int code) throws IOException {
			send(ex, code, "text/plain", "");
		}

		public void text(int code, String contentType, String text) throws IOException {
			send(ex, code, contentType, text);
		}

		static void send(HttpExchange ex, int code, String type, String text) throws IOException {
			byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
			if (bytes.length > 0) {
				try (OutputStream out = ex.getResponseBody()) {
					out.write(bytes);
				}
			}
		}
	}

	/** A data file under stubs/data. */
	public static String data(String name) {
		try {
			return Files.readString(dataPath(name), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Path dataPath(String name) {
		return Paths.get("stubs", "data", name);
	}

	/** Escapes text for an XML element. */
	public static String esc(Object v) {
		if (v == null) {
			return "";
		}
		return v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
