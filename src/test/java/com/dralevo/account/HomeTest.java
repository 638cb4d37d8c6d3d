/*
 * Runs HomeLoader and OpenShowRepository against the stub for a signed-in user. The first test
 * follows the red packet: the first claim answers 200 with 0.88, a second claim answers 400 with
 * the already-claimed message, and reloading then saving moves the balance from 1.00 to 1.88. The
 * second test marks one lock-screen task on the server and checks that its reward flag is off. It
 * then stops the server, so only a cached copy can load.
 */
package com.dralevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeShowsTheBalanceAndTheRedPacketPaysOnce() {
        server.signIn("13900000015", "secret1");
        HomeLoader home = new HomeLoader();
        assertEquals("200", home.loadHome());
        assertEquals(3, home.getBanners().size());
        assertEquals("registration", home.getEntries().get(0).type);
        assertEquals("1.00", home.getVget());

        assertEquals("200", home.claimRedPacket());
        assertEquals("0.88", home.getPrice());
        assertEquals("400", home.claimRedPacket());
        assertEquals("您已经领过红包了", home.getMessage());
        // loadHome has to run again before saveBalance, so that the stored balance includes the
        // 0.88 just claimed: 1.00 + 0.88 = 1.88.
        home.loadHome();
        home.saveBalance();
        assertEquals("1.88", UserInfo.getUserInfo().getBalance());
    }

    @Test
    public void lockScreenTasksShowWhichStillPayAndComeFromTheCacheWhenAsked() {
        String id = server.signIn("13900000016", "secret1");
        // Posting t1 to this user's lvtask path first is what makes the task at index 2 below show
        // rewards as disabled.
        HttpClient.post("http://api.taskreward.example/app/open/lvtask/" + id, ServerRule.params("task_id", "t1"));
        OpenShowRepository tasks = new OpenShowRepository();
        assertTrue(tasks.loadOpenShow(false).getBoolean("ISSUCCESS"));
        assertEquals(0.02, tasks.rslidePrice, 0);
        assertEquals("t1", tasks.tasks.get(2).id);
        assertFalse(tasks.tasks.get(2).isRewardsEnable());
        assertTrue(tasks.tasks.get(3).isRewardsEnable());
        assertTrue(tasks.tasks.get(5).isFree());

        StubServer.stop();
        // With the server stopped, a load that does not use the cache fails.
        assertFalse(new OpenShowRepository().loadOpenShow(false).getBoolean("ISSUCCESS"));
        OpenShowRepository cached = new OpenShowRepository();
        // Passing true falls back to the six tasks kept from the earlier successful load.
        assertTrue(cached.loadOpenShow(true).getBoolean("ISSUCCESS"));
        assertEquals(6, cached.tasks.size());
    }
}
