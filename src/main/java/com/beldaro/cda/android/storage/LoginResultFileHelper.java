/*
 * Persists the sign-in answer's XML in the app-private file named by AbsCdaRsProxy.LOGIN_RESP_FILE
 * and reads it back through DomParser with LoginResultNodeParser. toCredentials then turns a
 * parsed result into CdaCredentials that carry the stored user name and password plus the
 * activation code from CdaAppData. Write, read and delete all use the same file name, and write
 * and read share UTF-8, so text written here comes back unchanged.
 */
package com.beldaro.cda.android.storage;

import android.content.Context;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.storage.InternalFileUtil;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.parser.xml.LoginResultNodeParser;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * Keeps the last sign-in answer in an app-private file, so that the app signs in again with it
 * after a restart.
 */
public class LoginResultFileHelper {

	/**
	 * Shared by write and read, so the bytes are decoded the same way they were encoded.
	 */
	private static final String ENCODING = "UTF-8";

	private Context context;

	public LoginResultFileHelper(Context context) {
		this.context = context;
	}

	public void writeLoginResult(String loginResultXml) {
		InternalFileUtil.write(context, AbsCdaRsProxy.LOGIN_RESP_FILE, loginResultXml, ENCODING);
	}

	/**
	 * The stored login result, or null when none is stored.
	 */
	public LoginResult readLoginResult() {
		String xml = InternalFileUtil.read(context, AbsCdaRsProxy.LOGIN_RESP_FILE, ENCODING);
		if (xml == null) {
			return null;
		}
		try {
			// The stored text is encoded back to bytes because this DomParser constructor takes a
			// stream.
			return new DomParser<LoginResult>(new ByteArrayInputStream(xml.getBytes(ENCODING)),
					new LoginResultNodeParser()).parse();
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch does not occur in practice.
			throw new RuntimeException(e);
		}
	}

	public void deleteLoginResult() {
		// Context.deleteFile returns false when no file exists; the result is ignored, so a call
		// with nothing stored does nothing.
		context.deleteFile(AbsCdaRsProxy.LOGIN_RESP_FILE);
	}

	/**
	 * The credentials of a login result (its password is the server's encrypted one), or null
	 * without one.
	 */
	public CdaCredentials toCredentials(LoginResult loginResult) {
		if (loginResult == null) {
			return null;
		}
		// The activation code is read from the shared CdaAppData instance at call time, not from
		// the file; the final true is passed to CdaCredentials as is.
		return new CdaCredentials(loginResult.getUserName(), loginResult.getPassword(),
				CdaAppData.instance.getActivationCode(), true);
	}
}
