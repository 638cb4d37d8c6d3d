/*
 * Contract for deleting one address and reporting the outcome in a Bundle; AddressDeleter
 * implements it.
 */
package com.dralevo.view;

import android.os.Bundle;

import com.dralevo.model.ReceiveAddressItem;

public interface AddressDeleteRequest {
    public ReceiveAddressItem getAddress();
    public Bundle delete();
}
