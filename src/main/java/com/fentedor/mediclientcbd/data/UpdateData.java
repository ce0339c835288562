/*
 * Holds app upgrade details and passes them between Android components as a Parcelable.
 * writeToParcel writes ten fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR exposes that constructor to the platform. The public
 * no-argument constructor leaves every field at its default, ready to be filled through setters.
 */
package com.fentedor.mediclientcbd.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app升级数据
 */
public class UpdateData implements Parcelable {

    private String id;
    private String appname;
    private String curversion;
    private int upgrade;
    private String upgradeurl;
    private String upgradetitle;
    private String upgradecontent;
    private int state;

    private String chatMatching;
    private String liveSdkAppId;

    public UpdateData(){
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getChatMatching() {
        return chatMatching;
    }

    public void setChatMatching(String chatMatching) {
        this.chatMatching = chatMatching;
    }

    public String getLiveSdkAppId() {
        return liveSdkAppId;
    }

    public void setLiveSdkAppId(String liveSdkAppId) {
        this.liveSdkAppId = liveSdkAppId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getCurversion() {
        return curversion;
    }

    public void setCurversion(String curversion) {
        this.curversion = curversion;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public String getUpgradeurl() {
        return upgradeurl;
    }

    public void setUpgradeurl(String upgradeurl) {
        this.upgradeurl = upgradeurl;
    }

    public String getUpgradetitle() {
        return upgradetitle;
    }

    public void setUpgradetitle(String upgradetitle) {
        this.upgradetitle = upgradetitle;
    }

    public String getUpgradecontent() {
        return upgradecontent;
    }

    public void setUpgradecontent(String upgradecontent) {
        this.upgradecontent = upgradecontent;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case Android flags
        // through this value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly, since each read takes
        // the next value. Swapping two lines, or adding a field to only one side, shifts every
        // later value; for example, a string could be read where the int for state was written.
        dest.writeString(this.id);
        dest.writeString(this.appname);
        dest.writeString(this.curversion);
        dest.writeInt(this.upgrade);
        dest.writeString(this.upgradeurl);
        dest.writeString(this.upgradetitle);
        dest.writeString(this.upgradecontent);
        dest.writeInt(this.state);

        dest.writeString(this.chatMatching);
        dest.writeString(this.liveSdkAppId);
    }

    /**
     * Protected, so outside code normally goes through CREATOR. writeString and readString carry
     * null, so a null field comes back as null after the round trip.
     */
    protected UpdateData(Parcel in) {
        this.id = in.readString();
        this.appname = in.readString();
        this.curversion = in.readString();
        this.upgrade = in.readInt();
        this.upgradeurl = in.readString();
        this.upgradetitle = in.readString();
        this.upgradecontent = in.readString();
        this.state = in.readInt();

        this.chatMatching = in.readString();
        this.liveSdkAppId = in.readString();
    }

    public static final Creator<UpdateData> CREATOR = new Creator<UpdateData>() {
        @Override
        public UpdateData createFromParcel(Parcel source) {
            return new UpdateData(source);
        }

        @Override
        public UpdateData[] newArray(int size) {
            // Returns an array of the requested length filled with null, which is how Java creates
            // an object array.
            return new UpdateData[size];
        }
    };
}
