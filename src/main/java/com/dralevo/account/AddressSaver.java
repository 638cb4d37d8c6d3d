/*
 * Validates a new delivery address, posts it under the current user id, and on success returns the
 * id the server assigned, so the caller can mirror the address locally. submit returns a Bundle
 * that always holds msg, and holds ISSUCCESS and address_id only on success. addLocalAddress then
 * appends an item to the user's receive-address list and persists it through saveAddress. The two
 * steps are separate, so the local list changes only when the caller invokes addLocalAddress after
 * a successful submit.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.api.HttpClient;
import com.dralevo.model.ReceiveAddressItem;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;
import com.dralevo.view.PurchaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddressSaver implements PurchaseRequest {

	@Override
	public Bundle submit(String consigneeName, String consigneeMobile,
			String consigneePostcode, String provinceName, String cityState,
			String detailedAddress, String defaultAddress) {
		Bundle result = new Bundle();
		// Default message, kept whenever the request fails without a server msg, including when
		// the reply is null or parsing throws.
		String message = "操作失败,请重试";
		// defaultAddress is not checked, so an empty or null value is still sent as addrdef.
		if (StringUtils.isEmpty(consigneeName)
				|| StringUtils.isEmpty(consigneeMobile)
				|| StringUtils.isEmpty(consigneePostcode)
				|| StringUtils.isEmpty(provinceName)
				|| StringUtils.isEmpty(cityState)
				|| StringUtils.isEmpty(detailedAddress)) {
			message = "请填写完整信息";
			result.putString("msg", message);
			return result;
		}

		Map<String, String> param = new HashMap<String, String>();
		param.put("name", consigneeName);
		param.put("mobile", consigneeMobile);
		param.put("post_code", consigneePostcode);
		param.put("province", provinceName);
		param.put("city", cityState);
		param.put("address", detailedAddress);
		param.put("addrdef", defaultAddress);
		JSONObject json = HttpClient.post("http://backend.example/app/user/addaddress/"
				+ UserInfo.getUserId(), param);

		try {
			// Success needs code to equal the string "200"; any other code takes the server's msg
			// instead.
			if (json != null && "200".equals(json.getString("code"))) {
				String addressId = json.getString("address_id");
				result.putString("address_id", addressId);
				result.putBoolean("ISSUCCESS", true);
			} else {
				message = json.getString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// msg is set on every path after the request; on failure ISSUCCESS is absent rather than
		// false.
		result.putString("msg", message);
		return result;
	}

	public void saveAddress() {
		UserInfo.getUserInfo();
		UserInfo.saveAddress();
	}

	@Override
	public void addLocalAddress(String addressId, String consigneeName,
			String consigneeMobile, String consigneePostcode,
			String provinceName, String cityState, String detailedAddress,
			String defaultAddress) {

		ReceiveAddressItem item = new ReceiveAddressItem();
		item.setId(addressId);
		item.setName(consigneeName);
		item.setMobile(consigneeMobile);
		item.setPost_code(consigneePostcode);
		item.setProvince(provinceName);
		item.setCity(cityState);
		item.setAddress(detailedAddress);
		item.setAddrdef(defaultAddress);
		// Adds to the shared user list in place before saving, so the save includes the new item.
		UserInfo.getUserInfo().getReceiveAddress().add(item);
		this.saveAddress();

	}

}
