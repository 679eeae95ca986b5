/*
 * Base page driven by a host activity: it keeps that activity and an argument bundle, exposes the
 * activity as context, view finder and page manager, and gives subclasses empty lifecycle hooks to
 * override. setActivity must be called before any view or manager method, or those calls throw a
 * NullPointerException.
 */
package com.cyrorel.os;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public class Page implements IPage {
	private Activity activity;
	private Bundle pageArgs;

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public Activity getActivity() {
		return this.activity;
	}

	@Override
	public Context getContext() {
		return this.activity;
	}

	/**
	 * The cast assumes the host activity implements IPageManager; any other activity makes this
	 * throw ClassCastException.
	 */
	@Override
	public IPageManager getPageManager() {
		return (IPageManager) this.activity;
	}

	@Override
	public View findViewById(int id) {
		return this.activity.findViewById(id);
	}

	@Override
	public void setPageArgs(Bundle args) {
		this.pageArgs = args;
	}

	@Override
	public Bundle getPageArgs() {
		return this.pageArgs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	/**
	 * Default back handling asks the manager to return to the previous page.
	 */
	@Override
	public void onBackPressed() {
		this.getPageManager().backward();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onSaveInstanceState(Bundle save) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	/**
	 * Returns 0 unless overridden; the host passes this straight to setContentView, so concrete
	 * pages override it to name their layout.
	 */
	@Override
	public int createLayoutId() {
		return 0;
	}

}
