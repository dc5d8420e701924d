package com.brileno.royalpossquare.model;

/**
 * Reply type of init_transaction_paytm. The app reads nothing from it.
 */
public class TransactionPojo {

}
