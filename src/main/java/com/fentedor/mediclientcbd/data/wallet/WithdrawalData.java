package com.fentedor.mediclientcbd.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A withdrawal being made: handed to the pay-password dialog in its arguments, then sent with the
 * password the user gives.
 */
public class WithdrawalData implements Parcelable {

    private String amount;
    private String password;
    private String token;
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public WithdrawalData() {
    }

    protected WithdrawalData(Parcel in) {
        amount = in.readString();
        password = in.readString();
        token = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(password);
        dest.writeString(token);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawalData> CREATOR = new Creator<WithdrawalData>() {
        @Override
        public WithdrawalData createFromParcel(Parcel in) {
            return new WithdrawalData(in);
        }

        @Override
        public WithdrawalData[] newArray(int size) {
            return new WithdrawalData[size];
        }
    };
}
