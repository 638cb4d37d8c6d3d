/*
 * Hosts a WebView in one of two layouts chosen by the "type" extra. "ztask" builds the task
 * layout, which has a price block and loading, error and content panes; any other type builds the
 * plain browser layout with a title bar. In the task layout, a PhoneBindPresenter loads the
 * "taskId" details and reports back through the SwitchView methods: setMoney and setUnitMoney are
 * expected before setEnabled, which shows the price and then loads the "url" extra. In the browser
 * layout, loadTitleAndType styles the title bar and loads the URL at once. Clicks from the bars,
 * the price block and both dialogs all go through the single onClick switch.
 */
package com.dralevo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.LoginDialog;
import com.dralevo.customerview.SharePopup;
import com.dralevo.presenter.PhoneBindPresenter;
import com.dralevo.share.ShareHelper;
import com.dralevo.utils.StringUtils;
import com.dralevo.utils.WebViewHelper;
import com.dralevo.view2.SwitchView;

public class MyWebview extends TrackedActivity implements OnClickListener, SwitchView {

	WebView webView;
	ProgressBar progressBar;
	TextView titleView;
	ImageView backButton;
	ImageView moreButton;
	ImageView shareButton;
	ImageView reloadButton;
	/**
	 * Cleared on each new intent and read only in onResume, where true makes every resume reload
	 * the page; being public, it can be set from other classes.
	 */
	public boolean needReload;
	private String title;
	/**
	 * Written by every reloadUrl call, even when the extra is null, and sent by the R.id.refresh
	 * share popup, so it stays null until reloadUrl has run.
	 */
	private String url;
	/**
	 * Copied from the "shareTitle" extra by updatePriceView or loadTitleAndType; both share popups
	 * read it, so a popup opened before either ran shares a null title.
	 */
	private String shareTitle;
	View rootView;
	TextView moneyView;
	TextView unitMoneyView;
	View lookMoreView;
	View actionView;
	View priceLayout;
	TextView unitView;
	TextView moneyUnitView;
	/**
	 * Held until setEnabled uses it; unitMoney also becomes the bonus text of the login dialog
	 * when that dialog is first built.
	 */
	private String money;
	private String unitMoney;
	View loadingView;
	View errorView;
	View contentView;
	private PhoneBindPresenter taskPresenter;

	AlertDialog shareDialog;
	LoginDialog loginDialog;

	/**
	 * Shorthand for a bare link: title, secondary URL, task id and share title are all stored as
	 * null extras.
	 */
	public static Intent newIntent(Context context, String url, String type) {
		return newIntent(context, null, url, null, null, type, null);
	}

