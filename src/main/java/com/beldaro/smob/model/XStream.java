package com.beldaro.smob.model;

import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.client.appBldr.AppFeature;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;
import com.beldaro.smob.model.shared.pn0.PN0C2DMConfigDTO;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;

import java.io.InputStream;

import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;

/**
 * Shared XStream that uses Dom4J with compact output, limits types to com.beldaro classes and
 * aliases the DTOs exchanged as XML.
 */
public class XStream extends com.thoughtworks.xstream.XStream {

	private static XStream stream = null;
	
	private XStream() {
		// Compact format writes no indentation or line breaks, which keeps the marshalled XML
		// small.
		super(new Dom4JDriver( new DocumentFactory(), OutputFormat.createCompactFormat() ) );
	}
	
	/**
	 * Returns the shared instance, creating it and registering the aliases on first use.
	 */
	public static synchronized XStream getInstance() {
		
		// Later calls return the configured instance, so the setup below runs only when the
		// instance is first created.
		if( stream != null ) {
			return stream;
		}

		stream = new XStream();
		// Starts from XStream's default permissions. The wildcard then adds every class under
		// com.beldaro and its subpackages, and other types are refused when unmarshalling.
		XStream.setupDefaultSecurity( stream );
		stream.allowTypesByWildcard( new String[] { "com.beldaro.**" } );
	 	// Classes in these packages are written by simple name, without a package prefix.
	 	stream.aliasPackage("","com.beldaro.smob.hibernate.entity" );
	 	stream.aliasPackage("","com.beldaro.smob.hibernate.entity.appBldr" );
	 	stream.aliasPackage("","com.beldaro.smob.model.shared" );
	 	// These aliases fix element names, e.g. AppDTO is read and written as <App>. Renaming an
	 	// alias breaks existing XML in both directions.
	 	stream.alias("AndrdAppVersionCheck0Result", AndrdAppVersionCheck0ResultDTO.class);
	 	stream.alias("AppAccessibleCheck0Result",AppAccessibleCheck0ResultDTO.class);
	 	stream.alias("App", AppDTO.class);
	 	stream.alias("AppApprncDTO", AppApprncDTO.class);
	 	stream.alias("AppFeature", AppFeature.class);
	 	stream.alias("AppTxtMsgAction", AppTxtMsgActionDTO.class);
	 	stream.alias("AppContentPage", AppContentPageDTO.class);
	 	stream.alias("AppFacebookLnchr", AppFacebookLnchrDTO.class);
	 	stream.alias("AppWebFeed", AppWebFeedDTO.class);
	 	stream.alias("AppSehcF0FormLnk", AppSehcF0FormLnkDTO.class);
	 	stream.alias("BasicRespDTO", BasicRespDTO.class);
	 	stream.alias("CdaFileMetadataDTO", CdaFileMetadataDTO.class);
	 	stream.alias("CdaMblF0FormRespDTO", CdaMblF0FormRespDTO.class);
	 	stream.alias("F0ComponentDTO", F0ComponentDTO.class);
	 	// The element name differs from the class name, F0ComponentInputTextDTO, so keep the alias
	 	// if the class is renamed.
	 	stream.alias("F0ComponentTextDTO", F0ComponentInputTextDTO.class);
	 	stream.alias("F0ComponentOptionDTO", F0ComponentOptionDTO.class);	 	
	 	stream.alias("F0ComponentValueMapDTO", F0ComponentValueMapDTO.class);
	 	stream.alias("F0FormDTO", F0FormDTO.class);
	 	stream.alias("F0PageDTO", F0PageDTO.class);
	 	stream.alias("F0SectionDTO", F0SectionDTO.class);
	 	stream.alias("ImageDTO", ImageDTO.class);
	 	stream.alias("PN0C2DMConfig", PN0C2DMConfigDTO.class);
	 	stream.alias("Pn0GcmCfgDTO", Pn0GcmCfgDTO.class);
	 	stream.alias("RDMRGenReqDTO", RDMRGenReqDTO.class);
	 	stream.alias("RDMRSaveRqstDTO", RDMRSaveRqstDTO.class);
	 	stream.alias("SbView", SbViewDTO.class);	 	
	 	return stream;
	}
	
	
	
	/**
	 * Initializes the unmarshalled object instance; here it is returned unchanged.
	 */
	public Object init( Object obj) {
		// Both fromXML overloads return their result through here.
		return obj;
	} // end-init....
    
	/**
	 * Overrides default fromXml( String) to initialize the unmarshalled object.
	 */
	@Override
	public Object fromXML( String xml) {
		Object obj = super.fromXML( xml);
		return init(obj);
	} // end-fromXML( String)....
	
	/**
	 * Overrides default fromXml( InputStream) to initialize the unmarshalled object.
	 */
	@Override
	public Object fromXML( InputStream xmlStream) {
		Object obj = super.fromXML( xmlStream);
		return init( obj);
	} // end-fromXML( InputStream)....
	
    /**
     * Copies an object by marshalling it to XML and back.
     */
	public Object deepCopy( Object obj) {
    	String objXml = super.toXML( obj);
    	// Calls super.fromXML directly, so init is not applied to copies. Fields XStream does not
    	// serialize, such as transient ones, are not carried over.
    	return super.fromXML( objXml);
	} // end-deepCopy( Object)...

}
