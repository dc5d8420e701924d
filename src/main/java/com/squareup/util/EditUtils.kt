/*
 * Limits an EditText's text-selection menu to paste: each time the action mode is prepared, every
 * other item is removed, while creation still returns true so the mode opens.
 */
@file:JvmName("EditUtils")

package com.squareup.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

fun EditText.disableActionsExceptPaste() {
  // Removes every selection action except paste.
  customSelectionActionModeCallback = object : ActionMode.Callback {
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
      (0 until menu.size()).map { menu.getItem(it).itemId }
          .filter { it != android.R.id.paste }
          .forEach { menu.removeItem(it) }
      return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    override fun onCreateActionMode(
      mode: ActionMode,
      menu: Menu
    ): Boolean {
      return true
    }

    override fun onActionItemClicked(
      mode: ActionMode,
      item: MenuItem
    ): Boolean {
      return true
    }
  }
}
