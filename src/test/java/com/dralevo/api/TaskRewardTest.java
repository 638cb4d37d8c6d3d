/*
 * Runs each kind of task-reward request against the local server as the signed-in user, some of
 * them twice, then reads the income summary through IncomeHomeFetcher. The assertions check that a
 * repeated task pays only once per task id and that the saved balance equals the sum of all the
 * income fields.
 */
package com.dralevo.api;

import static org.junit.Assert.assertEquals;

import com.dralevo.ServerRule;
import com.dralevo.account.IncomeHomeFetcher;
import com.dralevo.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRewardTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachTaskPaysItsPriceOnceIntoItsIncomeAndTheSavedBalance() {
        server.signIn("13900000014", "secret1");
        // Both rslide runs pay: 2 × 0.02 gives the 0.04 in rget.
        new RslideTaskRequest(0.02).run();
        new RslideTaskRequest(0.02).run();
        // Task t1 runs twice but pays once; t4 is a second, distinct Lv task.
        new LvTaskRequest(new DelayedLvTaskRequest("t1")).run();
        new LvTaskRequest(new DelayedLvTaskRequest("t1")).run();
        new LshareTaskRequest("t2").run();
        new ZhuanTaskRequest(new DelayedZhuanTaskRequest("t3")).run();
        new LvTaskRequest(new DelayedLvTaskRequest("t4")).run();
        // The repeated a1 download pays its 1.00 once; a2, reported with status "1", adds nothing
        // to vget.
        new DownloadTaskRequest("a1", "dget", "3", "天气预报").run();
        new DownloadTaskRequest("a1", "dget", "3", "天气预报").run();
        new DownloadTaskRequest("a2", "vget", "1", "视频播放器").run();

        IncomeHomeFetcher income = new IncomeHomeFetcher();
        income.loadIncomeHome();
        assertEquals("0.04", income.incomeHome.rget);
        assertEquals("0.05", income.incomeHome.lget);
        assertEquals("0.10", income.incomeHome.share);
        assertEquals("0.20", income.incomeHome.zget);
        assertEquals("1.00", income.incomeHome.dget);
        assertEquals("0.00", income.incomeHome.vget);
        // registration 1.00 and the first-read, first-share and first-download bonuses 0.30, 0.50, 1.00
        assertEquals("2.80", income.incomeHome.active);
        // The balance is the sum of all the fields: 0.04 + 0.05 + 0.10 + 0.20 + 1.00 + 0.00 + 2.80
        // = 4.19.
        assertEquals("4.19", UserInfo.getUserInfo().getBalance());
    }
}
