package com.cyrorel.cashier.data;

import com.cyrorel.cashier.net.session.base.BillingSecurity;

import org.json.JSONObject;

/**
 * 话费（兔兔币）充值的参数：充值号码、充值类型、单价与数量、业务码、产品名，以及回调地址与游戏自定义参数
 */
public class ReChargeParams {

	public String mobileNum;
	public String imprestType;
	public int shmoney;
	public int amount;
	public String ttbiz;
	public String productName;
	public String tgt;
	public String loginAcc;
	public String loginAid;
	public String cburl;
	public JSONObject cbextJson;
	public BillingSecurity billingSecurity;

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public void setImprestType(String imprestType) {
		this.imprestType = imprestType;
	}

	public void setShmoney(int shmoney) {
		this.shmoney = shmoney;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setTtbiz(String ttbiz) {
		this.ttbiz = ttbiz;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTgt(String tgt) {
		this.tgt = tgt;
	}

	public String getLoginAcc() {
		return loginAcc;
	}

	public void setLoginAcc(String loginAcc) {
		this.loginAcc = loginAcc;
	}

	public String getLoginAid() {
		return loginAid;
	}

	public void setLoginAid(String loginAid) {
		this.loginAid = loginAid;
	}

	public String getCburl() {
		return cburl;
	}

	public void setCburl(String cburl) {
		this.cburl = cburl;
	}

	public JSONObject getCbextJson() {
		return cbextJson;
	}

	public void setCbextJson(JSONObject cbextJson) {
		this.cbextJson = cbextJson;
	}

	public void setBillingSecurity(BillingSecurity billingSecurity) {
		this.billingSecurity = billingSecurity;
	}
}
