/*
 * Adds, lists, edits, sets as default and deletes delivery addresses through the address screens,
 * each backed by the test server. Child screens are built from the intents the app starts, and
 * their results are handed back by hand so that the caller's activity-result path runs. Signing in
 * again reloads the user from the server, which checks that each change was stored there and not
 * only in memory.
 */
package com.dralevo.activity;

import static com.dralevo.activity.AccountTest.text;
import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.type;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.account.AddressSaver;
import com.dralevo.choose_address.ChooseAddressActivity;
import com.dralevo.model.ReceiveAddressList;
import com.dralevo.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Plays the finished screen's result code and intent back to the caller as the answer to
     * request, standing in for the framework's result delivery.
     */
    static void returnsTo(Activity caller, Intent request, Activity screen) {
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Adds an address through the add screen, its region picked from the province list. */
    static void add(ReceiveAddressActivity list, String name, boolean isDefault) {
        // An empty list offers only its empty-view tip, so the first address is added from there
        // and later ones from the bottom button.
        click(list, list.emptyView.getVisibility() == View.VISIBLE ? R.id.empty_tip : R.id.right_bottom);
        Intent request = started();
        AddReceiveAddressActivity add = Robolectric.buildActivity(AddReceiveAddressActivity.class, request).setup().get();
        click(add, R.id.regionLayout);
        Intent pick = started();
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, pick).setup().get();
        ListView provinces = choose.findViewById(R.id.activity_choose_address_list);
        // Row 4 of the first list, then row 0 of the list it leads to, gives the region asserted
        // just below.
        provinces.getAdapter().getView(4, null, provinces).performClick();
        provinces.getAdapter().getView(0, null, provinces).performClick();
        returnsTo(add, pick, choose);
        assertEquals("河北省石家庄市", text(add, R.id.regionText));
        type(add, R.id.addressEdit, "中山路1号");
        type(add, R.id.nameEdit, name);
        type(add, R.id.phoneEdit, "13900000131");
        // The postcode is still blank, so this first submit must be refused with the
        // incomplete-information toast.
        click(add, R.id.submitButton);
        toast("请填写完整信息");
        type(add, R.id.postcodeEdit, "050000");
        add.defaultCheckBox.setChecked(isDefault);
        click(add, R.id.submitButton);
        // Saving happens in the background, and the add screen finishes only once it has
        // succeeded.
        until(add::isFinishing);
        // Returning the result makes the list screen reload, which is why its views change after
        // each add.
        returnsTo(list, request, add);
    }

    @Test
    public void addressesAreAddedWithAPickedRegionAndTheDefaultComesFirst() {
        server.signIn("13900000131", "secret1");
        ReceiveAddressActivity list = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        // A new user starts with no addresses, so the empty view shows and add() takes the
        // empty-tip path.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        add(list, "张三", false);
        add(list, "李四", true);
        assertEquals(View.VISIBLE, list.listView.getVisibility());
        assertEquals(2, list.adapter.getCount());
        // The default address is ordered first even though it was added last.
        assertEquals("李四", list.adapter.getAddress(0).getName());
        // Signing in again fetches the user afresh, so the default shown next comes from the
        // server.
        server.signIn("13900000131", "secret1");
        assertEquals("李四", UserInfo.getUserInfo().getReceiveAddress().getDefaultAddressItem().getName());
    }

    /**
     * Clicking a row starts the detail screen, which is then built from that started intent.
     */
    static ReceiveAddressDetailActivity detail(ReceiveAddressActivity list, int row) {
        list.adapter.getView(row, null, list.addressList).performClick();
        return Robolectric.buildActivity(ReceiveAddressDetailActivity.class, started()).setup().get();
    }

    @Test
    public void detailShowsTheAddressSetsDefaultEditsAndDeletes() {
        server.signIn("13900000132", "secret1");
        // Addresses are saved straight to the server, skipping the add screen; the next sign-in
        // loads them into the user info.
        new AddressSaver().submit("张三", "13900000132", "100000", "北京", "北京市", "长安街1号", "1");
        new AddressSaver().submit("李四", "13900000132", "200000", "上海", "上海市", "南京路2号", "0");
        server.signIn("13900000132", "secret1");
        // The same list object is kept, so later assertions see the changes the screens make in
        // memory.
        ReceiveAddressList addresses = UserInfo.getUserInfo().getReceiveAddress();
        ReceiveAddressActivity list = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();

        ReceiveAddressDetailActivity second = detail(list, 1);
        assertEquals("李四", text(second, R.id.receiver_name));
        assertEquals("上海上海市", text(second, R.id.city));
        assertEquals("200000", text(second, R.id.zip));
        // Checking the box sets the default at once and closes the screen without any button.
        second.defaultCheck.setChecked(true);
        until(second::isFinishing);
        assertEquals("李四", addresses.getDefaultAddressItem().getName());

        // Setting the default moved the Shanghai address to row 0, as the edit screen's fields
        // below confirm.
        click(detail(list, 0), R.id.edit);
        ModifyReceiveAddressActivity modify = Robolectric.buildActivity(ModifyReceiveAddressActivity.class, started()).setup().get();
        assertEquals("上海上海市", text(modify, R.id.receive_address_province));
        assertEquals("200000", text(modify, R.id.receive_address_detail));
        type(modify, R.id.receive_address_name, "王五");
        click(modify, R.id.modify);
        until(modify::isFinishing);
        assertEquals(111, shadowOf(modify).getResultCode());
        assertEquals("王五", addresses.get(0).getName());

        // The Beijing address is still at row 1, so this detail screen deletes it.
        ReceiveAddressDetailActivity first = detail(list, 1);
        click(first, R.id.delete);
        // Deleting first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        until(first::isFinishing);
        assertEquals(1, addresses.size());
        // A fresh sign-in shows that the server holds one address as well.
        server.signIn("13900000132", "secret1");
        assertEquals(1, UserInfo.getUserInfo().getReceiveAddress().size());
    }
}
