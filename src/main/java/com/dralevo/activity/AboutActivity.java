/*
 * Builds the about screen: onCreate wires each menu row and the back button to one click handler,
 * hooks a long press on the version text, and sets the update badge from AppUpdater's shared flag.
 * onClick maps each view id to a destination: MyWebview pages whose URLs come from HttpClient, the
 * lock screen from createNoviceIntent, feedback, or an update check that AppUpdater runs with this
 * activity as context.
 */
package com.dralevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.api.HttpClient;
import com.dralevo.utils.AppUpdater;
import com.dralevo.utils.StringUtils;

public class AboutActivity extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener {

    View newVersionBadge;

    /**
     * Callers start this screen through this intent; it carries no extras because onCreate reads
     * none.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /**
     * The badge follows AppUpdater.updateAvailable as read at that moment; here it is called only
     * from onCreate, so a later change in the flag is not shown until the screen is recreated.
     */
    public void updateNewVersionBadge() {
        if (AppUpdater.updateAvailable) {
            newVersionBadge.setVisibility(View.VISIBLE);
        } else {
            newVersionBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through and do nothing; text_version has only a long-click
        // listener, so it never reaches here.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;

            case R.id.layout_label:
                startActivity(LockScreenActivity.createNoviceIntent(this, true, true));
                break;

            case R.id.layout_faq:
                startActivity(MyWebview.newIntent(this, "常见问题", HttpClient.getFaqUrl(), null, null, "normaltype", null));
                break;

            case R.id.layout_service:
                startActivity(MyWebview.newIntent(this, "联系客服", HttpClient.getServiceUrl(), null, null, "normaltype", null));
                break;

            case R.id.layout_checkupdate:
                // The true flag is passed through to AppUpdater unchanged; what it selects is
                // decided there.
                AppUpdater.checkUpdate(this, true);
                break;

            case R.id.layout_feedback:
                startActivity(FeedbackActivity.createIntent(this));
                break;

            case R.id.layout_cooperation:
                startActivity(MyWebview.newIntent(this, "市场合作", HttpClient.getCooperationUrl(), null, null, "normaltype", null));
                break;

            case R.id.layout_about:
                // Unlike the other web pages, this uses the shorter newIntent overload, which
                // passes no title.
                startActivity(MyWebview.newIntent(this, HttpClient.getAboutUrl(), "normaltype"));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.layout_label).setOnClickListener(this);
        findViewById(R.id.layout_faq).setOnClickListener(this);
        findViewById(R.id.layout_service).setOnClickListener(this);
        findViewById(R.id.layout_checkupdate).setOnClickListener(this);
        findViewById(R.id.layout_feedback).setOnClickListener(this);
        findViewById(R.id.layout_cooperation).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);

        // Long-pressing the version line is the only way to reach the model and version toast in
        // onLongClick.
        findViewById(R.id.text_version).setOnLongClickListener(this);
        // Must be found before updateNewVersionBadge, which dereferences it.
        newVersionBadge = findViewById(R.id.debug_panel);
        updateNewVersionBadge();
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(this, StringUtils.getModel() + " " + StringUtils.getVersion(), Toast.LENGTH_LONG).show();
        // Returning false reports the long press as not consumed; the toast is shown either way.
        return false;
    }
}
