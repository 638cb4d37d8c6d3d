/*
 * Contract for supplying the receiving-address list; AddressListProvider implements it.
 */
package com.dralevo.view;

import com.dralevo.model.ReceiveAddressList;

public interface AddressListSource {
    public ReceiveAddressList getAddressList();
}
