/*
 * Checks the start menu. The launcher opens the menu screen, and each of eight buttons starts its
 * own screen in turn with a slide. Two of those screens open without finishing. The exit button
 * and back both send a home intent.
 */
package com.valnofen.oldmacdonaldsfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AcilisActivityTest {

    @Test
    public void menuOpensEachScreenAndExitAndBackGoHome() throws Exception {
        Activity menu = FromMenu.start();
        assertTrue(menu instanceof AcilisActivity);
        ShadowActivity shadow = shadowOf(menu);
        // buttons and screens pair by index, so a button added to one array needs its screen at
        // the same place in the other.
        int[] buttons = {R.id.button3, R.id.button, R.id.button4, R.id.button5, R.id.btnHayvanSesi,
                R.id.btnHayvanEslestir, R.id.btnCevirEslestir, R.id.btnyeni};
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class,
                Main5Activity.class, Main6Activity.class, MatchColors.class, HayvanPatlatma.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // Only the transition of the last click is checked, after the loop.
        assertEquals(android.R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());

        // The two screens that no line describes come up.
        assertFalse(FromMenu.open(R.id.button4, Main3Activity.class).isFinishing());
        assertFalse(FromMenu.open(R.id.button5, Main4Activity.class).isFinishing());

        // button6 is the exit button; like back, it starts an intent in the home category.
        menu.findViewById(R.id.button6).performClick();
        assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        menu.onBackPressed();
        assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
