package com.tortetro.cjg.charge;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;

/**
 * The charge centre's web tabs (phone bill, mobile data, game recharge). The charge centre's pager
 * holds androidx fragments, so its pages cannot be common.ui.WebViewFragment (a support-library
 * fragment, used by the older screens); this is that page for the androidx pager, on the same
 * layout. The url goes through the store root setting.
 */
public class WebViewFragment extends Fragment {

    private static final String KEY_URL = "url";
    private static final String KEY_FROM = "from";

    private WebView mWebView;

    public static WebViewFragment create(String url, int from) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_page_start, container, false);
        mWebView = view.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null) {
            mWebView.loadUrl(GlobalVar.resolveUrl(url));
        }
        return view;
    }

    /**
     * The number of the contact picked for the phone-bill page is handed to that page.
     */
    public void afterChooseContact(Uri contact) {
        if (mWebView == null || contact == null) {
            return;
        }
        try (Cursor cursor = requireContext().getContentResolver().query(contact,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String number = cursor.getString(0).replaceAll("[^0-9+]", "");
                mWebView.loadUrl("javascript:afterChooseContact('" + number + "')");
            }
        }
    }
}
