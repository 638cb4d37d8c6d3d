package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.BankBinding;
import com.dralevo.view2.ProfileView;

/**
 * Binds a bank card. The ProfileView getters carry the card form: getBankCard the bank id,
 * getRegion the branch, getName the real name, getIdCard the ID number, getBirthday the region,
 * getSex the card number, getMobile the bank name and getWechat the bank code.
 */
public class ProfileBundlePresenter {

    BankBinding repository;
    ProfileView view;

    public ProfileBundlePresenter(ProfileView view) {
        this.view = view;
        repository = new BankBinding();
    }

    public void submit() {
        final String bankId = view.getBankCard();
        final String branch = view.getRegion();
        final String realName = view.getName();
        final String idCard = view.getIdCard();
        final String area = view.getBirthday();
        final String cardNumber = view.getSex();
        final String bankName = view.getMobile();
        final String bankCode = view.getWechat();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.bindBank(bankId, branch, realName, idCard, area, cardNumber, bankName, bankCode);
            }

            @Override
            void onSuccess(Bundle result) {
                view.saveProfile();
            }

            @Override
            void onFailure(String msg) {
                view.setHeadImage(msg);
            }
        }.start();
    }
}
