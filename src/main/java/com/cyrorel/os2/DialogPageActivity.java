/*
 * Hosts a stack of DialogPage objects inside one activity and shows one at a time. setFirstPage
 * installs the first page. forward tears down the current page, pushes it and builds a new one.
 * backward pops pages to rebuild an earlier one. Lifecycle, result, permission and configuration
 * callbacks are passed on only to currentPage.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Stack;

public class DialogPageActivity extends Activity implements IPageManager {
    /**
     * Captured once in onCreate and handed to every page's onCreate, including pages created long
     * after the activity started.
     */
    private Bundle savedInstanceState;
    private DialogPage currentPage;
    /**
     * Pages left by forward, newest on top, for backward to restore.
     */
    private Stack<DialogPage> pageStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (currentPage != null) {
            currentPage.onConfigurationChanged(newConfig);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentPage != null) {
            currentPage.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does not call super, so the page decides. The default page action reaches
     * super.onBackPressed only through backward, when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        if (currentPage != null) {
            currentPage.onBackPressed();
        }
    }

    public void setFirstPage(Class<?> pageClass) {
        setFirstPage(pageClass, null);
    }

    /**
     * Builds the page with its no-argument constructor. A failure, including a class that is not a
     * DialogPage, is printed and leaves currentPage as it was. Only onCreate runs here. When this
     * is called from the activity's onCreate, the activity's own onStart and onResume then reach
     * the new page.
     */
    public void setFirstPage(Class<?> pageClass, Bundle pageArgs) {
        DialogPage page = null;
        try {
            page = (DialogPage) pageClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page != null) {
            page.setActivity(this);
            page.setPageArgs(pageArgs);
            setContentView(page.onCreateView(), page.getLayoutParams());
            page.onCreate(savedInstanceState);
            currentPage = page;
        }
    }

    public void forward(Class<?> pageClass) {
        forward(pageClass, null);
    }

    /**
     * The old page gets pause, stop and destroy before it is pushed. The new page then gets
     * create, start and resume, the same order a fresh activity start would give.
     */
    public void forward(Class<?> pageClass, Bundle pageArgs) {
        if (currentPage != null) {
            currentPage.onPause();
            currentPage.onStop();
            currentPage.onDestroy();
            pageStack.push(currentPage);
        }
        DialogPage page = null;
        try {
            page = (DialogPage) pageClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page != null) {
            page.setActivity(this);
            page.setPageArgs(pageArgs);
            setContentView(page.onCreateView(), page.getLayoutParams());
            page.onCreate(savedInstanceState);
            page.onStart();
            page.onResume();
            currentPage = page;
        }
    }

    public void backward() {
        backward(0);
    }

    /**
     * Drops step pages from the top, then pops one more and shows it. For a stack A, B, C with C
     * on top, step 0 restores C, and step 2 drops C and B and restores A. Steps past the stack
     * size do nothing. An empty stack hands back to the activity's default back handling.
     */
    public void backward(int step) {
        int n = step;
        while (n > 0) {
            if (!pageStack.isEmpty()) {
                pageStack.pop();
            }
            n --;
        }
        if (!pageStack.isEmpty()) {
            if (currentPage != null) {
                currentPage.onPause();
                currentPage.onStop();
                currentPage.onDestroy();
            }
            // The popped page keeps its activity and arguments, but its view is inflated anew.
            // onCreate runs again before onRestart, onStart and onResume, so view lookups must be
            // repeated there.
            DialogPage page = pageStack.pop();
            setContentView(page.onCreateView(), page.getLayoutParams());
            page.onCreate(savedInstanceState);
            page.onRestart();
            page.onStart();
            page.onResume();
            currentPage = page;
        } else {
            super.onBackPressed();
        }
    }
}
