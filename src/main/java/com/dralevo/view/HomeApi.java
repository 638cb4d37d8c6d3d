/*
 * A contract with no code of its own: string-returning loaders and getters, two save calls taking
 * and returning nothing, and three list getters typed by the home models.
 */
package com.dralevo.view;

import com.dralevo.model.HomeEntryBean;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

public interface HomeApi {
    public String loadHome();
    public String getVget();
    public String getBalance();
    public String getPrice();
    public void saveBalance();
    public void saveToBeUnfrozen();
    public List<ShopBannerBean> getBanners();
    public List<HomeEntryBean> getEntries();
    public List<String> getNotices();
    public String claimRedPacket();
    public String getMessage();
}
