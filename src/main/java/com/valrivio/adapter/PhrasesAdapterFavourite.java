/*
 * Lists favourited phrases using the same row layout, filter and listener calls as the main phrase
 * list. Tapping a filled heart clears the flag in arabic_more.db and drops the row from both the
 * visible list and the allItems copy. Because items is the caller's list, these removals and every
 * filter call also change the caller's data.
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
import com.valrivio.helper.DBHelper;
import com.valrivio.listener.SpanishPhrasesListener;
import com.valrivio.model.SpanishDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhrasesAdapterFavourite extends RecyclerView.Adapter<PhrasesAdapterFavourite.MyViewHolder> {


    private Context context;
    /**
     * Shared with the caller: removing a row here also removes it from the caller's list.
     */
    private List items;
    public ArrayList allItems;
    DBHelper dbHelper;

    /**
     * Case-insensitive match on getEnglish in the default locale; an empty filter restores all of
     * allItems, which loses each row as it is unfavourited.
     */
    public void filter(String filterText) {
        filterText = filterText.toLowerCase(Locale.getDefault());
        items.clear();
        if (filterText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (SpanishDataModel d : (ArrayList<SpanishDataModel>)allItems) {
                String categoryName = d.getEnglish();
                if (categoryName.toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(d);
                }
            }
        }
        notifyDataSetChanged();
    }

    private SpanishPhrasesListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textSubtitle, textDetail;
        LinearLayout layoutPositive, layoutNegative, layoutAnimated;
        ImageView favouriteIcon;

        MyViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.tv_title);
            textSubtitle = view.findViewById(R.id.tv_sub_title);
            textDetail = view.findViewById(R.id.tv_detail);
            layoutPositive = view.findViewById(R.id.layout_positive);
            layoutNegative = view.findViewById(R.id.layout_negative);
            layoutAnimated = view.findViewById(R.id.layout_animated);
            favouriteIcon = view.findViewById(R.id.favourite_icon);
        }
    }

    public PhrasesAdapterFavourite(Context context, List items, SpanishPhrasesListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Copy used by filter. After construction, only unfavouriting removes entries from it.
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);

        // Each adapter gets its own helper instance, on the same database file and version as the
        // main phrase list.
        dbHelper = new DBHelper(context, "arabic_more.db", 1);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SpanishDataModel model = (SpanishDataModel) items.get(position);
        holder.textTitle.setText(model.getEnglish());
        holder.textSubtitle.setText(model.getArabic());
        holder.textDetail.setText(model.getTransliteration());

        // A favourite flag of 1 means favourited.
        if (model.getFavorite() == 1) {
            holder.favouriteIcon.setImageResource(R.drawable.ic_favourites_filled);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.ic_favourites);
        }

        holder.layoutPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // true for the positive area and false for the negative one. The position
                    // passed is the one captured when this row was bound.
                    listener.onPhraseSelected(position, (SpanishDataModel) items.get(position), true);
                }
            }
        });
        holder.layoutNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhraseSelected(position, (SpanishDataModel) items.get(position), false);
                }
            }
        });

        // unfavouriting removes the phrase from this list
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a favourited row reacts. For a row whose flag is not 1, the tap just causes
                // the rebind below.
                if (model.getFavorite() == 1) {
                    dbHelper.updateFavorite(0, "_id = ?", new String[]{model.getPhraseId()});
                    holder.favouriteIcon.setImageResource(R.drawable.ic_favourites);
                    model.setFavorite(0);
                    // The visible list is removed by index, since the row sits at position there.
                    // The copy may hold items in a different order after a filter, so it is
                    // removed by object instead.
                    items.remove(position);
                    allItems.remove(model);
                }
                // The full rebind renumbers the remaining rows, so each row's handlers then
                // capture its new position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_phrases, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so the count reflects both filtering and removed favourites.
        return items.size();
    }
}
