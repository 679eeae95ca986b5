/*
 * Holds a parsed consumption response: a string val and an item with two lists of ConsumeModel,
 * one read from the JSON key "commu" and one from "game". fastjson fills the data through the
 * annotated fields and setters. Both classes implement Parcelable so the data can pass through a
 * Parcel. The outer class writes val and then the item as a nested Parcelable, while the inner
 * class writes its two lists. Each Parcel constructor must read back in exactly the order that
 * writeToParcel wrote.
 */
package com.tortetro.cjg.free.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

public class FreeConsumeModel extends BaseDataModel implements Parcelable {

    public String val;
    @JSONField(name = "item")
    private ModelItem item;

    public String getVal() {
        return val;
    }

    @JSONField(name = "val")
    public void setVal(String val) {
        this.val = val;
    }

    public ModelItem getItem() {
        return item;
    }

    public void setItem(ModelItem item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ModelItem implements Parcelable {

        @JSONField(name = "commu")
        private List<ConsumeModel> mConsumeCommunicateList;
        @JSONField(name = "game")
        private List<ConsumeModel> mConsumeGameList;

        public List<ConsumeModel> getConsumeCommunicateList() {
            return mConsumeCommunicateList;
        }

        @JSONField(name = "commu")
        public void setConsumeCommunicateList(List<ConsumeModel> consumeCommunicateList) {
            this.mConsumeCommunicateList = consumeCommunicateList;
        }

        public List<ConsumeModel> getConsumeGameList() {
            return mConsumeGameList;
        }

        @JSONField(name = "game")
        public void setConsumeGameList(List<ConsumeModel> consumeGameList) {
            this.mConsumeGameList = consumeGameList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(this.mConsumeCommunicateList);
            dest.writeList(this.mConsumeGameList);
        }

        public ModelItem() {
        }

        protected ModelItem(Parcel in) {
            // The lists are created here before reading, so an item restored from a Parcel never
            // has null list fields.
            this.mConsumeCommunicateList = new ArrayList<>();
            // The ConsumeModel class loader is passed so the list elements can be recreated.
            in.readList(this.mConsumeCommunicateList, ConsumeModel.class.getClassLoader());
            this.mConsumeGameList = new ArrayList<>();
            in.readList(this.mConsumeGameList, ConsumeModel.class.getClassLoader());
        }

        public static final Creator<ModelItem> CREATOR = new Creator<ModelItem>() {
            @Override
            public ModelItem createFromParcel(Parcel source) {
                return new ModelItem(source);
            }

            @Override
            public ModelItem[] newArray(int size) {
                return new ModelItem[size];
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.val);
        // writeParcelable stores the item's class name ahead of its data and accepts a null item,
        // which is read back as null. readParcelable restores the item using the ModelItem class
        // loader.
        dest.writeParcelable(this.item, flags);
    }

    public FreeConsumeModel() {}

    protected FreeConsumeModel(Parcel in) {
        this.val = in.readString();
        this.item = in.readParcelable(ModelItem.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<FreeConsumeModel> CREATOR = new Parcelable.Creator<FreeConsumeModel>() {
        @Override
        public FreeConsumeModel createFromParcel(Parcel source) {
            return new FreeConsumeModel(source);
        }

        @Override
        public FreeConsumeModel[] newArray(int size) {
            return new FreeConsumeModel[size];
        }
    };
}
