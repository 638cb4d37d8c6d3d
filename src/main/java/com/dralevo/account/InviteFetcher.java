/*
 * Loads invite statistics and the invite reward amounts in two sequential requests. Each reply's
 * data string is parsed with Gson into the public inviteIncome and noviceCost fields.
 * loadInviteIncome returns "200" when both parse and null otherwise.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.model.InviteIncomeBean;
import com.dralevo.model.NoviceCostBean;
import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 邀请收益
 */
public class InviteFetcher {
    public InviteIncomeBean inviteIncome;
    public NoviceCostBean noviceCost;
    Gson gson = new Gson();

    public String loadInviteIncome() {
        String code;
        HashMap<String, String> params = new HashMap<String, String>();
        String urlString = "https://api.service.example/app/invite/index/" + UserInfo.getUserId();

        JSONObject jsonObject = HttpClient.requestJson(urlString, params);
        try {
            inviteIncome = gson.fromJson(jsonObject.getString("data"),
                    InviteIncomeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Stops before the second request. A null reply also ends up here.
            return null;
        }

        String noviceCostUrl = "https://api.service.example/app/about/appnum";
        // Reuses the same empty parameter map.
        JSONObject noviceCostJson = HttpClient.requestJson(noviceCostUrl, params);
        try {
            noviceCost = gson.fromJson(noviceCostJson.getString("data"),
                    NoviceCostBean.class);
            code = "200";
        } catch (Exception e) {
            code = null;
            e.printStackTrace();
        }
        return code;
    }
}
