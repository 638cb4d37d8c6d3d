/*
 * Settings screen for four on/off switches stored through AppSlots. It also offers logout,
 * shortcut-help and lock-help dialogs, notification-listener setup, a launch-app chooser and
 * clearing the image cache. onCreate restores each checkbox from AppSlots before attaching the
 * change listener, and afterwards each toggle writes its value straight back to AppSlots. On
 * Xiaomi devices it reads the MIUI version through reflection and shows a permission-center entry
 * only when the matching system intent resolves. The dialogs follow one pattern: show an
 * AlertDialog, inflate a custom layout, attach a listener object holding the activity and dialog,
 * then set that layout as content.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.account.AppSlots;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.utils.StringUtils;
import com.dralevo.utils.ToastUtil;

import java.io.File;
import java.lang.reflect.Method;

public class SettingsActivity extends TrackedActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    CheckBox launchCheckBox;
    CheckBox notifyCheckBox;
    CheckBox floatCheckBox;
    CheckBox lockCheckBox;
    TextView statusTextView;
    LinearLayout miuiPermissionLayout;
    View notificationListenerView;
    /**
     * Reflective handle to SystemProperties.get(String); it is static, so it is shared by all
     * instances and reassigned each time a Xiaomi device creates this screen.
     */
    private static Method systemPropertyGetter;
    private static final String manufacturer = Build.MANUFACTURER;
    /**
     * MIUI version name compared against "V5", "V6" and "V7"; it stays null unless the Xiaomi
     * branch in onCreate reads it.
     */
    private String miuiVersion ;

    /**
     * Only checks boxes whose stored flag is true; the other boxes keep the state from the layout.
     * The launch label turns #666666 here, the same colour setShortcutLaunchEnabled uses for
     * enabled.
     */
    public void restoreSwitchStates() {
        if(AppSlots.isLaunchEnabled()) {
            launchCheckBox.setChecked(true);
            statusTextView.setTextColor(Color.parseColor("#666666"));
        }
        if(AppSlots.isNotifyEnabled()) {
            notifyCheckBox.setChecked(true);
        }
        if(AppSlots.isFloatEnabled()) {
            floatCheckBox.setChecked(true);
        }
        if(AppSlots.isLockEnabled()) {
            lockCheckBox.setChecked(true);
        }

    }

    /**
     * Greys the label (#ababab) when disabled and darkens it (#666666) when enabled, then persists
     * the flag.
     */
    public void setShortcutLaunchEnabled(boolean enable){
        if(!enable){
            statusTextView.setTextColor(Color.parseColor("#ababab"));
        }else{
            statusTextView.setTextColor(Color.parseColor("#666666"));
        }
        AppSlots.setLaunchEnabled(enable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box writes its own flag: lockscreen_checkbox maps to notify,
        // message_notification_checkbox to float and data_flow_intelligent_checkbox to lock, the
        // same pairing restoreSwitchStates reads.
        switch (buttonView.getId()) {
            case R.id.shortcut_launch_checkbox:
               setShortcutLaunchEnabled(isChecked);
                break;
            case R.id.lockscreen_checkbox:
                AppSlots.setNotifyEnabled(isChecked);
                break;
            case R.id.message_notification_checkbox:
                AppSlots.setFloatEnabled(isChecked);
                break;
            case R.id.data_flow_intelligent_checkbox:
                AppSlots.setLockEnabled(isChecked);
                break;
        }
    }

    public void showNotificationListenerDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown; setting the view afterwards replaces that layout with the custom one.
        dialog.show();
        View v = View.inflate(this, R.layout.dialog_notification_listener, null);
        final TextView settingsButton = (TextView) v.findViewById(R.id.confirm_btn);
        settingsButton.setText("去设置");
        final TextView message = (TextView) v.findViewById(R.id.msg_tv);
        message.setText("打开【滑板鞋】的开关\n小贴士：滑板鞋不会盗用您的个人信息，开启权限才能保证滑板鞋的正常使用，快去设置吧！");
        settingsButton.setOnClickListener(new SettingsNotificationClickListener(this,dialog));

        dialog.setContentView(v);
    }

    public void updateNotificationListenerEntryVisibility(){
        // The entry is visible only on API level 19 and above.
        if (Build.VERSION.SDK_INT > 18) {
            notificationListenerView.setVisibility(View.VISIBLE);
        } else {
            notificationListenerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same version-to-action mapping as onCreate, then starts FakeDialogActivity second,
     * with the version under "miui_v", so that it opens above the permission screen.
     */
    public void openMiuiPermissionCenter(){
        Intent intent = new Intent();
        if ("V5".equals(miuiVersion)) {
            intent.setAction("miui.intent.action.PERM_CENTER");
        } else if ("V6".equals(miuiVersion) || "V7".equals(miuiVersion)) {
            intent.setAction("miui.intent.action.LICENSE_MANAGER");
        }
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("miui_v",miuiVersion);
        startActivity(new Intent(this,FakeDialogActivity.class).putExtras(bundle));
    }

    public void showShortcutLaunchInfoDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();
        View v = View.inflate(this, R.layout.dialog_shortcut_launch_info, null);
        View confirm = v.findViewById(R.id.confirm_btn);
        confirm.setOnClickListener(new SettingsCancelClickListener(this,dialog));

        dialog.setContentView(v);

    }

    public void showLogoutDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View v = View.inflate(this, R.layout.dialog_logout, null);
        View close = v.findViewById(R.id.cancel_btn);
        // Cancel and confirm each get their own listener object, and both hold this activity and
        // the dialog.
        close.setOnClickListener(new SettingsCloseClickListener(this,dialog));
        View logoutConfirmation = v.findViewById(R.id.confirm_btn);
        logoutConfirmation.setOnClickListener(new SettingsLogoutClickListener(this,dialog));
        dialog.setContentView(v);
    }

    public void showLockInfoDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();
        View v = View.inflate(this, R.layout.dialog_lock_info, null);
        View confirm = v.findViewById(R.id.confirm_btn);
        confirm.setOnClickListener(new SettingsDismissClickListener(this,dialog));

        dialog.setContentView(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The manufacturer must equal "Xiaomi" exactly, because the comparison is case-sensitive.
        if("Xiaomi".equals(manufacturer)) {
            try {
                miuiPermissionLayout = (LinearLayout)findViewById(R.id.xiaomi_special_setting);
                // SystemProperties is not public API, so its get(String) method is looked up by
                // reflection and invoked with a null receiver as a static call; any failure is
                // caught below and leaves the entry as the layout defines it.
                Class<?> propertyReader = Class.forName("android.os.SystemProperties");
                systemPropertyGetter = propertyReader.getMethod("get",String.class);
                String systemProperty = "ro.miui.ui.version.name";
                miuiVersion = (String)systemPropertyGetter.invoke(null,systemProperty);
                Intent intent = new Intent();
                if ("V5".equals(miuiVersion)) {
                    intent.setAction("miui.intent.action.PERM_CENTER");
                } else if ("V6".equals(miuiVersion) || "V7".equals(miuiVersion)) {
                    intent.setAction("miui.intent.action.LICENSE_MANAGER");
                }
                // The entry is shown and made clickable only if some activity handles the intent;
                // for versions other than V5, V6 or V7 the intent has no action.
                if (getPackageManager().resolveActivity(intent, 0) != null) {
                    miuiPermissionLayout.setVisibility(View.VISIBLE);
                    miuiPermissionLayout.setOnClickListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        launchCheckBox = (CheckBox)findViewById(R.id.shortcut_launch_checkbox);
        notifyCheckBox = (CheckBox)findViewById(R.id.lockscreen_checkbox);
        floatCheckBox = (CheckBox)findViewById(R.id.message_notification_checkbox);
        lockCheckBox = (CheckBox)findViewById(R.id.data_flow_intelligent_checkbox);
        statusTextView = (TextView)findViewById(R.id.shortcut_launch_tv);
        // Restoring before the listeners are set below means setChecked here fires no
        // onCheckedChanged, so stored values are not written back.
        restoreSwitchStates();
        findViewById(R.id.maintab_activity_head_left_btn).setOnClickListener(this);
        findViewById(R.id.exit_btn).setOnClickListener(this);
        findViewById(R.id.choose_app_lay).setOnClickListener(this);
        findViewById(R.id.shortcut_launch_question).setOnClickListener(this);
        findViewById(R.id.data_flow_intelligent_question).setOnClickListener(this);
        findViewById(R.id.clear_apk_btn).setOnClickListener(this);
        launchCheckBox.setOnCheckedChangeListener(this);
        notifyCheckBox.setOnCheckedChangeListener(this);
        floatCheckBox.setOnCheckedChangeListener(this);
        lockCheckBox.setOnCheckedChangeListener(this);
        notificationListenerView = findViewById(R.id.set_notification_listener_service_lay);
        notificationListenerView.setOnClickListener(this);
        updateNotificationListenerEntryVisibility();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.maintab_activity_head_left_btn:
                finish();
                break;
            case R.id.exit_btn:
                showLogoutDialog();
                break;
            case R.id.xiaomi_special_setting:
                openMiuiPermissionCenter();
                break;
            case R.id.set_notification_listener_service_lay:
                showNotificationListenerDialog();
                break;
            case R.id.data_flow_intelligent_question:
                showLockInfoDialog();
                break;
            case R.id.shortcut_launch_question:
                showShortcutLaunchInfoDialog();
                break;
            case R.id.choose_app_lay:
                // The app chooser opens only while shortcut launch is checked; otherwise the tap
                // does nothing.
                if(launchCheckBox.isChecked()) {
                    Intent intent = new Intent(this, ChooseLaunchAppActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.clear_apk_btn:
                // A non-empty cache path is deleted through StringUtils.deleteFile. An empty path
                // instead triggers ImageLoader.initDirectories and a toast asking to retry, with
                // nothing deleted on that tap.
                String cachePath = ImageLoader.cacheDir;
                if(!StringUtils.isEmpty(cachePath)){
                    File cacheDir = new File(cachePath);
                    StringUtils.deleteFile(cacheDir,true);
                }else{
                    ImageLoader.initDirectories();
                    ToastUtil.showWithDuration("目录初始化失败，请重试",Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
