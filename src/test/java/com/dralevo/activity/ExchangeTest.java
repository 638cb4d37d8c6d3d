/*
 * Robolectric tests of the exchange screens: the records list with its pending and done tabs, and
 * the details page for each kind of goods. The buy helper loads a goods item through
 * GoodsExchanger, exchanges it with the account password and returns the param field of the reply.
 * The tests use that value as the record id that the details page opens and the records list
 * passes on. The details helper opens ExchangeDetailsActivity for such an id and waits until its
 * content shows without an error. Balances are set through Wallet after sign-in so that each
 * purchase can be paid.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.account.AddressSaver;
import com.dralevo.account.BankBinding;
import com.dralevo.account.GoodsExchanger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Wallet;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * loadGoods must run before exchange on the same exchanger. A null address or message is
     * passed through for goods that need none.
     */
    static String buy(String goodsId, String addressId, String message) {
        GoodsExchanger exchanger = new GoodsExchanger();
        exchanger.loadGoods(goodsId);
        return exchanger.exchange("secret1", addressId, message).getString("param");
    }

    static ExchangeDetailsActivity details(String id) {
        // The id extra names the record to show. The page loads it asynchronously, hence the wait
        // for the content view.
        ExchangeDetailsActivity details = Robolectric.buildActivity(ExchangeDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        until(() -> details.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.errorView.getVisibility());
        return details;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void recordsShowPendingAndDoneTabsAndARowOpensItsDetails() {
        // A balance of 20 covers both purchases. Goods 1, bought with a phone number as the
        // message, stays pending, while card goods 7 lands in the done tab.
        Wallet.setBalance(server.signIn("13900000111", "secret1"), 20);
        buy("1", null, "13900000111");
        String card = buy("7", null, null);
        ExchangeActivity records = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Each tab is a fragment whose list has id lv, and fragment 0 holds the pending records.
        ListView pending = records.fragments.get(0).getView().findViewById(R.id.lv);
        until(() -> pending.getAdapter().getCount() == 1);
        // Clicking the second tab moves the pager to page 1, the done list.
        click(records, R.id.tab_second);
        assertEquals(1, records.viewPager.getCurrentItem());
        ListView done = records.fragments.get(1).getView().findViewById(R.id.lv);
        until(() -> done.getAdapter().getCount() == 1);
        // The row comes straight from the adapter, so clicking it runs the same handler as a row
        // in the list and starts the details page with the record id.
        done.getAdapter().getView(0, null, done).performClick();
        assertEquals(card, started().getStringExtra("id"));
    }

    @Test
    public void detailsShowEachKindsFieldsAndACardOpensItsAppAndShares() {
        String user = server.signIn("13900000112", "secret1");
        Wallet.setBalance(user, 100);
        // Goods 7 is a card, whose details show a success status and a repwdView value that begins
        // with four asterisks.
        ExchangeDetailsActivity card = details(buy("7", null, null));
        assertEquals("兑换成功", text(card.statusView));
        assertEquals("****", text(card.repwdView).substring(0, 4));
        // The exchange action opens a dialog, and accepting it starts a view intent for the card's
        // APK.
        click(card, R.id.exchange_action);
        card.dialog.findViewById(R.id.accept).performClick();
        Intent app = started();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.getDataString().endsWith("/static/apk/demo.apk"));
        // The share button opens a popup window whose QQ entry starts QqShareActivity.
        click(card, R.id.share);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_qq).performClick();
        assertEquals(QqShareActivity.class.getName(), started().getComponent().getClassName());

        // Goods 6 is bought with the saved address id, so its details show the receiver and the
        // address.
        String address = new AddressSaver().submit("张三", "13900000112", "100000", "北京", "北京市", "长安街1号", "1").getString("address_id");
        ExchangeDetailsActivity real = details(buy("6", address, null));
        assertEquals(View.VISIBLE, real.expressView.getVisibility());
        assertEquals("张三", text(real.receiverView));
        // The address is the province, city and street joined without separators.
        assertEquals("北京北京市长安街1号", text(real.addressView));

        // Goods 5 pays out to a bank account, so one is bound first.
        new BankBinding().bindBank("2", "西单支行", "张三", "110101199001011234", "北京", "6222020200112233445", "中国建设银行", "ccb");
        ExchangeDetailsActivity bank = details(buy("5", null, null));
        // The 19-digit card number keeps its first four and last four digits and masks the 11
        // between them: 4 + 11 + 4 = 19 characters.
        assertEquals("6222***********3445", text(bank.bankNumView));
        // This exchange shows a different status from the card's success.
        assertEquals("审核中", text(bank.statusView));

        // With the server property pointing where nothing listens, loading any record ends on the
        // error view.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        ExchangeDetailsActivity failed = Robolectric.buildActivity(ExchangeDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        until(() -> failed.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.contentView.getVisibility());
    }
}
