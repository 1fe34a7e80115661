/*
 * Robolectric tests of the game screen Main. They start a game with the play image, answer with
 * the right or wrong button, and check score, lives, speed, round, the pictures shown and the end
 * dialogs. Countdowns run without real waiting, because elapse moves the paused main looper's
 * clock. Further tests cover pausing, extra lives from ads, the door, the share and rate intents,
 * and sound volume.
 */
package ru.dorvivia.game_hurry_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class MainTest extends GameTest {

    static void elapse(long ms) {
        // idleFor moves the looper clock forward and runs everything scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Collects the resource id each of the 25 image cells was drawn from, skipping empty cells.
     * The tests expect exactly one picture while a game runs.
     */
    static List<Integer> shown(Main main) {
        List<Integer> pictures = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            if (main.mas_img[i].getDrawable() != null) {
                pictures.add(shadowOf(main.mas_img[i].getDrawable()).getCreatedFromResId());
            }
        }
        return pictures;
    }

    @Test
    public void playScoresRightAnswersAndTakesLivesForWrongOnesAndTimeouts() {
        Main main = startMain();
        main.img_play.performClick();

        assertEquals(1, shown(main).size());
        assertTrue(Arrays.asList(R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4).contains(shown(main).get(0)));
        for (int i = 0; i < 4; i++) {
            assertTrue(main.mas_btn[i].isEnabled());
        }

        right(main);
        assertEquals("1", text(main, R.id.tv_score));
        assertEquals(1, shown(main).size());

        // the picture after a right answer still has its countdown of 2100 - 100 * SPEED ms
        elapse(1900);
        assertEquals("10", text(main, R.id.tv_life));
        elapse(100);
        assertEquals("9", text(main, R.id.tv_life));

        // A wrong click also costs a life, from 9 to 8. MISTAKE reads 2 after the timeout and this
        // click together.
        wrong(main);
        assertEquals("8", text(main, R.id.tv_life));
        assertEquals(2, main.MISTAKE);
        // The test expects no further life to go over the next 2000 ms after the wrong click.
        elapse(2000);
        assertEquals("8", text(main, R.id.tv_life));
    }

    @Test
    public void speedRisesEveryFifteenPointsAndFiftyWinsTheRound() {
        Main main = startMain();
        main.img_play.performClick();
        // Fifteen right answers take the shown speed from 1 to 2.
        for (int i = 0; i < 15; i++) {
            right(main);
        }
        assertEquals("2", text(main, R.id.tv_speed));
        for (int i = 15; i < 50; i++) {
            right(main);
        }
        // At 50 points the round is won: lives read 11, one more than the start, the board is
        // empty, and a dialog asks whether to go on.
        assertEquals("11", text(main, R.id.tv_life));
        assertTrue(shown(main).isEmpty());

        press("Да");

        // Round 2 draws its picture from c1 to c4 instead of a1 to a4.
        assertEquals("2", text(main, R.id.tv_round));
        assertTrue(Arrays.asList(R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4).contains(shown(main).get(0)));
        assertTrue(main.mas_btn[0].isEnabled());
    }

    @Test
    public void declinedRoundEndsTheGame() {
        Main main = startMain();
        main.img_play.performClick();
        for (int i = 0; i < 50; i++) {
            right(main);
        }
        // Declining the next round ends the game, with the save title for a score of 50 and the
        // answer buttons disabled.
        press("Нет");

        assertEquals("Неплохо!", title());
        assertFalse(main.mas_btn[0].isEnabled());
    }

    @Test
    public void gameOverRestartsTheGame() {
        Main main = startMain();
        main.img_play.performClick();
        // One ad life is used first, so the restart can show that ad lives reset to 5 with the
        // add_heart5 image.
        main.img_buy.performClick();
        // Eleven wrong answers spend the ten starting lives plus the ad one.
        for (int i = 0; i < 11; i++) {
            wrong(main);
        }
        assertEquals("Мне о-очень жаль!", title());
        assertFalse(main.mas_btn[0].isEnabled());

        press("Повторим");

        assertEquals("10", text(main, R.id.tv_life));
        assertEquals("0", text(main, R.id.tv_score));
        assertEquals(5, main.add_heart);
        assertEquals(R.drawable.add_heart5, shadowOf(main.img_buy.getDrawable()).getCreatedFromResId());
        assertTrue(main.mas_btn[0].isEnabled());
        assertEquals(1, shown(main).size());
    }

    @Test
    public void saveDialogTitleGoesByScoreRankAndName() {
        Main main = startMain();
        main.img_play.performClick();
        // Ten right answers and then ten wrong ones end the game with score 10. With no name
        // stored, the save title has no name. Choosing to save later brings the same title back.
        for (int i = 0; i < 10; i++) {
            right(main);
        }
        for (int i = 0; i < 10; i++) {
            wrong(main);
        }
        assertEquals("Неплохо!", title());
        press("Нет");
        press("Потом");
        assertEquals("Неплохо!", title());
        press("Нет");

        Pref.getInstance(null).setNAME("Маша");
        String[][] ranks = {{"99", "Маша! Неплохо!"}, {"100", "Маша! Очень Неплохо!"}, {"300", "Маша! Очень Хорошо!"},
                {"500", "Маша! Отлично!"}, {"600", "Супер!"}};
        // Each pass sets SCORE by hand and clicks play, and the test expects the game-over title
        // with the stored name. After "Потом" it expects the save title for that score. 99, 100,
        // 300 and 500 each give their own wording with the name, and 600 gives "Супер!" without
        // the name.
        for (String[] rank : ranks) {
            main.SCORE = Integer.parseInt(rank[0]);
            main.img_play.performClick();
            assertEquals("Маша!\nМне о-очень жаль!", title());
            press("Потом");
            assertEquals(rank[1], title());
            press("Нет");
        }
    }

    @Test
    public void pauseAndLeavingTheScreenStopTheCountdown() {
        // Built without the launcher intent, unlike startMain, so the test keeps the controller
        // and can pause and resume the activity through it.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        main.img_play.performClick();
        assertFalse(main.img_play.isEnabled());

        // Pause disables the answer buttons and enables play again. Then 5000 ms pass with no life
        // lost.
        main.img_pause.performClick();
        assertFalse(main.mas_btn[0].isEnabled());
        assertTrue(main.img_play.isEnabled());
        elapse(5000);
        assertEquals("10", text(main, R.id.tv_life));

        main.img_play.performClick();
        assertTrue(main.mas_btn[0].isEnabled());

        // Pausing the activity stops the countdown too. On resume the game stays paused: play is
        // enabled and pause is not.
        controller.pause();
        assertFalse(main.mas_btn[0].isEnabled());
        elapse(5000);
        assertEquals("10", text(main, R.id.tv_life));
        controller.resume();
        assertTrue(main.img_play.isEnabled());
        assertFalse(main.img_pause.isEnabled());
    }

    @Test
    public void adsGiveAtMostFiveExtraLivesAGame() {
        Main main = startMain();
        // The first ad tap takes lives from 10 to 11 and the image from add_heart5 to add_heart4.
        // The next five taps add only four lives, 11 to 15, and leave add_heart0, so five extra
        // lives is the cap.
        main.img_buy.performClick();
        assertEquals("11", text(main, R.id.tv_life));
        assertEquals(R.drawable.add_heart4, shadowOf(main.img_buy.getDrawable()).getCreatedFromResId());

        for (int i = 0; i < 5; i++) {
            main.img_buy.performClick();
        }
        assertEquals("15", text(main, R.id.tv_life));
        assertEquals(R.drawable.add_heart0, shadowOf(main.img_buy.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doorClosesTheGame() {
        Main main = startMain();
        main.img_door.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareAndRateOpenTheirIntents() {
        Main main = startMain();
        main.img_share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=ru.dorvivia.game_hurry_up"));

        main.img_ocenka.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ru.dorvivia.game_hurry_up", rate.getDataString());
    }

    @Test
    public void shareAndRateWithoutAnAppShowToasts() {
        Main main = startMain();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Both images are expected to show a toast instead and start nothing.
        shadowOf(main.getApplication()).checkActivities(true);

        main.img_share.performClick();
        assertEquals("Упс-с. Похоже Вы не можете поделиться ссылкой", toastText());
        main.img_ocenka.performClick();
        assertEquals("Упс-с. Похоже Вы не можете оценить приложение", toastText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tapsPlayTheirClipsAtTheStoredVolume() {
        Main main = startMain();
        for (int clip : new int[]{main.m_bonus, main.m_right, main.m_wrong, main.m_win_round, main.m_otvet,
                main.m_check, main.m_klats, main.m_game_over, main.m_speed}) {
            // None of the nine clip ids may be -1.
            assertTrue(clip != -1);
        }
        Pref.getInstance(null).setVOLUME(150);
        final List<int[]> played = new ArrayList<>();
        // The subclass records each requested clip id and volume. It then plays clip 1 in the real
        // pool, so ShadowSoundPool logs a playback whose volume can be read.
        main.sound = new Sound(main, 7) {
            @Override
            protected void playSound(int soundId, int volume) {
                played.add(new int[]{soundId, volume});
                super.playSound(1, volume);
            }
        };
        main.img_play.performClick();

        assertEquals(main.m_check, played.get(0)[0]);
        assertEquals(150, played.get(0)[1]);
        List<ShadowSoundPool.Playback> pool = ReflectionHelpers.getField(shadowOf(main.sound.mSoundPool), "playedSounds");
        // The stored volume of 150 reaches the pool as a left volume of 0.75.
        assertEquals(0.75f, pool.get(0).leftVolume, 0.001f);
    }
}
