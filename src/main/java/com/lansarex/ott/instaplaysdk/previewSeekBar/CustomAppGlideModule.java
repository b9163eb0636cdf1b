package com.lansarex.ott.instaplaysdk.previewSeekBar;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Custom Glide module
 */
public class CustomAppGlideModule extends AppGlideModule { }
