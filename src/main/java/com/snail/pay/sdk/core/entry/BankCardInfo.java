/*
 * Turns a bank-card response into an amount, an account number and an ordered set of form fields
 * with show/hide flags. parseEntry runs the base parse and, when isOk() holds, reads the
 * pipe-separated strings reference and refname. It splits both and pairs them by position into
 * CardInfo entries kept in infos in server order. Callers read the fields through getInfos and can
 * attach a View to each CardInfo.
 */
package com.snail.pay.sdk.core.entry;

import android.text.TextUtils;
import android.view.View;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * <p>
 * Description：银行卡信息
 * </p>
 */
public class BankCardInfo extends BaseEntry {

    // 金额
    private BigDecimal amount;
    // 帐号
    private String accountNum;
    // 各字段是否显示，以"|"分隔
    private String reference;
    // 字段名称，以"|"分隔
    private String refname;
    // 字段名称 -> 字段信息
    private LinkedHashMap<String, CardInfo> infos = new LinkedHashMap<String, CardInfo>();
    private String TAG = "SNAILSDK_BankCardInfo";
    /**
     * Split forms of reference and refname. They stay null when the string is empty or has no '|',
     * so a single field on its own produces no CardInfo.
     */
    private String[] references;
    private String[] refnames;

    @Override
    public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
        try {
            super.parseEntry(bytes, headers);
            LogUtil.i(TAG, String.format("返回数据 — %s", getResult()));
            if (isOk()) {
                if (jsonObject.has("amount")) {
                    // The amount passes through a double, so BigDecimal.valueOf takes its decimal
                    // string form: 12.5 stays 12.5, and 10 becomes 10.0.
                    setAmount(BigDecimal.valueOf(jsonObject.getDouble("amount")));
                }
                if (jsonObject.has("accountNum")) {
                    setAccountNum(jsonObject.getString("accountNum"));
                }
                if (jsonObject.has("reference")) {
                    reference = jsonObject.getString("reference");
                }
                if (jsonObject.has("refname")) {
                    refname = jsonObject.getString("refname");
                }
                if (!TextUtils.isEmpty(getReference()) && getReference().contains("|")) {
                    // The pipe is escaped because split takes a regex, and a bare "|" would split
                    // between every character.
                    references = jsonObject.getString("reference").split("\\|");
                }
                if (!TextUtils.isEmpty(getRefname()) && getRefname().contains("|")) {
                    refnames = jsonObject.getString("refname").split("\\|");
                }
                // Pairing happens only when both arrays exist and have equal length; a mismatch
                // leaves infos untouched instead of misaligning names and flags.
                if (references != null && refnames != null && references.length == refnames.length) {
                    for (int i = 0; i < refnames.length; i++) {
                        String name = refnames[i];
                        String value = references[i];
                        // A repeated field name keeps the flag of its first occurrence; later
                        // duplicates are ignored.
                        if (!infos.containsKey(name)) {
                            boolean isShow = false;
                            // A field is shown only for the exact value "1". Example: reference
                            // "1|1|0" with refname "name|ip|phone" gives name shown, ip hidden by
                            // the rule below, and phone hidden.
                            isShow = "1".equals(value);
                            // These three names are always hidden, whatever flag the server sends.
                            if ("idtype".equals(name) || "ip".equals(name) || "saleaddr".equals(name)) {
                                isShow = false;
                            }
                            infos.put(name, new CardInfo(name, isShow));
                        }
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * @return the amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 金额
     *
     * @param amount
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return the accountNum
     */
    public String getAccountNum() {
        return accountNum;
    }

    /**
     * 帐号
     *
     * @param accountNum
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    /**
     * @return the refname
     */
    public String getRefname() {
        return refname;
    }

    public String getReference() {
        return reference;
    }

    /**
     * One form field: its name, whether it is shown, and a View held for it. parseEntry fills only
     * the name and the flag.
     */
    public class CardInfo {
        private String refname;
        private boolean isShow;
        private View view;

        public CardInfo(String refname, boolean isShow) {
            super();
            this.refname = refname;
            this.isShow = isShow;
        }

        /**
         * @return the refname
         */
        public String getRefname() {
            return refname;
        }

        /**
         * @param refname the refname to set
         */
        public void setRefname(String refname) {
            this.refname = refname;
        }

        /**
         * @return the isShow
         */
        public boolean isShow() {
            return isShow;
        }

        /**
         * @param isShow the isShow to set
         */
        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        /**
         * @return the view
         */
        public View getView() {
            return view;
        }

        /**
         * @param view the view to set
         */
        public void setView(View view) {
            this.view = view;
        }

    }

    /**
     * Returns the stored map itself, so changes made through it are seen by this object.
     */
    public LinkedHashMap<String, CardInfo> getInfos() {
        return infos;
    }

}
