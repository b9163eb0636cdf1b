/*
 * Builds an actor's page: it inflates the layout, shows the name passed in the arguments and gives
 * each of two two-column grids its own adapter. It then asks the API for the actor's details by
 * the actor_id argument and hands the answer to show. The request runs on an IO thread and its
 * result comes back on the main thread, so show may touch views. A failed request still reaches
 * show, with a new StarCast in place of the response, so the same visibility rules settle what the
 * user sees.
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.adapters.StarCastAdapter;
import com.torlator.hellomegha.adapters.VideosCastAdapter;
import com.torlator.hellomegha.model.StarCast;
import com.torlator.hellomegha.rest.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** An actor's page (arguments actor_id and actor_name): the movies and videos with them, two per row. */
public class StarCastFragment extends Fragment {

    public static final String TAG = StarCastFragment.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star_cast, container, false);
        ((TextView) view.findViewById(R.id.actor_name)).setText(getArguments().getString("actor_name"));
        RecyclerView movies = view.findViewById(R.id.movies_list);
        RecyclerView videos = view.findViewById(R.id.videos_list);
        // A span count of 2 puts two cards in each row; the videos grid below uses the same
        // layout.
        movies.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        videos.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        StarCastAdapter movieAdapter = new StarCastAdapter(getActivity());
        VideosCastAdapter videoAdapter = new VideosCastAdapter(getActivity());
        movies.setAdapter(movieAdapter);
        videos.setAdapter(videoAdapter);
        // subscribeOn moves the network call off the main thread, and observeOn brings both
        // callbacks back to it, since show changes view visibility.
        new RestClient(getActivity()).getApiService().getActorDetails(getArguments().getString("actor_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(starCast -> show(view, starCast, movieAdapter, videoAdapter),
                        throwable -> show(view, new StarCast(), movieAdapter, videoAdapter));
        return view;
    }

    /**
     * Adapters are only appended to when their list is non-null and non-empty. Each title follows
     * its own list, and the empty message shows only when both are missing. Example: 3 movies and
     * an empty video list make the movies title visible, the videos title gone and the empty
     * message gone.
     */
    private static void show(View view, StarCast starCast, StarCastAdapter movies, VideosCastAdapter videos) {
        boolean hasMovies = starCast.getMovies() != null && !starCast.getMovies().isEmpty();
        boolean hasVideos = starCast.getVideos() != null && !starCast.getVideos().isEmpty();
        if (hasMovies) {
            movies.addMovies(starCast.getMovies());
        }
        if (hasVideos) {
            videos.addVideos(starCast.getVideos());
        }
        view.findViewById(R.id.movies_title).setVisibility(hasMovies ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.videos_title).setVisibility(hasVideos ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.star_cast_empty).setVisibility(hasMovies || hasVideos ? View.GONE : View.VISIBLE);
    }
}
