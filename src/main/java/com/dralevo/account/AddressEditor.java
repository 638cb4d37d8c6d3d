/*
 * Edits one saved shipping address. The constructor picks the item by id from the user's cached
 * address list. submit validates the form and posts it to the edit-address endpoint. On a "200"
 * reply it copies the new values into that same cached item, reorders the list and persists it.
 * submit returns a Bundle with msg and, on success only, ISSUCCESS set to true.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.view.AddressSaveRequest;
import com.dralevo.model.ReceiveAddressItem;
import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改收货地址
 */
public class AddressEditor implements AddressSaveRequest {
    /**
     * Item returned by the cached address list; updateLocalAddress edits it in place.
     */
    ReceiveAddressItem address;

    public AddressEditor(String addressId) {
        this.address = UserInfo.getUserInfo().getReceiveAddress().getTargetItem(addressId);
    }

    /**
     * Callers should test ISSUCCESS rather than msg, because the success branch leaves the default
     * failure text in msg.
     */
    @Override
    public Bundle submit(String name, String mobile, String post_code, String province, String city, String address_detail, String addrdef) {
        String msg = "操作失败,请重试";
        Bundle bundle = new Bundle();
        // addrdef is not checked, so it may be empty. Any other empty field sets the fill-in
        // message and sends no request.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(post_code) || StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(address_detail)) {
            msg = "请填写完整信息";
        } else {
            String urlString = "https://api.service.example/app/user/editaddress/"
                    + UserInfo.getUserId();
            HashMap<String, String> params = new HashMap<>();
            params.put("address_id", address.getId());
            params.put("name", name);
            params.put("mobile", mobile);
            params.put("post_code", post_code);
            params.put("province", province);
            params.put("city", city);
            params.put("address", address_detail);
            params.put("addrdef", addrdef);

            JSONObject jsonObject = HttpClient.requestJson(urlString, params);

            try {
                if (jsonObject != null) {
                    // A missing code or msg key throws, is caught and leaves the default failure
                    // text. A null reply leaves the same text without throwing.
                    if ("200".equals(jsonObject.getString("code"))) {
                        bundle.putBoolean("ISSUCCESS", true);
                        // Local data changes only after the server accepts the edit, and it is
                        // saved after the update so the stored copy includes it.
                        updateLocalAddress(name, mobile, post_code, province, city, address_detail, addrdef);
                        saveAddress();
                    } else {
                        msg = jsonObject.getString("msg");
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // msg is always present. ISSUCCESS is absent on every failure path, and Bundle.getBoolean
        // reads that as false.
        bundle.putString("msg", msg);
        return bundle;
    }

    @Override
    public ReceiveAddressItem getAddress() {
        return address;
    }

    public void saveAddress(){
        UserInfo.getUserInfo();
        UserInfo.saveAddress();
    }

    public void updateLocalAddress(String name, String mobile, String post_code, String province, String city, String address_detail, String addrdef){
        address.setName(name);
        address.setMobile(mobile);
        address.setPost_code(post_code);
        address.setProvince(province);
        address.setCity(city);
        address.setAddress(address_detail);
        address.setAddrdef(addrdef);
        UserInfo.getUserInfo().getReceiveAddress().sortListWhenItemDataChanged(address);
    }
}
