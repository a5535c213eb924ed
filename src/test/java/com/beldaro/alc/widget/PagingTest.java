/*
 * Drives the paging widgets against a fake row source. The widgets are a view manager filling a
 * LinearLayout, a tool bar that refuses to load while offline, an array loader feeding a ListView
 * whose adapter is wrapped by a footer, and a row builder that reports clicks. The fields fail and
 * loads let each test make the source throw or count its calls.
 */
package com.beldaro.alc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.smalc.widget.Pn0NtfctnLinearLayoutBuilder0;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 25 rows, 10 to a page, through the paging tool bars and their loaders.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

	private Activity acty;
	/**
	 * When true, page throws IncompleteLoadException instead of returning rows.
	 */
	private boolean fail;
	/**
	 * Counts calls to page, failing ones included, so a test can tell whether a load was
	 * attempted.
	 */
	private int loads;

	private PagingLoadResult<String> page(PagingLoadConfig c) throws AbsPagingListLoader.IncompleteLoadException {
		loads++;
		if (fail) {
			throw new AbsPagingListLoader.IncompleteLoadException(new Exception("server down"));
		}
		List<String> rows = new ArrayList<String>();
		// Rows run from the offset to the end of the page or to row 25, whichever comes first. For
		// example, offset 20 with limit 10 gives r20 to r24, five rows.
		for (int i = c.getOffset(); i < Math.min(25, c.getOffset() + c.getLimit()); i++) {
			rows.add("r" + i);
		}
		// The total is always 25, whatever the page, and the tool bar counts against it.
		return new BasePagingLoadResult<String>(rows, c.getOffset(), 25);
	}

	private LinearLayout list;
	private BasePagingToolBarViewManager bar;
	private AbsPagingViewManagerLoader<String> loader;

	@Before
	public void setUp() {
		acty = Robolectric.buildActivity(Activity.class).setup().get();
		list = new LinearLayout(acty);
		PagingListViewManager<String> vm = new PagingListViewManager<String>();
		vm.setLinearLayoutBuilder(new LinearLayoutBuilder0<String>(acty, list) {
			protected int getHeaderLayoutRes() {
				return -1;
			}

			protected View newItemView(String item) {
				TextView v = new TextView(context);
				v.setText(item);
				return v;
			}
		});
		// The tool bar is reached through vm, so its buttons drive the loader built below over vm;
		// every test here relies on that binding.
		vm.setPagingToolBarViewManager(new BasePagingToolBarViewManager(acty,
				(LinearLayout) LayoutInflater.from(acty).inflate(R.layout.alc_paging_toolbar, null)));
		bar = vm.getPagingToolBarViewManager();
		loader = new AbsPagingViewManagerLoader<String>(acty, vm) {
			public PagingLoadResult<String> executeLoad(PagingLoadConfig c) throws AbsPagingListLoader.IncompleteLoadException {
				return page(c);
			}
		};
	}

	private String row(int i) {
		return ((TextView) list.getChildAt(i)).getText().toString();
	}

	private String display() {
		return ((TextView) bar.parentView.findViewById(R.id.txt_display)).getText().toString();
	}

	@Test
	public void viewManagerPagesAgainstTotal() {
		// At offset 0 with 10 rows, the previous button is off and the next button is on.
		bar.firstPage();
		assertEquals(10, list.getChildCount());
		assertEquals("1 - 10 of 25", display());
		assertFalse(bar.getPrevButton().isEnabled());
		assertTrue(bar.getNextButton().isEnabled());

		// Two clicks reach offset 20, where only 5 rows remain, so next becomes disabled.
		bar.getNextButton().performClick();
		bar.getNextButton().performClick();
		assertEquals(5, list.getChildCount());
		assertEquals("r20", row(0));
		assertEquals("21 - 25 of 25", display());
		assertFalse(bar.getNextButton().isEnabled());
		assertTrue(bar.getPrevButton().isEnabled());

		// One page back is offset 10, rows r10 to r19, shown as 11 - 20.
		bar.getPrevButton().performClick();
		assertEquals("r10", row(0));
		assertEquals("11 - 20 of 25", display());
		assertTrue(bar.getNextButton().isEnabled());

		bar.firstPage();
		assertEquals("r0", row(0));
		// firstPage resets the offset in the loader's config as well, not only in the view.
		assertEquals(0, loader.getLoadConfig().getOffset());
	}

	@Test
	public void failedLoadKeepsPageShown() {
		bar.firstPage();
		bar.nextPage();
		fail = true;
		// The failing load must leave the rows, the config offset and the last result all at 10.
		// The next load after recovery then moves on to 20.
		bar.nextPage();
		assertEquals("r10", row(0));
		assertEquals(10, loader.getLoadConfig().getOffset());
		assertEquals(10, loader.getLoadResult().getOffset());
		fail = false;
		bar.nextPage();
		assertEquals("r20", row(0));
	}

	@Test
	public void emptyList() {
		// The new loader reuses bar through loaderViewManager, so bar.firstPage now loads from
		// this empty source.
		loader = new AbsPagingViewManagerLoader<String>(acty, loaderViewManager()) {
			public PagingLoadResult<String> executeLoad(PagingLoadConfig c) {
				return new BasePagingLoadResult<String>(new ArrayList<String>());
			}
		};
		bar.firstPage();
		assertEquals(0, list.getChildCount());
		// A total of 0 shows No items and disables both buttons.
		assertEquals("No items", display());
		assertFalse(bar.getNextButton().isEnabled());
		assertFalse(bar.getPrevButton().isEnabled());
		// lastPage on an empty list keeps the offset at 0.
		bar.lastPage();
		assertEquals(0, loader.getLoadConfig().getOffset());
	}

	private PagingListViewManager<String> loaderViewManager() {
		PagingListViewManager<String> vm = new PagingListViewManager<String>();
		vm.setLinearLayoutBuilder(new LinearLayoutBuilder0<String>(acty, list) {
			protected int getHeaderLayoutRes() {
				return -1;
			}

			protected View newItemView(String item) {
				return new TextView(context);
			}
		});
		vm.setPagingToolBarViewManager(bar);
		return vm;
	}

	@Test
	public void connReqToolBarLoadsNothingOffline() {
		LinearLayout v = (LinearLayout) LayoutInflater.from(acty).inflate(R.layout.alc_paging_toolbar, null);
		ConnReqPagingToolBarViewManager connBar = new ConnReqPagingToolBarViewManager(acty, v);
		connBar.setLoader(loader);
		connBar.firstPage();
		assertEquals(1, loads);

		ConnectivityManager cm = (ConnectivityManager) acty.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both network types cleared, the shadow manager reports no connection.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// Offline, nextPage must neither call the loader nor move the offset; it shows the
		// no-network alert instead.
		connBar.nextPage();
		assertEquals(1, loads);
		assertEquals(0, loader.getLoadConfig().getOffset());
		assertEquals(DialogUtils.MSG_NO_NETWORK,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void arrayLoaderFillsWrappedAdapterThroughToolBar() {
		ListView lv = new ListView(acty);
		BasePagingToolBar tb = new BasePagingToolBar(acty);
		// Adding the footer before setAdapter makes the ListView wrap the ArrayAdapter, so the
		// loader has to find the adapter underneath.
		lv.addFooterView(tb);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty, android.R.layout.simple_list_item_1, new ArrayList<String>());
		lv.setAdapter(adapter);
		AbsArrayPagingListLoader<String> al = new AbsArrayPagingListLoader<String>(acty, lv) {
			public PagingLoadResult<String> executeLoad(PagingLoadConfig c) throws AbsPagingListLoader.IncompleteLoadException {
				return page(c);
			}
		};
		tb.bind(al);

		tb.firstPage();
		assertEquals(10, adapter.getCount());
		tb.getNextButton().performClick();
		assertEquals("r10", adapter.getItem(0));
		// lastPage puts the offset at 25 minus 10, which is 15, so the page holds r15 to r24.
		tb.lastPage();
		assertEquals(15, al.getLoadConfig().getOffset());
		assertEquals(10, adapter.getCount());
		assertEquals("r24", adapter.getItem(9));
		// Two steps back from 15 give 5 and then 0; the offset stops at 0.
		tb.prevPage();
		tb.prevPage();
		assertEquals(0, al.getLoadConfig().getOffset());
		// fewer rows than a page
		al.getLoadConfig().setLimit(30);
		// With a limit of 30, above the total, the last page starts at 0 and holds all 25 rows.
		tb.lastPage();
		assertEquals(0, al.getLoadConfig().getOffset());
		assertEquals(25, adapter.getCount());

		fail = true;
		// Whether or not this attempts a load, the offset and the rows shown must stay as they
		// were.
		tb.nextPage();
		assertEquals(0, al.getLoadConfig().getOffset());
		assertEquals("r0", adapter.getItem(0));
	}

	@Test
	public void coreAdapterOfAnyAdapterWrappedOrNot() {
		ListView lv = new ListView(acty);
		SimpleAdapter adapter = new SimpleAdapter(acty, new ArrayList<Map<String, String>>(),
				android.R.layout.simple_list_item_1, new String[0], new int[0]);
		lv.setAdapter(adapter);
		// Without a header or footer, the list holds the adapter itself.
		assertSame(adapter, WidgetUtils.getCoreAdapter(lv));
		lv.addFooterView(new TextView(acty));
		// setAdapter is called again after adding the footer so that the list wraps the adapter,
		// and getCoreAdapter must still return the same one.
		lv.setAdapter(adapter);
		assertSame(adapter, WidgetUtils.getCoreAdapter(lv));
	}

	@Test
	public void rowClickGivesIndexToListenerSetAfterRows() {
		LinearLayout parent = new LinearLayout(acty);
		Pn0NtfctnLinearLayoutBuilder0 b = new Pn0NtfctnLinearLayoutBuilder0(acty, parent);
		for (String t : new String[] {"Sale", "Storm"}) {
			PN0NotificationDTO n = new PN0NotificationDTO();
			n.setTitle(t);
			b.addItem(n);
		}
		final List<String> clicked = new ArrayList<String>();
		// The listener is set after the rows already exist, so clicks on earlier rows must still
		// reach it.
		b.setOnClickListItemListener(new LinearLayoutBuilder0.OnClickListItemListener<PN0NotificationDTO>() {
			public void onClick(int itemIndex, PN0NotificationDTO listItem) {
				clicked.add(itemIndex + ":" + listItem.getTitle());
			}
		});
		// Child 1 is the second row, reported with index 1 and its own item.
		parent.getChildAt(1).performClick();
		assertEquals("[1:Storm]", clicked.toString());
		b.clear();
		assertEquals(0, parent.getChildCount());
	}
}
