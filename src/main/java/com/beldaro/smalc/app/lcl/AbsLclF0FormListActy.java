/*
 * Base list screen titled "Blank Forms" that shows Cache0F0Form rows from a local SQLite cache one
 * page at a time. onCreate connects a row builder, which carries the subclass's click listener,
 * and a paging toolbar to viewMngr, then attaches a loader. The loader's executeLoad reads one
 * page for getGrpId() using the config's offset and limit; its onAfterLoad scrolls to the top and
 * removes the loading dialog. Loads begin when the toolbar is asked for its first page. The same
 * call reloads the list when a child activity started with request code 10 returns lclAccessChng
 * set to true.
 */
package com.beldaro.smalc.app.lcl;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.widget.Cache0F0FormLnrLytBldr;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

public abstract class AbsLclF0FormListActy extends AppSessionActivity {

    /**
     * Created with the activity, set up in onCreate, and shared by the loader and firstPageLoad.
     */
    protected PagingListViewManager<Cache0F0Form> viewMngr
            = new PagingListViewManager<Cache0F0Form>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = CustomBackgroundHelper.inflate(this,
                R.layout.smalc_lcl_f0_form_list_view);
        setContentView(contentView);

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setText("Blank Forms");

        // Declared final so the anonymous loader can scroll it after each page.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.view_scroll);
        LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
        LinearLayout pagingToolbar = (LinearLayout) findViewById(R.id.paging_toolbar);

        Cache0F0FormLnrLytBldr layoutBldr
                = new Cache0F0FormLnrLytBldr(this, listView);
        // The subclass factory is called once per onCreate, and every row uses the listener it
        // returns.
        layoutBldr.setOnClickListItemListener(newOnItemClickListener());

        BasePagingToolBarViewManager pgTlbrMngr
                = new BasePagingToolBarViewManager(this, pagingToolbar);

        viewMngr.setLinearLayoutBuilder(layoutBldr);
        viewMngr.setPagingToolBarViewManager(pgTlbrMngr);

        // The loader is not stored in a field; it receives viewMngr through its constructor.
        new AbsPagingViewManagerLoader<Cache0F0Form>(this, viewMngr) {

            @Override
            public PagingLoadResult<Cache0F0Form> executeLoad(PagingLoadConfig cfg)
                    throws AbsPagingListLoader.IncompleteLoadException {

                // dialog id 10: loading dialog
                AbsLclF0FormListActy.this.showDialog(BasicDialogHandler.DLG_LOADING);

                // Each page load opens its own readable database and closes it after the page is
                // read.
                SQLiteDatabase db = new Cache0SqliteOpenHelper(AbsLclF0FormListActy.this)
                        .getReadableDatabase();

                // The offset and limit come from the paging config; for example, offset 20 with
                // limit 10 asks for the third page of ten forms in the group.
                BasePagingLoadResult<Cache0F0Form> rslt
                        = Cache0F0FormDbOps.getInstance().list(db,
                                AbsLclF0FormListActy.this.getGrpId(),
                                cfg.getOffset(),
                                cfg.getLimit());

                SQLiteDatabaseUtil.closeConnection(db);

                return rslt;
            }

            @Override
            public void onAfterLoad(PagingLoadResult<Cache0F0Form> rslt) {
                // super runs first, so the page is shown before the view scrolls back to the top.
                super.onAfterLoad(rslt);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // removeDialog drops the dialog as well as closing it, so the next load's
                // showDialog builds it again.
                AbsLclF0FormListActy.this.removeDialog(BasicDialogHandler.DLG_LOADING);
            }
            
        };
        
        // The first load goes through the toolbar, the same route that later reloads use.
        firstPageLoad();
    }

    /**
     * By default the list is not limited to a group; subclasses override this to show one group's
     * forms.
     */
    protected String getGrpId() {
        return Cache0F0Form.GRP_ID_NONE;
    }
    
    protected abstract LinearLayoutBuilder0.OnClickListItemListener<Cache0F0Form>
    newOnItemClickListener();
    
    /**
     * Called from onCreate and from onActivityResult.
     */
    private void firstPageLoad() {
        viewMngr.getPagingToolBarViewManager().firstPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 10 is matched as a literal, so a child screen must be started for result
        // with 10 to trigger a reload; other codes go to super.
        switch (requestCode) {
            case 10:
                // OK and CANCELED are handled the same way, so only the extra decides whether the
                // list reloads.
                if (resultCode == Activity.RESULT_OK
                        || resultCode == Activity.RESULT_CANCELED) {
                    // Only an explicit true for "lclAccessChng" reloads the list. A missing extra,
                    // or no intent at all (Back), leaves the list as it is.
                    boolean rfrsh = data != null && data.getBooleanExtra("lclAccessChng", false);
                    if (rfrsh) {
                        firstPageLoad();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

}
