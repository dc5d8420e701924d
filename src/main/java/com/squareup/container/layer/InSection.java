package com.squareup.container.layer;

/**
 * A screen of a master/detail section. Reaching a section from another one drops the screens of
 * the section being left.
 */
public interface InSection {
  Class<?> getSection();
}
