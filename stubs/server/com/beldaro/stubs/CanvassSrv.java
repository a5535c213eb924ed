package com.beldaro.stubs;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Replacement server part: the canvassing calls of the client-data server (SecureP0CanvassDataRS,
 * issue 10) on the blocks, profiles and questionnaire results of stubs/data/canvass/canvass.xml,
 * kept in memory with what the app saves. Every call needs a signed-in session (401 without).
 */
class CanvassSrv {

	static final String PATH = "/cdars/rest-srv/secure/p/p0/cd/";

	private static final String[] PROFILES = { "canvasserProfile", "targetProfile" };

	private static Document data;
	private static long nextId = 20000;

	static void register(ReplacementServer srv) {
		srv.handle(PATH, req -> {
			if (CdaSrv.account(req) == null) {
				req.status(401);
				return;
			}
			String[] p = req.path.substring(PATH.length()).split("/");
			String call = p[p.length - 1];
			synchronized (CanvassSrv.class) {
				Element root = data().getDocumentElement();
				String xml;
				if (call.equals("canvassersAssociatedToUnlockedCanvassBlock")) {
					xml = canvassers(root);
				} else if (call.equals("unlockedCanvassBlockTargets")) {
					xml = targets(root, p[1]);
				} else if (p[0].equals("canvasser") && call.equals("questionnaire1Results")) {
					xml = results(root, p[1]);
				} else if (call.equals("unlock")) {
					xml = unlock(root, p[1]);
				} else if (p[0].equals("p0profiles")) {
					xml = saveProfiles(root, parse(req.param("p1")));
				} else if (call.equals("saveOrUpdate")) {
					xml = saveResults(root, parse(req.param("p1")));
				} else {
					req.status(404);
					return;
				}
				req.xml(xml);
			}
		});
	}

	/** The canvassers of the unlocked blocks, each once. */
	static String canvassers(Element root) throws Exception {
		Set<String> ids = new LinkedHashSet<String>();
		for (Element b : unlockedBlocks(root, null)) {
			ids.add(text(b, "canvasser"));
		}
		StringBuilder sb = new StringBuilder("<list>");
		for (String id : ids) {
			sb.append(xml(profile(root, id)));
		}
		return sb.append("</list>").toString();
	}

	/** The targets of the canvasser's unlocked blocks. */
	static String targets(Element root, String canvasser) throws Exception {
		StringBuilder sb = new StringBuilder("<list>");
		for (Element b : unlockedBlocks(root, canvasser)) {
			for (Element t : children(b, "target")) {
				sb.append(xml(profile(root, t.getTextContent())));
			}
		}
		return sb.append("</list>").toString();
	}

	static String results(Element root, String canvasser) throws Exception {
		StringBuilder sb = new StringBuilder("<list>");
		for (Element r : children(child(root, "results"), null)) {
			if (text(child(r, "canvassTransaction"), "canvasserProfile").equals(canvasser)) {
				sb.append(xml(expand(root, r, null)));
			}
		}
		return sb.append("</list>").toString();
	}

	/** Unlocks the canvasser's blocks; FAIL when the canvasser has none. */
	static String unlock(Element root, String canvasser) {
		boolean found = false;
		for (Element b : children(root, "block")) {
			if (text(b, "canvasser").equals(canvasser)) {
				b.setAttribute("locked", "false");
				found = true;
			}
		}
		return found ? "<RDMRGenReqDTO><result>SUCCESS</result></RDMRGenReqDTO>"
				: "<RDMRGenReqDTO><result>FAIL</result><err>No canvass block for canvasser " + ReplacementServer.esc(canvasser)
						+ "</err></RDMRGenReqDTO>";
	}

	/**
	 * Stores what the app sent of each profile (contact, mailing address, note) and answers with
	 * the stored profile carrying the app's aid; an unknown id answers FAIL with the profile sent.
	 */
	static String saveProfiles(Element root, Element sent) throws Exception {
		StringBuilder sb = new StringBuilder("<list>");
		for (Element s : children(sent, null)) {
			Element p = find(child(root, "profiles"), text(s, "id"));
			sb.append("<RDMRP0ProfileDTO>");
			if (p == null) {
				sb.append("<result>FAIL</result><err>No profile ").append(ReplacementServer.esc(text(s, "id"))).append("</err>")
						.append(xml(copy(s, "profile", null)));
			} else {
				merge(s, p);
				sb.append("<result>SUCCESS</result>").append(xml(copy(p, "profile", text(s, "aid"))));
			}
			sb.append("</RDMRP0ProfileDTO>");
		}
		return sb.append("</list>").toString();
	}

