/*
 * Models one delivery address, built either from a JSON object or through setters, and turns
 * itself into JSON with Gson. compileItem copies only the keys that are present and non-null and
 * leaves the other fields null. It returns null if any read throws. An addrdef of "1" marks the
 * default address, and compareTo orders items by id.
 */
package com.dralevo.model;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ReceiveAddressItem implements Comparable {

	private String id;

	private String mobile;

	private String post_code;

	private String name;

	private String address;

	private String province;

	private String city;

	private String addrdef;

	/**
	 * Example: {"id":"7","addrdef":null} gives an item whose id is "7" and whose other fields,
	 * addrdef included, are null.
	 */
	public static ReceiveAddressItem compileItem(JSONObject j) {
		ReceiveAddressItem item = new ReceiveAddressItem();
		try {
			if (!j.isNull("id")) {
				item.setId(j.getString("id"));
			}
			if (!j.isNull("mobile")) {
				item.setMobile(j.getString("mobile"));
			}
			if (!j.isNull("post_code")) {
				item.setPost_code(j.getString("post_code"));
			}
			if (!j.isNull("address")) {
				item.setAddress(j.getString("address"));
			}
			if (!j.isNull("province")) {
				item.setProvince(j.getString("province"));
			}
			if (!j.isNull("city")) {
				item.setCity(j.getString("city"));
			}
			if (!j.isNull("name")) {
				item.setName(j.getString("name"));
			}
			if (!j.isNull("addrdef")) {
				item.setAddrdef(j.getString("addrdef"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// One failed read drops the whole item, so callers such as the list loader must skip
			// null results.
			item = null;
		}
		return item;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPost_code() {
		return post_code;
	}

	public void setPost_code(String post_code) {
		this.post_code = post_code;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddrdef() {
		return addrdef;
	}

	public void setAddrdef(String addrdef) {
		this.addrdef = addrdef;
	}

	public String getJsonString() {
		return new Gson().toJson(this);
	}

	public boolean isDefault() {
		return "1".equals(this.addrdef);
	}

	@Override
	public int compareTo(Object o) {
		if (o instanceof ReceiveAddressItem && o != null) {
			ReceiveAddressItem other = (ReceiveAddressItem) o;
			// Ids compare as strings, so "10" sorts before "9"; both items need a non-null id.
			return this.getId().compareTo(other.getId());
		} else {
			// Any other object, null included, gives -1.
			return -1;
		}

	}

}
