package com.beldaro.stubs;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Replacement server part: the survey server (issue 8). The published forms are in
 * stubs/data/sehc/forms.xml, in the XML that F0FormNodeParser reads; GET .../f0/form/{pubId}
 * answers one (404 for an unknown id). saveOrUpdate takes canvass transactions (p1, the XML that
 * CanvassDataRS writes), checks that their form and components exist, gives new ones their ids,
 * keeps them in RSLTS and answers one RDMRCanvassTransaction per transaction, with the stored
 * transaction and its whole form. This stand-in keeps no survey sessions, so a call that asks for
 * one (authReq not false) answers 401.
 */
public class SehcSrv {

	static final String FORM_PATH = "/sehc/rest-srv/f0/form/";

	static final String RSLTS_PATH = "/sehc/rest-srv/secure/cd/surveyRslts/saveOrUpdate";

	/** stored survey results: canvass transaction id -> its XML, in the order saved */
	public static final Map<Long, String> RSLTS = new LinkedHashMap<Long, String>();

	private static final AtomicLong NEXT_ID = new AtomicLong(1);

	static void register(ReplacementServer srv) {
		srv.handle(FORM_PATH, req -> {
			Element form = form("pubId", req.path.substring(FORM_PATH.length()));
			if (form == null) {
				req.status(404);
			} else {
				req.xml(toXml(form));
			}
		});
		srv.handle(RSLTS_PATH, req -> {
			if (!"false".equals(req.param("authReq"))) {
				req.status(401);
				return;
			}
			Document doc = parse(req.param("p1"));
			StringBuilder answer = new StringBuilder("<list>");
			for (Element trnsctn : children(doc.getDocumentElement(), null)) {
				answer.append(save(trnsctn));
			}
			req.xml(answer.append("</list>").toString());
		});
	}

	/** The published form whose element `field` has this text, or null. */
	static Element form(String field, String value) throws Exception {
		Document forms = parse(ReplacementServer.data("sehc/forms.xml"));
		for (Element form : children(forms.getDocumentElement(), "F0Form")) {
			if (text(form, field).equals(value)) {
				return form;
			}
		}
		return null;
	}

	/** Stores one transaction and answers its RDMRCanvassTransaction. */
	private static synchronized String save(Element trnsctn) throws Exception {
		Element formResp = child(trnsctn, "formResp");
		Element form = formResp == null ? null : form("id", text(child(formResp, "form"), "id"));
		if (form == null) {
			return rslt("FAIL", "Unknown form", "");
		}
		long id = Long.parseLong(text(trnsctn, "id"));
		if (id > 0 && !RSLTS.containsKey(id)) {
			return rslt("FAIL", "Unknown survey result " + id, "");
		}
		List<String> cmpnntIds = new ArrayList<String>();
		for (Element cmpnnt : descendants(form, "cmpnnt")) {
			cmpnntIds.add(text(cmpnnt, "id"));
		}
		for (Element resp : children(child(formResp, "cmpnntResps"), "F0CmpnntResp")) {
			if (!cmpnntIds.contains(text(child(resp, "cmpnnt"), "id"))) {
				return rslt("FAIL", "Unknown component " + text(child(resp, "cmpnnt"), "id"), "");
			}
			newId(resp);
			for (Element optnResp : children(child(resp, "optnResps"), "F0CmpnntOptnResp")) {
				newId(optnResp);
			}
		}
		newId(formResp);
		id = newId(trnsctn);
		RSLTS.put(id, toXml(trnsctn));
		Document doc = trnsctn.getOwnerDocument();
		Node fullForm = doc.renameNode(doc.importNode(form, true), null, "form");
		formResp.replaceChild(fullForm, child(formResp, "form"));
		return rslt("SUCCESS", "", toXml(trnsctn));
	}

	private static String rslt(String result, String err, String trnsctnXml) {
		return "<RDMRCanvassTransaction><result>" + result + "</result><err>" + ReplacementServer.esc(err)
				+ "</err>" + trnsctnXml.replaceFirst("^<CanvassTransaction>", "<cnvssTrnsctn>")
						.replaceFirst("</CanvassTransaction>$", "</cnvssTrnsctn>")
				+ "</RDMRCanvassTransaction>";
	}

	/** Gives the element a new id unless it has a persistent one; answers its id. */
	private static long newId(Element e) {
		Element idElem = child(e, "id");
		if (Long.parseLong(idElem.getTextContent()) <= 0) {
			idElem.setTextContent(String.valueOf(NEXT_ID.getAndIncrement()));
		}
		return Long.parseLong(idElem.getTextContent());
	}

	static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	static String toXml(Node node) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(node), new StreamResult(out));
		return out.toString();
	}

	/** The child elements (with this name, or all for null); none for a null parent. */
	static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || n.getNodeName().equals(name))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	static List<Element> descendants(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Element e : children(parent, null)) {
			if (e.getNodeName().equals(name)) {
				list.add(e);
			}
			list.addAll(descendants(e, name));
		}
		return list;
	}

	static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	static String text(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? "" : e.getTextContent();
	}
}
