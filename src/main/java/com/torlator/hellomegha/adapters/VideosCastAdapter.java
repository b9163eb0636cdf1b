/*
 * Shows a growing list of videos as image cards in a RecyclerView and opens a details screen when
 * a card is tapped. It reuses the star cast card layout. Callers append items through addVideos,
 * which refreshes every row. onCreateViewHolder inflates each card and sets its image to half of
 * an available width. onBindViewHolder loads the thumbnail with Picasso and attaches a click
 * listener that passes the bound video's ids and category to the details fragment.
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
import com.torlator.hellomegha.model.Videos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideosCastAdapter extends RecyclerView.Adapter {
    List<Videos> videos = new ArrayList<>();
    Context context;

    public VideosCastAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces, so passing the same items twice shows them twice.
     */
    public void addVideos(List<Videos> videos) {
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    @Override

    public int getItemCount() {
        if (videos != null) return videos.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideosCastViewHolder videosCastViewHolder = (VideosCastViewHolder) holder;
        // The placeholder shows until Picasso delivers the thumbnail. Because holders are
        // recycled, loading here replaces the image from the card's previous row.
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(videos.get(position).getThumbnails(), "t_16_9_small")).placeholder(R.drawable.placeholder_16x9).into(videosCastViewHolder.image);
        Videos video = videos.get(position);
        // Each bind installs a new listener capturing this position's video, so a recycled card
        // never opens a video from an earlier row.
        videosCastViewHolder.parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new MovieDetailsFragment();
                Bundle b = new Bundle();
                b.putString("item_id", video.getContentId());
                b.putString("catalog_id", video.getCatalogId());
                b.putString(Constants.SESSION_ID, video.getId());
                b.putString("plainCategoryType", video.getCategory());
                fragment.setArguments(b);
                // Uses the context given to the constructor rather than the clicked view's, so the
                // adapter must be created with an Activity for this cast to succeed.
                Helper.addFragment((Activity) context, fragment, MovieDetailsFragment.TAG);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.star_cast_recycle, viewGroup, false);
        VideosCastViewHolder videosCastViewHolder = new VideosCastViewHolder(view);
        return getTwoColumnViewHolder(view, 2);

    }

    /**
     * Example: with a device width of 720 and the dimension resolving to 39, the available width
     * is 681. Integer division by 2 gives 340 for the image width, dropping the odd pixel. The
     * height keeps its layout value.
     */
    private VideosCastViewHolder getTwoColumnViewHolder(@NonNull View v, int viewPerRow) {
        int availableWidth = Constants.getDeviceWidth(v.getContext()) - (int) v.getContext().getResources().getDimension(R.dimen.px_38);
        int viewWidth = availableWidth / viewPerRow;
        VideosCastViewHolder viewHolder = new VideosCastViewHolder(v);
        ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        params.width = viewWidth;
        viewHolder.image.setLayoutParams(params);
        viewHolder.image.requestLayout();
        return viewHolder;
    }

    public class VideosCastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.parent_view)
        CardView parentPanel;

        public VideosCastViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
