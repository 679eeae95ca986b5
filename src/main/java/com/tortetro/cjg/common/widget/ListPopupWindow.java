package com.tortetro.cjg.common.widget;

import android.widget.PopupWindow;

/**
 * The popup that holds a web page's option list (OptionPopAdapter closes it when an option is
 * picked).
 */
public class ListPopupWindow extends PopupWindow {
}
