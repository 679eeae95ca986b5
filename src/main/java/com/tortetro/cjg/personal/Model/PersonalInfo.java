package com.tortetro.cjg.personal.Model;

import com.tortetro.cjg.personal.EditUserInfoActivity;

/**
 * The user's profile as center/user/basic answers it and the edit screen changes it.
 */
public class PersonalInfo {
    private String cPhoto;
    private String sNickname;
    private String cSex;
    private String cPhone;
    private String cEmail;
    private String cEmailStatus;
    private EditUserInfoActivity.AgeRange cAge;

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public String getsNickname() {
        return sNickname;
    }

    public void setsNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getcSex() {
        return cSex;
    }

    public void setcSex(String cSex) {
        this.cSex = cSex;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcEmail() {
        return cEmail;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    public String getcEmailStatus() {
        return cEmailStatus;
    }

    public void setcEmailStatus(String cEmailStatus) {
        this.cEmailStatus = cEmailStatus;
    }

    public EditUserInfoActivity.AgeRange getcAge() {
        return cAge;
    }

    public void setcAge(EditUserInfoActivity.AgeRange cAge) {
        this.cAge = cAge;
    }
}
