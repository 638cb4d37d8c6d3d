/*
 * Checks income figures that the stub derives from what it recorded for the user. Rewards posted
 * for the user show in the income totals and in pages of ten. A download task moves from the day
 * list to the downloaded list once its reward is reported. The notice, novice-cost, share-detail
 * and feedback loaders read their lists. TaskManager is a single shared instance, so its lists
 * change only when a load is called again.
 */
package com.dralevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.FeedbackBean;
import com.dralevo.model.NoviceCostBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void rewardsShowInIncomeHomeAndInPagesOfTen() {
        String id = server.signIn("13900000011", "secret1");
        // Eleven rewards of 0.02 make rget 0.22. Added to the 1.00 a new account starts with, the
        // balance is 1.22. They fill one page of ten and a second page of one.
        for (int i = 0; i < 11; i++) {
            HttpClient.post("http://api.taskreward.example/app/open/rslide/" + id, ServerRule.params("price", "0.02"));
        }
        IncomeHomeFetcher home = new IncomeHomeFetcher();
        assertEquals("200", home.loadIncomeHome());
        assertEquals("0.22", home.incomeHome.rget);
        assertEquals("1.00", home.incomeHome.active);
        assertEquals("1.22", home.incomeHome.balance);

        IncomeDetailLoader detail = new IncomeDetailLoader();
        // Pages are counted from 0, so page 1 is the second page and holds the eleventh reward.
        assertEquals("200", detail.loadIncome("rget", 0));
        assertEquals(10, detail.detail.info.size());
        assertEquals("解锁收入", detail.detail.name);
        detail.loadIncome("rget", 1);
        assertEquals(1, detail.detail.info.size());
        assertEquals("0.22", detail.detail.total);
    }

    @Test
    public void downloadTasksAreGroupedUntilTheirRewardIsPaid() {
        String id = server.signIn("13900000012", "secret1");
        TaskManager tasks = TaskManager.getInstance();
        assertEquals("200", tasks.loadTasks());
        assertEquals("1.30", tasks.dayTotal);
        assertEquals(0, tasks.wasDownloadTasks.size());
        assertEquals("200", tasks.loadNewPersonTask());
        assertFalse(tasks.newPersonTask.isFirst_dget());

        DownloadTaskLoader app = new DownloadTaskLoader();
        // Loads the first day task's details by its id. Its task_id is then reported with type
        // dget and status 3.
        assertEquals("200", app.loadTask(tasks.dayTasks.get(0).id));
        assertEquals("com.example.weather", app.task.package_name);
        HttpClient.post("http://api.taskreward.example/app/open/download/" + id,
                ServerRule.params("task_id", app.task.task_id, "type", "dget", "status", "3"));
        // Both lists are reloaded, because the shared instance still holds the answers from before
        // the report.
        tasks.loadTasks();
        tasks.loadNewPersonTask();
        assertEquals(0, tasks.dayTasks.size());
        assertEquals(app.task.task_id, tasks.wasDownloadTasks.get(0).id);
        assertTrue(tasks.newPersonTask.isFirst_dget());
    }

    @Test
    public void noticesCostsShareDetailsAndFeedback() {
        server.signIn("13900000013", "secret1");
        NoticeLoader notices = new NoticeLoader();
        assertEquals("200", notices.loadNotice());
        assertEquals("春节红包活动开始啦", notices.posts.get(0).title);
        // loadRegTxt is static and fills the static NoviceCostBean.regTxt, so its result is read
        // from there.
        NoviceCostLoader.loadRegTxt();
        assertEquals(3, NoviceCostBean.regTxt.size());
        TaskShareDetail share = new TaskShareDetail();
        assertEquals("200", share.loadDetail("t3"));
        assertTrue(share.isShow());
        assertEquals("0.05", share.getVget());

        FeedbackSubmitter feedback = new FeedbackSubmitter();
        assertEquals("200", feedback.loadCategories());
        FeedbackBean category = feedback.categories.get(0);
        assertTrue(feedback.submitFeedback(category, "收益没有到账", "a@example.com").getBoolean("ISSUCCESS"));
        // A category built by hand with cata_id 99, rather than one taken from loadCategories, is
        // refused with the prompt to choose a problem type.
        FeedbackBean unknown = new FeedbackBean();
        unknown.cata_id = "99";
        assertEquals("请先选择问题类型", feedback.submitFeedback(unknown, "收益没有到账", "a@example.com").getString("msg"));
    }
}
