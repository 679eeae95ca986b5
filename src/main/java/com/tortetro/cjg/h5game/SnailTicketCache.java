/*
 * Caches, in one shared instance, the voucher groups for the order page, built by initTickets from
 * a JSON table with a header and data rows. Each row becomes a TicketGeneral holding TicketDetail
 * children. After parsing, the first group with an empty cType is preselected, and the discount
 * group is dropped for low levels. isNeedCharge, getSecTickets, getIVoucherId, needSms and
 * getSecSMSTicName iterate allTickets without a null check, so initTickets must build the list
 * before they are called.
 */
package com.tortetro.cjg.h5game;

import android.text.TextUtils;

import com.tortetro.cjg.h5game.model.TicketDetail;
import com.tortetro.cjg.h5game.model.TicketGeneral;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @text 精彩游戏订单首页优惠卷缓存类
 */
public class SnailTicketCache {

	private static SnailTicketCache me;

	/**
	 * Set only when both header columns are found; clear resets it to an empty string.
	 */
	private String tel;

	/**
	 * 等级低于此值时不显示折扣优惠卷
	 */
	private final int minDiscountPrice = 2;

	/**
	 * 所有级的优惠卷
	 */
	private List<TicketGeneral> allTickets;

	private SnailTicketCache() {

	}

	/**
	 * Lazily creates the single instance; synchronized so two threads cannot each create one.
	 */
	public static synchronized SnailTicketCache getInstance() {
		if (me == null)
			me = new SnailTicketCache();
		return me;
	}

	public boolean hasData() {

		return allTickets != null && allTickets.size() > 0 ? true : false;
	}

	public void clear() {

		allTickets = null;
		tel = "";
	}

	/**
	 * Clears first, so an empty header or data array leaves hasData false. Header names give
	 * column indexes: header ["list","voucherName"] gives nList 0 and nVoucherName 1, and each
	 * data row is read at those positions. Any exception is rethrown as a JSONException carrying
	 * the raw payload.
	 */
	public void initTickets(int iLevel, JSONObject obj, String jsonTel)
			throws JSONException {
		try {
			clear();
			JSONArray versionObj = obj.getJSONArray("header");
			if (versionObj.length() < 1)
				return;
			JSONArray optionObj = obj.getJSONArray("data");
			int optionCount = optionObj.length();
			if (optionCount < 1)
				return;
			int nList = -1;
			int nVoucherName = -1;

			// 从header中找出各项在data中的位置
			for (int i = 0; i < versionObj.length(); i++) {
				String str = versionObj.getString(i);
				if ("voucherName".equals(str))
					nVoucherName = i;
				else if ("list".equals(str))
					nList = i;
			}
			// If either column is missing, nothing is built and allTickets stays null.
			if (nList != -1 && nVoucherName != -1) {
				allTickets = new ArrayList<TicketGeneral>();
				for (int i = 0; i < optionCount; i++) {
					TicketGeneral data = new TicketGeneral();
					data.setVoucherName(optionObj.getJSONArray(i).getString(
							nVoucherName));

					JSONArray list = optionObj.getJSONArray(i).getJSONArray(
							nList);
					int listCount = list.length();
					for (int j = 0; j < listCount; j++) {
						TicketDetail detail = new TicketDetail(
								list.getJSONObject(j));
						data.addChild(detail);
					}
					allTickets.add(data);
				}

				this.tel = jsonTel;
				// 先设置默认状态，再过滤折扣券
				setDefaultStatus();
				filterDiscount(iLevel);
			}
		} catch (Exception e) {
			String info = obj != null ? obj.toString() : "";
			throw new JSONException("返回数据格式出错,(" + info + ")");
		}
	}

	public List<TicketGeneral> getAllTickets() {
		return allTickets;
	}

