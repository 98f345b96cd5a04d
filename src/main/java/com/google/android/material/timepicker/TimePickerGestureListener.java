/*
 * Handles gestures for a time picker view by keeping that view and reporting the default
 * double-tap result, touching the view on each double tap.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TimePickerView pickerView;

    public TimePickerGestureListener(TimePickerView timePickerView) {
        // Stored without a null check, so a null view only fails at the first double tap.
        pickerView = timePickerView;
    }

    /**
     * Returns the superclass result unchanged; getClass() throws NullPointerException if
     * pickerView is null.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean onDoubleTap = super.onDoubleTap(e);
        TimePickerView picker = this.pickerView;
        picker.getClass();
        return onDoubleTap;
    }

}
