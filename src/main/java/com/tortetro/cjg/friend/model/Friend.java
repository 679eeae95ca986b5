package com.tortetro.cjg.friend.model;

/**
 * A player as the friends screens show them (a friend, a request or a recommendation): the
 * account, nickname and photo, and the store game they play (the newest they installed), as an
 * accepted or refused request hands it back to the list that shows it.
 */
public class Friend {

    private String nUserId;
    private String cAccount;
    private String sNickName;
    private String cPhoto;
    private String sGameName;
    private String cGameIcon;
    /** The phone bound to the player's account, given where the user's contacts hold it. */
    private String cPhone;

    public String getnUserId() {
        return nUserId;
    }

    public void setnUserId(String nUserId) {
        this.nUserId = nUserId;
    }

    public String getcAccount() {
        return cAccount;
    }

    public void setcAccount(String cAccount) {
        this.cAccount = cAccount;
    }

    public String getsNickName() {
        return sNickName;
    }

    public void setsNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public String getsGameName() {
        return sGameName;
    }

    public void setsGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getcGameIcon() {
        return cGameIcon;
    }

    public void setcGameIcon(String cGameIcon) {
        this.cGameIcon = cGameIcon;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }
}
