/*
 * Click handler for a rest-time counter: it reads the text as "mm:ss", adds one second and writes
 * it back with the minutes set to "00". At 90 or 10 it shows a toast and disables one button; any
 * other value enables both.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CounterClickListener implements View.OnClickListener {
    public final TextView counterText;
    public final ImageView increaseButton;
    public final ImageView decreaseButton;
    public final WorkoutAdapter.ItemHolder holder;

    public CounterClickListener(WorkoutAdapter.ItemHolder itemHolder, TextView text, ImageView increase, ImageView decrease) {
        this.holder = itemHolder;
        counterText = text;
        increaseButton = increase;
        decreaseButton = decrease;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The text must contain a colon with a number after it, or split or valueOf throws. No
        // zero padding is added, so "00:9" becomes "00:10".
        String time = counterText.getText().toString();
        String[] parts = time.split(":");
        String secondsPart = parts[1];
        int secondsValue = Integer.valueOf(secondsPart);
        int newSeconds = secondsValue + 1;
        String minutes = "00";
        counterText.setText(minutes + ":" + String.valueOf(newSeconds));
        if (newSeconds == 90) {
            Toast.makeText(holder.adapter.fragment.getContext(), "It's not good for healthy", Toast.LENGTH_SHORT).show();
            increaseButton.setEnabled(false);
        } else if (newSeconds == 10) {
            Toast.makeText(holder.adapter.fragment.getContext(), "It's necessary for healthy", Toast.LENGTH_SHORT).show();
            decreaseButton.setEnabled(false);
        } else {
            increaseButton.setEnabled(true);
            decreaseButton.setEnabled(true);
        }
    }
}
