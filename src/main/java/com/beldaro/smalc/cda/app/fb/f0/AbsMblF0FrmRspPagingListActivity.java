/*
 * Shows a paged list of mobile form responses. onCreate builds a helper whose loader gets each
 * page from the abstract getMobileF0FormResps, caches one icon drawable per row before handing the
 * page back, and scrolls to the top afterwards. The first page loads only when stored credentials
 * exist; otherwise the login screen opens with request code 1, and a successful login restarts
 * this activity. Row taps go to the handler from newItemClickHndlrInstance, and a result with
 * request code 10 can reload from the first page.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.MobileF0FormRespFilterCriteriaDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.widget.AbsMobileF0FormRespPagingListActivityHelper0;
import com.beldaro.cda.android.widget.CdaWidgetUtils;
import com.beldaro.cda.android.widget.MobileF0FormRespLinearLayoutBuilder0;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.List;

import org.apache.http.client.HttpResponseException;

public abstract class AbsMblF0FrmRspPagingListActivity extends LoginReqActivity
{
  public static void startActivityFrom(
      Context context,
      Class<?> targetClass)
  {
    Intent intent = new Intent();
    intent.setClass(context, targetClass);
    context.startActivity(intent);
  }

  /**
   * Created in initVars, which must run before listActivityHelper.init in onCreate.
   */
  protected AbsMobileF0FormRespPagingListActivityHelper0 listActivityHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // initView sets the content view, so it must come before initTitleTextView and the
    // findViewById calls that follow.
    initVars();
    initView();
    initTitleTextView(newHeaderTitle());

    ScrollView scrollView = (ScrollView) findViewById(R.id.view_scroll);
    LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
    LinearLayout pagingToolbar = (LinearLayout) findViewById(R.id.paging_toolbar);

    listActivityHelper.init(newOnClickListItemListener(), scrollView, listView, pagingToolbar);

    // Without stored credentials no load is tried; the login screen opens instead and its result
    // restarts the activity.
    if (CdaAppData.instance.getCredentials(this) != null)
    {
      firstPageLoad();
    }
    else
    {
      startLoginActivityForResult();
    }
  }

  protected void initVars()
  {
    listActivityHelper =
        new AbsMobileF0FormRespPagingListActivityHelper0(this) {

          @Override
          protected BasePagingToolBarViewManager newBasePagingToolBarViewManagerInstance(LinearLayout pagingToolbar)
          {
            return new ConnReqPagingToolBarViewManager(activity, pagingToolbar);
          }

          @Override
          public void bindLoader()
          {
            new AbsPagingViewManagerLoader<MobileF0FormRespDTO>(activity, viewManager) {

              @Override
              public PagingLoadResult<MobileF0FormRespDTO> executeLoad(PagingLoadConfig config)
                  throws AbsPagingListLoader.IncompleteLoadException
              {
                // The loading dialog appears at the start of every page load and is removed in
                // onAfterLoad once the page is shown.
                activity.showDialog(BasicDialogHandler.DLG_LOADING);

                try
                {
                  // The page offset and limit come from the loader's loadConfig, and the filter
                  // criteria from the helper.
                  PagingLoadResult<MobileF0FormRespDTO> result = 
                      getMobileF0FormResps(criteria, loadConfig.getOffset(), loadConfig.getLimit());

                  // Preload drawables
                  List<Drawable> cache = ((MobileF0FormRespLinearLayoutBuilder0) (viewManager
                      .getLinearLayoutBuilder())).getDrawables();
                  // The cache is cleared and refilled in the page's data order, so position i
                  // holds the icon of row i; a page of 10 responses leaves 10 drawables.
                  cache.clear();
                  for (MobileF0FormRespDTO f : result.getData())
                  {
                    Drawable d = CdaWidgetUtils.getSecureDrawable(context, f.getIconUrl());
                    cache.add(d);
                  }

                  return result;

                }
                catch (FailedLoginException ex)
                {
                  activity.startLoginActivityForResult();
                  throw new AbsPagingListLoader.IncompleteLoadException(ex);
                }
                catch (FailedActivationException ex)
                {
                  activity.startLoginActivityForResult();
                  throw new AbsPagingListLoader.IncompleteLoadException(ex);
                }
                catch (HttpResponseException ex)
                {
                  activity.showDialog(BasicDialogHandler.DLG_SRV_ERR);
                  throw new AbsPagingListLoader.IncompleteLoadException(ex);
                }
                catch (AccountLockedException ex)
                {
                  activity.startLoginActivityForResult();
                  throw new AbsPagingListLoader.IncompleteLoadException(ex);
                }

              }

              @Override
              public void onAfterLoad(PagingLoadResult<MobileF0FormRespDTO> result)
              {
                super.onAfterLoad(result);
                // Each newly loaded page starts scrolled to its top.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                activity.removeDialog(BasicDialogHandler.DLG_LOADING);
              }
            };
          }
        };
  }

  /**
   * Loading starts through the toolbar's firstPage, so the toolbar and list stay in step; without
   * a connection only an alert is shown.
   */
  private void firstPageLoad()
  {
    if (NetworkUtil.isDataConnectionAvailable(this))
    {
      listActivityHelper.getViewManager().getPagingToolBarViewManager().firstPage();
    }
    else
    {
      DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again", true).show();
    }
  }

  protected void initView()
  {
    View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_plist);
    setContentView(contentView);
  }

  /**
   * Subclasses override this to change the header text.
   */
  protected String newHeaderTitle()
  {
    return "Mobile Form Submissions";
  }

  protected void initTitleTextView(String title)
  {
    TextView titleView = ((TextView) findViewById(R.id.txt_title));
    titleView.setText(title);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (requestCode)
    {
      case 1:
        if (resultCode == RESULT_OK)
        {
          // Restarting with the same intent reruns onCreate, which now finds the credentials and
          // loads the first page.
          startActivity(getIntent());
          finish();
        }
        break;

      case 10:
        if (resultCode == RESULT_OK)
        {
          // The default true means an OK result without "refreshReq" still reloads the list.
          boolean refresh = data.getBooleanExtra("refreshReq", true);
          if (refresh)
          {
            firstPageLoad();
          }
        }
        break;

      default:
        // Any other request code is left to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  public void startLoginActivityForResult()
  {
    Intent intent = new Intent();
    intent.setClass(this, loginActivityClass());
    startActivityForResult(intent, 1);
  }

  protected Class<?> loginActivityClass()
  {
    return LoginActivity.class;
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    return new BasicDialogHandler().createDialog(id, this);
  }

  protected LinearLayoutBuilder0.OnClickListItemListener<MobileF0FormRespDTO> newOnClickListItemListener()
  {
    // One handler instance is created here and shared by every row's click.
    final AbsMblF0FrmRspListItemClickHandler0 clickHndlr = newItemClickHndlrInstance();

    return new LinearLayoutBuilder0.OnClickListItemListener<MobileF0FormRespDTO>() {

      public void onClick(int itemIndex, MobileF0FormRespDTO formResp)
      {
        clickHndlr.onClick(itemIndex, formResp);
      }
    };
  }

  /**
   * Each declared exception is caught by the loader above and turned into an incomplete load.
   */
  protected abstract PagingLoadResult<MobileF0FormRespDTO> getMobileF0FormResps(MobileF0FormRespFilterCriteriaDTO criteria,
      int offset,
      int limit)
      throws HttpResponseException,
      FailedLoginException,
      FailedActivationException,
      AccountLockedException;

  /**
   * Called once, from newOnClickListItemListener.
   */
  protected abstract AbsMblF0FrmRspListItemClickHandler0 newItemClickHndlrInstance();

}
