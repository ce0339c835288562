/*
 * Holds a list of RelatedDocBean entries that starts empty, and lets it be flattened into an
 * Android Parcel and rebuilt from one through CREATOR.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedor.mediclientcbd.bean.RelatedDocBean;

import java.util.ArrayList;
import java.util.List;

public class ParseDocTeamBean implements Parcelable{

    private List<RelatedDocBean> list=new ArrayList<>();


    public List<RelatedDocBean> getList() {
        return list;
    }

    public void setList(List<RelatedDocBean> list) {
        this.list = list;
    }

    public ParseDocTeamBean() {
    }

    protected ParseDocTeamBean(Parcel in) {
        // Reads back the one typed list that writeToParcel writes, using RelatedDocBean.CREATOR to
        // build each element, and replaces the default empty list.
        list = in.createTypedArrayList(RelatedDocBean.CREATOR);
    }

    public static final Creator<ParseDocTeamBean> CREATOR = new Creator<ParseDocTeamBean>() {
        @Override
        public ParseDocTeamBean createFromParcel(Parcel in) {
            return new ParseDocTeamBean(in);
        }

        @Override
        public ParseDocTeamBean[] newArray(int size) {
            return new ParseDocTeamBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, which means there are no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
