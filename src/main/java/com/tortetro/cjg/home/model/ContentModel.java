package com.tortetro.cjg.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a home module: its image, texts, the id it refers to and where a tap leads
 * (cSource, sJumpUrl). sExtend holds a game's details as JSON for the modules that list games.
 */
public class ContentModel implements Parcelable {

    private int iId;
    private String sTitle;
    private String sSubtitle;
    private String sSummary;
    private String sImageUrl;
    private String sImageBig;
    private String sCornerText;
    private String sRefId;
    private String cSource;
    private String sJumpUrl;
    private String sExtend;

    public ContentModel() {
    }

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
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

    public String getsSummary() {
        return sSummary;
    }

    public void setsSummary(String sSummary) {
        this.sSummary = sSummary;
    }

    public String getsImageUrl() {
        return sImageUrl;
    }

    public void setsImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getsImageBig() {
        return sImageBig;
    }

    public void setsImageBig(String sImageBig) {
        this.sImageBig = sImageBig;
    }

    public String getsCornerText() {
        return sCornerText;
    }

    public void setsCornerText(String sCornerText) {
        this.sCornerText = sCornerText;
    }

    public String getsRefId() {
        return sRefId;
    }

    public void setsRefId(String sRefId) {
        this.sRefId = sRefId;
    }

    public String getcSource() {
        return cSource;
    }

    public void setcSource(String cSource) {
        this.cSource = cSource;
    }

    public String getsJumpUrl() {
        return sJumpUrl;
    }

    public void setsJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public String getsExtend() {
        return sExtend;
    }

    public void setsExtend(String sExtend) {
        this.sExtend = sExtend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iId);
        dest.writeString(this.sTitle);
        dest.writeString(this.sSubtitle);
        dest.writeString(this.sSummary);
        dest.writeString(this.sImageUrl);
        dest.writeString(this.sImageBig);
        dest.writeString(this.sCornerText);
        dest.writeString(this.sRefId);
        dest.writeString(this.cSource);
        dest.writeString(this.sJumpUrl);
        dest.writeString(this.sExtend);
    }

    protected ContentModel(Parcel in) {
        this.iId = in.readInt();
        this.sTitle = in.readString();
        this.sSubtitle = in.readString();
        this.sSummary = in.readString();
        this.sImageUrl = in.readString();
        this.sImageBig = in.readString();
        this.sCornerText = in.readString();
        this.sRefId = in.readString();
        this.cSource = in.readString();
        this.sJumpUrl = in.readString();
        this.sExtend = in.readString();
    }

    public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
        @Override
        public ContentModel createFromParcel(Parcel source) {
            return new ContentModel(source);
        }

        @Override
        public ContentModel[] newArray(int size) {
            return new ContentModel[size];
        }
    };
}
