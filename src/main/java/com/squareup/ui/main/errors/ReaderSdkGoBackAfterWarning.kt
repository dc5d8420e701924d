package com.squareup.ui.main.errors

import javax.inject.Inject

/** The reader SDK's binding of [GoBackAfterWarning]. */
class ReaderSdkGoBackAfterWarning @Inject constructor() : GoBackAfterWarning
