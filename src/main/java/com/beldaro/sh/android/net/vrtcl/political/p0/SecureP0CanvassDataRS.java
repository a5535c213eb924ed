/*
 * Client for the secure canvass-data REST endpoints. Each method builds a URL from the inherited
 * scheme, host and port plus a fixed path, wraps the matching node parser in a DomParser, and
 * passes both to an inherited request helper. Reads go through executeRequestProxy. The two save
 * methods turn a DTO list into XML, send it as form field p1 in a UTF-8 URL-encoded POST body
 * through executePostRequestProxy, and parse the returned list. URI syntax errors, and in the POST
 * methods argument, state and I/O errors, are rethrown unchecked, while HTTP response errors and
 * the login, activation and lock exceptions reach the caller unchanged.
 */
package com.beldaro.sh.android.net.vrtcl.political.p0;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRS;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0ProfileDtoTransformer;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0Questionnaire1ResultDtoTransformer;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.sh.android.parser.xml.cmmn.RDMRGenReqNodeParser;
import com.beldaro.sh.android.parser.xml.vrtcl.political.p0.P0ProfileNodeParser;
import com.beldaro.sh.android.parser.xml.vrtcl.political.p0.P0Questionnaire1ResultNodeParser;
import com.beldaro.sh.android.parser.xml.vrtcl.political.p0.RDMRP0ProfileNodeParser;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.RDMRP0ProfileDTO;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.message.BasicNameValuePair;

public class SecureP0CanvassDataRS extends CdaRS
{
	/**
	 * Passes everything straight to CdaRS; the scheme, host and port fields used below are not
	 * declared here, so they come from the superclass.
	 */
	public SecureP0CanvassDataRS(Context context,CdaCredentials credentials,Class<? extends CdaRsProxy> proxyClass)
	{
		super(context,credentials,proxyClass);
	}	
	
	public List<P0ProfileDTO> getUnlockedCanvassBlockTargetsByCanvasser(Long canvasserProfileId) throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{
		try
		{
			// The id is concatenated into the path as it stands, so id 42 gives
			// .../canvasser/42/unlockedCanvassBlockTargets and a null id gives the segment "null"
			// rather than an error.
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/canvasser/"+canvasserProfileId+"/unlockedCanvassBlockTargets",null,null);
			String reqUrl=uri.toString();
			// Nesting P0ProfileNodeParser inside ListNodeParser makes the reply parse to a list of
			// P0ProfileDTO instead of a single profile.
			DomParser<List<P0ProfileDTO>> parser=new DomParser<List<P0ProfileDTO>>(new ListNodeParser<P0ProfileDTO>(new P0ProfileNodeParser()));
			return executeRequestProxy(reqUrl,parser);
		}
		catch(URISyntaxException uriEx)
		{
			// URISyntaxException is not in the throws clause, so it is wrapped in an unchecked
			// exception.
			throw new RuntimeException(uriEx);
		}
	}
	
	public List<P0Questionnaire1ResultDTO> getQuestionnaire1ResultsByCanvasser(Long canvasserProfileId) throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{
		try
		{
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/canvasser/"+canvasserProfileId+"/questionnaire1Results",null,null);
			String reqUrl=uri.toString();
			DomParser<List<P0Questionnaire1ResultDTO>> parser=new DomParser<List<P0Questionnaire1ResultDTO>>(new ListNodeParser<P0Questionnaire1ResultDTO>(new P0Questionnaire1ResultNodeParser()));
			return executeRequestProxy(reqUrl,parser);
		}
		catch(URISyntaxException uriEx)
		{
			throw new RuntimeException(uriEx);
		}
	}
	
	/**
	 * No id is sent: the path has no parameter, unlike the per-canvasser calls above.
	 */
	public List<P0ProfileDTO> getCanvassersAssociatedToUnlockedCanvassBlock() throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{
		try
		{
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/canvassersAssociatedToUnlockedCanvassBlock",null,null);
			String reqUrl=uri.toString();
			DomParser<List<P0ProfileDTO>> parser=new DomParser<List<P0ProfileDTO>>(new ListNodeParser<P0ProfileDTO>(new P0ProfileNodeParser()));
			return executeRequestProxy(reqUrl,parser);
		}
		catch(URISyntaxException uriEx)
		{
			throw new RuntimeException(uriEx);
		}
	}
	
