/*
 * Shows a newbie-task page driven by UserProfilePresenter: onCreate creates the presenter, and
 * loadData asks it for the profile. The presenter answers through the NewbieTaskView callbacks.
 * Load start, load end and network error swap the loading, error and content views, while the
 * other callbacks fill a newbie total row, a balance row and three task sections. Each task row is
 * inflated, bound through a TaskItemHolder and followed by a divider from addDivider. The row
 * button's click reaches onClick, which reads the holder from the button tag to open the
 * download-task screen.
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
import com.dralevo.activity.NewpersonTaskActivity;
import com.dralevo.application.MyApp;
import com.dralevo.model.NewpersonTaskBean;
import com.dralevo.model.TaskManageTaskItem;
import com.dralevo.presenter.UserProfilePresenter;
import com.dralevo.view2.NewbieTaskView;

import java.util.List;

/**
 * Newbie task page. The surprise, day and expiring task sections are built from presenter callbacks, and each
 * section is hidden when its list is empty.
 */
public class NewPersonTaskFragment extends BaseFragment implements NewbieTaskView {
    /**
     * orangeLine, balanceRow and emptyHintView are switched together by toggleToBeActivatedRow.
     */
    View orangeLine;
    View balanceRow;
    TextView balanceText;
    View errorView;
    /**
     * Each task section has a section view that is shown or hidden, a title text and a container
     * that receives the rows.
     */
    ViewGroup surpriseContainer;
    View surpriseSectionView;
    TextView surpriseTotalText;
    View emptyHintView;
    View contentView;
    View loadingView;
    View newPersonView;
    TextView newPersonTotal;

    UserProfilePresenter presenter;
    View refreshButton;
    View rootView;
    ProgressDialog progressDialog;
    ViewGroup dayTaskContainer;
    View dayTaskSectionView;
    TextView dayTaskTotalText;
    ViewGroup expiringContainer;
    View expiringSectionView;
    TextView expiringTotalText;

    public static NewPersonTaskFragment newInstance(String id) {
        NewPersonTaskFragment fragment = new NewPersonTaskFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Requires the presenter, which onCreate creates.
        this.needsLoad = false;
        this.presenter.loadProfile();
    }

    /**
     * Must run after rootView is inflated. The refresh button and the newbie-task row both send
     * their clicks to this fragment's onClick.
     */
    public void initViews() {
        this.loadingView = this.rootView.findViewById(R.id.loading_progressBar);
        this.errorView = this.rootView.findViewById(R.id.net_err_lay);
        this.contentView = this.rootView.findViewById(R.id.taskmanage_fragment1_success_lay);
        this.refreshButton = this.rootView.findViewById(R.id.fail_btn);
        this.refreshButton.setOnClickListener(this);
        this.surpriseSectionView = this.rootView.findViewById(R.id.surprise_task_lay);
        this.surpriseTotalText = (TextView) this.rootView.findViewById(R.id.surprise_task_total_tv);
        this.expiringTotalText = (TextView) this.rootView.findViewById(R.id.will_expired_task_total_tv);
        this.dayTaskTotalText = (TextView) this.rootView.findViewById(R.id.day_task_total_tv);
        this.balanceText = (TextView) this.rootView.findViewById(R.id.total_tv);
        this.newPersonView = this.rootView.findViewById(R.id.newperson_task_lay);
        this.newPersonView.setOnClickListener(this);
        this.newPersonTotal = (TextView) this.rootView.findViewById(R.id.newperson_total_money_tv);
        this.balanceRow = this.rootView.findViewById(R.id.to_be_activated_lay);
        this.emptyHintView = this.rootView.findViewById(R.id.no_to_be_activated_lay);
        this.orangeLine = this.rootView.findViewById(R.id.independent_orange_line);
        this.dayTaskSectionView = this.rootView.findViewById(R.id.day_task_lay);
        this.dayTaskContainer = (ViewGroup) this.rootView.findViewById(R.id.day_task_item_container);
        this.surpriseContainer = (ViewGroup) this.rootView.findViewById(R.id.surprise_task_item_container);
        this.expiringSectionView = this.rootView.findViewById(R.id.will_expired_task_lay);
        this.expiringContainer = (ViewGroup) this.rootView.findViewById(R.id.will_expired_task_item_container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No load starts here; onResume starts it.
        this.rootView = inflater.inflate(R.layout.fragment_newperson_task, container, false);
        initViews();
        return this.rootView;
    }

    public void addDivider(ViewGroup container, int itemIndex, int itemCount) {
        // Adds a 1px divider after every row except the last, inset 15dp on each side. With 3
        // rows, indices 0 and 1 get dividers. Skipped when getActivity() is null.
        if (itemIndex < itemCount - 1 && getActivity() != null) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.mipmap.list_divider_line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = MyApp.getInstance().dpToPx(15);
            params.rightMargin = MyApp.getInstance().dpToPx(15);
            view.setLayoutParams(params);
            container.addView(view);
        }
    }

