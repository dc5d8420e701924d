package com.squareup.queue;

/**
 * The component that injects the queued tasks of a transaction (captures and the tasks queued
 * after a payment); the logged-in queue component extends it with the other task types.
 */
public interface TransactionTasksComponent {
  void inject(EmailReceipt task);

  void inject(SmsReceipt task);
}
