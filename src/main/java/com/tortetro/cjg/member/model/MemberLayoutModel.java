/*
 * Holds a list of ModuleModel entries behind a plain getter and setter, keeping the reference as
 * given.
 */
package com.tortetro.cjg.member.model;

import com.tortetro.cjg.home.model.ModuleModel;

import java.util.ArrayList;

public class MemberLayoutModel {

	private ArrayList<ModuleModel> list;

	public ArrayList<ModuleModel> getList() {
		return list;
	}

	public void setList(ArrayList<ModuleModel> list) {
		this.list = list;
	}
}
