/*
 * Bridges a raw stream and the node parsers: it turns the stream into a DOM, then lets a tree of
 * NodeParsers build the object from the root element.
 */
package com.beldaro.alc.parser;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads the whole stream into a DOM document and hands its root element to the node parser.
 * Any failure while reading or building the document is rethrown unchecked.
 */
public class DomParser<T> extends AbstractParser<T> {

	private NodeParser<T> nodeParser;
	
	public DomParser(NodeParser<T> nodeParser) {
		this.nodeParser = nodeParser;
	}
	
	public DomParser(InputStream inputStream, NodeParser<T> nodeParser) {
		this.inputStream = inputStream;
		this.nodeParser = nodeParser;
	}

	@Override
	public T parse() {
		try {
			// A new factory and builder on each call, so a DomParser keeps no parser state between
			// calls; a null stream fails here.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
			return nodeParser.parse(document.getDocumentElement());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
