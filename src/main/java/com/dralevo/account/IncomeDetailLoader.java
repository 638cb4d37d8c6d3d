/*
 * Fetches one page of income detail for a given type and maps it to IncomeDetailBean.
 * fetchIncomeDetail performs the request and returns a map that holds ISSUCCESS and OBJECT only on
 * success. loadIncome unpacks that map into the public detail field and turns it into a code.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.IncomeDetailBean;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailLoader {
	public IncomeDetailBean detail;

	public String loadIncome(String incomeType, int pageIdx) {

		Map<String, Object> result = this.fetchIncomeDetail(incomeType,
				pageIdx);
		// On failure OBJECT is absent, so detail becomes null and replaces any earlier page.
		detail = (IncomeDetailBean) result.get("OBJECT");
		String code = "error";
		// Only the presence of ISSUCCESS is tested; failure returns "error", not null as the other
		// loaders do.
		if (result.get("ISSUCCESS") != null)
			code = "200";

		return code;
	}

	public Map<String, Object> fetchIncomeDetail(String incomeType, int pageIdx) {
		Map<String, Object> result = new HashMap<String, Object>();
		Map<String, String> param = new HashMap<String, String>();
		param.put("user_id", UserInfo.getUserId());
		param.put("type", incomeType);
		// The page index is sent as a decimal string, so 2 becomes "2".
		param.put("page_index", String.valueOf(pageIdx));
		JSONObject json = HttpClient.post("http://backend.example/app/income/detail",
				param);
		if (json != null) {
			try {
				if ("200".equals(json.getString("code"))) {
					// Reads the sub-object of data named by incomeType, so each type must appear
					// as its own key.
					String data = json.getJSONObject("data").getString(
							incomeType);
					Gson gson = new Gson();
					IncomeDetailBean incomeDetail = gson.fromJson(data,
							IncomeDetailBean.class);
					result.put("ISSUCCESS", true);
					result.put("OBJECT", incomeDetail);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
