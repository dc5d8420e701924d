package com.squareup;

/** The image-resizing (Thumbor) bindings of production builds. */
@dagger.Module
public abstract class ThumborProdModule {
}
