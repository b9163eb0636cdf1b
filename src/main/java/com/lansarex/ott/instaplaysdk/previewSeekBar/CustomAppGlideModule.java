package com.lansarex.ott.instaplaysdk.previewSeekBar;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Custom Glide module
 */
@GlideModule
public class CustomAppGlideModule extends AppGlideModule { }
