/*
 * Shows one image button that starts and pauses an air-raid siren clip, with a banner ad on the
 * same screen. onCreate builds the player, loads the ad, sets the siren picture and attaches the
 * tap handler. The toggle field tracks playback, and onDestroy frees the player.
 */
package apps.shepherd.soundblaster;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class air_raid extends AppCompatActivity {

    /**
     * False until the first tap. Each tap pauses when it is true and starts when it is false, then
     * flips it.
     */
    public boolean toggle = false;

    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // onDestroy releases this player.
        mp = MediaPlayer.create(this, R.raw.airraid);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_pitch_sound);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0FC91B81008DC9CB7DBAE7C8BB74FE88").build();
        adView.loadAd(adRequest);

        // The layout is shared with the high-pitch screen, so the button's picture is replaced
        // before any tap.
        ImageView img = (ImageView) findViewById(R.id.btn);
        img.setImageResource(R.drawable.airraidsiren);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toggle) {
                    img.setImageResource(R.drawable.airraidsiren);
                    // Pausing rather than stopping keeps the player ready, so start can resume it
                    // on the next tap.
                    mp.pause();
                    toggle = false;
                } else {
                    img.setImageResource(R.drawable.airraidsirenpressed);
                    mp.start();
                    toggle = true;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }

}
