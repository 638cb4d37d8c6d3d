/*
 * Contract for submitting address fields, with the default flag passed as a string, and returning
 * the result Bundle.
 */
package com.dralevo.view;

import android.os.Bundle;

import com.dralevo.model.ReceiveAddressItem;

public interface AddressSaveRequest {
	public Bundle submit(String name, String mobile, String postcode, String province, String city,String street, String isdefault);
	public ReceiveAddressItem getAddress();
}
