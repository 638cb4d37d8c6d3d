/*
 * Covers registration and account upkeep through the stub. A wrong SMS code and an unknown invite
 * code are both refused, a valid invite credits the inviter, and a password change requires the
 * old password and replaces it at login. UserInfo is the shared state checked throughout: signIn
 * fills it and clearUserInfo empties it.
 */
package com.dralevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void registrationChecksTheSmsAndInviteCodes() throws Exception {
        HttpClient.post("https://api.service.example/app/sms/vercode", ServerRule.params("tel", "13900000002"));
        String code = StubServer.smsCode("13900000002");
        // Picks a code that is sure to differ from the one sent: 111111 if the stub sent 000000,
        // and 000000 otherwise.
        String wrong = code.equals("000000") ? "111111" : "000000";
        JSONObject refused = HttpClient.post("https://api.service.example/app/pass/reg",
                ServerRule.params("tel", "13900000002", "vercode", wrong, "password", "secret1"));
        // The correct code is sent here together with an unknown invite, so the refusal is caused
        // by the invite alone.
        JSONObject badInvite = HttpClient.post("https://api.service.example/app/pass/reg",
                ServerRule.params("tel", "13900000002", "vercode", code, "password", "secret1", "inviteCode", "NOSUCH"));
        assertEquals("验证码错误", refused.getString("msg"));
        assertEquals("邀请码不存在", badInvite.getString("msg"));

        // The inviter signs in first, so its invite code can be read from UserInfo before
        // 13900000002 registers with it.
        server.signIn("13900000003", "secret1");
        String inviteCode = UserInfo.getUserInfo().getInvite_code();
        assertEquals("200", server.register("13900000002", "secret1", inviteCode).getString("code"));
        // InviteFetcher loads for whoever UserInfo holds, so these figures are the inviter's, not
        // those of the account that just registered.
        InviteFetcher invites = new InviteFetcher();
        assertEquals("200", invites.loadInviteIncome());
        assertEquals("1", invites.inviteIncome.invite_count);
        assertEquals("2.00", invites.inviteIncome.invite_income);
        assertEquals(inviteCode, invites.inviteIncome.invite_code);
        assertEquals("1", invites.noviceCost.reg_money);
    }

    @Test
    public void signedInUserIsKeptAndPasswordChangeNeedsTheOldOne() throws Exception {
        String id = server.signIn("13900000004", "secret1");
        assertTrue(UserInfo.isLogined());
        assertEquals("1.00", UserInfo.getUserInfo().getBalance());
        assertEquals("13900000004", UserInfo.getUserInfo().getMobile());

        PasswordChanger changer = new PasswordChanger();
        assertEquals("原密码错误", changer.changePassword("wrong1", "secret2", "secret2").getString("msg"));
        assertTrue(changer.changePassword("secret1", "secret2", "secret2").getBoolean("ISSUCCESS"));
        // These logins are posted directly, so the stored user is unchanged. The old password now
        // fails, and the new one returns the same user id.
        JSONObject oldLogin = HttpClient.post("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000004", "password", "secret1"));
        JSONObject newLogin = HttpClient.post("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000004", "password", "secret2"));
        assertEquals("密码错误", oldLogin.getString("msg"));
        assertEquals(id, newLogin.getString("user_id"));

        // Clearing the stored user is what makes isLogined false, with no server call involved.
        UserInfo.clearUserInfo();
        assertFalse(UserInfo.isLogined());
    }
}
