/*
 * Fetches the payment methods offered for the current order and groups them for display. The
 * request sends the app package name, the order fields and an ext JSON that merges the two ext
 * sources and adds sdkVer. The Response walks data.payments. Type AM entries go to mobileCardList
 * and AQ entries to snailCardList, and each of these two groups adds a single summary entry to
 * list the first time it appears. Other types go straight into list. The first fcbList entry, if
 * there is one, is appended last.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentConst;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.cyrorel.os.MyEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTypesSession extends HttpSession {

    public PaymentTypesSession() {
        String addr = String.format("%s/payments/android",
                DataCache.getInstance().hostParams.hostCashier);
        if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();

        setAddress(addr);
        PaymentParams pp = DataCache.getInstance().getPaymentParams();

        addParam("packagename", MyEngine.getEngine().getContext().getPackageName());
        addParam("orderno", pp.orderno);
        addParam("merchantid", pp.merchantid);
        addParam("gameid", pp.gameid);
        addParam("account", pp.account);
        addParam("ext", getExt(pp));

    }
    
    /**
     * A null merge result is replaced by an empty object, so ext still carries sdkVer.
     */
    private String getExt(PaymentParams pp){
        JSONObject json = CommonUtil.mergeJson(pp.ext, pp.createMobileOrderExt);

        if(json == null){
            json = new JSONObject();
        }
        try {
            json.put("sdkVer", "2.5.24");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
    
    public static class Response extends BaseResponse {

    	private List<PaymentPlatform> list;
    	private List<PaymentPlatform> snailCardList;
    	private List<PaymentPlatform> mobileCardList;
    	private Boolean hasSnailCard = false;
    	private Boolean hasMobileCard = false;

        /**
         * The lists are created before any parsing, so the getters return empty lists, not null,
         * when the code is not 1 or parsing fails.
         */
        public Response(String json) {
            super(json);
            list = new ArrayList<>();
            snailCardList = new ArrayList<>();
            mobileCardList = new ArrayList<>();

            try {
                if (getCode() == 1) {
                    JSONObject jo = new JSONObject(json);
                    if (jo.has("data")) {
                        jo = jo.getJSONObject("data");
                        // If payments is missing, getJSONArray throws and parsing ends, so the
                        // fcbList step is skipped too.
                        JSONArray payments = jo.getJSONArray("payments");
                        list.clear();
                        snailCardList.clear();
                        mobileCardList.clear();
                        hasSnailCard = false;
                        hasMobileCard = false;

                        for (int i = 0; i < payments.length(); i++) {
                            PaymentPlatform paymentPlatform = new PaymentPlatform();
                            JSONObject pp = payments.getJSONObject(i);
                            // Entries without a type key are dropped.
                            if (pp.has("type")) {
                                if (pp.getString("type").equals("AM")) {
                                    // For AM and AQ entries the platform id comes from
                                    // bankPlatformId; for other types it comes from content.
                                    if (pp.has("bankPlatformId")) {
                                        paymentPlatform.setPlatformId(Integer.valueOf(pp.getString("bankPlatformId")));
                                    }
                                    if (pp.has("name")) {
                                        paymentPlatform.setPlatformName(pp.getString("name"));
                                    }
                                    mobileCardList.add(paymentPlatform);
                                    
                                    // Only the first AM entry creates the summary item in list,
                                    // using that entry's bankPlatformId and the mobile-card name;
                                    // later AM entries go only to mobileCardList. Example:
                                    // payments [AM x, AM y, other z] give list [mobile-card
                                    // summary with x's id, z] and mobileCardList [x, y].
                                    if (hasMobileCard == false) {
                                        hasMobileCard = true;
                                        PaymentPlatform snailCardPP = new PaymentPlatform();
                                        snailCardPP.setPlatformId(Integer.valueOf(pp.getString("bankPlatformId")));
                                        snailCardPP.setPlatformName(PaymentConst.PAYMENT_NAME_MOBILE_CARD);
                                        list.add(snailCardPP);
                                    }
                                } else if(pp.getString("type").equals("AQ")){
                                    if (pp.has("bankPlatformId")) {
                                        paymentPlatform.setPlatformId(Integer.valueOf(pp.getString("bankPlatformId")));
                                    }
                                    if (pp.has("name")) {
                                        paymentPlatform.setPlatformName(pp.getString("name"));
                                    }
                                    if (pp.has("content")) {
                                        paymentPlatform.setContent(pp.getString("content"));
                                    }
                                    snailCardList.add(paymentPlatform);
                                    
                                    // AQ follows the same rule with PAYMENT_NAME_SNAIL_CARD. Each
                                    // summary sits in list at the position where the first entry
                                    // of its group appeared.
                                    if (hasSnailCard == false) {
                                        hasSnailCard = true;
                                        PaymentPlatform snailCardPP = new PaymentPlatform();
                                        snailCardPP.setPlatformId(Integer.valueOf(pp.getString("bankPlatformId")));
                                        snailCardPP.setPlatformName(PaymentConst.PAYMENT_NAME_SNAIL_CARD);
                                        list.add(snailCardPP);
                                    }
                                }else {
                                    if (pp.has("content")) {
                                        paymentPlatform.setPlatformId(Integer.valueOf(pp.getString("content")));
                                    }
                                    if (pp.has("name")) {
                                        paymentPlatform.setPlatformName(pp.getString("name"));
                                    }
                                    list.add(paymentPlatform);
                                }
                            }
                        }

                        jo = new JSONObject(json);
                        jo = jo.getJSONObject("data");
                        // fcbList is read after all payments; if it is absent, getJSONArray throws
                        // and is caught, and the entries already added stay.
                        JSONArray ja = jo.getJSONArray("fcbList");
                        // Only the first fcbList entry is used, and it is appended after every
                        // payment entry.
                        if(ja.length() != 0){
                            jo = ja.getJSONObject(0);
                            PaymentPlatform fcbPp = new PaymentPlatform();
                            fcbPp.setPlatformId(Integer.valueOf(jo.getString("bankPlatformId")));
                            fcbPp.setPlatformName(jo.getString("name"));
                            list.add(fcbPp);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Each call stores this response's snailCardList in DataCache before returning list, so
         * DataCache.snailCardList is set only once getList has been called.
         */
        public List<PaymentPlatform> getList() { 
        	DataCache.getInstance().snailCardList = snailCardList;
        	
        	return list; }
        
        public List<PaymentPlatform> getSnailCardList() {
			return snailCardList;
		}
        
        public List<PaymentPlatform> getMobileCardList() {
			return mobileCardList;
		}
        
    }
}
