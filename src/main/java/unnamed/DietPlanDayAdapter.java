/*
 * Turns DietPlanFragment's DietPlanDayItem rows into tappable day rows. Each bind sets the label
 * and the done text. It also attaches a click that builds a DietPlanDetailFragment carrying the
 * day label and hands it to showAdThenNavigate. That method either swaps the fragment in at once
 * or, on every seventh navigation across all screens, waits for an interstitial. In that case
 * IntentFallbackAdListener receives this adapter and the target.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.pelralio.dailyfitness.R;

import java.util.List;

/**
 * Binds the diet plan's days: the day label and, for a day whose value is "true", the done text.
 * A tap goes through the shared ad counter to that day's meals; on the seventh it shows the wait
 * dialog that IntentFallbackAdListener closes.
 */
public class DietPlanDayAdapter extends RecyclerView.Adapter<DietPlanDayAdapter.DayViewHolder> {
    /**
     * Assigned only on the ad branch, so it is null until the first ad round.
     */
    public AlertDialog dialog;
    public List<DietPlanDayItem> days;
    public DietPlanFragment host;

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView statusText;

        public DayViewHolder(View view) {
            super(view);
            dayText = (TextView) view.findViewById(R.id.diet_day_txt);
            statusText = (TextView) view.findViewById(R.id.diet_day_status_txt);
        }
    }

    public DietPlanDayAdapter(List<DietPlanDayItem> days, DietPlanFragment host) {
        this.days = days;
        this.host = host;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row.
        final DietPlanDayItem day = days.get(position);
        holder.dayText.setText(day.dayId);
        // Null-safe because the literal is the receiver. The empty string also clears done text
        // left on a recycled holder.
        holder.statusText.setText("true".equals(day.value) ? host.getString(R.string.diet_done) : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DietPlanDetailFragment fragment = new DietPlanDetailFragment();
                Bundle arguments = new Bundle();
                // DietPlanDetailFragment reads this "day" argument for its title and its meal
                // rows.
                arguments.putString("day", day.dayId);
                fragment.setArguments(arguments);
                showAdThenNavigate(fragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Like Home_Fragment's: when the shared counter is at 7 it is reset to 1 and the meals open
     * after the interstitial (or its failure); otherwise the counter goes up and they open at once.
     */
    public void showAdThenNavigate(Fragment fragment) {
        // The counter is shared through AdHelper, so taps here and navigations on other screens
        // count toward the same seven.
        if (AdHelper.interstitialCounter == 7) {
            AdHelper.interstitialCounter = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());
            builder.setView(LayoutInflater.from(host.getActivity()).inflate(R.layout.progressdialog, null));
            dialog = builder.create();
            // Neither a back press nor an outside touch closes it, so the user waits through the
            // ad round.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The interstitial id is read from a new InterstitialIdStore on each ad round.
            InterstitialAd interstitialAd = new InterstitialAd(host.getActivity(), new InterstitialIdStore(host.getActivity()).getInterstitialId());
            interstitialAd.setAdListener(new IntentFallbackAdListener(this, false, host, null, fragment, interstitialAd));
            interstitialAd.loadAd();
        } else {
            AdHelper.interstitialCounter++;
            FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
            // Back returns to the day list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
