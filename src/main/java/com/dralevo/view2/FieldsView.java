package com.dralevo.view2;

/**
 * FieldsView — 字段视图接口
 * 包含：标题、标签、内容、评分等各种字段的展示
 */
public interface FieldsView extends BaseView {

    /**
     * 弹出待结算余额举例说明
     */
    void showPendingExampleDialog(String inviteMoney);

    /**
     * 设置副标题
     */
    void setSubtitle(String subtitle);

    /**
     * 设置内容
     */
    void setContent(String content);

    /**
     * 设置时间
     */
    void setTime(String time);

    /**
     * 设置作者
     */
    void setAuthor(String author);

    /**
     * 设置封面
     */
    void setCover(String cover);

    /**
     * 设置链接
     */
    void setLink(String link);

    /**
     * 设置标签
     */
    void setTag(String tag);

    /**
     * 设置数量
     */
    void setCount(String count);

    /**
     * 设置评分
     */
    void setScore(String score);

    /**
     * 设置等级
     */
    void setLevel(String level);

    /**
     * 设置排名
     */
    void setRank(String rank);

    /**
     * 设置地区
     */
    void setRegion(String region);

    /**
     * 设置城市
     */
    void setCity(String city);

    /**
     * 设置地址
     */
    void setAddress(String address);

    /**
     * 设置电话
     */
    void setPhone(String phone);

    /**
     * 设置邮箱
     */
    void setEmail(String email);

    /**
     * 设置备注
     */
    void setRemark(String remark);

    /**
     * 设置状态
     */
    void setStatus(String status);

    /**
     * 设置类型
     */
    void setType(String type);

    /**
     * 设置URL
     */
    void setUrl(String url);

    /**
     * 打开该类收益明细
     */
    void openIncomeDetail(String type);

}
