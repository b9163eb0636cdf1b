/*
 * Image view that stores ten drawables for paired player states (full screen, play and pause, cast
 * play and pause, mute, live) for other code to read and swap in. Each one can come from XML
 * attributes while the view is inflated, or from its setter later. Nothing in this class shows any
 * of them as its own image. Callers pick the drawable for the current state through the getters.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


public class InstaplayImageView extends AppCompatImageView {

    /**
     * Every field is public as well as having a getter and setter, so callers can also assign it
     * directly. Each stays null until an attribute or setter supplies it.
     */
    public Drawable enterFullScreenTag;
    public Drawable exitFullScreenTag;
    public Drawable playTag;
    public Drawable pauseTag;
    public Drawable castPlayTag;
    public Drawable castPauseTag;
    public Drawable muteTag;
    public Drawable unMuteTag;
    public Drawable liveTag;
    public Drawable nonLiveTag;
    /**
     * Constructor for views built in code: there are no attributes, so all ten drawables start
     * null.
     */
    public InstaplayImageView(Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * The layout inflater uses this constructor for XML, so any drawable attributes declared in
     * the layout are loaded here.
     */
    public InstaplayImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(attrs);
    }

    /**
     * Returns without touching anything when attrs is null. Otherwise each attribute is read on
     * its own, so a layout may set any subset of the ten.
     */
    private void readAttributes(AttributeSet attrs){
        if(null!=attrs){

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InstaplayImageView);
            Drawable enterFullScreenTag = typedArray.getDrawable(R.styleable.InstaplayImageView_enterFullScreenTag);
            // getDrawable returns null for an attribute the layout omits. The check then leaves
            // the field as it was instead of storing that null.
            if(null!=enterFullScreenTag)
                setEnterFullScreenTag(enterFullScreenTag);

            Drawable exitFullScreenTag = typedArray.getDrawable(R.styleable.InstaplayImageView_exitFullScreenTag);
            if(null!=exitFullScreenTag)
                setExitFullScreenTag(exitFullScreenTag);

            Drawable playTag = typedArray.getDrawable(R.styleable.InstaplayImageView_playTag);
            if(null!=playTag)
                setPlayTag(playTag);

            Drawable pauseTag = typedArray.getDrawable(R.styleable.InstaplayImageView_pauseTag);
            if(null!=pauseTag)
                setPauseTag(pauseTag);

            Drawable castPlay = typedArray.getDrawable(R.styleable.InstaplayImageView_castPlayTag);
            if(null!=castPlay)
                setCastPlayTag(castPlay);

            Drawable castPauseTag = typedArray.getDrawable(R.styleable.InstaplayImageView_castPauseTag);
            if(null!=castPauseTag)
                setCastPauseTag(castPauseTag);

            Drawable muteTag = typedArray.getDrawable(R.styleable.InstaplayImageView_muteTag);
            if(null!=muteTag)
                setMuteTag(muteTag);

            Drawable unMuteTag = typedArray.getDrawable(R.styleable.InstaplayImageView_unMuteTag);
            if(null!=unMuteTag)
                setUnMuteTag(unMuteTag);

            Drawable liveTag = typedArray.getDrawable(R.styleable.InstaplayImageView_liveTag);
            if(null!=liveTag)
                setLiveTag(liveTag);

            Drawable nonLiveTag = typedArray.getDrawable(R.styleable.InstaplayImageView_nonLiveTag);
            if(null!=nonLiveTag)
                setNonLiveTag(nonLiveTag);

            // Gives the TypedArray back for reuse. It must come after the last read, because the
            // array cannot be read once recycled.
            typedArray.recycle();
        }
    }

    /**
     * Getters return the stored reference as is, which may be null if no attribute or setter
     * supplied it.
     */
    public Drawable getCastPauseTag() {
        return castPauseTag;
    }

    public Drawable getCastPlayTag() {
        return castPlayTag;
    }

    public Drawable getEnterFullScreenTag() {
        return enterFullScreenTag;
    }

    public Drawable getExitFullScreenTag() {
        return exitFullScreenTag;
    }

    public Drawable getLiveTag() {
        return liveTag;
    }

    public Drawable getMuteTag() {
        return muteTag;
    }

    public Drawable getNonLiveTag() {
        return nonLiveTag;
    }

    public Drawable getPauseTag() {
        return pauseTag;
    }

    public Drawable getPlayTag() {
        return playTag;
    }

    public Drawable getUnMuteTag() {
        return unMuteTag;
    }

    /**
     * Setters only store the reference and do not redraw the view. To show the drawable, a caller
     * still has to pass it to something like setImageDrawable.
     */
    public void setCastPauseTag(Drawable castPauseTag) {
        this.castPauseTag = castPauseTag;
    }

    public void setCastPlayTag(Drawable castPlayTag) {
        this.castPlayTag = castPlayTag;
    }

    public void setEnterFullScreenTag(Drawable enterFullScreenTag) {
        this.enterFullScreenTag = enterFullScreenTag;
    }

    public void setExitFullScreenTag(Drawable exitFullScreenTag) {
        this.exitFullScreenTag = exitFullScreenTag;
    }

    public void setLiveTag(Drawable liveTag) {
        this.liveTag = liveTag;
    }

    public void setMuteTag(Drawable muteTag) {
        this.muteTag = muteTag;
    }

    public void setNonLiveTag(Drawable nonLiveTag) {
        this.nonLiveTag = nonLiveTag;
    }

    public void setPauseTag(Drawable pauseTag) {
        this.pauseTag = pauseTag;
    }

    public void setPlayTag(Drawable playTag) {
        this.playTag = playTag;
    }

    public void setUnMuteTag(Drawable unMuteTag) {
        this.unMuteTag = unMuteTag;
    }
}
