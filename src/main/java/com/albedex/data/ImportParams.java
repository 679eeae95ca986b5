/*
 * Parameters supplied by the integrating app, with defaults for gameId, channelId and pid and a
 * set of preset type-code strings.
 */
package com.albedex.data;

public class ImportParams {
	public String gameId = "36";
	/**
	 * Has no default: SnailUIManager.questionButton refuses to open its page while serverId or
	 * gameId is empty.
	 */
	public String serverId;
	public String gameName;
	public String serverName;
	public String channelId = "0";
	/**
	 * 真正游戏id
	 */
	public String realGameId = "";

	/**
	 * 角色name
	 */
	public String gameRoleName;

	/**
	 * 区id
	 */
	public String areaId;

	// 防沉迷接入
	public String accessType;
	public String accessId;
	public String accessPasswd;
	public String seed;

	public String pid = "7";

	// 配置相关
	public String SMS_TYPE_TEST = "TESTING";
	public String smsLoginType = "390PASSPORTSMSLOGIN";
	public String smsBindType = "390MOBILEBIND";
	public String commonRegisterType = "SJ";
	public String oneKeyRegisterType = "SWA";
	public String smsAuthType = "YINGXIONGGAMEBINDMOBILE";
	public String sendAuthType = "390MOBILEBINDCHECK";
	public String smsType = "390SMSLOGINDOWNPWD";

	public String oneKeyFromValue;
}
