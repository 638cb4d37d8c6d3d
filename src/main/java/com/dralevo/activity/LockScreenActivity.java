/*
 * Runs a full-screen lock screen that shows a vertical pager of task pages, a clock and a slide
 * control the user drags toward the task, the center button or up to three app shortcut icons. A
 * TaskListPresenter loads the tasks and calls back through the TaskView methods here: bindTask
 * tags the task view with the current item, and later background, run and reset calls read that
 * tag. Drag feedback comes from touch and animator listener classes that call the public hit-test,
 * dim, press and launch methods. Icon placement needs view bounds, so it runs from a global layout
 * listener. The positions are worked out through the compute methods and applyIconLayoutPositions.
 */
package com.dralevo.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.account.AppSlots;
import com.dralevo.adapter.TaskPagerAdapter;
import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.LockScreenSlideView;
import com.dralevo.customerview.VerticalViewPager;
import com.dralevo.fragment.TaskImageFragment;
import com.dralevo.model.AppInfo;
import com.dralevo.model.TaskItem;
import com.dralevo.presenter.TaskListPresenter;
import com.dralevo.service.GetTopTaskService;
import com.dralevo.share.WeChatShare;
import com.dralevo.utils.ToastUtil;
import com.dralevo.view2.TaskView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as the TaskView for TaskListPresenter. Most public methods are called back from the
 * presenter or from helper listeners that receive this activity.
 */
public class LockScreenActivity extends TrackedFragmentActivity implements TaskView {
    TextView timeText;
    TextView dateText;
    TextView weekText;
    TextView priceText;
    View taskView;
    View taskTagView;
    View centerView;
    View firstPageArrow;
    View nextPageArrow;
    View iconX;
    View iconY;
    View iconZ;
    View leftHintView;
    View rightHintView;
    LockScreenSlideView slideView;
    TextView rewardPriceText;
    View rootView;

