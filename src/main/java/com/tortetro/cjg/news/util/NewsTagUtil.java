/*
 * Builds small colored tag labels for news items, choosing the color from the tag text. Text equal
 * to the news_top string is red, and text containing the news_adv string is color_009bfe. Any
 * other text gets one of three colors at random, cached in colorMap so the same text keeps its
 * color for the life of this instance.
 */
package com.tortetro.cjg.news.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.fastdev.util.ResUtil;

import java.util.HashMap;
import java.util.Map;

public class NewsTagUtil {
    private Map<String, Integer> colorMap = new HashMap<>();

    private int getTagColor(final String text) {
        int colorRes = 0;
        if (text.equals(ResUtil.getString(R.string.news_top))) {
            colorRes = R.color.red;
        } else if (text.contains(ResUtil.getString(R.string.news_adv))) {
            colorRes = R.color.color_009bfe;
        } else {
            if (colorMap == null) {
                colorMap = new HashMap<>();
            }
            if (colorMap.get(text) == null) {
                // Math.random() lies in [0, 1), so the truncated product is 0, 1 or 2; for example
                // 0.5 gives 1 and color_ff9a23.
                int num = (int) (Math.random()*3);
                switch (num) {
                    case 0:
                        colorRes = R.color.color_17ce8b;
                        break;
                    case 1:
                        colorRes = R.color.color_ff9a23;
                        break;
                    case 2:
                        colorRes = R.color.color_13bfde;
                        break;
                    default:
                        break;
                }
                colorMap.put(text, colorRes);
            } else {
                colorRes = colorMap.get(text);
            }
        }
        return colorRes;
    }

    public com.tortetro.cjg.common.widget.ColorTextView getColorTextView(Context context, final String text) {
        com.tortetro.cjg.common.widget.ColorTextView tv = new com.tortetro.cjg.common.widget.ColorTextView(context);
        tv.setPadding(ComUtil.dpToPx(4), ComUtil.dpToPx(0), ComUtil.dpToPx(4), ComUtil.dpToPx(0));
        tv.setColor(ResUtil.getColor(getTagColor(text)));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(10);
        // These LinearLayout.LayoutParams fix the height at 14dp with an 8dp right margin, so the
        // label is meant for a LinearLayout row of tags.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ComUtil.dpToPx(14));
        param.setMargins(0, 0, ComUtil.dpToPx(8), 0);
        tv.setLayoutParams(param);
        return tv;
    }

}
