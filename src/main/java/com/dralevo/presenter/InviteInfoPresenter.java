/*
 * Starts loading invite info. onLoadStart comes first, then InviteFetchTask runs on the executor,
 * and its callback either ends loading or reports a network error.
 */
package com.dralevo.presenter;

import com.dralevo.account.NoviceCostLoader;
import com.dralevo.application.MyApp;
import com.dralevo.view2.ToastView;

public class InviteInfoPresenter {

    NoviceCostLoader service;
    ToastView view;

    public InviteInfoPresenter(ToastView view) {
        this.view = view;
        this.service = new NoviceCostLoader();
    }

    public void fetchInvite() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new InviteFetchTask(this));
    }
}
