package com.tortetro.cjg.personal.model;

/**
 * The signed-in user as the store's account service gives it (GlobalVar.getUsrInfo): the account
 * name and its balance.
 */
public class UserInfo {

    private String cAccount;
    private String cMoney;

    public String getcAccount() {
        return cAccount;
    }

    public void setcAccount(String cAccount) {
        this.cAccount = cAccount;
    }

    public String getcMoney() {
        return cMoney;
    }

    public void setcMoney(String cMoney) {
        this.cMoney = cMoney;
    }

    private String cPhoto;
    private String sNickName;

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public String getsNickName() {
        return sNickName;
    }

    public void setsNickName(String sNickName) {
        this.sNickName = sNickName;
    }
}
