package com.snail.pay.sdk.core.entry;

import com.snail.sdk.core.entry.BaseEntry;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单状态查询结果
 */
public class CheckOrder extends BaseEntry {

    // 在线充值状态 ifPay_state Y成功 W等待处理，F失败
    private String payState;
    // 话费充值状态 imprest_state 0成功 1提交充值中 2充值失败 1退款已完成 -2无效充值记录
    private String imprestState;

    /**
     * The base parse is not called. This method sets headers, result and jsonObject itself and
     * reads both states without checking isOk(), so the states are taken even from an error
     * response. The bytes are decoded as UTF-8, and invalid JSON becomes a JSONException. The null
     * check always passes because a constructor never returns null.
     */
    @Override
    public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
        try {
            this.headers = headers;
            String content = new String(bytes, "UTF-8");
            setResult(content);
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                if (jsonObject.has("payState")) {
                    setPayState(jsonObject.getString("payState"));
                }
                if (jsonObject.has("imprestState")) {
                    setImprestState(jsonObject.getString("imprestState"));
                }
            }
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * @return the payState
     */
    public String getPayState() {
        return payState;
    }

    /**
     * 在线充值状态
     *
     * @param payState the payState to set
     */
    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * @return the imprestState
     */
    public String getImprestState() {
        return imprestState;
    }

    /**
     * 话费充值状态
     *
     * @param imprestState the imprestState to set
     */
    public void setImprestState(String imprestState) {
        this.imprestState = imprestState;
    }

}
