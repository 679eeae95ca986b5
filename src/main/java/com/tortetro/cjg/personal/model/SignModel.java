/*
 * Holds one string value on top of the shared data-model base.
 */
package com.tortetro.cjg.personal.model;

import com.tortetro.cjg.common.model.BaseDataModel;

public class SignModel extends BaseDataModel {

	String val;

	public void setVal(String val) {
		this.val = val;
	}

	public String getVal() {
		return val;
	}
}
