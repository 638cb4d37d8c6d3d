/*
 * Base for screens that pair a view pager with a bottom bar of up to four radio-button tabs. A tab
 * click goes through selectPage, which checks the button and moves the pager. A page change goes
 * through onPageSelected, which lets the subclass prepare, loads the page's fragment if it still
 * needs data, and checks the matching tab. Subclasses must assign viewPager and call setupTabs
 * before either path runs, since both paths use tabGroup and selectPage also uses viewPager.
 */
package com.dralevo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dralevo.R;
import com.dralevo.fragment.BaseFragment;

import java.util.ArrayList;

public abstract class ViewPagerTabActivity extends TrackedFragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public ViewPager viewPager;
    public RadioGroup tabGroup;
    public RadioButton firstTab;
    public RadioButton secondTab;
    public RadioButton thirdTab;
    public RadioButton fourthTab;
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    // Tag under which a FragmentPagerAdapter stores the fragment at this index
    public static String getFragmentTag(int pagerId, long index) {
        // For pager id 5 and index 1 this returns "android:switcher:5:1".
        return "android:switcher:" + pagerId + ":" + index;
    }

    @Override
    public void onPageSelected(int position) {
        prepareFragment();
        String tag = getFragmentTag(viewPager.getId(), position);
        // The lookup returns null for a page whose fragment has not been created yet, and then
        // nothing loads.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // Data loads only while the fragment's needsLoad flag is set.
        if (fragment != null && fragment.needsLoad) {
            fragment.loadData();
        }
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    protected void setupTabs(String[] tabLabels) {
        tabGroup = (RadioGroup) findViewById(R.id.bottom_bar);

        // A null or empty array hides the whole bar and returns before any tab field is assigned,
        // leaving those fields null.
        if (tabLabels == null || tabLabels.length == 0) {
            tabGroup.setVisibility(View.GONE);
            return;
        }

        // Each tab gets a label and a click listener only if the array reaches its index. With
        // three labels the fourth button is hidden, and labels past the fourth are ignored.
        firstTab = (RadioButton) findViewById(R.id.tab_first);
        if (tabLabels.length >= 1) {
            firstTab.setOnClickListener(this);
            firstTab.setText(tabLabels[0]);
        } else {
            firstTab.setVisibility(View.GONE);
        }

        secondTab = (RadioButton) findViewById(R.id.tab_second);
        if (tabLabels.length >= 2) {
            secondTab.setOnClickListener(this);
            secondTab.setText(tabLabels[1]);
        } else {
            secondTab.setVisibility(View.GONE);
        }

        thirdTab = (RadioButton) findViewById(R.id.tab_third);
        if (tabLabels.length >= 3) {
            thirdTab.setOnClickListener(this);
            thirdTab.setText(tabLabels[2]);
        } else {
            thirdTab.setVisibility(View.GONE);
        }

        fourthTab = (RadioButton) findViewById(R.id.tab_fourth);
        if (tabLabels.length >= 4) {
            fourthTab.setOnClickListener(this);
            fourthTab.setText(tabLabels[3]);
        } else {
            fourthTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    protected void selectTab(int position) {
        // Positions outside 0 to 3 are ignored, so getTabButtonId's fallback of 0 is never passed
        // to check from here.
        if (position >= 0 && position < 4) {
            tabGroup.check(getTabButtonId(position));
        }
    }

    protected void selectPage(int position) {
        // All four cases do the same thing; any other position leaves both the bar and the pager
        // unchanged.
        switch (position) {
            case 0:
                tabGroup.check(getTabButtonId(position));
                viewPager.setCurrentItem(position);
                break;
            case 1:
                tabGroup.check(getTabButtonId(position));
                viewPager.setCurrentItem(position);
                break;
            case 2:
                tabGroup.check(getTabButtonId(position));
                viewPager.setCurrentItem(position);
                break;
            case 3:
                tabGroup.check(getTabButtonId(position));
                viewPager.setCurrentItem(position);
                break;
        }
    }

    public int getTabButtonId(int position) {
        switch (position) {
            case 0:
                return R.id.tab_first;
            case 1:
                return R.id.tab_second;
            case 2:
                return R.id.tab_third;
            case 3:
                return R.id.tab_fourth;
            default:
                // Returns 0 for positions outside 0 to 3, which matches no tab button.
                return 0;
        }
    }

    /**
     * Hook that the subclass implements; onPageSelected calls it on every page selection, before
     * looking up the page's fragment.
     */
    public abstract void prepareFragment();

    @Override
    public void onClick(View v) {
        // Maps each tab button to its page index; clicks from other views fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tab_first:
                selectPage(0);
                break;
            case R.id.tab_second:
                selectPage(1);
                break;
            case R.id.tab_third:
                selectPage(2);
                break;
            case R.id.tab_fourth:
                selectPage(3);
                break;
        }
    }
}
