/*
 * Checks the local SQLite cache behind Cache0Helper. Forms are cached by group id and form id, so
 * the same form id can live in two groups, and caching again replaces that group's copy. Listing
 * reads one group's forms sorted by name, a page at a time, with a total count. Drafts are saved
 * with their component values, keep their id when saved again, are listed per group and can be
 * deleted by id.
 */
package com.beldaro.smalc.bl.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local cache: forms listed per group and page by page, and drafts kept with their values. */
@RunWith(RobolectricTestRunner.class)
public class Cache0HelperTest {

	private final Cache0Helper helper = new Cache0Helper(RuntimeEnvironment.getApplication());

	private static F0FormDTO form(long id, String name) {
		F0FormDTO form = new F0FormDTO();
		form.setId(id);
		form.setName(name);
		return form;
	}

	private static String names(BasePagingLoadResult<Cache0F0Form> page) {
		// Each name is followed by ";", so an empty page gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (Cache0F0Form f : page.getData()) {
			sb.append(f.getName()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void formsAreListedPerGroupByNameAndPage() {
		helper.cacheF0Form("A", form(1, "Claim"));
		helper.cacheF0Form("A", form(2, "Auto"));
		helper.cacheF0Form("A", form(3, "Boat"));
		// Form id 1 exists in both groups A and B without either copy replacing the other.
		helper.cacheF0Form("B", form(1, "Other"));
		// caching again replaces the group's copy
		helper.cacheF0Form("A", form(3, "Boat v2"));

		SQLiteDatabase db = new Cache0SqliteOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// Offset 0 with size 2 gives the first two names in order, Auto and Boat v2, while the
		// total still counts all 3 forms in A.
		BasePagingLoadResult<Cache0F0Form> first = Cache0F0FormDbOps.getInstance().list(db, "A", 0, 2);
		// Offset 2 gives the one remaining form, Claim, and the page reports that offset back.
		BasePagingLoadResult<Cache0F0Form> second = Cache0F0FormDbOps.getInstance().list(db, "A", 2, 2);
		assertEquals("Auto;Boat v2;", names(first));
		assertEquals(3, first.getTotalLength());
		assertEquals("Claim;", names(second));
		assertEquals(2, second.getOffset());
		assertEquals("Other;", names(Cache0F0FormDbOps.getInstance().list(db, "B", 0, 10)));
		// GRP_ID_NONE has nothing cached here, so its total is 0.
		assertEquals(0, Cache0F0FormDbOps.getInstance().list(db, Cache0F0Form.GRP_ID_NONE, 0, 10).getTotalLength());
		// The test opened its own database, so it closes it here.
		db.close();

		assertEquals("Boat v2", helper.getCachedF0Form("A", 3L).getName());
		// Form 3 was cached only under A, so looking it up in B gives null.
		assertNull(helper.getCachedF0Form("B", 3L));
	}

	@Test
	public void draftRoundTripKeepsValuesPerGroup() {
		F0ComponentValueMapDTO text = new F0ComponentValueMapDTO();
		text.setComponentId(10L);
		text.setValue("Alice");
		F0ComponentValueMapDTO optns = new F0ComponentValueMapDTO();
		optns.setComponentId(11L);
		// The selected option ids are a list, so one value can carry several choices.
		optns.setSelectedOptionIds(new ArrayList<Long>(Arrays.asList(20L, 21L)));
		F0FormRespDraft draft = new F0FormRespDraft();
		draft.setGrpId("A");
		draft.setFormId(3001L);
		draft.setName("Quote Request");
		draft.setValues(new ArrayList<F0ComponentValueMapDTO>(Arrays.asList(text, optns)));
		helper.saveF0FormRespDraft(draft);
		// The first save assigns the id into the same draft object.
		Long id = draft.getId();

		text.setValue("Alice B");
		// Saving the same object again updates the stored draft instead of inserting a second one,
		// and the id stays the same.
		helper.saveF0FormRespDraft(draft);
		assertEquals(id, draft.getId());

		List<F0FormRespDraft> drafts = helper.getF0FormRespDraftsByGroupId("A");
		// Drafts are listed per group, and the second save left only one draft in A.
		assertEquals(1, drafts.size());
		F0FormRespDraft read = drafts.get(0);
		assertEquals(Long.valueOf(3001L), read.getFormId());
		assertEquals("Quote Request", read.getName());
		assertEquals("Alice B", read.getValues().get(0).getValue());
		// Values come back in their saved order, the edited text first and both option ids kept.
		assertEquals(Arrays.asList(20L, 21L), read.getValues().get(1).getSelectedOptionIds());
		assertEquals(0, helper.getF0FormRespDraftsByGroupId("B").size());

		helper.deleteF0FormRespDraft(id);
		// Once deleted, looking the draft up by id gives null.
		assertNull(helper.getF0FormRespDraft(id));
	}
}
