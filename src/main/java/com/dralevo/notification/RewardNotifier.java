/*
 * Posts a system notification with the reward amount the user earned; tapping it opens the Welcome
 * screen and dismisses it. The notification manager is looked up lazily and cached in a static
 * field. Every post uses the same notification id, so a new reward replaces the previous notice
 * instead of stacking.
 */
package com.dralevo.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dralevo.R;
import com.dralevo.account.AppSlots;
import com.dralevo.activity.Welcome;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

/**
 * 奖励通知管理器 - 负责创建和展示奖励通知
 */
public class RewardNotifier {
    static NotificationManager nm;

    public static NotificationManager getNotificationManager() {
        if (nm == null) {
            nm = (NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return nm;
    }

    /**
     * 显示奖励通知
     * @param money 奖励金额字符串
     */
    @SuppressWarnings("deprecation")
    public static void showRewardNotification(String money) {
        // 检查是否可以发送通知
        if (!AppSlots.isNotifyEnabled() || StringUtils.isEmpty(money) || money.equals("0") || money.equals("0.0") || money.equals("0.00")) {
            // Nothing is posted when notifications are disabled in AppSlots, the amount is empty,
            // or it is "0", "0.0" or "0.00".
            return;
        }

        CharSequence text = "您获得了" + money + "元奖励";

        Notification noti = null;
        // Notification.Builder.build() exists only from Jelly Bean (API 16); older releases need
        // the deprecated getNotification(), hence the suppressed warning.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            Notification.Builder builder = new Notification.Builder(MyApp.getInstance())
                    .setSmallIcon(R.mipmap.ic_reward_notify)
                    .setTicker(text).setContentTitle("滑板鞋")
                    .setContentText(text);
            noti = builder.getNotification();
        } else {
            Notification.Builder builder = new Notification.Builder(MyApp.getInstance())
                    .setSmallIcon(R.mipmap.ic_reward_notify)
                    .setTicker(text).setContentTitle("滑板鞋")
                    .setContentText(text);
            noti = builder.build();
        }

        // Hide the notification after it is selected
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(MyApp.getInstance(), Welcome.class);
        // The fixed request code 1 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
        // PendingIntent.
        noti.contentIntent = PendingIntent.getActivity(MyApp.getInstance(), 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getNotificationManager().notify(151027, noti);
    }
}
