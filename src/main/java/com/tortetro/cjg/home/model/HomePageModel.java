package com.tortetro.cjg.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.ArrayList;

/**
 * A home-style page (store, free, discover): its modules in the order they are shown.
 */
public class HomePageModel extends BaseDataModel implements Parcelable {

    private ArrayList<ModuleModel> list;

    public ArrayList<ModuleModel> getList() {
        return list;
    }

    public void setList(ArrayList<ModuleModel> list) {
        this.list = list;
    }

    public HomePageModel() {
    }

    /** Keeps the modules across a restart of the page (the free page saves its model). */
    protected HomePageModel(Parcel in) {
        this.list = in.createTypedArrayList(ModuleModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public static final Creator<HomePageModel> CREATOR = new Creator<HomePageModel>() {
        @Override
        public HomePageModel createFromParcel(Parcel source) {
            return new HomePageModel(source);
        }

        @Override
        public HomePageModel[] newArray(int size) {
            return new HomePageModel[size];
        }
    };
}
