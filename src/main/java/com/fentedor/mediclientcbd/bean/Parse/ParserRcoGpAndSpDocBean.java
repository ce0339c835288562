/*
 * Holds two ArrayLists of RcoDocBean entries, spDocList and gpDocList, and both start empty. It
 * flattens them into an Android Parcel and rebuilds them through CREATOR. The order of the two
 * lists in the parcel is fixed, with spDocList first and gpDocList second.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedor.mediclientcbd.bean.RcoDocBean;

import java.util.ArrayList;

public class ParserRcoGpAndSpDocBean implements Parcelable {
    private ArrayList<RcoDocBean> spDocList = new ArrayList<>();
    private ArrayList<RcoDocBean> gpDocList = new ArrayList<>();

    public ParserRcoGpAndSpDocBean() {
    }

    protected ParserRcoGpAndSpDocBean(Parcel in) {
        // The reads keep the same order as writeToParcel. Both lists hold the same element type,
        // so swapping these two lines would raise no error and would put each list into the other
        // field.
        spDocList = in.createTypedArrayList(RcoDocBean.CREATOR);
        gpDocList = in.createTypedArrayList(RcoDocBean.CREATOR);
    }

    public ArrayList<RcoDocBean> getGpDocList() {
        return gpDocList;
    }

    public void setGpDocList(ArrayList<RcoDocBean> gpDocList) {
        this.gpDocList = gpDocList;
    }

    public ArrayList<RcoDocBean> getSpDocList() {
        return spDocList;
    }

    public void setSpDocList(ArrayList<RcoDocBean> spDocList) {
        this.spDocList = spDocList;
    }

    public static final Creator<ParserRcoGpAndSpDocBean> CREATOR = new Creator<ParserRcoGpAndSpDocBean>() {
        @Override
        public ParserRcoGpAndSpDocBean createFromParcel(Parcel in) {
            return new ParserRcoGpAndSpDocBean(in);
        }

        @Override
        public ParserRcoGpAndSpDocBean[] newArray(int size) {
            return new ParserRcoGpAndSpDocBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, which means there are no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // spDocList must be written first to match the order the Parcel constructor reads.
        dest.writeTypedList(spDocList);
        dest.writeTypedList(gpDocList);
    }
}
