/*
 * Runs F0FormViewManager under Robolectric on the first form of the sample forms XML, inflated
 * into a bare LinearLayout whose context is the Host activity. Each test inflates again and finds
 * the widgets by walking the view tree and taking them by type and position, so the assertions
 * depend on the order in which the manager adds components. The date component goes through the
 * host: a click on its button passes the picker's manager to onClickPickDate, and the test then
 * calls onDateSet itself in place of the dialog.
 */
package com.tellanor.sehcalc.widget.f0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Showing the survey form of the server's data, validating it and writing the answers. */
@RunWith(RobolectricTestRunner.class)
public class F0FormViewManagerTest {

	public static class Host extends Activity implements IF0FormPresenter {
		/**
		 * Set by the latest date-button click and null before any click, so a test must click
		 * before it calls onDateSet.
		 */
		F0CmpnntDatePickerViewManager picked;

		@Override
		public void onClickPickDate(F0CmpnntDatePickerViewManager viewMngr) {
			picked = viewMngr;
		}
	}

	private Host host;
	private F0FormDTO form;
	/**
	 * Made with each test instance, since JUnit builds one per test method, and passed to every
	 * inflate in that test, so a second inflate sees the answers the first one wrote.
	 */
	private F0FormRespDTO formResp = new F0FormRespDTO();
	private LinearLayout formView;
	private F0FormViewManager viewMngr;

	@Before
	public void setUp() throws Exception {
		host = Robolectric.buildActivity(Host.class).setup().get();
		// The relative path is resolved against the working directory, and only the first parsed
		// form is used.
		form = new DomParser<List<F0FormDTO>>(new FileInputStream("stubs/data/sehc/forms.xml"),
				new ListNodeParser<F0FormDTO>(new F0FormNodeParser())).parse().get(0);
		formView = new LinearLayout(host);
	}

	private void inflate() {
		viewMngr = new F0FormViewManager(host, formView, form, formResp);
		viewMngr.inflate();
	}

	/**
	 * Walks depth-first, adding a parent before its children in index order, so list indices
	 * follow layout order. isInstance also matches subclasses: an EditText counts as a TextView,
	 * and radio buttons and check boxes count as Buttons.
	 */
	private static <T extends View> List<T> views(View v, Class<T> cls, List<T> found) {
		if (cls.isInstance(v)) {
			found.add(cls.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), cls, found);
			}
		}
		return found;
	}

	private <T extends View> List<T> views(Class<T> cls) {
		return views(formView, cls, new ArrayList<T>());
	}

	/** The date's button: the last button, after the radio buttons and check boxes. */
	private Button pickBtn() {
		List<Button> btns = views(Button.class);
		return btns.get(btns.size() - 1);
	}

	/**
	 * Collects text from every TextView subclass, so labels, edit texts, buttons and check boxes
	 * all appear, in the same order as views(TextView.class).
	 */
	private List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (TextView v : views(TextView.class)) {
			texts.add(v.getText().toString());
		}
		return texts;
	}

	@Test
	public void inflateShowsTheFormAndItsComponents() {
		inflate();
		List<String> texts = texts();
		assertTrue(texts.contains("Customer Survey"));
		assertTrue(texts.contains("Fields marked * are required."));
		assertTrue(texts.contains("Your name *"));
		assertTrue(texts.contains("Date of visit"));
		assertEquals(2, views(EditText.class).size());
		assertEquals(3, views(RadioButton.class).size());
		assertEquals(3, views(CheckBox.class).size());
		assertFalse(viewMngr.hasChanged());

		Button pick = pickBtn();
		assertEquals(F0CmpnntDatePickerViewManager.LBL_PICK, pick.getText().toString());
		pick.performClick();
		// The month is zero-based, as in DatePickerDialog's listener, so 2026, 11, 24 is shown as
		// 2026-12-24.
		host.picked.onDateSet(null, 2026, 11, 24);
		assertEquals("2026-12-24", pick.getText().toString());
	}

	@Test
	public void validateSetsTheErrorsOfRequiredAndShortAnswers() {
		inflate();
		EditText name = views(EditText.class).get(0);
		// Returns true while any answer is invalid: here both the empty required name and the
		// unanswered required choice fail.
		assertTrue(viewMngr.validateAndSetError());
		assertEquals("Required", name.getError().toString());
		// The choice question's error is set on its label. Its index in texts() is also its index
		// in views(TextView.class), because both walk the tree in the same order.
		assertEquals("Required", views(TextView.class).get(texts().indexOf("How satisfied are you? *")).getError()
				.toString());

		name.setText("A");
		// Answering the required choice leaves only the name's minimum length to fail.
		views(RadioButton.class).get(0).setChecked(true);
		assertTrue(viewMngr.validateAndSetError());
		assertEquals("At least 2 characters", name.getError().toString());

		name.setText("Ann");
		assertFalse(viewMngr.validateAndSetError());
		// Once every field passes, the method returns false and the name's error is cleared to
		// null.
		assertNull(name.getError());
	}

	@Test
	public void updateRespModelWritesTheChangedAnswers() {
		inflate();
		views(EditText.class).get(0).setText("Ann");
		views(RadioButton.class).get(1).setChecked(true);
		views(CheckBox.class).get(0).setChecked(true);
		views(CheckBox.class).get(2).setChecked(true);
		pickBtn().performClick();
		// Month 0 is January, so this date is written as 2026-01-05.
		host.picked.onDateSet(null, 2026, 0, 5);
		assertTrue(viewMngr.hasChanged());
		viewMngr.updateRespModel();

		List<F0CmpnntRespDTO> resps = formResp.getCmpnntResps();
		// There are four responses, for the name, the choice, the check boxes and the date; the
		// untouched second text field writes none.
		assertEquals(4, resps.size());
		List<F0CmpnntDTO> cmpnnts = F0FormDTO.getAllCmpnnts(form);
		// Each response refers to the parsed form's own component object, and the name field is
		// entry 1 of getAllCmpnnts.
		assertSame(cmpnnts.get(1), resps.get(0).getCmpnnt());
		assertSame(formResp, resps.get(0).getFormResp());
		assertEquals("Ann", resps.get(0).getRespVal());
		// The checked option is stored by its id from the sample form, and each option response
		// points back to its component response.
		assertEquals(Long.valueOf(6502), resps.get(1).getOptnResps().get(0).getCmpnntOptn().getId());
		assertSame(resps.get(1), resps.get(1).getOptnResps().get(0).getCmpnntResp());
		assertEquals(2, resps.get(2).getOptnResps().size());
		assertEquals("2026-01-05", resps.get(3).getRespVal());

		// shown again, the answers count as unchanged; a change updates the same response
		inflate();
		assertEquals("Ann", views(EditText.class).get(0).getText().toString());
		assertTrue(views(CheckBox.class).get(2).isChecked());
		assertFalse(viewMngr.hasChanged());
		views(CheckBox.class).get(2).setChecked(false);
		viewMngr.updateRespModel();
		// The count is unchanged because the check-box response is rewritten in place; with the
		// third box unchecked, only the first box's option remains.
		assertEquals(4, resps.size());
		assertEquals(1, resps.get(2).getOptnResps().size());
	}
}
