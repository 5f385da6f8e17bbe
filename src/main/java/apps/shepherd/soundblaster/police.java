/*
 * Shows one image button that starts and pauses a police siren clip, with a banner ad on the same
 * screen. onCreate creates the player, loads the ad, sets the siren picture and wires the tap
 * handler. The toggle field follows playback, and onDestroy frees the player.
 */
package apps.shepherd.soundblaster;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class police extends AppCompatActivity {

    /**
     * Records whether the siren is sounding. It starts false so the first tap plays, and each tap
     * flips it after acting.
     */
    public boolean toggle = false;

    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // onDestroy releases this player.
        mp = MediaPlayer.create(this, R.raw.policesiren);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_pitch_sound);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0FC91B81008DC9CB7DBAE7C8BB74FE88").build();
        adView.loadAd(adRequest);

        // The reused high-pitch layout carries that screen's picture, so the siren image is set
        // here.
        ImageView img = (ImageView) findViewById(R.id.btn);
        img.setImageResource(R.drawable.policesiren);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toggle) {
                    img.setImageResource(R.drawable.policesiren);
                    mp.pause();
                    toggle = false;
                } else {
                    img.setImageResource(R.drawable.policesirenpressed);
                    mp.start();
                    toggle = true;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown, so its audio resources are freed
        // when the screen closes.
        mp.release();
        super.onDestroy();
    }

}
