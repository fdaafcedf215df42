/*
 * Tests the colour-match game. Each tap on iv_button4 turns it to the next of eight animal
 * pictures, wrapping after the eighth, while a progress bar counts down the round. When time runs
 * out, a button that matches the arrow scores a point and starts a round 100 ms shorter. A
 * mismatch disables the button and shows the end dialog with the points. buttonState4,
 * arrowState4, currentTime4 and startTime4 are read and set directly.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchColorsTest {
    private static final int[] BUTTON_PICTURES = {R.drawable.ic_button_inek, R.drawable.ic_button_horoz,
            R.drawable.ic_button_panda, R.drawable.ic_button_fil, R.drawable.ic_button_kanguru,
            R.drawable.ic_button_salyangoz, R.drawable.ic_button_balik, R.drawable.ic_button_kaplumbaga};

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int picture(MatchColors game, int id) {
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(MatchColors game) {
        game.findViewById(R.id.iv_button4).performClick();
        idle(150);
    }

    @Test
    public void tapsTurnTheButtonAndTheTimeOutScoresOrEndsTheGame() throws Exception {
        MatchColors game = FromMenu.open(R.id.btnCevirEslestir, MatchColors.class);
        assertEquals(BUTTON_PICTURES[0], picture(game, R.id.iv_button4));
        for (int tap = 1; tap <= 8; tap++) {
            tap(game);
            // tap % 8 wraps, so the eighth tap shows picture 0 again.
            assertEquals(BUTTON_PICTURES[tap % 8], picture(game, R.id.iv_button4));
        }

        // A match when the bar empties scores, and the next round is 100 ms shorter.
        while (game.buttonState4 != game.arrowState4) {
            tap(game);
        }
        // currentTime4 is used as the time left in the round; 50 ms more passes the timeout.
        idle(game.currentTime4 + 50);
        assertEquals("Point: 1", ((TextView) game.findViewById(R.id.tv_points4)).getText().toString());
        // A bar max of 5900 after one point implies a first round of 6000 ms.
        assertEquals(5900, ((ProgressBar) game.findViewById(R.id.progressBar4)).getMax());

        // A round that would be shorter than 1000 ms lasts 2000 ms instead.
        game.startTime4 = 1000;
        while (game.buttonState4 != game.arrowState4) {
            tap(game);
        }
        idle(game.currentTime4 + 50);
        assertEquals("Point: 2", ((TextView) game.findViewById(R.id.tv_points4)).getText().toString());
        assertEquals(2000, ((ProgressBar) game.findViewById(R.id.progressBar4)).getMax());

        // A miss ends the game in the dialog with the points.
        if (game.buttonState4 == game.arrowState4) {
            tap(game);
        }
        idle(game.currentTime4 + 50);
        assertFalse(game.findViewById(R.id.iv_button4).isEnabled());
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Point: 2", ((TextView) end.findViewById(R.id.tv_dialog1)).getText().toString());
        end.findViewById(R.id.btn_main1).performClick();
        assertEquals(AcilisActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}
