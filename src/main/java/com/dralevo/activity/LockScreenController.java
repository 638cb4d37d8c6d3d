/*
 * Runs a four-step guide overlay: each state shows one view group and loops a hint animation
 * through the shared AnimationRunner and handler. In states one and two, handleTouch checks a tap
 * against an area supplied by the activity and, on a hit, swaps the group for a panel whose next
 * button starts the following state. In states three and four, handleScroll watches the scroll
 * direction, and scrolling up in state four opens panel three with proceed and finish buttons.
 * bindViews runs from the constructor and must fill the view fields before any other method uses
 * them.
 */
package com.dralevo.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.RippleBackground;

import java.lang.ref.SoftReference;

class LockScreenController implements View.OnClickListener {

    /**
     * Carries the runner's delayed posts, including those from the end listeners; stopAnimation
     * clears every callback and message on it.
     */
    Handler handler = new Handler();
    /**
     * The soft reference can be cleared, so methods that use the activity check get() for null and
     * skip their work when it is.
     */
    SoftReference<LockScreenActivity> activityRef;
    /**
     * Numbered 1 to 4, unlike AnimationRunner's modes: state 3 uses STATE_THREE (3), but state 4
     * uses STATE_FOUR (2) and state 1 uses STATE_ONE (0).
     */
    int state = 1;
    /**
     * One runner serves every state; setMode must run before each post so the runner picks that
     * state's views.
     */
    AnimationRunner animationRunner = new AnimationRunner(this);
    /**
     * labelOne's window position, filled by captureLocation and read by
     * PrimaryTranslateUpdateListener for the icon's end point.
     */
    int[] location = new int[2];
    /**
     * Scroll y from the previous handleScroll call; it starts at 0, so the first scroll compares
     * against 0.
     */
    int lastPosition;
    /**
     * Only decides whether showPanelThreeActions saves the finished flag.
     */
    private boolean noviceActivityFinished;

    public LockScreenController(View root, LockScreenActivity activity) {
        activityRef = new SoftReference<>(activity);
        bindViews(root);
    }

    final void captureLocation() {
        labelOne.getLocationInWindow(location);
    }

    public boolean isStateTwo() {
        return 2 == state;
    }

    public boolean isStateThree() {
        return 3 == state;
    }

    public boolean isStateFour() {
        return 4 == state;
    }

    @Override
    public void onClick(View v) {
        if (activityRef.get() == null)
            return;
        // All four skip buttons turn the guide off and close the activity.
        switch (v.getId()) {
            case R.id.skip_button:
            case R.id.skip_button2:
            case R.id.skip_button3:
            case R.id.skip_button4:
                activityRef.get().disableNoviceGuide();
                activityRef.get().finish();
                break;
        }
    }

    public void setNoviceActivityFinished(boolean noviceActivityFinished) {
        this.noviceActivityFinished = noviceActivityFinished;
    }

    /**
     * Cancels the previous hint first, sets the root's consuming touch listener (labelTwo's
     * ACTION_DOWN removes it), and runs the hint after 1 s.
     */
    public void startStateTwo() {
        stopAnimation();
        blockTouches();
        showGroupTwo();
        state = 2;
        animationRunner.setMode(AnimationRunner.STATE_TWO);
        handler.postDelayed(animationRunner, 1000);
    }

    /**
     * Only states three and four react: a move in the expected direction advances, and any other
     * move re-queues the current state's hint.
     */
    void handleScroll(int y) {
        if (isStateThree()) {
            if (isMovingDown(y)) {
                stopAnimation();
                hideGroupThree();
                rippleThree.stopRippleAnimation();
                startStateFour();
            } else {
                startStateThree();
            }
        } else if (isStateFour()) {
            if (isMovingUp(y)) {
                stopAnimation();
                hideGroupFour();
                rippleFour.stopRippleAnimation();
                showPanelThreeActions();
            } else {
                startStateFour();
            }
        }
        // Stored after every call, in every state, so the next comparison uses this y.
        lastPosition = y;
    }

    public boolean isMovingDown(int y) {
        return y > lastPosition;
    }

    public boolean isMovingUp(int y) {
        return y < lastPosition;
    }

