/*
 * Loads the current user's income summary from the income-home endpoint into the public incomeHome
 * bean. Presenters read that bean for display and for saving the balance and pending amount
 * through UserInfo. loadIncomeHome returns "200" or "error". saveBalance and saveUnfreezeMoney
 * only make sense after it has returned "200".
 */
package com.dralevo.account;

import com.dralevo.model.IncomeHomeBean;
import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取收益首页
 *
 */
public class IncomeHomeFetcher {
    /**
     * Created on the first "200" reply and reused after that. Fields are assigned one at a time,
     * so a reply that fails partway leaves some fields new and the rest from the previous load.
     */
    public IncomeHomeBean incomeHome;

    /**
     * Returns "error" for a null reply, a code other than "200", or any missing key. It returns
     * "200" only once every field below is set.
     */
    public String loadIncomeHome() {
        String code = "error";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId());
        String urlString = "https://api.service.example/app/income/home/";
        JSONObject jsonObject = HttpClient.requestJson(urlString, params);

        try {
            if (jsonObject != null) {
                if ("200".equals(jsonObject.getString("code"))) {
                    if (incomeHome == null) {
                        incomeHome = new IncomeHomeBean();
                    }
                    incomeHome.balance = jsonObject.getJSONObject("data")
                            .getString("balance");
                    incomeHome.daibal = jsonObject.getJSONObject("data")
                            .getString("daibal");
                    incomeHome.total = jsonObject.getJSONObject("data")
                            .getString("total");
                    // Each source under data.list is an object whose total is stored. For example,
                    // data.list.lget = {"total":"0.30"} sets lget to "0.30".
                    incomeHome.lget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("lget")
                            .getString("total");
                    incomeHome.rget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("rget")
                            .getString("total");
                    incomeHome.dget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("dget")
                            .getString("total");
                    incomeHome.vget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("vget")
                            .getString("total");
                    incomeHome.share = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("share")
                            .getString("total");
                    incomeHome.zget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("zget")
                            .getString("total");
                    incomeHome.zcget = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("zcget")
                            .getString("total");
                    incomeHome.invite = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("invite")
                            .getString("total");
                    incomeHome.active = jsonObject.getJSONObject("data")
                            .getJSONObject("list")
                            .getJSONObject("active")
                            .getString("total");
                    code = "200";
                }
            }
        } catch (Exception e) {
            code = "error";
            e.printStackTrace();
        }

        return code;
    }

    /**
     * Throws if incomeHome was never created, which is the case until a load succeeds.
     */
    public void saveBalance() {
        UserInfo.saveBalance(incomeHome.balance);
    }

    public void saveUnfreezeMoney() {
        UserInfo.saveTobeUnfreezeMoney(incomeHome.daibal);
    }
}
