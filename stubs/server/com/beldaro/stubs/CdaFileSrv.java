package com.beldaro.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement server part: the client-data server's file-system calls of SecureFileSystemRS, the
 * profile file lists of the certificate, ID-card and shared-file screens, the profile photos and
 * the files at the URLs it hands out (issue 7). Its data is under stubs/data/cdafiles: files.tsv
 * (the file tree: blank forms with their folders, the agent's shared forms, web links, and each
 * client profile's certificates, ID cards and shared files), the file contents, icons and photos,
 * and mobileF0FormResps.tsv (responses seeded into MblFormResps). Every secure call needs a
 * signed-in session (401 without one); an id that is not there, or not the account's, answers
 * 404. E-mail requests are recorded in EMAILS and answered SENT when they name a recipient.
 */
public class CdaFileSrv {

	static final String SECURE = "/cdars/rest-srv/secure/";
	static final String PUBLIC = "/cdars/rest-srv/fs/";
	static final String BASE_URL = "http://localhost:" + ReplacementServer.PORT;

	/** The e-mail requests received: kind (completedForm or mobileF0FormResp), id, accountId, rqst (the JSON). */
	public static final List<Map<String, String>> EMAILS = new CopyOnWriteArrayList<Map<String, String>>();

	/** The files of files.tsv, each a map of its columns. */
	static final List<Map<String, String>> FILES = new CopyOnWriteArrayList<Map<String, String>>();

	static void register(ReplacementServer srv) {
		// once per JVM, as the server may be started again
		if (FILES.isEmpty()) {
			FILES.addAll(table("cdafiles/files.tsv"));
			MblFormResps.ALL.addAll(table("cdafiles/mobileF0FormResps.tsv"));
		}
		srv.handle(SECURE + "fs/", req -> {
			String acct = CdaSrv.account(req);
			if (acct == null) {
				req.status(401);
			} else {
				fs(req, acct, req.path.substring(SECURE.length() + 3).split("/"));
			}
		});
		srv.handle(SECURE + "photo/", req -> {
			if (CdaSrv.account(req) == null) {
				req.status(401);
			} else {
				bytes(req, "photos/" + req.path.substring(SECURE.length() + 6) + ".png", "image/png");
			}
		});
		srv.handle(PUBLIC, req -> {
			String[] p = req.path.substring(PUBLIC.length()).split("/");
			Map<String, String> f = p.length == 2 ? find(FILES, p[1]) : null;
			Map<String, String> resp = p.length == 3 ? find(MblFormResps.ALL, p[1]) : null;
			String form = resp == null ? null : FormSrv.form(resp.get("formId"));
			if (p.length == 2 && p[0].equals("icon")) {
				bytes(req, "icons/" + p[1], "image/png");
			} else if (p[0].equals("file") && f != null && !f.get("content").isEmpty()) {
				bytes(req, "files/" + f.get("content"), f.get("content").endsWith(".html") ? "text/html" : "text/plain");
			} else if (p[0].equals("mobileF0FormResp") && form != null && p[2].equals("flattened")) {
				req.text(200, "text/html; charset=UTF-8", MblFormResps.flattened(resp, form));
			} else {
				req.status(404);
			}
		});
	}

	private static void fs(ReplacementServer.Req req, String acct, String[] p) throws Exception {
		String call = String.join("/", p);
		Map<String, String> f = p.length == 3 ? find(FILES, p[1]) : null;
		if (f != null && !f.get("profile").isEmpty() && CdaSrv.profile(acct, f.get("profile")) == null) {
			f = null;
		}
		Map<String, String> resp = p.length >= 3 ? find(MblFormResps.ALL, p[1]) : null;
		if (resp != null && !acct.equals(resp.get("accountId")) && !acct.equals(resp.get("sharedWith"))) {
			resp = null;
		}
		if (call.equals("forms/page")) {
			basicResp(req, page(req, FILES, x -> x.get("type").equals("BF") && !x.get("flags").contains("A")));
		} else if (call.equals("forms/hierarchy/page") || call.equals("agent/shared/forms/hierarchy/page")) {
			boolean agent = p[0].equals("agent");
			String folder = req.params.getOrDefault("folderId", "");
			basicResp(req, page(req, FILES, x -> x.get("type").matches("BF|FOLD|WLNK")
					&& x.get("flags").contains("A") == agent && x.get("parent").equals(folder)));
		} else if (call.equals("files/page") && CdaSrv.profile(acct, req.param("p")) != null) {
			String profile = req.param("p");
			String flag = "true".equals(req.param("fsrchHasCertFilter")) ? "C"
					: "true".equals(req.param("fsrchHasInsIdCardFilter")) ? "I"
					: "V_SHARED_FILE".equals(req.param("v")) ? "S" : null;
			req.xml(page(req, FILES, x -> flag != null && x.get("profile").equals(profile) && x.get("flags").contains(flag)));
		} else if ((p[0].equals("file") || p[0].equals("flatForm")) && f != null && p[2].equals("url")
				&& !f.get("type").equals("FOLD") && !f.get("type").equals("WLNK")) {
			req.text(200, "text/plain", BASE_URL + PUBLIC + "file/" + f.get("id"));
		} else if (p[0].equals("weblink") && f != null && p[2].equals("url") && f.get("type").equals("WLNK")) {
			req.text(200, "text/plain", f.get("content"));
		} else if (call.equals("mobileF0FormResps") || call.equals("shared/mobileF0FormResps")) {
			String owner = p[0].equals("shared") ? "sharedWith" : "accountId";
			List<Map<String, String>> resps = new ArrayList<Map<String, String>>(MblFormResps.ALL);
			// newest first
			resps.sort(Comparator.comparing((Map<String, String> x) -> Long.valueOf(x.get("created"))).reversed());
			req.xml(page(req, resps, x -> acct.equals(x.get(owner))));
		} else if (p.length == 4 && p[0].equals("mobileF0FormResp") && resp != null && p[2].equals("flattened")
				&& p[3].equals("url")) {
			req.text(200, "text/plain", BASE_URL + PUBLIC + "mobileF0FormResp/" + resp.get("id") + "/flattened");
		} else if (p.length == 3 && p[2].equals("email") && req.method.equals("POST")
				&& (p[0].equals("completedForm") && f != null || p[0].equals("mobileF0FormResp") && resp != null)) {
			email(req, acct, p[0], p[1]);
		} else {
			req.status(404);
		}
	}

	/**
	 * Records the request and answers it: SENT when it names at least one recipient, else FAILED.
	 */
	private static void email(ReplacementServer.Req req, String acct, String kind, String id) throws IOException {
		String rqst = req.param("EmailDeliveryRqst");
		Map<String, String> email = new HashMap<String, String>();
		email.put("kind", kind);
		email.put("id", id);
		email.put("accountId", acct);
		email.put("rqst", rqst);
		EMAILS.add(email);
		Matcher to = Pattern.compile("\"toAddresses\":\\[\\s*\"[^\"]+\"").matcher(rqst == null ? "" : rqst);
		req.xml("<EmailDeliveryRqstResult><id>" + EMAILS.size() + "</id><emailDeliveryStatus>"
				+ (to.find() ? "SENT" : "FAILED") + "</emailDeliveryStatus></EmailDeliveryRqstResult>");
	}

	/**
	 * The page that pagingOffset and pagingLimit ask for of the rows that pass the filter and
	 * whose name contains fsrchFileName (any case), as a PagingListLoadResult.
	 */
	private static String page(ReplacementServer.Req req, List<Map<String, String>> rows, Predicate<Map<String, String>> filter) {
		String name = req.params.getOrDefault("fsrchFileName", "").toLowerCase();
		List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
		for (Map<String, String> x : rows) {
			if (filter.test(x) && x.get("name").toLowerCase().contains(name)) {
				hits.add(x);
			}
		}
		int offset = req.intParam("pagingOffset", 0);
		int limit = req.intParam("pagingLimit", hits.size());
		StringBuilder sb = new StringBuilder("<PagingListLoadResult><list>");
		for (Map<String, String> x : hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()))) {
			sb.append(x.containsKey("formId") ? formResp(x) : file(x));
		}
		return sb.append("</list><offset>").append(offset).append("</offset><totalLength>").append(hits.size())
				.append("</totalLength></PagingListLoadResult>").toString();
	}

	private static String file(Map<String, String> f) {
		return "<FileMetadata><id>" + f.get("id") + "</id><name>" + ReplacementServer.esc(f.get("name")) + "</name><type>"
				+ f.get("type") + "</type><iconUrl>" + BASE_URL + PUBLIC + "icon/" + f.get("type") + ".png</iconUrl><ver>"
				+ f.get("ver") + "</ver></FileMetadata>";
	}

	private static String formResp(Map<String, String> r) {
		return "<MobileF0FormResp><id>" + r.get("id") + "</id><formId>" + r.get("formId") + "</formId><name>"
				+ ReplacementServer.esc(r.get("name")) + "</name><iconUrl>" + BASE_URL + PUBLIC
				+ "icon/MFR.png</iconUrl><dateCreated>" + r.get("created") + "</dateCreated></MobileF0FormResp>";
	}

	private static void basicResp(ReplacementServer.Req req, String page) throws IOException {
		req.xml("<BasicRespDTO><success>true</success><data>"
				+ page.replace("<PagingListLoadResult>", "").replace("</PagingListLoadResult>", "") + "</data></BasicRespDTO>");
	}

	private static void bytes(ReplacementServer.Req req, String name, String type) throws IOException {
		Path path = ReplacementServer.dataPath("cdafiles/" + name);
		if (name.contains("..") || !Files.isRegularFile(path)) {
			req.status(404);
			return;
		}
		byte[] bytes = Files.readAllBytes(path);
		req.ex.getResponseHeaders().set("Content-Type", type);
		req.ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = req.ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> find(List<Map<String, String>> rows, String id) {
		for (Map<String, String> x : rows) {
			if (x.get("id").equals(id)) {
				return x;
			}
		}
		return null;
	}

	/** The rows of a tab-separated data file whose first line names the columns; # starts a comment. */
	private static List<Map<String, String>> table(String name) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		String[] cols = null;
		for (String line : ReplacementServer.data(name).split("\n")) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] vals = line.split("\t", -1);
			if (cols == null) {
				cols = vals;
				continue;
			}
			Map<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < cols.length; i++) {
				row.put(cols[i], vals[i].equals("-") ? "" : vals[i]);
			}
			rows.add(row);
		}
		return rows;
	}
}