    /**
     * The order matters: cancelling ends the set, which makes its end listener post the runner
     * again, and the handler is cleared only afterwards so that post is dropped.
     */
    public void stopAnimation() {
        hideRoot();
        if (animationRunner.animatorSet != null) {
            animationRunner.animatorSet.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void hideRoot() {
        if (rootLayout.getVisibility() != View.GONE) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier touch listener on the root with one that consumes every event.
     */
    public void blockTouches() {
        rootLayout.setOnTouchListener(new ConsumeTouchListener(this));
    }

    public void showGroupTwo() {
        showRoot();
        groupTwo.setVisibility(View.VISIBLE);
    }

    public void showRoot() {
        if (rootLayout.getVisibility() != View.VISIBLE) {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same sequence as startStateTwo, with groupOne and mode STATE_ONE.
     */
    public void startStateOne() {
        stopAnimation();
        blockTouches();
        showGroupOne();
        state = 1;
        animationRunner.setMode(AnimationRunner.STATE_ONE);
        handler.postDelayed(animationRunner, 1000);
    }

    public void showGroupOne() {
        showRoot();
        groupOne.setVisibility(View.VISIBLE);
    }

    /**
     * Unblocks touches instead of blocking them; removing the pending run first keeps one queued,
     * while a set already playing is not cancelled.
     */
    public void startStateThree() {
        unblockTouches();
        showGroupThree();
        state = 3;
        rippleThree.startRippleAnimation();
        animationRunner.setMode(AnimationRunner.STATE_THREE);
        handler.removeCallbacks(animationRunner);
        handler.postDelayed(animationRunner, 1000);
    }

    public void showGroupThree() {
        showRoot();
        groupThree.setVisibility(View.VISIBLE);
    }

    public void unblockTouches() {
        rootLayout.setOnTouchListener(null);
    }

    /**
     * States three and four ignore taps; a tap outside the expected area calls the state's start
     * method, which cancels and reschedules its hint.
     */
    public void handleTouch(float x, float y) {
        if (activityRef.get() == null) return;
        if (isStateOne()) {
            if (activityRef.get().isInsideCenterArea(x, y)) {
                stopAnimation();
                hideGroupOne();
                showPanelOneAction();
            } else {
                startStateOne();
            }
        } else if (isStateTwo()) {
            if (activityRef.get().isInsideTaskArea(x, y)) {
                stopAnimation();
                hideGroupTwo();
                showPanelTwoAction();
            } else {
                startStateTwo();
            }
        }
    }

    /**
     * Groups are found first because the inner views are searched inside them; every image must
     * hold an AnimationDrawable or the cast throws.
     */
    public void bindViews(View root) {
        rootLayout = root.findViewById(R.id.root_layout);
        groupOne = root.findViewById(R.id.group_one);
        groupTwo = root.findViewById(R.id.group_two);
        groupThree = root.findViewById(R.id.group_three);
        groupFour = root.findViewById(R.id.group_four);

        labelOne = groupOne.findViewById(R.id.label_layout);
        contentOne = groupOne.findViewById(R.id.content_text_1);
        iconOne = groupOne.findViewById(R.id.touch_button1);

        iconTwo = groupTwo.findViewById(R.id.touch_button2);

        groupOne.findViewById(R.id.skip_button).setOnClickListener(this);
        groupTwo.findViewById(R.id.skip_button2).setOnClickListener(this);
        groupThree.findViewById(R.id.skip_button3).setOnClickListener(this);
        groupFour.findViewById(R.id.skip_button4).setOnClickListener(this);

        labelTwo = groupTwo.findViewById(R.id.s2_title_text);
        labelThree = groupThree.findViewById(R.id.s3_title_text);
        labelFour = groupFour.findViewById(R.id.s4_title_text);
        iconThree = groupThree.findViewById(R.id.content_text_3);
        iconFour = groupFour.findViewById(R.id.content_text_4);
        rippleThree = (RippleBackground) groupThree.findViewById(R.id.ripple_three);
        rippleFour = (RippleBackground) groupFour.findViewById(R.id.ripple_four);
        panelOne = root.findViewById(R.id.panel_one);
        panelTwo = root.findViewById(R.id.panel_two);
        panelThree = root.findViewById(R.id.panel_three);

        // Only labelOne and labelTwo get touch listeners that remove the root's consuming
        // listener.
        labelOne.setOnTouchListener(new FirstTouchListener(this));
        labelTwo.setOnTouchListener(new SecondTouchListener(this));

        // The four frame animations start here, when the views are bound.
        imageOne = (ImageView) groupOne.findViewById(R.id.description_image_1);
        animOne = (AnimationDrawable) imageOne.getDrawable();
        animOne.start();

        imageTwo = (ImageView) groupTwo.findViewById(R.id.description_image_2);
        animTwo = (AnimationDrawable) imageTwo.getDrawable();
        animTwo.start();

        imageThree = (ImageView) groupThree.findViewById(R.id.description_image_3);
        animThree = (AnimationDrawable) imageThree.getDrawable();
        animThree.start();

        imageFour = (ImageView) groupFour.findViewById(R.id.description_image_4);
        animFour = (AnimationDrawable) imageFour.getDrawable();
        animFour.start();

    }

    /**
     * Uses mode STATE_FOUR, which selects iconFour, labelFour and rippleFour in AnimationRunner.
     * Touch blocking stays as it was.
     */
    public void startStateFour() {
        showGroupFour();
        state = 4;
        rippleFour.startRippleAnimation();
        animationRunner.setMode(AnimationRunner.STATE_FOUR);
        handler.removeCallbacks(animationRunner);
        handler.postDelayed(animationRunner, 1000);
    }

    public void showGroupFour() {
        showRoot();
        groupFour.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the consuming touch listener on the root and points the panel's next button to
     * StateOneClickListener; a new listener is set each time.
     */
    public void showPanelOneAction() {
        blockTouches();
        showPanelOne().findViewById(R.id.next_button).setOnClickListener(new StateOneClickListener(this));
    }

    public View showPanelOne() {
        showRoot();
        panelOne.setVisibility(View.VISIBLE);
        return panelOne;
    }

    public void showPanelTwoAction() {
        blockTouches();
        showPanelTwo().findViewById(R.id.next_button2).setOnClickListener(new StateTwoClickListener(this));
    }

    public View showPanelTwo() {
        showRoot();
        panelTwo.setVisibility(View.VISIBLE);
        return panelTwo;
    }

    public View showPanelThree() {
        showRoot();
        panelThree.setVisibility(View.VISIBLE);
        return panelThree;
    }

    /**
     * Proceed only disables the guide and finish only closes the activity; neither changes the
     * state field.
     */
    public void showPanelThreeActions() {
        blockTouches();
        View parent = showPanelThree();
        parent.findViewById(R.id.proceed_button).setOnClickListener(new ProceedClickListener(this));
        parent.findViewById(R.id.finish_button).setOnClickListener(new FinishClickListener(this));
        // commit writes the flag synchronously before returning.
        if (noviceActivityFinished) {
            PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance())
                    .edit().putBoolean("noviceFromNerpersonActivityFinished", true).commit();
        }
    }

    /**
     * Each hide and show helper makes the root visible first, so after stopAnimation has hidden
     * it, any later helper call shows it again.
     */
    public void hidePanelOne() {
        showRoot();
        panelOne.setVisibility(View.GONE);
    }

    public void hidePanelTwo() {
        showRoot();
        panelTwo.setVisibility(View.GONE);
    }

    public void hidePanelThree() {
        showRoot();
        panelThree.setVisibility(View.GONE);
    }

    /**
     * Hides all groups and panels; since each hide helper shows the root, the root ends visible
     * with every child gone.
     */
    public void reset() {
        stopAnimation();
        hideGroupOne();
        hidePanelOne();
        hideGroupTwo();
        hidePanelTwo();
        hideGroupThree();
        hideGroupFour();
        hidePanelThree();
    }

    public void hideGroupFour() {
        showRoot();
        groupFour.setVisibility(View.GONE);
    }

    public void hideGroupTwo() {
        showRoot();
        groupTwo.setVisibility(View.GONE);
    }

    public void hideGroupThree() {
        showRoot();
        groupThree.setVisibility(View.GONE);
    }

    public void hideGroupOne() {
        showRoot();
        groupOne.setVisibility(View.GONE);
    }

    public boolean isStateOne() {
        return 1 == state;
    }

    /**
     * View fields are set by bindViews; before it runs they are null.
     */
    View rootLayout;

    View groupOne;
    View groupTwo;
    View groupThree;
    View groupFour;

    View iconOne;
    View iconTwo;

    View labelOne;
    View labelTwo;
    View labelThree;
    View labelFour;

    View iconThree;
    View iconFour;

    RippleBackground rippleThree;
    RippleBackground rippleFour;

    /**
     * Read by FadeOutUpdateListener to size the tap hint's horizontal slide.
     */
    View contentOne;

    View panelOne;
    View panelTwo;
    View panelThree;
    ImageView imageOne;
    ImageView imageTwo;
    ImageView imageThree;
    ImageView imageFour;
    AnimationDrawable animOne;
    AnimationDrawable animTwo;
    AnimationDrawable animThree;
    AnimationDrawable animFour;
}
