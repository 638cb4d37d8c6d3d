package com.dralevo.view2;

/**
 * ShareView — 分享视图接口
 * 包含：标题、内容、图片、链接、分享目标等分享属性
 */
public interface ShareView extends Lifecycle{

    /**
     * 设置分享标题
     */
    void setShareTitle(String title);

    /**
     * 设置分享标题和URL
     */
    void setTitleAndUrl(String title, String url);

    /**
     * 设置分享内容
     */
    void setContent(String content);

    /**
     * 设置分享图片
     */
    void setImage(String image);

    /**
     * 设置分享链接
     */
    void setUrl(String url);

    /**
     * 设置分享描述
     */
    void setDesc(String desc);

    /**
     * 获取分享标题
     */
    String getShareTitle();

    /**
     * 获取分享内容
     */
    String getContent();

    /**
     * 获取分享图片
     */
    String getImage();

    /**
     * 获取分享链接
     */
    String getUrl();

    /**
     * 获取分享描述
     */
    String getDesc();

    /**
     * 获取分享目标
     */
    String getShareTarget();

    /**
     * 执行分享
     */
    void share();

}
