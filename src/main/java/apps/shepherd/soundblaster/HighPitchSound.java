/*
 * Shows one image button that starts and pauses a bundled audio clip, with a banner ad on the same
 * screen. onCreate builds the player, inflates the layout, loads the ad and attaches the click
 * handler. The toggle field and the button picture move together, and onDestroy frees the player.
 */
package apps.shepherd.soundblaster;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HighPitchSound extends AppCompatActivity {

    /**
     * True while the clip is playing. Each tap reads it to choose pause or start, then flips it,
     * so it starts false to make the first tap start playback.
     */
    public boolean toggle = false;

    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // onDestroy releases this player.
        mp = MediaPlayer.create(this, R.raw.highpitchsound);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_pitch_sound);
        AdView adView = (AdView) findViewById(R.id.adView);
        // The ad library treats requests from the device with this test id as test requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0FC91B81008DC9CB7DBAE7C8BB74FE88").build();
        adView.loadAd(adRequest);

        final ImageView img = (ImageView) findViewById(R.id.btn);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toggle) {
                    img.setImageResource(R.drawable.highpitch);
                    // pause keeps the playback position, so the next tap's start resumes from
                    // there rather than from the beginning.
                    mp.pause();
                    toggle = false;
                } else {
                    img.setImageResource(R.drawable.highpitchpressed);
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
