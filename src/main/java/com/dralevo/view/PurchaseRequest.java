/*
 * Contract for submitting a delivery address and for adding one to the local list. Both take the
 * default flag as a string.
 */
package com.dralevo.view;

import android.os.Bundle;

public interface PurchaseRequest {
	public Bundle submit(String name, String mobile, String postcode, String province,String city,String street,String isDefault);

	public void addLocalAddress(String id,String name, String mobile, String postcode, String province,String city,String street,String isDefault);
}
