/*
 * Parses a point-card response into a list of cards plus at most one card held apart in oneCard.
 * parseEntry clears the list, runs the base parse and, when isOk() holds, builds a Card from each
 * element of the cards array. A card with money 1 whose platform is outside the set in the Card
 * constructor goes to oneCard instead of the list. getCards(payId) then narrows the list to cards
 * whose price appears in a fixed price table chosen by payId.
 */
package com.snail.pay.sdk.core.entry;

import com.snail.pay.sdk.core.GameCardConst;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description：点卡信息
 * </p>
 */
public class Cards extends BaseEntry {

    // 点卡信息列表
    private List<Card> cards = new ArrayList<Card>();
    // 抵用券
    private Card oneCard;
    private String TAG = "SNAILSDK_Cards";

    @Override
    public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
        try {
            super.parseEntry(bytes, headers);
            // Only the list is cleared. oneCard keeps its value from an earlier parse when the new
            // response has no such card.
            cards.clear();
            if (isOk()) {
                // getJSONArray throws when the key is missing, and that failure becomes the
                // JSONException below.
                JSONArray array = jsonObject.getJSONArray("cards");
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        Card card = new Card(array.getString(i));
                        // When several cards qualify, the last one in the array becomes oneCard
                        // and the earlier ones are neither kept here nor added to the list.
                        if (card.getMoney() == 1 && !card.hasOneCard) {
                            oneCard = card;
                        } else {
                            cards.add(card);
                        }

                    }
                }

            }
        } catch (Exception e1) {
            LogUtil.e(TAG, e1.getMessage());
            throw new JSONException(e1.getMessage());
        }
    }

    /**
     * 得到当前类型的点卡信息列表
     *
     * @return
     */
    public List<Card> getCards() {
        return cards;
    }

    /**
     * 支持的点卡信息类别
     *
     * @param payId 手机卡支付ID
     * @return
     */
    public List<Card> getCards(int payId) {
        // A new list is built on each call; the stored list is not changed here.
        List<Card> cardList = new ArrayList<Card>();
        int[] CARD_TYPE_DM = null;
        // Only payIds 7, 8, 10 and 19 select a price table. Any other id leaves the table null, so
        // nothing matches and the full list is returned.
        switch (payId) {
            case 7:
                CARD_TYPE_DM = GameCardConst.CARD_TYPE_DM_SD;
                break;
            case 8:
                CARD_TYPE_DM = GameCardConst.CARD_TYPE_DM_WY;
                break;
            case 10:
                CARD_TYPE_DM = GameCardConst.CARD_TYPE_DM_JW;
                break;
            case 19:
                CARD_TYPE_DM = GameCardConst.CARD_TYPE_DM_QB;
                break;

            default:
                break;
        }
        int length;
        for (Card card : cards) {
            length = CARD_TYPE_DM == null ? 0 : CARD_TYPE_DM.length;
            for (int i = 0; i < length; i++) {
                // compareTo ignores scale, so a price parsed as 10.0 matches a table entry of 10,
                // where equals would not. Each card is added once, at its first matching entry.
                if (card.getPrice().compareTo(new BigDecimal(CARD_TYPE_DM[i])) == 0) {
                    cardList.add(card);
                    break;
                }
            }
        }
        // When nothing matches, the stored list itself is returned rather than the empty result.
        // The result is empty only when cards is empty, and the caller may then be holding the
        // live list.
        return cardList.size() == 0 ? cards : cardList;
    }

    public Card getOneCard() {
        return oneCard;
    }

    /**
     * 点卡信息
     */
    public class Card {
        // ID 主键
        private int id;
        // 卡名称
        private String cardName;
        // 价格
        private BigDecimal price;
        // 金额
        private int money;
        // 点卷点数
        private int point;
        // 卡币名称
        private String currencyName;
        // 卡币等级
        private String currency;
        // 平台ID
        private int platmentId;
        // 手机卡可使用
        private boolean hasOneCard;

        /**
         * Missing keys leave their fields at Java defaults (0 or null). A JSONException stops
         * reading at that key and skips the switch, so hasOneCard stays false.
         */
        public Card(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("ID")) {
                    setId(jsonObject.getInt("ID"));
                }
                if (jsonObject.has("CARD_NAME")) {
                    setCardName(jsonObject.getString("CARD_NAME"));
                }
                if (jsonObject.has("PRICE")) {
                    // PRICE passes through a double, so a value of 10 becomes 10.0 through
                    // BigDecimal.valueOf.
                    setPrice(BigDecimal.valueOf(jsonObject.getDouble("PRICE")));
                }
                if (jsonObject.has("MONEY")) {
                    setMoney(jsonObject.getInt("MONEY"));
                }
                if (jsonObject.has("POINT")) {
                    setPoint(jsonObject.getInt("POINT"));
                }
                if (jsonObject.has("CURRENCY_NAME")) {
                    setCurrencyName(jsonObject.getString("CURRENCY_NAME"));
                }
                if (jsonObject.has("CURRENCY")) {
                    setCurrency(jsonObject.getString("CURRENCY"));
                }
                if (jsonObject.has("PLATMENT_ID")) {
                    setPlatmentId(jsonObject.getInt("PLATMENT_ID"));
                }

                // hasOneCard is true only for the listed platform ids. When PLATMENT_ID is absent
                // the id is 0, so the flag is false.
                switch (getPlatmentId()) {
                    case 202:// 天宏一卡通
                    case 203:// 南卡平台
                    case 212:// 光宇一卡通
                    case 223:
                    case 225:// 金机一卡通
                    case 227:
                    case 305:
                        hasOneCard = true;
                        break;

                    default:
                        hasOneCard = false;
                        break;
                }
            } catch (JSONException e) {
                // 解析失败时保留已读取的字段
            }
        }

        /**
         * @return the id
         */
        public int getId() {
            return id;
        }

        /**
         * 主键id
         *
         * @param id
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * @return the cardName
         */
        public String getCardName() {
            return cardName;
        }

        /**
         * 卡名称
         *
         * @param cardName
         */
        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        /**
         * @return the price
         */
        public BigDecimal getPrice() {
            return price;
        }

        /**
         * 价格
         *
         * @param price
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        /**
         * @return the money
         */
        public int getMoney() {
            return money;
        }

        /**
         * 金额
         *
         * @param money
         */
        public void setMoney(int money) {
            this.money = money;
        }

        /**
         * @return the point
         */
        public int getPoint() {
            return point;
        }

        /**
         * 点转券点数
         *
         * @param point
         */
        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * @return the currencyName
         */
        public String getCurrencyName() {
            return currencyName;
        }

        /**
         * 卡币名称
         *
         * @param currencyName
         */
        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        /**
         * @return the currency
         */
        public String getCurrency() {
            return currency;
        }

        /**
         * 卡币等级
         *
         * @param currency
         */
        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * @return the platmentId
         */
        public int getPlatmentId() {
            return platmentId;
        }

        /**
         * 平台ID
         *
         * @param platmentId
         */
        public void setPlatmentId(int platmentId) {
            this.platmentId = platmentId;
        }

        /**
         * 该平台的卡种是否有抵用券：surface selectCard
         *
         * @return
         */
        public boolean hasOneCard() {
            return hasOneCard;
        }
    }

}
