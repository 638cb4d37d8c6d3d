/*
 * Drives the shop and payment-account loaders against the stub for a signed-in user. The exchange
 * test follows one purchase from start to end. GoodsExchanger checks the password before the
 * balance, goods the balance covers are bought, and the balance falls to 0.00. The new exchange
 * then appears in the list loaded with "2", not in the one loaded with "1", and its detail record
 * holds a 16-character recard. The binding test shows that a refused card leaves the local flag
 * unset and that a fresh signIn brings the bank and Alipay data back from the server.
 */
package com.dralevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dralevo.ServerRule;
import com.dralevo.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void shopHomeShowsTheEnabledCategoriesInOrderWithTheFirstOnesGoods() {
        server.signIn("13900000007", "secret1");
        ShopHomeLoader shop = new ShopHomeLoader();
        assertEquals("200", shop.loadHome());
        assertEquals(2, shop.banners.size());
        assertEquals(4, shop.categories.size());
        assertEquals("话费流量", shop.categories.get(0).cata_name);
        assertEquals("huafei", shop.categories.get(0).shopGoods_List.get(0).slug);
        // The first goods item of the first category costs more than the 1.00 a new account holds.
        assertFalse(shop.categories.get(0).shopGoods_List.get(0).isBalanceEnough());
    }

    @Test
    public void exchangeChecksPasswordAndBalanceThenTakesTheCost() {
        server.signIn("13900000008", "secret1");
        GoodsExchanger phone = new GoodsExchanger();
        phone.loadGoods("1");
        // The wrong password is reported even though the balance is also short, which shows the
        // password is checked first.
        assertEquals("密码错误", phone.exchange("wrong1", null, "13900000008").getString("msg"));
        // With the right password, the same goods fail on the balance.
        assertEquals("余额不足", phone.exchange("secret1", null, "13900000008").getString("msg"));

        GoodsExchanger card = new GoodsExchanger();
        card.loadGoods("7");
        assertTrue(card.goods.isBalanceEnough());
        // No extra field and no phone are passed. The returned Bundle names the next screen's type
        // and carries the new exchange id as param.
        Bundle done = card.exchange("secret1", null, null);
        assertEquals("exchange_detail", done.getString("type"));
        // Goods 7 cost exactly the 1.00 balance, which leaves 0.00.
        assertEquals("0.00", UserInfo.getUserInfo().getBalance());

        ExchangeListLoader finished = new ExchangeListLoader();
        assertTrue(finished.loadExchanges("2").getBoolean("ISSUCCESS"));
        assertEquals(done.getString("param"), finished.exchanges.get(0).id);
        ExchangeDetailLoader detail = new ExchangeDetailLoader();
        assertEquals("200", detail.loadExchange(done.getString("param")));
        assertEquals("兑换成功", detail.exchange.status);
        assertEquals(16, detail.exchange.recard.length());
        ExchangeListLoader pending = new ExchangeListLoader();
        pending.loadExchanges("1");
        assertEquals(0, pending.exchanges.size());
    }

    @Test
    public void bankAndAlipayBindingAreCheckedAndKept() {
        server.signIn("13900000010", "secret1");
        BankListLoader banks = new BankListLoader();
        assertTrue(banks.loadBanks().getBoolean("ISSUCCESS"));
        // The bank is picked by its position, index 1. Its name and code are passed separately
        // below.
        String bankId = banks.getBanks().get(1).id;

        BankBinding binding = new BankBinding();
        // A 3-digit card number is refused with the card-number message, and hasSetBankAccount
        // stays false.
        assertEquals("银行卡号不正确", binding.bindBank(bankId, "西单支行", "张三", "110101199001011234", "北京", "123", "建设银行", "ccb").getString("msg"));
        assertFalse(UserInfo.getUserInfo().hasSetBankAccount());
        assertTrue(binding.bindBank(bankId, "西单支行", "张三", "110101199001011234", "北京", "6222020200112233445", "建设银行", "ccb").getBoolean("ISSUCCESS"));
        assertTrue(new AlipayBinding().submit("zs@example.com", "13900000010", "张三").getBoolean("ISSUCCESS"));
        assertTrue(UserInfo.getUserInfo().hasSetBankAccount());
        assertTrue(UserInfo.getUserInfo().hasSetAlipay());

        // Signing in again reloads UserInfo from the server, which shows the bank and Alipay
        // details were kept there and not only in memory.
        server.signIn("13900000010", "secret1");
        assertEquals("6222020200112233445", UserInfo.getUserInfo().getBank_account_num());
        assertEquals("ccb", UserInfo.getUserInfo().getBank_code());
        assertEquals("zs@example.com", UserInfo.getUserInfo().getZhifb());
    }
}
