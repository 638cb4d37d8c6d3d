package com.dralevo.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dralevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPullToRefreshViewTest {

    final List<String> calls = new ArrayList<>();

    @Test
    public void pullDownRefreshesAndTheEndLoadsMoreUntilNoMoreData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyPullToRefreshView view = new MyPullToRefreshView(activity, null);
        view.setScrollLoadEnabled(true);
        view.setOnRefreshListener(new OnRefreshListener() {
            public void onPullDownToRefresh(PullToRefreshBase v) { calls.add("down"); }
            public void onPullUpToRefresh(PullToRefreshBase v) { calls.add("up"); }
        });
        view.getRefreshableView().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[up]", calls.toString());
        TextView footerHint = view.footer.findViewById(R.id.pull_to_refresh_hint);
        assertEquals("正在加载…", footerHint.getText().toString());

        view.finishLoadMore();
        view.setHasMoreData(false);
        view.getRefreshableView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据了", footerHint.getText().toString());

        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 50, move[1], 0));
        }
        assertEquals("[up, down]", calls.toString());
        LoadingLayout.setLastUpdateTime(view);
        view.finishRefresh();
        view.resetLoadState();
        assertEquals(0, view.header.getLayoutParams().height);
        assertEquals("上拉加载更多", footerHint.getText().toString());
    }
}
