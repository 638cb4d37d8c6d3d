package com.dralevo.view2;

import com.dralevo.model.AppInfo;

import java.util.List;

/**
 * AppInfoView — 应用信息视图接口
 * 包含：应用列表、三个快捷应用位的显示与清空
 */
public interface AppInfoView extends BaseView {

    /**
     * 显示应用列表
     */
    void showApps(List<AppInfo> apps);

    /**
     * 在第一个应用位显示应用
     */
    void showSlotOne(AppInfo app);

    /**
     * 在第二个应用位显示应用
     */
    void showSlotTwo(AppInfo app);

    /**
     * 在第三个应用位显示应用
     */
    void showSlotThree(AppInfo app);

    /**
     * 清空第一个应用位
     */
    void clearSlotOne();

    /**
     * 清空第三个应用位
     */
    void clearSlotThree();

    /**
     * 清空第二个应用位
     */
    void clearSlotTwo();

}
