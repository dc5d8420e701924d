package com.squareup.ui.main.errors

/**
 * Where the seller goes once a payment-taking warning has been read; each host binds its own.
 */
interface GoBackAfterWarning
