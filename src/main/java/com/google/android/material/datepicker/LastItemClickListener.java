package com.google.android.material.datepicker;

import android.view.View;

public class LastItemClickListener implements View.OnClickListener {

    public final MaterialCalendar<?> controller;
    public final MonthsPagerAdapter items;

    public LastItemClickListener(MaterialCalendar<?> controller, MonthsPagerAdapter items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // moves to the item before the last visible one, if any
        int lastIndex = controller.getLayoutManager().findLastVisibleItemPosition() - 1;
        // When findLastVisibleItemPosition() returns 0 or less the index is negative, so the click does nothing.
        if (lastIndex >= 0) {
            controller.setCurrentMonth(this.items.getPageMonth(lastIndex));
        }
    }
}
