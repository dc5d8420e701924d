package com.squareup.ui.main

/** The parent of the customer scope that saves a card on file for an API caller. */
interface CrmScopeApiCardOnFileParentComponent
