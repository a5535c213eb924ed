package com.beldaro.stubs;

import static com.beldaro.stubs.ReplacementServer.esc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Element;

/**
 * Replacement server data: the mobile form responses that the client-data server keeps. The form
 * calls (FormSrv) add them when a form is submitted; the file-system calls (CdaFileSrv) list,
 * serve and e-mail them. Each is a map of its fields (id, formId, accountId, name, created,
 * xml: the response as posted, ...).
 */
class MblFormResps {

	static final List<Map<String, String>> ALL = new CopyOnWriteArrayList<Map<String, String>>();

	/**
	 * The response as a filled-in form (formXml, its form): the page and section titles, and each
	 * component's label with its value, the labels of its chosen options or its drawing.
	 */
	static String flattened(Map<String, String> resp, String formXml) throws Exception {
		Map<String, Element> values = new HashMap<String, Element>();
		for (Element v : SehcSrv.children(SehcSrv.parse(resp.get("xml")).getDocumentElement(), "F0ComponentValueMapDTO")) {
			values.put(SehcSrv.text(v, "componentId"), v);
		}
		StringBuilder sb = new StringBuilder("<html><body><h1>" + esc(resp.get("name")) + "</h1>");
		for (Element page : SehcSrv.descendants(SehcSrv.parse(formXml).getDocumentElement(), "F0PageDTO")) {
			sb.append("<h2>").append(esc(SehcSrv.text(page, "title"))).append("</h2>");
			for (Element sect : SehcSrv.descendants(page, "F0SectionDTO")) {
				sb.append("<h3>").append(esc(SehcSrv.text(sect, "title"))).append("</h3>");
				for (Element c : SehcSrv.descendants(sect, "F0ComponentDTO")) {
					String label = esc(SehcSrv.text(c, "label"));
					if (SehcSrv.text(c, "type").equals("TEXT")) {
						sb.append("<p>").append(label).append("</p>");
						continue;
					}
					Element v = values.get(SehcSrv.text(c, "id"));
					String drawing = resp.get("u_F0Cmpnnt_" + SehcSrv.text(c, "id"));
					List<String> val = new ArrayList<String>();
					List<String> optnIds = new ArrayList<String>();
					for (Element id : SehcSrv.children(SehcSrv.child(v, "selectedOptionIds"), null)) {
						optnIds.add(id.getTextContent());
					}
					for (Element o : SehcSrv.descendants(c, "F0ComponentOptionDTO")) {
						if (optnIds.contains(SehcSrv.text(o, "id"))) {
							val.add(esc(SehcSrv.text(o, "label")));
						}
					}
					if (drawing != null) {
						val.add("<img src=\"data:image/png;base64," + esc(drawing).replace("\"", "&quot;") + "\">");
					} else if (val.isEmpty()) {
						val.add(esc(SehcSrv.text(v, "value")));
					}
					sb.append("<p><b>").append(label).append("</b><br>").append(String.join(", ", val)).append("</p>");
				}
			}
		}
		return sb.append("</body></html>").toString();
	}
}
