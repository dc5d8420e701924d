package com.brileno.royalpossquare.print.sunmi;

/**
 * Kind of command the main screen sends to the customer display (Data.dataModel): show the
 * images of a file set as a slide show, play the videos of a file set, or delete a folder of
 * received files.
 */
public enum DataModel {
    IMAGES,
    VIDEOS,
    CLEAN_FILES
}