	/**
	 * The reply parses to a list of RDMRP0ProfileDTO, whose result, profile and err fields are
	 * filled by RDMRP0ProfileNodeParser, so callers check each entry's result rather than assuming
	 * success.
	 */
	public List<RDMRP0ProfileDTO> saveModifiedTargets(List<P0ProfileDTO> dtos) throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{		
		try
		{
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/p0profiles/update",null,null);
			String reqUrl=uri.toString();
			
			String xml=P0ProfileDtoTransformer.toXmlString(dtos);
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			// The whole XML document travels as one form field named p1, not as a raw request
			// body.
			params.add(new BasicNameValuePair("p1",xml));
			// The explicit UTF-8 charset controls how the XML is percent-encoded; this constructor
			// can throw UnsupportedEncodingException, an IOException, which the IOException clause
			// below catches.
			UrlEncodedFormEntity httpEntity=new UrlEncodedFormEntity(params,"UTF-8");
			
			DomParser<List<RDMRP0ProfileDTO>> parser=new DomParser<List<RDMRP0ProfileDTO>>(new ListNodeParser<RDMRP0ProfileDTO>(new RDMRP0ProfileNodeParser()));
			return executePostRequestProxy(reqUrl,httpEntity,parser);
		}
		catch(URISyntaxException uriX)
		{
			throw new RuntimeException(uriX);
		}		
		catch(IllegalArgumentException illArgEx)
		{
			throw new RuntimeException(illArgEx);
		}
		catch(IllegalStateException illStateEx)
		{
			throw new RuntimeException(illStateEx);
		}
		catch(HttpResponseException e)
		{
			// HttpResponseException extends IOException, so this clause must stay before the
			// IOException catch or HTTP errors would be wrapped instead of rethrown as declared.
			throw e;
		}
		catch(IOException ioEx)
		{
			// Any other I/O failure, including an unsupported charset, is wrapped unchecked.
			throw new RuntimeException(ioEx);
		}
		
	}	
	
	/**
	 * The same P0Questionnaire1ResultNodeParser decodes both this reply and the read call, so
	 * saved records come back in the same shape as fetched ones.
	 */
	public List<P0Questionnaire1ResultDTO> saveOrUpdateQuestionnaire1Results(List<P0Questionnaire1ResultDTO> dtos) throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{		
		try
		{
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/questionnaire1Results/saveOrUpdate",null,null);
			String reqUrl=uri.toString();
			
			// Same form encoding as saveModifiedTargets: the XML from the transformer goes in
			// field p1.
			String xml=P0Questionnaire1ResultDtoTransformer.toXmlString(dtos);
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p1",xml));
			UrlEncodedFormEntity httpEntity=new UrlEncodedFormEntity(params,"UTF-8");
			
			DomParser<List<P0Questionnaire1ResultDTO>> parser=new DomParser<List<P0Questionnaire1ResultDTO>>(new ListNodeParser<P0Questionnaire1ResultDTO>(new P0Questionnaire1ResultNodeParser()));
			return executePostRequestProxy(reqUrl,httpEntity,parser);
		}
		catch(URISyntaxException uriX)
		{
			throw new RuntimeException(uriX);
		}		
		catch(IllegalArgumentException illArgEx)
		{
			throw new RuntimeException(illArgEx);
		}
		catch(IllegalStateException illStateEx)
		{
			throw new RuntimeException(illStateEx);
		}
		catch(HttpResponseException e)
		{
			throw e;
		}
		catch(IOException ioEx)
		{
			throw new RuntimeException(ioEx);
		}
		
	}
	
	/**
	 * Sent through executeRequestProxy like the reads, with no body; the reply parses to one
	 * RDMRGenReqDTO, not a list.
	 */
	public RDMRGenReqDTO unlockCanvassBlockByCanvasser(Long canvasserProfileId) throws HttpResponseException,FailedLoginException,FailedActivationException,AccountLockedException
	{
		try
		{
			URI uri=URIUtils.createURI(scheme,host,port,"/cdars/rest-srv/secure/p/p0/cd/canvasser/"+canvasserProfileId+"/canvassBlock/unlock",null,null);
			String reqUrl=uri.toString();
			
			DomParser<RDMRGenReqDTO> parser=new DomParser<RDMRGenReqDTO>(new RDMRGenReqNodeParser());
			return executeRequestProxy(reqUrl,parser);
		}
		catch(URISyntaxException uriEx)
		{
			throw new RuntimeException(uriEx);
		}
		
	}	
	
}
