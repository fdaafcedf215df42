/*
 * Runs a spinning-wheel screen: a button tap rotates the wheel image to a random angle, and when
 * the animation ends the resting angle is mapped to an animal whose name is shown and whose sound
 * is played. The click handler stores the target angle in degree, and the animation's end callback
 * reads that same field, so the label always matches the spin that just finished. A single
 * MediaPlayer in player2 is shared by the spin result, back navigation, leaving the app and
 * onDestroy, and it is recreated on every spin.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

import spencerstudios.com.bungeelib.Bungee;

public class Main2Activity extends AppCompatActivity {
    Button button;
    TextView textView;
    /**
     * cark is the view that rotates; ok is looked up but not used by the code here.
     */
    ImageView ok,cark;
    MediaPlayer player2;

    /**
     * degree holds the target angle of the latest spin and can exceed 360; degree_old is where
     * that spin starts, always 0..359.
     */
    int degree = 0, degree_old = 0;

    /**
     * Each animal band is FACTOR * 2 = 40 degrees wide, so nine bands cover the full circle.
     */
    private static final float FACTOR = 20f;

    Random r;

    private AdView mAdView3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide-right transition for the screen that is closing.
        Bungee.slideRight(Main2Activity.this);
        // player2 is still null until the first spin, so stop() can throw here; the catch covers
        // that and an already released player.
        try
        {
            player2.stop();
        }
        catch (Exception e)
        {
            System.out.println("Exception occurred");

        }


    }

    @Override
    public void onUserLeaveHint() {

        try
        {
            player2.stop();
        }
        catch (Exception e)
        {
            System.out.println("Exception occurred");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player2 != null) {
            player2.release();
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        // Only the banner from the layout, adView3, gets an ad request.
        mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);

        button = findViewById(R.id.button2);
        textView = findViewById(R.id.textView);

        ok = findViewById(R.id.imageView2);
        cark = findViewById(R.id.imageView);

        r = new Random();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The wheel keeps its last angle (fillAfter), so the new spin starts from that
                // angle reduced to 0..359 and does not jump. Example: a previous degree of 1000
                // starts the next spin at 280.
                degree_old = degree % 360;

                // The target is 720..4319, so even from a start of 359 the wheel turns more than a
                // full circle.
                degree = r.nextInt(3600) + 720;

                // Both pivots are 0.5 of the view's own size, so the wheel turns about its centre.
                RotateAnimation rotate = new RotateAnimation(degree_old, degree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);

                rotate.setDuration(3600);
                // Without fillAfter the image would snap back to 0 and no longer match the animal
                // that was announced.
                rotate.setFillAfter(true);
                // DecelerateInterpolator slows the wheel near the end, so it looks as if it coasts
                // to a stop.
                rotate.setInterpolator(new DecelerateInterpolator());

                rotate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        // Clears the previous spin's result while the wheel turns.
                        textView.setText("");

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The wheel turns clockwise, so the segment under the fixed pointer is at
                        // 360 minus the resting angle. Example: degree 1000 gives 1000 % 360 =
                        // 280, then 360 - 280 = 80, which is CHICKEN. The argument is always
                        // 0..359.
                        String text = currentAnimal((360 - degree % 360) % 360);

                        textView.setText(text);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                cark.startAnimation(rotate);

            }
        });

    }

    /**
     * Maps an angle to an animal name and starts its sound on a new player stored in player2. The
     * previous spin's player is released first.
     * Bands are [0,40), [40,80) … [320,360). A value outside every band returns an empty string
     * and plays nothing.
     */
    private String currentAnimal(int degree) {

        String text = "";

        // The old player is released before the field is overwritten, or its native resources
        // would stay held with no reference left.
        if (player2 != null) {
            player2.release();
        }

        // The int angle is widened to float for these checks; the bands do not overlap, so at most
        // one branch creates and starts a player.
        if (degree >= (FACTOR * 0) && degree < (FACTOR * 2)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.wolves);
            player2.start();
            text = "WOLF";

        }

        if (degree >= (FACTOR * 2) && degree < (FACTOR * 4)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.sheep);
            player2.start();
            text = "LAMB";

        }

        if (degree >= (FACTOR * 4) && degree < (FACTOR * 6)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.chicken);
            player2.start();
            text = "CHICKEN";

        }

        if (degree >= (FACTOR * 6) && degree < (FACTOR * 8)) {
            player2 = MediaPlayer.create(Main2Activity.this,R.raw.dog);
            player2.start();
            text = "DOG";
        }

        if (degree >= (FACTOR * 8) && degree < (FACTOR * 10)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.donkey);
            player2.start();
            text = "DONKEY";

        }

        if (degree >= (FACTOR * 10) && degree < (FACTOR * 12)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.cat);
            player2.start();
            text = "CAT";

        }

        if (degree >= (FACTOR * 12) && degree < (FACTOR * 14)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.cow);
            player2.start();

            text = "COW";

        }

        if (degree >= (FACTOR * 14) && degree < (FACTOR * 16)) {

            player2 = MediaPlayer.create(Main2Activity.this,R.raw.horse);
            player2.start();

            text = "HORSE";


        }

        if (degree >= (FACTOR * 16) && degree < (FACTOR * 18)) {
            player2 = MediaPlayer.create(Main2Activity.this,R.raw.rooster);
            player2.start();


            text = "ROOSTER";

        }



        return text;


    }
}
