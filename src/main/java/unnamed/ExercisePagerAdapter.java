package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelralio.dailyfitness.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * One page per workout item, built from view_exe_layout.
 */
public class ExercisePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<WorkoutItem> exercises = new ArrayList();

    @SuppressLint("WrongConstant")
    public ExercisePagerAdapter(Context context, ArrayList<WorkoutItem> arrayList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.exercises = arrayList;
    }

    public int getCount() {
        // A null list yields zero pages instead of throwing.
        if (this.exercises == null) {
            return 0;
        }
        Log.e("array_size", String.valueOf(this.exercises.size()));
        return this.exercises.size();
    }

    /**
     * The inflated view itself is the page key. The cast throws ClassCastException unless that key
     * is a RelativeLayout.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((RelativeLayout) obj);
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((RelativeLayout) obj);
    }

    @SuppressLint("ResourceType")
    public Object instantiateItem(ViewGroup viewGroup, int i)
    {
        // Inflated with attachToRoot false, so the explicit addView below attaches it exactly
        // once.
        View inflate = this.inflater.inflate(R.layout.view_exe_layout, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.w_img);
        TextView textView = (TextView) inflate.findViewById(R.id.detail_txt);
        TextView textView2 = (TextView) inflate.findViewById(R.id.stop_jump_txt);
        TextView textView3 = (TextView) inflate.findViewById(R.id.steps_txt);
        TextView textView4= (TextView) inflate.findViewById(R.id.step_left_txt);

        // Both fonts are loaded from assets again for every page built.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        textView2.setTypeface(font);
        textView4.setTypeface(font);
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Font-REGULAR.TTF");
        textView3.setTypeface(font1);
        textView.setTypeface(font1);
        RequestCreator request = Picasso.get().load(exercises.get(i).image);

        request.resize(250, 250);

        request.into(imageView, null);
        textView.setText(exercises.get(i).detail);
        textView2.setText(exercises.get(i).title);
        // 1-based counter: index 0 of 12 items shows "1/12".
        textView4.setText((i+1)+"/"+exercises.size());

        viewGroup.addView(inflate);

        return inflate;
    }
}
