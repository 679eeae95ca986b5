package com.tortetro.cjg.util;

/**
 * 用于提交意见反馈
 * 
 * 
 */
public interface FeedBackSendMsgListener {
	
	/**
	 * FeedbackHelper passes the first field's text as mailToMsg, which may be empty. content is
	 * never blank.
	 */
	public void sendFeedback(String mailToMsg, String content);

}
