package com.alrorix.duckhunt;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits "sound" and "onscreencontrols" in the default shared preferences, which the game reads.
 */
public class PreferencesActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
