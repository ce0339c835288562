/*
 * Parcelable model holding a list of FamilyInforBean entries plus an empty-state flag and tip
 * text, so it can be passed between Android components. The Parcel constructor must read fields in
 * the same order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.fentedor.mediclientcbd.bean.familyInfor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Function: 首次添加家庭成员
 */

public class FirstFamilyBean implements Parcelable {
	private boolean emptyFlag;
	private String emptyTipInfo;

	public boolean isEmptyFlag() {
		return emptyFlag;
	}

	public void setEmptyFlag(boolean emptyFlag) {
		this.emptyFlag = emptyFlag;
	}

	public ArrayList<FamilyInforBean> getPatientFamilieList() {
		return patientFamilieList;
	}

	public void setPatientFamilieList(ArrayList<FamilyInforBean> patientFamilieList) {
		this.patientFamilieList = patientFamilieList;
	}

	public String getEmptyTipInfo() {
		return emptyTipInfo;
	}

	public void setEmptyTipInfo(String emptyTipInfo) {
		this.emptyTipInfo = emptyTipInfo;
	}


	/**
	 * Starts as an empty list, so a freshly built bean returns an empty list rather than null.
	 */
	private ArrayList<FamilyInforBean> patientFamilieList = new ArrayList<>();


	public FirstFamilyBean() {
	}

	/**
	 * Reads must follow the writeToParcel order exactly: the emptyFlag byte first, then the typed
	 * list, then the tip text.
	 */
	protected FirstFamilyBean(Parcel in) {
		emptyFlag = in.readByte() != 0;
		patientFamilieList = in.createTypedArrayList(FamilyInforBean.CREATOR);
		emptyTipInfo = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel stores the boolean as a byte, 1 or 0; the reader treats any nonzero byte as true.
		dest.writeByte((byte) (emptyFlag ? 1 : 0));
		dest.writeTypedList(patientFamilieList);
		dest.writeString(emptyTipInfo);
	}

	/**
	 * Android requires this static CREATOR to unmarshal the class from a Parcel.
	 */
	public static final Creator<FirstFamilyBean> CREATOR = new Creator<FirstFamilyBean>() {
		@Override
		public FirstFamilyBean createFromParcel(Parcel in) {
			return new FirstFamilyBean(in);
		}

		@Override
		public FirstFamilyBean[] newArray(int size) {
			return new FirstFamilyBean[size];
		}
	};
}
