package com.dralevo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.dralevo.MyAidlInterface;
import com.dralevo.MyAidlInterfaceStub;
import com.dralevo.ServerRule;
import com.dralevo.account.AppSlots;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.activity.LockScreenActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DraleVoServiceTest {
    @Rule
    public ServerRule server = new ServerRule();
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBoundClientAsksTheServiceThroughMyAidlInterface() throws Exception {
        server.signIn("13900000841", "secret1");
        final IBinder service = Robolectric.buildService(DraleVoService.class).create().get()
                .onBind(new Intent(app, DraleVoService.class));
        // as seen from another process: every call goes through the proxy and the parcels
        MyAidlInterface api = MyAidlInterfaceStub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        });
        assertTrue(api.isEnabled());
        AppSlots.setLockEnabled(false);
        assertFalse(api.isEnabled());

        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.createIntent(app, false)).setup();
        assertTrue(api.isVisible());
        lock.pause();
        assertFalse(api.isVisible());

        api.refresh();
        for (int i = 0; i < 250 && OpenShowRepository.getCachedOpenShow() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(6, new JSONObject(OpenShowRepository.getCachedOpenShow()).getJSONObject("data").getJSONArray("tasks").length());
    }

    @Test
    public void screenOffBringsTheLockScreenOnlyWhenSwitchedOnAndNotDuringACall() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildService(DraleVoService.class).create();
        AppSlots.setLockEnabled(false);
        assertNull(screenOff());
        AppSlots.setLockEnabled(true);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(screenOff());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(LockScreenActivity.class.getName(), screenOff().getComponent().getClassName());
    }

    Intent screenOff() {
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
