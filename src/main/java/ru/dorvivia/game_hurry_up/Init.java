/*
 * Application subclass with multidex support that sets up the Pref singleton before any screen
 * reads it, then starts the ads SDK with an empty completion callback.
 */
package ru.dorvivia.game_hurry_up;

import androidx.multidex.MultiDexApplication;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

public class Init extends MultiDexApplication {
    

    @Override
    public void onCreate() {
        super.onCreate();
        Pref.initializeInstance(getApplicationContext());
        
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
    }
}
