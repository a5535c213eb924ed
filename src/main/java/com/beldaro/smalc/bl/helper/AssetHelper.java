/*
 * Opens named XML files from the APK's assets and turns each one into an object. A DomParser is
 * paired with a node parser that knows that file's shape. Every public method goes through the one
 * private open, which owns the stream: it opens the asset, parses it and closes it again. Read
 * failures surface as unchecked RuntimeExceptions naming the file, so callers need no
 * checked-exception handling. The push configuration has no parser class of its own and is read by
 * an inline one.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppApprncNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.SbViewNodeParser;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the app's configuration that ships in its assets: the screens (sbView_home.xml and
 * sbView_&lt;id&gt;.xml), the appearance, the push configuration and the setup profile.
 */
public class AssetHelper {

    private Context context;

    public AssetHelper( Context context ) {
        this.context = context;
    }

    public SbViewDTO openSbViewHome() {
        return open( "sbView_home.xml", new SbViewNodeParser() );
    }

    /**
     * Throws a RuntimeException when the app has no screen with this id.
     */
    public SbViewDTO openSbView( Long id ) {
        // The id is concatenated as text. Id 12 opens sbView_12.xml, and a null id opens
        // sbView_null.xml.
        return open( "sbView_" + id + ".xml", new SbViewNodeParser() );
    }

    public AppApprncDTO openAppApprnc() {
        return open( "appApprnc.xml", new AppApprncNodeParser() );
    }

    public Pn0GcmCfgDTO openPn0GcmCfgXml() {
        // Scans only the root's direct children. Each senderId element sets the sender id, so with
        // several of them the last one wins. With none, setSenderId is never called.
        return open( "pn0GcmCfg.xml", new NodeParser<Pn0GcmCfgDTO>() {
            @Override
            public Pn0GcmCfgDTO parse( Node rootNode ) {
                Pn0GcmCfgDTO result = new Pn0GcmCfgDTO();
                NodeList properties = rootNode.getChildNodes();
                for ( int i = 0; i < properties.getLength(); i++ ) {
                    if ( properties.item( i ).getNodeName().equals( "senderId" ) ) {
                        result.setSenderId( DomParserUtils.getNodeTextValue( properties.item( i ) ) );
                    }
                }
                return result;
            }
        } );
    }

    /**
     * The app's contact profile as set up in the app builder.
     */
    public Profile open_setupProfileDotXml() {
        return open( "setupProfile.xml", new ProfileNodeParser() );
    }

    /**
     * An IOException from opening or closing the asset is wrapped with the file name. Anything
     * other than an IOException that the parser throws passes through unchanged.
     */
    private <T> T open( String fileName, NodeParser<T> nodeParser ) {
        try {
            InputStream in = context.getAssets().open( fileName );
            try {
                return new DomParser<T>( in, nodeParser ).parse();
            } finally {
                // Runs on both return and throw, so the stream is released before the result or
                // the exception leaves. An IOException from close is wrapped just like one from
                // open.
                in.close();
            }
        } catch ( IOException e ) {
            throw new RuntimeException( "Unable to read asset " + fileName, e );
        }
    }

}
