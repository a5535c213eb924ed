/*
 * Builds an SbViewActionDTO by reading its id and sending each recognised child element to the
 * parser for that kind of action, such as extLink, screenView, contentPage or webFeed. A new
 * sub-parser is created for every matched child, and its result is stored through the setter with
 * the matching name. Names are matched ignoring case. If one element holds several action
 * children, each one sets its own field, because nothing here limits the DTO to a single action.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppF0FormDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppFndOnMapEntryDTO;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewActionConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbViewActionNodeParser
    implements NodeParser<SbViewActionDTO>, SbViewActionConstants {
  @Override
  public SbViewActionDTO parse(Node rootNode) {
    SbViewActionDTO result = new SbViewActionDTO();
    NodeList properties = rootNode.getChildNodes();
    for (int i = 0; i < properties.getLength(); i++) {
      Node node = properties.item(i);
      String nodeName = node.getNodeName();
      if (nodeName.equalsIgnoreCase("id")) {
        // An empty id element throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

      } else if (nodeName.equalsIgnoreCase(
              "extLink")) {
        AppExtLinkDTO o = new AppExtLinkNodeParser().parse(node);
        result.setExtLink(o);

      } else if (nodeName.equalsIgnoreCase(
              "txtMsgAction")) {
        AppTxtMsgActionDTO o = new AppTxtMsgActionNodeParser().parse(node);
        result.setTxtMsgAction(o);

      } else if (nodeName.equalsIgnoreCase(
              "screenView")) {
        // The result from SbViewNodeParser is stored without any back-reference to this action,
        // unlike the header and body that SbScrnNodeParser links to their screen.
        SbViewDTO o = new SbViewNodeParser().parse(node);
        result.setScreenView(o);

      } else if (nodeName.equalsIgnoreCase(
              "appF0Form")) {
        AppF0FormDTO o = new AppF0FormNodeParser().parse(node);
        result.setAppF0Form(o);

      } else if (nodeName.equalsIgnoreCase(
              "contentPage")) {
        AppContentPageDTO o = new AppContentPageNodeParser().parse(node);
        result.setContentPage(o);

      } else if (nodeName.equalsIgnoreCase("fndOnMapEntry")) {
          AppFndOnMapEntryDTO o = new AppFndOnMapEntryNodeParser().parse(node);
          result.setFndOnMapEntry(o);
       
      } else if (nodeName.equalsIgnoreCase("facebookLnchr")) {
          AppFacebookLnchrDTO o = new AppFacebookLnchrNodeParser().parse(node);
          result.setFacebookLnchr(o);
       
      } else if (nodeName.equalsIgnoreCase("phoneDailerAction")) {
          // Only an element named phoneDailerAction matches here; any other spelling falls through
          // every branch and is ignored.
          AppPhoneDialerActionDTO o = new AppPhoneDialerActionNodeParser().parse(node);
          result.setPhoneDailerAction(o);
      
      } else if (nodeName.equalsIgnoreCase("emailComposeAction")) {
          AppEmailComposeActionDTO o = new AppEmailComposeActionNodeParser().parse(node);
          result.setEmailComposeAction(o);
      
      } else if (nodeName.equalsIgnoreCase("webFeed")) {
          AppWebFeedDTO o = new AppWebFeedNodeParser().parse(node);
          result.setWebFeed(o);
      
      } else if (nodeName.equalsIgnoreCase("sehcF0FormLnk")) {
          AppSehcF0FormLnkDTO o = new AppSehcF0FormLnkNodeParser().parse(node);
          result.setSehcF0FormLnk(o);
      
      }
    }
    // A child that matches none of the names leaves its field as the DTO constructor set it.
    return result;
  }
}
