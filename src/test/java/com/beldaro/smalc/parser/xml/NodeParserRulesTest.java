package com.beldaro.smalc.parser.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.ProfileDescription;
import com.beldaro.smob.android.xml.parser.AppFtrCollectionNodeParser;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/** Rules of the parsers that the assets and the server's answers rely on. */
public class NodeParserRulesTest {

	private static <T> T parse(String xml, NodeParser<T> parser) {
		return new DomParser<T>(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), parser).parse();
	}

	@Test
	public void aDescriptionSplitIntoTextAndCdataComesBackWhole() {
		ProfileDescription d = parse("<ProfileDescription><id>7</id><description>Open <![CDATA[<b>daily</b>]]> 9-5</description>"
				+ "<main>TRUE</main></ProfileDescription>", new ProfileDescriptionNodeParser());
		assertEquals("Open <b>daily</b> 9-5", d.getDescription());
		assertTrue(d.isMain());
	}

	@Test
	public void aPaymentFeatureKeepsItsUrlAndTheCommonFields() {
		List<SAppFtr> ftrs = parse("<list><SAppFtr><type>ABOUT</type><orderId>1</orderId></SAppFtr>"
				+ "<SPaymentFtr><type>MAKE_SEP_PAYMENT</type><title>Pay</title><orderId>2</orderId>"
				+ "<url>https://pay.example.com/10101</url></SPaymentFtr></list>", new AppFtrCollectionNodeParser());
		assertEquals(2, ftrs.size());
		SPaymentFtr pay = (SPaymentFtr) ftrs.get(1);
		assertEquals(SAppFtr.Type.MAKE_SEP_PAYMENT, pay.getType());
		assertEquals("Pay", pay.getTitle());
		assertEquals(Integer.valueOf(2), pay.getOrderId());
		assertEquals("https://pay.example.com/10101", pay.getUrl());
	}
}
