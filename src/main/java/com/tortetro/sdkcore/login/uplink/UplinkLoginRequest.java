/*
 * Runs an SMS-uplink one-key login. queryState reads the channel state from AlbeDexManager and
 * then either logs in directly with a stored aid or saves the target number and the send/receive
 * states in the ResponseData singleton. When sending is open, an optional confirmation dialog
 * comes before sendRegSMS. loopForResponse then polls on a main-thread handler until the server
 * returns a mobile number, the retry budget runs out or an error occurs. A verified number leads
 * to oneKeyLogin, or to quick phone registration when the aid is empty. Most failure paths log,
 * show a toast and end the listener with code 0 and an error code.
 */
package com.tortetro.sdkcore.login.uplink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.login.ResponseData;
import com.tortetro.sdkcore.login.AlbeDex;
import com.tortetro.sdkcore.register.PhoneRegister;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;
import com.albedex.utils.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UplinkLoginRequest extends AlbeDex {
	private final String MSG_HERDER = "SWA#";
	/**
	 * Poll budget shared by every loopForResponse call on this instance. Empty replies add 1 and
	 * failed requests add 3, and polling stops at 8, so eight empty replies or three failed
	 * requests end the loop.
	 */
	private byte loopCount = 0;
	/**
	 * loopForResponse posts its retries on this handler, so it relies on beginLoopForSms setting
	 * it before the first poll.
	 */
	private Handler handler;

	public UplinkLoginRequest() {
		TAG = "UplinkLoginRequest";
	}
	
	/**
	 * Called only after the SMS send succeeds. Schedules the first poll 1500 ms later on the main
	 * looper; loopCount is not reset here.
	 */
	private void beginLoopForSms(final Activity activity,
			final LoginCallbackListener loginListener) {
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loopForResponse(activity, loginListener);
			}
		}, 1500);
	}

	/**
	 * Sends to the target number that queryState stored in ResponseData, so that branch of
	 * queryState must have run first.
	 */
	private void sendRegSMS(final Activity activity,
			final LoginCallbackListener loginListener) {
		AlbeDexManager.oneKeyLoginSend(activity, ResponseData.getInstance()
				.getTargetNumber(), new SnailSDK.Callback() {
			@Override
			public void onCallback(boolean isSuccess, String result,
					String[] args, String toastMessage) {
				if (isSuccess) {
					beginLoopForSms(activity, loginListener);
				} else {
					collectOnLoginFaild(context, "false", result,
							"注册短信发送失败");
					LogUtil.w(TAG,
							"sendRegSMS failed=====" + toastMessage);
					SnailUtil.showToast("注册短信发送失败");
					if (null != loginListener) {
						loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SEND_SMS_FAILED);
					}
				}
			}
		});
	}

	/**
	 * Reads the string resource snail_isonekeyDialog as an integer. A value of 1 shows an OK/No
	 * dialog before sending, and any other number sends at once. A missing resource or a
	 * non-numeric value lands in the catch, which also sends at once.
	 */
	private void sendRegMsgByisNeedDialog(final Activity activity,
			final LoginCallbackListener loginListener) {
		try{
			String isOnekeyDialog = activity.getResources().getString(
					SnailUtil.getResId(activity, "snail_isonekeyDialog",
							"string"));
			int temp = Integer.parseInt(isOnekeyDialog);
				LogUtil.d("TAG", "状态码：" + temp);
							
			if (temp == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setTitle(
									SnailUtil.getResId(activity,
											"snail_dialogTitle_txing",
											"string"))
							.setMessage(
									SnailUtil.getResId(activity,
											"snail_sendmsg_notice",
											"string")).create();
	
					builder.setPositiveButton(activity.getResources()
							.getString(android.R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									sendRegSMS(activity, loginListener);
								}
							});
	
					builder.setNegativeButton(activity.getResources()
							.getString(android.R.string.no),
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									if (null != loginListener) {
	
										loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CANCEL);
									}
								}
							});
	
					// Dismissing the dialog by cancel is treated like pressing No, so the listener
					// ends either way.
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							if (null != loginListener) {
								loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CANCEL);
							}
						}
					});

					builder.show();
				} else {
						sendRegSMS(activity, loginListener);
					}
		}catch(Exception e){
				LogUtil.w(TAG, "can not find snail_isonekeyDialog");
				LogUtil.w(TAG, e);
				sendRegSMS(activity, loginListener);
			}
			
	}

	/**
	 * Prefixes each value with its label for SnailLog, e.g. isSuccess "false" becomes "isSuccess =
	 * false".
	 */
	public void collectOnLoginFaild(Context context, String isSuccess,
			String result, String toastMessage) {
		SnailLog.collectOnLoginFaild(context, "isSuccess = " + isSuccess,
				"result = " + result, "toastMessage = " + toastMessage);
	}

	/**
	 * Entry point. Only msgcode 1 with a non-empty data array goes on, and only the first array
	 * element is used.
	 */
	public void queryState(final Activity activity,
			final LoginCallbackListener loginListener) {
		AlbeDexManager.oneKeyLoginInit(activity, new SnailSDK.Callback() {
			@Override
			public void onCallback(boolean isSuccess, String result,
					String[] args, String toastMessage) {
				if (isSuccess) {
					try {
						
						LogUtil.d("TAG", "queryState result is "+result);
						JSONObject jsonResult = new JSONObject(result);
						int msgCode = jsonResult.getInt("msgcode");
						if (msgCode == 1) {
							JSONArray jsArray = jsonResult
									.getJSONArray("data");
							if (jsArray.length() > 0) {
								JSONObject data = jsArray.getJSONObject(0);
								boolean sendSms = data
										.getBoolean("sendSms");
								SharedReader sharedReader = new SharedReader();
								// Skips the SMS step when sendSms is false and a stored aid
								// exists. Otherwise the state fields are read and saved for the
								// later steps.
								if (!sendSms && sharedReader.checkAid()) {
									LogUtil.d("TAG","begin to one key login");
									oneKeyLogin(activity,
											sharedReader.getAid(),
											CommonUtil.getUUIDBySim(),
											loginListener);
								} else {
									int sendState = data.getInt("sendState");
									int receiveState = data
											.getInt("receiveState");
									String targetNumber = data
											.getString("targetNumber");
									// targetNumber becomes the SMS destination in sendRegSMS, and
									// receiveState later decides shouldQuickRegister.
									ResponseData responseData = ResponseData
											.getInstance();
									responseData.setReceiveState(receiveState);
									responseData.setSendState(sendState);
									responseData.setTargetNumber(targetNumber);
									LogUtil.d("TAG","begin to send sms");
									// Any sendState other than 1 is reported as the uplink channel
									// being closed.
									if (sendState == 1) {
										sendRegMsgByisNeedDialog(activity,
												loginListener);
									} else {
										collectOnLoginFaild(
												context,
												"true",
												result,
												"上行通道已关闭");
										SnailUtil.showToast("上行通道已关闭");
										if (null != loginListener) {
											loginListener
													.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SEND_STATE);
										}
									}
								}

							} else {
								collectOnLoginFaild(context, "true",
										result, "服务器返回数据异常"
												+ SnailUtil
														.appendCode(1071));
								SnailUtil.showToast("服务器返回数据异常"
										+ SnailUtil.appendCode(1071));
								if (null != loginListener) {
									loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
								}
							}
						} else {
							collectOnLoginFaild(context, "true",
									result, "服务器返回数据异常操作失败");
							SnailUtil.showToast("操作失败");
							if (null != loginListener) {
								loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_OPERATION_FAILED);
							}
						}
					} catch (Exception ex) {
						SnailLog.collectOnCatchError(activity, ex);
						ex.printStackTrace();
						SnailUtil.showToast("服务器返回数据异常" + SnailUtil.appendCode(107));
						if (null != loginListener) {
							loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
						}
					}
				} else {
					collectOnLoginFaild(context, "false", result,
							toastMessage);
					SnailUtil.showToast(toastMessage);
					if (null != loginListener) {
						loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_NETWORK_ERROR);
					}
				}
			}
		});
	}

	/**
	 * Both conditions must hold: a non-empty mobileType from the poll reply and a receiveState of
	 * 1 saved earlier by queryState.
	 */
	private boolean shouldQuickRegister(String mobileType) {
		ResponseData responseData = ResponseData.getInstance();
		return !TextUtils.isEmpty(mobileType)
				&& responseData.getReceiveState() == 1;
	}

	/**
	 * Each retry is posted 3000 ms later on the shared handler. Once loopCount reaches 8, the else
	 * branch ends the loop.
	 */
	public void loopForResponse(final Activity activity,
			final LoginCallbackListener loginListener) {
		if (loopCount < 8) {
			AlbeDexManager.oneKeyLoginPre(activity, new SnailSDK.Callback() {
				@Override
				public void onCallback(boolean isSuccess, String result,
						String[] args, String toastMessage) {
					if (isSuccess) {
						// 从服务器获取验证是否通过 验证通过返回相关数据 否则中断并且提示失败
						try {
							LogUtil.d("TAG", "loop result is "+result);
							JSONObject jsonObject = new JSONObject(result);
							String targetNumber = jsonObject
									.getString("mobile");
							// An empty mobile means no result yet, so poll again at a cost of one
							// unit.
							if (TextUtils.isEmpty(targetNumber)) {
								// 继续轮询
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										loopCount++;
										loopForResponse(activity,
												loginListener);
									}
								}, 3000);
							} else {
								final boolean uuidIsVry = jsonObject
										.getBoolean("uuidAuth");
								// When uuidAuth is true, the budget is reset and the number is
								// stored. An empty aid then routes to quick registration, and a
								// non-empty one to the two-argument oneKeyLogin.
								if (uuidIsVry) {
									loopCount = 0;
									ResponseData.getInstance().setMyNumber(
											targetNumber);
									String aId = jsonObject.getString("aid");
									ResponseData.getInstance().setNeedSaveSimCard(true);
									if (TextUtils.isEmpty(aId)) {
										String mobileType = jsonObject
												.getString("mobileType");
										final boolean shouldQuickRegister = shouldQuickRegister(mobileType);
										if (shouldQuickRegister) {
											PhoneRegister pr = new PhoneRegister();
											pr.oneKeyRegister(activity,
													targetNumber, false,
													loginListener);
										} else {
											collectOnLoginFaild(
													context, "true",
													result, "无法完成快速注册");
											SnailUtil.showToast("无法完成快速注册");
											loginListener.end(0, -20);
										}
									} else {
										oneKeyLogin(activity, loginListener);
									}
								} else {
									// When uuidAuth is false, polling ends with code -19 and
									// loopCount is not reset, so a later loop on this instance
									// starts from the current count.
									collectOnLoginFaild(
											context,
											"true",
											result,
											"快速登录状态已过期，请于账号登录后再使用");
									SnailUtil.showToast("快速登录状态已过期，请于账号登录后再使用");
									if (null != loginListener) {
										loginListener.end(0, -19);
									}
								}
							}
						} catch (final Exception ex) {
							SnailLog.collectOnCatchError(activity,
									ex);
							ex.printStackTrace();
							SnailUtil.showToast("服务器返回数据异常"
									+ SnailUtil.appendCode(106));
							if (null != loginListener) {
								loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
							}
						}
					} else {
						// Failed requests retry after 3000 ms at triple cost; e.g. polls run at
						// counts 0, 3 and 6, and a count of 9 stops the loop.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								loopCount += 3;
								loopForResponse(activity,
										loginListener);
							}
						}, 3000);
					}
				}
			});
		} else {
			// Budget exhausted: the counter is reset so the next attempt starts from zero, and a
			// one-key registration failure is reported.
			loopCount = 0;
			collectOnLoginFaild(context, "", "未轮询到服务器结果",
					"快速注册失败");
			SnailUtil.showToast("快速注册失败");
			if (null != loginListener) {
				loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_ONE_KEY_REGISTER_FAILED);
			}
		}
	}

	/**
	 * The aid must parse as an int. A NumberFormatException, or any other exception thrown before
	 * the callback, is caught below and reported as a login failure.
	 */
	public void oneKeyLogin(final Activity activity, final String aId,
			final String simCardId, final LoginCallbackListener loginListener) {
		try {
			AlbeDexManager.oneKeyLogin(activity, Integer.parseInt(aId),
					simCardId, new SnailSDK.Callback() {
						@Override
						public void onCallback(boolean isSuccess,
								String result, String[] args,
								String toastMessage) {
							if (isSuccess) {
								parseLoginResult(activity, result, true, false, "", "", false, loginListener);
							} else {
								collectOnLoginFaild(context, "false",
										result, toastMessage);
								SnailUtil.showToast(toastMessage);
								if (null != loginListener) {
									loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
								}
							}
						}
					});
		} catch (Exception e) {
			SnailLog.collectOnCatchError(activity, e);
			SnailUtil.showToast("登录失败");
			if (null != loginListener) {
				loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
			}
		}
	}

	/**
	 * Used after polling verifies the number. Records the login start time and turns SDK logging
	 * on before the call.
	 */
	public void oneKeyLogin(final Activity activity,
			final LoginCallbackListener loginListener) {
		SnailLog.loginStartTime = System.currentTimeMillis();
		AlbeDexManager.setLogOpen(true);
		AlbeDexManager.oneKeyLogin(activity, new SnailSDK.Callback() {
			@Override
			public void onCallback(boolean isSuccess, String result,
					String[] args, String toastMessage) {
				if (isSuccess) {
						parseLoginResult(activity, result, true, false, "", "", false, loginListener);
				} else {
					collectOnLoginFaild(context, "false", result,
							toastMessage);
					SnailUtil.showToast(toastMessage);
					if (null != loginListener) {
						loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
					}
				}
			}
		});
	}
}
