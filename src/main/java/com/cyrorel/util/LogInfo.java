/*
 * Writes a debug log line locally and also reports it to a remote log endpoint. sendLog takes the
 * host from DataCache and builds an HTTP request with game, server, account and device fields,
 * passing the message as extend_data. It sends the request through HttpApp with the dialog and
 * error toast turned off, so logging does not interrupt the user.
 */
package com.cyrorel.util;

import android.util.Log;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpSession;

public class LogInfo {
	
	private static void sendLog(String tag,String value){
		HttpSession httpSession = new HttpSession();
		httpSession.setAddress(String.format("http://%s/actionimp.json?", DataCache.getInstance().hostParams.hostAbroadLog));
		String gameId = DataCache.getInstance().gameId;
		while(gameId.length() < 3)
		{
			gameId = "0"+gameId;
		}
		httpSession.addParam("game_id", DataCache.getInstance().gameId);
		httpSession.addParam("server_id", DataCache.getInstance().serverId);
		httpSession.addParam("acount", AccountManager.getCurrentAccount().getAid());
		httpSession.addParam("c_ip", BillingUtil.getLocalIp());
		httpSession.addParam("mac_addr", BillingUtil.getLocalMac());
		httpSession.addParam("act_id", "074001");
		httpSession.addParam("c_type", "19");
		httpSession.addParam("extend_data", value);
		HttpApp httpTask = new HttpApp(null);
		httpTask.setDialogUseful(false);
		httpTask.setShowErrorToast(false);
		httpTask.request(httpSession);
	}

	/**
	 * Each call starts a network request in addition to the local log.
	 */
	public static void d(String tag,String value)
	{
		Log.d(tag, value);
		LogInfo.sendLog(tag,value);
	}
}
