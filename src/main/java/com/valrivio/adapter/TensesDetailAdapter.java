/*
 * Binds category models into row_tenses_detail rows in the same way as the category list, but
 * reads the title from tv_tense_title. A tap on layout_item passes the bound position and the
 * model at that position to the listener. Nothing here changes the list, so the caller keeps
 * ownership of it.
 */
package com.valrivio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivio.R;
import com.valrivio.listener.VocabCategorySelectedListener;
import com.valrivio.model.VocabularyCategoryModel;

import java.util.List;

public class TensesDetailAdapter extends RecyclerView.Adapter<TensesDetailAdapter.MyViewHolder> {


    private Context context;
    private List items;

    /**
     * Optional: a null listener turns row taps into no-ops.
     */
    private VocabCategorySelectedListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textSubtitle;
        LinearLayout layoutItem;

        MyViewHolder(View view) {
            super(view);
            // This layout names its title view differently from the category rows, so the lookup
            // uses tv_tense_title.
            textTitle = view.findViewById(R.id.tv_tense_title);
            textSubtitle = view.findViewById(R.id.tv_description);
            layoutItem = view.findViewById(R.id.layout_item);
        }
    }

    public TensesDetailAdapter(Context context, List items, VocabCategorySelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Items are cast to VocabularyCategoryModel, so the list must hold only that type.
        final VocabularyCategoryModel model = (VocabularyCategoryModel) items.get(position);
        holder.textTitle.setText(model.getTitle());
        holder.textSubtitle.setText(model.getDescription());

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCategorySelected(position, (VocabularyCategoryModel) items.get(position));
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_tenses_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
