/*
 * Binds a fixed set of tiles from two parallel arrays: names[i] gives the title and icons[i] the
 * image of tile i. The tile count comes from names alone. A tap hands only the tile's position to
 * the MainOptionsListener, so the listener maps positions back to options. Nothing in the adapter
 * changes after construction.
 */
package com.valrivio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivio.R;
import com.valrivio.listener.MainOptionsListener;

/**
 * Lists the category tiles, icon over name, and reports a tapped tile's position to the listener.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MyViewHolder> {


    private Context context;
    private String[] names;
    /**
     * Drawable resource ids. This array must be at least as long as names, or binding the extra
     * tiles throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons;

    private MainOptionsListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        ImageView iconView;
        LinearLayout layoutItem;

        MyViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.icon_view);
            layoutItem = view.findViewById(R.id.layout_item);
        }
    }

    /**
     * names and icons are parallel: index i is one tile.
     */
    public GridAdapter(Context context, String[] names, int[] icons, MainOptionsListener listener) {
        this.context = context;
        this.names = names;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.textTitle.setText(names[position]);
        holder.iconView.setImageResource(icons[position]);

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the index is reported, so a tap on the third tile sends 2.
                    listener.onMainOptionSelected(position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_grid, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // icons is not consulted here, so a shorter icons array only fails later in
        // onBindViewHolder.
        return names.length;
    }
}
