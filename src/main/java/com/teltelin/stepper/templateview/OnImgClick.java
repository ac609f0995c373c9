/*
 * HorizontalListAdapters calls onClick with the tapped holder's adapter position.
 */
package com.teltelin.stepper.templateview;

/**
 * Told which thumbnail of the strip was tapped.
 */
public interface OnImgClick {
    void onClick(int position);
}
