/*
 * Single activity that initializes the mobile ads SDK, registers itself with Controller and lets
 * Controller draw the home screen. It then routes lifecycle and key events back to Controller.
 * Pausing and any key press stop the playing sound, volume keys move the music stream, and
 * Controller decides the Back key. The overridden setContentView remembers the last layout id so
 * getContentView can tell which screen is showing.
 */
package com.dorritra.versi.animali;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends Activity {
    
    private int layoutAttuale;

	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // setInstance runs before faiGraficaHome and before the getInstance calls in onPause and
        // onKeyDown.
        Controller controller = Controller.setInstance(this);

        controller.faiGraficaHome();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Controller controller = Controller.getInstance();
        controller.fermaVerso();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	// Every key press, including ones the switch does not handle, first stops the sound and
    	// resets the title.
    	Log.d("Luca", "onKeyDown(int keyCode, KeyEvent event)");
    	Controller controller = Controller.getInstance();
    	controller.fermaVerso();
        setTitle(R.string.nome_applicazione);
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            switch (keyCode) {
            	// Volume alto
                case KeyEvent.KEYCODE_VOLUME_UP:
                    // Returning true consumes the volume key so it is not handled again by the
                    // default path; FLAG_SHOW_UI shows the system volume bar.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    return true;
                // Volume basso
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    return true;
                // Tasto Home
                case KeyEvent.KEYCODE_HOME:
                	finish();
                	return true;
                // Tasto Back
                case KeyEvent.KEYCODE_BACK:
                    return controller.gestisciTastoBack();

            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves menu item selection to default handling.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }    
    
    
    @Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    	// Stored after super so getContentView reports the layout actually set; the field stays 0
    	// until the first call.
    	this.layoutAttuale = layoutResID;
    }
    
    public int getContentView() {
    	return this.layoutAttuale;
    }

}
