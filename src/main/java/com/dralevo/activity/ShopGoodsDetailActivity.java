/*
 * Goods detail and purchase screen that serves as the view for ShopGoodsPresenter. onCreate binds
 * the views and asks the presenter to fetch the goods named by the intent's "id" extra; the
 * presenter then calls the show, hide and loading-state methods. Buying is a two-step flow in one
 * bottom dialog. showPayDialog builds a form that depends on the goods slug, and payBtn has the
 * presenter validate it. showPasswordStep replaces the dialog content with a password form, and
 * confirm_btn passes the password to presenter.exchange. Results from the bank card, Alipay and
 * address screens come back through onActivityResult.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.api.HttpClient;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.AutoAdjustHeightImageView;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ReceiveAddressItem;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.model.UserInfo;
import com.dralevo.presenter.ShopGoodsPresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.ShopGoodsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGoodsDetailActivity extends TrackedActivity implements ShopGoodsView, View.OnClickListener{
	/**
	 * onLoadStart, onLoadEnd and onNetworkError each show exactly one of loadingView, contentView
	 * and errorView; footerView is visible only together with contentView.
	 */
	View loadingView;
	View errorView;
	View contentView;
	View refreshButton;
	View realObjectHintView;
	
	View specContainer;
	TextView specView;
	
	View descContainer;
	TextView descView;
	
	View tagContainer;
	TextView tagView;
	
	View detailContainer;
	LinearLayout imagesContainer;
	
	/**
	 * These two panels are exclusive: showLowBalance shows the first and hides the second, and
	 * showAppLink does the reverse.
	 */
	View lowBalanceView;
	View enoughBalanceView;
	
	TextView priceView;
	TextView stockView;
	TextView titleView;
	TextView boughtCountView;
	
	/**
	 * Its tag holds the link string set by showAppLink, and the link_url click reads it.
	 */
	View linkView;
	TextView coverView;
	
	ImageView brandImage;
	
	View footerView;
	
	ProgressDialog progressDialog;
	/**
	 * Each showPayDialog call replaces this with a new dialog. showPasswordStep, close_btn and
	 * onDestroy all use the latest one, so showPasswordStep needs showPayDialog to have run first.
	 */
	AlertDialog payDialog;
	
	// 实物兑换 地址id
	EditText addressInput;
	/**
	 * Set only by setAddress and returned by getAddressId. Stays null until a non-null address item
	 * has been chosen.
	 */
	String addressId;
	
	ShopGoodsPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_goods_detail_activity);
		
		loadingView = findViewById(R.id.loading_view);
		errorView = findViewById(R.id.error_view);
		contentView = findViewById(R.id.content_view);
		refreshButton = findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);
		realObjectHintView = findViewById(R.id.loading_more_view);
		
		specContainer = findViewById(R.id.spec_container);
		descContainer = findViewById(R.id.desc_container);
		tagContainer  = findViewById(R.id.tag_container);
		detailContainer = findViewById(R.id.detail_order_container);
		lowBalanceView = findViewById(R.id.cart_icon);
		enoughBalanceView = findViewById(R.id.cart_tips_container);
		
		imagesContainer = (LinearLayout) findViewById(R.id.images_container);
		brandImage = (ImageView) findViewById(R.id.brand_image);
		titleView = (TextView) findViewById(R.id.title_text);
		priceView = (TextView) findViewById(R.id.price_view);
		stockView = (TextView) findViewById(R.id.stock_view);
		boughtCountView = (TextView) findViewById(R.id.goods_title_view);
		coverView = (TextView) findViewById(R.id.cover_view);
		specView = (TextView) findViewById(R.id.spec_view);
		descView = (TextView) findViewById(R.id.desc_view);
		tagView = (TextView) findViewById(R.id.tag_view);
		
		findViewById(R.id.top_desc_tab).setOnClickListener(this);
		findViewById(R.id.top_spec_tab).setOnClickListener(this);
		findViewById(R.id.top_detail_tab).setOnClickListener(this);
		
		footerView = findViewById(R.id.fixed_section);
		linkView = findViewById(R.id.link_url);
		linkView.setOnClickListener(this);
		
		findViewById(R.id.buy_button).setOnClickListener(this);
		
		findViewById(R.id.left_title_bar_button).setOnClickListener(this);
		
		// Created last so that every view the presenter's callbacks write to is already bound when
		// fetchGoods starts.
		presenter = new ShopGoodsPresenter(this);
		presenter.fetchGoods(getGoodsId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing any showing dialog here keeps it from outliving the activity's window.
		if(payDialog != null && payDialog.isShowing()) {
			payDialog.dismiss();
		}
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showBrand(String url) {
		ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(url), brandImage, ImageLoader.goodsPlaceholder, ImageLoader.goodsPlaceholder, false);
	}

	@Override
	public void showTitle(String value) {
		titleView.setText(value);
	}

	@Override
	public void showPrice(String value) {
		priceView.setText(value);
	}

	@Override
	public void showStock(String value) {
		stockView.setText(value);
	}

	@Override
	public void showBoughtCount(String value) {
		boughtCountView.setText(value);
	}

	@Override
	public void onLoadStart() {
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadEnd() {
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
	}

	/**
	 * From this state the refresh_button click calls fetchGoods again.
	 */
	@Override
	public void onNetworkError() {
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void hideTag() {
		tagContainer.setVisibility(View.GONE);
	}

	@Override
	public void setRealGoodsHintVisible(boolean enable) {
		if(enable) {
			realObjectHintView.setVisibility(View.VISIBLE);
		} else {
			realObjectHintView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showCover(String intro) {
		this.coverView.setText(intro);
	}

	@Override
	public void showSpec(String spec) {
		specContainer.setVisibility(View.VISIBLE);
		specView.setText(spec);
	}

	@Override
	public void showDesc(String desc) {
		descContainer.setVisibility(View.VISIBLE);
		descView.setText(desc);
	}

	@Override
	public void showTag(String tag) {
		tagContainer.setVisibility(View.VISIBLE);
		tagView.setText(tag);
	}

	/**
	 * Clearing the container first keeps repeated fetches from adding duplicate images. Each map's
	 * "file" entry becomes one auto-height image view, in list order. An empty list leaves the
	 * section visible but empty.
	 */
	@Override
	public void showGoodsList(List<HashMap<String, String>> list) {
		detailContainer.setVisibility(View.VISIBLE);
		imagesContainer.removeAllViews();
		for(final Map<String, String> image : list) {
			String url = image.get("file");
			AutoAdjustHeightImageView imageView = new AutoAdjustHeightImageView(this, null);
			
			imagesContainer.addView(imageView);
			ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(url), imageView, ImageLoader.goodsPlaceholder, ImageLoader.goodsPlaceholder, false);
		}
	}

	@Override
	public void hideCart() {
		detailContainer.setVisibility(View.GONE);
	}

	@Override
	public void showLowBalance() {
		lowBalanceView.setVisibility(View.VISIBLE);
		enoughBalanceView.setVisibility(View.GONE);
	}

	/**
	 * When StringUtils.isEmpty holds for the value, the link is hidden. Otherwise the value is
	 * stored as the link view's tag, to be parsed as a URI on click.
	 */
	@Override
	public void showAppLink(String value) {
		lowBalanceView.setVisibility(View.GONE);
		enoughBalanceView.setVisibility(View.VISIBLE);
		if(StringUtils.isEmpty(value)) {
			linkView.setVisibility(View.GONE);
		} else {
			linkView.setVisibility(View.VISIBLE);
			linkView.setTag(value);
		}
	}

	@Override
	public void hideSpec() {
		specContainer.setVisibility(View.GONE);
	}

	@Override
	public void hideDesc() {
		descContainer.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		// One non-cancelable dialog is created lazily and reused. Only hideProgress dismisses it.
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		if(progressDialog !=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Builds the first purchase step. The dialog is shown before its content is set, and the
	 * content is sized to full screen width by 400 dp. The slug is checked in order: bank
	 * withdrawal, Alipay withdrawal, phone or traffic recharge, QQ recharge, real goods. Recharge
	 * goods only change the recharge field's hint, while the other branches reveal one section.
	 */
	@Override
	public void showPayDialog(ShopGoodsBean item) {
		payDialog = new AlertDialog.Builder(this).create();
		payDialog.getWindow().setGravity(Gravity.BOTTOM);
		payDialog.show();
		
		View dialogView = View.inflate(this, R.layout.shop_pay_dialog2, null);
		dialogView.findViewById(R.id.close_btn).setOnClickListener(this);
		dialogView.findViewById(R.id.payBtn).setOnClickListener(this);
		
		View addressView = dialogView.findViewById(R.id.address_section);
		
		View alipayView = dialogView.findViewById(R.id.alipay_account_section);
		
		View bankCardView = dialogView.findViewById(R.id.bank_card_section);
		
		addressInput = (EditText) dialogView.findViewById(R.id.address_input);
		addressInput.setOnClickListener(this);
		
		alipayInput = (EditText) dialogView.findViewById(R.id.alipay_input);
		bankAccountInput = (EditText) dialogView.findViewById(R.id.bank_account_input);
		rechargeInput = (EditText) dialogView.findViewById(R.id.recharge_input);
		
		TextView newpriceView = (TextView) dialogView.findViewById(R.id.price_view);
		TextView balanceView = (TextView) dialogView.findViewById(R.id.balance_info);
		
		newpriceView.setText(item.newprice);
		balanceView.setText(UserInfo.getUserInfo().getBalance());
		
		// When an account is already saved, it is filled in and the section gets no click
		// listener. Otherwise tapping the section opens the add-account screen.
		if(ShopGoodsBean.isWithdrawToBank(item.slug)) {
			bankCardView.setVisibility(View.VISIBLE);
			if(UserInfo.getUserInfo().hasSetBankAccount()) {
				fillBankAccount();
			} else {
				bankCardView.setOnClickListener(this);
			}
		} else if(ShopGoodsBean.isWithdrawToAlipay(item.slug)) {
			alipayView.setVisibility(View.VISIBLE);
			if(UserInfo.getUserInfo().hasSetAlipay()) {
				fillAlipayAccount();
			} else {
				alipayView.setOnClickListener(this);
			}
		} else if(ShopGoodsBean.isTelephoneCharge(item.slug) || ShopGoodsBean.isTelephoneTrafficCharge(item.slug)) {
			rechargeInput.setHint("请填写充值手机号码");
		} else if(ShopGoodsBean.isQBCharge(item.slug)) {
			rechargeInput.setHint("请填写充值QQ号码");
		} else if(ShopGoodsBean.isRealObject(item.slug)) {
				addressView.setVisibility(View.VISIBLE);
				addressView.setOnClickListener(this);
				// setAddress ignores null, so when there is no default address, addressId and the
				// field keep whatever they held before.
				ReceiveAddressItem defaultItem = UserInfo.getUserInfo().getReceiveAddress().getDefaultAddressItem();
				setAddress(defaultItem);
		}
		
		payDialog.setContentView(dialogView, new ViewGroup.LayoutParams(MyApp.getInstance().getScreenWidth(), MyApp.getInstance().dpToPx(400)));
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText fields bring up the soft
		// keyboard.
		payDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}
	
	/**
	 * Bound by showPasswordStep and read by the confirm_btn and password_visibility clicks, so
	 * they are valid only after that step.
	 */
	EditText passwordInput;
	Button passwordToggle;
	/**
	 * Replaces the content of the existing payDialog instead of opening a new dialog. Clearing
	 * both focus flags and asking for SOFT_INPUT_STATE_VISIBLE makes the keyboard appear for the
	 * password field.
	 */
	@Override
	public void showPasswordStep() {
		View dialogView = View.inflate(this, R.layout.shop_pay_dialog3, null);
		dialogView.findViewById(R.id.close_btn).setOnClickListener(this);
		dialogView.findViewById(R.id.confirm_btn).setOnClickListener(this);
		
		passwordInput = (EditText) dialogView.findViewById(R.id.password_input);
		passwordToggle = (Button) dialogView.findViewById(R.id.password_visibility);
		passwordToggle.setOnClickListener(this);
		
		payDialog.setContentView(dialogView, new ViewGroup.LayoutParams(MyApp.getInstance().getScreenWidth(), MyApp.getInstance().dpToPx(400)));
		payDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		payDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	public void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * showPayDialog binds all three on every call, even when their sections stay hidden, so the
	 * getters below can always read them once the form exists.
	 */
	EditText alipayInput;
	EditText bankAccountInput;
	EditText rechargeInput;

	@Override
	public String getAddressId() {
		// These getters read fields that showPayDialog creates, so they are valid only after the form
		// has been inflated.
		return addressId;
	}

	@Override
	public String getRechargeNumber() {
		return rechargeInput.getText().toString();
	}

	@Override
	public String getBankAccount() {
		return bankAccountInput.getText().toString();
	}

	@Override
	public String getAlipayAccount() {
		return alipayInput.getText().toString();
	}

	@Override
	public String getAddressText() {
		return addressInput.getText().toString();
	}

	/**
	 * Precondition: the starting intent carries extras with an "id" string, because getExtras
	 * returns null when there are none.
	 */
	public String getGoodsId() {
		return getIntent().getExtras().getString("id");
	}
	
	/**
	 * Copies the saved account into the form. It is called from showPayDialog and after the
	 * add-card screen returns, so bankAccountInput must already be bound.
	 */
	public void fillBankAccount () {
		bankAccountInput.setText(UserInfo.getUserInfo().getBank_account_num());
	}
	
	public void fillAlipayAccount () {
		alipayInput.setText(UserInfo.getUserInfo().getZhifb());
	}

	/**
	 * All three picker screens are started with request code 1, so the branch is chosen by
	 * resultCode alone. The three result codes refill the bank field, refill the Alipay field, or
	 * look up the returned address "id" among the user's receive addresses. Any other code, such
	 * as a cancel, changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 20151014) {
			fillBankAccount();
		} else if(resultCode == 20151015) {
			fillAlipayAccount();
		} else if(resultCode == 20151016) {
			String itemId = data.getExtras().getString("id");
			// If the lookup returns null, setAddress keeps the previous address.
			ReceiveAddressItem item = UserInfo.getUserInfo().getReceiveAddress().getTargetItem(itemId);
			setAddress(item);
		}
	}

	/**
	 * One switch handles clicks from the page, the pay dialog and the password step, because all
	 * of them use this activity as their listener.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_desc_tab:
			final String url = HttpClient.getWebPageUrl();
			startActivity(MyWebview.newIntent(this, url, "normaltype"));
			break;
		case R.id.top_spec_tab:
			startActivity(InviteActivity.createIntent(this, "notmaintabactivity"));
			break;
		case R.id.top_detail_tab:
			presenter.showPayDialog();
			break;
		case R.id.left_title_bar_button:
			finish();
			break;
		case R.id.buy_button:
			// While the loading or error view is showing, this click does nothing.
			if(contentView.getVisibility() == View.VISIBLE)
				presenter.fetchGoods(getGoodsId());
			break;
		case R.id.refresh_button:
			presenter.fetchGoods(getGoodsId());
			break;
		case R.id.link_url:
			// The link view is visible only when showAppLink stored a non-empty value as its tag.
			Uri uri = Uri.parse(view.getTag().toString());
			startActivity(new Intent("android.intent.action.VIEW",uri));
			break;
		case R.id.close_btn:
			payDialog.dismiss();
			break;
		case R.id.bank_card_section:
			// The listener stays attached after an account is added, so this check keeps the add
			// screen from opening again.
			if(!UserInfo.getUserInfo().hasSetBankAccount())
				startActivityForResult(new Intent(this, AddBankCardActivity.class), 1);
			break;
		case R.id.alipay_account_section:
			if(!UserInfo.getUserInfo().hasSetAlipay())
				startActivityForResult(new Intent(this, AddAlipayActivity.class), 1);
			break;
		case R.id.address_section: {
			// The address section and the address field both open the address list in choose mode,
			// and the chosen item comes back through onActivityResult.
			Intent intent = new Intent(this, ReceiveAddressActivity.class);
			intent.putExtra("ISCHOOSEMODE", true);
			startActivityForResult(intent, 1);
			break;
		}
		case R.id.address_input: {
			Intent intent = new Intent(this, ReceiveAddressActivity.class);
			intent.putExtra("ISCHOOSEMODE", true);
			startActivityForResult(intent, 1);
			break;
		}
		case R.id.payBtn:
			presenter.validateForm();
			break;
		case R.id.confirm_btn:
			presenter.exchange(getPasswordText());
			break;
		case R.id.password_visibility:
			// Any input type other than exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as
			// masked, so a tap on a masked field reveals it. In both branches the cursor is then
			// put back at the end of the text.
			if(passwordInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
				passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				passwordToggle.setBackgroundResource(R.mipmap.btn_bg_showpwd);
			}else{
				passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passwordToggle.setBackgroundResource(R.mipmap.btn_bg_hidepwd);
			}
		    passwordInput.setSelection(passwordInput.getText().length());
		    break;
			
		}
	}

	/**
	 * Valid only after showPasswordStep has bound passwordInput.
	 */
	public String getPasswordText() {
		return passwordInput.getText().toString();
	}

	/**
	 * Null items are ignored. The field shows the province and city run together, then a space,
	 * then the name: for example, province "A", city "B" and name "C" give "AB C".
	 */
	public void setAddress(ReceiveAddressItem item) {
		if(item !=null) {
			addressId = item.getId();
			addressInput.setText(item.getProvince() + item.getCity() + " " +item.getName());
		}
	}

	/**
	 * After a success toast, the bundle's "type" picks the next screen. "exchange_detail" opens
	 * the exchange detail with "param" as its id, and "web" opens "param" in the web view. Any
	 * other or missing type opens the exchange list. In every case this activity then finishes.
	 */
	@Override
	public void onPurchaseSuccess(Bundle data) {
		showMessage("购买成功");
		// 给用户展现兑换详情
		String type = data.getString("type");
		String param = data.getString("param");
		Intent intent;
		if("exchange_detail".equals(type)) {
			intent = new Intent(this, ExchangeDetailsActivity.class);
			intent.putExtra("id", param);
			// 跳转到详情
			startActivity(intent);
		} else if("web".equals(type)) {
			// 跳转到外链网页
			intent = MyWebview.newIntent(this, param, "normaltype");
			startActivity(intent);
		} else {
			// 跳转到兑换记录页面
			intent = new Intent(this, ExchangeActivity.class);
			startActivity(intent);
		}
		finish();
	}
}
