/*
 * Runs the tap game as a loop of rounds, driven by a Handler on the main thread. onCreate hides
 * all nine animal buttons, sets lives to 10 and score to 0, and posts the first call to
 * theGameActions one second later. Each call picks a duration from the score and shows one random
 * button that differs from the last. It then posts a round-end runnable that hides and disables
 * every button, settles the tapped flag, and either calls theGameActions again or opens the
 * game-over dialog. The click listeners share score and tapped with that runnable, and the
 * dialog's buttons lead to the menu or restart this screen.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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
import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

/**
 * Tap-the-animal game. Each round shows one of nine animal buttons for roundTime ms. A tap scores a
 * point, a round without a tap costs a life, and reaching zero lives opens the game-over dialog.
 */
public class HayvanPatlatma extends AppCompatActivity {
    MediaPlayer player3;
    Random r;
    TextView tv_left;
    TextView tv_score;

    private int score = 0;
    /**
     * How many ms an animal stays up, also the zoom-in duration, recomputed from score every
     * round.
     */
    private int roundTime = 1000;
    /**
     * Remaining lives. The field starts at 5, but onCreate sets it to 10 before any round runs.
     */
    private int left = 5;
    /**
     * Set to 1 once the current round's animal has been tapped, otherwise 0. Only the round-end
     * runnable reads it, and that runnable also puts it back to 0.
     */
    private int tapped = 0;
    /**
     * Holds the handler for the pending first round or round end, so Back and onDestroy can remove
     * what is queued.
     */
    Handler handler;
    AnimationDrawable an;
    /**
     * Number from 1 to 9 that selects which button this round shows; the mapping is in
     * theGameActions.
     */
    int which = 0;
    /**
     * Number shown in the previous round. It starts at 0, which the draw can never yield, so the
     * first draw is accepted at once.
     */
    int whichsave = 0;
    private ImageButton btn_horoz;
    private ImageButton btn_inek;
    private ImageButton btn_kuzu;
    private ImageButton btn_kedi;
    private ImageButton btn_tavuk;
    private ImageButton btn_kopek;
    private ImageButton btn_esek;
    private ImageButton btn_at;
    private ImageButton btn_kurt;
    private AdView mAdView8;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, AcilisActivity.class));
        finish();
        // Removing every posted runnable stops the round loop, which would otherwise keep calling
        // theGameActions after this screen is left.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed another way, such as by turning the device, plays no more rounds either.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hayvan_patlatma);
        // A single Random serves the animal draw of every round.
        r = new Random();

        tv_left = findViewById(R.id.tv_left2);
        tv_score = findViewById(R.id.tv_score2);
        btn_horoz = findViewById(R.id.btn_horozpatlat);

        btn_inek = findViewById(R.id.btn_inekpatlat);
        btn_kuzu = findViewById(R.id.btn_kuzupatlat);
        btn_kedi = findViewById(R.id.btn_kedipatlat);
        btn_tavuk = findViewById(R.id.btn_tavukpatlat);
        btn_esek = findViewById(R.id.btn_esekpatlat);
        btn_at = findViewById(R.id.btn_atpatlat);
        btn_kopek = findViewById(R.id.btn_kopekpatlat);
        btn_kurt = findViewById(R.id.btn_kurtpatlat);


        // All nine buttons start hidden so nothing can be tapped during the one-second wait before
        // the first round.
        btn_at.setVisibility(View.INVISIBLE);
        btn_esek.setVisibility(View.INVISIBLE);
        btn_inek.setVisibility(View.INVISIBLE);
        btn_horoz.setVisibility(View.INVISIBLE);
        btn_kedi.setVisibility(View.INVISIBLE);
        btn_kopek.setVisibility(View.INVISIBLE);
        btn_kurt.setVisibility(View.INVISIBLE);
        btn_kuzu.setVisibility(View.INVISIBLE);
        btn_tavuk.setVisibility(View.INVISIBLE);


        // Ads are initialized and the layout's banner is asked to load; the game does not wait for
        // the result.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView bannerAds = new AdView(this);
        bannerAds.setAdSize(AdSize.SMART_BANNER);
        bannerAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        mAdView8 = findViewById(R.id.adView8);
        AdRequest ad7 = new AdRequest.Builder().build();
        mAdView8.loadAd(ad7);

        // These lines overwrite the field defaults. A replay builds a new instance, so it also
        // begins with 10 lives and 0 points.
        left = 10;
        tv_left.setText("LEFT: " + left);
        score = 0;
        tv_score.setText("POINT: " + score);

        // First round begins one second after the screen is built. It is posted on handler, so
        // Back before then cancels it too.
        (handler = new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                theGameActions();
            }
        }, 1000);

        // The nine listeners are identical except for the button and drawable. Setting tapped
        // spares the life at round end, and disabling the button stops a second tap from scoring
        // twice in one round. Hiding the button does not end the round early: the next animal
        // still waits for the round-end runnable.
        btn_horoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_horoz.setEnabled(false);
                btn_horoz.setVisibility(View.INVISIBLE);
                // Shows a burst of the tapped animal's own image. The system holds up to 10
                // particles that live 1000 ms, and oneShot emits 8 of them from the button's
                // position.
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.horoz, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_horoz, 8);
            }
        });

        btn_inek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_inek.setEnabled(false);
                btn_inek.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.inek, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_inek, 8);
            }
        });

        btn_kuzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_kuzu.setEnabled(false);
                btn_kuzu.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.kuzu, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_kuzu, 8);
            }
        });

        btn_kedi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_kedi.setEnabled(false);
                btn_kedi.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.kedi, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_kedi, 8);
            }
        });

        btn_tavuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_tavuk.setEnabled(false);
                btn_tavuk.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.tavuk, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_tavuk, 8);

            }
        });

        btn_kopek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_kopek.setEnabled(false);
                btn_kopek.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.kopek, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_kopek, 8);
            }
        });

        btn_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_at.setEnabled(false);
                btn_at.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.at, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_at, 8);
            }
        });

        btn_esek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_esek.setEnabled(false);
                btn_esek.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.esek, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_esek, 8);
            }
        });

        btn_kurt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = 1;
                score = score + 1;
                tv_score.setText("POINT: " + score);
                btn_kurt.setEnabled(false);
                btn_kurt.setVisibility(View.INVISIBLE);
                ParticleSystem particleSystem = new ParticleSystem(HayvanPatlatma.this, 10, R.drawable.kurt, 1000);
                particleSystem.setSpeedRange(0.2f, 0.5f);
                particleSystem.oneShot(btn_kurt, 8);
            }
        });
    }
    /**
     * Plays one round: picks a duration from score, shows one random animal, and schedules the
     * round end roundTime ms later.
     */
    private void theGameActions() {

        // the higher the score, the shorter each animal stays visible
        if (score < 15) {
            // For example, a score from 0 to 14 gives 1200 ms, a score of 50 falls in 48 to 54 and
            // gives 950 ms, and any score of 90 or more gives 550 ms. The first round therefore
            // lasts 1200 ms, not the field's starting 1000.
            roundTime = 1200;
        } else if (score >= 15 && score < 25) {
            roundTime = 1150;
        } else if (score >= 25 && score < 33) {
            roundTime = 1100;
        } else if (score >= 33 && score < 40) {
            roundTime = 1050;
        } else if (score >= 40 && score < 48) {
            roundTime = 1000;
        } else if (score >= 48 && score < 55) {
            roundTime = 950;
        } else if (score >= 55 && score < 60) {
            roundTime = 900;
        } else if (score >= 60 && score < 65) {
            roundTime = 850;
        } else if (score >= 65 && score < 70) {
            roundTime = 800;
        } else if (score >= 70 && score < 75) {
            roundTime = 750;
        } else if (score >= 75 && score < 80) {
            roundTime = 700;
        } else if (score >= 80 && score < 85) {
            roundTime = 650;
        } else if (score >= 85 && score < 90) {
            roundTime = 600;
        } else if (score >= 90) {
            roundTime = 550;
        }

        an = (AnimationDrawable) ContextCompat.getDrawable(HayvanPatlatma.this, R.drawable.anim);

        // pick an animal different from the previous one
        do {
            // nextInt(9) gives 0 to 8, so which is 1 to 9. For example, if the last round showed 4
            // and 4 is drawn again, the loop draws once more.
            which = r.nextInt(9) + 1;
        } while (whichsave == which);
        whichsave = which;
        // Numbers map to buttons as 1 tavuk, 2 kuzu, 3 kurt, 4 kopek, 5 kedi, 6 horoz, 7 inek, 8
        // esek, 9 at. Only one branch matches, because which holds a single value. Each branch
        // sets the image, makes the button visible, plays a zoom-in on it and enables it so that a
        // tap can score.
        if (which == 1) {
            btn_tavuk.setImageResource(R.drawable.tavuk);
            btn_tavuk.setVisibility(View.VISIBLE);
            // playOn gets the button by looking up its id again; this is the same view the field
            // holds.
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_tavukpatlat));

                btn_tavuk.setEnabled(true);
        } else if (which == 2) {

            btn_kuzu.setImageResource(R.drawable.kuzu);
            btn_kuzu.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_kuzupatlat));

                btn_kuzu.setEnabled(true);
        }
        if (which == 3) {
            btn_kurt.setImageResource(R.drawable.kurt);
            btn_kurt.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_kurtpatlat));

                btn_kurt.setEnabled(true);
        }
        if (which == 4) {
            btn_kopek.setImageResource(R.drawable.kopek);
            btn_kopek.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_kopekpatlat));

                btn_kopek.setEnabled(true);

        }
        if (which == 5) {
            btn_kedi.setImageResource(R.drawable.kedi);
            btn_kedi.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_kedipatlat));
                btn_kedi.setEnabled(true);

        }
        if (which == 6) {
            btn_horoz.setImageResource(R.drawable.horoz);
            btn_horoz.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_horozpatlat));

                btn_horoz.setEnabled(true);

        }
        if (which == 7) {
            btn_inek.setImageResource(R.drawable.inek);
            btn_inek.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_inekpatlat));

                btn_inek.setEnabled(true);        }
        if (which == 8) {
            btn_esek.setImageResource(R.drawable.esek);
            btn_esek.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_esekpatlat));

                btn_esek.setEnabled(true);
        }
        if (which == 9) {
            btn_at.setImageResource(R.drawable.at);
            btn_at.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(roundTime)
                    .repeat(1)
                    .playOn(findViewById(R.id.btn_atpatlat));
                btn_at.setEnabled(true);
        }

        an.start();

        // The field is replaced each round so onBackPressed and onDestroy cancel the latest pending
        // round end.
        handler = new Handler();
        // The runnable runs on the main thread, like the click listeners, so it never interleaves
        // with a tap while reading tapped and score.
        handler.postDelayed(new Runnable() {
            public void run() {

                    // Every button is hidden, not only the one shown, so the screen is cleared
                    // whichever animal was up.
                    btn_at.setVisibility(View.INVISIBLE);
                    btn_esek.setVisibility(View.INVISIBLE);
                    btn_horoz.setVisibility(View.INVISIBLE);
                    btn_inek.setVisibility(View.INVISIBLE);
                    btn_kedi.setVisibility(View.INVISIBLE);
                    btn_kopek.setVisibility(View.INVISIBLE);
                    btn_kurt.setVisibility(View.INVISIBLE);
                    btn_kuzu.setVisibility(View.INVISIBLE);
                    btn_tavuk.setVisibility(View.INVISIBLE);

                    // Disabling all nine means a tap arriving between rounds cannot score.
                    btn_kuzu.setEnabled(false);
                    btn_tavuk.setEnabled(false);
                    btn_kurt.setEnabled(false);
                    btn_kopek.setEnabled(false);
                    btn_kedi.setEnabled(false);
                    btn_inek.setEnabled(false);
                    btn_horoz.setEnabled(false);
                    btn_esek.setEnabled(false);
                    btn_at.setEnabled(false);
                    // a missed animal costs one life
                    if (tapped == 0) {
                        left = left - 1;
                        tv_left.setText("LEFT: " + left);
                    } else if (tapped == 1) {
                        // Resetting the flag here stops a tap counted in this round from carrying
                        // over to the next.
                        tapped = 0;
                    }
                    // left drops by at most one per round, starting from 10, so it reaches exactly
                    // 0 and this test ends the loop; with no taps at all, ten rounds pass before
                    // the dialog. Calling theGameActions again only posts another delayed runnable
                    // and returns, so the chain does not deepen the call stack.
                    if (left == 0) {
                        showMyCustomAlertDialog();
                    } else if (left > 0) {
                        theGameActions();

                    }

            }
        }, roundTime);
    }

    /**
     * Shows the game-over dialog with the final score. It is opened only from the round-end
     * runnable once lives reach 0. Nothing more is posted after that, so the screen stays still
     * until the player picks a way out.
     */
    public void showMyCustomAlertDialog() {

        final Dialog dialog = new Dialog(HayvanPatlatma.this);
        dialog.setContentView(R.layout.custom_dialog);
        Button btn_main = dialog.findViewById(R.id.btn_main1);
        Button btn_replay = dialog.findViewById(R.id.btn_replay1);
        TextView tv_dialog = dialog.findViewById(R.id.tv_dialog1);
        ImageView iv = dialog.findViewById(R.id.iv_dialog1);

        // score no longer changes once the last round has ended, so this is the final count.
        tv_dialog.setText("Point: " + score);
        iv.setImageResource(R.drawable.sad);
        // The menu button starts a new menu activity and finishes this screen.
        btn_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(HayvanPatlatma.this, AcilisActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Replay finishes this instance and starts it again with the same intent. onCreate of the
        // new instance then resets lives and score and starts a new round loop.
        btn_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                startActivity(getIntent());
            }
        });
        // Cancelling the dialog, for example with Back, leads to the menu just as btn_main does,
        // so the player is not left on a stopped game.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Intent intent = new Intent(HayvanPatlatma.this, AcilisActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }
}
