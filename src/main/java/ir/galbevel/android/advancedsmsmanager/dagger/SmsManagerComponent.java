/*
 * Declares the singleton-scoped component that uses SmsManagerModule to fill an SmsHandler's
 * fields.
 */
package ir.galbevel.android.advancedsmsmanager.dagger;

import dagger.Component;

import ir.galbevel.android.advancedsmsmanager.SmsHandler;

import javax.inject.Singleton;

@Component(
    modules = {
        SmsManagerModule.class}
)
@Singleton
public interface SmsManagerComponent {
    void inject(SmsHandler smsHandler);
}
