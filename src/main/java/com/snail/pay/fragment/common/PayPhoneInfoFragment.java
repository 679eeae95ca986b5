/*
 * Builds a voice-payment form whose fields come from the card-info map cached in DataCache. When
 * the confirm button is pressed, it joins the field values into a pipe-separated transaction
 * string and starts an order session. initCardInfo binds each map key to a view and records that
 * view on its CardInfo, which createTransdata and onItemClick later read back. Region selection
 * runs as two chained dialogs: a province list, then a city list refilled from a per-province
 * resource array. The chosen pair is written into the field whose key is stored as the city list's
 * tag. Only one dialog is held at a time.
 */
package com.snail.pay.fragment.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.snail.pay.entry.BankCardInfo;
import com.snail.pay.entry.BankCardInfo.CardInfo;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.session.order.PayOneSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 手机支付充值界面
 */
public class PayPhoneInfoFragment extends PayBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Last picked "province,city" text; kept on the fragment, not a view, so initCardInfo can put
     * it back into the bankaddr field when the views are rebuilt.
     */
    private String selectedAddress;
    private String logTag = "SNAILSDK_PhonePayInfoFragment";
    private View sureButton;
    private ListView provinceListView;
    private ListView cityListView;
    /**
     * Province names; index i lines up with entry i of the snailpay_citys array read in
     * onItemClick.
     */
    private String[] provinces = ResUtil.getStringArray("snailpay_provinces");
    /**
     * Cities of the current province; empty until a province is picked, then replaced as a whole
     * on each pick.
     */
    private String[] cities = new String[0];
    private View provinceDialogView;
    private View cityDialogView;
    private CommonAdapter<String> cityAdapter;
    /**
     * Screen size in pixels, captured in onCreateView and used by MyDialog to size its content as
     * a fraction of the screen.
     */
    int screenWidth;
    int screenHeight;
    /**
     * The single picker dialog; showSizedDialog dismisses it before replacing it.
     */
    private MyDialog dialog;
    /**
     * Field key to CardInfo in insertion order; that order decides the field order in the
     * transaction string.
     */
    private LinkedHashMap<String, CardInfo> cardInfos;
    /**
     * Set on a province click and read on a city click, so a city pick always pairs with the most
     * recent province.
     */
    private int selectedProvinceIndex;
    private View layoutMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_phone_info_activity"));
        if (view == null) {
            return null;
        }
        initTitle(view, "语音支付");
        layoutMain = (LinearLayout) view.findViewById(ResUtil.getViewId("sanilpay_layout_main"));
        // Must run after layoutMain is found, because initCardInfo ends by making it visible.
        initCardInfo(inflater, view, container);
        sureButton = view.findViewById(ResUtil.getViewId("snailpay_sure_button"));
        sureButton.setOnClickListener(this);
        // Read here, before any dialog exists, because MyDialog.onCreate multiplies these values.
        screenWidth = this._mContext.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this._mContext.getResources().getDisplayMetrics().heightPixels;
        return view;
    }

    /**
     * Each map key names a view id of the form snailpay_phone_pay_info_<key>, so key "bankaddr"
     * maps to snailpay_phone_pay_info_bankaddr. The view is shown or hidden from isShow. If the
     * cached entry is not a BankCardInfo, cardInfos stays null and no field is bound, but the main
     * layout is still shown.
     */
    public void initCardInfo(LayoutInflater inflater, View view, ViewGroup container) {
        BaseEntry entry = DataCache.getInstance().paymentParams.entry;
        if (entry instanceof BankCardInfo) {
            BankCardInfo bankCardInfo = (BankCardInfo) entry;
            cardInfos = bankCardInfo.getInfos();
            for (String key : cardInfos.keySet()) {
                View itemView = view.findViewById(ResUtil.getViewId(String.format("snailpay_phone_pay_info_%s", key)));
                itemView.setVisibility(cardInfos.get(key).isShow() ? View.VISIBLE : View.GONE);
                // Only the two address keys get a click listener, and only when shown; hidden ones
                // stay inert.
                if (("bankaddr".equals(key) || "saleaddr".equals(key)) && cardInfos.get(key).isShow()) {
                    itemView.setOnClickListener(new AccountSubmitListener(this, inflater, key, container));
                    // Restores an earlier pick after the view is recreated, since selectedAddress
                    // outlives the views.
                    if ("bankaddr".equals(key) && itemView instanceof TextView && !TextUtils.isEmpty(selectedAddress)) {
                        ((TextView) itemView).setText(selectedAddress);
                    }
                }
                // Stored even for hidden fields, so createTransdata and onItemClick can reach
                // every field through its CardInfo.
                cardInfos.get(key).setView(itemView);
            }
        }
        layoutMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // An empty result aborts here; createTransdata has already shown the toast naming the
        // missing field.
        if (v.equals(sureButton)) {
            String transdata = createTransdata();
            if (!TextUtils.isEmpty(transdata)) {
                DataCache.getInstance().paymentParams.transdata = createTransdata();
                LogUtil.i(logTag, transdata);
                // The transaction string is placed in DataCache before buildOrder is called.
                buildOrder(new PayOneSession(new OrderCallback(this)));
            }
        }
    }

    /**
     * Walks the fields in map order and appends one value per key, each followed by "|". For keys
     * idtype, k1 and k2 holding texts x and y, the result is 01|x|y|, trailing separator included.
     * idtype, ip and saleaddr get fixed values whatever their views hold. The first shown field
     * with empty text stops the walk; its hint becomes the toast text and null is returned. A key
     * whose view is neither kind still adds its separator, so later values keep their positions.
     */
    public String createTransdata() {
        StringBuffer buffer = new StringBuffer();
        String message = null;
        Iterator<String> keys = this.cardInfos.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            CardInfo phoneInfo = this.cardInfos.get(key);
            if ("idtype".equals(key)) {
                buffer.append("01");
            } else if ("ip".equals(key)) {
                buffer.append("127.0.0.1");
            } else if ("saleaddr".equals(key)) {
                buffer.append("示例市样板街8栋");
            } else if (phoneInfo.getView() instanceof EditText) {
                EditText editText = (EditText) phoneInfo.getView();
                if (phoneInfo.isShow() && TextUtils.isEmpty(editText.getText())) {
                    message = editText.getHint().toString();
                    break;
                }
                buffer.append(editText.getText());
            } else if (phoneInfo.getView() instanceof TextView) {
                TextView textView = (TextView) phoneInfo.getView();
                if (phoneInfo.isShow() && TextUtils.isEmpty(textView.getText())) {
                    message = textView.getHint().toString();
                    break;
                }
                buffer.append(textView.getText());
            }
            buffer.append("|");
        }
        if (!TextUtils.isEmpty(message)) {
            SnailPayUtil.showToast(message + "不能为空");
            return null;
        }
        return buffer.toString();
    }

    /**
     * Builds both picker views up front but shows only the province list. The city view is tagged
     * with the field key and shown later from onItemClick. The city adapter starts from whatever
     * cities holds now. If either inflation returns null, no dialog opens.
     */
    private void showRegionPicker(LayoutInflater inflater, String key, ViewGroup container) {
        provinceDialogView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_select_dialog_activity"));
        if (provinceDialogView != null) {
            provinceListView = (ListView) provinceDialogView.findViewById(ResUtil.getViewId("snailpay_list_view"));
            int itemLayoutId1 = ResUtil.getLayoutId("snailpay_select_dialog_item");
            provinceListView.setAdapter(new ProvinceAdapter(this, _mContext, Arrays.asList(provinces), itemLayoutId1));
            provinceListView.setOnItemClickListener(this);
            TextView title = (TextView) provinceDialogView.findViewById(ResUtil.getViewId("snailpay_title_text"));
            title.setText("选择省");
            cityAdapter = new CityAdapter(this, _mContext, Arrays.asList(cities), itemLayoutId1);
            cityDialogView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_select_dialog_activity"));
            if (cityDialogView != null) {
                cityListView = (ListView) cityDialogView.findViewById(ResUtil.getViewId("snailpay_list_view"));
                // The tag carries the target field key to onItemClick, which uses it to find the
                // view to fill.
                cityListView.setTag(key);
                cityListView.setAdapter(cityAdapter);
                cityListView.setOnItemClickListener(this);
                title = (TextView) cityDialogView.findViewById(ResUtil.getViewId("snailpay_title_text"));
                title.setText("选择市");
                // 86% of screen width by 53% of height; on a 1080x1920 screen that is 928x1017
                // pixels after the int casts truncate.
                showSizedDialog(provinceDialogView, 0.86F, 0.53F);
            }
        }
    }

    /**
     * Dismissing first keeps at most one picker on screen. The new dialog ignores back presses and
     * outside taps, so only code closes it.
     */
    private void showSizedDialog(View view, float widthScale, float heightScale) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MyDialog(this, _mContext, view, widthScale, heightScale);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Title-less dialog whose content is sized as fractions of the owning fragment's screen size.
     */
    public class MyDialog extends Dialog {

        private View contentView;
        private float widthScale;
        private float heightScale;
        final PayPhoneInfoFragment fragment;

        public MyDialog(PayPhoneInfoFragment payphoneinfofragment, Context context, View view, float widthScale, float heightScale) {
            super(context, ResUtil.getResId("snail_pay_dialog_theme", "style"));
            this.fragment = payphoneinfofragment;
            this.contentView = view;
            this.widthScale = widthScale;
            this.heightScale = heightScale;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature is requested before setContentView, as Dialog requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (this.fragment.screenWidth * widthScale), (int) (fragment.screenHeight * heightScale));
            setContentView(contentView, params);
        }

    }

    /**
     * Handles both picker lists, telling them apart by the parent view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        if (parent.equals(this.provinceListView)) {
            selectedProvinceIndex = position;
            // The city resource holds one comma-joined string per province, indexed like
            // provinces. A position past its end keeps the previous cities, but the city dialog
            // still opens.
            String[] citys = ResUtil.getStringArray("snailpay_citys");
            if (position < citys.length) {
                cities = citys[position].split(",");
                cityAdapter.notifyDataSetChanged(Arrays.asList(cities));
            }
            // Replaces the province dialog, because showSizedDialog dismisses the current one.
            showSizedDialog(cityDialogView, 0.86F, 0.53F);
        } else if (parent.equals(this.cityListView)) {
            CardInfo cardInfo = this.cardInfos.get(this.cityListView.getTag());
            View view1 = cardInfo.getView();
            if (view1 instanceof TextView) {
                TextView textView = (TextView) view1;
                // Province index 2 with city position 0 gives provinces[2] + "," + cities[0].
                selectedAddress = provinces[selectedProvinceIndex] + "," + cities[position];
                textView.setText(selectedAddress);
            }
            // Dismisses even when the field is not a TextView, which ends the two-step pick either
            // way.
            dialog.dismiss();
        }
    }

}
