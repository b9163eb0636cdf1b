/*
 * Shows a growing list of movies as image cards in a RecyclerView and opens a details screen when
 * a card is tapped. Callers append items through addMovies, which refreshes every row.
 * onCreateViewHolder inflates each card and sets its image to half of an available width.
 * onBindViewHolder loads the thumbnail with Picasso and attaches a click listener that builds the
 * details fragment's arguments from the bound movie.
 */
package com.torlator.hellomegha.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.fragments.MovieDetailsFragment;
import com.torlator.hellomegha.model.Movies;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StarCastAdapter extends RecyclerView.Adapter {
    List<Movies> movies = new ArrayList<>();
    Context context;

    public StarCastAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces, so passing the same items twice shows them twice.
     */
    public void addMovies(List<Movies> movies) {
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    @Override

    public int getItemCount() {
        if (movies != null) return movies.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StarCastViewHolder starCastViewHolder = (StarCastViewHolder) holder;
        // The placeholder shows until Picasso delivers the thumbnail. Because holders are
        // recycled, loading here replaces whatever the card showed for its previous row.
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(movies.get(position).getThumbnails(), "t_16_9_small")).placeholder(R.drawable.placeholder_16x9).into(starCastViewHolder.image);
        Movies movie = movies.get(position);
        // Each bind installs a new listener capturing this position's movie, so a recycled card
        // never opens a movie from an earlier row.
        starCastViewHolder.parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new MovieDetailsFragment();
                Bundle b = new Bundle();
                b.putString("item_id", movie.getContentId());
                b.putString("catalog_id", movie.getCatalogId());
                b.putString(Constants.SESSION_ID, movie.getId());
                b.putString("plainCategoryType", movie.getCategory());
                fragment.setArguments(b);
                // The activity comes from the clicked view's context, so the cast requires that
                // context to be an Activity.
                Helper.addFragmentForDetailsScreen((Activity) view.getContext(), fragment, MovieDetailsFragment.TAG);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.star_cast_recycle, viewGroup, false);
        StarCastViewHolder starCastViewHolder = new StarCastViewHolder(view);
        return getTwoColumnViewHolder(view, 2);

    }

    /**
     * Example: with a device width of 1080 and the dimension resolving to 41, the available width
     * is 1039. Integer division by 2 gives 519 for the image width. Only the width changes; the
     * height keeps its layout value.
     */
    private StarCastViewHolder getTwoColumnViewHolder(@NonNull View v, int viewPerRow) {
        int availableWidth = Constants.getDeviceWidth(v.getContext()) - (int) v.getContext().getResources().getDimension(R.dimen.px_38);
        int viewWidth = availableWidth / viewPerRow;
        StarCastViewHolder viewHolder = new StarCastViewHolder(v);
        ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        params.width = viewWidth;
        viewHolder.image.setLayoutParams(params);
        viewHolder.image.requestLayout();
        return viewHolder;
    }

    public class StarCastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.parent_view)
        CardView parentPanel;

        public StarCastViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
