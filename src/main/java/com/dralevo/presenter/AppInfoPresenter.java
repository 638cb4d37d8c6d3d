/*
 * Manages the lock screen's three shortcut-app slots, stored through AppSlots at indexes 0, 1 and
 * 2. Saved apps are shown on start, a newly chosen app takes the lowest empty slot, and each clear
 * method empties both storage and view for one slot. The installed-app list is loaded on the
 * executor by InstalledAppsLoadTask, and InstalledAppsLoadCallback shows it.
 */
package com.dralevo.presenter;

import com.dralevo.account.AppSlots;
import com.dralevo.account.InstalledAppLoader;
import com.dralevo.application.MyApp;
import com.dralevo.model.AppInfo;
import com.dralevo.utils.ToastUtil;
import com.dralevo.view2.AppInfoView;

/**
 * Fills and clears the three shortcut-app slots of the lock screen. A chosen app goes into the
 * first empty slot; the installed apps are listed on the app executor.
 */
public class AppInfoPresenter {

    AppInfoView view;
    InstalledAppLoader model;

    public AppInfoPresenter(AppInfoView view) {
        this.view = view;
        this.model = new InstalledAppLoader();
    }

    public void showSavedAppInfos() {
        // Only filled slots are pushed to the view; empty ones keep their current look.
        if (AppSlots.hasFirstApp()) {
            view.showSlotOne(AppSlots.getFirstApp());
        }
        if (AppSlots.hasSecondApp()) {
            view.showSlotTwo(AppSlots.getSecondApp());
        }
        if (AppSlots.hasThirdApp()) {
            view.showSlotThree(AppSlots.getThirdApp());
        }
    }

    public void load() {
        view.onLoadStart();
        // loadInstalledApps runs on the executor; InstalledAppsLoadCallback then shows the result
        // on the main thread.
        MyApp.getInstance().executorService.execute(new InstalledAppsLoadTask(this));
    }

    public void addAppInfo(AppInfo app) {
        // Slots are tried in order 0, 1, 2. With slot 0 cleared and slots 1 and 2 filled, the next
        // app goes into slot 0.
        if (!AppSlots.hasFirstApp()) {
            AppSlots.saveApp(0, app);
            view.showSlotOne(app);
        } else if (!AppSlots.hasSecondApp()) {
            AppSlots.saveApp(1, app);
            view.showSlotTwo(app);
        } else if (!AppSlots.hasThirdApp()) {
            AppSlots.saveApp(2, app);
            view.showSlotThree(app);
        } else {
            // All three slots are full; the toast says at most three apps can be set and tapping a
            // chosen icon clears it.
            ToastUtil.show("最多设置3个应用，点击已选图标可清除");
        }
    }

    public void clearSlotOne() {
        AppSlots.clearApp(0);
        view.clearSlotOne();
    }

    public void clearSlotTwo() {
        AppSlots.clearApp(1);
        view.clearSlotTwo();
    }

    public void clearSlotThree() {
        AppSlots.clearApp(2);
        view.clearSlotThree();
    }
}
