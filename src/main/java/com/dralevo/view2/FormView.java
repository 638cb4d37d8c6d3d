package com.dralevo.view2;

/**
 * FormView — 表单视图接口
 * 包含：选择、提交、输入、复选等表单操作
 */
public interface FormView extends BaseView {

    /**
     * 选择操作
     */
    void onSelect(String value);

    /**
     * 提交表单
     */
    void onSubmitForm(String name, String phone, String remark);

    /**
     * 输入变化
     */
    void onInput(String value);

    /**
     * 复选框变化
     */
    void onCheck(String value);

    /**
     * 清空表单
     */
    void clearForm();

    /**
     * 表单错误
     */
    void onFormError(String errorMsg);

}
