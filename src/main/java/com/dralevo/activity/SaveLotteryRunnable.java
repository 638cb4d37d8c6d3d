package com.dralevo.activity;

import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

final class SaveLotteryRunnable implements Runnable {

    final String lottery;

    SaveLotteryRunnable(final String lottery) {
        this.lottery = lottery;
    }

    @Override
    public void run() {
        String str = DownloadTaskActivity.getShouldAddLottery();
        if (StringUtils.isEmpty(str)) {
            str = lottery;
        } else {
            str += "," + lottery;
        }
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .putString("shouldAddLottery", str).commit();
    }
}
