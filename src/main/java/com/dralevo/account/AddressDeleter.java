/*
 * Deletes one of the user's saved receiving addresses. The constructor finds the item by id in the
 * address list held by UserInfo, delete() sends the server request, and only a "200" code leads to
 * removeFromList(), which drops the item locally and saves the list. The outcome goes back in a
 * Bundle with "ISSUCCESS" and "msg" keys.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.api.HttpClient;
import com.dralevo.model.ReceiveAddressItem;
import com.dralevo.model.ReceiveAddressList;
import com.dralevo.model.UserInfo;
import com.dralevo.view.AddressDeleteRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddressDeleter implements AddressDeleteRequest{
    ReceiveAddressItem address;
    public AddressDeleter(String id){
        ReceiveAddressList list = UserInfo.getUserInfo().getReceiveAddress();
        address = list.getTargetItem(id);
    }

    @Override
    public ReceiveAddressItem getAddress() {
        return address;
    }

    @Override
    public Bundle delete() {
        Bundle result = new Bundle();
        // The default text stays whenever the reply cannot be read, so "msg" is always set while
        // "ISSUCCESS" is put only on success.
        String reason = "操作失败,请重试";
        Map<String, String> params = new HashMap<String, String>();
        params.put("address_id", address.getId());

        JSONObject json = HttpClient.get("http://api.shop-app.example/app/user/deladdress/" + UserInfo.getUserId(), params);        
        try {
            if(json.getString("code").equals("200")){
                result.putBoolean("ISSUCCESS", true);
                removeFromList();
            }else {
                reason = json.getString("msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.putString("msg", reason);
        return result;
    }
    
    public void removeFromList(){
        ReceiveAddressList list = UserInfo.getUserInfo().getReceiveAddress();
        list.remove(address);
        UserInfo.saveAddress();
    }

}
