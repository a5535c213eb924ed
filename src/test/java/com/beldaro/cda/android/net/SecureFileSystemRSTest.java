/*
 * Exercises SecureFileSystemRS directly after the same sign-in the other tests use. setUp signs in
 * and builds rs from the stored credentials, so every test starts with a session. The tests check
 * paging through form folders, the URL built for each kind of file, the 404 for ids that are not
 * downloadable files, and an email request without a recipient.
 */
package com.beldaro.cda.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.stubs.ReplacementServer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The replacement server's answers to the SecureFileSystemRS calls that no screen of this app makes. */
@RunWith(RobolectricTestRunner.class)
public class SecureFileSystemRSTest {

	private SecureFileSystemRS rs;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		Context ctx = RuntimeEnvironment.getApplication();
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		new CdaRsDefaultProxy(ctx, creds, "http", "localhost", ReplacementServer.PORT).login(creds);
		// The credentials come from CdaAppData, which the login on the line above filled.
		rs = new SecureFileSystemRS(ctx, CdaAppData.instance.getCredentials(ctx), CdaRsDefaultProxy.class);
	}

	private static List<String> names(PagingLoadResult<FileMetadataDTO> page) {
		List<String> names = new ArrayList<String>();
		for (FileMetadataDTO f : page.getData()) {
			names.add(f.getName());
		}
		return names;
	}

	@Test
	public void formPagesFollowTheFolderAndTheName() throws Exception {
		FileCriteriaDTO critr = new FileCriteriaDTO();
		// Empty criteria list the top level; the call returns a wrapper whose getData() is the
		// page.
		assertEquals(List.of("Certificates", "Auto Loss Notice", "Insurance Glossary"),
				names(rs.getFormsHierarchyPage(critr, 0, 10).getData()));
		critr.setFileParentId(1000L);
		// Offset 1 within folder 1000 leaves one item, while getTotalLength still counts both.
		PagingLoadResult<FileMetadataDTO> page = rs.getFormsHierarchyPage(critr, 1, 10).getData();
		assertEquals(List.of("ACORD 27 Evidence of Property Insurance"), names(page));
		assertEquals(2, page.getTotalLength());
		assertEquals(List.of("Agency Forms", "Driver Schedule"),
				names(rs.getAgentSharedFormsHierarchyPage(new FileCriteriaDTO(), 0, 10).getData()));
		critr = new FileCriteriaDTO();
		critr.setFileName("acord");
		// A name fragment finds 2 forms; only the count is checked.
		assertEquals(2, rs.getFormsPage(critr, 0, 10).getData().getTotalLength());
	}

	@Test
	public void urlsByKindAndUnknownIds() throws Exception {
		assertEquals("http://acme-agency.example/glossary", rs.getFileWebLinkUrl(1004L, null));
		// A flat form's URL is built from the server's host, port and the file id.
		assertEquals("http://localhost:18790/cdars/rest-srv/fs/file/1001", rs.getFlatFormUrl(1001L, null));
		// 1004 is a web link, 1000 is a folder and 99 is unknown; getFileUrl gives 404 for each.
		for (long id : new long[] {1004L, 1000L, 99L}) {
			try {
				rs.getFileUrl(id, null);
				fail();
			} catch (Exception e) {
				// SecureFileSystemRS wraps the 404 in a RuntimeException
				Throwable t = e;
				// Walks the cause chain down to the HttpResponseException however deeply it is
				// wrapped.
				while (!(t instanceof HttpResponseException)) {
					t = t.getCause();
				}
				assertEquals(404, ((HttpResponseException) t).getStatusCode());
			}
		}
	}

	@Test
	public void anEmailWithoutRecipientFails() throws Exception {
		EmailDeliveryRqst rqst = new EmailDeliveryRqst();
		rqst.setSubject("no one");
		// A request with no recipient reports FAILED in its status instead of throwing.
		assertEquals(EmailDeliveryStatus.FAILED, rs.emailCompletedForm(2001L, rqst).getEmailDeliveryStatus());
	}
}
