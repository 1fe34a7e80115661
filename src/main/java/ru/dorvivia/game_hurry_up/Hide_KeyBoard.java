/*
 * Gives the view a touch listener that asks the input method service to hide the soft keyboard for
 * the activity's window on every touch.
 */
package ru.dorvivia.game_hurry_up;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the given layout is touched outside its input fields.
 */
public class Hide_KeyBoard {

    public Hide_KeyBoard(final Context ctx, final Activity activity, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });
    }
}
