/*
 * Search keyword record that fastjson maps to JSON and that can also travel between components as
 * a Parcelable. The keyword is read and written under the JSON name "sKeyWord" and iNum under
 * "iNum", while keyId and searchTime keep their property names. Only searchKey and searchTime go
 * through a Parcel, so keyId and iNum come back as zero after unparceling.
 */
package com.tortetro.cjg.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchKey implements Parcelable {
    private String searchKey;
    private int keyId;
    private long searchTime;
    private long iNum;

    @JSONField(name = "iNum")
    public long getiNum() {
        return iNum;
    }

    @JSONField(name = "iNum")
    public void setiNum(long iNum) {
        this.iNum = iNum;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }


    /**
     * The annotation on both the getter and the setter makes fastjson use "sKeyWord" when parsing
     * as well as when writing.
     */
    @JSONField(name = "sKeyWord")
    public String getSearchKey() {
        return searchKey;
    }

    @JSONField(name = "sKeyWord")
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SearchKey() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, a string then a long; changing one side
     * without the other corrupts the rebuilt object.
     */
    private SearchKey(Parcel source) {
        searchKey = source.readString();
        searchTime = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchKey);
        dest.writeLong(searchTime);
    }

    public static final Parcelable.Creator<SearchKey> CREATOR = new Creator<SearchKey>() {
        public SearchKey[] newArray(int size) {
            return new SearchKey[size];
        }

        public SearchKey createFromParcel(Parcel source) {
            return new SearchKey(source);
        }
    };

}
