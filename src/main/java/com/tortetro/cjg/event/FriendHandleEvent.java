/*
 * Event that carries a user's action on a friend: the handle mode, the affected Friend and the
 * result model. The constructor fills all three fields, and any of them can be replaced afterwards
 * through its setter. Null arguments are stored as given.
 */
package com.tortetro.cjg.event;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.friend.model.Friend;

public class FriendHandleEvent extends BaseEvent{
	BaseDataModel result;
	Friend friend;
	int handle;
	public void setFriend(Friend friend) {
		this.friend = friend;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}
	public void setResult(BaseDataModel result) {
		this.result = result;
	}
	public BaseDataModel getResult() {
		return result;
	}
	public Friend getFriend() {
		return friend;
	}
	public int getHandle() {
		return handle;
	}
	
	/**
	 * 
	 * @param handle
	 *            用户对好友的操作模式,1:拒绝,反之接受
	 * @param friend
	 *            返回的好友,用于删除当前条目
	 * @param result
	 */
	public FriendHandleEvent(int handle, Friend friend,
			BaseDataModel result) {
		this.result = result;
		this.friend = friend;
		this.handle = handle;
	}
}
