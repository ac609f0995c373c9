/*
 * Two constants only, with no fields or methods of their own.
 */
package com.teltelin.stepper.templateview;

/**
 * The background colours the gallery's "bgColor" extra may carry. Only WHITE changes the
 * background.
 */
public enum ZColor {
    WHITE, BLACK
}
