/*
 * Turns the children of a DOM node into a list of features. Each SAppFtr or SPaymentFtr element,
 * matched ignoring case, becomes one object. Each of its child nodes is passed by name, with its
 * text, to that type's static load method. Other children are skipped, and the list keeps document
 * order.
 */
package com.beldaro.smob.android.xml.parser;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppFtrCollectionNodeParser
	implements NodeParser<List<SAppFtr>> 
{

	@Override
	public List<SAppFtr> parse(Node rootNode) {
		List<SAppFtr> ftrList = new ArrayList<SAppFtr>();
		NodeList children = rootNode.getChildNodes();
		// Iterate all of the Childnodes
		for(int index = 0; index < children.getLength(); index++ ) {
			Node childNode = children.item(index);
		    // Text and whitespace nodes are children too; names such as #text match neither branch
		    // and are ignored.
		    String nodeName = childNode.getNodeName();  
		    if( nodeName.equalsIgnoreCase("SAppFtr") ) {
		    	SAppFtr aftr = new SAppFtr();
				NodeList propChildren = childNode.getChildNodes();
		    	boolean bSuccess = true;
				// Stops at the first property that fails to load; the feature is then skipped
				for(int i = 0; bSuccess && i < propChildren.getLength(); i++ ) {
					Node ftrProp = propChildren.item(i);
		            nodeName = ftrProp.getNodeName();
		            try {
		            	SAppFtr.load(aftr, nodeName, DomParserUtils.getNodeTextValue(ftrProp) );
		            }
		            catch( Exception e ) {
		            	// An SAppFtr with a failing property is dropped, so only fully loaded ones
		            	// reach the list.
		            	bSuccess = false;
		            }
		    	} //end-for( int i....
				if( bSuccess ) {
					ftrList.add( aftr);
				}
			} // end-if( nodeName.equals....
		    else if( nodeName.equalsIgnoreCase("SPaymentFtr") ) {
		    	SPaymentFtr pftr = new SPaymentFtr();
				NodeList propChildren = childNode.getChildNodes();
	         	for(int i = 0; i < propChildren.getLength(); i++ ) {
					Node ftrProp = propChildren.item(i);
		            nodeName = ftrProp.getNodeName();
		            // Unlike the SAppFtr branch, nothing is caught here, so one failing property
		            // aborts the whole parse.
		            SPaymentFtr.load(pftr, nodeName, DomParserUtils.getNodeTextValue(ftrProp) );
	         	} // -- for( int i=0....
	            // This is added to a List of SAppFtr, which requires SPaymentFtr to be a subtype
	            // of SAppFtr.
	            ftrList.add(pftr);
	        } // -- if( nodeName.equalsIgnoreCase....		
		} // end-for( int index....
		return ftrList;
	} // end-parse(Node)...
	
}
