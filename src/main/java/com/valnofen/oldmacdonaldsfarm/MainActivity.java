/*
 * Plays a fixed sequence of seven sound clips, one per step, in which six animal buttons become
 * tappable one at a time. During each step a CountDownTimer, held in the shared timer field, calls
 * start on the shared player about once a second. When the timer finishes it enables the next
 * button; tapping that button swaps in the next clip, animates the button, starts the next timer
 * and only then registers the following button's listener. The order is the first clip, then inek,
 * at, domuz, koyun, ordek and horoz, after which a dialog offers to go to AcilisActivity or to
 * replay. Lifecycle callbacks stop or release the shared player and cancel the running timer.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import spencerstudios.com.bungeelib.Bungee;

public class MainActivity extends AppCompatActivity {
    /**
     * Banner declared in the layout; it is looked up and loaded in onCreate.
     */
    private AdView mAdView2;
    /**
     * Lets the default back handling close the screen first, then stops the current clip and
     * applies the library's slide-right transition to the closing screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.stop();
        Bungee.slideRight(MainActivity.this);
    }

    //Uygulamayı durdurduğumuzda sesi tamamen kapatması için
    MediaPlayer player;
    // The running step's timer, cancelled when the screen is destroyed.
    CountDownTimer timer;

    /**
     * Called when the user leaves the screen by their own action, such as pressing Home; only the
     * current clip is stopped here, and the player object stays allocated until onDestroy.
     */
    @Override
    public void onUserLeaveHint() {
        player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No step goes on, and no dialog opens, after the screen is gone.
        timer.cancel();
        // Frees the clip that is current at this point; each earlier clip was already released
        // when its step was replaced.
        player.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        //Uygulama ID
        AdView adView=new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // Only the banner from the layout gets an ad request, built with default settings.
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView2.loadAd(adRequest2);


        // The six buttons are final locals so that the nested click listeners and timers below can
        // capture them.
        final ImageButton koyun=findViewById(R.id.imageButtonkoyun);
        final ImageButton domuz=findViewById(R.id.imageButtondomuz);
        final ImageButton at=findViewById(R.id.imageButtonat);
        final ImageButton ordek=findViewById(R.id.imageButtonordek);
        final ImageButton horoz=findViewById(R.id.imageButtonhoroz);
        final ImageButton inek=findViewById(R.id.imageButtoninek);
        //Sıra koy seslere
        //ForPlayer
        player = MediaPlayer.create(this, R.raw.ses1);
        // All six start disabled, so a button answers only once the timer of the step before it
        // has finished; its listener is also attached only inside the previous button's click.
        koyun.setEnabled(false);
        inek.setEnabled(false);
        horoz.setEnabled(false);
        ordek.setEnabled(false);
        domuz.setEnabled(false);
        at.setEnabled(false);

        // First step: about 12 seconds in which onTick keeps calling start on the first clip;
        // onFinish then makes inek tappable.
        timer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                player.start();
            }

            @Override
            public void onFinish() {
                inek.setEnabled(true);
            }
        }.start();
        // With prompt taps, a full run lasts at least 12 + 27 + 27 + 17 + 27 + 27 + 15 = 152
        // seconds before the closing dialog, plus however long each tap takes to come.
        inek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This button was enabled by the previous timer's onFinish, so that timer is done.
                // No stale onTick can restart the old clip after it is stopped, released and
                // replaced here.
                player.stop();
                // After release the old object must not be used again; every later onTick reaches
                // the new clip through the player field.
                player.release();
                // Disabling the tapped button keeps another tap from starting this step a second
                // time.
                inek.setEnabled(false);
                // The clip is only loaded here; the first onTick of the timer below starts it.
                player = MediaPlayer.create(MainActivity.this, R.raw.ses2);
                //Animasyon
                YoYo.with(Techniques.Tada)
                        .duration(1200)
                        .repeat(5)
                        .playOn(findViewById(R.id.imageButtoninek));
                // Assigning to the field replaces the finished timer, so onDestroy cancels
                // whichever step is running; this step lasts 27 seconds before at is enabled.
                timer = new CountDownTimer(27000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        player.start();
                    }

                    @Override
                    public void onFinish() {
                        at.setEnabled(true);
                    }
                }.start();

                // Registered only now, so at has no click behaviour until inek has been tapped;
                // the same nesting repeats for each later button.
                at.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        player.stop();
                        player.release();
                        at.setEnabled(false);
                        player = MediaPlayer.create(MainActivity.this, R.raw.ses3);

                        // Each tapped button plays the Tada animation on its own view, 1200 ms per
                        // pass with repeats.
                        YoYo.with(Techniques.Tada)
                                .duration(1200)
                                .repeat(5)
                                .playOn(findViewById(R.id.imageButtonat));
                        // 27 seconds of the third clip, then domuz becomes tappable.
                        timer = new CountDownTimer(27000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                player.start();
                            }

                            @Override
                            public void onFinish() {
                                domuz.setEnabled(true);
                            }
                        }.start();

                        domuz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                player.stop();
                                player.release();
                                domuz.setEnabled(false);
                                player = MediaPlayer.create(MainActivity.this, R.raw.ses4);

                                YoYo.with(Techniques.Tada)
                                        .duration(1200)
                                        .repeat(5)
                                        .playOn(findViewById(R.id.imageButtondomuz));
                                // A shorter step of 17 seconds before koyun is enabled.
                                timer = new CountDownTimer(17000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        player.start();
                                    }

                                    @Override
                                    public void onFinish() {
                                        koyun.setEnabled(true);
                                    }
                                }.start();

                                koyun.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        player.stop();
                                        player.release();
                                        koyun.setEnabled(false);
                                        player = MediaPlayer.create(MainActivity.this, R.raw.ses5);

                                        YoYo.with(Techniques.Tada)
                                                .duration(1200)
                                                .repeat(5)
                                                .playOn(findViewById(R.id.imageButtonkoyun));
                                        // 27 seconds, then ordek.
                                        timer = new CountDownTimer(27000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                player.start();
                                            }

                                            @Override
                                            public void onFinish() {
                                                ordek.setEnabled(true);
                                            }
                                        }.start();

                                        ordek.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                player.stop();
                                                player.release();
                                                ordek.setEnabled(false);
                                                player = MediaPlayer.create(MainActivity.this, R.raw.ses6);

                                                YoYo.with(Techniques.Tada)
                                                        .duration(1200)
                                                        .repeat(5)
                                                        .playOn(findViewById(R.id.imageButtonordek));
                                                // 27 seconds, then horoz.
                                                timer = new CountDownTimer(27000, 1000) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        player.start();
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        horoz.setEnabled(true);
                                                    }
                                                }.start();

                                                horoz.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        player.stop();
                                                        player.release();
                                                        horoz.setEnabled(false);
                                                        player = MediaPlayer.create(MainActivity.this, R.raw.ses7);

                                                        YoYo.with(Techniques.Tada)
                                                                .duration(1200)
                                                                .repeat(5)
                                                                .playOn(findViewById(R.id.imageButtonhoroz));
                                                        // Last step, 15 seconds; instead of enabling another
                                                        // button, its onFinish opens the closing dialog.
                                                        timer = new CountDownTimer(15000, 1000) {
                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                                player.start();
                                                            }

                                                            @Override
                                                            public void onFinish() {
                                                                showMyCustomAlertDialog2();
                                                            }
                                                        }.start();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }

        });





    }


    /**
     * Builds the end-of-game dialog from custom_dialog2 with a fixed message and picture; each of
     * its three exits closes this screen.
     */
    public void showMyCustomAlertDialog2() {

        final Dialog alert_dialog_2 = new Dialog(this);
        alert_dialog_2.setContentView(R.layout.custom_dialog2);

        Button main_button2 = alert_dialog_2.findViewById(R.id.btn_main2);
        Button replay_button2 = alert_dialog_2.findViewById(R.id.btn_replay2);
        TextView textView_dialog = alert_dialog_2.findViewById(R.id.tv_dialog2);
        ImageView imageView_dialog = alert_dialog_2.findViewById(R.id.iv_dialog2);

        textView_dialog.setText("Congratulations...");
        imageView_dialog.setImageResource(R.drawable.smile);

        main_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert_dialog_2.dismiss();
                // Home choice: opens AcilisActivity and finishes this screen, which runs onDestroy
                // and so cancels the timer and releases the player.
                Intent i = new Intent(MainActivity.this, AcilisActivity.class);
                startActivity(i);
                finish();

            }
        });

        replay_button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Replay: finishing and then starting this screen's own intent gives a fresh
                // instance, so the sequence restarts from the first clip with every button
                // disabled again.
                alert_dialog_2.dismiss();
                finish();
                startActivity(getIntent());

            }
        });

        // Cancelling the dialog, for example with back while it is shown, leads to AcilisActivity
        // just as the home button does.
        alert_dialog_2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Intent i = new Intent(MainActivity.this, AcilisActivity.class);
                startActivity(i);
                finish();
            }
        });


        alert_dialog_2.show();

    }

}
