/*
 * Holds an ArrayList of RcoDocBean entries that starts empty, and lets it be flattened into an
 * Android Parcel and rebuilt through CREATOR.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedor.mediclientcbd.bean.RcoDocBean;

import java.util.ArrayList;

public class ParserRcoDocBean implements Parcelable {
    private ArrayList<RcoDocBean> signList = new ArrayList<>();

    public ParserRcoDocBean() {
    }

    protected ParserRcoDocBean(Parcel in) {
        // Reads the single typed list that writeToParcel writes and builds each entry with
        // RcoDocBean.CREATOR, so both sides must change together.
        signList = in.createTypedArrayList(RcoDocBean.CREATOR);
    }

    public ArrayList<RcoDocBean> getSignList() {
        return signList;
    }

    public void setSignList(ArrayList<RcoDocBean> signList) {
        this.signList = signList;
    }

    public static final Creator<ParserRcoDocBean> CREATOR = new Creator<ParserRcoDocBean>() {
        @Override
        public ParserRcoDocBean createFromParcel(Parcel in) {
            return new ParserRcoDocBean(in);
        }

        @Override
        public ParserRcoDocBean[] newArray(int size) {
            return new ParserRcoDocBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, which means there are no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(signList);
    }
}
