/*
 * Collects the extra card details that a bank card info reply asked for, then builds the voice
 * payment order. initCardInfo reads the cached BankCardInfo and shows or hides one view per key.
 * It attaches a province/city picker to the address keys and records each view in its CardInfo. On
 * confirm, createTransdata joins the values in key order with "|" into paymentParams.transdata,
 * and a PayOneSession order is built. The picker shows a province dialog first; a province pick
 * loads its cities and swaps in the city dialog, and a city pick fills the address view.
 */
package com.snail.pay.sdk.fragment.common;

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

import com.snail.pay.sdk.core.entry.BankCardInfo;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.order.PayOneSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * 支付信息填写
 * 
 */
public class PayPhoneInfoFragment extends PayBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Log tag for the transaction data written on confirm.
	 */
	private String                         TAG         = "SNAILSDK_PhonePayInfoFragment";
	/** 标题栏下主要区域 */
	private View                              layout;
	/** 确定按钮 */
	private View                           surePay;
	/** 选择对话框 */
	private MyDialog                       dialog;
	/** 省份列表 */
	private View                    provinceView;
	/** 城市列表 */
	private View                        cityView;
	/** 省份列表 */
	private ListView              provinceListView;
	/** 城市列表 */
	private ListView                  cityListView;

	/**
	 * Province names; each index lines up with the same index in the "snailpay_citys" array, whose
	 * entries are comma-separated city lists.
	 */
	private String[]                     provinces  = ResUtil.getStringArray("snailpay_provinces");
	/**
	 * Empty until a province is picked.
	 */
	private String[]                         citys  = new String[0];

	/** 城市列表提示适配器 */
	private CommonAdapter<String>                       cityAdapter;

	/** 当前选中的省份位置 */
	private int                   currentPosition;

    /** 需要填写的数据 */
    private LinkedHashMap <String, BankCardInfo.CardInfo> infos;

    
    /** 城市 */
    private String                    bankaddr_city;
    
	/** 窗口宽度 */
	private int screenWidth;
	/** 窗口高度 */
	private int screenHeight;
	
	/** 对话框宽度百分比 */
    private static final float PAY_LAYOUT_WIDTH_PERCENT = 0.86f;
    /** 对话框高度百分比 */
    private static final float PAY_LAYOUT_HEIGHT_PERCENT = 0.53f;
	
    /** 初始化信息 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_phone_info_activity"));
		if (view == null)
			return null;

		// 初始化标题
		initTitle(view, "语音支付");
		
		// 主显示区域
		layout = (LinearLayout) view.findViewById(ResUtil
				.getViewId("sanilpay_layout_main"));
		
		// 填写框
		initCardInfo(inflater, view, container);
		
		// 确定
		surePay = view.findViewById(ResUtil
				.getViewId("snailpay_sure_button"));
		surePay.setOnClickListener(this);

		// Screen size is kept for MyDialog, which multiplies it by the percentages: a 1080 px wide
		// screen gives a dialog 928 px wide (1080 × 0.86).
		screenWidth = _mContext.getResources().getDisplayMetrics().widthPixels;

		// 获得手机的高度
		screenHeight = _mContext.getResources().getDisplayMetrics().heightPixels;

		return view;
	}

	/** 初始化银行卡绑定信息 */
	public void initCardInfo(final LayoutInflater inflater, View view, final ViewGroup container) {
        // 遍历交易数据
        BaseEntry entry = RechargeDataCache.getInstance().paymentParams.entry; 
        // For any other entry type, no field is set up and infos stays unset; only the main area
        // is made visible.
        if (entry instanceof BankCardInfo)
        {
        	final BankCardInfo bankCardInfo = (BankCardInfo) entry;
        	
        	// The map keeps the key order of the reply, and createTransdata emits values in that
        	// same order, so the order fixes each value's position in the joined string.
        	infos = bankCardInfo.getInfos();
        	
        	// Each key maps to a view id by name: key "bankaddr" looks up
        	// "snailpay_phone_pay_info_bankaddr".
        	for (final String key : infos.keySet())
        	{
        		// 查找配置框内容
        		View infoView = view.findViewById(ResUtil.getViewId(String.format("snailpay_phone_pay_info_%s", key)));

                // 控制是否显示
        		infoView.setVisibility(infos.get(key).isShow() ? View.VISIBLE : View.GONE);
        		
        		// Only the two address keys open the picker, and only when their field is shown.
        		if ("bankaddr".equals(key) || "saleaddr".equals(key))
        		{
            		if (infos.get(key).isShow()) {
                        infoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                createListView(inflater, key, container);
                            }
                        });
                        
                        // Restores the city chosen earlier when the view is rebuilt; this restore
                        // applies only to the bankaddr field.
                        if ("bankaddr".equals(key) && infoView instanceof TextView && !TextUtils.isEmpty(bankaddr_city))
                        	((TextView)infoView).setText(bankaddr_city);
                    }
            	}
        		
        		// 保存控件对象
        		infos.get(key).setView(infoView);
        	}
        }
        
        // The main area is shown whether or not the entry had any fields.
        layout.setVisibility(View.VISIBLE);
	}

    @Override
    public void onClick(View v) {
        if (v.equals(surePay)) {
        	
        	// A null or empty result means a shown field was empty and a toast has already been
        	// shown, so no order is built.
        	String transdata = createTransdata();
        	
        	if (TextUtils.isEmpty(transdata))
        		return;
        	
            RechargeDataCache dataCache = RechargeDataCache.getInstance();
            dataCache.paymentParams.transdata = createTransdata();
            LogUtil.i(TAG, transdata);
            
            // 构建订单
            buildOrder(new PayOneSession(new OnFinishListener <Order> () {
                @Override
                public void notifyUIRefresh(Order entry) {
                    // Code "1" finishes the order; any other code shows the server's message and
                    // leaves the form open.
                    if ("1".equals(entry.getCode())) {
                        // 带回信息
                        finishOrder(entry);
                        return;
                    }
                    AlertUtil.show(_mContext, entry.getMessage());
                }

                @Override
                public void notifyShowError(String message) {
                	AlertUtil.show(_mContext, message);
                }
            }));
            
        }

    }
    
    
    public String createTransdata() {
    	
    	String result = null;
    	StringBuffer buffer = new StringBuffer();
    	
    	String tip = null;
    	
    	for (String key : infos.keySet()) {
    		BankCardInfo.CardInfo card = infos.get(key);
    		
			// These three keys get fixed values no matter what their views hold.
			if ("idtype".equals(key)) {
				buffer.append("01");
			} else if ("ip".equals(key)) {
				buffer.append("127.0.0.1");
			} else if ("saleaddr".equals(key)) {
				buffer.append("示例市示例路1号");
			} else if (card.getView() instanceof EditText) {
				EditText editText = (EditText) card.getView();
				// Hidden fields may be empty and then add an empty segment instead of stopping the
				// loop.
				if (card.isShow() && TextUtils.isEmpty(editText.getText())) {
					tip = editText.getHint().toString();
					break;
				}
				buffer.append(editText.getText().toString());
			} else if (card.getView() instanceof TextView) {
				TextView textView = (TextView) card.getView();
				if (card.isShow() && TextUtils.isEmpty(textView.getText())) {
					tip = textView.getHint().toString();
					break;
				} 
				buffer.append(textView.getText().toString());
				
			}
			
			buffer.append("|");
    	}
    	
    	
    	// Any missing field discards the partial buffer and the method returns null.
    	if(!TextUtils.isEmpty(tip))
    	{
    		SnailPayUtil.showToast(tip + "不能为空");
    	}
    	else
    	{
    		result = buffer.toString();
    	}
    	
    	return result;
	}
    
    
    /**
     * 
     * @param layoutInflater 
     * @param type 地址字段的键
     * @param viewGroup
     */
    private void createListView(LayoutInflater layoutInflater, final String type, ViewGroup viewGroup) {
    	
    	// Both dialog views and their adapters are built fresh on each tap of an address field.
    	// Only the province dialog is shown here; the city dialog waits for a province pick.
    	provinceView = SnailPayUtil.inflateView(layoutInflater, viewGroup,
                ResUtil.getLayoutId("snailpay_select_dialog_activity"));
        if (null == provinceView)
            return;
        
        provinceListView = (ListView) provinceView.findViewById(ResUtil
                .getViewId("snailpay_list_view"));
        
        // The same row layout serves both lists.
        int resource = ResUtil.getLayoutId("snailpay_select_dialog_item");
        
        CommonAdapter<String> adapter = new CommonAdapter<String>(_mContext,
        		Arrays.asList(provinces), resource) {

            @Override
            public void convert(ViewHolder viewHolder, String entry, int position) {
                TextView nameTextView = (TextView) viewHolder.getView(ResUtil
                        .getViewId("snailpay_text_name"));
                nameTextView.setText(entry);
            }
        };
        
        provinceListView.setAdapter(adapter);
        provinceListView.setOnItemClickListener(this);
        
        TextView titleTextView = (TextView) provinceView.findViewById(ResUtil.getViewId("snailpay_title_text"));
        titleTextView.setText("选择省");
        
    	/** 城市列表提示适配器 */
        cityAdapter = new CommonAdapter<String>(_mContext,
        		Arrays.asList(citys), resource) {

            @Override
            public void convert(ViewHolder viewHolder, String entry, int position) {
                TextView nameTextView = (TextView) viewHolder.getView(ResUtil
                        .getViewId("snailpay_text_name"));
                nameTextView.setText(entry);
            }
        };
        
        cityView = SnailPayUtil.inflateView(layoutInflater, viewGroup,
                ResUtil.getLayoutId("snailpay_select_dialog_activity"));
        // If the city view cannot be inflated, the method returns before any dialog is shown.
        if (null == cityView)
            return;
        
        cityListView = (ListView) cityView.findViewById(ResUtil
                .getViewId("snailpay_list_view"));
        // The address key is stored as the list's tag so onItemClick knows which field to fill.
        cityListView.setTag(type);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(this);
        
        titleTextView = (TextView) cityView.findViewById(ResUtil.getViewId("snailpay_title_text"));
        titleTextView.setText("选择市");

        
        replaceDialogView(provinceView, PAY_LAYOUT_WIDTH_PERCENT, PAY_LAYOUT_HEIGHT_PERCENT);
    }

    /**
     * 关闭当前对话框并以新内容显示
     * @param view
     */
    private void replaceDialogView(View view, float widthPercent, float heightPercent) {
        // Only one dialog stays open: any previous one is dismissed before the new one is shown.
        if (null != dialog) {
            dialog.dismiss();
        }
        dialog = new MyDialog(_mContext, view, widthPercent, heightPercent);
        // Back and outside touches cannot close the dialog; it goes away when replaced or after a
        // city is picked.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
    

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The province index is kept so the city pick can rebuild the full "province,city" text.
        if (adapterView.equals(provinceListView)) {
        	currentPosition = position;
            String [] pro_citys = ResUtil.getStringArray("snailpay_citys");
            // Guards a cities array shorter than the province list; in that case the previous city
            // list stays in place.
            if (position < pro_citys.length) {
            	citys = pro_citys[position].split(",");
            	
            	// Hands the new city list to the adapter before its dialog is shown.
            	cityAdapter.notifyDataSetChanged(Arrays.asList(citys));
            }
            
            replaceDialogView(cityView, PAY_LAYOUT_WIDTH_PERCENT, PAY_LAYOUT_HEIGHT_PERCENT);
        } else if (adapterView.equals(cityListView)) {
        	
        	// The tag is the address key set in createListView.
        	View cardInfoView = infos.get(cityListView.getTag()).getView();
        	
        	if (cardInfoView instanceof TextView)
        	{
        		TextView textView = (TextView) cardInfoView;
        		// Picking city "B" in province "A" writes "A,B". It is kept in bankaddr_city even
        		// when the saleaddr field is the one being filled.
        		bankaddr_city = provinces[currentPosition] + "," + citys[position];
        		textView.setText(bankaddr_city);
        	}
        	
        	dialog.dismiss();
        }

    }
    
    /**
     * 显示对话框
     */
    public class MyDialog extends Dialog
    {

        private View view;
        private float widthPercent;
        private float heightPercent;

        /**
         * The dialog theme is found by its style resource name.
         */
        public MyDialog(Context context, View view, float widthPercent, float heightPercent) {
            super(context, ResUtil.getResId("snail_pay_dialog_theme", "style"));
            this.view = view;
            this.widthPercent = widthPercent;
            this.heightPercent = heightPercent;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Uses the outer fragment's screen size, so onCreateView must have run first. With a
            // 1920 px tall screen and 0.53, the dialog is 1017 px tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenWidth * widthPercent), (int)(screenHeight * heightPercent));
            setContentView(view, params);
        }

    }


}
