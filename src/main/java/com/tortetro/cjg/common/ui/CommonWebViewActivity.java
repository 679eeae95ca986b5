/*
 * Shows a web page in a WebViewFragment inside a swipe-back activity. onCreate calls getNewUrl,
 * which calls getUrl. getUrl picks the URL from the intent and sets titleText as a side effect.
 * The URL and title then go to the fragment as its "url" and "title" arguments. For push
 * notifications, getUrl also looks up the message in the push provider and marks it there before
 * returning its body.
 */
package com.tortetro.cjg.common.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.snail.pushservice.SnailProvider;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class CommonWebViewActivity extends SwipeBackActivity
{
    private ActionBar mActionBar;
    private String titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_fragment_layout);
        mActionBar = getSupportActionBar();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle nBundle = new Bundle();
        // getNewUrl must run before titleText is read on the next line, because getUrl assigns
        // titleText while choosing the URL; swapping these two puts would pass a stale or null
        // title.
        nBundle.putString("url", getNewUrl());
        nBundle.putString("title", titleText);
        WebViewFragment mWebViewFragment = new WebViewFragment();
        mWebViewFragment.setArguments(nBundle);
        ft.add(R.id.webview_content, mWebViewFragment);
        ft.commit();
    }

    private String getNewUrl() {
        String oldUrl = getUrl();
        String newUrl;
        if (oldUrl == null) {
            newUrl = null;
        } else if (oldUrl.contains("nUserId")) {
            newUrl = oldUrl;
        } else if (oldUrl.contains("?")) {
            newUrl = new StringBuilder(oldUrl).append(ComUtil.getLoginParams().replace("?", "&")).toString();
        } else {
            newUrl = new StringBuilder(oldUrl).append(ComUtil.getLoginParams()).toString();
        }
        return  newUrl;
    }

    /**
     * Tries sources in this order and returns the first non-empty one: the "content" extra, a push
     * message found through NOTIFICATION_ID, "webviewurl", "recommend_html", then "protocol". Each
     * branch also sets titleText.
     */
    private String getUrl()
    {
        String url = getIntent().getStringExtra("content");
        if (url == null || url.length() == 0)//从Push消息中传递正文信息 content
        {
            long msgid = getIntent().getLongExtra(
                    "NOTIFICATION_ID", -1);
            // -1 is the default when the extra is absent, so only intents carrying a notification
            // id query the provider.
            if (msgid != -1)//检查是否是从推送消息过来
            {
                Cursor cursor = this.getContentResolver().query(
                        SnailProvider.URI, null, null, null, null);
                int id;
                if (cursor != null)
                {
                    // Scans the rows one by one; the int id column is widened to long for the
                    // comparison with msgid.
                    while (cursor.moveToNext())//查询出与消息ID想对应的消息内容
                    {
                        id = cursor.getInt(cursor
                                .getColumnIndex("id"));
                        if (id == msgid)
                        {
                            SharedPreferencesHelper sHelper = new SharedPreferencesHelper();
                            // Before reading the message body, stores false under
                            // message_<id>_read and broadcasts the com.snail.message.change
                            // action.
                            sHelper.putValue("message_" + msgid + "_read", false);//修改Preference文件中该消息的标记
                            sHelper.commitValue();
                            this.sendBroadcast(new Intent(
                                    "com.snail.message.change"));
                            url = cursor
                                    .getString(cursor
                                            .getColumnIndex("expand_message"));
                            break;
                        }
                    }
                    cursor.close();
                }
                // If no row matched, or its expand_message was empty, control falls through to the
                // webviewurl extra.
                if(url!=null && url.length()!=0)
                {
                    titleText = getResources().getString(R.string.message_detail_title);
                    return url;
                }
            }
            url = getIntent().getStringExtra("webviewurl");
            if(url != null && url.length() != 0)
            {
                String comname = getIntent().getStringExtra("company_name");
                // A null company_name falls back to the page_content string; an empty one is used
                // as the title.
                if(comname != null)
                    titleText = comname;
                else
                    titleText= getResources().getString(R.string.page_content);
            }else
            {
                url = getIntent().getStringExtra("recommend_html");
                if(url!=null && url.length() != 0)
                {
                    String comname = getIntent().getStringExtra("company_name");
                    // Unlike the webviewurl branch, a missing or empty company_name here leaves
                    // titleText as it was.
                    if( comname!= null && comname.length() != 0)
                    {
                        titleText = comname;
                    }
                }else{
                    url= getIntent().getStringExtra("protocol");
                    if(!TextUtils.isEmpty(url))
                    {
                        titleText = getResources().getString(R.string.areenmant_title);
                    }else{

                        // With every extra empty, url ends as the protocol extra, which is null or
                        // empty.
                        titleText = getResources().getString(R.string.app_name);
                    }
                }
            }
        }
        else
        {
            titleText = getResources().getString(R.string.message_detail_title);
        }
        return url;
    }

    /** Opens the web page at url. */
    public static Intent newIntent(android.content.Context context, String url) {
        // Only webviewurl is set, so getUrl skips the content and notification branches and titles
        // the page from company_name or page_content.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webviewurl", url);
        return intent;
    }
}
