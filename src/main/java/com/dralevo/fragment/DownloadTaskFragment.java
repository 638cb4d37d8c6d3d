/*
 * Shows the wallet task group. WalletPresenter loads the data and calls back through TaskGroupView
 * to switch between loading, failed and content views, fill the task rows and show reward totals.
 * Each row is inflated from task_list_item and bound by a TaskItemHolder in "vget" mode. Clicks on
 * its check button come back to onClick, which opens DownloadTaskActivity for that item. Data
 * reloads on every resume and when the reload button is pressed.
 */
package com.dralevo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.activity.DownloadTaskActivity;
import com.dralevo.application.MyApp;
import com.dralevo.presenter.WalletPresenter;
import com.dralevo.view2.TaskGroupView;
import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

public class DownloadTaskFragment extends BaseFragment implements TaskGroupView {
    /**
     * This is the inflated layout; bindViews reads every other view from it, so it must be
     * assigned before bindViews runs.
     */
    View rootView;
    View zeroAmountView;
    TextView taskTotalText;
    TextView rewardTotalText;
    View refreshButton;
    View rewardContainer;
    View failedView;
    View loadingView;
    View taskSectionView;
    View contentView;
    View nonZeroAmountView;
    ViewGroup taskListContainer;
    /**
     * Created in onCreate, which runs before onResume, so loadData always finds it set.
     */
    WalletPresenter presenter;
    ProgressDialog progressDialog;
    /**
     * The id is stored under the key "id" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static DownloadTaskFragment newInstance(String id) {
        DownloadTaskFragment fragment = new DownloadTaskFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void loadData() {
        // Clears the needsLoad flag inherited from BaseFragment, then lets the presenter's view
        // callbacks drive the visible state.
        needsLoad = false;
        presenter.loadWallet();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        presenter = new WalletPresenter(this);
    }
    public void bindViews() {
        failedView = rootView.findViewById(R.id.failedView);
        loadingView = rootView.findViewById(R.id.loadingView);
        contentView = rootView.findViewById(R.id.groupContent);
        nonZeroAmountView = rootView.findViewById(R.id.nonZeroAmount);
        zeroAmountView = rootView.findViewById(R.id.zeroAmount);

        refreshButton = rootView.findViewById(R.id.reloadBtn);
        // The fragment itself listens for clicks, and onClick tells the buttons apart by view id.
        refreshButton.setOnClickListener(this);
        taskTotalText = (TextView) rootView.findViewById(R.id.title);
        rewardTotalText = (TextView) rootView.findViewById(R.id.message);
        rewardContainer = rootView.findViewById(R.id.rewardContainer);
        taskSectionView = rootView.findViewById(R.id.groupSection);
        taskListContainer = (ViewGroup) rootView.findViewById(R.id.groupTaskList);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_download_task, container, false);
        bindViews();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Unlike TaskListFragment, this ignores needsLoad and reloads on every resume, including
        // coming back from DownloadTaskActivity.
        loadData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * After each of these three state callbacks, exactly one of the failed, loading and content
     * views is visible.
     */
    @Override
    public void onNetworkError() {
        failedView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }
    @Override
    public void onLoadStart() {
        failedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }
    @Override
    public void onLoadEnd() {
        failedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.reloadBtn:
                loadData();
                break;
            case R.id.check_task_btn:
                Object tag = v.getTag();
                // The cast expects any tagged view with this id to carry a TaskItemHolder. A
                // detached fragment has no activity, so in that case the click is ignored.
                if (tag != null && getActivity() != null) {
                    TaskItemHolder holder = (TaskItemHolder) tag;
                    startActivity(DownloadTaskActivity.createIntent(getActivity(), holder.item.id, holder.mode));
                }
                break;
        }
    }
    public void addDivider(ViewGroup listView, int index, int size) {
        // Adds a 1 px line with 15 dp side margins after every row except the last. With size 3,
        // indices 0 and 1 get a divider and index 2 does not. The LinearLayout params assume the
        // container is a LinearLayout.
        if (index < size - 1) {
            if (getActivity() != null) {
                View divider = new View(getActivity());
                divider.setBackgroundResource(R.color.listDivider);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.leftMargin = MyApp.getInstance().dpToPx(15);
                lp.rightMargin = MyApp.getInstance().dpToPx(15);
                divider.setLayoutParams(lp);
                listView.addView(divider);
            }
        }
    }
    @Override
    public void showTaskGroup(String title, List<TaskManageTaskItem> list) {
        // A null or empty list hides the whole section, so stale rows are not left on screen.
        if (list != null && list.size() > 0) {
            taskSectionView.setVisibility(View.VISIBLE);
            taskTotalText.setText(title);

            // Old rows are cleared first, so repeated loads replace the list rather than appending
            // to it.
            taskListContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TaskManageTaskItem item = list.get(i);
                // The row is inflated with the application context and no parent, and added to the
                // container afterwards.
                View convertView = View.inflate(MyApp.getInstance(), R.layout.task_list_item, null);
                TaskItemHolder holder = new TaskItemHolder(convertView, this, "vget");
                holder.bind(item);
                // The reward text is set to item.vget after bind, so in this group it shows that
                // field.
                holder.rewardText.setText(item.vget);
                taskListContainer.addView(convertView);

                // The divider is added straight after its row, so rows and dividers alternate in
                // the container.
                addDivider(taskListContainer, i, list.size());
            }
        } else {
            taskSectionView.setVisibility(View.GONE);
        }
    }
    @Override
    public void showGroupTip(String vgetSum) {
        // Only the exact strings "0", "0.0" and "0.00" count as zero. "0.000" or null falls into
        // the non-zero branch and shows the reward container.
        if ("0".equals(vgetSum) || "0.0".equals(vgetSum) || "0.00".equals(vgetSum)) {
            rewardContainer.setVisibility(View.GONE);

            nonZeroAmountView.setVisibility(View.GONE);
            zeroAmountView.setVisibility(View.VISIBLE);
        } else {
            rewardContainer.setVisibility(View.VISIBLE);

            nonZeroAmountView.setVisibility(View.VISIBLE);
            zeroAmountView.setVisibility(View.GONE);
        }
    }
    @Override
    public void showClaimableTomorrow(String amount) {
        // The amount goes into the message view, which is the same view bindViews stored as
        // rewardTotalText.
        rewardTotalText.setText(amount);
    }
}
