/*
 * Tests the sound board. Each of nine animal buttons has its own player field. A tap stops
 * whichever player is playing and starts its own. A tap on the one already playing leaves it where
 * it is. Leaving the screen releases all nine players.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Main5ActivityTest {

    @Test
    public void oneSoundAtATimeAndATapOnThePlayingOneIsIgnored() throws Exception {
        ActivityController<Main5Activity> screen = FromMenu.build(R.id.btnHayvanSesi, Main5Activity.class).setup();
        Main5Activity board = screen.get();
        board.findViewById(R.id.imageButtonkedi2).performClick();
        assertEquals(R.raw.cat, shadowOf(board.pKedi).getSourceResId());
        assertTrue(board.pKedi.isPlaying());

        board.findViewById(R.id.imageButtonkopek2).performClick();
        // The cat stops when the dog starts, so at most one sound plays.
        assertFalse(board.pKedi.isPlaying());
        assertEquals(R.raw.dog, shadowOf(board.pKopek).getSourceResId());
        assertTrue(board.pKopek.isPlaying());

        // Half-way through, a tap on the same animal leaves it playing where it is.
        shadowOf(board.pKopek).setCurrentPosition(500);
        board.findViewById(R.id.imageButtonkopek2).performClick();
        // A position still at 500 shows the player was neither restarted nor moved.
        assertEquals(500, board.pKopek.getCurrentPosition());
        assertTrue(board.pKopek.isPlaying());

        // Leaving the screen releases all nine players.
        board.onBackPressed();
        // END is the shadow's state after release, so each player must be released by the time
        // destroy has run.
        screen.pause().stop().destroy();
        for (MediaPlayer player : new MediaPlayer[] {board.pEsek, board.pHoroz, board.pInek, board.pKedi,
                board.pKopek, board.pKurt, board.pKuzu, board.pTavuk, board.pAt}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
