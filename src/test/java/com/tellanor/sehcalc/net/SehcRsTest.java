/*
 * Calls the form and survey-result REST clients against the replacement server, building a fresh
 * F0FormRS or CanvassDataRS with SehcRsDefaultProxy for every request. newTrnsctn builds a
 * transaction from a freshly fetched form, answering its second and third components, and the save
 * tests compare the size of SehcSrv.RSLTS before and after to tell a stored transaction from a
 * refused one. setUp starts the server; only the server-down test stops it, and that test starts
 * it again before finishing. Results come back as a list matching the one transaction sent, so
 * every check reads element 0.
 */
package com.tellanor.sehcalc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.stubs.ReplacementServer;
import com.beldaro.stubs.SehcSrv;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The survey server's calls: the form by published id, and saving survey results. */
@RunWith(RobolectricTestRunner.class)
public class SehcRsTest {

	/**
	 * The application context, shared by the clients and the save call.
	 */
	private Context context;

	@Before
	public void setUp() {
		ReplacementServer.start();
		context = RuntimeEnvironment.getApplication();
	}

	private F0FormDTO getForm(String pubId) throws Exception {
		return new F0FormRS(context, null, SehcRsDefaultProxy.class).getForm(pubId);
	}

	private List<RDMRCanvassTransactionDTO> save(CanvassTransactionDTO dto) throws Exception {
		return new CanvassDataRS(context, null, SehcRsDefaultProxy.class).saveOrUpdateSurveyRslts(context,
				Collections.singletonList(dto), false);
	}

	/** A transaction answering the name component (under the given id) and the radio (option 6502). */
	private CanvassTransactionDTO newTrnsctn(F0FormDTO form, long nameCmpnntId) {
		CanvassTransactionDTO dto = new CanvassTransactionDTO();
		dto.setType(CanvassType.DSTB_VIA_APP);
		dto.setOccurrenceDateCalTimeInMillis(1700000000000L);
		F0FormRespDTO formResp = new F0FormRespDTO();
		formResp.setDateCreatedCalTimeInMillis(1690000000000L);
		formResp.setForm(form);
		dto.setFormResp(formResp);
		// The components come back flattened in form order; index 1 is the required text field and
		// index 2 is the radio.
		List<F0CmpnntDTO> cmpnnts = F0FormDTO.getAllCmpnnts(form);
		F0CmpnntRespDTO name = new F0CmpnntRespDTO();
		name.setCmpnnt(cmpnnts.get(1));
		// Overwrites the id on the form's own component, so a value such as 999 makes the answer
		// name a component the server doesn't know.
		name.getCmpnnt().setId(nameCmpnntId);
		// The ampersand checks escaping: the server is expected to store it as &amp; and hand it
		// back unescaped.
		name.setRespVal("Ann & Bo");
		F0CmpnntRespDTO radio = new F0CmpnntRespDTO();
		radio.setCmpnnt(cmpnnts.get(2));
		F0CmpnntOptnRespDTO optnResp = new F0CmpnntOptnRespDTO();
		// Option index 1 is "Satisfied".
		optnResp.setCmpnntOptn(cmpnnts.get(2).getOptns().get(1));
		radio.getOptnResps().add(optnResp);
		formResp.getCmpnntResps().add(name);
		formResp.getCmpnntResps().add(radio);
		return dto;
	}

	@Test
	public void getFormParsesTheWholeForm() throws Exception {
		F0FormDTO form = getForm("sv6001");
		assertEquals(Long.valueOf(6001), form.getId());
		assertEquals("Customer Survey", form.getName());
		F0PageDTO page = form.getPages().get(0);
		F0SectionDTO sctn = page.getSctns().get(0);
		// Each parsed child must point back to the same parent object, not to a copy.
		assertSame(form, page.getForm());
		assertSame(page, sctn.getPage());
		assertSame(sctn, sctn.getCmpnntAssocs().get(0).getSctn());
		assertEquals("Tell us how your visit went.", sctn.getDescr());

		List<F0CmpnntDTO> cmpnnts = F0FormDTO.getAllCmpnnts(form);
		assertEquals(6, cmpnnts.size());
		// The first component is shown but takes no answer.
		assertFalse(cmpnnts.get(0).isInput());
		F0CmpnntDTO name = cmpnnts.get(1);
		assertEquals(F0CmpnntType.TEXTFIELD, name.getType());
		assertTrue(name.isReq());
		assertEquals(2, name.getInputTxt().getMinLen());
		assertEquals(50, name.getInputTxt().getMaxLen());
		assertSame(name, name.getInputTxt().getCmpnnt());
		F0CmpnntDTO radio = cmpnnts.get(2);
		assertEquals(F0CmpnntType.RADIO, radio.getType());
		assertEquals(3, radio.getOptns().size());
		assertEquals("Satisfied", radio.getOptns().get(1).getLabel());
		assertSame(radio, radio.getOptns().get(1).getCmpnnt());
		assertEquals(F0CmpnntType.DATEPICKER, cmpnnts.get(4).getType());
		// an empty minLen keeps the default, no limit
		assertEquals(-1, cmpnnts.get(5).getInputTxt().getMinLen());
		assertEquals(4, cmpnnts.get(5).getInputTxt().getRows());
	}

