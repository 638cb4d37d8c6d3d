/*
 * Exercises the shop tab, the category lists and the goods detail screen's pay dialog against the
 * test server. Balances are set server-side through Wallet, and the app's user balance is read
 * after each purchase. Each goods id takes a different path through the pay dialog: a delivery
 * address, a phone number to recharge, a web page, or a bank or Alipay account that is added
 * first.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.account.AddressSaver;
import com.dralevo.account.AlipayBinding;
import com.dralevo.customerview.BannerView;
import com.dralevo.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Wallet;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void shopTabShowsBannersCategoriesAndGoodsAndACategoryOpensItsGoods() {
        server.signIn("13900000101", "secret1");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // Goods load in the background, so the wait covers both the list showing and all three
        // items arriving.
        until(() -> shop.listView.getVisibility() == View.VISIBLE && shop.goodsAdapter.getCount() == 3);
        assertEquals("huafei", shop.goodsAdapter.getGoodsAt(0).slug);
        assertTrue(shop.headerLayout.getChildAt(0) instanceof BannerView);
        // The header holds the banner at child 0 and the category grid at child 1; this is the
        // grid's first row.
        ViewGroup row = (ViewGroup) ((ViewGroup) shop.headerLayout.getChildAt(1).findViewById(R.id.linearlay)).getChildAt(0);
        assertEquals("话费流量", ((TextView) row.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // The row's second category leads to a list titled for cash withdrawal with two goods,
        // whose second item opens goods 5.
        row.getChildAt(1).performClick();
        Intent intent = started();
        ShopGoodCategoryListActivity list = Robolectric.buildActivity(ShopGoodCategoryListActivity.class, intent).setup().get();
        until(() -> list.listView.getVisibility() == View.VISIBLE && list.goodsAdapter.getCount() == 2);
        assertEquals("现金提现", ((TextView) list.findViewById(R.id.maintab_activity_head_middle)).getText().toString());
        list.goodsAdapter.getView(1, null, list.listView).performClick();
        Intent detail = started();
        assertEquals(ShopGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));
    }

    /**
     * Opens a goods detail screen for the id, waits for its data, then clicks the tab that opens
     * the pay dialog the helpers below use.
     */
    static ShopGoodsDetailActivity goods(String id) {
        Intent intent = new Intent().putExtra("id", id);
        ShopGoodsDetailActivity detail = Robolectric.buildActivity(ShopGoodsDetailActivity.class, intent).setup().get();
        until(() -> detail.contentView.getVisibility() == View.VISIBLE);
        click(detail, R.id.top_detail_tab);
        return detail;
    }

    /**
     * Opens the password step and submits it; confirm alone retries within the same dialog.
     */
    static void pay(ShopGoodsDetailActivity detail, String password) {
        detail.payDialog.findViewById(R.id.payBtn).performClick();
        confirm(detail, password);
    }

    static void confirm(ShopGoodsDetailActivity detail, String password) {
        ((TextView) detail.payDialog.findViewById(R.id.password_input)).setText(password);
        detail.payDialog.findViewById(R.id.confirm_btn).performClick();
    }

    /**
     * Asserts on the next started activity and removes it from the queue.
     */
    static void opened(Class<?> screen) {
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    @Test
    public void realGoodsNeedAnAddressAndTheRightPasswordThenTheCostLeavesTheBalance() {
        String id = server.signIn("13900000102", "secret1");
        ShopGoodsDetailActivity detail = goods("6");
        assertEquals("全国包邮", detail.tagView.getText().toString());
        // The user has no address yet, so paying for real goods is refused with a toast.
        detail.payDialog.findViewById(R.id.payBtn).performClick();
        toast("请选择收货地址");

        // The second address carries "1" and comes up as the default below; the new sign-in loads
        // both into the user info.
        new AddressSaver().submit("张三", "13900000102", "100000", "北京", "北京市", "长安街1号", "0");
        new AddressSaver().submit("李四", "13900000102", "100000", "北京", "北京市", "长安街2号", "1");
        server.signIn("13900000102", "secret1");
        Wallet.setBalance(id, 60);
        ShopGoodsDetailActivity real = goods("6");
        // The default address fills the field as region plus name.
        assertEquals("北京北京市 李四", real.addressInput.getText().toString());
        real.payDialog.findViewById(R.id.address_input).performClick();
        Intent pick = started();
        ReceiveAddressActivity choose = Robolectric.buildActivity(ReceiveAddressActivity.class, pick).setup().get();
        // The chooser lists the default first, so row 1 is the other address.
        choose.adapter.getView(1, null, choose.addressList).performClick();
        shadowOf(real).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("北京北京市 张三", real.addressInput.getText().toString());

        // A wrong password is refused, and the dialog stays open for confirm() to retry.
        pay(real, "wrong1");
        toast("密码错误");
        confirm(real, "secret1");
        opened(ExchangeDetailsActivity.class);
        // Goods 6 costs 50: the balance of 60 falls to 10.00.
        assertEquals("10.00", UserInfo.getUserInfo().getBalance());
    }

    @Test
    public void rechargesAskForTheNumberAndCashForABoundAccount() {
        String id = server.signIn("13900000103", "secret1");
        ShopGoodsDetailActivity phone = goods("1");
        phone.payDialog.findViewById(R.id.payBtn).performClick();
        // Recharge goods need the phone number to be filled in first.
        toast("请填写充值手机号码");
        ((TextView) phone.payDialog.findViewById(R.id.recharge_input)).setText("13900000103");
        pay(phone, "secret1");
        // The balance at sign-up is too low for goods 1; raising it to 10.5 lets the same dialog's
        // retry go through.
        toast("余额不足");
        Wallet.setBalance(id, 10.5);
        confirm(phone, "secret1");
        opened(ExchangeDetailsActivity.class);
        pay(goods("8"), "secret1");
        // Goods 8 pays out by opening the web page screen instead of the exchange details.
        opened(MyWebview.class);

        ShopGoodsDetailActivity bank = goods("5");
        // With no bank card bound, tapping the card section opens the add-card screen.
        bank.payDialog.findViewById(R.id.bank_card_section).performClick();
        opened(AddBankCardActivity.class);
        ShopGoodsDetailActivity alipay = goods("4");
        alipay.payDialog.findViewById(R.id.alipay_account_section).performClick();
        Intent add = started();
        assertEquals(AddAlipayActivity.class.getName(), add.getComponent().getClassName());
        // The account is bound directly on the server, and the add screen's result, with no data,
        // makes the detail screen show the bound account.
        new AlipayBinding().submit("zs@example.com", "13900000103", "张三");
        shadowOf(alipay).receiveResult(add, 20151015, null);
        assertEquals("zs@example.com", alipay.alipayInput.getText().toString());
        Wallet.setBalance(id, 10);
        pay(alipay, "secret1");
        opened(ExchangeDetailsActivity.class);
        // Goods 4 costs 10: the balance of 10 falls to 0.00.
        assertEquals("0.00", UserInfo.getUserInfo().getBalance());
    }
}
