package com.tortetro.cjg.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One module of a home page as the page's JSON gives it after ExtendHomeJsonUtil: the template
 * (cTemplateId) that picks how it is drawn, its header (shown when cHeadlineShow is "1") and its
 * entries (childs).
 */
public class ModuleModel implements Parcelable {

    private int iId;
    private String cTemplateId;
    private String cHeadlineShow;
    private String sTitle;
    private String sSubtitle;
    private String sIconUrl;
    private String sImageUrl;
    private String sPinUrl;
    private String sPinText;
    private String sPinIcon;
    private String cSource;
    private String sExtend;
    private ArrayList<ContentModel> childs;

    public ModuleModel() {
    }

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public String getcTemplateId() {
        return cTemplateId;
    }

    public void setcTemplateId(String cTemplateId) {
        this.cTemplateId = cTemplateId;
    }

    public String getcHeadlineShow() {
        return cHeadlineShow;
    }

    public void setcHeadlineShow(String cHeadlineShow) {
        this.cHeadlineShow = cHeadlineShow;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getsSubtitle() {
        return sSubtitle;
    }

    public void setsSubtitle(String sSubtitle) {
        this.sSubtitle = sSubtitle;
    }

    public String getsIconUrl() {
        return sIconUrl;
    }

    public void setsIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getsImageUrl() {
        return sImageUrl;
    }

    public void setsImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getsPinUrl() {
        return sPinUrl;
    }

    public void setsPinUrl(String sPinUrl) {
        this.sPinUrl = sPinUrl;
    }

    public String getsPinText() {
        return sPinText;
    }

    public void setsPinText(String sPinText) {
        this.sPinText = sPinText;
    }

    public String getsPinIcon() {
        return sPinIcon;
    }

    public void setsPinIcon(String sPinIcon) {
        this.sPinIcon = sPinIcon;
    }

    public String getcSource() {
        return cSource;
    }

    public void setcSource(String cSource) {
        this.cSource = cSource;
    }

    public String getsExtend() {
        return sExtend;
    }

    public void setsExtend(String sExtend) {
        this.sExtend = sExtend;
    }

    public ArrayList<ContentModel> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<ContentModel> childs) {
        this.childs = childs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iId);
        dest.writeString(this.cTemplateId);
        dest.writeString(this.cHeadlineShow);
        dest.writeString(this.sTitle);
        dest.writeString(this.sSubtitle);
        dest.writeString(this.sIconUrl);
        dest.writeString(this.sImageUrl);
        dest.writeString(this.sPinUrl);
        dest.writeString(this.sPinText);
        dest.writeString(this.sPinIcon);
        dest.writeString(this.cSource);
        dest.writeString(this.sExtend);
        dest.writeTypedList(this.childs);
    }

    protected ModuleModel(Parcel in) {
        this.iId = in.readInt();
        this.cTemplateId = in.readString();
        this.cHeadlineShow = in.readString();
        this.sTitle = in.readString();
        this.sSubtitle = in.readString();
        this.sIconUrl = in.readString();
        this.sImageUrl = in.readString();
        this.sPinUrl = in.readString();
        this.sPinText = in.readString();
        this.sPinIcon = in.readString();
        this.cSource = in.readString();
        this.sExtend = in.readString();
        this.childs = in.createTypedArrayList(ContentModel.CREATOR);
    }

    public static final Creator<ModuleModel> CREATOR = new Creator<ModuleModel>() {
        @Override
        public ModuleModel createFromParcel(Parcel source) {
            return new ModuleModel(source);
        }

        @Override
        public ModuleModel[] newArray(int size) {
            return new ModuleModel[size];
        }
    };
}
