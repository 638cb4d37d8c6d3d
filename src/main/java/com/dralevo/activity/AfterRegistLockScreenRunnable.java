/*
 * Starts LockScreenActivity from the after-registration activity, using the intent from
 * createNoviceIntent with both boolean arguments set to true.
 */
package com.dralevo.activity;

class AfterRegistLockScreenRunnable implements Runnable {

    final AfterRegistActivity activity;

    AfterRegistLockScreenRunnable(final AfterRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(
                LockScreenActivity.createNoviceIntent(activity, true, true));
    }
}