	/**
	 * Every argument is stored as a string extra under the key the getters below read; note that
	 * z_url goes under "url_z".
	 */
	public static Intent newIntent(Context context, String title, String url,
			String z_url, String taskId, String type, String shareTitle) {
		Intent intent = new Intent(context, MyWebview.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("url_z", z_url);
		intent.putExtra("taskId", taskId);
		intent.putExtra("type", type);
		intent.putExtra("shareTitle", shareTitle);
		return intent;
	}

	@Override
	public void setMoney(String text) {
		this.money = text;
	}

	/**
	 * Reached through setEnabled after the presenter has passed values to setMoney and setUnitMoney.
	 * When true, the texts are filled only if both values arrived, e.g. "5" and "0.5" show "5元"
	 * and "0.5元/次". When false, the price block is hidden and moneyUnitView is shown instead.
	 * Either way the page then loads from the "url" extra.
	 */
	public void updatePriceView(boolean showPrice) {
		if (showPrice) {
			if (money != null && unitMoney != null) {
				moneyView.setText(money + "元");
				unitMoneyView.setText(unitMoney + "元/次");
			}
		} else {
			priceLayout.setVisibility(View.GONE);
			unitView.setVisibility(View.GONE);
			moneyUnitView.setVisibility(View.VISIBLE);
		}
		shareTitle = getIntent().getExtras().getString("shareTitle");
		reloadUrl();
	}

	@Override
	public void setUnitMoney(String text) {
		this.unitMoney = text;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// In the task layout nothing else loads the page at start, so the web content appears only
		// once this callback arrives.
		updatePriceView(enabled);
	}

	/**
	 * onLoadStart, onLoadEnd and onNetworkError each leave exactly one of the loading, error and
	 * content panes visible; those panes are looked up only in initTaskLayout.
	 */
	@Override
	public void onLoadStart() {
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadEnd() {
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * The three WebViewHelper calls run in the same order as in initWebLayout. The presenter is
	 * created once and reused by the retry button and across onNewIntent; loadDetail gets the
	 * "taskId" extra, which is null for intents from the three-argument newIntent.
	 */
	public void initTaskLayout() {
		rootView = View.inflate(this, R.layout.activity_mywebview_task, null);
		setContentView(rootView);
		moneyView = (TextView) findViewById(R.id.toolbox_money);
		unitMoneyView = (TextView) findViewById(R.id.toolbox_unit_money);
		lookMoreView = findViewById(R.id.lookmore);
		lookMoreView.setOnClickListener(this);
		actionView = findViewById(R.id.action);
		actionView.setOnClickListener(this);
		priceLayout = findViewById(R.id.toolbox_money_action);
		unitView = (TextView) findViewById(R.id.toolbox_unit);
		moneyUnitView = (TextView) findViewById(R.id.toolbox_money_unit);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		loadingView = findViewById(R.id.loading);
		contentView = findViewById(R.id.content);

		errorView = findViewById(R.id.error);
		findViewById(R.id.retry).setOnClickListener(this);
		WebViewHelper.setupWebView(this, webView, progressBar);
		WebViewHelper.configureWebView(webView);
		WebViewHelper.bindWebClient(this, webView);
		if (taskPresenter == null) {
			taskPresenter = new PhoneBindPresenter(this);
		}
		taskPresenter.loadDetail(getTaskIdExtra());
	}

	@Override
	public void onNetworkError() {
		contentView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Field names and view ids differ here: shareButton is R.id.refresh, reloadButton is
	 * R.id.activity and moreButton is R.id.share, and onClick dispatches on the ids.
	 */
	public void initWebLayout() {
		rootView = View.inflate(this, R.layout.activity_mywebview, null);
		setContentView(rootView);
		shareButton = (ImageView) findViewById(R.id.refresh);
		reloadButton = (ImageView) findViewById(R.id.activity);
		moreButton = (ImageView) findViewById(R.id.share);
		shareButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		WebViewHelper.setupWebView(this, webView, progressBar);
		WebViewHelper.configureWebView(webView);
		WebViewHelper.bindWebClient(this, webView);
	}

	/**
	 * Valid only after initWebLayout, since it touches title bar views that exist only in that
	 * layout. "readtype" hides only the reload button, "activityboardtype" hides the more button,
	 * and any other type hides both the more and the share button.
	 */
	public void loadTitleAndType() {
		title = getIntent().getExtras().getString("title");
		// When StringUtils.isEmpty reports the title empty, the layout's own title text is left as
		// it is.
		if (!StringUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		String type = getIntent().getExtras().getString("type");
		if ("readtype".equals(type)) {
			// "readtype" also swaps in the white back icon.
			backButton.setImageResource(R.mipmap.btn_back_white);
			reloadButton.setVisibility(View.GONE);
		} else if ("activityboardtype".equals(type)) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
		}
		shareTitle = getIntent().getExtras().getString("shareTitle");
		reloadUrl();
	}

	/**
	 * Re-reads the "url" extra on each call, so after onNewIntent the new intent's URL is used; a
	 * null URL leaves the WebView untouched.
	 */
	public void reloadUrl() {
		url = getUrl();
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	/**
	 * getExtras() returns null for an intent without extras, so these getters need an intent that
	 * carries extras, such as one from newIntent.
	 */
	public String getUrl() {
		return getIntent().getExtras().getString("url");
	}

	public String getUrlZ() {
		return getIntent().getExtras().getString("url_z");
	}

	public String getTaskIdExtra() {
		return getIntent().getExtras().getString("taskId");
	}

	/**
	 * Built on the first call and reused afterwards. AlertDialog installs its own content when
	 * first shown, so the custom view is set after show(), sized to the screen width from MyApp.
	 */
	public void showShareDialog() {
		if (shareDialog != null) {
			shareDialog.show();
		} else {
			shareDialog = new AlertDialog.Builder(this).create();
			shareDialog.show();
			shareDialog.getWindow().setGravity(Gravity.BOTTOM);
			View view = View.inflate(this, R.layout.dialog_share, null);
			view.findViewById(R.id.btn_open_browser).setOnClickListener(this);
			view.findViewById(R.id.btn_refresh).setOnClickListener(this);
			view.findViewById(R.id.cancel).setOnClickListener(this);
			shareDialog.setContentView(view, new ViewGroup.LayoutParams(
					MyApp.getInstance().getScreenWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Built once, so the bonus text is taken from unitMoney only at that moment; later
	 * setUnitMoney calls do not change an existing dialog.
	 */
	public void showLoginDialog() {
		if (loginDialog != null) {
			loginDialog.show();
		} else {
			View view = View.inflate(this, R.layout.login_bonus, null);
			view.findViewById(R.id.login).setOnClickListener(this);
			TextView bonusView = (TextView) view.findViewById(R.id.topinfo);
			if (unitMoney != null) {
				bonusView.setText(unitMoney);
			}

			loginDialog = new LoginDialog(this, view, R.style.MyDialogStyleBottom);
			loginDialog.show();
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // hand the result to the QQ SDK so the share listener is notified
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.listener);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retry:
			if (taskPresenter == null) {
				taskPresenter = new PhoneBindPresenter(this);
			}
			taskPresenter.loadDetail(getTaskIdExtra());
			break;
		case R.id.cancel:
			// cancel, btn_refresh and btn_open_browser live in the share dialog view, so
			// shareDialog is already built when they fire.
			shareDialog.dismiss();
			break;
		case R.id.lookmore:
			showLoginDialog();
			break;
		case R.id.login:
			// R.id.login exists only in the login dialog view, so loginDialog is set here.
			loginDialog.dismiss();
			break;
		case R.id.action:
			// The task popup shares the "url_z" extra and the task id, not the URL loaded in the
			// WebView.
			SharePopup taskSharePopup = new SharePopup(this);
			taskSharePopup.setShareData(shareTitle, getUrlZ(), getTaskIdExtra(),
					"MyWebview");
			taskSharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.activity:
			reloadUrl();
			break;
		case R.id.refresh:
			SharePopup urlSharePopup = new SharePopup(this);
			// Shares the url field, the value the last reloadUrl read.
			urlSharePopup.setShareData(shareTitle, url,
					"MyWebview");
			urlSharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btn_refresh:
			reloadUrl();
			shareDialog.dismiss();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.share:
			showShareDialog();
			break;
		case R.id.btn_open_browser:
			// Hands the "url" extra to whatever app handles ACTION_VIEW for it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl())));
			shareDialog.dismiss();
			break;
		}
	}

	@Override
	@SuppressLint("JavascriptInterface")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getStringExtra returns null when there are no extras, so a missing type falls through to
		// the browser layout.
		String type = getIntent().getStringExtra("type");
		if ("ztask".equals(type)) {
			initTaskLayout();
		} else {
			initWebLayout();
			loadTitleAndType();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the parent's children detaches the WebView before destroy(); dialogs still
		// showing are dismissed so they don't outlive the window.
		if (webView != null) {
			((ViewGroup) webView.getParent()).removeAllViews();
			webView.destroy();
		}
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history; only with no history left does the key go to the
		// default Activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the extra getters read the new intent; without it they would keep
		// returning the launch intent's values.
		setIntent(intent);
		needReload = false;

		// The layout is rebuilt exactly as in onCreate, replacing the previous views and rebinding
		// every field.
		String type = getIntent().getStringExtra("type");
		if ("ztask".equals(type)) {
			initTaskLayout();
		} else {
			initWebLayout();
			loadTitleAndType();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needReload) {
			reloadUrl();
		}
	}
}
