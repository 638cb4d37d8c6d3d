package com.dralevo.view;

import android.os.Bundle;

public interface PurchaseRequest {
	public Bundle submit(String password, String address_id, String message, String size,String total_dget,String num,String key);

	public void addLocalAddress(String id,String password, String address_id, String message, String size,String total_dget,String num,String key);
}
