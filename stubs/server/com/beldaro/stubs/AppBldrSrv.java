package com.beldaro.stubs;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
 * Replacement server part: the app-builder server (issue 4), for the SmsAppRS, AppContentPageRS,
 * AppWebFeedRS and PN0RS clients. Its data is under stubs/data/appbldr: the apps with their latest
 * version and features (apps.xml), content pages, web feeds and push notifications, each element
 * in the form that is answered. The app-accessibility check stands in for a licence server: it
 * always refuses, with the app's reason. An id that is not there answers 404.
 */
class AppBldrSrv {

	static final String PATH = "/smsrs/rest-srv/";

	static void register(ReplacementServer srv) {
		srv.handle(PATH, req -> {
			String[] p = req.path.substring(PATH.length()).split("/");
			if (p.length == 3 && p[0].equals("app")) {
				app(req, p[1], p[2]);
			} else if (p.length == 2 && p[0].equals("appContentPage")) {
				byId(req, "appContentPages.xml", p[1]);
			} else if (p.length == 2 && p[0].equals("appWebFeed")) {
				byId(req, "appWebFeeds.xml", p[1]);
			} else if (p.length == 2 && p[0].equals("pn0Notification")) {
				byId(req, "pn0Notifications.xml", p[1]);
			} else {
				req.status(404);
			}
		});
	}

	private static void app(ReplacementServer.Req req, String appId, String call) throws Exception {
		Element app = find(load("apps.xml"), appId);
		if (app == null) {
			req.status(404);
		} else if (call.equals("andrdVersionCheck0")) {
			boolean upToDate = compareVersions(req.param("ver"), app.getAttribute("latestVersion")) >= 0;
			req.xml("<AndrdAppVersionCheck0Result><upToDate>" + upToDate + "</upToDate>"
					+ "<andrdPackageName>" + ReplacementServer.esc(app.getAttribute("andrdPackageName"))
					+ "</andrdPackageName><andrdMrktWebUrl>" + ReplacementServer.esc(app.getAttribute("andrdMrktWebUrl"))
					+ "</andrdMrktWebUrl></AndrdAppVersionCheck0Result>");
		} else if (call.equals("accessibleCheck0")) {
			req.xml("<AppAccessibleCheck0Result><accessible>false</accessible><reasonDenied>"
					+ ReplacementServer.esc(app.getAttribute("reasonDenied"))
					+ "</reasonDenied></AppAccessibleCheck0Result>");
		} else if (call.equals("features")) {
			String type = req.param("type");
			StringBuilder sb = new StringBuilder("<list>");
			for (Element ftr : children(app)) {
				if ("MAIN".equals(type) || text(ftr, "type").equals(type)) {
					sb.append(xml(ftr));
				}
			}
			req.xml(sb.append("</list>").toString());
		} else if (call.equals("pn0Notifications")) {
			List<Element> ntfctns = new ArrayList<Element>();
			for (Element n : children(load("pn0Notifications.xml"))) {
				if (text(n, "app").equals(appId)) {
					ntfctns.add(n);
				}
			}
			// newest first
			SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
			ntfctns.sort(Comparator.comparing((Element n) -> {
				try {
					return fmt.parse(text(n, "sendDate"));
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}).reversed());
			int offset = req.intParam("pagingOffset", 0);
			int limit = req.intParam("pagingLimit", ntfctns.size());
			StringBuilder sb = new StringBuilder("<PagingListLoadResult><list>");
			for (int i = offset; i < Math.min(offset + limit, ntfctns.size()); i++) {
				sb.append(xml(ntfctns.get(i)));
			}
			req.xml(sb.append("</list><offset>").append(offset).append("</offset><totalLength>")
					.append(ntfctns.size()).append("</totalLength></PagingListLoadResult>").toString());
		} else {
			req.status(404);
		}
	}

	private static void byId(ReplacementServer.Req req, String file, String id) throws Exception {
		Element e = find(load(file), id);
		if (e == null) {
			req.status(404);
		} else {
			req.xml(xml(e));
		}
	}

	/** Compares dotted version names part by part as numbers ("1.10" is after "1.9"). */
	private static int compareVersions(String v1, String v2) {
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static Element load(String file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(ReplacementServer.dataPath("appbldr/" + file).toFile()).getDocumentElement();
	}

	/** The child element whose id attribute or id child is the given id. */
	private static Element find(Element root, String id) {
		for (Element e : children(root)) {
			if (id.equals(e.getAttribute("id")) || id.equals(text(e, "id"))) {
				return e;
			}
		}
		return null;
	}

	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}

	private static String text(Element parent, String name) {
		for (Element e : children(parent)) {
			if (e.getTagName().equals(name)) {
				return e.getTextContent().trim();
			}
		}
		return "";
	}

	/** The element as compact XML, without the whitespace between its child elements. */
	private static String xml(Element e) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(e), new StreamResult(w));
		return w.toString().replaceAll(">\\s+<", "><");
	}
}
