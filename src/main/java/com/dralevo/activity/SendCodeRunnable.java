/*
 * Sends the password-recovery SMS code request. It builds a form holding the phone number under
 * "tel" and an environment JSON for the find-password code type under "pjson". It hands the form
 * to HttpClient with a SendCodeCallback that reports back to the same activity.
 */
package com.dralevo.activity;

import java.util.HashMap;
import java.util.Map;

import com.dralevo.api.HttpClient;
import com.dralevo.api.UserEnvironmentJson;

class SendCodeRunnable implements Runnable {
	
	final FindPasswordActivity activity;
	final String phone;
	SendCodeRunnable (FindPasswordActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("tel", phone);
		map.put("pjson", UserEnvironmentJson.toEnvironmentJson("typeverificationcode_findpwd"));
		HttpClient.request("http://api.shoeapp.example/app/sms/vercode", map, new SendCodeCallback(this));
	}
}
