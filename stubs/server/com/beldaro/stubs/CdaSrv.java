package com.beldaro.stubs;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Replacement server part: the client-data server's sign-in (a plain stand-in for the real
 * sign-in service), its session and the account calls (issue 5). Accounts and profiles come from
 * stubs/data/cda; the DRM service issues no activation codes and the mobile-form access is unpaid.
 */
public class CdaSrv {

	static final String SESSION_COOKIE = "JSESSIONID";

	/** session id -> signed-in account id (null until the session has signed in) */
	static final Map<String, String> SESSIONS = new ConcurrentHashMap<String, String>();

	/** What the server was asked to e-mail (user names, passwords) and the sign-up requests it got. */
	static final List<String> OUTBOX = new CopyOnWriteArrayList<String>();
	static final List<Map<String, String>> SIGN_UPS = new CopyOnWriteArrayList<Map<String, String>>();

	/** Billing: what the mobile-form access answers, unpaid unless a test's own call sets it. */
	private static volatile String allowSubmit = "PPU";
	private static volatile int unusedTckts = 0;

	/** For tests only: the mobile-form access (N, Y or PPU) and the unused tickets from now on. */
	public static synchronized void setMobileFormAccess(String allow, int tckts) {
		allowSubmit = allow;
		unusedTckts = tckts;
	}

	/** Uses one pay-per-use ticket when one is left. */
	static synchronized boolean useTckt() {
		if (unusedTckts == 0) {
			return false;
		}
		unusedTckts--;
		return true;
	}

	static final String REFUSED_ACTIVATION = "No activation code is issued for this account: this device is not licensed.";

	static void register(ReplacementServer srv) {
		srv.handle("/cdars/login/MobileLogin.jsp", req -> {
			String sid = UUID.randomUUID().toString();
			SESSIONS.put(sid, "");
			req.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
			req.text(200, "text/html", "<html><body>login</body></html>");
		});
		srv.handle("/cdars/srv/MobileLoginSrv", CdaSrv::login);
		srv.handle("/cdars/rest-srv/secure/account/", CdaSrv::accountCall);
		srv.handle("/cdars/rest-srv/secure/profile/", req -> {
			String acct = account(req);
			if (acct == null) {
				req.status(401);
				return;
			}
			Element p = profile(acct, req.path.substring(req.path.lastIndexOf('/') + 1));
			if (p == null) {
				req.status(404);
			} else {
				req.xml(toXml(p));
			}
		});
		srv.handle("/cdars/rest-srv/secure/drm/activationCode", req -> {
			if (account(req) == null) {
				req.status(401);
				return;
			}
			req.xml("<DrmGetActivationCodeResponse><reason>" + REFUSED_ACTIVATION + "</reason></DrmGetActivationCodeResponse>");
		});
		srv.handle("/cdars/rest-srv/account/emailUsername", req -> {
			Element acct = null;
			for (Element a : accounts()) {
				Element p = profile(a.getAttribute("id"), a.getAttribute("profileId"));
				if (p != null && text(p, "contact/email").equalsIgnoreCase(param(req, "p2"))) {
					acct = a;
				}
			}
			if (acct != null) {
				OUTBOX.add("username " + acct.getAttribute("userName") + " to " + req.param("p2"));
			}
			req.xml(basicResp(acct != null, acct != null ? "Your username was e-mailed to " + req.param("p2") + "."
					: "No account has the e-mail address " + param(req, "p2") + "."));
		});
		srv.handle("/cdars/rest-srv/account/emailPassword", req -> {
			Element acct = accountByUserName(param(req, "p1"));
			if (acct != null) {
				Element p = profile(acct.getAttribute("id"), acct.getAttribute("profileId"));
				OUTBOX.add("password of " + acct.getAttribute("userName") + " to " + text(p, "contact/email"));
			}
			req.xml(basicResp(acct != null, acct != null ? "Your password was e-mailed to your account's address."
					: "No account has the username " + param(req, "p1") + "."));
		});
		srv.handle("/acord/mwapp/app/entryPoint/signup/SmobTmpl60SignupRequest.jsp", CdaSrv::signUp);
	}

	/** The account signed in on this request's session, or null (the caller answers 401). */
	static String account(ReplacementServer.Req req) {
		String sid = req.cookie(SESSION_COOKIE);
		String acct = sid == null ? null : SESSIONS.get(sid);
		return acct == null || acct.isEmpty() ? null : acct;
	}

