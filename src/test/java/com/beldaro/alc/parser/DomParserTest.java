/*
 * Tests DomParser on small XML strings with composed node parsers: the form parser with nested
 * pages, ListNodeParser, the paging result parser, and BasicRespNodeParser wrapping an inner
 * parser. The tests pin down how empty text, missing elements and whitespace between elements are
 * handled. They also check that malformed input comes out as a RuntimeException.
 */
package com.beldaro.alc.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Node;

public class DomParserTest {

	/** Parses an item's text, so whitespace between items would show up as extra items. */
	private static final NodeParser<String> TEXT = new NodeParser<String>() {
		public String parse(Node rootNode) {
			return DomParserUtils.getNodeTextValue(rootNode);
		}
	};

	private static <T> T parse(String xml, NodeParser<T> p) {
		// DomParser reads the stream and hands the root element to p, and parse returns p's
		// result.
		return new DomParser<T>(new ByteArrayInputStream(xml.getBytes()), p).parse();
	}

	@Test
	public void formWithPagesThroughFirstCommitParser() {
		// The second page's empty pos must not stop parsing, and every page must link back to the
		// very same form object.
		F0FormDTO form = parse("<F0FormDTO>\n  <id>7</id>\n  <name>Intake</name>\n  <pages>\n"
				+ "    <F0PageDTO><id>1</id><name>A</name><pos>0</pos></F0PageDTO>\n"
				+ "    <F0PageDTO><id>2</id><name>B</name><pos></pos></F0PageDTO>\n  </pages>\n</F0FormDTO>",
				new F0FormNodeParser());
		assertEquals(Long.valueOf(7), form.getId());
		assertEquals("Intake", form.getName());
		assertEquals(2, form.getPages().size());
		assertEquals("B", form.getPages().get(1).getName());
		assertSame(form, form.getPages().get(1).getForm());
	}

	@Test
	public void listKeepsOrderAndSkipsWhitespace() {
		List<String> l = parse("<list>\n <s>b</s>\n <s>a</s>\n <s> c </s>\n</list>", new ListNodeParser<String>(TEXT));
		// Whitespace text between items is skipped, while whitespace inside an item, as in " c ",
		// is kept.
		assertEquals(Arrays.asList("b", "a", " c "), l);
		// An element holding only whitespace gives an empty list, not null.
		assertTrue(parse("<list>\n</list>", new ListNodeParser<String>(TEXT)).isEmpty());
	}

	@Test
	public void emptyTextIsNull() {
		assertNull(parse("<s/>", TEXT));
		assertNull(parse("<s></s>", TEXT));
		// Entities are decoded, so x&amp;y reads as x&y.
		assertEquals("x&y", parse("<s>x&amp;y</s>", TEXT));
	}

	@Test
	public void pagingResult() {
		PagingLoadResult<String> r = parse("<PagingListLoadResult>\n <list>\n  <s>k</s>\n  <s>l</s>\n </list>\n"
				+ " <offset>10</offset>\n <totalLength>12</totalLength>\n</PagingListLoadResult>",
				new PagingListLoadResultNodeParser<String>(TEXT));
		assertEquals(Arrays.asList("k", "l"), r.getData());
		assertEquals(10, r.getOffset());
		assertEquals(12, r.getTotalLength());
	}

	@Test
	public void pagingResultWithoutRowsOrNumbers() {
		PagingLoadResult<String> r = parse("<PagingListLoadResult><offset/></PagingListLoadResult>",
				new PagingListLoadResultNodeParser<String>(TEXT));
		assertTrue(r.getData().isEmpty());
		// An empty offset and a missing totalLength both read as 0, and missing rows give an empty
		// list.
		assertEquals(0, r.getOffset());
		assertEquals(0, r.getTotalLength());
	}

	@Test
	public void basicRespWrapsPage() {
		BasicRespDTO<PagingLoadResult<String>> r = parse("<BasicRespDTO><success>true</success><msg></msg>"
				+ "<data><list><s>q</s></list><offset>0</offset><totalLength>1</totalLength></data></BasicRespDTO>",
				new BasicRespNodeParser<PagingLoadResult<String>>(new PagingListLoadResultNodeParser<String>(TEXT)));
		assertTrue(r.isSuccess());
		// An empty msg element gives null, as any empty text does.
		assertNull(r.getMsg());
		assertEquals(Arrays.asList("q"), r.getData().getData());
		assertEquals(1, r.getData().getTotalLength());

		// In an error response, success is false, the message is kept, and with no data element
		// the data is null.
		BasicRespDTO<String> e = parse("<BasicRespDTO><success>false</success><msg>No such folder</msg></BasicRespDTO>",
				new BasicRespNodeParser<String>(TEXT));
		assertFalse(e.isSuccess());
		assertEquals("No such folder", e.getMsg());
		assertNull(e.getData());
	}

	@Test(expected = RuntimeException.class)
	public void malformedXmlThrows() {
		// The s element is never closed, and the parse error must surface as an unchecked
		// exception.
		parse("<list><s>a</list>", new ListNodeParser<String>(TEXT));
	}
}
