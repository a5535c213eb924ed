package com.beldaro.stubs;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Replacement server part: the client-data server's form calls of F0FormDataRS (issue 6). The
 * forms are under stubs/data/forms, one file per form id, in the XML that the app's XStream reads.
 * A submitted response is kept in MblFormResps as one of the signed-in account's mobile form
 * responses. Every call needs a signed-in session (401 without); an unknown id answers 404.
 */
class FormSrv {

	static final String PATH = "/cdars/rest-srv/secure/f0/";

	static void register(ReplacementServer srv) {
		srv.handle(PATH, req -> {
			String acct = CdaSrv.account(req);
			String[] p = req.path.substring(PATH.length()).split("/");
			if (acct == null) {
				req.status(401);
			} else if (p.length == 2 && p[0].equals("form")) {
				answerForm(req, p[1]);
			} else if (p.length == 3 && p[0].equals("form") && p[2].equals("resp") && req.method.equals("POST")) {
				saveResp(req, acct, p[1]);
			} else if (p.length == 3 && p[0].equals("mobileF0FormResp") && p[2].equals("form")) {
				Map<String, String> resp = findResp(acct, p[1]);
				answerForm(req, resp == null ? null : resp.get("formId"));
			} else {
				req.status(404);
			}
		});
	}

	/** The form's XML, or null when there is no form with this id. */
	static String form(String formId) throws Exception {
		if (formId == null || !formId.matches("\\d+") || !Files.exists(ReplacementServer.dataPath("forms/" + formId + ".xml"))) {
			return null;
		}
		return ReplacementServer.data("forms/" + formId + ".xml");
	}

	private static void answerForm(ReplacementServer.Req req, String formId) throws Exception {
		String xml = form(formId);
		if (xml == null) {
			req.status(404);
		} else {
			req.xml(xml);
		}
	}

	private static Map<String, String> findResp(String acct, String id) {
		for (Map<String, String> resp : MblFormResps.ALL) {
			if (resp.get("id").equals(id) && resp.get("accountId").equals(acct)) {
				return resp;
			}
		}
		return null;
	}

	/**
	 * Keeps the posted values (with any drawings) as a new mobile form response of the account,
	 * named after the form.
	 */
	private static void saveResp(ReplacementServer.Req req, String acct, String formId) throws Exception {
		String xml = form(formId);
		String values = req.param("values");
		if (xml == null || values == null) {
			req.status(xml == null ? 404 : 400);
			return;
		}
		String name = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement().getElementsByTagName("name").item(0).getTextContent();
		Map<String, String> resp = new LinkedHashMap<String, String>();
		synchronized (MblFormResps.ALL) {
			long id = 1;
			for (Map<String, String> r : MblFormResps.ALL) {
				id = Math.max(id, Long.parseLong(r.get("id")) + 1);
			}
			resp.put("id", String.valueOf(id));
			resp.put("formId", formId);
			resp.put("accountId", acct);
			resp.put("name", name);
			resp.put("created", String.valueOf(System.currentTimeMillis()));
			resp.put("xml", values);
			// the drawings of sketch and signature components, Base64-encoded
			for (Map.Entry<String, String> e : req.params.entrySet()) {
				if (e.getKey().startsWith("u_F0Cmpnnt_")) {
					resp.put(e.getKey(), e.getValue());
				}
			}
			MblFormResps.ALL.add(resp);
		}
		req.xml("<RDMRSaveRqstDTO><result>SUCCESS</result><id>" + resp.get("id") + "</id></RDMRSaveRqstDTO>");
	}
}
