/*
 * Extends FileProvider without adding or overriding anything, inheriting all its behaviour.
 */
package com.brileno.royalpossquare.helper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