    @Override
    public void showNewbieTask(NewpersonTaskBean taskBean) {
        // The row is hidden for a null bean and for a total of exactly the string "0"; any other
        // string, such as "0.00", is shown as it is.
        if (taskBean != null && !"0".equals(taskBean.total)) {
            this.newPersonView.setVisibility(View.VISIBLE);
            this.newPersonTotal.setText(taskBean.total);
        } else {
            this.newPersonView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewbieTaskList(String title, List<TaskManageTaskItem> list) {
        if (list == null || list.size() <= 0) {
            this.surpriseSectionView.setVisibility(View.GONE);
            return;
        }
        this.surpriseSectionView.setVisibility(View.VISIBLE);
        this.surpriseTotalText.setText(title);
        // Old rows are cleared first, so each load, including the one on every resume, replaces
        // the list instead of appending to it.
        this.surpriseContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TaskManageTaskItem item = list.get(i);
            // Rows are inflated with the application context and no parent, then added to the
            // container by hand.
            View rowLayout = View.inflate(MyApp.getInstance(), R.layout.task_list_item, null);
            // The holder tags the row and its button with itself and binds the item in "dget"
            // mode; onClick later passes that mode to DownloadTaskActivity.
            new TaskItemHolder(rowLayout, this, "dget").bind(item);
            this.surpriseContainer.addView(rowLayout);
            addDivider(this.surpriseContainer, i, list.size());
        }
    }

    @Override
    public void onNewbieTaskDone(NewpersonTaskBean taskBean) {
        // Skipped when the fragment is detached or the bean is null, so the intent is never built
        // with a null context.
        if (getActivity() != null && taskBean != null) {
            startActivity(NewpersonTaskActivity.newIntent(getActivity(), taskBean));
        }
    }

    @Override
    public void showNewbieTaskGroup(String title, List<TaskManageTaskItem> list) {
        if (list == null || list.size() <= 0) {
            this.dayTaskSectionView.setVisibility(View.GONE);
            return;
        }
        this.dayTaskSectionView.setVisibility(View.VISIBLE);
        this.dayTaskTotalText.setText(title);
        this.dayTaskContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TaskManageTaskItem item = list.get(i);
            View rowLayout = View.inflate(MyApp.getInstance(), R.layout.task_list_item, null);
            // Day-task rows use "vget" mode and a fixed subtitle string.
            TaskItemHolder holder = new TaskItemHolder(rowLayout, this, "vget", "打开体验奖励");
            holder.bind(item);
            // Replaces the reward that bind set from item.dget with item.vget.
            holder.rewardText.setText(item.vget);
            this.dayTaskContainer.addView(rowLayout);
            addDivider(this.dayTaskContainer, i, list.size());
        }
    }

    @Override
    public void onLoadStart() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public void showToBeActivatedAmount(String amount) {
        // Sets only the amount text; the row's visibility is decided separately by
        // toggleToBeActivatedRow.
        this.balanceText.setText(amount);
    }

    @Override
    public void showNewbieTaskUnlock(String title, List<TaskManageTaskItem> list) {
        if (list == null || list.size() <= 0) {
            this.expiringSectionView.setVisibility(View.GONE);
            return;
        }
        this.expiringSectionView.setVisibility(View.VISIBLE);
        this.expiringTotalText.setText(title);
        this.expiringContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TaskManageTaskItem item = list.get(i);
            // The expiring section uses its own row layout but the same holder and the same dget mode.
            View rowLayout = View.inflate(MyApp.getInstance(), R.layout.task_list_item_expiring, null);
            new TaskItemHolder(rowLayout, this, "dget").bind(item);
            this.expiringContainer.addView(rowLayout);
            addDivider(this.expiringContainer, i, list.size());
        }
    }

    @Override
    public void onLoadEnd() {
        // Load end shows the content and hides both the loading and the error views, whether or
        // not any section was filled.
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Created here, before any view exists, so the loadData call from onResume always finds a
        // presenter.
        this.presenter = new UserProfilePresenter(this);
    }

    @Override
    public void toggleToBeActivatedRow(String balance) {
        // Only the literal strings "0", "0.0" and "0.00" count as zero; "0.000" or a null balance
        // still shows the row.
        if ("0".equals(balance) || "0.0".equals(balance) || "0.00".equals(balance)) {
            this.orangeLine.setVisibility(View.GONE);
            this.balanceRow.setVisibility(View.GONE);
            this.emptyHintView.setVisibility(View.VISIBLE);
            return;
        }
        this.orangeLine.setVisibility(View.VISIBLE);
        this.balanceRow.setVisibility(View.VISIBLE);
        this.emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkError() {
        // Shows only the error view, whose refresh button reloads through onClick.
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every onResume() call, without checking needsLoad.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_btn:
                loadData();
                return;
            case R.id.newperson_task_lay:
                this.presenter.showAvatar();
                return;
            case R.id.check_task_btn:
                // Row buttons carry their TaskItemHolder as a tag, set in bind. The item's id and
                // the holder's mode go into the download-task intent. A button without a tag, or a
                // click while the fragment is detached, is ignored.
                Object tag = v.getTag();
                if (tag != null && getActivity() != null) {
                    TaskItemHolder holder = (TaskItemHolder) tag;
                    startActivity(DownloadTaskActivity.createIntent(getActivity(), holder.item.id, holder.mode));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
