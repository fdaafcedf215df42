/*
 * Shows nine animal buttons, each linked to one sound. A tap on a button whose own sound is idle
 * pauses whichever other sound is playing, runs a YoYo animation on that button, rewinds its
 * player and starts it. All nine players are created once in onCreate and released in onDestroy,
 * so a click only seeks and starts. onDestroy releases every player without a null check, so each
 * MediaPlayer.create call in onCreate must return a player.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import spencerstudios.com.bungeelib.Bungee;

public class Main5Activity extends AppCompatActivity {


    /**
     * Each button is linked to the player with the same suffix. For example, IbTavuk goes with
     * pTavuk, which plays the chicken sound.
     */
    ImageButton IbEsek, IbHoroz, IbInek, IbKedi, IbKopek, IbKurt, IbKuzu, IbTavuk, IbAt;

    private AdView mAdView6;

    /**
     * Created once in onCreate, reused on every click and released in onDestroy, so a click only
     * rewinds and restarts.
     * Any player added here must also be added to sesKes, or its sound can overlap another.
     */
    MediaPlayer pEsek,pHoroz,pInek,pKedi,pKopek,pKurt,pKuzu,pTavuk,pAt;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide-right transition for the screen that is closing.
        Bungee.slideRight(Main5Activity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is released with the screen.
        pEsek.release();
        pHoroz.release();
        pInek.release();
        pKedi.release();
        pKopek.release();
        pKurt.release();
        pKuzu.release();
        pTavuk.release();
        pAt.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");


        // Only the banner from the layout, adView6, gets an ad request.
        mAdView6 = findViewById(R.id.adView6);
        AdRequest adRequest6 = new AdRequest.Builder().build();
        mAdView6.loadAd(adRequest6);

        IbEsek = findViewById(R.id.imageButtonesek2);
        IbHoroz = findViewById(R.id.imageButtonhoroz2);
        IbInek = findViewById(R.id.imageButtoninek2);
        IbKedi = findViewById(R.id.imageButtonkedi2);
        IbKopek = findViewById(R.id.imageButtonkopek2);
        IbKurt = findViewById(R.id.imageButtonkurt2);
        IbKuzu = findViewById(R.id.imageButtonkuzu2);
        IbTavuk = findViewById(R.id.imageButtontavuk2);
        IbAt = findViewById(R.id.imageButtonat2);

        // The resources are paired by suffix: Esek with donkey, Horoz with rooster, Inek with cow,
        // Kedi with cat, Kopek with dog, Kurt with wolves, Kuzu with sheep, Tavuk with chicken and
        // At with horse.
        pEsek = MediaPlayer.create(Main5Activity.this,R.raw.donkey);
        pHoroz = MediaPlayer.create(Main5Activity.this,R.raw.rooster);
        pInek = MediaPlayer.create(Main5Activity.this,R.raw.cow);
        pKedi = MediaPlayer.create(Main5Activity.this,R.raw.cat);
        pKopek = MediaPlayer.create(Main5Activity.this,R.raw.dog);
        pKurt = MediaPlayer.create(Main5Activity.this,R.raw.wolves);
        pKuzu = MediaPlayer.create(Main5Activity.this,R.raw.sheep);
        pTavuk = MediaPlayer.create(Main5Activity.this,R.raw.chicken);
        pAt = MediaPlayer.create(Main5Activity.this,R.raw.horse);



        IbTavuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap while this sound is already playing is ignored, so the clip is not cut off
                // and restarted and the animation is not stacked.
                if(pTavuk.isPlaying()){

                    return;
                }
                // Pauses the other sound first, so two animals never play at once.
                sesKes();
                // The view found here is the same button as IbTavuk.
                YoYo.with(Techniques.Swing).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtontavuk2));
                // sesKes only pauses players, so a player may sit at an old position; seeking back
                // near the start makes each tap play the clip from its beginning.
                pTavuk.seekTo(1);
                pTavuk.start();

            }
        });

        // Same guard, pause, animate, rewind and start steps as the chicken button, using the
        // Bounce technique.
        IbKuzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pKuzu.isPlaying()){
                    return;
                }
                sesKes();

                YoYo.with(Techniques.Bounce).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonkuzu2));
                pKuzu.seekTo(1);
                pKuzu.start();

            }
        });

        // Same steps, with the wolves sound and the Pulse technique.
        IbKurt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pKurt.isPlaying())
                    return;


                sesKes();

                YoYo.with(Techniques.Pulse).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonkurt2));

                pKurt.seekTo(1);
                pKurt.start();
            }
        });

        // Same steps, with the cat sound and the Wobble technique.
        IbKedi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (pKedi.isPlaying())
                    return;


                sesKes();
                YoYo.with(Techniques.Wobble).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonkedi2));

                pKedi.seekTo(1);
                pKedi.start();
            }
        });

        // Same steps, with the dog sound and the Shake technique.
        IbKopek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pKopek.isPlaying())
                    return;


                sesKes();
                YoYo.with(Techniques.Shake).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonkopek2));

                pKopek.seekTo(1);
                pKopek.start();
            }
        });

        // Same steps, with the cow sound and the Wave technique.
        IbInek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pInek.isPlaying())
                    return;


                sesKes();
                YoYo.with(Techniques.Wave).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtoninek2));

                pInek.seekTo(1);
                pInek.start();
            }
        });

        // Same steps, with the rooster sound and the Tada technique.
        IbHoroz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(pHoroz.isPlaying())
                    return;

                sesKes();
                YoYo.with(Techniques.Tada).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonhoroz2));

                pHoroz.seekTo(1);
                pHoroz.start();
            }
        });

        // Same steps, with the donkey sound and the Flash technique.
        IbEsek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pEsek.isPlaying())
                    return;

                sesKes();
                YoYo.with(Techniques.Flash).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonesek2));

                pEsek.seekTo(1);
                pEsek.start();
            }
        });


        // Same steps, with the horse sound; the Pulse technique is also used for the wolf button.
        IbAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pAt.isPlaying())
                    return;

                sesKes();


                YoYo.with(Techniques.Pulse).duration(1200).repeat(1).playOn(findViewById(R.id.imageButtonat2));
                pAt.seekTo(1);
                pAt.start();

            }
        });

    }



    /**
     * Pauses at most one player, the first in this order that is playing. That is enough because
     * every start here comes right after sesKes, so at most one player is ever playing when it
     * runs. It pauses rather than stops, so the player stays prepared and can be rewound and
     * started again.
     */
    public void sesKes()
    {

        if(pTavuk.isPlaying()){
            pTavuk.pause();
        }
        else if (pKurt.isPlaying())
        {
            pKurt.pause();
        }
        else if(pKopek.isPlaying())
        {
            pKopek.pause();
        }
        else if(pKedi.isPlaying())
        {
            pKedi.pause();
        }
        else if(pInek.isPlaying())
        {
            pInek.pause();
        }
        else if(pHoroz.isPlaying())
        {
            pHoroz.pause();
        }
        else if(pEsek.isPlaying())
        {
            pEsek.pause();
        }
        else if(pKuzu.isPlaying())
        {
            pKuzu.pause();
        }
        else if(pAt.isPlaying())
        {
            pAt.pause();
        }
    }
}
