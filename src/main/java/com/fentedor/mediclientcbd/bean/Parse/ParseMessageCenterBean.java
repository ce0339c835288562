/*
 * Carries an unread count, a model name and a list of MessageCenterBean entries, and it can be
 * written to and rebuilt from an Android Parcel through CREATOR. writeToParcel and the Parcel
 * constructor handle the same three fields in the same order: the int, then the string, then the
 * typed list. The list starts empty, and the count starts at 0.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedor.mediclientcbd.bean.MessageCenterBean;

import java.util.ArrayList;

public class ParseMessageCenterBean implements Parcelable{

    //未读消息数
    private int unReadNum;

    private String modelName;

    //要返回的数据
    private ArrayList<MessageCenterBean> message = new ArrayList<>();

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public ArrayList<MessageCenterBean> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<MessageCenterBean> message) {
        this.message = message;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public ParseMessageCenterBean() {
    }

    protected ParseMessageCenterBean(Parcel in) {
        // The reads follow writeToParcel's order exactly, int then string then list. Reading in
        // any other order would take values from the wrong place in the parcel.
        unReadNum = in.readInt();
        modelName = in.readString();
        // Builds each element with MessageCenterBean.CREATOR and replaces the default empty list.
        message = in.createTypedArrayList(MessageCenterBean.CREATOR);
    }

    public static final Creator<ParseMessageCenterBean> CREATOR = new Creator<ParseMessageCenterBean>() {
        @Override
        public ParseMessageCenterBean createFromParcel(Parcel in) {
            return new ParseMessageCenterBean(in);
        }

        @Override
        public ParseMessageCenterBean[] newArray(int size) {
            return new ParseMessageCenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unReadNum);
        dest.writeString(modelName);
        dest.writeTypedList(message);
    }
}
