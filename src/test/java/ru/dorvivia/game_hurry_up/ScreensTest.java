/*
 * Tests of the Settings and Other_Soft screens opened from Main. The volume bar and name field
 * load from Pref and are written back. A touch on the settings layout hides the keyboard. Each
 * other-app image and caption opens its store page, and both the back image and the back key close
 * the screen.
 */
package ru.dorvivia.game_hurry_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;

public class ScreensTest extends GameTest {

    @Test
    public void settingsShowAndStoreVolumeAndName() {
        Pref.getInstance(null).setVOLUME(120);
        Pref.getInstance(null).setNAME("Петя");
        Main main = startMain();
        main.img_setting.performClick();
        Settings settings = open(Settings.class, main);

        assertEquals(120, settings.sb.getProgress());
        assertEquals("Петя", settings.ed_name.getText().toString());
        assertEquals("Версия 1.0.6", text(settings, R.id.tv_version));

        settings.sb.setProgress(40);
        // setProgress from code fires no touch callbacks, so onStopTrackingTouch is called by
        // hand. It writes 40 to Pref at once, before any save.
        settings.onStopTrackingTouch(settings.sb);
        assertEquals(40, Pref.getInstance(null).getVOLUME());

        settings.sb.setProgress(60);
        settings.ed_name.setText("Маша");
        // Save stores the bar's 60 and the new name, then finishes the screen.
        settings.btn_save.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(60, Pref.getInstance(null).getVOLUME());

        main.img_play.performClick();
        // Ten wrong answers spend the ten starting lives, and the game-over title now carries the
        // name saved above.
        for (int i = 0; i < 10; i++) {
            wrong(main);
        }
        assertEquals("Маша!\nМне о-очень жаль!", title());

        main.img_setting.performClick();
        Settings again = open(Settings.class, main);
        again.ed_name.setText("");
        // An empty name is stored as empty.
        again.btn_save.performClick();
        assertEquals("", Pref.getInstance(null).getNAME());
    }

    @Test
    public void touchOutsideTheNameFieldHidesTheKeyboard() {
        Main main = startMain();
        main.img_setting.performClick();
        Settings settings = open(Settings.class, main);
        InputMethodManager imm = (InputMethodManager) settings.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(settings.ed_name, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        long now = SystemClock.uptimeMillis();
        // A down event at (5, 5) on the layout, away from the name field, is expected to hide the
        // keyboard shown above.
        settings.findViewById(R.id.lay_setting).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void otherAppsOpenTheirStorePagesAndClose() {
        Main main = startMain();
        main.img_other.performClick();
        Other_Soft other = open(Other_Soft.class, main);

        String[] apps = {"t_muzh_na_chas", "vichislashka", "t_find_the_pair", "add_to_contact", "t_readings_for_light",
                "u_my_beauty_and_health"};
        View[][] views = {{other.img_soft0, other.tv_soft0}, {other.img_soft1, other.tv_soft1}, {other.img_soft2, other.tv_soft2},
                {other.img_soft3, other.tv_soft3}, {other.img_soft4, other.tv_soft4}, {other.img_soft5, other.tv_soft5}};
        // Each app in the list has an image and a caption at the same index. Both are expected to
        // open that app's store link.
        for (int i = 0; i < apps.length; i++) {
            for (View view : views[i]) {
                view.performClick();
                assertEquals("market://details?id=ru.dorvivia." + apps[i], shadowOf(other).getNextStartedActivity().getDataString());
            }
        }

        other.img_other_soft_back.performClick();
        assertTrue(other.isFinishing());

        main.img_other.performClick();
        Other_Soft byKey = open(Other_Soft.class, main);
        // The back key closes the screen like the back image does.
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
    }
}
