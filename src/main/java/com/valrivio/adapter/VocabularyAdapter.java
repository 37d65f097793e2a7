/*
 * Shows TensesDetailModel titles and descriptions in row_vocabulary rows and highlights one row:
 * the last one tapped. A tap reports the row to the listener, stores its position in
 * selectedPosition and rebinds every row. onBindViewHolder then compares each position with that
 * field to choose the selected or the plain border drawable.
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
import com.valrivio.listener.ConversationListener;
import com.valrivio.model.TensesDetailModel;

import java.util.List;

public class VocabularyAdapter extends RecyclerView.Adapter<VocabularyAdapter.MyViewHolder> {

    /**
     * -1 matches no position, since adapter positions start at 0, so no row is highlighted until
     * the first tap.
     */
    int selectedPosition = -1;

    private Context context;
    private List items;

    private ConversationListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textSubtitle;
        LinearLayout layoutItem;
        ImageView iconView;

        MyViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.tv_title);
            textSubtitle = view.findViewById(R.id.tv_description);
            layoutItem = view.findViewById(R.id.layout_item);
            iconView = view.findViewById(R.id.icon_view);
        }
    }

    public VocabularyAdapter(Context context, List items, ConversationListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TensesDetailModel model = (TensesDetailModel) items.get(position);
        holder.textTitle.setText(model.getTitle());
        holder.textSubtitle.setText(model.getDescription());

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTenseDetailSelected(position, (TensesDetailModel) items.get(position));
                    // The selection is recorded only when a listener is set, so with a null
                    // listener taps change nothing.
                    selectedPosition = position;
                    // Rebinding every row is what clears the old highlight; refreshing only the
                    // tapped row would leave the previous row selected.
                    notifyDataSetChanged();
                }
            }
        });

        // highlight the last clicked row
        if (selectedPosition == position) {
            holder.layoutItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_layout_item_selected));
        } else {
            // The else branch is needed because rows are recycled: a view that was highlighted may
            // be rebound at another position.
            holder.layoutItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_layout_item));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_vocabulary, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
