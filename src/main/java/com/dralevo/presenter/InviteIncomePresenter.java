/*
 * Presents the invite income screen. loadInviteData shows loading and runs FetchInviteDataTask.
 * The other methods act on the loaded inviteIncome, so they need a successful load first.
 */
package com.dralevo.presenter;

import com.dralevo.account.InviteFetcher;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.FormView;

public class InviteIncomePresenter {
    InviteFetcher repository;
    FormView view;

    public InviteIncomePresenter(FormView formView) {
        view = formView;
        repository = new InviteFetcher();
    }

    public void loadInviteData() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new FetchInviteDataTask(this));
    }

    /**
     * Both income and count must be non-empty and not "0" or "0.00". For example, income "5.00"
     * with count "0" still shows the message.
     */
    public void checkInviteCount() {
        if (StringUtils.isEmpty(repository.inviteIncome.invite_income) || "0".equals(repository.inviteIncome.invite_income)
                || "0.00".equals(repository.inviteIncome.invite_income)
                || StringUtils.isEmpty(repository.inviteIncome.invite_count) || "0".equals(repository.inviteIncome.invite_count)
                || "0.00".equals(repository.inviteIncome.invite_count)) {
            view.showMessage("你还没邀请过，快去邀请好友吧！");
        } else {
            view.openInviteDetail();
        }
    }

    public void showInviteCode() {
        view.showSharePopup(repository.inviteIncome.invite_code);
    }
}
