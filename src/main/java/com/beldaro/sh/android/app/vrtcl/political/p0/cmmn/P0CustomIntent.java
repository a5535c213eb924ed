/*
 * Names the broadcast action that UploadDataService sends when an upload fails.
 */
package com.beldaro.sh.android.app.vrtcl.political.p0.cmmn;

public interface P0CustomIntent {
	static final String ACTION_NOTIFY_UPLOAD_DATA_FAIL = "sh.p.p0.custom.intent.0000000000";
}
