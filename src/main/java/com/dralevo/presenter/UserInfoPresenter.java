package com.dralevo.presenter;

import com.dralevo.model.UserInfo;
import com.dralevo.view2.MessageView;

public class UserInfoPresenter {

    MessageView view;

    public UserInfoPresenter(MessageView view) {
        this.view = view;
    }

    public void showInviteCode() {
        // With no user info the view is still called, with null. So showInviteCode and showBalance
        // must accept null.
        if (UserInfo.getUserInfo() != null) {
            view.showInviteCode(UserInfo.getUserInfo().getInvite_code());
        } else {
            view.showInviteCode(null);
        }
    }

    public void showBalance() {
        if (UserInfo.getUserInfo() != null) {
            view.showBalance(UserInfo.getUserInfo().getBalance());
        } else {
            view.showBalance(null);
        }
    }
}
