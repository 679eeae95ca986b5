/*
 * Shows a QR code for a scan-to-pay order and polls the server until the order is paid or the
 * polling runs out. initData sends a PaymentSession; on a successful reply a worker thread builds
 * the QR bitmap and posts it to the handler, which displays it and schedules the first order
 * query. Each query runs through payResultQuery, which reschedules itself through sendRetry with
 * one fewer attempt until the order is reported paid or the count reaches one. Polling and the
 * finish button share the isQuery flag, so a manual check is not started while polling is pending.
 * Request failures show a dialog that offers a retry or a return to other payment methods.
 */
package com.cyrorel.cashier.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.session.OrderQuerySession;
import com.cyrorel.cashier.net.session.PaymentSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.QRCode;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

public class QRPaymentFragment extends BaseFragment implements View.OnClickListener,
														OnHttpResultListener{
	
	private static final String CURRENT_PAGE_NAME = "@CyroRel."+QRPaymentFragment.class.getSimpleName();
	
	/* 第一次等待时间：      15秒 */
	private static final int FIRST_SEC = 15*1000;
	
	/* 二次查询间隔时间：    10秒 */
	private static final int SECOND_SEC = 10000;
	
	/* 最大轮询次数：       9  */
	private static final int MAX_QUERY = 9;

	private ImageView contentIv;
    private LinearLayout contentLayout;
	private Button finishBtn;
	private View otherPayTv;
    
	private HttpApp httpApp;
	private int platformId;
    
	/**
	 * True from the first sendRetry until polling ends with success, timeout or a cancelled
	 * request; it stays true between polls.
	 */
	private Boolean isQuery = false;
	
	private Dialog qrImgFailDlg;
	
	// 添加显示二维码
	private Handler handler = new Handler(){
		// Uses the looper of the thread that constructs the fragment, so the bitmap is displayed
		// and queries are scheduled there rather than on the QR worker thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 0 carries the bitmap from paintQR; displaying it starts polling with 9 queries,
			// the first 15 s later and the rest 10 s apart, about 95 s in all.
			case 0:
				Bitmap bitmap = (Bitmap)msg.obj;
				contentIv.setImageBitmap(bitmap);
				dismissLoading();
				
				// Query order
				sendRetry(MAX_QUERY, FIRST_SEC);
				break;
			case 1:
                int cnt = (int)msg.obj;
				payResultQuery(cnt);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("snailcashier_activity_qr");
	}

	@Override
	public void getArgsBundle(Bundle bundle) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the code is displayed so it stays scannable.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void initView() {
		PaymentParams payParams = DataCache.getInstance().getPaymentParams();
		platformId = payParams.platformid;
		
		httpApp = new HttpApp(getContext());
		httpApp.setOnHttpResultListener(this);
		// HttpApp's own error toast is turned off because onHttpResult shows its own messages.
		httpApp.setShowErrorToast(false);
		httpApp.setDialogUseful(false);
		showLoading();
		qrImgFailDialogInit();
		
		ImageView titleIv= (ImageView) findViewById(ResUtil.getViewId("cyrorel_qr_iv_title"));
		contentLayout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_qr_ll"));
        LinearLayout bottomLayout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_qr_ll_bottom"));
        contentIv= (ImageView) findViewById(ResUtil.getViewId("cyrorel_qr_iv_content"));
		finishBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_qr_btn_finish"));
		
		TextView tipTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_qr_tv_tip"));
		
		finishBtn.setOnClickListener(this);
		
		otherPayTv = findViewById(ResUtil.getViewId("cyrorel_qr_btn_other"));
		otherPayTv.setOnClickListener(this);
		((TextView)otherPayTv).setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_payment_btn_other_pay") + "</u>"));

		// Platforms 2021 and 2025 use the wx title image and the wechat tip in green; 2020 and
		// 2024 use the zfb title and the ali tip in blue; other ids keep the layout's defaults.
		if (platformId == 2021 ||
				platformId == 2025 ) {
            titleIv.setImageResource(ResUtil.getDrawableId("cyrorel_pay_wx_qr_title"));
			tipTv.setText(ResUtil.getString("snailcashier_wechat_qr_tip"));
			tipTv.setTextColor(Color.parseColor("#00b700"));
		} else if (platformId == 2020 ||
                platformId == 2024) {
            titleIv.setImageResource(ResUtil.getDrawableId("cyrorel_pay_zfb_qr_title"));
			tipTv.setText(ResUtil.getString("snailcashier_ali_qr_tip"));
			tipTv.setTextColor(Color.parseColor("#00a0e9"));
		}

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, CommonUtil.getNavigationBarHeight(getActivity()));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(params);
	}

	
	@Override
	protected void initData() {
        requestQRUrl();
	}


	@Override
	public void onClick(View v) {
		if (v.equals(finishBtn)) {
			// A manual check is a single query after 500 ms; while polling is scheduled, the
			// button only shows a toast.
			if (!isQuery) {
				sendRetry(1,500);
			} else {
				T.shortShow(getContext(), ResUtil.getString("snailcashier_payment_pay_toast_query"));
		    }
		} else if (v.equals(otherPayTv)) {
			otherPay();
		}
	}
	
	@Override
	public void onDestroy() {
		if(qrImgFailDlg != null) {
			qrImgFailDlg.dismiss();
		}
		
		if(handler != null) {
			// Dropping pending messages stops later polls and bitmap display once the view is
			// gone.
			handler.removeCallbacksAndMessages(null);
		}
		
		super.onDestroy();
	}
	/*
	 * 延迟发送，查询支付
	 * */
	private void sendRetry(int cnt, int delay){
		isQuery = true;
		Message msg = new Message();
		msg.what = 1;
		msg.obj = cnt;
		handler.sendMessageDelayed(msg, delay);
	}
	
	private void paintQR(String code) {
        int width = 180;
        int height = 180;

		// The side ends up as the smaller of the layout's height and width, e.g. height 900 and
		// width 600 give 600; if the layout is not measured yet (0), 180 dp converted to pixels is
		// used.
		int layoutHeight = contentLayout.getHeight();
		int layoutWidth = contentLayout.getWidth();

		LogUtil.i(CURRENT_PAGE_NAME, "layoutHeight: "+layoutHeight+"--layoutWidth: "+ layoutWidth);

		if (layoutHeight != layoutWidth) {
			if (layoutHeight > layoutWidth) {
				layoutHeight = layoutWidth;
			} else if (layoutHeight >= layoutWidth) {
				layoutHeight = 180;
			}
		}

		if (layoutHeight >= 1) {
			width = layoutHeight;
		} else {
			width = CommonUtil.dip2px(getContext(), width);
		}
		height = width;

		// Runs on the worker thread; the bitmap goes to the handler, which sets the ImageView.
		Bitmap bitmap = QRCode.generateBitmap(code, width, height);
		Message msgHandler = new Message();
		msgHandler.what = 0;
		msgHandler.obj = bitmap;

		handler.sendMessage(msgHandler);
	}
	
	/**
	 * 请求支付
	 */
	private void requestQRUrl() {
		PaymentSession session = new PaymentSession();
		httpApp.request(session);
	}

	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess()) {
			String content = (String) result.getHttpSession().getResponseData();
			final PaymentSession.Response response = new PaymentSession.Response(content);

			// createDate is stored from every successful HTTP reply, even when the payment itself
			// is refused.
			DataCache.getInstance().createDate = response.getCreateDate();

			// Needs both dataCode 1 and paramsCode "success"; getQRUrl and bitmap generation then
			// run on a new thread.
			if (response.getDataCode() == 1 && response.getParamsCode().equals("success")) {
				new Thread(new Runnable() {
				    @Override
				    public void run() {
						String qrUrl = response.getQRUrl();
						paintQR(qrUrl);
					}
				}).start();
			} else {
				// Refused order: the spinner stops, the retry dialog opens, and a toast shows text
				// built from the response's code and message.
				dismissLoading();
				qrImgFailDlg.show();
                String msg = response.getFuckedMessage(response.getDataCode(), response.getDataMessage());
				T.shortShow(getContext(), msg);
			}
		} else {
			dismissLoading();
			// Each listed HttpError maps to its own string; any other error shows the generic
			// unknown text.
			String message = ResUtil.getString("snailcashier_toast_error_unknown");
			if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
				message = ResUtil.getString("snailcashier_error_http_connect_fail");
			} else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
				message = ResUtil.getString("snailcashier_error_http_connect_timeout");
			} else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
				message = ResUtil.getString("snailcashier_toast_error_unknown");
			} else if (result.getHttpError() == HttpResult.HttpError.ERROR){
				message = ResUtil.getString("snailcashier_error_http_connect_unknown");
			} else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY){
				message = ResUtil.getString("snailcashier_error_http_connect_oom");
			}
			T.shortShow(getContext(), message);
			
			// The dialog is shown only while the fragment has a context.
			if (getContext() != null) {
				qrImgFailDlg.show();
			}						
		}
	}
	
	private void qrImgFailDialogInit() {
		// OK shows the spinner and requests a new QR code; close leaves for other payment methods.
		qrImgFailDlg = DialogManage.getInstance().qrImgFailDialog(getActivity(), new DialogManage.ButtonClickListener() {
			@Override
			public void onOkBtnClick() {
				showLoading();
				requestQRUrl();
			}

			@Override
			public void onCloseBtnClick() {
				otherPay();
			}
		});
	}
	/**
	 * 其它支付方式
	 */
	private void otherPay() {
		// Cancels pending polls before going back, so no query runs after leaving.
		if(handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		
		backPress();
	}
	
	private void paySuccess() {
		goToResultPage(1, ResUtil.getString("snailcashier_payment_result_ok"));
	}

	private void payResultQuery(final int cnt) {
		OrderQuerySession qrQuerySession = new OrderQuerySession();
		// Replaces the fragment as httpApp's listener, and that replacement stays in place for any
		// later request sent through httpApp.
		httpApp.setOnHttpResultListener(new OnHttpResultListener() {
			@Override
			public void onHttpResult(HttpResult result) {
				if (result.isSuccess()) {
					String content = (String) result.getHttpSession().getResponseData();
					OrderQuerySession.Response response = new OrderQuerySession.Response(content);
					
                    if (response.isQuerySuccess()) {
						 isQuery = false;
						 paySuccess();
					}else {
						// Not paid yet: with cnt 3 the next query runs in 10 s with cnt 2; at cnt
						// 1 polling stops, a timeout toast shows and the activity finishes.
						if (cnt > 1) {
							sendRetry(cnt - 1, SECOND_SEC);
						} else {
							isQuery = false;
							
							T.shortShow(getContext(), ResUtil.getString("snailcashier_text_query_order_timeout"));
							getActivity().finish();
						}
					}
				}else {
					// A cancelled request ends polling without a message; other errors are retried
					// on the same schedule as an unpaid reply.
					if (result.getHttpError() ==HttpResult.HttpError.CANCEL){
						isQuery = false;
					}else{
						if (cnt > 1) {
							sendRetry(cnt - 1, SECOND_SEC);
						} else {
							isQuery = false;
							
							T.shortShow(getContext(), ResUtil.getString("snailcashier_text_query_order_timeout"));
							getActivity().finish();
						}
					}
				}
			}
		});
		httpApp.request(qrQuerySession);
	}
}
