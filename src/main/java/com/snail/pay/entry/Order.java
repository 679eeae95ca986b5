/*
 * Models a payment order and fills it from a server reply. parseEntry lets the base class decode
 * the response, and only when the base class reports success does it copy each known top-level key
 * into this object. Nested values (order details, game, card type, currency, user) are taken as
 * JSON text and handed to small inner classes, each of which parses that text again and sets only
 * the keys present. The inner classes are non-static, so outside code must create them through an
 * Order instance. The five-argument constructor builds an order locally from caller values, and a
 * later parse overwrites only the keys the reply contains.
 */
package com.snail.pay.entry;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import java.math.BigDecimal;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单订单
 */
public class Order extends BaseEntry {
    /**
     * 预付费订单
     */
    private ImprestOrder imprestOrder;
    /**
     * 支付参数
     */
    private String paymentParams;
    /**
     * 游戏信息
     */
    private Game game;
    /**
     * 卡类型信息
     */
    private CardType cardType;
    /**
     * 货币信息
     */
    private Currency currency;
    /**
     * 用户信息
     */
    private Passport passport;

    /**
     * 支付地址
     */
    private String payUrl;

    /**
     * Tag passed to LogUtil for both the result log and the error log written by parseEntry.
     */
    private String logTag = "SNAILSDK_Order";

    public Order() {
    }

    /**
     * @param paymentParams 支付参数
     * @param accountName   账号，同时用作用户名称
     * @param platformId    支付方式编号
     * @param orderNo       订单编号
     * @param money         支付金额
     */
    public Order(String paymentParams, String accountName, int platformId, String orderNo, double money) {
        super();
        this.paymentParams = paymentParams;
        // The account name is used as both the passport name and its account; the passport id,
        // email, mobile and other fields stay at their defaults.
        this.passport = new Passport(accountName, accountName);
        // BigDecimal.valueOf goes through the double's shortest string form, so 19.9 is stored as
        // 19.9 rather than a long binary expansion; the detail record's id and the remaining
        // fields stay 0 or null.
        this.imprestOrder = new ImprestOrder(platformId, orderNo, BigDecimal.valueOf(money));
    }

    @Override
    public void parseEntry(byte[] response, Header[] headers) throws JSONException {
        try {
            // The base parse runs first so that isOk and the inherited jsonObject reflect this
            // response. Any exception from it or from the reads below is logged and rethrown as a
            // JSONException with the same message, and fields assigned before the failure keep
            // their new values.
            super.parseEntry(response, headers);
            // On a non-OK status no field is touched, so values from the constructor or an earlier
            // parse remain, but the result is still logged below.
            if (isOk()) {
                if (this.jsonObject.has("data")) {
                    // getString returns a nested object as its JSON text, which the inner
                    // constructor parses again; every nested key below follows the same pattern.
                    this.imprestOrder = new ImprestOrder(this.jsonObject.getString("data"));
                }

                if (this.jsonObject.has("imprestOrder")) {
                    // Order details may arrive under "data" or "imprestOrder"; when both are
                    // present this later assignment replaces the first, so "imprestOrder" wins.
                    this.imprestOrder = new ImprestOrder(this.jsonObject.getString("imprestOrder"));
                }

                if (this.jsonObject.has("paymentParams")) {
                    this.paymentParams = this.jsonObject.getString("paymentParams");
                }

                if (this.jsonObject.has("game")) {
                    this.game = new Game(this.jsonObject.getString("game"));
                }

                if (this.jsonObject.has("cardType")) {
                    this.cardType = new CardType(this.jsonObject.getString("cardType"));
                }

                if (this.jsonObject.has("currency")) {
                    this.currency = new Currency(this.jsonObject.getString("currency"));
                }

                if (this.jsonObject.has("passport")) {
                    this.passport = new Passport(this.jsonObject.getString("passport"));
                }

                if (this.jsonObject.has("payUrl")) {
                    this.payUrl = this.jsonObject.getString("payUrl");
                }

            }
            // Logged whether or not the status was OK.
            LogUtil.i(logTag, super.getResult());
        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
            throw new JSONException(e.getMessage());
        }
    }

