/*
 * Holds a channel list that fastjson parses, with @JSONField mapping JSON keys onto fields whose
 * Java names can differ, such as iChannelId onto channelId. Each ModelItem carries a channel name,
 * id and show flag, and implements Parcelable so the same object can be written to and rebuilt
 * from an Android Parcel.
 */
package com.tortetro.cjg.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.List;

public class ChannelListModel extends BaseDataModel {
    @JSONField(name = "item")
    private List<ModelItem> item;

    public void setItem(List<ModelItem> item) {
        this.item = item;
    }

    public List<ModelItem> getItem() {
        return item;
    }

    public static class ModelItem implements Parcelable {
        @JSONField(name = "sChannelName")
        private String sChannelName;

        @JSONField(name = "iChannelId")
        private int channelId;

        @JSONField(name = "isShow")
        private boolean isShow;

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setSChannelName(String sChannelName) {
            this.sChannelName = sChannelName;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getSChannelName() {
            return sChannelName;
        }

        public int getChannelId() {
            return channelId;
        }

        public boolean isShow() {
            return isShow;
        }


        /**
         * The public no-argument constructor lets items be built without a Parcel, for example by
         * the JSON parser or by callers that fill them through the setters.
         */
        public ModelItem(){

        }



        /**
         * Reads the fields in exactly the order writeToParcel writes them (name, id, flag byte);
         * changing one order without the other shifts every later value.
         */
        protected ModelItem(Parcel in) {
            sChannelName = in.readString();
            channelId = in.readInt();
            isShow = in.readByte() != 0;
        }

        public static final Creator<ModelItem> CREATOR = new Creator<ModelItem>() {
            @Override
            public ModelItem createFromParcel(Parcel in) {
                return new ModelItem(in);
            }

            @Override
            public ModelItem[] newArray(int size) {
                return new ModelItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sChannelName);
            dest.writeInt(channelId);
            // The flag travels as one byte, 1 for true and 0 for false, which the Parcel
            // constructor turns back into a boolean with != 0.
            dest.writeByte((byte) (isShow ? 1 : 0));
        }
    }
}
