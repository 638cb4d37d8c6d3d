package com.dralevo.view2;

import com.dralevo.model.AppInfo;

import java.util.List;

/**
 * AppInfoView — 应用信息视图接口
 * 包含：应用列表、单个应用、打开应用、应用详情、空状态、刷新与清空
 */
public interface AppInfoView extends BaseView {

    /**
     * 显示应用列表
     */
    void showApps(List<AppInfo> apps);

    /**
     * 显示单个应用
     */
    void showApp(AppInfo app);

    /**
     * 打开应用
     */
    void openApp(AppInfo app);

    /**
     * 显示应用详情
     */
    void showAppDetail(AppInfo app);

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 刷新应用列表
     */
    void refreshApps();

    /**
     * 清空应用列表
     */
    void clearApps();

}
