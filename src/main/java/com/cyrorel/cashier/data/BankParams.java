/*
 * Holds one bank card's details, its holder's contact and identity data, and binding data, and
 * carries them between Android components as a Parcelable. The private Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so any field added, removed or
 * reordered must change in both places at once. equals treats two objects as the same card when
 * bank code, first digits and last digits match, whatever the other fields hold.
 */
package com.cyrorel.cashier.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BankParams implements Parcelable {

    /**
     * Android calls this to rebuild objects from a Parcel; createFromParcel hands the Parcel to
     * the private constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BankParams> CREATOR = new Creator<BankParams>() {
        @Override
        public BankParams createFromParcel(Parcel source) {
            return new BankParams(source);
        }

        @Override
        public BankParams[] newArray(int size) {
            return new BankParams[size];
        }
    };

    /**
     * cardNum and cardName are public and also have getters and setters, so callers may write them
     * either way.
     */
    public String cardNum;//卡号
    public String cardName;//卡名称
    private String cardLastNum;//卡尾号
    private String cardLogoName;//卡logo
    private int cardQuota;//卡限额
    private int cardType;//卡类型
    private String bankCode;//银行代码

    /**
     * Written to the Parcel fourth, right after cardLastNum, although it is declared later; equals
     * also compares it.
     */
    private String cardTopNum;

    private String bindValidThru;               //卡有效期
    private String merchantAccount;             //商户号

    //用户信息
    private String phone;
    private String userName;

    // 通用
    private String idengtityType;
    private String idengtityNum;
    private String cvv2;

    private String bindId;//绑卡id
    /**
     * Must stay non-null: writeToParcel unboxes it for the int it writes, and a null there throws
     * NullPointerException.
     */
    private Boolean isCheck = false;

    public BankParams() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. A shift
     * by one slot would leave every later field holding its neighbour's value, or break on the int
     * reads.
     */
    private BankParams(Parcel in) {
        cardNum = in.readString();
        cardName = in.readString();
        cardLastNum = in.readString();
        cardTopNum = in.readString();
        cardLogoName = in.readString();
        cardQuota = in.readInt();
        cardType = in.readInt();
        bankCode = in.readString();
        // The flag travels as an int: 1 gives true, and any other value, 0 included, gives false.
        isCheck = in.readInt() == 1;
        bindId = in.readString();
        bindValidThru = in.readString();
        merchantAccount = in.readString();
        phone = in.readString();
        userName = in.readString();
        idengtityType = in.readString();
        idengtityNum = in.readString();
        cvv2 = in.readString();
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardLastNum() {
        return cardLastNum;
    }

    public void setCardLastNum(String cardLastNum) {
        this.cardLastNum = cardLastNum;
    }

    public String getCardLogoName() {
        return cardLogoName;
    }

    public void setCardLogoName(String cardLogoName) {
        this.cardLogoName = cardLogoName;
    }

    public int getCardQuota() {
        return cardQuota;
    }

    public void setCardQuota(int cardQuota) {
        this.cardQuota = cardQuota;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it after setCheck(null) gets a
     * NullPointerException.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindValidThru() {
        return bindValidThru;
    }

    public void setBindValidThru(String bindValidThru) {
        this.bindValidThru = bindValidThru;
    }

    public String getCardTopNum() {
        return cardTopNum;
    }

    public void setCardTopNum(String cardTopNum) {
        this.cardTopNum = cardTopNum;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdengtityType() {
        return idengtityType;
    }

    public void setIdengtityType(String idengtityType) {
        this.idengtityType = idengtityType;
    }

    public String getIdengtityNum() {
        return idengtityNum;
    }

    public void setIdengtityNum(String idengtityNum) {
        this.idengtityNum = idengtityNum;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    @Override
    public boolean equals(Object bindParam) {
        if (bindParam != null && bindParam instanceof BankParams) {
            BankParams params = (BankParams) bindParam;
            return getBankCode().equals(params.getBankCode())
                    && getCardLastNum().equals(params.getCardLastNum())
                    && getCardTopNum().equals(params.getCardTopNum());
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNum);
        dest.writeString(cardName);
        dest.writeString(cardLastNum);
        dest.writeString(cardTopNum);
        dest.writeString(cardLogoName);
        dest.writeInt(cardQuota);
        dest.writeInt(cardType);
        dest.writeString(bankCode);
        // Stores true as 1 and false as 0, which the constructor turns back into a boolean.
        dest.writeInt(isCheck ? 1 : 0);
        dest.writeString(bindId);
        dest.writeString(bindValidThru);
        dest.writeString(merchantAccount);
        dest.writeString(phone);
        dest.writeString(userName);
        dest.writeString(idengtityType);
        dest.writeString(idengtityNum);
        dest.writeString(cvv2);
    }
}
