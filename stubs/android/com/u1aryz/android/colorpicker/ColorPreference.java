// Stand-in for the colour-picker library of this package, which no registry here serves: written
// from its callers in this project, with only the members they use.
package com.u1aryz.android.colorpicker;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

/**
 * A colour preference: a click opens ColorPickerDialog on the stored colour; the chosen colour is
 * stored and handed to the hosting activity when it is a ColorPickerDialog.ColorComponent.
 */
public class ColorPreference extends Preference {

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        new ColorPickerDialog(getContext(), getPersistedInt(Color.BLACK), new ColorPickerDialog.OnColorChosenListener() {
            @Override
            public void onColorChosen(int color) {
                persistInt(color);
                Context context = getContext();
                while (!(context instanceof ColorPickerDialog.ColorComponent) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof ColorPickerDialog.ColorComponent) {
                    ((ColorPickerDialog.ColorComponent) context).updateColorView(String.valueOf(color));
                }
            }
        }).show();
    }
}
