/*
 * Carries one lock-screen task between components by flattening its fields into a Parcel.
 * writeToParcel writes the fourteen String fields as one String array, then need_run_time as an
 * int. CREATOR reads them back in exactly that order. The boolean helpers compare the raw string
 * codes, so a null or unknown code reads as false.
 */
package com.dralevo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A lock-screen task, read from the open/show answer's data.tasks[]. share_type names the share
 * target (1 WeChat timeline, 2 WeChat friend, 3 Qzone, 4 QQ), share_mode what is shared (image,
 * link or watermark).
 */
public class TaskItem implements Parcelable {
	public String id;
	public String name;
	public String type;
	public String title;
	public String image_thumb;
	public String package_name;
	public String vurl;
	public String vurl_z;
	public String price_show;
	public String share_type;
	public String share_mode;
	public String share_img_url;
	public String is_free;
	public String is_rewards;
	/**
	 * Starts at 30 when the answer does not set it; it travels as the Parcel's trailing int.
	 */
	public int need_run_time = 30;

	public boolean isFree() {
		// Only the exact string "1" counts; null, "0" or any other value gives false.
		return "1".equals(is_free);
	}

	public boolean isRewardsEnable() {
		return "1".equals(is_rewards);
	}

	public boolean isShareImage() {
		return "image".equals(share_mode);
	}

	public boolean isShareLink() {
		return "link".equals(share_mode);
	}

	public boolean isShareWaterMarkImage() {
		return "watermark".equals(share_mode);
	}

	public boolean isShareToWXTimeline() {
		return "1".equals(share_type);
	}

	public boolean isShareToWXFriend() {
		return "2".equals(share_type);
	}

	public boolean isShareToQzone() {
		return "3".equals(share_type);
	}

	public boolean isShareToQQ() {
		return "4".equals(share_type);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Array positions fix the order CREATOR reads: share_type sits at index 9 and is_rewards
		// at 13. Adding a field means changing both sides at the same position.
		dest.writeStringArray(new String[] {id, name, type, title, image_thumb, package_name, vurl, vurl_z,
				price_show, share_type, share_mode, share_img_url, is_free, is_rewards});
		// Written after the array because createFromParcel reads it only once the array has been
		// consumed.
		dest.writeInt(need_run_time);
	}

	public static final Parcelable.Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
		@Override
		public TaskItem createFromParcel(Parcel source) {
			// Expects the 14-entry array written by writeToParcel; a shorter array would fail at
			// the first missing index.
			String[] s = source.createStringArray();
			TaskItem item = new TaskItem();
			item.id = s[0];
			item.name = s[1];
			item.type = s[2];
			item.title = s[3];
			item.image_thumb = s[4];
			item.package_name = s[5];
			item.vurl = s[6];
			item.vurl_z = s[7];
			item.price_show = s[8];
			item.share_type = s[9];
			item.share_mode = s[10];
			item.share_img_url = s[11];
			item.is_free = s[12];
			item.is_rewards = s[13];
			item.need_run_time = source.readInt();
			return item;
		}

		@Override
		public TaskItem[] newArray(int size) {
			return new TaskItem[size];
		}
	};
}
