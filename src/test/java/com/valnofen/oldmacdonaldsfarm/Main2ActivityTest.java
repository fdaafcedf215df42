/*
 * Tests the spinning wheel. A fixed Random sets the drawn angle, and a click on button2 starts the
 * spin. After four seconds the text names the animal under the pointer, and player2 plays that
 * animal's sound. The test also checks that each new spin's player releases the old one, and that
 * leaving or destroying the screen stops and releases the last one.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** Spins to the end angle 720 + draw and returns the name shown. */
    private static String spin(Main2Activity wheel, final int draw) {
        // Replaces the screen's Random, so every nextInt returns draw whatever the bound; the
        // screen must read r when the button is clicked.
        wheel.r = new Random() {
            @Override
            public int nextInt(int bound) {
                return draw;
            }
        };
        wheel.findViewById(R.id.button2).performClick();
        // 4000 ms of looper time must cover the whole spin and the naming after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        return ((TextView) wheel.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void spinNamesAndPlaysTheAnimalUnderThePointer() throws Exception {
        Main2Activity wheel = FromMenu.open(R.id.button, Main2Activity.class);
        // Back before any spin has no sound to stop.
        wheel.onBackPressed();

        // A second screen, since the first was left by back.
        ActivityController<Main2Activity> screen = FromMenu.build(R.id.button, Main2Activity.class).setup();
        wheel = screen.get();
        // Draw 280 gives end angle 1000, which is 280 degrees past two full turns, inside the
        // chicken band.
        assertEquals("CHICKEN", spin(wheel, 280));
        assertEquals(R.raw.chicken, shadowOf(wheel.player2).getSourceResId());
        MediaPlayer chicken = wheel.player2;
        // An exact whole number of turns rests on the start of the first band.
        assertEquals("WOLF", spin(wheel, 0));
        assertEquals(R.raw.wolves, shadowOf(wheel.player2).getSourceResId());
        assertTrue(wheel.player2.isPlaying());
        // Each spin's player is released when the next one takes its place, the last one at the end.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chicken).getState());
        assertEquals("ROOSTER", spin(wheel, 1));
        wheel.onUserLeaveHint();
        assertFalse(wheel.player2.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wheel.player2).getState());
    }
}
