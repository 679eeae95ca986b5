/*
 * Response listing per-menu progress and profit entries, made Parcelable so it can travel in an
 * Intent or Bundle. Each class writes its fields in a fixed order in writeToParcel and reads them
 * back in the same order in its Parcel constructor. The outer list is written with writeTypedList
 * and rebuilt through Data.CREATOR, so each pair of writer and reader must change together.
 */
package com.snail.card.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomInfo implements Parcelable {

    public int code;
    public String msg;
    public List<Data> data;


    /**
     * Reads must mirror writeToParcel exactly: int, string, then the typed list. A list written as
     * null reads back as null, not empty.
     */
    protected CustomInfo(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.createTypedArrayList(Data.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeTypedList(data);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<CustomInfo> CREATOR = new Creator<CustomInfo>() {
        @Override
        public CustomInfo createFromParcel(Parcel in) {
            return new CustomInfo(in);
        }

        @Override
        public CustomInfo[] newArray(int size) {
            return new CustomInfo[size];
        }
    };

    public static class Data implements Parcelable {

        public boolean finishFlag;
        public int finishNum;
        public int groupId;
        public String groupName;
        public String menuUrl;
        public int totalNum;
        public int menuId;
        public String menuName;
        public int profitTotal;
        public String profit;
        public int maxProfit;
        public String profitType;
        public String groupProfitType;
        public String groupProfitName;


        /**
         * Order must match writeToParcel field by field; adding or moving a field in only one of
         * the two shifts every later read and mixes up values.
         */
        protected Data(Parcel in) {
            // The boolean travels as a single byte; any nonzero byte reads back as true.
            finishFlag = in.readByte() != 0;
            finishNum = in.readInt();
            groupId = in.readInt();
            groupName = in.readString();
            menuUrl = in.readString();
            totalNum = in.readInt();
            menuId = in.readInt();
            menuName = in.readString();
            profitTotal = in.readInt();
            profit = in.readString();
            maxProfit = in.readInt();
            profitType = in.readString();
            groupProfitType = in.readString();
            groupProfitName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as 1 for true and 0 for false, matching the byte read in the constructor.
            dest.writeByte((byte) (finishFlag ? 1 : 0));
            dest.writeInt(finishNum);
            dest.writeInt(groupId);
            dest.writeString(groupName);
            dest.writeString(menuUrl);
            dest.writeInt(totalNum);
            dest.writeInt(menuId);
            dest.writeString(menuName);
            dest.writeInt(profitTotal);
            dest.writeString(profit);
            dest.writeInt(maxProfit);
            dest.writeString(profitType);
            dest.writeString(groupProfitType);
            dest.writeString(groupProfitName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by CustomInfo's createTypedArrayList to rebuild each entry of the list.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
