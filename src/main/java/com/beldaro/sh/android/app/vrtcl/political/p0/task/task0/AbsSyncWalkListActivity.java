package com.beldaro.sh.android.app.vrtcl.political.p0.task.task0;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;

/**
 * Blocking sync screen with a looping loading animation. Subclasses perform the sync itself.
 */
public abstract class AbsSyncWalkListActivity extends Activity {
	// class specific methods


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//view
		setContentView(R.layout.sh_p_p0_sync_walk_list);

		// start animation - NB - can't call this here because it hasn't been layed out
		ImageView imgLoading = (ImageView) this.findViewById(R.id.img_loading);
		imgLoading.setBackgroundResource(R.drawable.alc_loading01_animation);

		// sync data
		syncData(savedInstanceState);
	}

	protected abstract void syncData(Bundle savedInstanceState);

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The frame animation is started here rather than in onCreate, where the view is not yet
		// laid out. This runs on every focus change, gained or lost.
		AnimationDrawable frameAnimation = (AnimationDrawable) this.findViewById(R.id.img_loading).getBackground();
		frameAnimation.start();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// always return false to prevent the user from escaping from this activity.

		return false;
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		return new BasicDialogHandler().createDialog(id, this);
	}
}
