/*
 * Binds a list of WorkoutItem objects to grid cells, each showing an image and a title. A click on
 * a cell builds an Intent for Step_details_Activity that carries the title and the list position,
 * then hands it to showInterstitial. That method reads and advances the shared
 * AdHelper.interstitialCounter. It either starts the activity at once, or shows a progress dialog
 * and loads a Facebook interstitial whose InterstitialCallback receives the intent.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.pelralio.dailyfitness.Activities_Classes.Step_details_Activity;
import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

/**
 * The instructions grid: one cell per exercise; a tap opens Step_details_Activity at that
 * exercise, every seventh navigation behind an interstitial ad.
 */
public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, since the constructor only assigns it; getItemCount
     * and onBindViewHolder read it directly.
     */
    public ArrayList<WorkoutItem> workouts;
    public Context context;
    /**
     * Built again each time showInterstitial takes the ad branch.
     */
    public AlertDialog progressDialog;

    public InstructionsAdapter(ArrayList<WorkoutItem> workouts, Context context) {
        this.workouts = workouts;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.exe_img);
            title = view.findViewById(R.id.exe_name_txt);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.instructions_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener captures position as it was at bind time, and that value is sent as the
        // "pos" extra.
        final WorkoutItem item = workouts.get(position);
        holder.image.setImageResource(item.image);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Step_details_Activity.class);
                intent.putExtra("name", item.title);
                intent.putExtra("pos", position);
                showInterstitial(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /** Every seventh call loads an interstitial first; the others start the intent at once. */
    public void showInterstitial(Intent intent) {
        // Counter cycle: at 7 it resets to 1 and the ad path runs; below 7 it is incremented and
        // navigation is immediate. Starting from 1, calls with 1 through 6 navigate directly and
        // the seventh goes through the ad, as long as nothing else changes the counter.
        if (AdHelper.interstitialCounter == 7) {
            AdHelper.interstitialCounter = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(LayoutInflater.from(context).inflate(R.layout.progressdialog, null));
            progressDialog = builder.create();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The context is cast to Activity, so this adapter needs an Activity context; the
            // dialog is shown only while that activity is not finishing, but the ad load below
            // runs either way.
            if (!((Activity) context).isFinishing()) {
                // A transparent window background leaves only the progressdialog layout visible.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
            }
            InterstitialAd interstitialAd = new InterstitialAd(context, new InterstitialIdStore(context).getInterstitialId());
            // The callback receives this adapter, the context, the pending intent and the ad; this
            // branch never starts the activity itself, so anything after the ad is left to the
            // callback.
            interstitialAd.setAdListener(new InterstitialCallback(this, true, context, intent, interstitialAd));
            interstitialAd.loadAd();
        } else {
            AdHelper.interstitialCounter++;
            context.startActivity(intent);
        }
    }
}
