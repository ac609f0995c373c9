// Stand-in for the colour-picker library of this package, which no registry here serves: written
// from its callers in this project, with only the members they use.
package com.u1aryz.android.colorpicker;

import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * The preference fragment that hosts ColorPreference items.
 */
public abstract class ColorPreferenceFragmentCompat extends PreferenceFragmentCompat {
}
