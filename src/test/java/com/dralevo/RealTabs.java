/*
 * The four empty shadows exist only to be registered: they have no methods, so the real framework
 * code runs. EmbeddedActivities replaces LocalActivityManager's switching and lookup with a map of
 * Robolectric ActivityControllers keyed by tab id. current and resumed mirror the manager's state,
 * and every switch pauses the old child before the new one may be resumed.
 */
package com.dralevo;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets MainTabActivity's tabs start and show their activities as on a device (robolectric.properties
 * names these shadows). Robolectric's own shadows of TabActivity, ActivityGroup, TabHost and its
 * TabSpec only record the tabs, so these take their place and the real classes run; the embedded
 * activities, which Android starts through its ActivityThread, are started here with Robolectric,
 * with the tab activity as their parent. As on a device, the current one is resumed and paused with
 * the tab activity.
 */
public class RealTabs {

    /**
     * Extends ShadowActivity so the Activity part keeps Robolectric's usual activity shadow.
     */
    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class EmbeddedActivities {
        @RealObject
        LocalActivityManager real;
        final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
        String current;
        boolean resumed;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> child = started.get(id);
            // Selecting the current tab again returns its window with no further lifecycle call.
            if (id.equals(current)) {
                return child.get().getWindow();
            }
            // A resumed tab is paused before the switch, as on a device.
            if (current != null && resumed) {
                started.get(current).pause();
            }
            if (child == null) {
                child = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                // mParent is set on both the real activity and its shadow before create, so
                // getParent already works in the child's onCreate.
                Activity parent = ReflectionHelpers.getField(real, "mParent");
                ReflectionHelpers.setField(Activity.class, child.get(), "mParent", parent);
                ((ShadowActivity) Shadow.extract(child.get())).setParent(parent);
                // Children are created and started here but not resumed; resume follows only if
                // the tab activity itself is resumed.
                child.create().start().postCreate(null);
                started.put(id, child);
            }
            if (resumed) {
                child.resume();
            }
            current = id;
            return child.get().getWindow();
        }

        @Implementation
        protected void dispatchResume() {
            // Records the host's state, so tabs started later know whether to resume.
            resumed = true;
            if (current != null) {
                started.get(current).resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            // finishing is ignored, and the child is only paused here.
            resumed = false;
            if (current != null) {
                started.get(current).pause();
            }
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : started.get(current).get();
        }

        @Implementation
        protected String getCurrentId() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            // null for a tab that was never started.
            return started.containsKey(id) ? started.get(id).get() : null;
        }
    }
}
