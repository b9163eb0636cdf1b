package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An actor's work: the movies and the other videos whose cast lists them. */
public class StarCast {

    @SerializedName("movies")
    @Expose
    private List<Movies> movies;
    @SerializedName("videos")
    @Expose
    private List<Videos> videos;

    public List<Movies> getMovies() {
        return movies;
    }

    public List<Videos> getVideos() {
        return videos;
    }
}