    public ImprestOrder getImprestOrder() {
        return imprestOrder;
    }

    /**
     * Order detail record, built either from reply JSON text or from the three values the outer
     * constructor supplies.
     */
    public class ImprestOrder {

        /**
         * Every key is optional, and an absent key leaves its field at 0 or null. A JSONException,
         * from invalid text or from a value that cannot convert (such as a non-numeric "id"), is
         * swallowed, so keys read before it keep their values and the keys after it stay unset.
         */
        public ImprestOrder(String value) {
            try {
                JSONObject orderObject = new JSONObject(value);
                if (orderObject.has("id")) {
                    this.setId(orderObject.getInt("id"));
                }

                if (orderObject.has("orderNo")) {
                    this.setOrderNo(orderObject.getString("orderNo"));
                }

                if (orderObject.has("platformId")) {
                    this.setPlatformId(orderObject.getInt("platformId"));
                }

                if (orderObject.has("payPlatformOrderId")) {
                    this.setPayPlatformOrderId(orderObject.getString("payPlatformOrderId"));
                }
                if (orderObject.has("cardTypeId")) {
                    this.setCardTypeId(orderObject.getInt("cardTypeId"));
                }

                if (orderObject.has("gameId")) {
                    this.setGameId(orderObject.getInt("gameId"));
                }

                if (orderObject.has("createDate")) {
                    this.setCreateDate(orderObject.getInt("createDate"));
                }

                if (orderObject.has("clientIp")) {
                    this.setClientIp(orderObject.getInt("clientIp"));
                }

                if (orderObject.has("money")) {
                    // money is read with getDouble and passed through BigDecimal.valueOf, so a
                    // reply value of 12.5 is stored as 12.5 with scale 1.
                    this.setMoney(BigDecimal.valueOf(orderObject.getDouble("money")));
                }

                if (orderObject.has("extend")) {
                    this.setExtend(orderObject.getString("extend"));
                }
            } catch (JSONException e) {
            }
        }

        /**
         * 编号
         */
        private int id;
        /**
         * 订单编号
         */
        private String orderNo;
        /**
         * 平台ID
         */
        private int platformId;
        /**
         * 第三方平台订单编号
         */
        private String payPlatformOrderId;
        /**
         * 卡类型ID
         */
        private int cardTypeId;
        /**
         * 游戏ID
         */
        private int gameId;
        /**
         * 创建时间
         */
        private int createDate;
        /**
         * 客户端IP
         */
        private int clientIp;
        /**
         * 金额
         */
        private BigDecimal money;
        /**
         * 扩展信息
         */
        private String extend;

        /**
         * @param platformId 支付方式编号
         * @param orderNo    订单编号
         * @param money      支付金额
         */
        public ImprestOrder(int platformId, String orderNo, BigDecimal money) {
            // Used by the outer Order constructor; id, payPlatformOrderId and the remaining fields
            // stay 0 or null until they are set.
            this.platformId = platformId;
            this.orderNo = orderNo;
            this.money = money;
        }

        /**
         * Leaves every field at 0 or null.
         */
        public ImprestOrder() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public String getPayPlatformOrderId() {
            return payPlatformOrderId;
        }

        public void setPayPlatformOrderId(String payPlatformOrderId) {
            this.payPlatformOrderId = payPlatformOrderId;
        }

        public int getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(int cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public int getClientIp() {
            return clientIp;
        }

        public void setClientIp(int clientIp) {
            this.clientIp = clientIp;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }
    }

    public String getPaymentParams() {
        return paymentParams;
    }

    /**
     * game, cardType and currency are set only by parseEntry, so they stay null for a locally
     * built order until a reply carries those keys.
     */
    public Game getGame() {
        return game;
    }

