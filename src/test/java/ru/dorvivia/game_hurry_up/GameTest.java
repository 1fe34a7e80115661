/*
 * Base for the Robolectric tests of the game. It launches Main through the app's launcher intent,
 * opens the screens Main starts, and runs the main looper until a condition holds. It also reads
 * toasts, dialog titles and dialog buttons, and clicks the right or wrong answer button for the
 * current Color. After each test it clears Pref's static instance by reflection, so the next
 * test's application builds a new one.
 */
package ru.dorvivia.game_hurry_up;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers shared by the tests: each test starts the app as the launcher does, Init first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /** Pref is a process-wide singleton; each test's app gets a fresh one, as a new start would. */
    @After
    public void forgetPref() throws Exception {
        // setAccessible lets the test write the field whatever its access. A static field takes
        // null as the target object.
        Field instance = Pref.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Main startMain() {
        // The launcher intent for the app id makes the activity start as a tap on the app icon
        // would, rather than with a bare Intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Robolectric.buildActivity(Main.class, launch).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Activity from) {
        // getNextStartedActivity takes the intent out of the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 15 s of real time and idles the looper between checks, so results posted
        // from other threads get delivered. The last idle runs whether the condition held or time
        // ran out.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the toast's custom view by its textView1 id. Gives null when no toast has been
        // shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView1)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void right(Main main) {
        main.mas_btn[main.Color % 4].performClick();
    }

    /**
     * Picks the button after the right one, wrapping index 3 round to 0.
     */
    static void wrong(Main main) {
        main.mas_btn[(main.Color + 1) % 4].performClick();
    }

    /** The dialog shown last; Robolectric's removeDialog forgets a dialog without closing it. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the button with this text on the dialog shown last that has one. */
    static void press(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searching from newest to oldest lets a newer dialog's button win over one with the same
        // text on a dialog beneath it.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            for (int id : new int[]{R.id.dialog_btn_cansel, R.id.dialog_btn_next}) {
                TextView button = dialogs.get(i).findViewById(id);
                if (button != null && button.getText().toString().equals(text)) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no button " + text);
    }

    static String title() {
        return ((TextView) dialog().findViewById(R.id.tv_dialog_title)).getText().toString();
    }
}
