/*
 * Runs a ten-round quiz. Each round shows a black-and-white animal picture and four colour
 * pictures, and the player taps the colour picture that matches. images, images_bw and
 * images_numbers together decide which animal each round asks about, and setImages builds each
 * round from turn and sets correctAnswer. The four image listeners score the tap and lock the
 * choices. b_next advances turn, then either builds the next round or shows the final score in a
 * dialog that closes the screen.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import spencerstudios.com.bungeelib.Bungee;

public class Main6Activity extends AppCompatActivity {

    //global değişkenler
    Button b_next;
    /**
     * image1 to image4 are the answer slots, numbered 1 to 4 to match the values of correctAnswer.
     */
    ImageView image1, image2, image3, image4;
    ImageView imageMain;
    TextView tv_status;
    /**
     * images and images_bw are parallel: the same index gives the colour and the black-and-white
     * picture of one animal, and each array holds 21 entries.
     */
    Integer[] images = {R.drawable.animal_1, R.drawable.animal_2, R.drawable.animal_3, R.drawable.animal_4, R.drawable.animal_5, R.drawable.animal_6,
            R.drawable.animal_7, R.drawable.animal_8, R.drawable.animal_9, R.drawable.animal_10, R.drawable.animal_11, R.drawable.animal_12, R.drawable.animal_13,
            R.drawable.animal_14, R.drawable.animal_15, R.drawable.animal_16, R.drawable.animal_17, R.drawable.animal_18, R.drawable.animal_19, R.drawable.animal_20, R.drawable.animal_21};

    Integer[] images_bw = {R.drawable.animal_1_bw, R.drawable.animal_2_bw, R.drawable.animal_3_bw, R.drawable.animal_4_bw, R.drawable.animal_5_bw, R.drawable.animal_6_bw,
            R.drawable.animal_7_bw, R.drawable.animal_8_bw, R.drawable.animal_9_bw, R.drawable.animal_10_bw, R.drawable.animal_11_bw, R.drawable.animal_12_bw, R.drawable.animal_13_bw,
            R.drawable.animal_14_bw, R.drawable.animal_15_bw, R.drawable.animal_16_bw, R.drawable.animal_17_bw, R.drawable.animal_18_bw, R.drawable.animal_19_bw, R.drawable.animal_20_bw, R.drawable.animal_21_bw};

    /**
     * Indices 0..20 into the picture arrays, shuffled once in onCreate to set the order of animals
     * asked.
     */
    Integer[] images_numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};

     /**
      * turn indexes images_numbers directly, from 1 up to 10 in play, so shuffled entries 1..10
      * are asked and entry 0 is not.
      */
     int turn = 1;
     /**
      * Set by setImages to the slot, 1..4, that holds the matching colour picture.
      */
     int correctAnswer = 0;
     int score = 0;

     //Oyun Sesleri
     private MediaPlayer player_lose;
     private MediaPlayer player_win;

    private AdView mAdView7;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bungee.slideRight(Main6Activity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are created in onCreate, so they are not null here unless creation failed.
        player_lose.release();
        player_win.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");


        // Only the banner from the layout, adView7, gets an ad request.
        mAdView7 = findViewById(R.id.adView7);
        AdRequest adRequest7 = new AdRequest.Builder().build();
        mAdView7.loadAd(adRequest7);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        imageMain = findViewById(R.id.imageMain);

        tv_status = findViewById(R.id.tv_status);

        b_next = findViewById(R.id.b_next);

        // Arrays.asList is backed by the array, so shuffling the list reorders images_numbers
        // itself. This must happen before the first setImages, which reads images_numbers[turn].
        Collections.shuffle(Arrays.asList(images_numbers));

        setImages();

        player_lose = MediaPlayer.create(Main6Activity.this,R.raw.lose);
        player_win = MediaPlayer.create(Main6Activity.this,R.raw.win);


        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Slot 1 is correct only when setImages placed the matching picture there.
                if(correctAnswer ==1) {
                    score++;
                    tv_status.setText("Correct!");
                    b_next.setVisibility(View.VISIBLE);
                    // Rewinds first so that a second win plays from the start instead of resuming
                    // where the sound ended.
                    player_win.seekTo(0);
                    player_win.start();
                }
                else
                {
                    tv_status.setText("Wrong!");
                    b_next.setVisibility(View.VISIBLE);
                    player_lose.seekTo(0);
                    player_lose.start();

                }
                // Disabling all four slots allows one answer per round, so score can rise by at
                // most one per round and reaches 10 at most.
                image1.setEnabled(false);
                image2.setEnabled(false);
                image3.setEnabled(false);
                image4.setEnabled(false);

            }



        });

        // Same scoring and locking steps as image1, for slot 2.
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(correctAnswer ==2) {
                    score++;
                    tv_status.setText("Correct!");
                    b_next.setVisibility(View.VISIBLE);
                    player_win.seekTo(0);
                    player_win.start();
                }
                else
                {
                    tv_status.setText("Wrong!");
                    b_next.setVisibility(View.VISIBLE);
                    player_lose.seekTo(0);
                    player_lose.start();
                }
                image1.setEnabled(false);
                image2.setEnabled(false);
                image3.setEnabled(false);
                image4.setEnabled(false);
            }
        });

        // Same scoring and locking steps, for slot 3.
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(correctAnswer ==3) {
                    score++;
                    tv_status.setText("Correct!");
                    b_next.setVisibility(View.VISIBLE);
                    player_win.seekTo(0);
                    player_win.start();
                }
                else
                {
                    tv_status.setText("Wrong!");
                    b_next.setVisibility(View.VISIBLE);
                    player_lose.seekTo(0);
                    player_lose.start();
                }
                image1.setEnabled(false);
                image2.setEnabled(false);
                image3.setEnabled(false);
                image4.setEnabled(false);
            }
        });

        // Same scoring and locking steps, for slot 4.
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(correctAnswer ==4) {
                    score++;
                    tv_status.setText("Correct!");
                    b_next.setVisibility(View.VISIBLE);
                    player_win.seekTo(0);
                    player_win.start();
                }
                else
                {
                    tv_status.setText("Wrong!");
                    b_next.setVisibility(View.VISIBLE);
                    player_lose.seekTo(0);
                    player_lose.start();
                }
                image1.setEnabled(false);
                image2.setEnabled(false);
                image3.setEnabled(false);
                image4.setEnabled(false);
            }
        });


        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rounds run for turn 1..10. Example: after answering round 10, turn becomes 11
                // and the final dialog opens instead of another round.
                turn++;
                if(turn == 11)
                {
                    checkEnd();

                }
                else {
                    setImages();
                }
            }
        });

    }

    /**
     * Builds the round for the current turn: it picks a slot for the answer, draws three
     * distractors and shows the prompt. It also resets the status text, the next button and the
     * enabled state of the slots.
     */
    private void setImages() {
        Random rnd = new Random();

        // nextInt(4) gives 0..3, so correctAnswer is 1..4.
        correctAnswer  = rnd.nextInt(4) + 1;

        int imageNumber2;
        // Draws again until the distractor differs from the answer's index; with 21 pictures each
        // draw fails with a chance of only 1 in 21.
        while(true) {
            imageNumber2 = rnd.nextInt(21);
            if(imageNumber2 != images_numbers[turn])
            {
                break;
            }
        }

        int imageNumber3;
        // Each later distractor must also differ from the earlier ones, so all four pictures in a
        // round are distinct.
        while(true) {
            imageNumber3 = rnd.nextInt(21);
            if(imageNumber3 != images_numbers[turn] && imageNumber3 != imageNumber2 )
            {
                break;
            }
        }

        int imageNumber4;
        while(true) {
            imageNumber4 = rnd.nextInt(21);
            if(imageNumber4 != images_numbers[turn] && imageNumber4 != imageNumber3 && imageNumber4 != imageNumber2 )
            {
                break;
            }
        }

        // Puts the answer in slot correctAnswer and fills the other slots with imageNumber2, 3 and
        // 4 in slot order.
        switch (correctAnswer) {

            case 1:

                image1.setImageResource(images[images_numbers[turn]]);
                image2.setImageResource(images[imageNumber2]);
                image3.setImageResource(images[imageNumber3]);
                image4.setImageResource(images[imageNumber4]);

                break;

            case 2:

                image1.setImageResource(images[imageNumber2]);
                image2.setImageResource(images[images_numbers[turn]]);
                image3.setImageResource(images[imageNumber3]);
                image4.setImageResource(images[imageNumber4]);

                break;

            case 3:

                image1.setImageResource(images[imageNumber2]);
                image2.setImageResource(images[imageNumber3]);
                image3.setImageResource(images[images_numbers[turn]]);
                image4.setImageResource(images[imageNumber4]);

                break;

            case 4:

                image1.setImageResource(images[imageNumber2]);
                image2.setImageResource(images[imageNumber3]);
                image3.setImageResource(images[imageNumber4]);
                image4.setImageResource(images[images_numbers[turn]]);

                break;
        }

        // Uses the same index as the answer's colour picture, so the prompt and the correct slot
        // always show the same animal.
        imageMain.setImageResource(images_bw[images_numbers[turn]]);
        tv_status.setText("");
        // The next button stays hidden until one of the slots is tapped.
        b_next.setVisibility(View.INVISIBLE);
        image1.setEnabled(true);
        image2.setEnabled(true);
        image3.setEnabled(true);
        image4.setEnabled(true);
    }

    private void checkEnd() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(Main6Activity.this);
        // Back presses and taps outside cannot dismiss the dialog, so the only way on is its
        // button, which finishes the screen.
        dialog.setCancelable(false);
        // score counts the correct taps over the ten rounds, so it is 0..10.
        dialog.setMessage("Game Over! Point: " + score);
        dialog.setPositiveButton("Exit,", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                finish();

            }
        });

        dialog.create().show();

    }
}
