/*
 * Checks that AppUtils.checkPn0 throws UnsupportedOperationException until the session's feature
 * list holds a PN0 feature. It also checks that disablePn0 leaves the stored push-notification
 * setting off after it was committed on.
 */
package com.beldaro.smalc.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.SAppFtr;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications apply only with the PN0 feature; disabling saves the setting off. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void pn0OnlyWithTheFeature() {
		Context ctx = RuntimeEnvironment.getApplication();
		List<SAppFtr> ftrs = new ArrayList<SAppFtr>();
		SAppFtr ftr = new SAppFtr();
		ftr.setType(SAppFtr.Type.ABOUT);
		ftrs.add(ftr);
		// The feature list lives in static session data, so clearSessionData resets it after the
		// test.
		AbsAppHelper.getSessionData().setAppFeatureList(ftrs);
		try {
			AppUtils.checkPn0(ctx);
			fail();
		} catch (UnsupportedOperationException e) {
		}
		// The list holds this same object, so changing its type is enough to enable PN0.
		ftr.setType(SAppFtr.Type.PN0);
		AppUtils.checkPn0(ctx);

		AppFtrPrefWrapper prefs = new AppFtrPrefWrapper(ctx);
		prefs.startEdit();
		prefs.setEnablePushNotification(true);
		prefs.commit();
		AppUtils.disablePn0(ctx);
		// A fresh wrapper reads the stored setting back instead of the one held in memory.
		assertFalse(new AppFtrPrefWrapper(ctx).isEnablePushNotification());
	}

	@After
	public void clearSessionData() {
		AbsAppHelper.getSessionData().setAppFeatureList(null);
	}

}
