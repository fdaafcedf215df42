/*
 * Plays the picture quiz through ten rounds. Each round shows one animal's black-and-white picture
 * as the question, with four different coloured pictures in the slots, one of them right. A tap
 * marks the answer, disables every slot and shows the next button. After ten rounds a dialog gives
 * the points. The screen's fields are read directly.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Main6ActivityTest {
    /**
     * Slot order matches correctAnswer, which counts from 1, so the slot index is correctAnswer -
     * 1.
     */
    private static final int[] SLOTS = {R.id.image1, R.id.image2, R.id.image3, R.id.image4};

    private static int picture(Main6Activity quiz, int id) {
        return shadowOf(((ImageView) quiz.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tenRoundsScoreRightAnswersAndEndInTheDialog() throws Exception {
        ActivityController<Main6Activity> screen = FromMenu.build(R.id.btnHayvanEslestir, Main6Activity.class).setup();
        Main6Activity quiz = screen.get();
        for (int round = 1; round <= 10; round++) {
            // images_numbers gives the animal of round turn; the same index picks both the
            // black-and-white question and the coloured answer.
            int answer = quiz.images_numbers[quiz.turn];
            assertEquals((int) quiz.images_bw[answer], picture(quiz, R.id.imageMain));
            assertEquals((int) quiz.images[answer], picture(quiz, SLOTS[quiz.correctAnswer - 1]));
            Set<Integer> shown = new HashSet<>();
            for (int slot : SLOTS) {
                shown.add(picture(quiz, slot));
                assertTrue(quiz.findViewById(slot).isEnabled());
            }
            // Four distinct resource ids, so no animal appears twice among the choices.
            assertEquals(4, shown.size());
            assertEquals(View.INVISIBLE, quiz.findViewById(R.id.b_next).getVisibility());

            // Odd rounds are answered right, even rounds wrong.
            boolean right = round % 2 == 1;
            // A wrong tap picks the slot after the right one, wrapping: correctAnswer 4 gives
            // index 0, the first slot.
            quiz.findViewById(SLOTS[right ? quiz.correctAnswer - 1 : quiz.correctAnswer % 4]).performClick();
            assertEquals(right ? "Correct!" : "Wrong!", ((TextView) quiz.findViewById(R.id.tv_status)).getText().toString());
            // Score after round n is (n + 1) / 2; right answers in rounds 1, 3, 5, 7 and 9 give 5
            // at the end.
            assertEquals((round + 1) / 2, quiz.score);
            for (int slot : SLOTS) {
                assertFalse(quiz.findViewById(slot).isEnabled());
            }
            quiz.findViewById(R.id.b_next).performClick();
        }
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Game Over! Point: 5", ((TextView) end.findViewById(android.R.id.message)).getText().toString());
        // Back leaves the end dialog showing, so it cannot be dismissed that way.
        end.onBackPressed();
        assertTrue(end.isShowing());
        end.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
        // The closed screen has released both sounds.
        screen.pause().stop().destroy();
        // The two players are read by field name through reflection, so renaming the fields breaks
        // this test.
        for (String sound : new String[] {"player_win", "player_lose"}) {
            assertEquals(ShadowMediaPlayer.State.END,
                    shadowOf(ReflectionHelpers.<MediaPlayer>getField(quiz, sound)).getState());
        }
    }
}
