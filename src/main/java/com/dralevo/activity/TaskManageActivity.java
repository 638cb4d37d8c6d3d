/*
 * Task screen with three tabs in a ViewPager. onCreate records the indicator time with
 * TaskManagerNotifier and builds the tabs from the task_tabs string array. It adds three
 * fragments, created with "1", "2" and "3", to the inherited fragments list and attaches them
 * through a FragmentListPagerAdapter. The "tab" intent extra picks the starting page, with 0 as
 * the default, and newIntent does not set it.
 */
package com.dralevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralevo.R;
import com.dralevo.adapter.FragmentListPagerAdapter;
import com.dralevo.fragment.DownloadTaskFragment;
import com.dralevo.fragment.NewPersonTaskFragment;
import com.dralevo.fragment.TaskListFragment;
import com.dralevo.utils.TaskManagerNotifier;

public class TaskManageActivity extends ViewPagerTabActivity implements View.OnClickListener {
	FragmentListPagerAdapter adapter;
	
	public static Intent newIntent(Context context) {
		return new Intent(context, TaskManageActivity.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_manage_activity);
		
		findViewById(R.id.left_title_bar_button).setOnClickListener(this);
		
		// 刷新 指示器
		TaskManagerNotifier.getInstance().saveIndicatorTime();
		
		viewPager = (ViewPager) findViewById(R.id.task_view_pager);
		setupTabs(getResources().getStringArray(R.array.task_tabs));
		
		adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
		fragments.add(NewPersonTaskFragment.newInstance("1"));
		fragments.add(DownloadTaskFragment.newInstance("2"));
		fragments.add(TaskListFragment.newInstance("3"));
		
		adapter.setFragments(fragments);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
		// rebuild them.
		viewPager.setOffscreenPageLimit(3);
		
		// 选中启动 tab
		int index = getIntent().getIntExtra("tab", 0);
		selectPage(index);
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first; this class only adds the back button.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.left_title_bar_button:
			finish();
			break;
		}
		
	}

	@Override
	public void prepareFragment() {
	}
}
