/*
 * Shows a full-screen search dialog over a city-select activity and filters a given city list as
 * the user types. Each text change runs matchCity and either fills the result adapter or shows an
 * empty message. Tapping a result saves its name as the current city, posts a CityChangeEvent on
 * the bus, dismisses the dialog and finishes the activity. On dismissal the activity's action bar
 * is shown again, so the passed activity must be a CitySelectActivity.
 */
package com.tortetro.cjg.city.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.city.CitySelectActivity;
import com.tortetro.cjg.city.adapter.CitySearchAdapter;
import com.tortetro.cjg.city.util.SoftInputUtil;
import com.tortetro.cjg.common.db.dao.City;
import com.tortetro.cjg.event.CityChangeEvent;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CitySearchDialog {

    public static void showDialog(final Activity activity, final List<City> citys) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.layout_city_search, null);

        final Dialog dialog = new Dialog(activity, R.style.CityPopupDialog);
        final EditText et_city_search = (EditText) view.findViewById(R.id.et_search);
        // Each layout pass while the dialog is visible asks to raise the keyboard;
        // editViewRequestFocus stops this once the view's tag has been set.
        et_city_search.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialog.isShowing()) {
                    editViewRequestFocus(et_city_search);
                }
            }
        });
        final ListView lv_city_search = (ListView) view.findViewById(R.id.lv_search_city);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final View emptyLayout = view.findViewById(R.id.empty_layout);
        TextView tvMessage = (TextView) view.findViewById(R.id.textViewMessage);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Starts with no data, so the list stays empty until the first non-empty match.
        final CitySearchAdapter citySearchAdapter = new CitySearchAdapter(activity, null);
        lv_city_search.setAdapter(citySearchAdapter);

        et_city_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString();

                List<City> c = matchCity(citys, search);
                // Null comes back for empty input and an empty list for no match: both hide the
                // results, but the no-result message shows only when text was typed. The adapter
                // keeps its previous list while hidden.
                if (c == null || c.isEmpty()) {
                    lv_city_search.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(search)) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }


                } else {
                    citySearchAdapter.setCities(c);
                    lv_city_search.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });

        lv_city_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list, which is the last non-empty
                // match set, since only that is ever handed to setCities.
                SharedPreferencesUtil.getInstance().setCurrentCity(citySearchAdapter.getCities().get(position).getSName());
                MainThreadBus.getInstance().post(new CityChangeEvent(citySearchAdapter.getCities().get(position).getSName()));
                dialog.dismiss();
                activity.finish();
            }
        });

        lv_city_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the ListView, so scrolling and item clicks
                // still work while the keyboard is hidden.
                SoftInputUtil.hideSoftInput(activity, et_city_search);
                return false;
            }
        });

        Window dialogWindow = dialog.getWindow();
        // Zero decor padding together with match-parent size and top gravity make the dialog fill
        // the screen from the top edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(lp);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((CitySelectActivity) activity).getSupportActionBar().show();
            }
        });
        dialog.show();
    }

    /**
     * Keeps each city whose PINYIN or SName starts with the input, case-sensitive as
     * String.startsWith is; input "bei" keeps a city whose PINYIN begins "bei" but not one
     * beginning "Bei". The city list must be non-null whenever the input is non-empty.
     */
    private static List<City> matchCity(List<City> citys, String num) {
        if (TextUtils.isEmpty(num)) {
            return null;
        }
        List<City> c = new ArrayList<City>();
        for (City city : citys) {
            if (city.getPINYIN().startsWith(num) || city.getSName().startsWith(num)) {
                c.add(city);
            }
        }
        return c;
    }

    private static void editViewRequestFocus(final View view) {
        // A true tag marks that the keyboard has already been shown once; otherwise the show is
        // scheduled 200 ms later, and the tag is set when it runs.
        if (view.getTag() != null && (Boolean) view.getTag()) {
            return;
        }
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                SoftInputUtil.showSoftInput(view);
                view.setTag(true);
            }
        }, 200);
    }
}
