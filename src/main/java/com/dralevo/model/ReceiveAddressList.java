/*
 * Keeps address items in a list whose first element is the default address when one exists. The
 * overridden add puts a default item at index 0 and clears the mark on the first earlier default.
 * initData parses a JSON array through compileItem and this add. sortList then moves the first
 * default it finds to the front.
 */
package com.dralevo.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveAddressList extends ArrayList<ReceiveAddressItem> {

	public ReceiveAddressList() {
	}

	public void initData(JSONArray arr) {
		for (int i = 0; i < arr.length(); i++) {
			try {
				JSONObject j = arr.getJSONObject(i);
				ReceiveAddressItem item = ReceiveAddressItem.compileItem(j);
				if (item != null) {
					this.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sortList();
	}

	private void sortList() {
		for (ReceiveAddressItem item : this) {
			if ("1".equals(item.getAddrdef())) {
				// Removing and re-inserting while iterating works only because the loop breaks at
				// once; going on would throw ConcurrentModificationException.
				this.remove(item);
				this.add(0, item);
				break;
			}
		}
	}

	public void sortListWhenItemDataChanged(ReceiveAddressItem changedItem) {
		if (changedItem.isDefault()) {
			for (ReceiveAddressItem item : this) {
				// Clears the mark on only the first other default found, so changedItem becomes
				// the first default and sortList moves it to the front.
				if (item.isDefault() && item != changedItem) {
					item.setAddrdef(null);
					break;
				}
			}
			sortList();
		}
	}

	public ReceiveAddressItem getTargetItem(String id) {
		for (ReceiveAddressItem item : this) {
			// id must be non-null, since equals is called on it.
			if (id.equals(item.getId())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 获取默认地址，可能为null
	 * 
	 * @return
	 */
	public ReceiveAddressItem getDefaultAddressItem() {
		for (ReceiveAddressItem item : this) {
			if ("1".equals(item.getAddrdef())) {
				return item;
			}
		}
		return null;
	}

	@Override
	public boolean add(ReceiveAddressItem object) {
		if (object.isDefault()) {
			for (ReceiveAddressItem aItem : this) {
				if (aItem.isDefault()) {
					aItem.setAddrdef(null);
					break;
				}
			}
			super.add(0, object);
			return true;
		} else {
			return super.add(object);
		}
	}

	public String toJsonString() {
		return new Gson().toJson(this);
	}

}
