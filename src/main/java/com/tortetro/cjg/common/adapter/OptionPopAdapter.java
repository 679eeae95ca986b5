/*
 * Supplies the rows of a popup option list shown over a WebView. Each row shows an option's title.
 * Tapping it calls the page's OnAddActionToWebViewActionBar JavaScript function with the option's
 * action, encoded as a quoted string literal, and then closes the popup. A null option list is
 * reported as having zero rows.
 */
package com.tortetro.cjg.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.WebViewOptionItem;
import com.tortetro.cjg.common.widget.ListPopupWindow;

import java.util.List;

public class OptionPopAdapter extends BaseAdapter {

    private Context             mContext;
    private WebView             mWebView;
    private ListPopupWindow     mListPopupWindow;

    private LayoutInflater      inflater;

    private List<WebViewOptionItem> optionItemLists;

    public OptionPopAdapter(Context context, WebView webView, ListPopupWindow listPopupWindow,
            List<WebViewOptionItem> options) {
        this.mContext = context;
        this.mWebView = webView;
        this.mListPopupWindow = listPopupWindow;
        this.optionItemLists = options;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return optionItemLists != null ? optionItemLists.size() : 0;
    }

    @Override
    public WebViewOptionItem getItem(int position) {

        // A null list or a position at or past the end gives null, and getView then leaves that
        // row without text or a click handler.
        if (optionItemLists != null && position < optionItemLists.size()) {
            return optionItemLists.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so each call inflates a new row view.
        View v = inflater.inflate(R.layout.option_popup_item_layout, parent, false);

        TextView tv_option = (TextView) v.findViewById(R.id.tv_option);

        final WebViewOptionItem item = getItem(position);

        if (item != null) {
            tv_option.setText(item.getTitle());
            tv_option.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // String.valueOf turns a null action into the text "null" before it is
                    // encoded.
                    mWebView.loadUrl("javascript:OnAddActionToWebViewActionBar("
                            + toJsStringLiteral(String.valueOf(item.getAction())) + ")");

                    mListPopupWindow.dismiss();
                }
            });
        }

        return v;
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads the hex digits on the left to four, so space (hex "20") becomes 0020. A
                // Java char never needs more than four hex digits.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

}
