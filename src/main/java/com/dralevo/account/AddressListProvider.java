/*
 * Gives the view layer the receiving-address list from the current UserInfo, making no network
 * call of its own.
 */
package com.dralevo.account;

import com.dralevo.model.ReceiveAddressList;
import com.dralevo.model.UserInfo;
import com.dralevo.view.AddressListSource;

public class AddressListProvider implements AddressListSource{
    @Override
    public ReceiveAddressList getAddressList() {
        return UserInfo.getUserInfo().getReceiveAddress();
    }
}
