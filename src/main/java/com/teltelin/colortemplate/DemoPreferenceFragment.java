/*
 * Builds a color preference screen from R.xml.demo and keeps its "color1" entry as a
 * ColorPreference. It also reads "colorName" from the private "MyColorCode" preferences file.
 */
package com.teltelin.colortemplate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.teltelin.bahaquotepro.R;
import com.u1aryz.android.colorpicker.ColorPreference;
import com.u1aryz.android.colorpicker.ColorPreferenceFragmentCompat;

public class DemoPreferenceFragment  extends ColorPreferenceFragmentCompat {

    ColorPreference preference;
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.demo);

        // Null if R.xml.demo has no "color1" key. The cast throws if that entry is a different
        // preference type.
        preference = (ColorPreference) findPreference("color1");

        // "colorName" is null when it has not been stored.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyColorCode", Context.MODE_PRIVATE);
        String name = prefs.getString("colorName", null);
    }


}
