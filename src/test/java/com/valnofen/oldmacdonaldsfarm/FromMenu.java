/*
 * Reaches each screen the way a user does. It asks the package manager for the launcher intent and
 * runs that activity through its full lifecycle. It then clicks a menu button and replays the
 * intent the menu sent. start comes first in every path. build checks the intent's target and
 * hands back a controller that has not been created yet. open takes that controller all the way to
 * resumed.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and opens a screen from
 * its menu with the intent that the menu sends.
 */
final class FromMenu {
    private FromMenu() {
    }

    /**
     * Each call builds a new menu and sets the media info provider again; Robolectric's shadow
     * player rejects a source it has no info for, so this must run before a screen creates its
     * players.
     */
    static Activity start() throws Exception {
        // Every sound plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's MAIN/LAUNCHER activity, so changing the
        // launcher in the manifest moves every test's starting point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static <T extends Activity> T open(int buttonId, Class<T> screen) throws Exception {
        return build(buttonId, screen).setup().get();
    }

    /** The screen before it is created, so that a test can take it through its lifecycle. */
    static <T extends Activity> ActivityController<T> build(int buttonId, Class<T> screen) throws Exception {
        Activity menu = start();
        menu.findViewById(buttonId).performClick();
        Intent sent = shadowOf(menu).getNextStartedActivity();
        // Fails here if the button opens a screen other than the one the test names.
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        // Built from the menu's own intent, so anything the menu put into it reaches the screen.
        return Robolectric.buildActivity(screen, sent);
    }
}
