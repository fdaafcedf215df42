package com.valnofen.oldmacdonaldsfarm;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen opened from the start menu. No line of the app says what it shows, so it opens empty.
 */
public class Main3Activity extends AppCompatActivity {
}
