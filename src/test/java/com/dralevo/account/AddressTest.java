/*
 * Checks that receive addresses stay consistent between the server account and the local
 * ReceiveAddressList as they are added, edited to become the default, and deleted. Each add makes
 * two calls: submit posts the address, and addLocalAddress copies the returned id into the local
 * list, so both sides move together. The test then drops the loaded user and reads it back from
 * storage and from the server, to confirm that the changes were stored.
 */
package com.dralevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ReceiveAddressList;
import com.dralevo.model.UserInfo;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * submit must come first, because the local copy needs the id the server assigns.
     */
    String add(String name, String isDefault) {
        AddressSaver saver = new AddressSaver();
        Bundle result = saver.submit(name, "13900000005", "100000", "北京", "北京市", "长安街1号", isDefault);
        saver.addLocalAddress(result.getString("address_id"), name, "13900000005", "100000", "北京", "北京市", "长安街1号", isDefault);
        return result.getString("address_id");
    }

    /**
     * Reads the account from the server on every call, so the assertions see the server's state
     * rather than the local list's.
     */
    JSONArray serverAddresses() throws Exception {
        return HttpClient.get("http://api.shoe-app.example/app/user/account/" + UserInfo.getUserId(), null)
                .getJSONObject("data").getJSONArray("address");
    }

    @Test
    public void addressesKeepOneDefaultOnTheServerAndInTheList() throws Exception {
        server.signIn("13900000005", "secret1");
        String first = add("张三", "1");
        String second = add("李四", "1");
        ReceiveAddressList list = UserInfo.getUserInfo().getReceiveAddress();
        assertEquals(second, list.getDefaultAddressItem().getId());
        // Index 0 on the server is the first address. Adding the second one as default set the
        // first one's addrdef to 0, leaving one default.
        assertEquals("0", serverAddresses().getJSONObject(0).getString("addrdef"));

        // Editing the first address with isDefault 1 makes it the default again, on the server and
        // in the same list object held above.
        assertTrue(new AddressEditor(first).submit("王五", "13900000006", "200000", "上海", "上海市", "南京路2号", "1").getBoolean("ISSUCCESS"));
        assertEquals(first, list.getDefaultAddressItem().getId());
        assertEquals("王五", serverAddresses().getJSONObject(0).getString("name"));
        assertEquals("1", serverAddresses().getJSONObject(0).getString("addrdef"));

        assertTrue(new AddressDeleter(second).delete().getBoolean("ISSUCCESS"));
        // The deletion shows in the already-held list as well as on the server, so the list is
        // updated in place.
        assertEquals(1, list.size());
        assertEquals(1, serverAddresses().length());
        assertNull(list.getTargetItem(second));
        // As after a restart: the user is read back from storage.
        ReflectionHelpers.setStaticField(UserInfo.class, "loadedFor", null);
        assertNull(UserInfo.getUserInfo().getReceiveAddress().getTargetItem(second));
        // After the reload, the server account has to be merged with addUserInfo before the edited
        // name shows at index 0.
        UserInfo.addUserInfo(HttpClient.get("http://api.shoe-app.example/app/user/account/" + UserInfo.getUserId(), null));
        assertEquals("王五", UserInfo.getUserInfo().getReceiveAddress().get(0).getName());
    }
}
