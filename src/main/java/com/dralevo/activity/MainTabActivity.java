/*
 * Hosts four screens (home, shop, invite, person centre) in a TabHost that a bottom RadioGroup
 * controls: onCheckedChanged maps each radio id to a tab tag created in setupTabs. onCreate builds
 * the tabs, starts background loads and an update check, selects the first tab by clicking its
 * button, and watches the invite button's layout. Every onResume refreshes the task indicator,
 * registers with TaskManagerNotifier under the key "MainTabActivity", checks the storage
 * permission again and may switch to the invite tab; onDestroy removes that listener. The public
 * static fields carry tab state and invite-tab geometry to and from other screens.
 */
package com.dralevo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.account.NoviceCostLoader;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.utils.AppUpdater;
import com.dralevo.utils.LoginStateListener;
import com.dralevo.utils.TaskManagerNotifier;
import com.dralevo.utils.ToastUtil;

public class MainTabActivity extends TabActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, LoginStateListener {

    /**
     * onRequestPermissionsResult compares against this code, the one the storage request is sent
     * with.
     */
    private final int permissionRequestCode = 20160223;
    /**
     * Set once a runtime request has been made and never cleared, so one instance of this activity
     * asks the system at most once.
     */
    private boolean storagePermissionRequested;
    /**
     * Public and static, so other classes can read the two values without a reference to this
     * activity.
     */
    public static int[] tabLocation = new int[2];
    /**
     * 底部Tab选中状态变量
     */
    public static int currentTabState = 0;
    public static int inviteTabWidth;


    /**
     * RadioButton
     */
    private RadioGroup tabRadioGroup;
    private RadioButton firstTabButton;
    private TabHost tabHost;

    RadioButton inviteTabButton;


    /**
     * 提示框
     */
    AlertDialog permissionDialog;
    // 两次返回键的退出间隔
    private long exitIntervalMillis = 2000;
    /**
     * Starting at 0 means the first Back press always shows the hint, because the current time
     * minus 0 is far above 2000 ms.
     */
    private long lastBackPressTime = 0;

    private ImageView taskIndicator;



    /**
     * Runs on every onResume, so the permission state is checked again each time the user returns,
     * for example from system settings.
     */
    private void checkPermissions() {
        checkStoragePermission();
    }

    private void setupTabs() {
        tabHost = getTabHost();
        // The tags come from localized string resources. onCheckedChanged switches by these same
        // fields, so they must be set before any radio button is checked; onCreate calls setupTabs
        // before the first performClick.
        homeTag = getString(R.string.home);
        shopTag = getString(R.string.shop);
        inviteTag = getString(R.string.invite);
        personTag = getString(R.string.user_center);



        TabSpec homeTab = tabHost.newTabSpec(homeTag).setIndicator(homeTag).setContent(new Intent(this, HomeActivity.class));
        tabHost.addTab(homeTab);
        TabSpec shopTab =  tabHost.newTabSpec(shopTag).setIndicator(shopTag).setContent(new Intent(this, ShopActivity.class));
        tabHost.addTab(shopTab);
        // The invite tab builds its Intent through InviteActivity.createIntent and passes the
        // source string "maintabactivity", unlike the plain Intents of the other tabs.
        TabSpec inviteTab = tabHost.newTabSpec(inviteTag).setIndicator(inviteTag).setContent(InviteActivity.createIntent(this,"maintabactivity"));
        tabHost.addTab(inviteTab);
        TabSpec personTab = tabHost.newTabSpec(personTag).setIndicator(personTag).setContent(new Intent(this, PersonCenterActivity.class));
        tabHost.addTab(personTab);

    }
    /**
     * Checking the radio button fires onCheckedChanged, and that call switches the TabHost, so no
     * direct tab call is needed.
     */
    public void selectInviteTab(){
        tabRadioGroup.check(R.id.tour_tab);
    }
    public void showPermissionDialog(String message, String permissionKey, int requestCode) {
        // This can be reached on every onResume while the permission is missing, so the old dialog
        // is closed first to keep copies from stacking.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because an AlertDialog installs its own layout the
        // first time it is shown, and that would replace a view set earlier.
        permissionDialog.show();
        View layout = View.inflate(this, R.layout.layout_dialog_permission_request, null);
        TextView messageText = (TextView) layout.findViewById(R.id.tv_permission_content);
        TextView settingButton = (TextView) layout.findViewById(R.id.tv_open_setting);
        settingButton.setText("去设置");
        messageText.setText(message);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new MainTabDialogDismissListener(this));

