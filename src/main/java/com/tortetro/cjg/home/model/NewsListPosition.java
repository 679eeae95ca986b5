/*
 * Holds a news list's channel, position and top value, and writes them to a Parcel as three ints
 * so the object can be stored and rebuilt.
 */
package com.tortetro.cjg.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsListPosition implements Parcelable {

    public int channel;
    public int position;
    public int top;

    public NewsListPosition(int channel, int position, int top) {
        this.channel = channel;
        this.position = position;
        this.top = top;
    }

    /**
     * Reads the three ints in the same order writeToParcel writes them; if either order changes,
     * the values land in the wrong fields when restored.
     */
    protected NewsListPosition(Parcel in) {
        channel = in.readInt();
        position = in.readInt();
        top = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channel);
        dest.writeInt(position);
        dest.writeInt(top);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsListPosition> CREATOR = new Creator<NewsListPosition>() {
        @Override
        public NewsListPosition createFromParcel(Parcel in) {
            return new NewsListPosition(in);
        }

        @Override
        public NewsListPosition[] newArray(int size) {
            return new NewsListPosition[size];
        }
    };
}
