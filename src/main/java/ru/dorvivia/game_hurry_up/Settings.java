/*
 * Lets the user set the sound volume and a player name, both stored through Pref. The stored
 * values fill the seek bar and text field on creation. Releasing the seek bar saves the volume and
 * plays a click at that level, and the save button stores volume and name and then closes the
 * screen after a short pause.
 */
package ru.dorvivia.game_hurry_up;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Sound ids from the two-stream pool; -1 if an asset failed to open, which playSound skips.
     */
    int check, klats;
    Sound sound;
    Context ctx;

    Hide_KeyBoard hide;
    SeekBar sb;
    EditText ed_name;
    View view;
    TextView tv_name, tv_version;
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        sb = findViewById(R.id.seekBar1);
        sb.setOnSeekBarChangeListener(this);
        ed_name = findViewById(R.id.ed_name);
        tv_name = findViewById(R.id.tv_name);
        tv_version = findViewById(R.id.tv_version);
        tv_version.setText("Версия " + getResources().getText( R.string.version).toString());

        // setProgress here triggers onProgressChanged, which does nothing, so loading the stored
        // volume saves nothing and plays no sound.
        readchk();

        sound = new Sound(Settings.this, 2);
        klats = sound.loadsound("klats.mp3");
        check = sound.loadsound("check.mp3");

        view = findViewById(R.id.lay_setting);
        hide = new Hide_KeyBoard(getApplicationContext(), Settings.this, view);
    }

    private void readchk() {
        sb.setProgress(Pref.getInstance(ctx).getVOLUME());
        ed_name.setText(Pref.getInstance(ctx).getNAME());
    }

    /**
     * Left empty so moving the thumb, by hand or through setProgress, stores nothing; the value is
     * saved only on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seekBar1:
                // Saves first, then plays the click at the just-saved level as a preview.
                Pref.getInstance(ctx).setVOLUME(seekBar.getProgress());
                sound.playSound(klats, Pref.getInstance(ctx).getVOLUME());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                // The check plays at the stored volume, which matches the seek bar once it has
                // been released.
                sound.playSound(check, Pref.getInstance(ctx).getVOLUME());
                Pref.getInstance(ctx).setVOLUME(sb.getProgress());
                GET_NAME();
                // Blocks the UI thread 250 ms so the check sound can start before finish leads to
                // onDestroy, which releases the pool.
                try {TimeUnit.MILLISECONDS.sleep(250);} catch (InterruptedException ex){}
                finish();
                break;
        }
    }


    public void GET_NAME() {
        String NAME = "";

        // An empty field stores "" as the name instead of keeping the old one.
        if (!(ed_name.getText() == null) && !(ed_name.getText().toString().isEmpty())){
            NAME = ed_name.getText().toString();
        }

        Pref.getInstance(ctx).setNAME(NAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pool; sound must not be used after this.
        sound.Del_Sound();
        sound = null;
        if (view != null){view = null;}
        if (hide != null){hide = null;}
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
