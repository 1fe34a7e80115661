/*
 * Keeps app settings in a SharedPreferences file named "config" and formats the current time.
 * Callers reach the one shared object through getInstance or initializeInstance; whichever runs
 * first creates it, and later calls ignore the Context they pass. Setters write with commit, and
 * most of them return whether the write succeeded.
 */
package ru.dorvivia.game_hurry_up;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Pref { // singleton
    private static Pref instance;
    private final SharedPreferences spref;

    public String IP_SERVER1 = "203.0.113.1";
    public String IP_SERVER2 = "203.0.113.2";
    public int SERVER_PORT = 15020;

    private Pref(Context context) {

        // From API 23 on, the file opens with MODE_PRIVATE; older versions use MODE_MULTI_PROCESS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            spref = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        else
            spref = context.getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
    }

    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new Pref(context);
        }
    }

    public static synchronized Pref getInstance(Context context) {

        if (instance == null) {
            instance = new Pref(context);
        }
        return instance;
    }

    public String getDate() {

        // A new formatter is built on every call, using the default locale and time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }


    public String getDate_HH_MM() {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        return sdf.format(new Date());
    }

    public int getVOLUME() {
        // If no volume was ever saved, this returns 100.
        return spref.getInt("VOLUME", 100);
    }

    public boolean setVOLUME(int volume) {
        return spref.edit().putInt("VOLUME", volume).commit();
    }

    public String getNAME() {
        return spref.getString("NAME", "");
    }

    public void setNAME(String name) {
        spref.edit().putString("NAME", name).commit();
    }

    public String getIP_SERVER() {
        // With nothing saved, this falls back to the current IP_SERVER1 field, so changing that
        // field changes the default.
        return spref.getString("IP_SERVER", IP_SERVER1);
    }

    public boolean setIP_SERVER(String ip) {
        return spref.edit().putString("IP_SERVER", ip).commit();
    }

    public String getPAYLOAD() {
        // With nothing saved, each call returns a new random UUID, which is not stored, so results
        // differ between calls until setPAYLOAD runs.
        return spref.getString("PAYLOAD", UUID.randomUUID().toString());
    }

    public boolean setPAYLOAD(String msg) {
        return spref.edit().putString("PAYLOAD", msg).commit();
    }

}
