/*
 * Keeps the signed-in user in one static cache, loaded lazily from the default SharedPreferences
 * key "user_info" through Gson. Methods that change it replace or edit that cache, and
 * saveUserInfo then writes the whole object back as JSON. Each static mutator calls getUserInfo
 * before touching the cache, so the lazy load has already run and cannot overwrite the new value
 * later. Instance getters and setters change only memory; one of the static save methods must run
 * afterwards to persist them.
 */
package com.dralevo.model;

import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in user, kept as JSON in the default SharedPreferences so it lasts across restarts.
 * setUserInfo takes the login or register answer, addUserInfo the account answer.
 */
public class UserInfo {
    private static final String PREFS_USER = "user_info";
    /**
     * The cached user; null before the first load or when nobody is signed in.
     */
    private static UserInfo userInfo;
    /**
     * The MyApp instance the cache was read for. When MyApp.getInstance() returns a different
     * object, the next getUserInfo rereads the stored JSON.
     */
    private static MyApp loadedFor;

    private String user_id;
    private String token;
    private String mobile;
    private String password;
    private String invite_code;
    private String balance;
    private String daibal;
    private String sex;
    private String birthday;
    private String realname;
    private String zhifb;
    private String zhifb_mobile;
    private String bank_id;
    private String bank_name;
    private String bank_code;
    private String bank;
    private String area;
    private String sfz_code;
    private String bank_num;
    private ReceiveAddressList address = new ReceiveAddressList();

    /**
     * Null when nobody is signed in.
     */
    public static synchronized UserInfo getUserInfo() {
        // On the first call loadedFor is null, so the stored JSON is read once; later calls for
        // the same MyApp instance return the cache without touching preferences.
        if (loadedFor != MyApp.getInstance()) {
            loadedFor = MyApp.getInstance();
            String json = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).getString(PREFS_USER, null);
            userInfo = json == null ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public static String getUserId() {
        UserInfo info = getUserInfo();
        // Gives "" instead of null when nobody is signed in, so callers can test emptiness
        // directly.
        return info == null ? "" : info.user_id;
    }

    public static boolean isLogined() {
        return !StringUtils.isEmpty(getUserId());
    }

    public static synchronized void setUserInfo(JSONObject json, String account, String password) {
        UserInfo info = new UserInfo();
        // optString yields "" when the key is missing, so an answer without "user_id" leaves
        // isLogined false.
        info.user_id = json.optString("user_id");
        info.token = json.optString("token");
        info.mobile = account;
        info.password = password;
        // Forces the lazy load first; otherwise a later getUserInfo would find loadedFor unset,
        // reread the old JSON and replace the info set here.
        getUserInfo();
        userInfo = info;
        saveUserInfo();
    }

    /**
     * Fills the account fields from the answer's "data"; the receive addresses replace the list.
     */
    public static synchronized void addUserInfo(JSONObject json) {
        // Changes stay in memory only; nothing here calls saveUserInfo.
        JSONObject data = json.optJSONObject("data");
        UserInfo info = getUserInfo();
        // A missing "data" object or no signed-in user leaves everything unchanged.
        if (data == null || info == null) {
            return;
        }
        // Only mobile falls back to its current value; every other field becomes "" when its key
        // is absent.
        info.mobile = data.optString("mobile", info.mobile);
        info.invite_code = data.optString("invite_code");
        info.balance = data.optString("balance");
        info.daibal = data.optString("daibal");
        info.setSex(data.optString("sex"));
        info.birthday = data.optString("birthday");
        info.realname = data.optString("realname");
        info.zhifb = data.optString("zhifb");
        info.zhifb_mobile = data.optString("zhifb_mobile");
        info.bank_id = data.optString("bank_id");
        info.bank_name = data.optString("bank_name");
        info.bank_code = data.optString("bank_code");
        info.bank = data.optString("bank");
        info.area = data.optString("area");
        info.sfz_code = data.optString("sfz_code");
        info.bank_num = data.optString("bank_num");
        // The list is emptied before refilling, so an answer without an "address" array leaves no
        // addresses.
        info.address.clear();
        JSONArray list = data.optJSONArray("address");
        if (list != null) {
            info.address.initData(list);
        }
    }

    public static synchronized void saveUserInfo() {
        // Writes the whole object, not single fields. A null cache stores null, which removes the
        // key, so the next fresh load returns null. commit writes synchronously before returning.
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .putString(PREFS_USER, userInfo == null ? null : new Gson().toJson(userInfo)).commit();
    }

    public static synchronized void clearUserInfo() {
        // Loads first for the same reason as setUserInfo, so the null set next is not replaced by
        // a later lazy load.
        getUserInfo();
        userInfo = null;
        saveUserInfo();
    }

    /**
     * The session is no longer valid: the user signs in again.
     */
    public static void invalidUserInfo() {
        clearUserInfo();
    }

    public static synchronized void saveBalance(String balance) {
        if (getUserInfo() != null) {
            // Uses the static field directly because getUserInfo has just confirmed it is
            // non-null.
            userInfo.balance = balance;
            saveUserInfo();
        }
    }

    public static synchronized void saveTobeUnfreezeMoney(String money) {
        if (getUserInfo() != null) {
            userInfo.daibal = money;
            saveUserInfo();
        }
    }

    /**
     * This and the following save helpers all persist the entire user. Callers change the field
     * first through the instance setters on getUserInfo(), then call the matching helper.
     */
    public static void saveAddress() {
        saveUserInfo();
    }

    public static void saveSex() {
        saveUserInfo();
    }

    public static void saveBirthday() {
        saveUserInfo();
    }

    public static void savePassword() {
        saveUserInfo();
        // The login screen fills in the password it saved under "password".
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .putString("password", getUserInfo().password).commit();
    }

    public static void saveBankAccount() {
        saveUserInfo();
    }

    public static void saveAlipayAccount() {
        saveUserInfo();
    }

    /**
     * Returns the live list, so edits to it show in the cache until saveAddress persists them.
     */
    public ReceiveAddressList getReceiveAddress() {
        return address;
    }

    public boolean hasSetBankAccount() {
        // A non-empty card number is what counts as a bound bank card.
        return !StringUtils.isEmpty(bank_num);
    }

    public boolean hasSetAlipay() {
        return !StringUtils.isEmpty(zhifb);
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getBalance() {
        return balance;
    }

    public String getSex() {
        return sex;
    }

    /**
     * The reginfo form sends "1" (male) or "2" (female); the screens show and compare the word.
     */
    public void setSex(String sex) {
        // Values other than "1" and "2" are kept as given; a stored "男" stays "男".
        this.sex = "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getZhifb() {
        return zhifb;
    }

    public void setZhifb(String zhifb) {
        this.zhifb = zhifb;
    }

    public String getZhifb_mobile() {
        return zhifb_mobile;
    }

    public void setZhifb_mobile(String zhifb_mobile) {
        this.zhifb_mobile = zhifb_mobile;
    }

    /**
     * Stores into bank_id; getBank_name and getBank_code read other fields.
     */
    public void setBank_type_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    /**
     * The field named bank holds the branch.
     */
    public String getBankBranch() {
        return bank;
    }

    public void setBankBranch(String bank) {
        this.bank = bank;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSfz_code() {
        return sfz_code;
    }

    public void setSfz_code(String sfz_code) {
        this.sfz_code = sfz_code;
    }

    public String getBank_account_num() {
        return bank_num;
    }

    public void setBank_account_num(String bank_num) {
        this.bank_num = bank_num;
    }
}
