// Stand-in for the colour-picker library of this package, which no registry here serves: written
// from its callers in this project, with only the members they use.
package com.u1aryz.android.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Lets the user type a colour as six hex digits (RRGGBB) and hands it back, opaque, on OK. Text
 * that is not a hex colour hands nothing back.
 */
public class ColorPickerDialog extends AlertDialog {

    /**
     * An activity that shows the chosen colour; it gets the ARGB int as decimal text.
     */
    public interface ColorComponent {
        void updateColorView(String color);
    }

    public interface OnColorChosenListener {
        void onColorChosen(int color);
    }

    public ColorPickerDialog(Context context, int color, final OnColorChosenListener listener) {
        super(context);
        final EditText hex = new EditText(context);
        hex.setId(android.R.id.edit);
        hex.setText(String.format("%06X", 0xFFFFFF & color));
        setView(hex);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = hex.getText().toString().trim();
                if (text.matches("[0-9a-fA-F]{6}")) {
                    listener.onColorChosen(0xFF000000 | Integer.parseInt(text, 16));
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
