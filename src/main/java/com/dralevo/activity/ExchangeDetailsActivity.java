/*
 * Shows one exchange record, which an ExchangePresenter loads for the "id" extra. The presenter
 * drives the ExchangeView callbacks. The load-state methods switch between the loading, content
 * and error layouts. The show methods fill text and reveal the sections for card codes, bank,
 * Alipay, shipping and prize details. Several callbacks funnel into showTip, which reveals the
 * message layout only for non-empty text. Clicks from the page, the share button and the open-app
 * dialog all arrive at one onClick.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.account.ExchangeDetailLoader;
import com.dralevo.customerview.SharePopup;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ExchangeBean;
import com.dralevo.presenter.ExchangePresenter;
import com.dralevo.share.ShareHelper;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.ExchangeView;

public class ExchangeDetailsActivity extends TrackedActivity implements View.OnClickListener, ExchangeView {

    /**
     * Kept so SharePopup can be anchored to the bottom of the whole layout.
     */
    private View rootView;
    View loadingView;
    View contentView;
    View errorView;
    View reloadView;

    //链接信息布局
    View urlLayout;
    //快递信息布局
    View expressView;
    //快递状态布局
    View expressInfoView;
    //银行卡信息布局
    View bankInfoView;
    //支付宝信息布局
    View alipayInfoView;
    //密码布局
    View recardInfoView;
    //中奖信息布局
    View prizeInfoView;
    //消息布局
    View messageLayout;

    ImageView iconView;
    ImageView expressIconView;
    ImageView bankIconView;
    Button actionButton;
    TextView priceView;
    TextView pointsView;
    TextView timeView;
    TextView statusView;
    TextView titleView;
    TextView urlView;
    TextView prizeTitleView;

    TextView expressNameView;
    TextView expressCodeView;
    TextView receiverView;
    TextView phoneView;
    TextView addressView;

    TextView bankTypeView;
    TextView bankNumView;
    TextView bankNameView;
    TextView idCardView;
    TextView bankAreaView;

    TextView realNameView;
    TextView alipayView;

    TextView messageView;

    TextView recardView;
    TextView repwdView;
    //中奖信息
    TextView remsgView;

    ExchangePresenter presenter;

    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated by hand rather than by id so that its root can be kept in
        // rootView.
        this.rootView = View.inflate(this, R.layout.activity_exchangedetails, null);
        setContentView(rootView);

        loadingView = findViewById(R.id.load_layout);
        contentView = findViewById(R.id.content_layout);
        errorView = findViewById(R.id.error_layout);
        reloadView = findViewById(R.id.reload);
        reloadView.setOnClickListener(this);

        urlLayout = findViewById(R.id.url_layout);
        expressView = findViewById(R.id.express_layout);
        expressInfoView = findViewById(R.id.express_content);
        bankInfoView = findViewById(R.id.bank_info);
        alipayInfoView = findViewById(R.id.account_info);
        recardInfoView = findViewById(R.id.password);
        prizeInfoView = findViewById(R.id.prize_layout);
        messageLayout = findViewById(R.id.message_layout);

        iconView = (ImageView) findViewById(R.id.task_i);
        expressIconView = (ImageView) findViewById(R.id.express_i);
        bankIconView = (ImageView) findViewById(R.id.bank_i);

        priceView = (TextView) findViewById(R.id.task_title);
        pointsView = (TextView) findViewById(R.id.task_points);
        timeView = (TextView) findViewById(R.id.task_time);
        statusView = (TextView) findViewById(R.id.exchange_status);
        titleView = (TextView) findViewById(R.id.success_title);
        urlView = (TextView) findViewById(R.id.url);

        prizeTitleView = (TextView) findViewById(R.id.prize_title);
        expressNameView = (TextView) findViewById(R.id.express_name);
        expressCodeView = (TextView) findViewById(R.id.express_code);
        receiverView = (TextView) findViewById(R.id.receiver);
        phoneView = (TextView) findViewById(R.id.name);
        addressView = (TextView) findViewById(R.id.phone);

        bankTypeView =(TextView) findViewById(R.id.bank_type);
        bankNumView =(TextView) findViewById(R.id.bank_num);
        bankNameView =(TextView) findViewById(R.id.name_v);
        idCardView =(TextView) findViewById(R.id.id_card);
        bankAreaView =(TextView) findViewById(R.id.bank_area);

        realNameView =(TextView) findViewById(R.id.real_acct);
        alipayView =(TextView) findViewById(R.id.alipay);

        messageView =(TextView) findViewById(R.id.exchange_message);

        recardView =(TextView) findViewById(R.id.recard);
        repwdView =(TextView) findViewById(R.id.repwd);
        remsgView =(TextView) findViewById(R.id.remsg);

        actionButton = (Button) findViewById(R.id.exchange_action);
        actionButton.setOnClickListener(this);

        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        // The presenter starts loading only after all views are bound, since its callbacks write
        // to them.
        this.presenter = new ExchangePresenter(this);
        this.presenter.loadExchange(getId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each activity result to the Tencent SDK, so that a share started from this
        // screen can report its outcome to ShareHelper.listener.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.listener);
    }

    /**
     * Lets the presenter start any intent it builds, with this activity as the context.
     */
    @Override
    public void handleIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * revealed picks plain or masked text and the matching button background. On the revealed path
     * both values are set even when empty. On the masked path an empty value leaves that view's
     * earlier text in place.
     */
    @Override
    public void showCardInfo(ExchangeBean data, boolean revealed) {
        recardInfoView.setVisibility(View.VISIBLE);
        if(revealed){
            setRecard(data.recard);
            setRepwd(data.repwd);
            actionButton.setBackgroundResource(R.mipmap.no_exchange_background);
        }else {
            showMaskedRepwd(data.repwd);
            showMaskedRecard(data.recard);
            actionButton.setBackgroundResource(R.mipmap.exchange_background);
        }
    }

    /**
     * Null or empty input leaves recardView unchanged. The mask call is given 4 and the full
     * length; showMaskedRepwd passes 0 instead.
     */
    public void showMaskedRecard(String recard){
        if(!StringUtils.isEmpty(recard)){
            recardView.setText(StringUtils.mask(recard, 4, recard.length()));
        }
    }

    public void showMaskedRepwd(String repwd) {
        if(!StringUtils.isEmpty(repwd)) {
            repwdView.setText(StringUtils.mask(repwd, 0, repwd.length()));
        }
    }

    public void setRecard(String recard){
        this.recardView.setText(recard);
    }

    public void setRepwd(String repwd) {
        this.repwdView.setText(repwd);
    }

    @Override
    public void showBankInfo(ExchangeBean data) {
        bankInfoView.setVisibility(View.VISIBLE);
        bankTypeView.setText(data.bank_type);
        bankNameView.setText(data.bank_name);
        // Card and ID numbers are set only when non-empty. A 16-character banknum gives the mask
        // call the bounds 4 and 12.
        if(!StringUtils.isEmpty(data.banknum)) bankNumView.setText(StringUtils.mask(data.banknum, 4, data.banknum.length() - 4));
        if(!StringUtils.isEmpty(data.sfz_code)) idCardView.setText(StringUtils.mask(data.sfz_code, 4, data.sfz_code.length() - 4));
        // area and bank are joined with no separator into one line.
        bankAreaView.setText(data.area + data.bank);
        // The icon address is a fixed static path plus bank_code and ".png". DEFAULT_ICON fills
        // both placeholder arguments.
        ImageLoader.getInstance().displayImage("http://www.app-host.example/static/images/bank/" + data.bank_code + ".png", bankIconView, ImageLoader.DEFAULT_ICON, ImageLoader.DEFAULT_ICON, false);
        showTip(data.message);
    }

    @Override
    public void showAlipayInfo(ExchangeBean data) {
        alipayInfoView.setVisibility(View.VISIBLE);
        realNameView.setText(data.realname);
        alipayView.setText(data.zhifb);
        showTip(data.message);
    }

    /**
     * Never hides messageLayout, and empty input keeps the old text. Because several callbacks
     * write here, the last non-empty message shown wins.
     */
    @Override
    public void showTip(String message){
        if(!StringUtils.isEmpty(message)){
            messageLayout.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void showTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Unlike showTip, this hides urlLayout when the URL is empty.
     */
    @Override
    public void showUrl(String url) {
        if(StringUtils.isEmpty(url)){
            this.urlLayout.setVisibility(View.GONE);
        }else {
            this.urlLayout.setVisibility(View.VISIBLE);
            urlView.setText(url);
        }
    }

    @Override
    public void showTime(String time) {
        this.timeView.setText(time);
    }

    @Override
    public void showStatusText(String status) {
        this.statusView.setText(status);
    }

    /**
     * showDesc, showCode and showStatus all reuse showTip, so they share the one message line.
     */
    @Override
    public void showDesc(String desc) {
        showTip(desc);
    }

    @Override
    public void showCode(String code) {
        showTip(code);
    }

    @Override
    public void showPoints(String points) {
        this.pointsView.setText(points);
    }

    @Override
    public void showPrice(String price) {
        this.priceView.setText(price);
    }

    @Override
    public void showStatus(String status) {
        showTip(status);
    }

    @Override
    public void showImage(String content) {
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(content), iconView, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
    }

    @Override
    public void showShippingInfo(ExchangeBean data) {
        // Without a tracking code the carrier block is hidden, but expressView and the receiver
        // fields below are still shown.
        if(StringUtils.isEmpty(data.wuliu_code)){
            this.expressInfoView.setVisibility(View.GONE);
        }else {
            // The same wuliu value serves as the key into ExchangeDetailLoader.expressNames and as
            // the icon's file name.
            this.expressNameView.setText(ExchangeDetailLoader.expressNames.get(data.wuliu));
            this.expressCodeView.setText(data.wuliu_code);
            ImageLoader.getInstance().displayImage("http://www.app-host.example/static/images/express/" + data.wuliu + ".png", expressIconView, ImageLoader.DEFAULT_ICON, ImageLoader.DEFAULT_ICON, false);
            this.expressInfoView.setVisibility(View.VISIBLE);
        }
        expressView.setVisibility(View.VISIBLE);
        // Fields map onto views as name to receiverView, phone to phoneView, and address to
        // addressView.
        this.receiverView.setText(data.name);
        this.phoneView.setText(data.phone);
        this.addressView.setText(data.address);

        showTip(data.message);

    }

    @Override
    public void showPrizeInfo(ExchangeBean data) {
        // The prize heading is fixed text, and only remsg varies with the record.
        prizeInfoView.setVisibility(View.VISIBLE);
        prizeTitleView.setText("中奖信息：");
        remsgView.setText(data.remsg);
    }

    /**
     * data is not read here. The dialog's close and accept buttons route to this activity's
     * onClick, and onDestroy dismisses whatever dialog the field holds.
     */
    @Override
    public void showOpenAppDialog(ExchangeBean data){
        dialog = new AlertDialog.Builder(this).create();
        this.dialog.show();

        View view = View.inflate(this, R.layout.dialog_exchange, null);

        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.accept).setOnClickListener(this);

        // The content is set after show() because AlertDialog builds its own layout on first show.
        this.dialog.setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                presenter.loadExchange(getId());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // A new popup is made per click and shown at the bottom of rootView.
                SharePopup sharePopup = new SharePopup(this);
                sharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            // close and accept are the buttons of the dialog_exchange view bound in
            // showOpenAppDialog.
            case R.id.close:
                dialog.dismiss();
                break;
            case R.id.accept:
                // The dialog is dismissed before the presenter opens the app URL, so it doesn't
                // remain over the next screen.
                dialog.dismiss();
                presenter.openAppUrl();
                break;
            case R.id.exchange_action:
                presenter.showExchangeDialog();
                break;
        }
    }

    /**
     * Expects extras on the intent, because getExtras() is dereferenced directly.
     */
    public String getId() {
        return getIntent().getExtras().getString("id");
    }

    /**
     * Each load-state method leaves exactly one of the loading, content and error layouts visible.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }


    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
