package com.dralevo.view2;

import com.dralevo.model.DownloadTaskBean;

import java.util.HashMap;
import java.util.List;

/**
 * DownloadView — 下载任务视图接口
 * 包含：应用详情各字段、截图与下载按钮
 */
public interface DownloadView extends BaseView {

    /**
     * 绑定下载按钮
     */
    void bindDownloadButton(DownloadTaskBean task);

    /**
     * 显示应用截图
     */
    void showImages(List<HashMap<String,String>> images);

    /**
     * 显示应用名称
     */
    void showAppName(String name);

    /**
     * 显示应用标题
     */
    void showAppTitle(String title);

    /**
     * 显示应用图标
     */
    void showAppLogo(String logo);

    /**
     * 显示应用简介
     */
    void showIntro(String intro);

    /**
     * 显示奖励金额
     */
    void showReward(String reward);

    /**
     * 显示应用大小
     */
    void showAppSize(String size);

    /**
     * 显示任务提示
     */
    void showContent(String content);

    /**
     * 显示完成人数
     */
    void showCompletedCount(String count);

    /**
     * 清空下载列表
     */
    void clearDownloads();

}