	@Test
	public void unknownFormAnswers404() throws Exception {
		try {
			// No form is published under this id.
			getForm("sv0000");
			fail();
		} catch (HttpResponseException e) {
			assertEquals(404, e.getStatusCode());
		}
	}

	@Test
	public void saveStoresTheTransactionAndAnswersWithIt() throws Exception {
		F0FormDTO form = getForm("sv6001");
		CanvassTransactionDTO dto = newTrnsctn(form, 6302);
		// RSLTS is static and may already hold transactions from other tests, so only its growth
		// is checked.
		int stored = SehcSrv.RSLTS.size();

		RDMRCanvassTransactionDTO rslt = save(dto).get(0);
		assertEquals(RDMRCanvassTransactionDTO.Result.SUCCESS, rslt.getResult());
		CanvassTransactionDTO saved = rslt.getCnvssTrnsctn();
		assertEquals(stored + 1, SehcSrv.RSLTS.size());
		// Stored results are keyed by transaction id and kept as XML, which is why the text is
		// escaped.
		assertTrue(SehcSrv.RSLTS.get(saved.getId()).contains("Ann &amp; Bo"));
		assertEquals(CanvassType.DSTB_VIA_APP, saved.getType());
		assertEquals(new Date(1700000000000L), saved.getOccurrenceDate());
		F0FormRespDTO formResp = saved.getFormResp();
		assertTrue(formResp.getId() > 0);
		assertEquals(1690000000000L, formResp.getDateCreated().getTime());
		// the answer carries the whole form, looked up by its id
		assertEquals("Customer Survey", formResp.getForm().getName());
		F0CmpnntRespDTO name = formResp.getCmpnntResps().get(0);
		assertSame(formResp, name.getFormResp());
		assertEquals("Ann & Bo", name.getRespVal());
		F0CmpnntOptnRespDTO optnResp = formResp.getCmpnntResps().get(1).getOptnResps().get(0);
		assertEquals(Long.valueOf(6502), optnResp.getCmpnntOptn().getId());
		assertSame(formResp.getCmpnntResps().get(1), optnResp.getCmpnntResp());

		// saving it again under its id updates it
		dto.setId(saved.getId());
		dto.getFormResp().getCmpnntResps().get(0).setRespVal("Ann");
		assertEquals(saved.getId(), save(dto).get(0).getCnvssTrnsctn().getId());
		assertEquals(stored + 1, SehcSrv.RSLTS.size());
		assertTrue(SehcSrv.RSLTS.get(saved.getId()).contains("<respVal>Ann</respVal>"));
	}

	@Test
	public void unknownComponentFormOrIdIsNotStored() throws Exception {
		int stored = SehcSrv.RSLTS.size();
		// Component 999 exists nowhere on the server's form, so the save fails with a message
		// naming it.
		RDMRCanvassTransactionDTO rslt = save(newTrnsctn(getForm("sv6001"), 999)).get(0);
		assertEquals(RDMRCanvassTransactionDTO.Result.FAIL, rslt.getResult());
		assertEquals("Unknown component 999", rslt.getErr());

		F0FormDTO otherForm = getForm("sv6001");
		// The copy is changed to form id 7, which the server lacks.
		otherForm.setId(7);
		assertEquals("Unknown form", save(newTrnsctn(otherForm, 6302)).get(0).getErr());

		CanvassTransactionDTO dto = newTrnsctn(getForm("sv6001"), 6302);
		// Saving under an id the server holds no transaction for fails rather than creating one.
		dto.setId(123456L);
		assertEquals(RDMRCanvassTransactionDTO.Result.FAIL, save(dto).get(0).getResult());
		// None of the three refused saves added anything to RSLTS.
		assertEquals(stored, SehcSrv.RSLTS.size());
	}

	@Test
	public void serverDownIsAServerError() throws Exception {
		// With the server stopped, the client reports 503 as an HttpResponseException; finally
		// restarts it so later tests find it running.
		ReplacementServer.stop();
		try {
			getForm("sv6001");
			fail();
		} catch (HttpResponseException e) {
			assertEquals(503, e.getStatusCode());
		} finally {
			ReplacementServer.start();
		}
	}
}
