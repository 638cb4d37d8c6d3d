/*
 * Main-thread callback for the invite screen. On "200" it shows the three reward amounts from
 * noviceCost plus the invite income and count, then ends loading. Any other result, including
 * null, reports a network error.
 */
package com.dralevo.presenter;

class FetchInviteDataResultNotifier implements Runnable {
    final FetchInviteDataTask outer;
    final String result;

    FetchInviteDataResultNotifier(FetchInviteDataTask task, String msg) {
        outer = task;
        result = msg;
    }

    public void run() {
        if ("200".equals(result)) {
            // Both beans are set by the time loadInviteIncome returns "200", since it parses them
            // before returning that code.
            outer.presenter.view.showInviteRewards(outer.presenter.repository.noviceCost.invite_money,
                    outer.presenter.repository.noviceCost.be_invite_money, outer.presenter.repository.noviceCost.reg_money);
            outer.presenter.view.showInviteIncome(outer.presenter.repository.inviteIncome.invite_income);
            outer.presenter.view.showInviteCount(outer.presenter.repository.inviteIncome.invite_count);
            outer.presenter.view.onLoadEnd();
        } else {
            outer.presenter.view.onNetworkError();
        }
    }
}
