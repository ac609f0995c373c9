// Stand-in for the colour-picker library of this package, which no registry here serves: written
// from its callers in this project, with only the members they use.
package com.u1aryz.android.colorpicker;

/**
 * The one shared instance of the picker's colour state.
 */
public class SingleColor {
    private static final SingleColor INSTANCE = new SingleColor();

    public static SingleColor getInstance() {
        return INSTANCE;
    }
}
