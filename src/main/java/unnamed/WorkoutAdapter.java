/*
 * Binds each Exercise in items to a w_day_item row. onCreateViewHolder inflates the row, and
 * ItemHolder looks up its six views once. onBindViewHolder fills them again on every bind. The
 * picture is found by drawable name and loaded with Picasso. Each bind makes a new
 * CounterClickListener for both arrow images, so a recycled row never keeps the listener of the
 * exercise it showed before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of one day's exercises: image, name, repeats and a seconds counter that CounterClickListener
 * changes.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.ItemHolder> {
    public final ArrayList<Exercise> items;
    public final DayExercisesFragment fragment;

    public WorkoutAdapter(ArrayList<Exercise> items, DayExercisesFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.w_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Exercise exercise = items.get(position);
        // getIdentifier returns 0 when no drawable has that name; getResources and getContext need
        // the fragment to be attached.
        int resId = fragment.getResources().getIdentifier(exercise.imageName, "drawable", fragment.getContext().getPackageName());
        Picasso.get().load(resId).into(holder.exerciseImage);
        holder.nameText.setText(exercise.header);
        holder.detailText.setText(exercise.detail);
        // With a repeatDetail of "30", for example, the counter reads "00:30".
        holder.counterText.setText("00:" + exercise.repeatDetail);
        // The same instance goes on both images, together with the holder and counter view it
        // changes.
        CounterClickListener counterClick = new CounterClickListener(holder, holder.counterText, holder.increaseImage, holder.decreaseImage);
        holder.increaseImage.setOnClickListener(counterClick);
        holder.decreaseImage.setOnClickListener(counterClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final WorkoutAdapter adapter;
        public final ImageView exerciseImage, increaseImage, decreaseImage;
        public final TextView nameText, detailText, counterText;

        public ItemHolder(WorkoutAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            exerciseImage = v.findViewById(R.id.ex_img);
            nameText = v.findViewById(R.id.ex_name_txt);
            detailText = v.findViewById(R.id.ex_detail_txt);
            counterText = v.findViewById(R.id.counter_txt);
            increaseImage = v.findViewById(R.id.increase_img);
            decreaseImage = v.findViewById(R.id.decrease_img);
        }
    }
}
