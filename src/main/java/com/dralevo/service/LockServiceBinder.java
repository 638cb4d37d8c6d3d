/*
 * Keeps no state of its own: each call reads or triggers shared app state. That state is the lock
 * switch in AppSlots, LockScreenActivity's static visibility flag, and a background reload of the
 * cached tasks.
 */
package com.dralevo.service;

import com.dralevo.MyAidlInterfaceStub;
import com.dralevo.account.AppSlots;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.activity.LockScreenActivity;

/**
 * What DraleVoService hands to bound clients: whether the lock screen is switched on, whether it
 * is showing now, and a refresh of the cached tasks it shows.
 */
class LockServiceBinder extends MyAidlInterfaceStub {

    @Override
    public boolean isEnabled() {
        return AppSlots.isLockEnabled();
    }

    @Override
    public boolean isVisible() {
        return LockScreenActivity.visible;
    }

    @Override
    public void refresh() {
        OpenShowRepository.refreshOpenShowInBackground();
    }
}
