/*
 * Shows TensesDetailModel rows with getWord as the title and getMeaning as the subtitle, and
 * narrows them by a search string. The constructor copies the caller's list into allItems. filter
 * then empties and refills the same items list the caller passed, so the caller sees the narrowed
 * list too. getItemCount and binding always read items. A tap reports the bound position and the
 * row there to the ConversationListener, when one was given.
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
import com.valrivio.listener.ConversationListener;
import com.valrivio.model.TensesDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists dictionary rows, word over meaning, with a search filter on the word; taps go to the
 * listener.
 */
public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.MyViewHolder> {


    /**
     * Used only by onCreateViewHolder to get a LayoutInflater.
     */
    private Context context;
    /**
     * filter clears and refills items in place; allItems keeps the full set taken at construction.
     */
    private List items;
    private ArrayList allItems;

    private ConversationListener listener;

    /**
     * Case-insensitive substring match on the word; an empty filter restores every row. Returns
     * the number of rows now shown.
     */
    public int filter(String filterText) {
        // filterText must not be null, or this throws NullPointerException. Both sides are
        // lowercased in the default locale, so "WA" finds "water".
        filterText = filterText.toLowerCase(Locale.getDefault());
        // Clearing first means each call filters from the full snapshot, not from the last result,
        // so widening a search brings rows back.
        items.clear();
        if (filterText.length() == 0) {
            items.addAll(allItems);
        } else {
            // The unchecked cast passes here, but each element is cast on iteration, so a row that
            // is not a TensesDetailModel throws ClassCastException.
            for (TensesDetailModel d : (ArrayList<TensesDetailModel>) allItems) {
                if (d.getWord().toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(d);
                }
            }
        }
        // The whole list is refreshed because any number of rows may have come or gone.
        notifyDataSetChanged();
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textSubtitle;
        LinearLayout layoutItem;

        MyViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.tv_word_title);
            textSubtitle = view.findViewById(R.id.tv_word_subtitle);
            layoutItem = view.findViewById(R.id.layout_item);
        }
    }

    public DictionaryAdapter(Context context, List items, ConversationListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // This must be a separate copy. filter clears items, and a snapshot sharing that list
        // would be emptied with it.
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every row must be a TensesDetailModel, or this cast fails at bind time.
        final TensesDetailModel model = (TensesDetailModel) items.get(position);
        holder.textTitle.setText(model.getWord());
        holder.textSubtitle.setText(model.getMeaning());

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTenseDetailSelected(position, (TensesDetailModel) items.get(position));
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_words, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
