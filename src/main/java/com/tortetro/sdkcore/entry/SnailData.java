/*
 * Process-wide singleton that holds SDK settings: app ids and key, the Android context, screen
 * orientation, game server id, SMS timeout and a map of server-sent feature switches keyed by
 * function name. setConfigData fills that map one entry at a time, and each is/get accessor reads
 * one key with its own default, some on and some off when the key is absent. Login state and a
 * per-user list of red packet titles are read from shared preferences through SharedReader and
 * ShareUtil. The list is stored as one string joined by SPLIT_TAG under the key uid +
 * "_redpackets", so setContext must run before the red packet methods, which pass the stored
 * context to ShareUtil.
 */
package com.tortetro.sdkcore.entry;

import android.content.Context;
import android.text.TextUtils;

import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SnailData {
	private static SnailData snailData;
	/**
	 * Seconds-style default of 60 that stays until InitRequset stores a positive smsTimeout from
	 * the init reply.
	 */
	private int smsTimeout = 60;
	private int cSource = 1;
	/**
	 * 开放平台返回值的应用ID，每个渠道拥有独立的值
	 */
	private int appId;
	/**
	 * AppId
	 */
	private int platformAppId;
	/**
	 * AppKey
	 */
	private String appKey;
	/**
	 * Android Context
	 */
	private Context context;
	/**
	 * 屏幕方向
	 */
	private int sOrientation = 1;
	/**
	 * 游戏服ID
	 */
	private String gameServerId;
	/**
	 * 公告数量
	 */
	private int announcementNum;
	/**
	 * Separator for the stored red packet list; a title that contains it would come back as two
	 * titles when read.
	 */
	private final String SPLIT_TAG = "SDKSPLIT";
	public Map<String, ConfigData> configMap;
	private String meidaId;
	private String activeUrl;
	/**
	 * Raised when the red packet list goes from empty to non-empty or back to empty, and cleared
	 * by isChangedFloatView.
	 */
	private boolean isRedPacketInFloatViewChanged = false;
	private AppChannelId acId;
	private long loginTime;
	private boolean autoRealName = true;
	public String getMeidaId() {
		return meidaId;
	}

	public void setMeidaId(String meidaId) {
		this.meidaId = meidaId;
	}

	private SnailData() {
	}

	/**
	 * Creation is synchronized, so concurrent first calls still share one instance.
	 */
	public static synchronized SnailData getInstance() {
		if (snailData == null) {
			snailData = new SnailData();
		}
		return snailData;
	}

     public void setAutoRealName(boolean autoRealName){
         this.autoRealName=autoRealName;
     }

	public boolean getAutoRealName(){
        return this.autoRealName;
    }

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public String getGameServerId() {
		return gameServerId;
	}

	/**
	 * 交易界面是否打开。 1开启、0关闭 未配置时为关闭
	 */
	public boolean isTradeOpen() {
		// Off by default: true only when the "tradeonfloat" entry exists with cStatus 1.
		return configMap != null && configMap.containsKey("tradeonfloat")
				&& configMap.get("tradeonfloat").cStatus == 1;
	}

	/**
	 * redpacketid 的配置值，未配置时返回空串
	 */
	public String getRedPacketId() {
		if (configMap != null && configMap.containsKey("redpacketid"))
			return configMap.get("redpacketid").sConf;
		return "";
	}

	/**
	 * 登出界面底部广告URL
	 */
	public String getLogoutad() {
		if (configMap != null && configMap.containsKey("logoutad"))
			return configMap.get("logoutad").sConf;
		return "";
	}

	/**
	 * 充值界面是否打开。 1开启、0关闭 默认为 1
	 */
	public boolean isPayOpen() {
		// On by default: true when the map is null or has no "payonfloat" entry, so only a stored
		// cStatus other than 1 turns it off.
		return configMap == null || !configMap.containsKey("payonfloat")
				|| configMap.get("payonfloat").cStatus == 1;

	}

	/**
	 * 充值可以领取礼包是否打开。 1开启、0关闭 默认为 1
	 */
	public boolean isGiftPacksByPayOpen() {
		return configMap == null || !configMap.containsKey("giftpacksbypay")
				|| configMap.get("giftpacksbypay").cStatus == 1;
	}

	/**
	 * 礼包是否打开。 1开启、0关闭 未配置时为关闭
	 */
	public boolean isGiftPacksOpen() {
		return configMap != null && configMap.containsKey("giftpacks") && configMap.get("giftpacks").cStatus == 1;
	}

	/**
	 * 游戏内启动即可弹框弹出礼包是否打开。 1开启、0关闭
	 * */
	public boolean isGiftpacksPopupByFirstLogin() {
		return configMap != null && configMap.containsKey("giftpackspopupbyfirstlogin")
				&& configMap.get("giftpackspopupbyfirstlogin").cStatus == 1;
	}

	/**
	 * 是否开启第三方实名认证
	 */
	public boolean isEspAuthOpen() {
		return configMap != null && configMap.containsKey("espauth") && configMap.get("espauth").cStatus == 1;
	}

	public String getHotLine() {
		// Falls back to a fixed placeholder number when no "hotline" entry has been configured.
		if (configMap != null && configMap.containsKey("hotline")) {
			return configMap.get("hotline").sConf;
		}
		return "0000-00000000";
	}

	/**
	 * 客户端打开重试收集系统错误信息开关
	 */
	public boolean isCollectErrorOpen() {
		return configMap != null && configMap.containsKey("isCollectError")
				&& configMap.get("isCollectError").cStatus == 1;
	}

	/**
	 * 激活码开关 1开启 0 关闭
	 */
	public boolean isActivationCodeOpen() {
		return configMap != null && configMap.containsKey("activationcode")
				&& configMap.get("activationcode").cStatus == 1;
	}

	public String getActiveUrl() {
		return activeUrl;
	}

	public void setActiveUrl(String activeUrl) {
		this.activeUrl = activeUrl;
	}


	/**
	 * 每个渠道拥有独立的值
	 */
	public int getAppId() {
		return appId;
	}

	/**
	 * 统一的渠道 ID
	 */
	public int getPlatformAppId() {
		return platformAppId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setPlatformAppId(int platformAppId) {
		this.platformAppId = platformAppId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		if (this.context != context) {
			this.context = context;
		}
	}

	public String getLoginUin() {
		return new SharedReader().getUid();
	}

	public String getSessionId() {
		return new SharedReader().getSessionId();
	}

	/** as getLoginUin, taking the context when none is set yet */
	public String getLoginUin(Context context) {
		// An already stored context is kept even when a different one is passed, and only the
		// application context is stored, never the given one itself.
		if (this.context == null && context != null) {
			setContext(context.getApplicationContext());
		}
		return getLoginUin();
	}

	/** as getSessionId, taking the context when none is set yet */
	public String getSessionId(Context context) {
		if (this.context == null && context != null) {
			setContext(context.getApplicationContext());
		}
		return getSessionId();
	}

	public boolean isLogin() {
		// Counts as logged in only when both the stored uid and the session id are non-empty.
		return !TextUtils.isEmpty(getLoginUin()) && !TextUtils.isEmpty(getSessionId());
	}

	public void setScreenOrientation(int orientation) {
		sOrientation = orientation;
	}

	public int getScreenOrientation() {
		return sOrientation;
	}

	public boolean islandscape() {
		// Only orientation values 0 and 6 count as landscape, so the default 1 does not.
		return sOrientation == 0
				|| sOrientation == 6;
	}

	public int getAnnouncementNum() {
		return announcementNum;
	}

	public void setAnnouncementNum(int announcementNum) {
		this.announcementNum = announcementNum;
	}

	public void setConfigData(Map<String, String> hashMap) {
		ConfigData data = new ConfigData();
		// A missing cFuncName throws NullPointerException and a missing or non-numeric cStatus
		// throws NumberFormatException to the caller, before the map is touched.
		data.cFuncName = hashMap.get("cFuncName").trim();
		data.sFuncName = hashMap.get("sFuncName");
		data.sAppIds = hashMap.get("sAppIds");
		data.cType = hashMap.get("cType");
		data.sConf = hashMap.get("sConf");
		data.cStatus = Integer.parseInt(hashMap.get("cStatus"));
		try {
			// A missing or non-numeric iPlatformId does not abort the entry; it is stored as null.
			data.iPlatformId = Integer.valueOf(hashMap.get("iPlatformId"));
		} catch (NumberFormatException e) {
			data.iPlatformId = null;
		}
		// The map is created on first use. An entry with the same trimmed cFuncName replaces the
		// earlier one, so "giftpacks " and "giftpacks" share one switch.
		if (configMap == null || configMap.size() == 0) {
			configMap = new HashMap<>();
		}
		configMap.put(data.cFuncName, data);
	}


	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public int getSmsTimeout() {
		return smsTimeout;
	}

	public void setSmsTimeout(int smsTimeout) {
		this.smsTimeout = smsTimeout;
	}


	public class ConfigData {

		public String cFuncName;
		public String sFuncName;
		public String sAppIds;
		public String cType;
		public String sConf;
		public int cStatus;
		public Integer iPlatformId;
	}

	private class AppChannelId {
		private String id;
		private boolean isRead;
	}

	/**
	 * Marks the id as read, which makes needReadAppCId return false from then on.
	 */
	public void setAppCId(String appChannelId) {
		if (acId == null) {
			acId = new AppChannelId();
		}
		acId.id = appChannelId;
		acId.isRead = true;
	}

	public boolean needReadAppCId() {
		if (acId == null) {
			return true;
		}
		return !acId.isRead;
	}

	/**
	 * Throws NullPointerException when setAppCId has not been called yet.
	 */
	public String getAppCId() {
		if (acId != null) {
			return acId.id;
		}
		throw new NullPointerException("you need set Id");
	}

	/**
	 * 添加红包标题
	 */
	public void setRedPacket(String redPacketTitle) {
		// Appends the title once per user, skipping duplicates, and raises the change flag when
		// the list was absent or empty. With "A" and "B" stored, adding "C" saves
		// "ASDKSPLITBSDKSPLITC".
		ArrayList<String> list = getRedPacketList();
		if (list == null) {
			list = new ArrayList<>();
		}
		if (list.size() == 0) {
			isRedPacketInFloatViewChanged = true;
		}
		if (!list.contains(redPacketTitle)) {
			list.add(redPacketTitle);
		}
		ShareUtil.save(context,
				new SharedReader().getUid() + "_redpackets", formatList(list));
	}


	private ArrayList<String> getRedPacketList() {
		String packetsString = ShareUtil.read(context,
				new SharedReader().getUid() + "_redpackets", null);
		// Returns null, not an empty list, when nothing is stored or the stored string is empty.
		if (packetsString != null && !TextUtils.isEmpty(packetsString))
			return new ArrayList<>(
					Arrays.asList(packetsString.split(SPLIT_TAG)));
		else
			return null;
	}

	/**
	 * 获取红包标题
	 */
	public String getRedPacket() {
		ArrayList<String> list = getRedPacketList();
		// Returns the first title in the stored order, which is the oldest one still kept.
		if (list != null && list.size() >= 1) {
			return list.get(0);
		} else {
			return "";
		}
	}

	/**
	 * 移除已领取的红包标题
	 */
	public ArrayList<String> removeRedPacket(String redPacketTitle) {
		// Returns null when nothing is stored; otherwise it saves and returns what remains.
		ArrayList<String> list = getRedPacketList();
		if (list == null) {
			return null;
		}
		if (list.contains(redPacketTitle)) {
			list.remove(redPacketTitle);
		}
		// Removing the last title saves an empty string, which getRedPacketList then reads back as
		// null.
		if (list.size() <= 0) {
			isRedPacketInFloatViewChanged = true;
		}
		ShareUtil.save(context,
				new SharedReader().getUid() + "_redpackets", formatList(list));
		return list;
	}

	public Boolean isChangedFloatView() {
		// Read-and-clear: a second call returns false until the red packet list changes state
		// again.
		boolean bl = isRedPacketInFloatViewChanged;
		isRedPacketInFloatViewChanged = false;
		return bl;
	}

	/**
	 * list to String
	 */
	private String formatList(ArrayList<String> list) {
		// Joins the items with SPLIT_TAG and no trailing separator, so ["A","B"] becomes
		// "ASDKSPLITB" and an empty or null list gives "".
		String tempStr = "";
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {
					tempStr = list.get(i).toString();
				} else {
					tempStr = tempStr + SPLIT_TAG + list.get(i).toString();
				}
			}
		}
		return tempStr;
	}

	public int getcSource() {
		return cSource;
	}

	public void setcSource(int cSource) {
		this.cSource = cSource;
	}

}