        settingButton.setOnClickListener(new MainTabOpenSettingsListener(this));


        permissionDialog.setContentView(layout);
    }

    /**
     * Only the value 3 is acted on, and it selects the invite tab. onPause resets the state to 0,
     * so a 3 written by another screen while this one is in the background takes effect at the
     * next onResume.
     */
    public void selectTabIfNeeded() {
        if (currentTabState == 3) {
            tabRadioGroup.check(R.id.tour_tab);
        }
    }

    /**
     * 检查是否开启了访问存储权限
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Runtime permissions exist only from API 23; below that the check is skipped
            // entirely.
            int storagePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // A new system request is made only when this returns true. When it is false and
                // the permission is still missing, the custom dialog pointing to the app settings
                // appears instead.
                boolean canShowRequestDialog = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (canShowRequestDialog) {
                    // Asked once per screen: the system dialog pauses and resumes this activity.
                    if (!storagePermissionRequested) {
                        storagePermissionRequested = true;
                        ToastUtil.showLong("开启此权限才能正常显示图片");
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                    }
                } else {
                    String message = "在设置-应用-滑板鞋锁屏-权限中开启存储权限，以正常显示图片等功能";
                    showPermissionDialog(message, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode);
                }
            }
        }
    }

    @Override
    public void onTaskStatusChanged() {
        // TaskManagerNotifier calls this while the activity is registered, and the indicator image
        // is redrawn from the notifier's current status.
        TaskManagerNotifier.getInstance().updateIndicator(taskIndicator);
    }


    private String homeTag;

    private String shopTag;

    private String inviteTag;

    private String personTag;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP is handled, so one press counts once even though both its down and its up
        // events are dispatched. With presses at 0 ms and 1500 ms, the gap is below 2000, so the
        // image loader is released and super handles Back, which exits. With presses at 0 ms and
        // 2500 ms, the second press shows the hint again and restarts the window. Returning true
        // consumes that press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime < exitIntervalMillis) {
                ImageLoader.getInstance().release();
            } else {
                ToastUtil.show("再按一次退出");
                lastBackPressTime = now;
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids that match no case leave the current tab unchanged.
        switch (checkedId) {
            case R.id.home_tab:
                tabHost.setCurrentTabByTag(homeTag);
                break;
            case R.id.buy_tab:
                tabHost.setCurrentTabByTag(shopTag);
                break;
            case R.id.tour_tab:
                tabHost.setCurrentTabByTag(inviteTag);
                break;
            case R.id.person_tab:
                tabHost.setCurrentTabByTag(personTag);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        setupTabs();

        taskIndicator = (ImageView) findViewById(R.id.splash_image);


        OpenShowRepository.refreshOpenShowInBackground();
        NoviceCostLoader.loadRegTxtAsync();
        // 底部选项卡选中改变事件
        tabRadioGroup = (RadioGroup) findViewById(R.id.main_radio);
        firstTabButton = (RadioButton) findViewById(R.id.home_tab);
        tabRadioGroup.setOnCheckedChangeListener(this);
        // The listener is attached just before, so this click checks the home radio and
        // onCheckedChanged selects the home tab. Reversing the two steps would check the button
        // without switching the tab.
        firstTabButton.performClick();
        // 检查更新
        AppUpdater.checkUpdate(this, false);


        TaskManagerNotifier.getInstance().fetchTaskStatus();

        inviteTabButton = (RadioButton)findViewById(R.id.tour_tab);
        // A global-layout callback runs after measuring, when the invite button's size and
        // position are known. MainTabLayoutListener gets this activity so it can work with those
        // values.
        inviteTabButton.getViewTreeObserver().addOnGlobalLayoutListener(new MainTabLayoutListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key must match the one used in onResume's addListener, or the notifier keeps a
        // reference to this destroyed activity.
        TaskManagerNotifier.getInstance().removeListener("MainTabActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the state here means a request to open the invite tab counts only from the
        // moment this screen leaves the foreground.
        currentTabState = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TaskManagerNotifier.getInstance().updateIndicator(taskIndicator);
        // Registering again on every resume uses the same key, and the listener stays until
        // onDestroy, so the indicator also updates while the activity is paused.
        TaskManagerNotifier.getInstance().addListener("MainTabActivity", this);

        checkPermissions();
        selectTabIfNeeded();
    }
}
