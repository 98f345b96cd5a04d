/*
 * Binds the navigation drawer rows from two parallel sources: a list of DrawerItem titles and an
 * array of icon resources indexed by the same position. The inflater is made once from the context
 * and reused for every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;

import java.util.List;

/**
 * Binds the drawer rows: row N shows item N's title and icon N.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    public List<DrawerItem> items;
    /**
     * Must hold at least as many entries as items: with five items and four icons, binding
     * position 4 throws ArrayIndexOutOfBoundsException.
     */
    public Integer[] icons;
    public LayoutInflater inflater;

    public DrawerAdapter(Context context, List<DrawerItem> items, Integer[] icons) {
        this.items = items;
        this.icons = icons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerViewHolder(inflater.inflate(R.layout.nav_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.icon.setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows items alone, which is why icons must be at least as long.
        return items.size();
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public DrawerViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.nav_row_title);
            icon = view.findViewById(R.id.nav_row_icon);
        }
    }
}