    VerticalViewPager pager;
    /**
     * Created at field initialization, so the same adapter instance lasts for the whole activity.
     * showTasks swaps its task list and reattaches it.
     */
    TaskPagerAdapter pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager());

    Rect visibleFrame = new Rect();

    /**
     * Layout-derived points in parent coordinates. They stay null until the matching compute
     * method runs after layout.
     */
    Point slideTopLeft;
    Point slideCenter;
    Point taskCenter;
    Point centerButtonCenter;
    /**
     * Each array holds the top-left [x, y] for one icon, used as RelativeLayout margins by
     * applyIconLayoutPositions.
     */
    float[] iconXPosition = new float[2];
    float[] iconYPosition = new float[2];
    float[] iconZPosition = new float[2];
    /**
     * Radius of the half circle the icons sit on. It is zero until computeArcRadius runs.
     */
    int arcRadius;

    boolean iconsEnabled;

    TaskListPresenter presenter;
    LockScreenController noviceGuide;

    AlertDialog permissionDialog;

    /** True while a lock screen is in the foreground; DraleVoService reports it as isVisible. */
    public static boolean visible;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a service or other non-activity context start the lock screen.
     * Every factory sets the useCache extra, which initPager reads back.
     */
    public static Intent createIntent(Context context, boolean useCache) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("useCache", useCache);
        return intent;
    }

    /**
     * Builds on createIntent and adds the isNovice flag that setUpNoviceGuide checks.
     */
    public static Intent createNoviceIntent(Context context, boolean useCache, boolean isNovice) {
        Intent intent = createIntent(context, useCache);
        intent.putExtra("isNovice", isNovice);
        return intent;
    }

    /**
     * Adds a third extra on top of the novice intent. setUpNoviceGuide reads it and passes it to
     * the guide controller.
     */
    public static Intent createNoviceFromPersonalIntent(Context context, boolean useCache, boolean isNovice, boolean noviceFromNerpersonActivity) {
        Intent intent = createNoviceIntent(context, useCache, isNovice);
        intent.putExtra("noviceFromNerpersonActivity", noviceFromNerpersonActivity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        // Dismisses a non-secure keyguard so this activity replaces the system lock screen, and
        // draws under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        timeText = (TextView) findViewById(R.id.lockscreen_time_textview);
        dateText = (TextView) findViewById(R.id.lockscreen_date_textview);
        weekText = (TextView) findViewById(R.id.lockscreen_week_textview);
        rewardPriceText = (TextView) findViewById(R.id.lockscreen_task_price_textview);
        priceText = (TextView) findViewById(R.id.lockscreen_prize_value_textview);
        taskView = findViewById(R.id.lockscreen_task_framelayout);
        taskTagView = findViewById(R.id.lockscreen_task_tag_imageview);
        centerView = findViewById(R.id.lockscreen_center_framelayout);
        firstPageArrow = findViewById(R.id.lockscreen_first_page_arrow_iamgeview);
        nextPageArrow = findViewById(R.id.lockscreen_next_page_arrow_iamgeview);
        iconX = findViewById(R.id.lockscreen_x_logo_image_button);
        iconY = findViewById(R.id.lockscreen_y_logo_image_button);
        iconZ = findViewById(R.id.lockscreen_z_logo_image_button);
        leftHintView = findViewById(R.id.lockscreen_hint_left_view);
        rightHintView = findViewById(R.id.lockscreen_hint_right_view);
        slideView = (LockScreenSlideView) findViewById(R.id.lockscreen_zhuan_framelayout);

        // The slide view gets the time label so its own drawing or touch code can work with it.
        slideView.setTextView(timeText);
        slideView.setOnTouchListener(new LockScreenSlideTouchListener(this));

        // Read once per activity instance, so a change to the app slots takes effect only on the
        // next onCreate.
        iconsEnabled = AppSlots.isLaunchEnabled();
        // Registered on the decor view so it runs after layout passes, when view bounds and
        // measured sizes are valid for the compute and placement methods.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new LockScreenLayoutListener(this));

        // Icons start hidden. bindAppIcons is the only shown code that makes them visible.
        hideAppIcons();

        pager = (VerticalViewPager) findViewById(R.id.lockscreen_vertical_view_pager);
        pager.setAdapter(pagerAdapter);
        rootView = findViewById(R.id.mainlayout);

        // Runs after the pager has its adapter, because the presenter it creates is installed as
        // the pager's page-change listener.
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so initPager and setUpNoviceGuide read the new extras instead of
        // the ones from the first launch.
        setIntent(intent);
        initPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is set on resume and cleared on pause, so it tracks only the foreground
        // period. The clock is refreshed here and does not tick while the screen stays up.
        visible = true;
        updateDateTime();
        // The flag starts true and is cleared after the first resume, so the permission check runs
        // once per activity instance.
        if(phoneStatePermissionPending){
            requestPhoneStatePermission();
            phoneStatePermissionPending = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    private void requestPhoneStatePermission() {
        // Runtime permissions exist only from API 23. On older devices the permission is granted
        // at install and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale returns false both before the first request
                // and after the user chose not to be asked again. In those cases the settings
                // dialog appears instead of the system prompt.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    ToastUtil.showLong("需要该权限查看您是否正在通话，避免在您通话时弹出锁屏，给您造成困扰。");
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 20160229);
                } else {
                    showPermissionDialog("在设置-应用-滑板鞋锁屏-权限中开启电话权限，查看您是否正在通话，避免在您通话时弹出锁屏，给您造成困扰。");
                }
            }
        }
    }

    private void showPermissionDialog(String message) {
        // Dismisses any dialog still showing, so repeated calls replace it instead of stacking
        // dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new AlertDialog.Builder(LockScreenActivity.this).create();
        // show() must come before setContentView because AlertDialog installs its own content when
        // it is first shown, which would overwrite a view set earlier.
        permissionDialog.show();
        permissionDialog.setCancelable(false);
        View dialogView = View.inflate(LockScreenActivity.this, R.layout.dialog, null);
        TextView messageText = (TextView) dialogView.findViewById(R.id.popup_message);
        TextView settingsButton = (TextView) dialogView.findViewById(R.id.popup_ok);
        settingsButton.setText("去设置");
        messageText.setText(message);
        dialogView.findViewById(R.id.popup_cancel).setOnClickListener(new LockScreenDialogDismissListener(this));
        settingsButton.setOnClickListener(new LockScreenOpenSettingsListener(this));
        permissionDialog.setContentView(dialogView);
    }

    /**
     * Starts true so the first onResume requests the permission.
     */
    private boolean phoneStatePermissionPending = true;

    /**
     * Hides the slide view and switches the bound task to its unpress background. dtask uses the
     * dget drawables. An unknown type or no bound task leaves the background unchanged.
     */
    public void resetTaskAndHideSlide() {
        slideView.setVisibility(View.INVISIBLE);
        TaskItem task = (TaskItem) taskView.getTag();
        if (task != null) {
            if ("dtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.dget_unpress_bg);
            } else if ("vget".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vget_unpress_bg);
            } else if ("vtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vtask_unpress_bg);
            } else if ("ntask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ntask_unpress_bg);
            } else if ("ztask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ztask_unpress_bg);
            }
        }
    }

    /**
     * Stops the guide animation, drops the controller and removes the pager touch listener that
     * setUpNoviceGuide installs.
     */
    public void disableNoviceGuide() {
        if (noviceGuide != null) {
            noviceGuide.stopAnimation();
            noviceGuide = null;
        }
        pager.setOnTouchListener(null);
    }

    public void initPager() {
        // getExtras() is non-null for intents built by the factories here, since each one puts
        // useCache.
        boolean useCache = getIntent().getExtras().getBoolean("useCache", false);
        // A fresh presenter is created on every call, including from onNewIntent, and it replaces
        // the previous page-change listener before loading.
        presenter = new TaskListPresenter(this);
        pager.setOnPageChangeListener(presenter);
        presenter.loadTasks(useCache);
    }

    public void bindAppIcons() {
        // Each slot that holds an app becomes visible and stores its AppInfo as the view tag,
        // which the launch methods read. Empty slots stay invisible.
        if (iconsEnabled) {
            if (AppSlots.hasFirstApp()) {
                AppInfo appInfo = AppSlots.getFirstApp();
                iconX.setVisibility(View.VISIBLE);
                iconX.setTag(appInfo);
                iconX.setBackgroundDrawable(appInfo.icon);
            }
            if (AppSlots.hasSecondApp()) {
                AppInfo appInfo = AppSlots.getSecondApp();
                iconY.setVisibility(View.VISIBLE);
                iconY.setTag(appInfo);
                iconY.setBackgroundDrawable(appInfo.icon);
            }
            if (AppSlots.hasThirdApp()) {
                AppInfo appInfo = AppSlots.getThirdApp();
                iconZ.setVisibility(View.VISIBLE);
                iconZ.setTag(appInfo);
                iconZ.setBackgroundDrawable(appInfo.icon);
            }
        }
    }

    /**
     * Formats the current time as 24-hour HH:mm, a month/day date and the full weekday name in the
     * default locale.
     */
    public void updateDateTime() {
        Date cur = new Date();
        SimpleDateFormat sdfHourAndMin = new SimpleDateFormat("HH:mm");
        timeText.setText(sdfHourAndMin.format(cur));
        SimpleDateFormat sdfDate = new SimpleDateFormat("M月dd日");
        dateText.setText(sdfDate.format(cur));
        SimpleDateFormat sdfWeek = new SimpleDateFormat("EEEE");
        weekText.setText(sdfWeek.format(cur));

    }

    /**
     * The visibility checks skip calls when a view is already invisible.
     */
    public void hideAppIcons() {
        if (iconX.getVisibility() != View.INVISIBLE) {
            iconX.setVisibility(View.INVISIBLE);
        }
        if (iconY.getVisibility() != View.INVISIBLE) {
            iconY.setVisibility(View.INVISIBLE);
        }
        if (iconZ.getVisibility() != View.INVISIBLE) {
            iconZ.setVisibility(View.INVISIBLE);
        }
    }

    public void showCenterHighlight() {
        slideView.setVisibility(View.INVISIBLE);
        centerView.setBackgroundResource(R.drawable.zhuan_ture_bg);
    }

    public void showPriceText(String price) {
        priceText.setText("￥" + price);
        if (priceText.getVisibility() != View.VISIBLE) {
            priceText.setVisibility(View.VISIBLE);
        }
    }

    public void hidePriceText() {
        if (priceText.getVisibility() != View.GONE) {
            priceText.setVisibility(View.GONE);
        }
    }

    public void showTaskTag() {
        if (taskTagView.getVisibility() != View.VISIBLE) {
            taskTagView.setVisibility(View.VISIBLE);
        }
    }

    public void hideTaskTag() {
        if (taskTagView.getVisibility() != View.GONE) {
            taskTagView.setVisibility(View.GONE);
        }
    }

    public void resetCenterBackground() {
        centerView.setBackgroundResource(R.drawable.zhuan_unpress_bg);
    }

    /**
     * Pressed state: the slide view shows its prepare background, the hints hide, the center
     * returns to normal and the task shows its active background.
     */
    public void lockScreenSlideViewPressed(View v) {
        v.setBackgroundResource(R.drawable.zhuan_prepare_bg);
        rightHintView.setVisibility(View.INVISIBLE);
        leftHintView.setVisibility(View.INVISIBLE);
        resetCenterBackground();
        setTaskBackgroundActive();
    }

    /**
     * Starts the 100 ms return animation for the slide view and hides the icons at once, without
     * waiting for the animation.
     */
    public void lockScreenSlideViewNormal(View v) {
        gobackPositionPropertyAnim(v);
        hideAppIcons();
    }

    /**
     * Marks icon X as the hovered target at half alpha and restores the other two to full alpha.
     * dimIconY and dimIconZ follow the same pattern for their icons.
     */
    public void dimIconX() {
        resetCenterBackground();
        setTaskBackgroundActive();
        resetIconYAlpha();
        resetIconZAlpha();
        iconX.setAlpha(0.5f);
        slideView.setVisibility(View.INVISIBLE);
    }

    public void dimIconY() {
        resetCenterBackground();
        setTaskBackgroundActive();
        resetIconXAlpha();
        resetIconZAlpha();
        iconY.setAlpha(0.5f);
        slideView.setVisibility(View.INVISIBLE);
    }

    public void dimIconZ() {
        resetCenterBackground();
        setTaskBackgroundActive();
        resetIconXAlpha();
        resetIconYAlpha();
        iconZ.setAlpha(0.5f);
        slideView.setVisibility(View.INVISIBLE);
    }

    public void resetIconXAlpha() {
        iconX.setAlpha(1.0f);
    }

    public void resetIconYAlpha() {
        iconY.setAlpha(1.0f);
    }

    public void resetIconZAlpha() {
        iconZ.setAlpha(1.0f);
    }

    public void launchXIconApp() {
        // Only visible icons are launched. Visibility is set only in bindAppIcons, together with
        // the AppInfo tag.
        if (iconX.getVisibility() == View.VISIBLE) {
            AppInfo info = (AppInfo) iconX.getTag();
            Intent intent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            if (intent != null) {
                startActivity(intent);
            }
            // The lock screen finishes whether or not the package manager returned a launch
            // intent.
            finish();
        }
    }

    public void launchYIconApp() {
        if (iconY.getVisibility() == View.VISIBLE) {
            AppInfo info = (AppInfo) iconY.getTag();
            Intent intent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    }

    public void launchZIconApp() {
        if (iconZ.getVisibility() == View.VISIBLE) {
            AppInfo info = (AppInfo) iconZ.getTag();
            Intent intent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    }

    public void reportTaskAndFinish() {
        // The tag is set only by showRewardPrice with a positive value and is never cleared. It is
        // therefore either null or the last positive percent.
        TaskRequestDispatcher.requestRslide(rewardPriceText.getTag());
        finish();
    }

    /**
     * Sends the bound task to the presenter method for its type. dtask goes to download, vget to
     * open-or-download, vtask to the read page, ntask to share and ztask to the task page.
     */
    @Override
    public void runBoundTask() {
        TaskItem task = (TaskItem) taskView.getTag();
        if (task != null) {
            if ("dtask".equals(task.type)) {
                presenter.openDownloadTask(task);
            } else if ("vget".equals(task.type)) {
                presenter.openAppOrDownload(task);
            } else if ("vtask".equals(task.type)) {
                presenter.openReadPage(task);
            } else if ("ntask".equals(task.type)) {
                presenter.shareTask(task);
            } else if ("ztask".equals(task.type)) {
                presenter.openTaskPage(task);
            }
            // Finishes whenever a task is bound, even for a type that matched no branch. With no
            // bound task the activity stays open.
            finish();
        }
    }

    /**
     * Active backgrounds for the drag-in-progress state. The type-to-drawable mapping matches
     * resetTaskAndHideSlide and setTaskBackgroundNormal.
     */
    public void setTaskBackgroundActive() {
        TaskItem task = (TaskItem) taskView.getTag();
        if (task != null) {
            if ("dtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.dget_active_bg);
            } else if ("vget".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vget_active_bg);
            } else if ("vtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vtask_active_bg);
            } else if ("ntask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ntask_active_bg);
            } else if ("ztask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ztask_active_bg);
            }
        }
    }

    public void setTaskBackgroundNormal() {
        TaskItem task = (TaskItem) taskView.getTag();
        if (task != null) {
            if ("dtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.dget_bg);
            } else if ("vget".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vget_bg);
            } else if ("vtask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.vtask_bg);
            } else if ("ntask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ntask_bg);
            } else if ("ztask".equals(task.type)) {
                taskView.setBackgroundResource(R.drawable.ztask_bg);
            }
        }
    }

    /**
     * Each test compares the point against view bounds in parent coordinates. The task area is
     * everything left of the task view's right edge and below its top. The center area is
     * everything right of the center view's left edge and below its top.
     */
    public boolean isInsideTaskArea(float x, float y) {
        return x < taskView.getRight() && y > taskView.getTop();
    }

    public boolean isInsideCenterArea(float x, float y) {
        return x > centerView.getLeft() && y > centerView.getTop();
    }

    /**
     * The icon bounds are widened by half the slide view's size. For example, with iconZ left 700
     * and a slide view width of 200, any x above 600 counts, together with y above the widened
     * bottom.
     */
    public boolean isInsideIconZArea(float x, float y) {
        int left = iconZ.getLeft() - slideView.getWidth() / 2;
        int bottom = iconZ.getBottom() + slideView.getHeight() / 2;
        return x > left && y < bottom;
    }

    public boolean isInsideIconXArea(float x, float y) {
        int right = iconX.getRight() + slideView.getWidth() / 2;
        int bottom = iconX.getBottom() + slideView.getHeight() / 2;
        return x < right && y < bottom;
    }

    /**
     * Bounded on both sides. For example, with iconY spanning x 490–590 and a slide view width of
     * 200, x must lie in (390, 690) and y above the bottom plus half the slide height.
     */
    public boolean isInsideIconYArea(float x, float y) {
        int left = iconY.getLeft() - slideView.getWidth() / 2;
        int right = iconY.getRight() + slideView.getWidth() / 2;
        int bottom = iconY.getBottom() + slideView.getHeight() / 2;
        return x > left && x < right && y < bottom;
    }

    // Places the three app icons on the upper half circle around the slide view.
    private void calculateArcPositions() {

        // Square bounding box of the circle around the slide center. The slide center and
        // arcRadius must already be computed.
        RectF arcRect = new RectF(slideCenter.x - arcRadius,
                slideCenter.y - arcRadius, slideCenter.x + arcRadius,
                slideCenter.y + arcRadius);

        Path path = new Path();
        // In Android angles run clockwise from the positive x-axis with y pointing down, so
        // starting at 180 and sweeping 180 traces the upper half from the left point over the top
        // to the right point.
        path.addArc(arcRect, 180, 180);

        int pointCount = 5;

        PathMeasure pathMeasure = new PathMeasure(path, false);

        // Five evenly spaced points give four segments. For example, with a radius of 300 the arc
        // is about 942.5 long, so each step is about 235.6. Points 1, 2 and 3 fall at the
        // upper-left 45°, the top and the upper-right; the endpoints 0 and 4 are skipped.
        float eachPathLength = pathMeasure.getLength() / (pointCount - 1);

        for (int i = 0; i < pointCount; ++i) {
            if (i == 1) {
                pathMeasure
                        .getPosTan(i * eachPathLength, iconXPosition, null);
                // Moves the arc point from the icon's center to its top-left corner. For example,
                // with the slide center at (540, 1500), radius 300 and a 100×100 icon, the top
                // point (540, 1200) becomes the margin (490, 1150).
                iconXPosition[0] -= iconX.getWidth() / 2;
                iconXPosition[1] -= iconX.getHeight() / 2;
            }

            if (i == 2) {
                pathMeasure
                        .getPosTan(i * eachPathLength, iconYPosition, null);
                iconYPosition[0] -= iconY.getWidth() / 2;
                iconYPosition[1] -= iconY.getHeight() / 2;
            }

            if (i == 3) {
                pathMeasure
                        .getPosTan(i * eachPathLength, iconZPosition, null);
                iconZPosition[0] -= iconZ.getWidth() / 2;
                iconZPosition[1] -= iconZ.getHeight() / 2;
            }

        }
    }

    /**
     * Needs the icons measured, because their width and height are subtracted, and slideCenter and
     * arcRadius already set. Setting layout params requests a new layout pass.
     */
    public void applyIconLayoutPositions() {
        calculateArcPositions();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconX
                .getLayoutParams();
        params.leftMargin = (int) (iconXPosition[0]);
        params.topMargin = (int) (iconXPosition[1]);
        iconX.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) iconY.getLayoutParams();
        params.leftMargin = (int) (iconYPosition[0]);
        params.topMargin = (int) (iconYPosition[1]);
        iconY.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) iconZ.getLayoutParams();
        params.leftMargin = (int) (iconZPosition[0]);
        params.topMargin = (int) (iconZPosition[1]);
        iconZ.setLayoutParams(params);
    }

    /**
     * Makes the arc reach horizontally to the task view's center. For example, a slide center x of
     * 540 and a task center x of 240 give a radius of 300.
     */
    public void computeArcRadius() {
        arcRadius = slideCenter.x - taskCenter.x;
    }

    public void computeSlideTopLeft() {
        slideTopLeft = getViewTopLeft(slideView);
    }

    private Point getViewTopLeft(View view) {
        return new Point(view.getLeft(), view.getTop());
    }

    public void computeSlideCenter() {
        slideCenter = getViewCenter(slideView);
    }

    public void computeCenterButtonCenter() {
        centerButtonCenter = getViewCenter(centerView);
    }

    public void computeTaskCenter() {
        taskCenter = getViewCenter(taskView);
    }

    /**
     * Adds half the measured size to the layout position, so the result is in the parent's
     * coordinates. It is only meaningful after measure and layout.
     */
    public Point getViewCenter(View view) {
        Point topLeft = getViewTopLeft(view);
        return new Point(topLeft.x + view.getMeasuredWidth() / 2, topLeft.y + view.getMeasuredHeight() / 2);
    }

    /**
     * Animates a fraction from 0 to 1 over 100 ms. The update listener gets the view's starting
     * left and top, and the end adapter gets the view for the final step.
     */
    public void gobackPositionPropertyAnim(View v) {
        int left = v.getLeft();
        int top = v.getTop();

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(100);
        va.addUpdateListener(new LockScreenSlideAnimatorListener(this, left, top, v));
        va.addListener(new LockScreenSlideEndAdapter(this, v));
        va.start();
    }

    @Override
    public void blurPageBackground(int index) {
        // The adapter can return null for an index whose fragment does not exist, in which case
        // nothing is blurred.
        final TaskImageFragment imageFragment = pagerAdapter.getFragment(index);
        if (imageFragment != null) {
            imageFragment.applyBlurBackground();
        }
    }

    /**
     * Both arrows are derived from the pager's current item and page count.
     */
    @Override
    public void updateArrows() {
        int index = pager.getCurrentItem();
        updateNavigationVisibility(index, pagerAdapter.getCount());
        updateFirstPageArrow(index);
    }

    @Override
    public void setUpNoviceGuide() {
        // Extras come from the intent stored by onCreate or onNewIntent. A missing flag counts as
        // false.
        boolean isNovice = getIntent().getExtras().getBoolean("isNovice", false);
        boolean isFromPersonal = getIntent().getExtras().getBoolean("noviceFromNerpersonActivity", false);
        if (isNovice) {
            // In novice mode the pager gets its own touch listener. The guide controller is reused
            // and reset if it exists, then started from its first state.
            pager.setOnTouchListener(new LockScreenPressListener(this));
            if (noviceGuide == null) {
                noviceGuide = new LockScreenController(getWindow().getDecorView(), this);
            } else {
                noviceGuide.reset();
            }
            noviceGuide.setNoviceActivityFinished(isFromPersonal);
            noviceGuide.startStateOne();
        } else {
            disableNoviceGuide();
        }
    }

    public void updateFirstPageArrow(int index) {
        if (index == 0) {
            firstPageArrow.setVisibility(View.INVISIBLE);
        } else {
            firstPageArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The next arrow hides on the last page or when there are no pages. For example, with count 3
     * and index 2, 3 >= 3 hides it, and with count 0 and index 0 it is hidden too.
     */
    public void updateNavigationVisibility(int index, int count) {
        if (index + 1 >= count) {
            nextPageArrow.setVisibility(View.INVISIBLE);
        } else {
            nextPageArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRewardPrice(double percent) {
        // Only positive amounts update the tag and text. Zero or negative just hides the label.
        // Concatenating a double prints a decimal, so 2 shows as ￥2.0.
        if (percent > 0) {
            rewardPriceText.setTag(percent);
            rewardPriceText.setText("￥" + percent);
            rewardPriceText.setVisibility(View.VISIBLE);
        } else {
            rewardPriceText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void openAppOrDownload(TaskItem item) {
        Intent intent = null;
        try {
            // Looks the package up through the application's package manager. A null intent or any
            // exception here leads to the download page.
            intent = MyApp.getInstance().getPackageManager().getLaunchIntentForPackage(item.package_name);
        } catch (Exception e) {
            // no launch intent: falls back to the download page below
        }
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Before launching the installed app, GetTopTaskService is started with the task's
            // package, name, id, the vget type and its required run time.
            startService(GetTopTaskService.createIntent(this, item.package_name, item.name, item.id, "vget", item.need_run_time));
            startActivity(intent);
        } else {
            // No launch intent is available, so the download task page opens with the vget type.
            Intent downloadIntent = DownloadTaskActivity.createIntent(this, item.id, "vget");
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(downloadIntent);
        }
    }

    @Override
    public void openDownloadTask(String id) {
        Intent intent = DownloadTaskActivity.createIntent(this, id, "dget");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public synchronized void showTasks(List data) {
        if (data != null && data.size() > 0) {
            pagerAdapter.tasks = data;
            pager.setAdapter(pagerAdapter);
            // Already on page 0, so the page-change listener is called directly to make sure page
            // 0 is handled even though the index does not change. Otherwise setCurrentItem(0)
            // moves back to page 0.
            if (pager.getCurrentItem() == 0) {
                pager.pageChangeListener.onPageSelected(0);
            } else {
                pager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void showErrorAndFinish(String name) {
        Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void scheduleGuidePageCheck() {
        // Posts a LockScreenPageRunnable on the app's main handler 300 ms later. The runnable
        // holds this activity and may run after the activity has finished.
        MyApp.mainHandler.postDelayed(new LockScreenPageRunnable(this), 300);
    }

    /**
     * The read page gets only the task URL and title, with no second URL and no id.
     */
    @Override
    public void openReadPage(TaskItem item) {
        Intent intent = MyWebview.newIntent(LockScreenActivity.this, null, item.vurl, null, null, "readtype", item.title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void bindTask(TaskItem item) {
        // The tag set here is the bound task that the background, runBoundTask and reset methods read
        // later.
        taskView.setTag(item);
        // Picks the normal background for the type. Only ztask starts with the tag view visible.
        // An unknown type keeps the previous background, but the view tag still changes to the new
        // item.
        if ("dtask".equals(item.type)) {
            taskView.setBackgroundResource(R.drawable.dget_bg);
            taskTagView.setVisibility(View.GONE);
        } else if ("vget".equals(item.type)) {
            taskView.setBackgroundResource(R.drawable.vget_bg);
            taskTagView.setVisibility(View.GONE);
        } else if ("vtask".equals(item.type)) {
            taskView.setBackgroundResource(R.drawable.vtask_bg);
            taskTagView.setVisibility(View.GONE);
        } else if ("ntask".equals(item.type)) {
            taskView.setBackgroundResource(R.drawable.ntask_bg);
            taskTagView.setVisibility(View.GONE);
        } else if ("ztask".equals(item.type)) {
            taskView.setBackgroundResource(R.drawable.ztask_bg);
            taskTagView.setVisibility(View.VISIBLE);
        }
        // The price and tag rules override the visibility set above. A free task or one without
        // rewards shows neither. A rewarding task shows its price, and the tag appears only for
        // ztask.
        if (item.isFree()) {
            hidePriceText();
            hideTaskTag();
        } else {
            if (item.isRewardsEnable()) {
                showPriceText(item.price_show);
                if ("ztask".equals(item.type)) {
                    showTaskTag();
                } else {
                    hideTaskTag();
                }
            } else {
                hidePriceText();
                hideTaskTag();
            }
        }

    }

    @Override
    public void openTaskPage(TaskItem item) {
        Intent intent = MyWebview.newIntent(LockScreenActivity.this, null, item.vurl, item.vurl_z, item.id, "ztask", item.title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Chooses by share mode (image, link or watermark image), then by target. The first target
     * pair uses the WeChatShare helper and the second starts QqShareActivity. If neither target
     * flag is set, nothing is shared.
     */
    @Override
    public void shareTask(TaskItem item) {
        if (item.isShareImage()) {
            if (item.isShareToWXTimeline() || item.isShareToWXFriend()) {
                WeChatShare.shareToWeChatByType(this, item.share_img_url, item.share_type, item.id);
            } else if (item.isShareToQzone() || item.isShareToQQ()) {
                startActivity(QqShareActivity.newImageIntent(this, item));
            }
        } else if (item.isShareLink()) {
            if (item.isShareToWXTimeline() || item.isShareToWXFriend()) {
                // Integer.parseInt throws NumberFormatException if share_type is not a decimal
                // integer.
                WeChatShare.shareToWeChat(this, Integer.parseInt(item.share_type), item.title, null, null, item.id, null);
            } else if (item.isShareToQzone() || item.isShareToQQ()) {
                startActivity(QqShareActivity.newUrlIntent(this, Integer.parseInt(item.share_type), item.title, null, null, null, null, item.id, null));
            }
        } else if (item.isShareWaterMarkImage()) {
            // Overwrites share_img_url on the item itself by prefixing a fixed host to the
            // thumbnail path, so later readers of this item see the built URL.
            item.share_img_url = "http://www.taskhost.example/" + item.image_thumb;
            if (item.isShareToWXTimeline() || item.isShareToWXFriend()) {
                // The share type is shifted by 4 and turned back into a string. For example, "1"
                // becomes "5".
                WeChatShare.shareToWeChatByType(this, item.share_img_url, Integer.parseInt(item.share_type) + 4 + "", item.id);
            } else if (item.isShareToQzone() || item.isShareToQQ()) {
                startActivity(QqShareActivity.newImageIntent(this, item));
            }
        }
    }

    /**
     * Consumes every key event that reaches this method without calling super, so Back and other
     * keys delivered here do not close the lock screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
