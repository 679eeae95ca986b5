/*
 * Share outcome holding a status code, the shared URL and a result text, all fixed by the
 * constructor. Unlike most events in this package, it does not extend BaseEvent.
 */
package com.tortetro.cjg.event;

/**
 * 分享成功通知
 *
 */
public class ShareEvent {
	
    public final static int SHARE_CODE_SUCC = 1;
	public final static int SHARE_CODE_FAIL = 0;
	
	private String shareUrl;
	private int shareCode;//1为分享成功，0为分享失败
	private String shareResult;
	
	public String getShareUrl() {
        return shareUrl;
    }

    public int getShareCode() {
        return shareCode;
    }
    
    public String getShareResult() {
        return shareResult;
    }
 
    /**
     * The code is stored without checking, so values other than SHARE_CODE_SUCC and
     * SHARE_CODE_FAIL pass through unchanged.
     */
    public ShareEvent(int code, String shareUrl, String shareResult) {
    	this.shareUrl = shareUrl;
    	this.shareCode = code;
    	this.shareResult = shareResult;
    }
}