	/**
	 * Signs the session in when user and password match an account (the password as typed, or
	 * encrypted as the LoginResult gives it when e=true): 401 when they don't, else the LoginResult.
	 * A locked account gets its status and no signed-in session. The form comes in the POST body: a
	 * query on the URL is refused.
	 */
	static void login(ReplacementServer.Req req) throws Exception {
		String sid = req.ex.getRequestURI().getRawQuery() == null ? req.cookie(SESSION_COOKIE) : null;
		Element acct = accountByUserName(param(req, "j_username"));
		String password = acct == null ? null : acct.getAttribute("password");
		String given = param(req, "j_password");
		boolean ok = acct != null && sid != null && SESSIONS.containsKey(sid)
				&& ("true".equals(req.param("e")) ? encrypt(password).equals(given) : password.equals(given));
		if (!ok) {
			req.status(401);
			return;
		}
		String status = acct.getAttribute("status");
		if ("OK".equals(status)) {
			SESSIONS.put(sid, acct.getAttribute("id"));
		}
		req.xml("<LoginResult><accountId>" + acct.getAttribute("id") + "</accountId><accountStatus>" + status
				+ "</accountStatus><userName>" + ReplacementServer.esc(acct.getAttribute("userName"))
				+ "</userName><password>" + encrypt(password) + "</password></LoginResult>");
	}

	/** /cdars/rest-srv/secure/account/...: profiles, profile, getMobileFormAccess, useMobileFormTckt. */
	static void accountCall(ReplacementServer.Req req) throws Exception {
		String acct = account(req);
		if (acct == null) {
			req.status(401);
			return;
		}
		String[] parts = req.path.substring("/cdars/rest-srv/secure/account/".length()).split("/");
		if (parts[0].equals("getMobileFormAccess")) {
			// billing: unpaid (pay per use, and no paid tickets left) unless a test set it otherwise
			req.xml("<AdmnAcctMobileFormAccessDTO><product>CDA</product><tier>T1_0</tier><allowRead>true</allowRead>"
					+ "<allowSubmit>" + allowSubmit + "</allowSubmit><unusedTcktCount>" + unusedTckts
					+ "</unusedTcktCount></AdmnAcctMobileFormAccessDTO>");
		} else if (parts[0].equals("useMobileFormTckt")) {
			req.xml(useTckt() ? "<RDMRGenReqDTO><result>SUCCESS</result></RDMRGenReqDTO>"
					: "<RDMRGenReqDTO><result>FAIL</result><err>No unused mobile form tickets: the form submission is not paid.</err></RDMRGenReqDTO>");
		} else if (parts.length != 2 || !parts[0].equals(acct)) {
			req.status(404);
		} else if (parts[1].equals("profile")) {
			for (Element a : accounts()) {
				if (a.getAttribute("id").equals(acct)) {
					req.xml(toXml(profile(acct, a.getAttribute("profileId"))));
				}
			}
		} else if (parts[1].equals("profiles")) {
			List<Element> found = new ArrayList<Element>();
			for (Element p : profiles()) {
				if (p.getAttribute("account").equals(acct) && !p.hasAttribute("own") && matches(p, req)) {
					found.add(p);
				}
			}
			String sortPath = "COMPANY".equals(req.param("psrchSortBy")) ? "contact/company" : "contact/name";
			found.sort(Comparator.comparing((Element p) -> text(p, sortPath), String.CASE_INSENSITIVE_ORDER));
			int offset = req.intParam("pagingOffset", 0);
			int limit = req.intParam("pagingLimit", found.size());
			StringBuilder xml = new StringBuilder("<PagingListLoadResult><list>");
			for (Element p : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
				xml.append(toXml(p));
			}
			req.xml(xml.append("</list><offset>").append(offset).append("</offset><totalLength>").append(found.size())
					.append("</totalLength></PagingListLoadResult>").toString());
		} else {
			req.status(404);
		}
	}

	/**
	 * The profile search: the first letter of the name or company (psrchFbflProp), a word in any
	 * field (psrchAll), and in the advanced modes every field given (each contains, ignoring case;
	 * the exact tag equals).
	 */
	static boolean matches(Element p, ReplacementServer.Req req) {
		if ("true".equals(req.param("psrchMyPeopleOnly")) && !p.hasAttribute("mine")) {
			return false;
		}
		String fbfl = param(req, "psrchFbflProp");
		if (fbfl.equals("NAME") || fbfl.equals("COMPANY")) {
			String letter = param(req, fbfl.equals("NAME") ? "psrchName" : "psrchCompanyName");
			return text(p, fbfl.equals("NAME") ? "contact/name" : "contact/company").toLowerCase().startsWith(letter.toLowerCase());
		}
		String all = param(req, "psrchAll");
		if (!all.isEmpty() && !p.getTextContent().toLowerCase().contains(all.toLowerCase())) {
			return false;
		}
		if ("SIMPLE".equals(req.param("psrchSrchMode"))) {
			return has(p, "contact/name", param(req, "psrchName"));
		}
		if (!param(req, "psrchExactTag").isEmpty() && !texts(p, "tags/tag").contains(param(req, "psrchExactTag"))) {
			return false;
		}
		String addr = text(p, "contact/mainAddress/addressLine1") + " " + text(p, "contact/mainAddress/addressLine2");
		String phones = text(p, "contact/phoneNumber") + " " + text(p, "contact/cellNumber");
		return has(p, "contact/name", param(req, "psrchName"))
				&& has(p, "contact/company", param(req, "psrchCompanyName"))
				&& contains(String.join(" ", texts(p, "tags/tag")), param(req, "psrchTag"))
				&& contains(String.join(" ", texts(p, "groups/group")), param(req, "psrchGroup"))
				&& has(p, "desc/description", param(req, "psrchDescr"))
				&& has(p, "note", param(req, "psrchNote"))
				&& contains(phones, param(req, "psrchPhone"))
				&& has(p, "contact/faxNumber", param(req, "psrchFax"))
				&& has(p, "contact/email", param(req, "psrchEml"))
				&& has(p, "contact/website", param(req, "psrchWebsite"))
				&& contains(addr, param(req, "psrchAddr"))
				&& has(p, "contact/mainAddress/city", param(req, "psrchAddrCity"))
				&& has(p, "contact/mainAddress/state", param(req, "psrchAddrState"))
				&& has(p, "contact/mainAddress/zip", param(req, "psrchAddrZip"))
				&& has(p, "rltnshpType", param(req, "psrchRltnshpType"));
	}

