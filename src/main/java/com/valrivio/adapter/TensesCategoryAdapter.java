/*
 * Binds category models (title and description) into row_vocab_category rows and reports a tap on
 * a row to a listener, with the row's position and model. The list is kept by reference and never
 * changed here, so the caller owns its contents, and getItemCount follows it directly.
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

public class TensesCategoryAdapter extends RecyclerView.Adapter<TensesCategoryAdapter.MyViewHolder> {


    private Context context;
    private List items;

    /**
     * May be null, in which case row taps do nothing.
     */
    private VocabCategorySelectedListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textSubtitle;
        LinearLayout layoutItem;

        MyViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.tv_title);
            textSubtitle = view.findViewById(R.id.tv_description);
            layoutItem = view.findViewById(R.id.layout_item);
        }
    }

    public TensesCategoryAdapter(Context context, List items, VocabCategorySelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every element must be a VocabularyCategoryModel, because the raw List is cast on each
        // bind and throws ClassCastException otherwise.
        final VocabularyCategoryModel model = (VocabularyCategoryModel) items.get(position);
        holder.textTitle.setText(model.getTitle());
        holder.textSubtitle.setText(model.getDescription());

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The model is looked up again in items at tap time, using the position
                    // captured when the row was bound.
                    listener.onCategorySelected(position, (VocabularyCategoryModel) items.get(position));
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the RecyclerView adds the inflated row itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_vocab_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
