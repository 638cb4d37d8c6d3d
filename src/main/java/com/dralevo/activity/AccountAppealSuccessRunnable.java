/*
 * Runs on the main thread after a "200" appeal reply and switches the appeal screen to its success
 * state.
 */
package com.dralevo.activity;

class AccountAppealSuccessRunnable implements Runnable {

    final AccountAppealCallback callback;

    AccountAppealSuccessRunnable(final AccountAppealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showSuccessState();
    }
}
