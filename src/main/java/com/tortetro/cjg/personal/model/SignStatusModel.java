/*
 * Models a response whose JSON key "item" maps to a nested ModelItem holding a boolean flag, an
 * int count and a long user id.
 */
package com.tortetro.cjg.personal.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;

public class SignStatusModel extends BaseDataModel {

	/**
	 * JSONField makes fastjson read and write this under the key "item" rather than the field
	 * name.
	 */
	@JSONField(name = "item") ModelItem itemModel;

	public void setItemModel(ModelItem itemModel) {
		this.itemModel = itemModel;
	}

	public ModelItem getItemModel() {
		return itemModel;
	}

	/**
	 * Static so fastjson can build it without an outer instance; its setter names define the
	 * property names it matches.
	 */
	public static class ModelItem {

		boolean bCanSign;

		int iSignNum;

		long nUserId;

		public void setBCanSign(boolean bCanSign) {
			this.bCanSign = bCanSign;
		}

		public void setISignNum(int iSignNum) {
			this.iSignNum = iSignNum;
		}

		public void setNUserId(long nUserId) {
			this.nUserId = nUserId;
		}

		public long getNUserId() {
			return nUserId;
		}

		public boolean isBCanSign() {
			return bCanSign;
		}

		public int getISignNum() {
			return iSignNum;
		}
	}
}
