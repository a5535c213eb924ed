/*
 * Lists a profile's files in a PagingListView whose toolbar drives a loader. Each load builds a
 * query from the profile and search criteria shared in CdaAppData, fetches one page from the
 * secure file-system service and parses it into FileMetadataDTO rows. Subclasses change the title,
 * the filter parameters and what a pick does; the rest is shared. Login, activation and
 * account-lock failures open the login screen with request code 1, and a successful login
 * relaunches this screen from scratch.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.constants.ReqParam;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.FileListAdapter;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.cda.android.parser.xml.FileMetadataNodeParser;
import com.beldaro.cda.android.widget.PagingListView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * The files shared with the profile held in CdaAppData, a page at a time and searchable by name.
 * A pick opens the file's URL.
 */
public class SelectFileForUseActivity extends Activity {

	/**
	 * Set in onCreate before newLoader is called, because the loader is built around this view.
	 */
	protected PagingListView pagingListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cda_select_file);
		((TextView) findViewById(R.id.txt_title)).setText(newHeaderTitle());

		// Fresh criteria on every creation and before the first load, so the list starts without a
		// name filter and an earlier search doesn't carry over.
		CdaAppData.instance.setFileCriteria(new FileCriteriaDTO());

		pagingListView = (PagingListView) findViewById(R.id.list_result);
		pagingListView.setAdapter(new FileListAdapter(this, new ArrayList<FileMetadataDTO>()));
		pagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onFileSelected((FileMetadataDTO) parent.getItemAtPosition(position));
			}
		});
		// Bound once here; both the initial firstPage call and the find button's call go through
		// this loader.
		pagingListView.getPagingToolBar().bind(newLoader());

		findViewById(R.id.view_find).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores the typed name in the shared criteria, which executeLoad reads on every
				// load, so the following firstPage uses the new search.
				CdaAppData.instance.getFileCriteria().setFileName(
						WidgetUtils.getEditTextValue(SelectFileForUseActivity.this, R.id.fld_find));
				pagingListView.getPagingToolBar().firstPage();
			}
		});

		pagingListView.getPagingToolBar().firstPage();
	}

	protected String newHeaderTitle() {
		return "Shared Files";
	}

	/**
	 * The view of the profile's files that this screen lists.
	 */
	protected void addFilterParams(List<NameValuePair> params) {
		params.add(new BasicNameValuePair(ReqParam.VIEW, CDAConstants.V_SHARED_FILE));
	}

	/**
	 * Example: profile 7, name "a", offset 0, limit 10 and the shared view give the query
	 * p=7&v=V_SHARED_FILE&fsrchFileName=a&pagingOffset=0&pagingLimit=10.
	 */
	protected PagingLoadResult<FileMetadataDTO> getFiles(SecureFileSystemRS rs, FileCriteriaDTO critr, int pagingOffset,
			int pagingLimit) throws FailedLoginException, FailedActivationException, HttpResponseException,
			AccountLockedException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The profile must already be set in CdaAppData, or getProfile().getId() throws before any
		// request is made.
		params.add(new BasicNameValuePair(ReqParam.PROFILE_ID, String.valueOf(CdaAppData.instance.getProfile().getId())));
		addFilterParams(params);
		// isNotEmpty treats null and "" alike, so a cleared search field sends no name parameter
		// at all.
		if (StringUtils.isNotEmpty(critr.getFileName())) {
			params.add(new BasicNameValuePair(ReqParam.FILE_SRCH_FILE_NAME, critr.getFileName()));
		}
		params.add(new BasicNameValuePair(ReqParam.PAGING_OFFSET, String.valueOf(pagingOffset)));
		params.add(new BasicNameValuePair(ReqParam.PAGING_LIMIT, String.valueOf(pagingLimit)));
		try {
			// URLEncodedUtils escapes the query in UTF-8, so names with spaces or accents survive;
			// scheme, host and port come from the service object.
			String reqUrl = URIUtils.createURI(rs.getScheme(), rs.getHost(), rs.getPort(),
					CDAConstants.CDARS_RESTSRV_CTX_PATH + CDAConstants.CDARS_SECURE_FILE_SYSTEM_RS_PATH + "/files/page",
					URLEncodedUtils.format(params, "UTF-8"), null).toString();
			// The reply is parsed as one paging result, and FileMetadataNodeParser parses each
			// item in it.
			return rs.executeRequestProxy(reqUrl, new DomParser<PagingLoadResult<FileMetadataDTO>>(
					new PagingListLoadResultNodeParser<FileMetadataDTO>(new FileMetadataNodeParser())));
		} catch (URISyntaxException e) {
			// Rethrown unchecked, so it bypasses the load's own error handling.
			throw new RuntimeException(e);
		}
	}

	protected SecureFileSystemRS newSecureFileSystemRS() {
		// Builds a new client and reads the credentials from CdaAppData on every call.
		return new SecureFileSystemRS(this, CdaAppData.instance.getCredentials(this), CdaRsDefaultProxy.class);
	}

	protected AbsArrayPagingListLoader<FileMetadataDTO> newLoader() {
		return new AbsArrayPagingListLoader<FileMetadataDTO>(this, pagingListView) {

			@Override
			public PagingLoadResult<FileMetadataDTO> executeLoad(PagingLoadConfig loadConfig)
					throws AbsPagingListLoader.IncompleteLoadException {
				try {
					// Offset and limit come from the paging widget, and the criteria are read at
					// load time, so the latest search name applies.
					return getFiles(newSecureFileSystemRS(), CdaAppData.instance.getFileCriteria(),
							loadConfig.getOffset(), loadConfig.getLimit());
				} catch (FailedLoginException e) {
					startLoginActivityForResult();
					// Each failure is rethrown as IncompleteLoadException so the paging widget
					// treats the load as not done; three of them also open the login screen.
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (HttpResponseException e) {
					// A server error shows the error dialog instead of the login screen.
					showDialog(BasicDialogHandler.DLG_SRV_ERR);
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				}
			}
		};
	}

	/**
	 * Asks the server for the file's URL and opens it; a failure leaves the URL null and opens
	 * nothing.
	 */
	protected void onFileSelected(final FileMetadataDTO file) {
		showDialog(BasicDialogHandler.DLG_LOADING);
		AsyncTaskCompleteListener<String> callback = new AsyncTaskCompleteListener<String>() {
			@Override
			public void onTaskComplete(String url) {
				removeDialog(BasicDialogHandler.DLG_LOADING);
				// Also rejects null, which the task returns after every caught failure.
				if (StringUtils.isNotEmpty(url)) {
					new IntentHelper().startActivityViewWeb(SelectFileForUseActivity.this, url);
				}
			}
		};
		new AbsAppAsyncTask<Long, Void, String>(this, callback) {
			@Override
			protected String doInBackground(Long... arg0) {
				try {
					// The URL is fetched anew on every pick and is never kept.
					return newSecureFileSystemRS().getFileUrl(file.getId(), context);
				} catch (FailedLoginException e) {
					startLoginActivityForResult();
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					// A dialog is shown on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showDialog(BasicDialogHandler.DLG_SRV_ERR);
						}
					});
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				}
				return null;
			}
		}.execute();
	}

	protected void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		// Request code 1 is the one onActivityResult checks, so the two must change together.
		startActivityForResult(intent, 1);
	}

	/**
	 * A successful login restarts this screen with its own intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as a cancelled login, leaves this screen as it is.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Relaunching with the same intent keeps its extras and rebuilds the list and
			// criteria, and finish removes the old instance.
			startActivity(getIntent());
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds the loading and server-error dialogs the first time showDialog asks for them;
		// removeDialog discards the loading one so it is built again next time.
		return new BasicDialogHandler().createDialog(id, this);
	}

}
