/*
 * Receives the result of creating a charge order: an optional message and one ChargeOrder whose
 * fields are all Strings. fastjson fills them through the @JSONField names on the setters. The
 * outer order is read from a JSON key named "value" but exposed as getChargeOrder(). Every
 * ChargeOrder setter is annotated with its own field name, so each JSON key maps one-to-one onto a
 * field of the same spelling.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChargeTtbCreateModel extends BaseDataModel {
    /**
     * Filled only through setValue(), so a JSON key called "chargeOrder" will not set it; the
     * getter still exposes it under the chargeOrder name.
     */
    private ChargeOrder chargeOrder;

    private String message;

    public ChargeOrder getChargeOrder() {
        return chargeOrder;
    }

    /**
     * The annotation binds the incoming key "value" to this setter; without it fastjson would look
     * for a property named value and find no matching field.
     */
    @JSONField(name = "value")
    public void setValue(ChargeOrder value) {
        this.chargeOrder = value;
    }

    public String getMessage() {
        return message;
    }

    @JSONField(name = "message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every field is a String, including the amount and ids, so no numeric parsing or range
     * checking happens here and values pass on exactly as received.
     */
    public static class ChargeOrder {
        private String cashUrl;
        private String aid;
        private String orderno;
        private String merchantid;
        /**
         * Kept as text, for example "10.00" stays "10.00", so any arithmetic must convert it
         * first.
         */
        private String money;
        private String gameid;
        private String clientip;
        private String productname;
        private String backendurl;
        /**
         * The JSON key "fontendurl" must be spelled exactly like this for the setter below to
         * receive it.
         */
        private String fontendurl;
        private String account;
        private String imprestmode;
        private String showhead;
        private String ext;
        /**
         * Stored as given; this class neither computes nor checks the signature.
         */
        private String sign;

        public String getCashUrl() {
            return cashUrl;
        }

        public String getAid() {
            return aid;
        }

        /**
         * The explicit name matches the default bean name, so the mapping is pinned even if the
         * method were renamed.
         */
        @JSONField(name = "aid")
        public void setAid(String aid) {
            this.aid = aid;
        }

        @JSONField(name = "cashUrl")
        public void setCashUrl(String cashUrl) {
            this.cashUrl = cashUrl;
        }

        public String getOrderno() {
            return orderno;
        }

        @JSONField(name = "orderno")
        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getMerchantid() {
            return merchantid;
        }

        @JSONField(name = "merchantid")
        public void setMerchantid(String merchantid) {
            this.merchantid = merchantid;
        }

        public String getMoney() {
            return money;
        }

        @JSONField(name = "money")
        public void setMoney(String money) {
            this.money = money;
        }

        public String getClientip() {
            return clientip;
        }

        @JSONField(name = "clientip")
        public void setClientip(String clientip) {
            this.clientip = clientip;
        }

        public String getProductname() {
            return productname;
        }

        @JSONField(name = "productname")
        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getBackendurl() {
            return backendurl;
        }

        @JSONField(name = "backendurl")
        public void setBackendurl(String backendurl) {
            this.backendurl = backendurl;
        }

        public String getFontendurl() {
            return fontendurl;
        }

        @JSONField(name = "fontendurl")
        public void setFontendurl(String fontendurl) {
            this.fontendurl = fontendurl;
        }

        public String getGameid() {
            return gameid;
        }

        @JSONField(name = "gameid")
        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getAccount() {
            return account;
        }

        @JSONField(name = "account")
        public void setAccount(String account) {
            this.account = account;
        }

        public String getImprestmode() {
            return imprestmode;
        }

        @JSONField(name = "imprestmode")
        public void setImprestmode(String imprestmode) {
            this.imprestmode = imprestmode;
        }

        public String getShowhead() {
            return showhead;
        }

        @JSONField(name = "showhead")
        public void setShowhead(String showhead) {
            this.showhead = showhead;
        }

        public String getExt() {
            return ext;
        }

        @JSONField(name = "ext")
        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getSign() {
            return sign;
        }

        @JSONField(name = "sign")
        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
