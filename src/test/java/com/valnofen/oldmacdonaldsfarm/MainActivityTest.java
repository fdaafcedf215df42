/*
 * Follows the song screen. The intro clip ses1 plays, then six animal buttons unlock one at a
 * time. Each tap disables its button and plays its own clip. After the last window an end dialog
 * offers the menu or a replay. WINDOWS gives each clip's window in seconds: the next button is
 * still locked one second before a window ends and unlocked 1.1 seconds later. The second test
 * checks that back in the last window leaves no dialog.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] ANIMALS = {R.id.imageButtoninek, R.id.imageButtonat, R.id.imageButtondomuz,
            R.id.imageButtonkoyun, R.id.imageButtonordek, R.id.imageButtonhoroz};
    /**
     * CLIPS and WINDOWS pair with ANIMALS by index.
     */
    private static final int[] CLIPS = {R.raw.ses2, R.raw.ses3, R.raw.ses4, R.raw.ses5, R.raw.ses6, R.raw.ses7};
    private static final int[] WINDOWS = {27, 27, 17, 27, 27, 15};

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void animalsUnlockInOrderThenTheDialogLeadsOut() throws Exception {
        MainActivity song = FromMenu.open(R.id.button3, MainActivity.class);
        assertEquals(R.raw.ses1, shadowOf(song.player).getSourceResId());
        // At 11 s the first animal is still locked; by 12.1 s it is enabled.
        idle(11000);
        assertFalse(song.findViewById(ANIMALS[0]).isEnabled());
        idle(1100);
        for (int i = 0; i < ANIMALS.length; i++) {
            assertTrue(song.findViewById(ANIMALS[i]).isEnabled());
            song.findViewById(ANIMALS[i]).performClick();
            assertFalse(song.findViewById(ANIMALS[i]).isEnabled());
            assertEquals(CLIPS[i], shadowOf(song.player).getSourceResId());
            // For i = 2, WINDOWS is 17, so 16 s after the tap the next button is still locked.
            idle(WINDOWS[i] * 1000 - 1000);
            if (i + 1 < ANIMALS.length) {
                assertFalse(song.findViewById(ANIMALS[i + 1]).isEnabled());
            }
            // No dialog appears until the last window has passed.
            assertNull(ShadowDialog.getLatestDialog());
            idle(1100);
        }
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations...", ((TextView) end.findViewById(R.id.tv_dialog2)).getText().toString());
        end.findViewById(R.id.btn_main2).performClick();
        assertEquals(AcilisActivity.class.getName(), shadowOf(song).getNextStartedActivity().getComponent().getClassName());
        assertTrue(song.isFinishing());

        // Replay starts this screen afresh; cancel goes to the menu. Home stops the clip.
        MainActivity again = FromMenu.open(R.id.button3, MainActivity.class);
        idle(500);
        assertTrue(again.player.isPlaying());
        again.onUserLeaveHint();
        assertFalse(again.player.isPlaying());
        again.showMyCustomAlertDialog2();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_replay2).performClick();
        // The replay intent equals the one that opened this screen.
        assertEquals(again.getIntent(), shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
        MainActivity cancelled = FromMenu.open(R.id.button3, MainActivity.class);
        cancelled.showMyCustomAlertDialog2();
        ShadowDialog.getLatestDialog().cancel();
        // idle(0) runs only what is already due on the looper, which is enough for the cancel to
        // open the menu.
        idle(0);
        assertEquals(AcilisActivity.class.getName(),
                shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void backInTheLastStepLeavesNoDialogBehind() throws Exception {
        ActivityController<MainActivity> screen = FromMenu.build(R.id.button3, MainActivity.class).setup();
        MainActivity song = screen.get();
        // 12.1 s brings the first unlock; each later wait is its window plus 100 ms.
        idle(12100);
        for (int i = 0; i < ANIMALS.length - 1; i++) {
            song.findViewById(ANIMALS[i]).performClick();
            idle(WINDOWS[i] * 1000 + 100);
        }
        song.findViewById(ANIMALS[ANIMALS.length - 1]).performClick();
        idle(5000);
        // Back 5 s into the last 15 s window, then destroy; the 15 s that follow must not raise
        // the end dialog.
        song.onBackPressed();
        screen.pause().stop().destroy();
        idle(15000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
