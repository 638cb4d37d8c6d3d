package com.dralevo.view2;

import com.dralevo.model.FeedbackBean;

import java.util.List;

/**
 * FeedbackView — 反馈视图接口
 * 包含：反馈列表、提交反馈、反馈状态
 */
public interface FeedbackView extends BaseView {

    /**
     * 显示反馈列表
     */
    void showFeedbacks(List<FeedbackBean> feedbacks);

    /**
     * 显示反馈消息
     */
    void showFeedbackMessage(String message);

    /**
     * 显示提交进度框
     */
    void showProgress();

    /**
     * 关闭提交进度框
     */
    void dismissProgress();

    /**
     * 提交成功
     */
    void onFeedbackSubmitted();

}
