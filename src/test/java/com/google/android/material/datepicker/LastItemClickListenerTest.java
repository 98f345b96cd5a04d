/*
 * Builds a single-date MaterialCalendar under Robolectric, opening at today, and adds it to a
 * FragmentActivity. It checks that a LastItemClickListener click moves the calendar to the month
 * before the last visible page.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** LastItemClickListener works on package-private members of MaterialCalendar, so its test lives here. */
@RunWith(RobolectricTestRunner.class)
public class LastItemClickListenerTest {

    @Test
    public void aClickGoesBackOneMonth() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup inflates any views, because Material components need a
        // MaterialComponents theme to inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(new SingleDateSelector(),
                R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
                new CalendarConstraints.Builder()
                        .setOpenAt(MaterialDatePicker.todayInUtcMilliseconds()).build());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, calendar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView months = calendar.requireView().findViewById(R.id.mtrl_calendar_months);
        MonthsPagerAdapter adapter = (MonthsPagerAdapter) months.getAdapter();
        // The expected month is read from the adapter at shown - 1, so the result does not depend
        // on today's date.
        int shown = calendar.getLayoutManager().findLastVisibleItemPosition();
        // The clicked view is passed as null, so the test passes only if the listener does not use
        // it.
        new LastItemClickListener(calendar, adapter).onClick(null);
        assertEquals(adapter.getPageMonth(shown - 1), calendar.getCurrentMonth());
    }
}
