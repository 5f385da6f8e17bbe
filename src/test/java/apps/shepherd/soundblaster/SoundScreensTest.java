/*
 * Robolectric tests checking that each of three sound screens, launched from its launcher entry,
 * loads its own sound and shows a banner, then plays, pauses and resumes on taps while swapping
 * the button image. It also checks that the player is released when the screen is destroyed. The
 * three tests share one helper and differ only in the screen class and resource ids they pass.
 */
package apps.shepherd.soundblaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundScreensTest {

    @Test
    public void highPitchPlaysPausesAndResumes() {
        tapThreeTimes(HighPitchSound.class, R.raw.highpitchsound, R.drawable.highpitch, R.drawable.highpitchpressed);
    }

    @Test
    public void airRaidPlaysPausesAndResumes() {
        tapThreeTimes(air_raid.class, R.raw.airraid, R.drawable.airraidsiren, R.drawable.airraidsirenpressed);
    }

    @Test
    public void policePlaysPausesAndResumes() {
        tapThreeTimes(police.class, R.raw.policesiren, R.drawable.policesiren, R.drawable.policesirenpressed);
    }

    /** Opens the screen from its launcher entry and taps its button: play, pause, resume. */
    private void tapThreeTimes(Class<? extends Activity> screen, int sound, int image, int pressedImage) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Fails unless the manifest lists this screen as a launcher activity; the intent is then
        // pinned to that class so setup opens exactly this screen.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)
                .stream().anyMatch(entry -> entry.activityInfo.name.equals(screen.getName())));
        launch.setClassName(RuntimeEnvironment.getApplication(), screen.getName());

        // Every source reports a 3000 ms length, so half a second of playback stays well inside
        // the clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The one-slot array lets the lambda hand back the player the screen creates during setup,
        // so the listener must be registered before setup runs.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, launch).setup();
        Activity activity = controller.get();
        ImageView button = activity.findViewById(R.id.btn);
        assertEquals(sound, shadowOf(player[0]).getSourceResId());
        // From here on, any call made in a state the player does not allow fails the test instead
        // of being ignored.
        shadowOf(player[0]).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        assertEquals(image, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        button.performClick();
        assertTrue(player[0].isPlaying());
        assertEquals(pressedImage, shadowOf(button.getDrawable()).getCreatedFromResId());
        // Idling the main looper for 500 ms advances playback to position 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        button.performClick();
        assertFalse(player[0].isPlaying());
        assertEquals(image, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(500, player[0].getCurrentPosition());
        // This idle happens while paused, so the position should not move; the check after the
        // third tap proves that resume continues from 500 rather than restarting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        button.performClick();
        assertTrue(player[0].isPlaying());
        assertEquals(pressedImage, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(500, player[0].getCurrentPosition());

        controller.destroy();
        // Destroying the screen must release its player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
