/*
 * Builds one TaskImageFragment per TaskItem for a view pager and lets callers fetch the live
 * fragment at an index. instantiateItem remembers the pager container and pushes the current task
 * into the fragment. This is needed because the base class may return a fragment restored from the
 * FragmentManager without calling getItem.
 */
package com.dralevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dralevo.fragment.TaskImageFragment;
import com.dralevo.model.TaskItem;

import java.util.List;

public class TaskPagerAdapter extends FragmentPagerAdapter{

    private FragmentManager fragmentManager;
    public List<TaskItem> tasks;

    ViewGroup container;

    public TaskPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return TaskImageFragment.newInstance(tasks.get(position) , position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        // The fragment may be one restored by tag, so setItem refreshes it with the current task
        // and position.
        TaskImageFragment fragment = (TaskImageFragment) super.instantiateItem(container, position);
        fragment.setItem(tasks.get(position) , position);
        return fragment;
    }

    // same tag format the pager adapter uses for its fragments
    String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        return tasks == null ? 0 : tasks.size();
    }

    public TaskImageFragment getFragment(int index){
        // Before the pager has instantiated any page there is no container id to build the tag
        // from, so null is returned. The index serves as the id because the default getItemId
        // returns the position.
        if(container == null){
            return null;
        }
        return (TaskImageFragment)
                fragmentManager.findFragmentByTag(makeFragmentName(container.getId(), index));
    }
}
