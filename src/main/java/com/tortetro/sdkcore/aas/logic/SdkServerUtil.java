/*
 * Groups the SDK's static calls to its account server: checking the app id and key at start-up,
 * logging in, checking a stored session, reading activation state, role lists and role identities,
 * random registration, logout and feedback. Start-up runs inline: verifyAppInfo calls the server
 * and, when a login is stored, verifyLogin, and every path ends with INIT_STATE set. The other
 * requests are asynchronous and report through listener objects. Their handlers write uid,
 * session, role and profile fields to shared preferences through SharedWriter, and later requests
 * read them back through SharedReader. In the GAME SDK type a login goes login, then getRoleData
 * when the account has roles, then forwardTo, and login failures funnel through loginCallBack.
 */
package com.tortetro.sdkcore.aas.logic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.model.LoginRole;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.manifest.ManifestReader;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedDeleter;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.login.account.AccountLoginRequest;
import com.tortetro.sdkcore.model.SnailOrdinaryListener;
import com.tortetro.sdkcore.open.MiscCallbackListener;
import com.tortetro.sdkcore.open.OnActiveResultListener;
import com.tortetro.sdkcore.open.RoleIdentityListener;
import com.tortetro.sdkcore.open.SDKType;
import com.tortetro.sdkcore.util.Const;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.StoreFileUtil;
import com.tortetro.sdkhttp.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.albedex.SnailRegisterManager;
import com.albedex.SnailSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkServerUtil
{
	public static final String TAG = "SdkServerUtil";
	
	
	/**
	 * 初始化标识 0：未初始化 1:初始化完成 -1:初始化失败
	 * 
	 */
	public static byte INIT_STATE = 0;
	
	/**
	 * 获取AppChannel<br/>
	 * <br/>
	 * 先尝试使用新的方式获取，即：在META-INF中获取snailchannel_xxxx。如果获取不到，
	 * 则使用旧的方式解析 assets 下的 snailchannel.snail
	 */
	public static String getAppChannel(Context c)
	{
		// Empty is the default result; it is what comes back if neither the APK entry nor the
		// asset yields a channel.
		String appChannel = "";
		// Both reading branches store what they found via setAppCId, which is the value the cached
		// branch below reads back.
		if (SnailData.getInstance().needReadAppCId()) // 表示缓存是unknown
		{
			// getAppChannelFromMETA has already stored its result, even an empty one, in the data
			// singleton before returning.
			appChannel = getAppChannelFromMETA(c);
			if (!TextUtils.isEmpty(appChannel)) // 使用新方式解析
			{
				LogUtil.d("SdkServerUtil", "get New AppC:" + appChannel);
			}
			else
			{
				LogUtil.d("SdkServerUtil","start get old AppChannel");
				// 将老的方式解析出来的 channel 记录到 SnailData 单例中
		        BufferedReader reader = null;
		        // Fallback: only the first line of the assets file is used. A missing asset is
		        // logged as a warning and leaves appChannel empty, and an empty file makes
		        // readLine return null, so null is cached and returned.
		        try{
		            reader = new BufferedReader(new InputStreamReader(c.getAssets().open("snailchannel.snail")));
		            appChannel = reader.readLine();
		        } catch (Exception e){
		        	LogUtil.w("SdkServerUtil","getAppChannel " + e.getMessage());
		        }finally {
		            if (reader != null){
		                try{
		                    reader.close();
		                }catch (Exception ex){
		                    LogUtil.e("SdkServerUtil", "getAppChanne colse error " + ex.getMessage());
		                }
		            }
		        }
		        // Overwrites the empty value that getAppChannelFromMETA stored just before.
		        SnailData.getInstance().setAppCId(appChannel);
			}
		}
		else
		{
			LogUtil.d("SdkServerUtil","get cache AppChannel");
			appChannel = SnailData.getInstance().getAppCId();
		}
		return appChannel;
	}
	/**
	 * 从META-INF 中获取 snailchannel_ 开头的字符串内容
	 */
	private static String getAppChannelFromMETA(Context context)
	{
		String num = "";
		ApplicationInfo appInfo = context.getApplicationInfo();
		String sourceDir = appInfo.sourceDir;
		LogUtil.d("SdkServerUtil", "appInfo.sourceDir : " + sourceDir);
		ZipFile zipfile = null;
		try
		{
			// Opens the installed APK itself (sourceDir) as a zip and scans its entries in order;
			// the first entry whose name starts with the prefix wins and the rest are not looked
			// at.
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> e = zipfile.entries();
			while (e.hasMoreElements())
			{
				ZipEntry ze = (ZipEntry) e.nextElement();
				String entryName = ze.getName();
				if (entryName.startsWith("META-INF/snailchannel_"))
				{
					LogUtil.d("SdkServerUtil", "find same snailchannel :" + entryName);
					// The channel is the entry name with the prefix removed, e.g. an entry named
					// with the prefix followed by abc yields abc.
					num = entryName.replace("META-INF/snailchannel_", "");
					break;
				}
			}
		}
		catch (IOException e1)
		{
			LogUtil.w("SdkServerUtil", "getAppChannelFromMETA " + e1.getMessage());
		}
		finally
		{
			if (zipfile != null)
			{
				try
				{
					zipfile.close();
				}
				catch (IOException e2)
				{
					LogUtil.e("SdkServerUtil", "getAppChannelFromMETA close " + e2.getMessage());
				}
			}
		}
		
		// Stored even when empty, so the cache holds an empty value until the caller's asset
		// fallback replaces it.
		SnailData.getInstance().setAppCId(num);
		/**
		 * 在实际过程中如果在所有的META-INF中都没有获取到，那么就使用老方式。在读取老的snailchannel.snail
		 */
		if (!TextUtils.isEmpty(num))
		{
			return num;
		}
		else
		{
			LogUtil.d("SdkServerUtil","failed to get new AppC");
		}
		return "";
	}

	/**
	 * 检测app_id与app_key是否存在
	 */
	public static void verifyAppInfo()
	{
		StringBuilder params = new StringBuilder();
		// The id and key are appended as they are, without URL encoding, to build a GET query.
		params.append("https://api.sdkvendor.example/store/platform/sdk/appkey/exist").append("?").append("nAppId").append("=")
				.append(SnailData.getInstance().getAppId()).append("&")
				.append("cAppkey").append("=").append(SnailData.getInstance().getAppKey());
		try
		{
			LogUtil.d("TAG", "url is " + params.toString());
			// Any network, JSON or missing-field error thrown from here on lands in the catch and
			// sets INIT_STATE to -1.
			String result = HttpUtil.sendGetRequest(params.toString());
			LogUtil.d("TAG", "init result is" + result);
			JSONObject object = new JSONObject(result);
			int val = object.getInt("val");
			if (val == 1) // success
			{
				SharedWriter writer = new SharedWriter();
				// The init flag is saved before the stored login is checked, so it stays true even
				// if verifyLogin later clears the login data.
				writer.saveInit(true);

				SharedReader reader = new SharedReader();
				if (reader.isLogin()) // 如果已经登录过，则进行校验
				{
					// verifyLogin sets INIT_STATE to 1 in its own finally block, so this branch
					// does not set it.
					verifyLogin();

				}
				else
				{
					INIT_STATE = 1;
				}
			}
			else // failed
			{
				INIT_STATE = -1;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			INIT_STATE = -1;
		}

	}

	/**
	 * Posts the account login. On code 0 the uid, identity, nickname and photo are saved. Then, in
	 * the GAME SDK type, the val flag chooses between fetching roles and saving the account as its
	 * own role, while other SDK types go straight to forwardTo. A non-zero code, an unreadable
	 * response and a network failure end in loginCallBack with the server code, -17 and -16
	 * respectively.
	 */
	public static void login(String nUserId, int nAppId, String cSessionId, final LoginCallbackListener listener)
	{
		final Context context = SnailData.getInstance().getContext();

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("nUserId", nUserId);
		params.put("nAppId", "" + nAppId);
		params.put("cSessionId", cSessionId);
		params.put("cImei", SnailUtil.getCIMEI(context));
		params.put("uuid", SnailSDK.getLoginUUID());
		params.put("cLoginType", "1");
		JSONObject sExtend = new JSONObject();
		try
		{
			sExtend.put("cMacAddr", PhoneUtil.getMacAddress(context));
			// cChannel and cAppChannel are sent both inside sExtend and as top-level params;
			// cAppChannel only when it is non-empty.
			sExtend.put("cChannel", getChannel());
			String appChannel = getAppChannel(context);
			if (!TextUtils.isEmpty(appChannel))
			{
				LogUtil.d("TAG", "login appchannel is " + appChannel);
				sExtend.put("cAppChannel", appChannel);
				params.put("cAppChannel", appChannel);
			}

			sExtend.put("cOs", "Android" + Build.VERSION.RELEASE);
			sExtend.put("cPhoneModel", Build.MODEL);
		}
		catch (JSONException e)
		{
			// A JSONException is only printed; sExtend is still sent with whatever fields were
			// added before it.
			e.printStackTrace();
		}

		params.put("sExtend", sExtend.toString());
		params.put("cChannel", getChannel());
		params.put("iPlatformId", getPlatformId());
		params.put("cPlatformVersion", StoreFileUtil.getPlatformVersion());
        params.put("cSdkVersion", "2.1.0.001");
		String url = "https://api.sdkvendor.example/store/platform/sdk/login";
		LogUtil.d("TAG", "islogin url is ===== " + url);
		LogUtil.d("TAG", "islogin params is " + params.toString());

		client.post(url, params, new AsyncHttpResponseHandler()
		{
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				try
				{
					String result = new String(responseBody, "UTF-8");
					LogUtil.d("TAG", "islogin result is " + result);
					JSONObject object = new JSONObject(result);
					int code = object.getInt("code");
					if (code == 0) // success
					{
						SharedWriter writer = new SharedWriter();
						JSONObject userInfoObject = object.getJSONObject("item");
						String uId = userInfoObject.getString("nUserId"); // uid

						String cIndentity = userInfoObject.getString("cIdentity"); // session
						writer.saveUid(uId);
						writer.saveSessionId(cIndentity);
						// The same identity is stored both as the session and as the SSO session.
						writer.saveSsoSessionId(cIndentity);

                        writer.saveNickName(userInfoObject.getString("sNickName"));
                        writer.savePhoto(userInfoObject.getString("cPhoto"));
                        
                        /**
                         * 收集登录信息。登录成功时间
                         */
                        if(SnailLog.loginStartTime != 0){
                        	// Elapsed login time in ms, e.g. a start of 1000 and a current time of
                        	// 3500 give 2500. Resetting loginStartTime to 0 below makes this
                        	// report only once per timed attempt.
                        	long time = System.currentTimeMillis()-SnailLog.loginStartTime;
                        	SnailLog.collectLogin(context, time, 1);
                        	ShareUtil.save(context, "login_time", System.currentTimeMillis());
                        	SnailLog.loginStartTime = 0;
                        }
                        

						if (Const.curSDKType == SDKType.GAME)
						{
							// val tells whether the account already has roles; getBoolean throws
							// if it is absent, which lands in the catch and reports -17.
							boolean hasRole = object.getBoolean("val");
							if (hasRole) // already has role
							{
								// The forwardTo call is left to getRoleData's handler, after the
								// role singleton is filled.
								getRoleData(context, listener);
							}
							else
							// not has role
							{
								// With no roles the account itself becomes the role: its uid and
								// identity are saved as role id and role session.
								writer.saveRoleUserId(uId);
								writer.saveRoleSession(cIndentity);
								if (listener != null)
								{
									listener.forwardTo();
								}
							}
						}
						else
						{
							if (listener != null)
							{
								listener.forwardTo();
							}
						}
					}
					else // failed
					{
						SnailUtil.showToast("登录验证失败");
						// The server's own code is passed on, so loginCallBack can log out when it
						// is 1008.
						loginCallBack(listener, code);
					}

				}
				catch (Exception e)
				{
					LogUtil.e("TAG", "login error " + e.getMessage(), e);
					SnailUtil.showToast("登录验证出现异常");
					loginCallBack(listener, -17);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				LogUtil.e("TAG", "login error " + error.getMessage(), error);
				SnailUtil.showToast("无法连接验证服务器");
				loginCallBack(listener, -16);
			}

		});
	}

	public static String getChannel()
	{
		// In the GAME type the stored-file channel is used, or 630 when it is empty. Other types
		// return the login channel from preferences as it is.
		if (Const.curSDKType == SDKType.GAME)
		{
			String channel = StoreFileUtil.getChannel();
			if (TextUtils.isEmpty(channel))
			{
				return "630"; // 默认渠道id
			}
			else
			{
				return channel;
			}
		}
		else
		{
			SharedReader reader = new SharedReader();
			return reader.getLoginChannel();

		}
	}

	public static String getPlatformId()
	{
		// The O2O type always gets 6; other types use the stored-file id, or 36 when that is
		// empty.
		if (Const.curSDKType == SDKType.O2O)
		{
			return "6";
		}
		else
		{
			String id = StoreFileUtil.getPlatformId();
			if (TextUtils.isEmpty(id))
			{
				return "36";
			}
			else
			{
				return id;
			}
		}
	}

	/** 校验登录状态 */
	public static void verifyLogin()
	{
		SnailData data = SnailData.getInstance();
		// login params
		StringBuilder params = new StringBuilder();
		// A form-encoded body built by hand from the data singleton's login uin, app id and
		// session.
		params.append("nUserId").append("=").append(data.getLoginUin()).append("&")
				.append("nAppId").append("=").append(data.getAppId()).append("&")
				.append("cSessionId").append("=").append(data.getSessionId());

		LogUtil.d("TAG", "verify login params is " + params.toString());

		try
		{
			// Any exception, such as a network or parse error, is handled in the catch, which
			// clears the stored login just as a rejected session does.
			String result = HttpUtil.sendPostRequestTime("https://api.sdkvendor.example/store/platform/sdk/online", params.toString(), 5000, 10000);

			JSONObject object = new JSONObject(result);
			int code = object.getInt("code");
			if (code == 0) // success
			{

				// On success the server's val replaces the stored session id.
				String val = object.getString("val");
				SharedWriter writer = new SharedWriter();
				writer.saveSessionId(val);
				LogUtil.d("TAG", "app is already logined. go ahead.");

			}
			else // failed
			{
				// 表示已登出，或session已过期
				SharedDeleter deleter = new SharedDeleter();
				deleter.clearLoginData();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			SharedDeleter deleter = new SharedDeleter();
			deleter.clearLoginData();
		}
		finally
		{
			// Runs on every path, so a finished check always marks init done, even when the login
			// was cleared.
			INIT_STATE = 1;
		}
	}

	/** 获取激活状态 */
	public static void getActiveState(final OnActiveResultListener listener)
	{

		// Asks whether the logged-in account is activated. Only an unactivated account with a
		// non-empty cActiveUrl leads to needActive, after the URL is stored in the data singleton.
		// Every other outcome ends in unwantedActive, including non-zero codes, parse errors and
		// network failures.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		SharedReader reader = new SharedReader();

		params.put("nAppId", "" + SnailData.getInstance().getAppId());
		params.put("nUserId", reader.getUid());
		params.put("cIdentity", reader.getSessionId());
		params.put("cOs", "1");

		LogUtil.d("TAG", "getActiveState params is " + params.toString());
		client.get("https://api.sdkvendor.example/store/platform/sdk/user/active", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				super.onSuccess(statusCode, headers, responseBody);
				LogUtil.d("TAG", "getActiveState result is " + new String(responseBody));

				try
				{
					// json校验
					String result = new String(responseBody, "UTF-8");
					JSONObject object = new JSONObject(result);
					int code = object.getInt("code");
					if (code == 0) // success
					{
						boolean val = object.getBoolean("val");
						if (!val)
						{
							//未激活
							JSONObject itemObject = object.getJSONObject("item");
							String activeUrl = itemObject.getString("cActiveUrl");
							if (TextUtils.isEmpty(activeUrl))
							{
								listener.unwantedActive();
							}
							else
							{
								SnailData.getInstance().setActiveUrl(activeUrl);
								listener.needActive();
							}

						}
						else
						{
							//已激活
							listener.unwantedActive();
						}
					}
					else
					{
						listener.unwantedActive();
					}

				}
				catch (Exception e)
				{
					LogUtil.e("TAG", e.getMessage(), e);
					listener.unwantedActive();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				LogUtil.e("TAG", error.getMessage(), error);
				listener.unwantedActive();
			}

		});
	}

	/** 获取角色数据 */
	public static void getRoleData(final Context context, final LoginCallbackListener listener)
	{
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Uid and session come from preferences, so login's handler must have saved them before
		// this is called.
		SharedReader reader = new SharedReader();

		params.put("nAppId", "" + SnailData.getInstance().getAppId());
		params.put("cIdentity", reader.getSessionId());
		params.put("nUserId", reader.getUid());

		ManifestReader mReader = new ManifestReader();
		String mediaId = mReader.getMeidaID();
		params.put("channelId", mediaId);

		String version = SnailUtil.getAppVersion(context);
		params.put("prodVersion", version);

		String uuid = PhoneUtil.getEventUUID(context);
		params.put("deviceId", uuid);

		// getVendor substitutes N/A when the provider name is empty.
		String vendor = getVendor(context);
		params.put("vendor", vendor);

		LogUtil.d("TAG", "getRoleData params is " + params.toString());
		client.get("https://api.sdkvendor.example/store/platform/sdk/user/role", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				super.onSuccess(statusCode, headers, responseBody);
				try
				{
					// json校验
					String result = new String(responseBody, "UTF-8");
					LogUtil.d("TAG", "getRoleData result is " + result);
					JSONObject object = new JSONObject(result);
					int code = object.getInt("code");
					LoginRole lRole = LoginRole.getInstance();
					// Cleared before any branch, so roles from an earlier response never survive
					// this one, even when the request fails.
					lRole.clear();
					if (code == 0) // success
					{
						// Code 0 without a list and code 9007 both forward with the role singleton
						// left empty; any other code goes to loginCallBack.
						JSONObject list = object.optJSONObject("list");
						// 把角色数据放进单例
						if (list == null)
						{

							if (listener != null)
							{
								listener.forwardTo();
							}
						}
						else
						{
							// getJSONArray throws if data or header is missing, which lands in the
							// catch and reports -17.
							JSONArray data = list.getJSONArray("data");
							JSONArray header = list.getJSONArray("header");
							lRole.initData(data, header);

							if (listener != null)
							{
								listener.forwardTo();
							}

						}
					}
					else if (code == 9007)
					{
						if (listener != null)
						{
							listener.forwardTo();
						}
					}
					else
					{
						loginCallBack(listener, code);
					}
				}
				catch (Exception e)
				{
					LogUtil.e("TAG", e.getMessage(), e);
					SnailUtil.showToast("角色验证出现异常");
					loginCallBack(listener, -17);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				super.onFailure(statusCode, headers, responseBody, error);
				LogUtil.e("TAG", error.getMessage(), error);
				SnailUtil.showToast("无法连接验证角色服务器");
				loginCallBack(listener, -16);
			}

		});
	}

	/** 获取角色identity */
	public static void getRoleIdentity(String roleId, final RoleIdentityListener listener)
	{
		// Asks for the session of a chosen role. On code 0 the listener gets 0 and a four-element
		// array in the order uid, session, nickname, photo, which gameLoginByTeam reads by index.
		// Otherwise it gets the server code with null, -7 on a parse error and -16 on a network
		// failure.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		SharedReader reader = new SharedReader();
		params.put("nAppId", "" + SnailData.getInstance().getAppId());
		params.put("cIdentity", reader.getSessionId());
		params.put("nUserId", reader.getUid());
		params.put("nRoleUserId", roleId);

		LogUtil.d("SdkServerUtil", "getRoleIdentity data is " + params.toString());

		client.post("https://api.sdkvendor.example/store/platform/sdk/user/role/identity", params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{

				try
				{
					String result = new String(responseBody, "UTF-8");
					LogUtil.d("TAG", "getRoleIdentity result is " + result);
					JSONObject object = new JSONObject(result);
					int code = object.getInt("code");
					if (code == 0) // success
					{
						JSONObject itemObject = object.getJSONObject("item");
						String nUserId = itemObject.getString("nUserId");// uid
						String roleSession = itemObject.getString("cSessionId");
						// The key here is sNickname, unlike sNickName in the login response.
						String nickName = itemObject.getString("sNickname");
						String photo = itemObject.getString("cPhoto");
						listener.result(0, new String[]
						{ nUserId, roleSession, nickName, photo });

					}
					else
					{
						listener.result(code, null);
					}

				}
				catch (Exception e)
				{
					LogUtil.e("TAG", "login error " + e.getMessage(), e);
					listener.result(-7, null);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				LogUtil.e("TAG", "login error " + error.getMessage(), error);
				listener.result(-16, null);
			}

		});
	}

	/** 不需要获取角色数据，直接以账号作为角色完成登录 */
	public static void gameLoginDefault(Context context)
	{
		// Copies the account uid and session into the role slots, then reads all four values back.
		// If any is empty, for example when no login was saved, the login process ends with the
		// unknown platform error. Otherwise it ends with 0, and the login and enter events are
		// logged with a zero elapsed time.
		SharedReader reader = new SharedReader();
		SharedWriter writer = new SharedWriter();

		writer.saveRoleUserId(reader.getUid());
		writer.saveRoleSession(reader.getSessionId());

		if (TextUtils.isEmpty(reader.getUid()) || TextUtils.isEmpty(reader.getSessionId())
				|| TextUtils.isEmpty(reader.getRoleUserId()) || TextUtils.isEmpty(reader.getRoleSession()))
		{
			MiscCallbackListener.finishLoginProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_UNKNOW);
		}
		else
		{

			MiscCallbackListener.finishLoginProcess(0);
			SnailLog.collectLogin(context, 0, 1);
			SnailLog.collectEnter(context, SnailData.getInstance().getAppId(), reader.getSessionId(), reader.getUid());

		}
	}

	/** 使用获取到的角色identity完成登录 */
	public static void gameLoginByTeam(int code, String[] result, Context context)
	{
		// When code is 0, result must be the array from getRoleIdentity: indexes 0 to 3 are role
		// uid, role session, nickname and photo. A non-zero code is passed to finishLoginProcess
		// unchanged.
		if (code == 0)
		{
			SharedWriter writer = new SharedWriter();
			SharedReader reader = new SharedReader();

			writer.saveRoleUserId(result[0]);
			writer.saveRoleSession(result[1]);
			writer.saveNickName(result[2]);
			writer.savePhoto(result[3]);

			// The values are read back from preferences rather than from the array, so an empty
			// field from the server or a missing account login still fails.
			if (TextUtils.isEmpty(reader.getUid()) || TextUtils.isEmpty(reader.getSessionId())
					|| TextUtils.isEmpty(reader.getRoleUserId()) || TextUtils.isEmpty(reader.getRoleSession()))
			{
				MiscCallbackListener.finishLoginProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_UNKNOW);
			}
			else
			{

				MiscCallbackListener.finishLoginProcess(0);
				SnailLog.collectLogin(context, 0, 1);
				SnailLog.collectEnter(context, SnailData.getInstance().getAppId(), reader.getSessionId(),
						reader.getUid());

			}
		}
		else
		{
			MiscCallbackListener.finishLoginProcess(code);
		}
	}

	/** 登录失败回调 */
	private static void loginCallBack(LoginCallbackListener listener, int errorCode)
	{
		// Code 1008 also triggers logout, which clears the stored login before the listener is
		// told.
		if (errorCode == 1008)
		{
			logout();
		}
		if (listener != null)
		{
			SharedReader reader = new SharedReader();
			// The first argument to end is 0 for a one-key login and 1 otherwise.
			boolean isOneKey = reader.getIsOneKey(false);
			if (isOneKey)
			{
				listener.end(0, errorCode);
			}
			else
			{
				listener.end(1, errorCode);
			}
		}
	}

	public static void logout()
	{
		// Sends logout without waiting: the stored login is cleared right after the post is
		// started, whatever the server answers, and both handlers only log.
		AsyncHttpClient client = new AsyncHttpClient();
		SnailData data = SnailData.getInstance();
		// logout params
		RequestParams params = new RequestParams();
		// Uin, app id and session come from the data singleton, while uuid comes from preferences.
		params.put("nUserId", data.getLoginUin());
		params.put("nAppId", "" + data.getAppId());
		params.put("cIdentity", data.getSessionId());
		SharedReader reader = new SharedReader();
		params.put("uuid", reader.getUuid());

		LogUtil.d("TAG", "logout params is " + params.toString());

		client.post("https://api.sdkvendor.example/store/platform/sdk/user/logout", params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				LogUtil.d("TAG", "logout result is " + new String(responseBody));

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				LogUtil.e("TAG", "logout error is " + error.getMessage(), error);
			}

		});
		SharedDeleter deleter = new SharedDeleter();
		deleter.clearLoginData();
	}

	public static String getVendor(Context context)
	{
		String vendor = SnailUtil.getProviderName(context);
		if (TextUtils.isEmpty(vendor))
		{
			return "N/A";
		}
		else
		{
			return vendor;
		}

	}

	/** 一键注册 */
	public static void randomRegister(final Activity activity, final LoginCallbackListener callback)
	{
		// A platform app id of 0 is replaced by 36, e.g. 0 gives 36 and 125 gives 125.
		int platformId = SnailData.getInstance().getPlatformAppId();
		String GAME_ID = platformId == 0 ? "36" : platformId + "";
		LogUtil.d("TAG", "general register gameid is " + GAME_ID);
		SnailRegisterManager.registerByRandom(activity, GAME_ID, new SnailSDK.Callback()
		{

			@Override
			public void onCallback(boolean success, String data, String[] info, String msg)
			{
				if (success)
				{
					try
					{
						LogUtil.d("RandomRegister", "RandomRegister data received");
						JSONObject object = new JSONObject(data);
						// getString also turns a numeric msgcode into text, so both 1 and "1"
						// count as success.
						String code = object.getString("msgcode");
						// 1表示成功
						if ("1".equals(code))
						{
							String userName = object.getString("passport");
							String pwd = object.getString("passwd");
							if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd))
							{
								SnailUtil.showToast("获取账密失败");
								callback.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_REGISTER_FAILED);
								return;
							}
							else
							{

								if (Const.curSDKType == SDKType.STORE)
								{
									SnailUtil.showToast("您已成功注册，请尽快去个人中心修改密码！");
								}
								else
								{

									SnailUtil.showToast("您已成功注册，请尽快去用户中心修改密码！");
								}
								AccountLoginRequest request = new AccountLoginRequest();
								// The password is sent as the upper-cased MD5.encrypt result. The
								// same callback is handed on, so it receives the result of this
								// follow-up login.
								request.login(activity, userName, MD5.encrypt(pwd).toUpperCase(), true, callback);

							}

						}
						else
						{
							SnailUtil.showToast("无法生成随机账号，请手动注册！");
							// getString throws if message is absent; that lands in the catch,
							// which clears login data and reports the same failure code.
							String message = object.getString("message");
							LogUtil.d("SdkServerUtil:randomRegister", message);
							callback.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_REGISTER_FAILED);

						}

					}
					catch (Exception e)
					{
						LogUtil.e("TAG", e.getMessage(), e);
						// A malformed reply also wipes any stored login data before the
						// registration failure is reported.
						SharedDeleter deleter = new SharedDeleter();
						deleter.clearLoginData();
						SnailUtil.showToast("服务器返回数据异常"+SnailUtil.appendCode(101));
						callback.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_REGISTER_FAILED);
					}

				}
				else
				{
					LogUtil.e("RandomRegister", msg);
					SnailUtil.showToast("无法连接服务器");
					callback.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_REGISTER_FAILED);
				}
			}
		});
	}

	/**
	 * 提交反馈
	 */
	public static void feedBack(String fullContent, String name, final SnailOrdinaryListener listener)
	{
		// Posts user feedback with the current uid and session. The listener gets 0 on success and
		// the server code otherwise. A bad body gives the server-response error code, and a
		// network error gives the connect-failure code.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		SharedReader reader = new SharedReader();
		params.put("nAppId", "" + SnailData.getInstance().getAppId());
		params.put("nUserId", reader.getUid());
		params.put("cIdentity", reader.getSessionId());
		params.put("sContext", fullContent);
		params.put("sContact", name);
		params.put("cExtend", "");
		// nFeedbackAppId repeats the same app id that is sent as nAppId.
		params.put("nFeedbackAppId", "" + SnailData.getInstance().getAppId());

		LogUtil.d("TAG", "feedBack data is " + params.toString());

		client.post("https://api.sdkvendor.example/store/platform/center/user/feedback", params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				try
				{
					String result = new String(responseBody, "UTF-8");
					LogUtil.d("TAG", "feedBack result is " + result);
					JSONObject object = new JSONObject(result);
					int code = object.getInt("code");
					if (code == 0) // success
					{

						listener.result(0);

					}
					else
					{
						listener.result(code);
					}

				}
				catch (Exception e)
				{
					LogUtil.w("TAG", e);
					listener.result(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				LogUtil.w("TAG", error);
				listener.result(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED);
			}

		});
	}
}
