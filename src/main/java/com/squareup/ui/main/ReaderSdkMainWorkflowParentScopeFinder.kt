package com.squareup.ui.main

import javax.inject.Inject

/**
 * In the reader SDK the main activity shows nothing but the flows it is started for, so the main
 * workflow's screens hang right off the main activity's root scope, whatever the start arg.
 */
class ReaderSdkMainWorkflowParentScopeFinder @Inject constructor() :
    PosMainWorkflowRunner.ParentScopeFinder {
  override fun getParentScope(arg: PosMainWorkflowStartArg): RegisterTreeKey =
    MainActivityScope.INSTANCE
}
