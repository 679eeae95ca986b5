/*
 * Full-screen popup showing one gift package and its exchange button. The constructor inflates the
 * layout, injects the views, configures the window and fills it from the SpreeGiftInfo.
 * updateExchange chooses the button state from two facts: whether a code is already held and
 * whether the gift is available. Because the popup is registered on the EventBus, a SpreeGetEvent
 * switches it to show the newly received code and records that code on giftInfo.
 */
package com.tortetro.cjg.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.SpreeGetEvent;
import com.tortetro.cjg.handler.SpreeHandler;
import com.tortetro.cjg.spree.model.SpreeGiftInfo;
import com.tortetro.cjg.util.EventBus;
import com.tortetro.cjg.util.image.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class SpreeDetailPopup extends PopupWindow {

	@InjectView(R.id.spree_detail_container)
	RelativeLayout spreeContainer;
	@InjectView(R.id.spree_logo)
	ImageView logo;
	@InjectView(R.id.spree_title)
	TextView title;
	@InjectView(R.id.spree_remain)
	TextView remain;
	@InjectView(R.id.spree_content)
	TextView content;
	@InjectView(R.id.dead_time)
	TextView dead_time;
	@InjectView(R.id.use_method)
	TextView use_method;
	@InjectView(R.id.exchange)
	TextView exchange;

	Activity activity;
	SpreeGiftInfo giftInfo;
	HashMap<String, SpreeHandler> spreeMap;

	private String notGetText;
	private String scoreText;
	private String copyText;

	@SuppressWarnings("deprecation")
	public SpreeDetailPopup(Activity activity, SpreeGiftInfo giftInfo) {
		super(activity);
		this.activity = activity;
		this.giftInfo = giftInfo;
		spreeMap = new HashMap<>();
		// Registration makes spreeGetSuccess receive SpreeGetEvent posts for as long as this popup
		// stays registered.
		EventBus.getInstance().register(this);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.activity_spree_detail, null);
		// Fills the @InjectView fields through the generated injector; bindInfo below depends on
		// them being set.
		ButterKnife.inject(this, layout);
		setContentView(layout);
		// SetSome Properties;
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.AnimScaleIn);
		// A drawable wrapping a null bitmap gives the window a non-null but empty background.
		setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
		layout.setOnTouchListener(new SpreeDetailTouchListener(this));
		setOnDismissListener(new SpreeDetailDismissListener(this));
		bindInfo(giftInfo);
	}

	private void bindInfo(SpreeGiftInfo info) {
		ImageLoader.load(info.getcLogo(), logo);
		title.setText(info.getsAppName());
		content.setText(info.getContent());
		dead_time.setText(highlight(activity.getString(R.string.dead_line) + info.getDeadline(), 0, activity
				.getString(R.string.dead_line).length(), R.color.child_text_color));
		// Colours characters 0 to 5 of the use-method text regardless of its content.
		use_method.setText(highlight(info.getUseMethod(), 0, 5, R.color.child_text_color));
		updateExchange();
	}

	private void updateExchange() {
		notGetText = activity.getString(R.string.not_get);
		scoreText = activity.getString(R.string.score_for_exchange);
		copyText = activity.getString(R.string.copy);
		// With no code held yet, the popup shows the remaining count and either an exchange button
		// or a disabled one. Otherwise it shows the code with a copy button.
		if (TextUtils.isEmpty(giftInfo.getcCdkey())) {
			// The span starts after a 3-character prefix and covers the count's digits; with 12
			// remaining it spans indices 3 to 5.
			remain.setText(highlight(activity.getString(R.string.remain_spree) + giftInfo.getiRemianNum(), 3,
					String.valueOf(giftInfo.getiRemianNum()).length() + 3, R.color.btn_green_normal));
			if (giftInfo.isAvaiable()) {
				// A positive integral cost is put into the score_for_exchange format string; a
				// cost of 0 or less shows the plain not-get label.
				if (giftInfo.getIntegral() > 0) {
					exchange.setText(String.format(scoreText, giftInfo.getIntegral()));
				} else {
					exchange.setText(notGetText);
				}
				exchange.setOnClickListener(new SpreeExchangeClickListener(this));
			} else {
				exchange.setText(R.string.none_get);
				exchange.setBackgroundResource(R.drawable.discondition_btn_selector);
				exchange.setOnClickListener(null);
			}
		} else {
			exchange.setText(copyText);
			// Same idea with a 4-character prefix: a 10-character code is coloured from index 4 to
			// 14.
			remain.setText(highlight(activity.getString(R.string.exchange_code) + giftInfo.getcCdkey(), 4,
					giftInfo.getcCdkey().length() + 4, R.color.red));
			exchange.setBackgroundResource(R.drawable.btn_open_selector);
			exchange.setOnClickListener(new SpreeCopyClickListener(this));
		}
	}

	private SpannableStringBuilder highlight(String origin, int start, int end, int color) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(origin);
		// An empty string gets no span, since setSpan with a non-empty range would throw on it.
		if (ssb.length() > 0)
			ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(color)), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	@Subscribe
	public void spreeGetSuccess(SpreeGetEvent event) {
		exchange.setText(copyText);
		// Takes the code from the event and writes it back to giftInfo, so the shared model
		// reflects the code now shown.
		String newCode = event.getGiftInfo().getcCdkey();
		remain.setText(highlight(activity.getString(R.string.exchange_code) + newCode, 4,
					newCode.length() + 4, R.color.red));
		giftInfo.setcCdkey(newCode);
		exchange.setBackgroundResource(R.drawable.btn_open_selector);
	}

}
