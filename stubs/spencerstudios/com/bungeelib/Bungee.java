// Replacement for the slide-transition library (not served here), written from its callers: each
// call sets the transition of the activity start or finish just made, through
// overridePendingTransition with the framework's slide animations. The framework makes only the
// left-to-right slide public, so both directions use it.
package spencerstudios.com.bungeelib;

import android.app.Activity;
import android.content.Context;

public final class Bungee {
    private Bungee() {
    }

    /**
     * Unlike the real library, whose two calls slide in opposite directions with their own
     * animations.
     */
    public static void slideLeft(Context context) {
        slide(context);
    }

    public static void slideRight(Context context) {
        slide(context);
    }

    private static void slide(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
