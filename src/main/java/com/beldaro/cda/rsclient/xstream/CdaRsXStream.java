/*
 * Provides one shared XStream that turns XML from the remote service into the model classes it
 * names, and turns those objects back into XML. getInstance builds the instance on the first call
 * and returns the same object on later calls. It sets up a dom4j driver, turns off reference
 * tracking, widens the default security setup to com.beldaro types, and registers element aliases.
 * Both fromXML overloads pass their result through init, and deepCopy writes an object to XML and
 * reads it back.
 */
package com.beldaro.cda.rsclient.xstream;

import com.beldaro.acord.model.shared.DrmGetActivationCodeResponse;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.RDMRSaveRqstDTO;
import com.beldaro.acord.model.shared.SignUp4DTO;
import com.beldaro.acord.model.shared.SignUp4RespDTO;
import com.beldaro.acord.model.shared.StringRespDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.acord.model.shared.admin.AdmnItemPriceDTO;
import com.beldaro.acord.model.shared.admin.AdmnPricingProductTierDTO;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.sh.da.model.shared.cmmn.oauth.OAuthAccessTokenResp;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;

import java.io.InputStream;

import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;

public class CdaRsXStream extends XStream {
	private static CdaRsXStream stream = null;

	private CdaRsXStream () {
		// The compact format writes XML without indentation or line breaks.
		super(new Dom4JDriver(new DocumentFactory(), OutputFormat.createCompactFormat()));
	}
	
	public static CdaRsXStream getInstance() {
		if (stream != null) {
			return stream;
			
		} else {
			stream = new CdaRsXStream();
			// With NO_REFERENCES, each shared object is written in full wherever it appears, and
			// an object graph that contains a cycle cannot be serialized.
			stream.setMode(NO_REFERENCES);
			XStream.setupDefaultSecurity(stream);
			// The ** pattern admits every class under com.beldaro and all its subpackages.
			stream.allowTypesByWildcard(new String[] {"com.beldaro.**"});

			// Each alias maps an XML element name to a class for both reading and writing; several
			// names drop the DTO suffix, so an element named Policy becomes a PolicyDTO.
			stream.alias("AdmnAcctMobileFormAccessDTO", AdmnAcctMobileFormAccessDTO.class);
			stream.alias("AdmnItemPriceDTO", AdmnItemPriceDTO.class);
			stream.alias("AdmnPricingProductTier", AdmnPricingProductTierDTO.class);
			stream.alias("BasicRespDTO", BasicRespDTO.class);
			stream.alias("DrmGetActivationCodeResponse", DrmGetActivationCodeResponse.class);
			stream.alias("EmailDeliveryRqstResult", EmailDeliveryRqstResult.class);
			stream.alias("FileMetadata", FileMetadataDTO.class);
			stream.alias("LoginResult", LoginResult.class);
			stream.alias("MobileF0FormResp", MobileF0FormRespDTO.class);
			stream.alias("OAuthAccessTokenResp", OAuthAccessTokenResp.class);
			stream.alias("PagingListLoadResult", PagingListLoadResult.class);
			stream.alias("Policy", PolicyDTO.class);
			stream.alias("Profile", ProfileDTO.class);
			stream.alias("RDMRSaveRqstDTO", RDMRSaveRqstDTO.class);
			stream.alias("SignUp4DTO", SignUp4DTO.class);
			stream.alias("SignUp4RespDTO", SignUp4RespDTO.class);
			stream.alias("StringRespDTO", StringRespDTO.class);
			stream.alias("BasicRespDTO", BasicRespDTO.class);

			return stream;
		}
	}
	
	@Override
	public Object fromXML(String xml) {
		Object object = super.fromXML(xml);
		return init(object);
	}

	@Override
	public Object fromXML(InputStream input) {
		Object object = super.fromXML(input);
		return init(object);
	}

	/**
	 * Returns its argument unchanged; every fromXML result passes through here.
	 */
	public Object init(Object object) {
		return object;
	}
	
	public Object deepCopy(Object object) {
		// Calls super.fromXML(String), so the copy skips init; with no references, an object
		// reached twice in the original becomes two separate objects in the copy.
		String xml = super.toXML(object);
		return super.fromXML(xml);
	}
}
