package third.com.snail.trafficmonitor.engine.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RootTrafficObject from the fields that writeToParcel wrote.
 */
class RootTrafficObjectCreator implements Parcelable.Creator<RootTrafficObject> {

    @Override
    public RootTrafficObject createFromParcel(Parcel in) {
        return new RootTrafficObject(in);
    }

    @Override
    public RootTrafficObject[] newArray(int size) {
        return new RootTrafficObject[size];
    }
}
