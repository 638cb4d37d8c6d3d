/*
 * Walks the app's screens headlessly. One loop advances the main looper in 100 ms steps, builds
 * any service or activity that the shadow application recorded as started, and takes a picture of
 * the outgoing activity before it builds the next one. The screens counter and dir are shared by
 * the loop and draw, so file numbers follow the order in which the screens were reached.
 */
package com.dralevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * Starts the app as its users start it, against the server from stubs/. Not a test, and not in
 * the normal test run (surefire runs only *Test classes): run it with
 * {@code mvn -B test -Dtest=StartExample}. It launches the manifest's launcher activity, lets the
 * main looper and the app's threads run, starts every activity and service the app asks for, and
 * writes a picture of each screen it reaches to target/start/ before it moves on (and of the last
 * one), printing the activities' names. It stops when the app has asked for nothing new for 5 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    /**
     * A relative path, so it resolves against the directory the test runs in.
     */
    final File dir = new File("target/start");
    /**
     * Count of pictures written so far. It starts at 0, so the first file is numbered 1.
     */
    int screens;

    @Test
    public void start() throws Exception {
        // Port 0 lets the stub choose a free port, whose number start returns. This property is
        // not cleared at the end.
        System.setProperty("dralevo.server", "http://127.0.0.1:" + StubServer.start(0));
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The app targets API 22: Android grants the manifest's permissions when it is installed.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // quiet counts looper milliseconds since the last activity start. Resetting it to 0 gives
        // each new screen a full 50 rounds of 100 ms, while a service start does not reset it.
        for (long quiet = 0; quiet < 5000; quiet += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor only advances the looper clock. The real sleep gives the app's own threads
            // time to deliver replies before the next round.
            Thread.sleep(20);
            // At most one queued service and one queued activity are taken per round, and any
            // others wait for later rounds.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                // startCommand(0, 1) passes no flags and start id 1.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The current screen has to be drawn before screen is replaced, or its picture
                // would be lost.
                draw(screen);
                screen = open(next);
                quiet = 0;
            }
        }
        draw(screen);
        StubServer.stop();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, with the given intent so its
     * extras arrive. The intent must name an explicit component, because the class is loaded from
     * it.
     */
    Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("Started " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Renders the whole decor view into an ARGB_8888 bitmap of its laid-out size. createBitmap
     * throws IllegalArgumentException if either size is 0.
     */
    void draw(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // The counter is incremented before it is used, so for example the third picture, taken of
        // an activity class X, is written as 3-X.png.
        File file = new File(dir, ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screens + ": " + activity.getClass().getName() + " -> " + file);
    }
}
