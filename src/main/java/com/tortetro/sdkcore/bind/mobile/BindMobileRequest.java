/*
 * Submits a mobile number and its SMS code through AlbeDexManager.bindPhoneBySMS, using the
 * context inherited from Bind. The returned msgcode is mapped to a BindCallbackListener result.
 */
package com.tortetro.sdkcore.bind.mobile;

import com.tortetro.sdkcore.bind.Bind;
import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.util.LogUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

/**
 * 绑定手机号码
 */
public class BindMobileRequest extends Bind {

	public BindMobileRequest() {
		super();
		TAG = "BindMobileRequest";
	}

	public void bindMobile(String mobile , String smsCode , final BindCallbackListener callback) {
		AlbeDexManager.bindPhoneBySMS(context, mobile , smsCode, new SnailSDK.Callback() {
            @Override
            public void onCallback(boolean success, String result, String[] params, String uid) {
				if (success) {
					try {
						LogUtil.d("TAG", "bindMobile result is " + result);
						// Unlike the calls in Bind, this callback saves no sessionId from the
						// response.
						JSONObject json = new JSONObject(result);
                        // Here 54067 maps to 18, whereas getMobileCode maps it to 13. Unlisted
                        // codes give 20, a failed request gives 16, and a parse error gives 8.
                        switch (json.getInt("msgcode")) {
                            //成功
                            case 1:
                                callback.onResult(4);
								break;
                            //无效sessionid
                            case 13126:
                                callback.onResult(10);
								break;
                            case 54067:
                                callback.onResult(18);
								break;
                            case 54070:
                                callback.onResult(14);
								break;
                            case 54069:
                                callback.onResult(19);
								break;
                            default:
                                callback.onResult(20);
								break;
						}
					} catch (Exception e) {
						e.printStackTrace();
                        callback.onResult(8);
					}
				}else{
                    callback.onResult(16);
				}
			}
		});
	}
	
}
