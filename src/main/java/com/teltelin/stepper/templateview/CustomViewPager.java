/*
 * Adds nothing to ViewPager; its only constructor takes attributes, so it is built from layout
 * XML.
 */
package com.teltelin.stepper.templateview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The gallery's pager of template pages, inflated from the layout as "pager".
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
