/*
 * Runs a timed matching game: a random target picture is shown in iv_arrow4, and each tap on
 * iv_button4 advances the button to the next of eight pictures. A Runnable on handler4 re-posts
 * itself every 100 ms, draining currentTime4 and the progress bar, and when time runs out it
 * compares buttonState4 with arrowState4. A match scores a point, shortens the next round, picks a
 * new target and keeps the loop going. A mismatch disables the button, plays the lose sound and
 * shows a dialog with the score. Both pictures use the same states 1 to 8, so they can be compared
 * directly.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MatchColors extends AppCompatActivity {
//Geri Tuşuna basınca oyunu bitirmesi için
@Override
public void onBackPressed() {
    // Removing callbacks with a null token clears every pending post of the countdown, so no round
    // can end and open the dialog after leaving; any exception is only printed.
    super.onBackPressed();
    finish();
    try {
        handler4.removeCallbacksAndMessages(null);
    } catch (Exception e) {
        System.out.println("thread durdurulamadı");

    }

}



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops before its sounds are released, however the screen was closed.
        handler4.removeCallbacksAndMessages(null);
        // Both sound players are created once and reused every round, so they are released only
        // here.
        mpWin.release();
        mpLose.release();
    }

    private AdView mAdView4;

    //Sound Managements
    MediaPlayer mpWin;
    MediaPlayer mpLose;

    /**
     * Picture states 1 to 8; nextButtonState and the random target both depend on exactly this
     * range.
     */
    private static final int STATE_INEK = 1;
    private static final int STATE_HOROZ = 2;
    private static final int STATE_PANDA = 3;
    private static final int STATE_FIL = 4;
    private static final int STATE_KANGURU = 5;
    private static final int STATE_SALYANGOZ = 6;
    private static final int STATE_BALIK = 7;
    private static final int STATE_KAPLUMBAGA = 8;

    ImageView iv_button4; ImageView iv_arrow4; ProgressBar progressBar4; TextView tv_points4;
    /**
     * r4 picks targets; handler4 and runnable4 form the countdown loop.
     */
    Random r4; Handler handler4; Runnable runnable4;

    //Değişken seçimleri
    int buttonState4 = STATE_INEK, arrowState4 = STATE_INEK;
    /**
     * Times are in milliseconds: currentTime4 is what remains of the round, and startTime4 is the
     * length of the current round and the progress bar's maximum.
     */
    int currentTime4 = 6000, startTime4 = 6000;
    int currentPoints4 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_colors);

        //ADD_ID_SUB
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        //Ad
        AdView adView4=new AdView(this);
        adView4.setAdSize(AdSize.SMART_BANNER);
        adView4.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder()
                .build();
        mAdView4.loadAd(adRequest4);

        //Nesne tanımlamaları
        iv_button4=findViewById(R.id.iv_button4);
        iv_arrow4=findViewById(R.id.iv_arrow4);
        tv_points4=findViewById(R.id.tv_points4);
        progressBar4=findViewById(R.id.progressBar4);

        // The bar's maximum equals the round length, so the bar starts full and empties as
        // currentTime4 falls.
        progressBar4.setMax(startTime4);
        progressBar4.setProgress(startTime4);

        tv_points4.setText("Point: " + currentPoints4);

        r4 = new Random();
        // nextInt(8) gives 0 to 7, so adding 1 yields a state from 1 to 8; the button starts at
        // STATE_INEK, so a target of 1 is already matched without any tap.
        arrowState4 = r4.nextInt(8) + 1;
        setArrowImage(arrowState4);

        // A tap only changes the picture and does not end the round; the match is checked only
        // when the time runs out.
        iv_button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonImage(nextButtonState(buttonState4));
            }
        });

        // Each is rewound with seekTo(0) before every start, so repeated rounds replay the sound
        // from the beginning.
        mpWin = MediaPlayer.create(this, R.raw.win);
        mpLose = MediaPlayer.create(this, R.raw.lose);

        handler4 = new Handler();
        runnable4 = new Runnable() {
            @Override
            public void run() {

                // Each run is one 100 ms step, so a 6000 ms round takes 60 runs.
                currentTime4 -=100;

                progressBar4.setProgress(currentTime4);

                if(currentTime4 > 0) {
                    handler4.postDelayed(runnable4, 100);
                } else if(buttonState4 == arrowState4) {

                    currentPoints4 += 1;
                    tv_points4.setText("Point: "+currentPoints4);

                    // Each win shortens the next round by 100 ms, and a length below 1000 ms jumps
                    // back to 2000. Example: after 50 wins the round is 1000 ms; the 51st win
                    // gives 900, which becomes 2000; after that, lengths cycle 2000, 1900 … 1000,
                    // 2000.
                    startTime4 -=100;

                    if(startTime4 < 1000)
                        startTime4 = 2000;

                    progressBar4.setMax(startTime4);

                    currentTime4 = startTime4;
                    progressBar4.setProgress(currentTime4);

                    arrowState4 = r4.nextInt(8) + 1;
                    setArrowImage(arrowState4);

                    mpWin.seekTo(0);
                    mpWin.start();

                    // Re-posting keeps the loop alive; the lose branch does not re-post, and that
                    // is what stops the game.
                    handler4.postDelayed(runnable4, 100);

                } else {

                    // Stops taps from changing the picture behind the dialog.
                    iv_button4.setEnabled(false);

                    mpLose.seekTo(0);
                    mpLose.start();

                    showMyCustomAlertDialog();
                }
            }
        };
        handler4.postDelayed(runnable4, 100);
    }

    /**
     * Shows the target picture for a state and stores that state in arrowState4; a value outside 1
     * to 8 changes nothing.
     */
    private void setArrowImage(int state) {
        switch (state) {
            case STATE_INEK :
                iv_arrow4.setImageResource(R.drawable.ic_inek);
                arrowState4 = STATE_INEK;
                break;
            case STATE_HOROZ :
                iv_arrow4.setImageResource(R.drawable.ic_horoz);
                arrowState4 = STATE_HOROZ;
                break;
            case STATE_PANDA :
                iv_arrow4.setImageResource(R.drawable.ic_panda);
                arrowState4 = STATE_PANDA;
                break;
            case STATE_FIL :
                iv_arrow4.setImageResource(R.drawable.ic_fil);
                arrowState4 = STATE_FIL;
                break;
            case STATE_KANGURU :
                iv_arrow4.setImageResource(R.drawable.ic_kanguru);
                arrowState4 = STATE_KANGURU;
                break;
            case STATE_SALYANGOZ :
                iv_arrow4.setImageResource(R.drawable.ic_salyangoz);
                arrowState4 = STATE_SALYANGOZ;
                break;
            case STATE_BALIK :
                iv_arrow4.setImageResource(R.drawable.ic_balik);
                arrowState4 = STATE_BALIK;
                break;
            case STATE_KAPLUMBAGA :
                iv_arrow4.setImageResource(R.drawable.ic_kaplumbaga);
                arrowState4 = STATE_KAPLUMBAGA;
                break;
        }
    }

    /**
     * buttonState4 is set at once, but the picture changes only when the 100 ms turn in
     * setRotation ends, so a round ending during the turn is checked against the new state while
     * the old picture still shows.
     */
    private void setButtonImage(int state) {
        switch (state) {
            case STATE_INEK :
                setRotation(iv_button4, R.drawable.ic_button_inek);
                buttonState4 = STATE_INEK;
                break;
            case STATE_HOROZ :
                setRotation(iv_button4, R.drawable.ic_button_horoz);
                buttonState4 = STATE_HOROZ;
                break;
            case STATE_PANDA :
                setRotation(iv_button4, R.drawable.ic_button_panda);
                buttonState4 = STATE_PANDA;
                break;
            case STATE_FIL :
                setRotation(iv_button4, R.drawable.ic_button_fil);
                buttonState4 = STATE_FIL;
                break;
            case STATE_KANGURU :
                setRotation(iv_button4, R.drawable.ic_button_kanguru);
                buttonState4 = STATE_KANGURU;
                break;
            case STATE_SALYANGOZ :
                setRotation(iv_button4, R.drawable.ic_button_salyangoz);
                buttonState4 = STATE_SALYANGOZ;
                break;
            case STATE_BALIK :
                setRotation(iv_button4, R.drawable.ic_button_balik);
                buttonState4 = STATE_BALIK;
                break;
            case STATE_KAPLUMBAGA :
                setRotation(iv_button4, R.drawable.ic_button_kaplumbaga);
                buttonState4 = STATE_KAPLUMBAGA;
                break;
        }
    }

    // Next state; after the last one it wraps back to the first
    private int nextButtonState(int buttonState) {
        // Example: 8 + 1 = 9 wraps to STATE_INEK (1); 3 gives 4.
        int nextState = buttonState + 1;
        return nextState == 9 ? STATE_INEK : nextState;
    }



    /**
     * Turns the view 45 degrees about its centre over 100 ms and swaps the picture when the turn
     * ends; with no fill-after set, the view is drawn upright again once the animation is over.
     */
    private void setRotation(final ImageView imageView, final int drawableRes) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 45f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setImageResource(drawableRes);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(rotateAnimation);
    }









    /**
     * Builds the game-over dialog from custom_dialog with the final score and the sad picture; the
     * countdown has already stopped here because the lose branch did not re-post.
     */
    public void showMyCustomAlertDialog() {


        final Dialog alert_dialog = new Dialog(MatchColors.this);
        alert_dialog.setContentView(R.layout.custom_dialog);

        Button main_button = alert_dialog.findViewById(R.id.btn_main1);
        Button replay_button = alert_dialog.findViewById(R.id.btn_replay1);
        TextView textView_dialog = alert_dialog.findViewById(R.id.tv_dialog1);
        ImageView imageView_dialog = alert_dialog.findViewById(R.id.iv_dialog1);

        textView_dialog.setText("Point: " + currentPoints4);
        imageView_dialog.setImageResource(R.drawable.sad);

        main_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Home choice: leaves for AcilisActivity, and removing runnable4 drops any
                // countdown post still queued.
                alert_dialog.dismiss();
                Intent i = new Intent(MatchColors.this, AcilisActivity.class);
                startActivity(i);
                finish();
                handler4.removeCallbacks(runnable4);
            }
        });

        replay_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Replay restarts this screen from its own intent, giving a new instance with 6000
                // ms rounds and zero points.
                alert_dialog.dismiss();
                finish();
                handler4.removeCallbacks(runnable4);
                startActivity(getIntent());

            }
        });

        // Cancelling the dialog, for example with back, also goes to AcilisActivity.
        alert_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Intent i = new Intent(MatchColors.this, AcilisActivity.class);
                startActivity(i);
                finish();
            }
        });


        alert_dialog.show();

    }


}
