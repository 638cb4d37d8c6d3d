/*
 * Binds a bank card: submit snapshots eight fields from the view and sends them through
 * BankBinding with ProgressBundleTask. On success the view gets onCardBound; on failure it shows
 * the server message.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.BankBinding;
import com.dralevo.view2.ProfileView;

/**
 * Binds a bank card.
 */
public class ProfileBundlePresenter {

    BankBinding repository;
    ProfileView view;

    public ProfileBundlePresenter(ProfileView view) {
        this.view = view;
        repository = new BankBinding();
    }

    public void submit() {
        // All eight values are read before the task starts, so the request carries one consistent
        // form state.
        final String bankId = view.getBankId();
        final String branch = view.getBranch();
        final String realName = view.getName();
        final String idCard = view.getIdCard();
        final String area = view.getArea();
        final String cardNumber = view.getCardNumber();
        final String bankName = view.getBankName();
        final String bankCode = view.getBankCode();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                // Argument order must match bindBank's parameters: bank id, branch, name, ID card,
                // area, card number, bank name, bank code.
                return repository.bindBank(bankId, branch, realName, idCard, area, cardNumber, bankName, bankCode);
            }

            @Override
            void onSuccess(Bundle result) {
                view.onCardBound();
            }

            @Override
            void onFailure(String msg) {
                view.showMessage(msg);
            }
        }.start();
    }
}
