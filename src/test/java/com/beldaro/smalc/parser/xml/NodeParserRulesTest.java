/*
 * Parses small XML strings with DomParser and the node parsers the app uses, and checks three
 * rules. Text and CDATA pieces of one element are joined into one value. Whitespace between
 * elements in indented XML adds no list entries. A payment feature keeps its URL as well as the
 * fields every feature has. No Android runtime is needed, so this runs as a plain JUnit test.
 */
package com.beldaro.smalc.parser.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Profile;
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

	/**
	 * Encodes the XML as UTF-8 bytes and gives them to DomParser together with the node parser
	 * that builds the result object.
	 */
	private static <T> T parse(String xml, NodeParser<T> parser) {
		return new DomParser<T>(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), parser).parse();
	}

	@Test
	public void aDescriptionSplitIntoTextAndCdataComesBackWhole() {
		ProfileDescription d = parse("<ProfileDescription><id>7</id><description>Open <![CDATA[<b>daily</b>]]> 9-5</description>"
				+ "<main>TRUE</main></ProfileDescription>", new ProfileDescriptionNodeParser());
		// The text before, the CDATA content and the text after are joined in document order, and
		// the markup inside the CDATA stays as plain text.
		assertEquals("Open <b>daily</b> 9-5", d.getDescription());
		// The main flag is read from the upper-case TRUE.
		assertTrue(d.isMain());
	}

	@Test
	public void anIndentedProfileHasOnlyItsListedEntries() {
		Profile p = parse("<Profile>\n <id>1</id>\n <profileAddresses>\n  <ProfileAddress><id>2</id></ProfileAddress>\n </profileAddresses>\n"
				+ " <profilePhoneNbrs>\n  <ProfilePhoneNbr><id>3</id><phoneNbr>555</phoneNbr><phoneNbrType>MOBILE</phoneNbrType></ProfilePhoneNbr>\n"
				+ " </profilePhoneNbrs>\n <profileEmails>\n  <ProfileEmail><id>4</id><email>a@b.c</email></ProfileEmail>\n </profileEmails>\n"
				+ " <profileDescriptions>\n  <ProfileDescription><id>5</id><description>Hi</description></ProfileDescription>\n"
				+ " </profileDescriptions>\n</Profile>", new ProfileNodeParser());
		// Each list holds exactly its one entry; the newline and space nodes between elements must
		// not count as entries.
		assertEquals(1, p.getProfileAddresses().size());
		assertEquals(1, p.getProfilePhoneNumbers().size());
		assertEquals(1, p.getProfileEmails().size());
		assertEquals(1, p.getProfileDescriptions().size());
	}

	@Test
	public void aPaymentFeatureKeepsItsUrlAndTheCommonFields() {
		List<SAppFtr> ftrs = parse("<list><SAppFtr><type>ABOUT</type><orderId>1</orderId></SAppFtr>"
				+ "<SPaymentFtr><type>MAKE_SEP_PAYMENT</type><title>Pay</title><orderId>2</orderId>"
				+ "<url>https://pay.example.com/10101</url></SPaymentFtr></list>", new AppFtrCollectionNodeParser());
		// Both the plain SAppFtr and the SPaymentFtr come back, in document order.
		assertEquals(2, ftrs.size());
		SPaymentFtr pay = (SPaymentFtr) ftrs.get(1);
		assertEquals(SAppFtr.Type.MAKE_SEP_PAYMENT, pay.getType());
		assertEquals("Pay", pay.getTitle());
		assertEquals(Integer.valueOf(2), pay.getOrderId());
		assertEquals("https://pay.example.com/10101", pay.getUrl());
	}
}
