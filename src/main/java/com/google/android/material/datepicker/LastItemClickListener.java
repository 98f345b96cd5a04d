package com.google.android.material.datepicker;

import android.view.View;

public class LastItemClickListener implements View.OnClickListener {

    public final ListPresenter controller;
    public final ItemList items;

    public LastItemClickListener(ListPresenter controller, ItemList items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // moves to the item before the last visible one, if any
        int lastIndex = controller.getLayoutManager().k1() - 1;
        // When k1() returns 0 or less the index is negative, so the click does nothing.
        if (lastIndex >= 0) {
            controller.setCurrentItem(this.items.getItem(lastIndex));
        }
    }
}
