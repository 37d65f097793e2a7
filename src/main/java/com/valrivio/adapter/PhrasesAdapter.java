/*
 * Shows phrase rows (English, Arabic, transliteration) with a text filter, two tap areas reported
 * to a listener, and a favourite toggle saved through DBHelper. The list given to the constructor
 * is used directly as the visible list, and allItems is a copy taken once at construction. filter
 * rebuilds the visible list from that copy. Each bind reads the model at its position, sets the
 * heart icon from the model's flag, attaches the click handlers and starts a slide-in animation.
 */
package com.valrivio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class PhrasesAdapter extends RecyclerView.Adapter<PhrasesAdapter.MyViewHolder> {


    private Context context;
    /**
     * This is the caller's own List object, not a copy, so filter's clear and add calls also
     * change the caller's list.
     */
    private List items;
    /**
     * Unfiltered copy made once in the constructor. filter always searches this copy, never the
     * visible list.
     */
    public ArrayList allItems;
    DBHelper dbHelper;

    /**
     * filterText must be non-null. Matching is a case-insensitive substring test on getEnglish
     * only; for example, "ELL" matches "Hello" once both are lowercased. An empty string restores
     * every item in its original order.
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
        // The list has been changed in place, so every row is rebound rather than reporting single
        // inserts or removals.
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

    public PhrasesAdapter(Context context, List items, SpanishPhrasesListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // save all items to new list
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);

        // Each adapter opens its own helper on arabic_more.db, version 1, and the favourite toggle
        // writes through it.
        dbHelper = new DBHelper(context, "arabic_more.db", 1);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SpanishDataModel model = (SpanishDataModel) items.get(position);
        holder.textTitle.setText(model.getEnglish());
        holder.textSubtitle.setText(model.getArabic());
        holder.textDetail.setText(model.getTransliteration());

        // A favourite flag of 1 shows the filled icon, any other value the outline.
        if (model.getFavorite() == 1) {
            holder.favouriteIcon.setImageResource(R.drawable.ic_favourites_filled);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.ic_favourites);
        }

        // The positive and negative areas make the same listener call and differ only in the final
        // boolean: true here, false for layoutNegative.
        holder.layoutPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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

        // toggle the favourite flag in the database, the icon and the model
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the model's flag rather than the icon, so the icon and the flag
                // stay in step even if the row is rebound between taps.
                if (model.getFavorite() == 1) {
                    // The row is matched on its _id; the model is updated too so a later rebind
                    // shows the same icon without reloading.
                    dbHelper.updateFavorite(0, "_id = ?", new String[]{model.getPhraseId()});
                    holder.favouriteIcon.setImageResource(R.drawable.ic_favourites);
                    model.setFavorite(0);

                } else {
                    holder.favouriteIcon.setImageResource(R.drawable.ic_favourites_filled);
                    dbHelper.updateFavorite(1, "_id = ?", new String[]{model.getPhraseId()});
                    model.setFavorite(1);
                }
            }
        });

        // A new animation is loaded on every bind, so a row replays the slide-in each time it
        // scrolls back into view.
        Animation slideAnimation = AnimationUtils.loadAnimation(context,
                R.anim.slide_from_right);
        // Alternates the start offset between rows. Even positions start at once and odd ones
        // after 10 ms; for position 3, (3 % 2) * 10 = 10.
        int delay = (position % 2) * 10;
        slideAnimation.setStartOffset(delay);
        holder.layoutAnimated.setAnimation(slideAnimation);
        slideAnimation.start();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the RecyclerView attaches the row itself but the
        // parent's layout params are still applied.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_phrases, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so the count drops after a non-empty filter.
        return items.size();
    }
}