    public CardType getCardType() {
        return cardType;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Passport getPassport() {
        return passport;
    }

    public class Game {
        /**
         * Reads id and then name; invalid text or an id that cannot convert is swallowed, and the
         * fields it did not reach stay 0 or null.
         */
        public Game(String value) {
            try {
                JSONObject orderObject = new JSONObject(value);
                if (orderObject.has("id")) {
                    this.setId(orderObject.getInt("id"));
                }

                if (orderObject.has("name")) {
                    this.setName(orderObject.getString("name"));
                }

            } catch (JSONException e) {
            }
        }

        /**
         * 游戏编号
         */
        private int id;
        /**
         * 游戏名称
         */
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class CardType {
        /**
         * Reads id, name, price and point in that order. price takes the same getDouble and
         * BigDecimal.valueOf path as the order money, and the first JSONException silently ends
         * reading.
         */
        public CardType(String value) {
            try {
                JSONObject orderObject = new JSONObject(value);
                if (orderObject.has("id")) {
                    this.setId(orderObject.getInt("id"));
                }

                if (orderObject.has("name")) {
                    this.setName(orderObject.getString("name"));
                }
                if (orderObject.has("price")) {
                    this.setPrice(BigDecimal.valueOf(orderObject.getDouble("price")));
                }
                if (orderObject.has("point")) {
                    this.setPoint(orderObject.getInt("point"));
                }
            } catch (JSONException e) {
            }
        }

        /**
         * 卡类型编号
         */
        private int id;
        /**
         * 卡类型名称
         */
        private String name;
        /**
         * 价格
         */
        private BigDecimal price;
        /**
         * 点数
         */
        private int point;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }

    public class Currency {

        /**
         * Parses currency JSON text; invalid text is swallowed and leaves id 0 and name null.
         */
        public Currency(String value) {
            try {
                JSONObject orderObject = new JSONObject(value);
                if (orderObject.has("id")) {
                    this.setId(1);
                }

                if (orderObject.has("name")) {
                    this.setName(orderObject.getString("name"));
                }

            } catch (JSONException e) {
            }
        }

        public Currency() {
        }

        /**
         * Lets callers build a currency directly, without a reply.
         */
        public Currency(int id, String name) {
            super();
            this.id = id;
            this.name = name;
        }

        /**
         * 货币编号
         */
        private int id;
        /**
         * 货币名称
         */
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Passport {

        /**
         * Reads each optional user key in order. vipLevel, email and mobile are kept as strings,
         * while id and createDate must convert to int, and the first JSONException silently ends
         * reading.
         */
        public Passport(String value) {
            try {
                JSONObject orderObject = new JSONObject(value);
                if (orderObject.has("id")) {
                    this.setId(orderObject.getInt("id"));
                }

                if (orderObject.has("name")) {
                    this.setName(orderObject.getString("name"));
                }
                if (orderObject.has("account")) {
                    this.setAccount(orderObject.getString("account"));
                }

                if (orderObject.has("vipLevel")) {
                    this.setVipLevel(orderObject.getString("vipLevel"));
                }

                if (orderObject.has("email")) {
                    this.setEmail(orderObject.getString("email"));
                }

                if (orderObject.has("mobile")) {
                    this.setMobile(orderObject.getString("mobile"));
                }

                if (orderObject.has("createDate")) {
                    this.setCreateDate(orderObject.getInt("createDate"));
                }

            } catch (JSONException e) {
            }
        }

        /**
         * Used by the outer Order constructor with the account name passed twice.
         */
        public Passport(String name, String account) {
            super();
            this.name = name;
            this.account = account;
        }

        public Passport() {
        }

        /**
         * 用户编号
         */
        private int id;
        /**
         * 用户名称
         */
        private String name;
        /**
         * 用户账号
         */
        private String account;
        /**
         * VIP级别
         */
        private String vipLevel;
        /**
         * 邮箱
         */
        private String email;
        /**
         * 手机
         */
        private String mobile;
        /**
         * 创建时间
         */
        private int createDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Set only by parseEntry, so it stays null for a locally built order until a reply with
     * "payUrl" is parsed.
     */
    public String getPayUrl() {
        return payUrl;
    }
}
