/*
 * Shows a grid of payment platforms fetched from the server and hands the chosen one back to the
 * billing callback. On resume with no usable cached response, it sends a PaymentStateSessionAbroad
 * request through a new HttpApp. onHttpResult parses the JSON into a PaymentStateResponse and
 * builds the adapter. Later resumes reuse the cached response. createAdapter walks
 * response.getIndexs() in order, so each grid position lines up with the same index in that array,
 * and onItemClick relies on that.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.cyrorel.data.DataCache;
import com.cyrorel.data.PaymentConstAbroad;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.session.abroad.PaymentStateSessionAbroad;
import com.cyrorel.session.response.PaymentStateResponse;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentStateSelectPage extends AbstractDialogPage implements View.OnClickListener,
    AdapterView.OnItemClickListener, OnHttpResultListener {
    private View closeButton;
    private GridView gridView;

    /**
     * Cached across resumes. It stays null until the first result for the current session is
     * parsed.
     */
    private PaymentStateResponse response;

    private SimpleAdapter adapter;
    /**
     * Rebuilt on every createAdapter call, with one map per platform in getIndexs() order.
     */
    private List<Map<String, Object>> items;

    /**
     * Kept so onHttpResult can tell this page's request apart from other sessions' results.
     */
    private PaymentStateSessionAbroad session;
    private HttpApp httpApp;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_payment_state_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);

        gridView = (GridView) findViewById(ResUtil.getViewId("cyrorel_payment_state_grid_view"));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null response and a response whose platforms map is null both start a fresh request
        // with a new session and HttpApp. Otherwise the grid is refilled from the cached data
        // without any network call.
        if (response == null || response.getPlatforms() == null) {
            session = new PaymentStateSessionAbroad();
            httpApp = new HttpApp(getContext());
            httpApp.setOnHttpResultListener(this);
            httpApp.request(session);
        } else {
            gridView.setAdapter(createAdapter());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            getPageManager().backward();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes getIndexs() directly because createAdapter added items in that same
        // order. For example, position 2 is the third key, and that key looks up the Platform in
        // getPlatforms().
        String key = response.getIndexs()[position];
        int state = ((PaymentStateResponse.Platform) response.getPlatforms().get(key)).getPlatformId();
        String stateName = ((PaymentStateResponse.Platform) response.getPlatforms().get(key)).getName();

        // The activity is finished before the callback runs. The callback gets code 1, the action
        // "action.select.payment" and a two-element array of the platform id as text and its name.
        getActivity().finish();
        DataCache.getInstance().importParams.billingCallback.onCallback(1,
                "action.select.payment", new String[] {String.valueOf(state), stateName});
    }

    @Override
    public void onHttpResult(HttpResult result) {
        if (result.isSuccess()) {
            HttpSession httpSession = result.getHttpSession();
            String json = (String) httpSession.getResponseData();

            // Failed results and results for any other session are ignored. Response then stays
            // null, so the next onResume requests again.
            if (httpSession.equals(session)) {
                response = new PaymentStateResponse(json);
                // A response without platforms leaves the grid empty. The onResume check then
                // fails again, so the page refetches next time.
                if (response != null && response.getPlatforms() != null) {
                    gridView.setAdapter(createAdapter());
                }
            }
        }
    }

    /**
     * Binds each platform's drawable id and name under the keys "image" and "text". The from and
     * to arrays map these onto the two views of the item layout. It replaces both the items and
     * adapter fields on each call.
     */
    private SimpleAdapter createAdapter() {
        items = new ArrayList<Map<String, Object>>();

        for (String key : response.getIndexs()) {
            PaymentStateResponse.Platform platform = (PaymentStateResponse.Platform) response.getPlatforms().get(key);

            Map<String, Object> item = new HashMap<String, Object>();
            int drawableId = 0;
            // A platform with no entry in PaymentConstAbroad.ARRAY, or whose drawable name
            // resolves to id 0, falls back to the "cyrorel_pay_empty" image.
            if (PaymentConstAbroad.ARRAY.indexOfKey(platform.getPlatformId()) >= 0) {
                drawableId = ResUtil.getDrawableId(PaymentConstAbroad.ARRAY.get(platform.getPlatformId()));
            }
            if (drawableId == 0) {
                drawableId = ResUtil.getDrawableId("cyrorel_pay_empty");
            }

            item.put("image", drawableId);
            item.put("text", platform.getName());
            items.add(item);
        }

        // The order of from must match the order of to, because SimpleAdapter pairs them by index.
        int id = ResUtil.getLayoutId("cyrorel_payment_state_item");
        String[] from = {"image", "text"};
        int[] to = {ResUtil.getViewId("cyrorel_state_payment_image"),
            ResUtil.getViewId("cyrorel_state_payment_text")};
        adapter = new SimpleAdapter(getContext(), items, id, from, to);

        return adapter;
    }
}
