/*
 * Hosts a stack of Page objects in one activity and shows each page's layout id as the whole
 * content view. setFirstPage installs the first page. forward tears down the current page, pushes
 * it and builds a new one. backward pops pages to rebuild an earlier one. Activity callbacks go
 * only to currentPage. The savedInstanceState kept from onCreate is shared with every page's
 * onCreate.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Stack;

public class PageActivity extends Activity implements IPageManager {
    private Bundle savedInstanceState;
    private Page currentPage;
    /**
     * Pages left by forward, newest on top, for backward to restore.
     */
    private Stack<Page> pageStack = new Stack<>();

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
     * No super call here. The page decides, and its default action exits through backward's
     * super.onBackPressed only once the stack is empty.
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
     * Page, is printed and leaves currentPage as it was. The layout is set before onCreate, so the
     * page's findViewById already works there. When this is called from the activity's onCreate,
     * the activity's onStart and onResume reach the page afterwards.
     */
    public void setFirstPage(Class<?> pageClass, Bundle pageArgs) {
        Page page = null;
        try {
            page = (Page) pageClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page != null) {
            page.setActivity(this);
            page.setPageArgs(pageArgs);
            setContentView(page.createLayoutId());
            page.onCreate(savedInstanceState);
            currentPage = page;
        }
    }

    public void forward(Class<?> pageClass) {
        forward(pageClass, null);
    }

    /**
     * The old page gets pause, stop and destroy before it is pushed. The new page gets create,
     * start and resume in the order of a fresh activity start.
     */
    public void forward(Class<?> pageClass, Bundle pageArgs) {
        if (currentPage != null) {
            currentPage.onPause();
            currentPage.onStop();
            currentPage.onDestroy();
            pageStack.push(currentPage);
        }
        Page page = null;
        try {
            page = (Page) pageClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page != null) {
            page.setActivity(this);
            page.setPageArgs(pageArgs);
            setContentView(page.createLayoutId());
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
     * Drops step pages from the top, then pops one more and shows it. With one page stacked, step
     * 0 restores it, while step 3 pops it in the first pass, finds the stack empty, and lets the
     * activity's default back handling run.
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
            Page page = pageStack.pop();
            // The layout is set again, so views from the page's earlier display are replaced.
            // onCreate reruns before onRestart, onStart and onResume, and the page keeps its
            // activity and arguments.
            setContentView(page.createLayoutId());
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
