/*
 * Holds a home-feed response (status code, message and a list of ad entries) and makes both the
 * response and each entry Parcelable, so they can travel in Intents and Bundles. Each class writes
 * its fields in writeToParcel and reads them back in its Parcel constructor in the same order. The
 * outer object writes code, then the entry list through Data.CREATOR, then msg.
 */
package com.snail.card.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeInfo implements  Parcelable{

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * One ad entry. Its eleven fields go to the Parcel as an int, a string, an int and then eight
     * strings. The Parcel constructor must mirror writeToParcel exactly, or every later field is
     * read from the wrong slot.
     */
    public static class Data implements  Parcelable{

        public int adId;
        public String adUrl;
        public int companyId;
        public String firstFrameUrl;
        public String sketch;
        public String isCollected;
        public String portraitUrl;
        public String title;
        public String videoUrl;
        public String watched;
        public String presentValue;

        public Data() {
        }

        public Data(Parcel source) {
            adId= source.readInt();
            adUrl= source.readString();
            companyId=source.readInt();
            firstFrameUrl=source.readString();
            sketch=source.readString();
            isCollected=source.readString();
            portraitUrl=source.readString();
            title=source.readString();
            videoUrl=source.readString();
            watched=source.readString();
            presentValue=source.readString();
        }

        /**
         * Lets Parcel helpers such as createTypedArrayList rebuild entries; the outer constructor
         * uses it that way.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {return new Data(source);}

            @Override
            public Data[] newArray(int size) {return new Data[size];}
        };

        @Override
        public int describeContents() {return 0;}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(adId);
            dest.writeString(adUrl);
            dest.writeInt(companyId);
            dest.writeString(firstFrameUrl);
            dest.writeString(sketch);
            dest.writeString(isCollected);
            dest.writeString(portraitUrl);
            dest.writeString(title);
            dest.writeString(videoUrl);
            dest.writeString(watched);
            dest.writeString(presentValue);
        }
    }

    /**
     * Reads in the order writeToParcel wrote: code, the typed list, then msg. A new field must be
     * added to both methods at the same position.
     */
    public HomeInfo(Parcel source) {
        code = source.readInt();
        data = source.createTypedArrayList(Data.CREATOR);
        msg = source.readString();
    }

    public static final Creator<HomeInfo> CREATOR = new Creator<HomeInfo>() {
        @Override
        public HomeInfo createFromParcel(Parcel source) {return new HomeInfo(source);}

        @Override
        public HomeInfo[] newArray(int size) {return new HomeInfo[size];}
    };

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(data);
        dest.writeString(msg);
    }
}
