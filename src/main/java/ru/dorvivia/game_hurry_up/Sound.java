/*
 * Wraps a SoundPool on the music stream to play short clips loaded from the app's assets. Callers
 * load each file once with loadsound, keep the returned id and pass it with a volume to playSound;
 * Del_Sound frees the pool for good.
 */
package ru.dorvivia.game_hurry_up;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class Sound {
    Context ctx;
    SoundPool mSoundPool;
    AssetManager assets;
    int maxStream;

    Sound(Context context, int MaxStream) {
        ctx = context;
        maxStream = MaxStream;
        mSoundPool = new SoundPool(maxStream, AudioManager.STREAM_MUSIC, 0);
        assets = ctx.getAssets();
    }

    public int loadsound(String path) {
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = assets.openFd(path);
        } catch (IOException e) {
            // -1 marks an asset that could not be opened; playSound ignores it.
            return -1;
        }
        // Loads at priority 1; SoundPool keeps loading in the background after this returns, and
        // the descriptor is closed once the call is made.
        int soundId = mSoundPool.load(descriptor, 1);
        try {
            descriptor.close();
        } catch (IOException e) {
        }
        return soundId;
    }

    protected void playSound(int soundId, int volume) {
        if (soundId > 0) {
            // Maps the int volume to SoundPool's 0..1 scale by dividing by 200: 100 gives 0.5, 200
            // gives 1.0.
            float vol = (float) volume / 200;
            // Same level on both channels, priority 1, no loop, normal rate.
            mSoundPool.play(soundId, vol, vol, 1, 0, 1.0f);
        }
    }


    public void Del_Sound() {
        mSoundPool.release();
        // The pool is null afterwards, so playSound, Resume and Pause must not be called on this
        // object again.
        mSoundPool = null;
    }

    public void Resume() {
        mSoundPool.autoResume();
    }

    protected void Pause() {
        mSoundPool.autoPause();
    }

    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
