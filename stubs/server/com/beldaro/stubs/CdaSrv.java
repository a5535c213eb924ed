package com.beldaro.stubs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement server part: the client-data server's sign-in (a plain stand-in for the real
 * sign-in service), its session and the account calls (issue 5).
 */
class CdaSrv {

	static final String SESSION_COOKIE = "JSESSIONID";

	/** session id -> signed-in account id (null until the session has signed in) */
	static final Map<String, String> SESSIONS = new ConcurrentHashMap<String, String>();

	static void register(ReplacementServer srv) {
		srv.handle("/cdars/login/MobileLogin.jsp", req -> {
			String sid = UUID.randomUUID().toString();
			SESSIONS.put(sid, "");
			req.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
			req.text(200, "text/html", "<html><body>login</body></html>");
		});
	}

	/** The account signed in on this request's session, or null (the caller answers 401). */
	static String account(ReplacementServer.Req req) {
		String sid = req.cookie(SESSION_COOKIE);
		String acct = sid == null ? null : SESSIONS.get(sid);
		return acct == null || acct.isEmpty() ? null : acct;
	}
}
