package com.tortetro.cjg.friend.model;

import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.List;

/**
 * The players of a friends list: the user's friends or the store's recommendations (list), and
 * the requests to become the user's friend (apply).
 */
public class FriendListModel extends BaseDataModel {

    private List<Friend> list;
    private List<Friend> apply;

    public List<Friend> getList() {
        return list;
    }

    public void setList(List<Friend> list) {
        this.list = list;
    }

    public List<Friend> getApply() {
        return apply;
    }

    public void setApply(List<Friend> apply) {
        this.apply = apply;
    }
}
