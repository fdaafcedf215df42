/*
 * Menu screen that loads a banner ad and sends taps on its buttons to other screens of the game.
 * Eight buttons each start one activity on top of this one, and every one except the button
 * opening Main3Activity follows the start with a Bungee slide-left transition. The exit button and
 * the Back key both send an ACTION_MAIN intent with CATEGORY_HOME, which brings the device's home
 * screen forward. Back also lets the default handling finish this activity first. The listeners
 * share no state; each builds its own intent when tapped.
 */
package com.valnofen.oldmacdonaldsfarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import spencerstudios.com.bungeelib.Bungee;

public class AcilisActivity extends AppCompatActivity {
    /**
     * Buttons are found in onCreate by layout id, and the field names do not follow the id names:
     * for example, oyna holds R.id.button3 and oyna2 holds R.id.button.
     */
    Button oyna;
    Button oyna2;
    Button oyna3;
    Button oyna4;
    Button oyna5;
    Button oyna6;
    Button oyna7;
    Button oyna8;
    Button cikis;
    /**
     * Banner view declared in the layout; onCreate gives it an ad request built with default
     * settings.
     */
    private AdView mAdView1;
    @Override
    public void onBackPressed() {
        // Default Back handling finishes this activity, and the home intent then shows the
        // device's home screen instead of any screen beneath this menu.
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is set because the home screen runs in its own task, apart from this app's.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acilis);
        AdView bannerAds = new AdView(this);
        bannerAds.setAdSize(AdSize.BANNER);
        bannerAds.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        // The SDK is initialized before the layout's banner loads its request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mAdView1 = findViewById(R.id.adView1);
        AdRequest ad1=new AdRequest.Builder().build();

        // Loading runs asynchronously, so the buttons below are wired without waiting for an ad.
        mAdView1.loadAd(ad1);
        // Each listener starts its screen without finishing this menu, so the menu stays below the
        // started screen.
        oyna2 = findViewById(R.id.button);
        oyna2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this, Main2Activity.class);
                startActivity(i);
                // slideLeft is called right after startActivity so the transition applies to this
                // switch.
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        oyna = findViewById(R.id.button3);
        oyna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this, MainActivity.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        oyna3 = findViewById(R.id.button4);
        oyna3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, this one starts its screen with no slide transition.
                Intent i = new Intent(AcilisActivity.this, Main3Activity.class);
                startActivity(i);
            }
        });
        oyna4 = findViewById(R.id.button5);
        oyna4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this, Main4Activity.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        cikis = findViewById(R.id.button6);
        cikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same home intent that Back sends, but here the menu is not finished
                // and stays in the app's task.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        });
        oyna5 = findViewById(R.id.btnHayvanSesi);
        oyna5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this,Main5Activity.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        oyna6 = findViewById(R.id.btnHayvanEslestir);
        oyna6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this,Main6Activity.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        oyna7 = findViewById(R.id.btnCevirEslestir);
        oyna7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this,MatchColors.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
        oyna8 = findViewById(R.id.btnyeni);
        oyna8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AcilisActivity.this,HayvanPatlatma.class);
                startActivity(i);
                Bungee.slideLeft(AcilisActivity.this);
            }
        });
    }
}
