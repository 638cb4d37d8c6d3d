/*
 * Binds a bank card for the current user. bindBank requires six fields, posts them, and on a "200"
 * reply mirrors all eight arguments into the shared UserInfo record through updateUserBank, which
 * then persists them with saveBank. The returned Bundle always carries msg and carries ISSUCCESS
 * only on success.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankBinding {
	public Bundle bindBank(String bankType, String bankBranch,
			String accountRealName, String idCardNum, String bankLocation,
			String bankAccountNum, String bankName, String bankCode) {
		Bundle result = new Bundle();
		String message = "操作失败,请重试";
		// bankName and bankCode are neither validated nor sent; they are only stored locally after
		// success.
		if (StringUtils.isEmpty(bankType) || StringUtils.isEmpty(bankBranch)
				|| StringUtils.isEmpty(accountRealName)
				|| StringUtils.isEmpty(idCardNum)
				|| StringUtils.isEmpty(bankLocation)
				|| StringUtils.isEmpty(bankAccountNum)) {
			message = "请填写完整信息";
			result.putString("msg", message);
			return result;
		}

		Map<String, String> param = new HashMap<String, String>();
		// bankType is sent as bank_id but stored locally as bank_type_id.
		param.put("bank_id", bankType);
		param.put("bank", bankBranch);
		param.put("realname", accountRealName);
		param.put("sfz_code", idCardNum);
		param.put("area", bankLocation);
		param.put("bank_num", bankAccountNum);

		JSONObject json = HttpClient.post("https://backend.example/app/user/setbank/"
				+ UserInfo.getUserId(), param);

		try {
			// Any code other than "200" takes the server's msg; a null reply ends in the catch
			// with the default message.
			if (json != null && "200".equals(json.getString("code"))) {
				result.putBoolean("ISSUCCESS", true);
				this.updateUserBank(bankType, bankBranch, accountRealName,
						idCardNum, bankLocation, bankAccountNum, bankName,
						bankCode);

			} else {
				message = json.getString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.putString("msg", message);
		return result;
	}

	public void saveBank() {
		UserInfo.saveBankAccount();
	}

	/**
	 * Writes every field before the single save call; realname is shared with the Alipay binding
	 * and overwrites it.
	 */
	public void updateUserBank(String bankType, String bankBranch,
			String accountRealName, String idCardNum, String bankLocation,
			String bankAccountNum, String bankName, String bankCode) {
		UserInfo.getUserInfo().setBank_type_id(bankType);
		UserInfo.getUserInfo().setBankBranch(bankBranch);
		UserInfo.getUserInfo().setRealname(accountRealName);
		UserInfo.getUserInfo().setSfz_code(idCardNum);
		UserInfo.getUserInfo().setArea(bankLocation);
		UserInfo.getUserInfo().setBank_account_num(bankAccountNum);
		UserInfo.getUserInfo().setBank_name(bankName);
		UserInfo.getUserInfo().setBank_code(bankCode);
		this.saveBank();
	}

}
