/*
 * Response model whose item key fastjson maps onto an H5LoginInfo, read back through getItem.
 */
package com.tortetro.cjg.h5game.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;

public class H5GameLoginModel extends BaseDataModel {

	private H5LoginInfo item;

	public H5LoginInfo getItem() {
		return item;
	}

	@JSONField(name = "item")
	public void setItem(H5LoginInfo item) {
		this.item = item;
	}

}