	/**
	 * 默认选中余额券
	 */
	private void setDefaultStatus() {
		for (TicketGeneral data : allTickets) {
			if ("".equals(data.getCType())) {
				data.setSecWithChild(true);
				break;
			}
		}
	}

	/**
	 * 等级不足时移除折扣券
	 */
	private void filterDiscount(int iLevel) {
		// Levels 0 and 1 lose the first group typed as discount; the loop stops after one removal.
		if (iLevel < minDiscountPrice) {
			for (int i = 0; i < allTickets.size(); i++)
				if (TicketGeneral.VOUCHER_DISCOUNT.equals(allTickets.get(i).getCType())) {
					allTickets.remove(i);
					break;
				}
		}
	}

	/**
	 * 扣除已选优惠券后，余额是否不足以支付
	 */
	public boolean isNeedCharge(int money) {
		// Subtracts full-reduction amounts first, then applies the discount rate, then compares
		// with the balance. Money 100 with a 10 reduction, rate 0.8 and balance 50 gives 90, then
		// 72, then 22, so the result is true. Any other type, including a null cType, counts as
		// balance, and an empty amount string makes the parse throw.
		int curUseMoney = 0;
		double nDiscount = 0;
		int nBalance = 0;
		for (TicketGeneral data : allTickets) {
			TicketDetail detail = data.getSecletedMoney();
			if (detail != null) {
				if (TicketGeneral.VOUCHER_MANJIAN.equals(detail.getCType()))// 满减
					money -= Integer.parseInt(detail.getIAmount());
				else if (TicketGeneral.VOUCHER_DISCOUNT.equals(detail.getCType()))// 折扣券
					nDiscount = Double.parseDouble(detail.getDDiscount());
				else
					// 统一当作是余额券
					nBalance += Integer.parseInt(detail.getIBalance());
			}
		}

		// Floor rounds down, so 99 at rate 0.85 becomes 84.
		if (nDiscount > 0)
			money = (int) Math.floor(money * nDiscount);

		if (money > nBalance)
			curUseMoney = money - nBalance;

		return curUseMoney > 0;
	}

	/**
	 * 拼接已选且需要短信的券名称
	 */
	public String getSecSMSTicName() {
		// Comma-joins the SMS voucher names of the groups, skipping groups that return null or
		// empty.
		StringBuilder msg = null;
		for (TicketGeneral data : allTickets) {
			String str = data.getSecSMSTicName();
			if (!TextUtils.isEmpty(str)) {
				if (msg == null) {
					msg = new StringBuilder();
					msg.append(str);
				} else {
					msg.append(",");
					msg.append(str);
				}
			}
		}
		return msg == null ? "" : msg.toString();
	}

	/**
	 * 第一个已选券的优惠券ID
	 */
	public String getIVoucherId() {
		String iVoucherId = "";
		// Returns the first non-empty voucher ID across groups, or an empty value when none has
		// one.
		for (TicketGeneral data : allTickets) {
			iVoucherId = data.getIVoucherId();
			if (!TextUtils.isEmpty(iVoucherId))
				break;
		}

		return iVoucherId;
	}

	// 是否需要短信
	public boolean needSms() {
		boolean needSms = false;
		for (TicketGeneral data : allTickets) {
			needSms = data.needSms();
			if (needSms)
				break;
		}
		return needSms;
	}

	/**
	 * 已选的优惠券
	 */
	public String getSecTickets() {
		// Comma-joins the selected display names the same way; a builder that was never created
		// yields an empty string.
		StringBuilder msg = null;
		for (TicketGeneral data : allTickets) {
			String str = data.getSecTickets();
			if (!TextUtils.isEmpty(str)) {
				if (msg == null) {
					msg = new StringBuilder();
					msg.append(data.getSecTickets());
				} else {
					msg.append(",");
					msg.append(data.getSecTickets());
				}
			}
		}
		return TextUtils.isEmpty(msg) ? "" : msg.toString();
	}

	public String getTel() {
		return tel;
	}
}
