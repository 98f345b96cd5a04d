/*
 * Supplies ViewPager pages for a list of workout exercises, one page per item. instantiateItem
 * inflates a page layout, sets two asset fonts on its text views, loads the exercise image through
 * Picasso at 250x250, and fills in the title, detail and position counter before adding the page
 * to the container. The page view is returned as the key object, which isViewFromObject compares
 * by identity and destroyItem removes.
 */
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

public class ExercisePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this default list, and it may replace it with null, which getCount
     * handles.
     */
    public ArrayList<WorkoutItem> exercises = new ArrayList();

    @SuppressLint("WrongConstant")
    public ExercisePagerAdapter(Context context, ArrayList<WorkoutItem> exercises) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.exercises = exercises;
    }

    public int getCount() {
        // A null list yields zero pages instead of an exception.
        if (this.exercises == null) {
            return 0;
        }
        Log.e("array_size", String.valueOf(this.exercises.size()));
        return this.exercises.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, so an identity check is enough; this cast and the one in
        // destroyItem require the inflated page root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @SuppressLint("ResourceType")
    public Object instantiateItem(ViewGroup container, int position)
    {
        // attachToRoot is false so the page can be added explicitly below and then returned as its
        // key.
        View page = this.inflater.inflate(R.layout.view_exe_layout, container, false);
        ImageView exerciseImage = (ImageView) page.findViewById(R.id.w_img);
        TextView detailText = (TextView) page.findViewById(R.id.detail_txt);
        TextView titleText = (TextView) page.findViewById(R.id.stop_jump_txt);
        TextView stepsText = (TextView) page.findViewById(R.id.steps_txt);
        TextView counterText= (TextView) page.findViewById(R.id.step_left_txt);

        // Both fonts are loaded from assets again for every page that is created.
        Typeface semiBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        titleText.setTypeface(semiBoldFont);
        counterText.setTypeface(semiBoldFont);
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Font-REGULAR.TTF");
        stepsText.setTypeface(regularFont);
        detailText.setTypeface(regularFont);
        RequestCreator request = Picasso.get().load(exercises.get(position).image);

        request.resize(250, 250);

        request.into(exerciseImage, null);
        detailText.setText(exercises.get(position).detail);
        titleText.setText(exercises.get(position).title);
        // The counter is one-based: position 0 in a list of 5 shows 1/5.
        counterText.setText((position+1)+"/"+exercises.size());

        container.addView(page);

        return page;
    }
}
