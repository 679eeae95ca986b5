package com.tortetro.cjg.member.model;

import java.util.ArrayList;

/**
 * Plain holder for child models. The setter keeps the caller's list itself, not a copy.
 */
public class MemberLayoutModel {

	private ArrayList<MemberLayoutChildModel> list;

	public ArrayList<MemberLayoutChildModel> getList() {
		return list;
	}

	public void setList(ArrayList<MemberLayoutChildModel> list) {
		this.list = list;
	}
}
