/*
 * Runnable meant to be posted to the main thread; it shows a long toast telling the user the login
 * has expired and they must log in again.
 */
package com.dralevo.application;

import android.widget.Toast;

import com.dralevo.utils.ToastUtil;

class LogoutTask implements Runnable {

	@Override
	public void run() {
		ToastUtil.showWithDuration("登录已失效，请重新登录",Toast.LENGTH_LONG);
	}
}
