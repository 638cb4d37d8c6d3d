/*
 * Holds a total plus four first-time task records, each a map keyed by "price" and "status", and
 * can be passed through an Android Parcel. The money getters read "price" from their map, and each
 * is-check is true only when its map's status is "0". writeToParcel and CREATOR must keep the same
 * order: total first, then the share, dget, invite and vtask maps.
 */
package com.dralevo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class NewpersonTaskBean implements Parcelable {

	public String total;

	public HashMap<String, String> first_share;

	public HashMap<String, String> first_dget;

	public HashMap<String, String> first_invite;

	public HashMap<String, String> first_vtask;

	public static final String KEYPRICE = "price";

	public static final String KEYSTATUS = "status";

	/**
	 * Each map getter assumes its map is non-null; if a task map is missing, the call throws a
	 * NullPointerException.
	 */
	public String getFirst_share_money() {
		return this.first_share.get(KEYPRICE);
	}

	public String getFirst_dget_money() {
		return this.first_dget.get(KEYPRICE);
	}

	public String getFirst_invite_money() {
		return this.first_invite.get(KEYPRICE);
	}

	public String getFirst_vtask_money() {
		return this.first_vtask.get(KEYPRICE);
	}

	public boolean isFirst_share() {
		return "0".equals(this.first_share.get(KEYSTATUS));
	}

	public boolean isFirst_dget() {
		return "0".equals(this.first_dget.get(KEYSTATUS));
	}

	public boolean isFirst_invite() {
		return "0".equals(this.first_invite.get(KEYSTATUS));
	}

	public boolean isFirst_vtask() {
		return "0".equals(this.first_vtask.get(KEYSTATUS));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.total);
		dest.writeMap(this.first_share);
		dest.writeMap(this.first_dget);
		dest.writeMap(this.first_invite);
		dest.writeMap(this.first_vtask);
	}

	public static final Parcelable.Creator<NewpersonTaskBean> CREATOR = new Creator<NewpersonTaskBean>() {

		@Override
		public NewpersonTaskBean createFromParcel(Parcel source) {
			NewpersonTaskBean bean = new NewpersonTaskBean();
			bean.total = source.readString();
			// Reads the maps back in the order writeMap wrote them; the null class loader is
			// enough because the entries are strings.
			bean.first_share = source.readHashMap(null);
			bean.first_dget = source.readHashMap(null);
			bean.first_invite = source.readHashMap(null);
			bean.first_vtask = source.readHashMap(null);
			return bean;
		}

		@Override
		public NewpersonTaskBean[] newArray(int size) {
			return new NewpersonTaskBean[size];
		}
	};
}
