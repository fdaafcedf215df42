/*
 * Drives the tap game from the menu. One animal image shows at a time. A tap scores a point, hides
 * the animal and adds a burst of particle views. Each round that passes without a tap costs one of
 * ten lives. Time moves in 10 ms steps so that round timers and frames run in order. The second
 * test checks that rounds stop after back or after the system destroys the screen.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HayvanPatlatmaTest {
    /**
     * The nine animal images; shown returns the first visible one, so it relies on only one being
     * visible at a time.
     */
    private static final int[] ANIMALS = {R.id.btn_tavukpatlat, R.id.btn_kuzupatlat, R.id.btn_kurtpatlat,
            R.id.btn_kopekpatlat, R.id.btn_kedipatlat, R.id.btn_horozpatlat, R.id.btn_inekpatlat,
            R.id.btn_esekpatlat, R.id.btn_atpatlat};

    /** In small steps: a long idleFor can pass over rounds while a frame is pending. */
    private static void idle(long millis) {
        // For example, idle(25) runs steps of 10, 10 and 5 ms.
        for (; millis > 0; millis -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis)));
        }
    }

    private static ImageView shown(HayvanPatlatma game) {
        for (int id : ANIMALS) {
            if (game.findViewById(id).getVisibility() == View.VISIBLE) {
                return game.findViewById(id);
            }
        }
        return null;
    }

    private static String text(HayvanPatlatma game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void tapsScoreWithABurstMissesCostLivesAndRoundsShorten() throws Exception {
        // Animations move with the clock, not ahead of it.
        ShadowChoreographer.setPaused(true);
        HayvanPatlatma game = FromMenu.open(R.id.btnyeni, HayvanPatlatma.class);
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child count before any burst, so particle views can be counted as the difference.
        int views = content.getChildCount();
        idle(1000);

        ImageView animal = shown(game);
        animal.performClick();
        assertEquals("POINT: 1", text(game, R.id.tv_score2));
        assertEquals(View.INVISIBLE, animal.getVisibility());
        // A tap adds eight particle views over the content; the next line checks that the first
        // one uses the tapped animal's picture.
        assertEquals(views + 8, content.getChildCount());
        assertEquals(shadowOf(animal.getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) content.getChildAt(views)).getDrawable()).getCreatedFromResId());
        idle(1200);

        // Rounds last 1200 ms under 15 points; a tap in each keeps every life.
        for (int point = 2; point <= 15; point++) {
            shown(game).performClick();
            idle(1200);
        }
        assertEquals("POINT: 15", text(game, R.id.tv_score2));
        assertEquals("LEFT: 10", text(game, R.id.tv_left2));

        // From 15 points a round lasts 1150 ms, and a missed one costs a life.
        idle(1149);
        assertEquals("LEFT: 10", text(game, R.id.tv_left2));
        // The life is lost at exactly 1150 ms, the round length once the score has reached 15.
        idle(1);
        assertEquals("LEFT: 9", text(game, R.id.tv_left2));
        // Every burst is gone after its time to live.
        assertEquals(views, content.getChildCount());
        // Nine more missed rounds of 1150 ms use up the last nine lives.
        idle(9 * 1150);
        assertEquals("LEFT: 0", text(game, R.id.tv_left2));
        assertNull(shown(game));
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Point: 15", ((TextView) end.findViewById(R.id.tv_dialog1)).getText().toString());
        // Five more seconds after the end bring no animal and no change of lives, so the rounds
        // have stopped.
        idle(5000);
        assertNull(shown(game));
        assertEquals("LEFT: 0", text(game, R.id.tv_left2));

        end.findViewById(R.id.btn_main1).performClick();
        assertEquals(AcilisActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void backInTheFirstSecondOrASystemCloseStopsTheRounds() throws Exception {
        HayvanPatlatma game = FromMenu.open(R.id.btnyeni, HayvanPatlatma.class);
        idle(500);
        // Back at 500 ms, inside the first second, opens the menu; three seconds later no animal
        // has shown and no life is lost.
        game.onBackPressed();
        assertEquals(AcilisActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        idle(3000);
        assertNull(shown(game));
        assertEquals("LEFT: 10", text(game, R.id.tv_left2));

        // A screen that the system closes mid-game plays no more rounds.
        ShadowChoreographer.setPaused(true);
        ActivityController<HayvanPatlatma> screen = FromMenu.build(R.id.btnyeni, HayvanPatlatma.class).setup();
        idle(1500);
        // A system close at 1500 ms runs pause, stop and destroy, without back.
        screen.pause().stop().destroy();
        idle(5000);
        // Ten lives still left 5000 ms later means the destroyed screen's timers no longer fire.
        assertEquals("LEFT: 10", text(screen.get(), R.id.tv_left2));
    }
}