	/**
	 * Saves new results (id -1) with their canvass transaction under new ids, and the answers of
	 * known ones; answers with the saved results, with the app's aids. An unknown result or
	 * profile fails the call before the result is stored.
	 */
	static String saveResults(Element root, Element sent) throws Exception {
		Element store = child(root, "results");
		StringBuilder sb = new StringBuilder("<list>");
		for (Element s : children(sent, null)) {
			Element r;
			if (text(s, "id").equals("-1")) {
				r = (Element) root.getOwnerDocument().importNode(s, true);
				setText(r, "id", String.valueOf(nextId++));
				r.removeChild(child(r, "aid"));
				Element ct = child(r, "canvassTransaction");
				ct.removeChild(child(ct, "aid"));
				if (text(ct, "id").equals("-1")) {
					setText(ct, "id", String.valueOf(nextId++));
				}
				for (String f : PROFILES) {
					String id = text(child(ct, f), "id");
					profile(root, id);
					child(ct, f).setTextContent(id);
				}
				store.appendChild(r);
			} else {
				r = find(store, text(s, "id"));
				if (r == null) {
					throw new IllegalArgumentException("No questionnaire 1 result " + text(s, "id"));
				}
				merge(s, r);
			}
			sb.append(xml(expand(root, r, s)));
		}
		return sb.append("</list>").toString();
	}

	/** A stored result with its profiles in full, and the aids of what the app sent (if any). */
	static Element expand(Element root, Element r, Element sent) {
		Element c = copy(r, "P0Questionnaire1ResultDTO", aid(sent));
		Element ct = child(c, "canvassTransaction");
		Element sentCt = sent == null ? null : child(sent, "canvassTransaction");
		if (sentCt != null) {
			setText(ct, "aid", aid(sentCt));
		}
		for (String f : PROFILES) {
			Element ref = child(ct, f);
			ct.replaceChild(copy(profile(root, ref.getTextContent()), f, aid(sentCt == null ? null : child(sentCt, f))), ref);
		}
		return c;
	}

	/** Copies every field of src into dst, except ids and the canvass transaction. */
	static void merge(Element src, Element dst) {
		for (Element s : children(src, null)) {
			String name = s.getTagName();
			if (name.equals("id") || name.equals("aid") || name.equals("canvassTransaction")) {
				continue;
			}
			if (children(s, null).isEmpty()) {
				setText(dst, name, s.getTextContent());
			} else {
				if (child(dst, name) == null) {
					dst.appendChild(dst.getOwnerDocument().createElement(name));
				}
				merge(s, child(dst, name));
			}
		}
	}

	private static synchronized Document data() throws Exception {
		if (data == null) {
			data = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(ReplacementServer.dataPath("canvass/canvass.xml").toFile());
		}
		return data;
	}

	private static List<Element> unlockedBlocks(Element root, String canvasser) {
		List<Element> result = new ArrayList<Element>();
		for (Element b : children(root, "block")) {
			if (b.getAttribute("locked").equals("false") && (canvasser == null || text(b, "canvasser").equals(canvasser))) {
				result.add(b);
			}
		}
		return result;
	}

	private static Element profile(Element root, String id) {
		Element p = find(child(root, "profiles"), id);
		if (p == null) {
			throw new IllegalArgumentException("No profile " + id);
		}
		return p;
	}

	/** The child of parent whose id is the given one, or null. */
	private static Element find(Element parent, String id) {
		for (Element e : children(parent, null)) {
			if (text(e, "id").equals(id)) {
				return e;
			}
		}
		return null;
	}

	private static Element copy(Element e, String tagName, String aid) {
		Element c = (Element) e.getOwnerDocument().renameNode(e.cloneNode(true), null, tagName);
		if (aid != null) {
			setText(c, "aid", aid);
		}
		return c;
	}

	private static String aid(Element e) {
		return e == null ? null : text(e, "aid");
	}

	private static List<Element> children(Element parent, String tagName) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tagName == null || n.getNodeName().equals(tagName))) {
				result.add((Element) n);
			}
		}
		return result;
	}

	private static Element child(Element parent, String tagName) {
		List<Element> c = children(parent, tagName);
		return c.isEmpty() ? null : c.get(0);
	}

	private static String text(Element parent, String tagName) {
		Element c = child(parent, tagName);
		return c == null ? null : c.getTextContent().trim();
	}

	private static void setText(Element parent, String tagName, String value) {
		if (child(parent, tagName) == null) {
			parent.appendChild(parent.getOwnerDocument().createElement(tagName));
		}
		child(parent, tagName).setTextContent(value);
	}

	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
				.getDocumentElement();
	}

	private static String xml(Node n) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(n), new StreamResult(w));
		return w.toString();
	}
}
