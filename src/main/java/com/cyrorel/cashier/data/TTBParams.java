package com.cyrorel.cashier.data;

/**
 * 兔兔币余额或一张代金券：类型、名称、余额（amount），以及本次选中与使用的金额
 */
public class TTBParams {

	public String typeID = "";
	public String name = "";
	/**
	 * 余额；空串表示没有余额
	 */
	public String amount = "";
	private String usageAmount = "";
	private boolean check;

	public String getTypeID() {
		return typeID;
	}

	public String getName() {
		return name;
	}

	public String getUsageAmount() {
		return usageAmount;
	}

	public void setUsageAmount(String usageAmount) {
		this.usageAmount = usageAmount == null ? "" : usageAmount;
	}

	public boolean getCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
