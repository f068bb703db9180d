/*
 * Robolectric test that starts whichever activity the manifest declares as launcher, rather than a
 * named class. It asks the package manager for the launch intent, loads the component class by
 * name and brings it up with setup, which runs create, start and resume. The media provider is set
 * first so that any player prepared during startup gets a duration.
 */
package com.zennebex.doa_anak_muslim_terbaru;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of starting the app: Robolectric asks the package manager for the launch intent
 * that the manifest declares and brings that activity up. Run with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The host decodes no audio: every track lasts ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + activity.getLocalClassName() + ": " + activity.getTitle());
    }
}
