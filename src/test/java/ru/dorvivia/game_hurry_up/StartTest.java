/*
 * Checks the first launch: the application class is Init and Pref starts with volume 100. Main
 * shows 10 lives, score 0, speed 1 and round 1, with play enabled and pause and the answer buttons
 * disabled.
 */
package ru.dorvivia.game_hurry_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {

    @Test
    public void launcherStartsInitThenGameScreen() {
        Main main = startMain();

        assertTrue(RuntimeEnvironment.getApplication() instanceof Init);
        assertEquals(100, Pref.getInstance(null).getVOLUME());
        assertEquals("10", text(main, R.id.tv_life));
        assertEquals("0", text(main, R.id.tv_score));
        assertEquals("1", text(main, R.id.tv_speed));
        assertEquals("1", text(main, R.id.tv_round));
        assertTrue(main.img_play.isEnabled());
        assertFalse(main.img_pause.isEnabled());
        for (int i = 0; i < 4; i++) {
            assertFalse(main.mas_btn[i].isEnabled());
        }
    }
}
