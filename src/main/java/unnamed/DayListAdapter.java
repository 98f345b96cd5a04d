/*
 * Binds WorkoutPlanFragment's day list into day cells. Each bind sets the day number, the check
 * mark and the text colour from the row, then attaches a DayClickListener that holds this adapter
 * and the position. loadFragment performs the fragment swap and uses current only to reach its
 * activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

/**
 * The grid of the 30 workout days; a click on a day goes through DayClickListener.
 */
public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.DayHolder> {
    public final ArrayList<DayItem> items;
    public final WorkoutPlanFragment fragment;

    public DayListAdapter(ArrayList<DayItem> items, WorkoutPlanFragment fragment, String interstitialId) {
        this.items = items;
        this.fragment = fragment;
    }

    /**
     * Replaces the screen with next, as DayExercisesFragment.showInterstitial does: back returns to
     * the grid, and with finishAfter set nothing opens.
     */
    public void loadFragment(Fragment current, Fragment next, boolean finishAfter) {
        if (!finishAfter) {
            FragmentTransaction ft = current.getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentview, next, "Test Fragment");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        DayItem item = items.get(position);
        // Shows the row's id rather than position + 1.
        holder.dayText.setText(String.valueOf(item.id));
        // A done day shows the check mark and white text.
        boolean done = item.status.equals("true");
        holder.doneImage.setVisibility(done ? View.VISIBLE : View.GONE);
        // Both branches set visibility and colour, so a recycled cell never keeps the previous
        // day's look.
        holder.dayText.setTextColor(Color.parseColor(done ? "#ffffff" : "#000000"));
        // A new listener on every bind, so a recycled cell always reports its current position.
        holder.itemView.setOnClickListener(new DayClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;
        public final ImageView doneImage;

        public DayHolder(View v) {
            super(v);
            dayText = v.findViewById(R.id.day_txt);
            doneImage = v.findViewById(R.id.done_img);
        }
    }
}