	/** The sign-up request page: a form, then a page that confirms the request; done and cancel links. */
	static void signUp(ReplacementServer.Req req) throws Exception {
		String done = ReplacementServer.esc(param(req, "rtrnUrl")).replace("\"", "&quot;");
		String cancel = ReplacementServer.esc(param(req, "cnclUrl")).replace("\"", "&quot;");
		String body;
		if (req.method.equals("POST") && !param(req, "email").isEmpty()) {
			SIGN_UPS.add(Map.of("name", param(req, "name"), "email", param(req, "email"), "acty", param(req, "acty")));
			body = "<p>Thank you, " + ReplacementServer.esc(param(req, "name")) + ". We will e-mail your login to "
					+ ReplacementServer.esc(param(req, "email")) + ".</p><a id=\"done\" href=\"" + done + "\">Done</a>";
		} else {
			body = "<h3>Request a login</h3><form method=\"post\">"
					+ "<input type=\"hidden\" name=\"acty\" value=\"" + ReplacementServer.esc(param(req, "acty")) + "\">"
					+ "<input type=\"hidden\" name=\"rtrnUrl\" value=\"" + done + "\">"
					+ "<input type=\"hidden\" name=\"cnclUrl\" value=\"" + cancel + "\">"
					+ "Name <input name=\"name\"><br>E-mail <input name=\"email\"><br>"
					+ "<input type=\"submit\" value=\"Sign Up\"></form><a id=\"cancel\" href=\"" + cancel + "\">Cancel</a>";
		}
		req.text(200, "text/html; charset=UTF-8", "<html><body>" + body + "</body></html>");
	}

	/** The password as the LoginResult gives it: its SHA-256, in hex. */
	static String encrypt(String password) throws Exception {
		return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
	}

	static String basicResp(boolean success, String msg) {
		return "<BasicRespDTO><success>" + success + "</success><msg>" + ReplacementServer.esc(msg) + "</msg></BasicRespDTO>";
	}

	static Element accountByUserName(String userName) throws Exception {
		for (Element a : accounts()) {
			if (a.getAttribute("userName").equals(userName)) {
				return a;
			}
		}
		return null;
	}

	/** The account's own profile or one of its client profiles, by id; null if it has none. */
	static Element profile(String acct, String id) throws Exception {
		for (Element p : profiles()) {
			if (p.getAttribute("account").equals(acct) && text(p, "id").equals(id)) {
				return p;
			}
		}
		return null;
	}

	static List<Element> accounts() throws Exception {
		return elements("cda/accounts.xml");
	}

	static List<Element> profiles() throws Exception {
		return elements("cda/profiles.xml");
	}

	static List<Element> elements(String dataFile) throws Exception {
		byte[] bytes = ReplacementServer.data(dataFile).getBytes(StandardCharsets.UTF_8);
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(bytes)).getDocumentElement().getChildNodes();
		List<Element> result = new ArrayList<Element>();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element) {
				result.add((Element) nodes.item(i));
			}
		}
		return result;
	}

	/** The texts of the elements at the path (names separated by /) below the element. */
	static List<String> texts(Element e, String path) {
		List<String> result = new ArrayList<String>();
		collect(e, path.split("/"), 0, result);
		return result;
	}

	private static void collect(Node n, String[] names, int i, List<String> result) {
		if (i == names.length) {
			result.add(n.getTextContent().trim());
			return;
		}
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c.getNodeName().equals(names[i])) {
				collect(c, names, i + 1, result);
			}
		}
	}

	static String text(Element e, String path) {
		List<String> t = texts(e, path);
		return t.isEmpty() ? "" : t.get(0);
	}

	static boolean has(Element p, String path, String value) {
		return contains(text(p, path), value);
	}

	static boolean contains(String text, String value) {
		return value.isEmpty() || text.toLowerCase().contains(value.toLowerCase());
	}

	static String param(ReplacementServer.Req req, String name) {
		String v = req.param(name);
		return v == null ? "" : v.trim();
	}

	static String toXml(Node n) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(n), new StreamResult(out));
		return out.toString();
	}
}
