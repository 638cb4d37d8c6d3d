/*
 * Presents the income overview. loadOverview shows loading and runs FetchOverviewTask, which fills
 * incomeRepository and taskRepository. The check methods then use the loaded amounts to decide
 * whether to open a detail list or show a hint. The check and save methods read incomeHome and
 * showTaskMoney reads noviceCost, so they need a completed, successful overview load.
 */
package com.dralevo.presenter;

import com.dralevo.account.IncomeHomeFetcher;
import com.dralevo.account.NoviceCostLoader;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.FieldsView;

public class IncomeOverviewPresenter {
    IncomeHomeFetcher incomeRepository;
    NoviceCostLoader taskRepository;
    FieldsView view;

    public IncomeOverviewPresenter(FieldsView fieldsView) {
        view = fieldsView;
        incomeRepository = new IncomeHomeFetcher();
        taskRepository = new NoviceCostLoader();
    }

    public void loadOverview() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new FetchOverviewTask(this));
    }

    /**
     * An amount counts as none when it is empty, "0" or "0.00". For example, lget "0.00" shows the
     * hint, while "1.25" opens detail "lget". Other zero spellings such as "0.0" open the detail
     * list.
     */
    public void checkLget() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.lget)
                || "0".equals(incomeRepository.incomeHome.lget)
                || "0.00".equals(incomeRepository.incomeHome.lget)) {
            view.showNoLgetIncome("你还没左划过，快左划浏览精彩内容！");
        } else {
            view.openIncomeDetail("lget");
        }
    }

    /**
     * Each check from here on repeats the checkLget rule for its own field. It passes
     * openIncomeDetail the same key that the amount was read from under data.list.
     */
    public void checkDget() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.dget)
                || "0".equals(incomeRepository.incomeHome.dget)
                || "0.00".equals(incomeRepository.incomeHome.dget)) {
            view.showNoDgetIncome("你还没左划下载过应用，快左滑下载精彩app！");
        } else {
            view.openIncomeDetail("dget");
        }
    }

    public void checkVget() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.vget)
                || "0".equals(incomeRepository.incomeHome.vget)
                || "0.00".equals(incomeRepository.incomeHome.vget)) {
            view.showNoVgetIncome("你还没签到过，快签到获取更多收益！");
        } else {
            view.openIncomeDetail("vget");
        }
    }

    public void checkShare() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.share)
                || "0".equals(incomeRepository.incomeHome.share)
                || "0.00".equals(incomeRepository.incomeHome.share)) {
            view.showNoShareIncome("你还没分享过，快到锁屏页分享获取更多收益！");
        } else {
            view.openIncomeDetail("share");
        }
    }

    public void checkZget() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.zget)
                || "0".equals(incomeRepository.incomeHome.zget)
                || "0.00".equals(incomeRepository.incomeHome.zget)) {
            view.showNoZgetIncome("你还没转发过文章，快转发文章获取更多收益！");
        } else {
            view.openIncomeDetail("zget");
        }
    }

    public void checkZcget() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.zcget)
                || "0".equals(incomeRepository.incomeHome.zcget)
                || "0.00".equals(incomeRepository.incomeHome.zcget)) {
            view.showNoZcgetIncome("转发文章还没有获得阅读收益！");
        } else {
            view.openIncomeDetail("zcget");
        }
    }

    public void checkInvite() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.invite)
                || "0".equals(incomeRepository.incomeHome.invite)
                || "0.00".equals(incomeRepository.incomeHome.invite)) {
            view.showNoInviteIncome("你还没邀请过，快点击下边的【赚更多】邀请好友吧！");
        } else {
            view.openIncomeDetail("invite");
        }
    }

    public void checkActive() {
        if (StringUtils.isEmpty(incomeRepository.incomeHome.active)
                || "0".equals(incomeRepository.incomeHome.active)
                || "0.00".equals(incomeRepository.incomeHome.active)) {
            view.showNoActiveIncome("你还没有活动收入，快参加滑板鞋的活动赚钱啦！");
        } else {
            view.openIncomeDetail("active");
        }
    }

    /**
     * Writes incomeHome.balance through UserInfo. It throws if no income load has succeeded yet.
     */
    public void saveBalanceFromOverview() {
        incomeRepository.saveBalance();
    }

    public void saveUnfreezeFromOverview() {
        incomeRepository.saveUnfreezeMoney();
    }

    /**
     * Shows invite_money from the novice-cost reply as the example amount.
     */
    public void showTaskMoney() {
        view.showPendingExampleDialog(taskRepository.noviceCost.invite_money);
    }
}
