/*
 * Parses the supported-bank list into a credit-card list and a debit-card list. parseEntry empties
 * both lists, runs the base parse and sets the code to "1". When isOk() holds, it builds a Bank
 * from each element of the credit and debit arrays and keeps only banks whose isuser flag is true.
 * Each Bank parses its own JSON string and keeps whatever fields it read before any error.
 */
package com.snail.pay.sdk.core.entry;

import com.snail.sdk.core.entry.BaseEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description：Banks<br>
 * 查询支持的银行列表<br>
 * </p>
 */
public class Banks extends BaseEntry {

    // 信用卡
    private List<Bank> credit_banks = new ArrayList<Bank>();
    // 储蓄卡
    private List<Bank> debit_banks = new ArrayList<Bank>();

    @Override
    public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
        try {
            super.parseEntry(bytes, headers);
            // Clearing first stops a reused instance from piling up banks across responses.
            credit_banks.clear();
            debit_banks.clear();
            // isOk() below is evaluated after this assignment, with this code in place.
            setCode("1");
            if (isOk()) {
                if (jsonObject.has("credit")) {
                    JSONArray array = jsonObject.getJSONArray("credit");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is read as a string and parsed again by the Bank
                        // constructor.
                        Bank bank = new Bank(array.getString(i));
                        // Banks without a true isuser are dropped; a missing key leaves the flag
                        // false.
                        if (bank.getIsuser()) {
                            credit_banks.add(bank);
                        }
                    }
                }
                if (jsonObject.has("debit")) {
                    JSONArray array = jsonObject.getJSONArray("debit");
                    for (int i = 0; i < array.length(); i++) {
                        Bank bank = new Bank(array.getString(i));
                        if (bank.getIsuser()) {
                            debit_banks.add(bank);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is rethrown as a JSONException with only the original message, and the
            // lists may already be partly filled.
            throw new JSONException(e.getMessage());
        }
    }

    public List<Bank> getCredit_banks() {
        return credit_banks;
    }

    public List<Bank> getDebit_banks() {
        return debit_banks;
    }

    public class Bank {
        // 名称
        private String name;
        private String imageName;
        // 银行编码
        private String bankcd;
        // 描述
        private String description;
        private String extra;
        // 是否可用
        private boolean isuser;

        /**
         * Keys are read in a fixed order with isuser last. A JSONException on any earlier key
         * leaves isuser false, so parseEntry drops that bank.
         */
        public Bank(String jsonStr) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }
                if (jsonObject.has("description")) {
                    description = jsonObject.getString("description");
                }
                if (jsonObject.has("imageName")) {
                    imageName = jsonObject.getString("imageName");
                }
                if (jsonObject.has("bankcd")) {
                    bankcd = jsonObject.getString("bankcd");
                }
                if (jsonObject.has("extra")) {
                    extra = jsonObject.getString("extra");
                }
                if (jsonObject.has("isuser")) {
                    isuser = jsonObject.getBoolean("isuser");
                }
            } catch (JSONException e) {
                // 解析失败时保留已读取的字段
            }

        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }


        /**
         * @return the description
         */
        public String getDescription() {
            return description;
        }

        /**
         * @return the imageName
         */
        public String getImageName() {
            return imageName;
        }

        /**
         * @return the bankcd
         */
        public String getBankcd() {
            return bankcd;
        }

        /**
         * @return the extra
         */
        public String getExtra() {
            return extra;
        }

        /**
         * @return the isuser
         */
        public boolean getIsuser() {
            return isuser;
        }

    }

}
