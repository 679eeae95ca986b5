/*
 * Hosts a stack of Page objects in one activity, showing one current page and forwarding each
 * activity lifecycle, result and permission callback to it. setFirstPage installs the first page,
 * forward tears down and pushes the current page before showing a new one, and backward pops pages
 * and rebuilds the one below. Each replaces the content view with the page's layout and passes the
 * bundle saved in onCreate, so they belong after onCreate.
 */
package com.cyrorel.os;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Stack;

public class PageActivity extends Activity implements IPageManager {
	private Page currentPage;
	/**
	 * Pages left behind by forward, newest on top; they keep their activity and arguments so
	 * backward can show them again.
	 */
	private Stack<Page> pageStack = new Stack<Page>();
	/**
	 * Kept from onCreate and passed to every page's onCreate, including pages built later by
	 * forward and backward.
	 */
	private Bundle savedState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.savedState = savedInstanceState;
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		if (currentPage != null) {
			currentPage.onRestart();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (currentPage != null) {
			currentPage.onStart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (currentPage != null) {
			currentPage.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (currentPage != null) {
			currentPage.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (currentPage != null) {
			currentPage.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (currentPage != null) {
			currentPage.onDestroy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (currentPage != null) {
			currentPage.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (currentPage != null) {
			currentPage.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (currentPage != null) {
			currentPage.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (currentPage != null) {
			currentPage.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * The activity's default back behaviour is not run here; the base Page routes back to
	 * backward, which falls back to it once the stack is empty.
	 */
	@Override
	public void onBackPressed() {
		if (currentPage != null) {
			currentPage.onBackPressed();
		}
	}

	@Override
	public void setFirstPage(Class<?> pageClass) {
		this.setFirstPage(pageClass, null);
	}

	@Override
	public void setFirstPage(Class<?> pageClass, Bundle args) {
		// Unlike forward, this does not call onStart or onResume; if it runs before the activity
		// starts, those arrive through the activity's own forwarding once currentPage is set.
		Page pageInstance = null;

		try {
			// Needs a Page subclass with a public no-argument constructor; on failure the error is
			// printed and the current page stays as it was.
			pageInstance = (Page) pageClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (pageInstance != null) {
			pageInstance.setActivity(this);
			pageInstance.setPageArgs(args);

			this.setContentView(pageInstance.createLayoutId());

			pageInstance.onCreate(savedState);

			this.currentPage = pageInstance;
		}
	}

	@Override
	public void forward(Class<?> pageClass) {
		this.forward(pageClass, null);
	}

	@Override
	public void forward(Class<?> pageClass, Bundle args) {
		// The outgoing page is fully torn down before it is pushed, so returning to it runs its
		// onCreate again.
		if (currentPage != null) {
			currentPage.onPause();
			currentPage.onStop();
			currentPage.onDestroy();

			pageStack.push(currentPage);
		}

		Page pageInstance = null;

		try {
			pageInstance = (Page) pageClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (pageInstance != null) {
			pageInstance.setActivity(this);
			pageInstance.setPageArgs(args);

			this.setContentView(pageInstance.createLayoutId());

			pageInstance.onCreate(savedState);
			pageInstance.onStart();
			pageInstance.onResume();

			this.currentPage = pageInstance;
		}
	}

	@Override
	public void backward() {
		this.backward(0);
	}

	@Override
	public void backward(int count) {
		// Discards count pages beneath the current one, ignoring counts beyond the stack size.
		// Example: stack [A, B] with C showing, backward(1) drops B, then shows A.
		while (count > 0) {
			if (pageStack.isEmpty() == false) {
				pageStack.pop();
			}

			count--;
		}

		if (pageStack.isEmpty() == false) {
			if (currentPage != null) {
				currentPage.onPause();
				currentPage.onStop();
				currentPage.onDestroy();
			}

			Page page = pageStack.pop();

			this.setContentView(page.createLayoutId());

			page.onCreate(savedState);
			page.onRestart();
			page.onStart();
			page.onResume();

			this.currentPage = page;
		} else {
			// Nothing is left to return to, so the activity's default back handling runs.
			super.onBackPressed();
		}
	}

}
