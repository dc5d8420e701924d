package ir.galbevel.android.advancedsmsmanager.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ir.galbevel.android.advancedsmsmanager.model.MySmsManager;
import ir.galbevel.android.advancedsmsmanager.model.SendSmsModel;
import ir.galbevel.android.advancedsmsmanager.model.SendSmsModelImpl;
import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import javax.inject.Singleton;

/**
 * Builds the chain context -> MySmsManager -> SendSmsModel -> SendSmsPresenter -> SendSmsView.
 */
@Module
public class SmsManagerModule {

    private final Context context;

    public SmsManagerModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public MySmsManager providesMySmsManager(Context context) {
        return new MySmsManager(context);
    }

    @Provides
    @Singleton
    public SendSmsModel providesSendSmsModel(MySmsManager smsManager) {
        return new SendSmsModelImpl(smsManager);
    }

    @Provides
    @Singleton
    public SendSmsPresenter providesSendSmsPresenter(SendSmsModel model, Context context) {
        return new SendSmsPresenter(model, context);
    }

    @Provides
    @Singleton
    public SendSmsView providesSendSmsView(SendSmsPresenter presenter) {
        return new SendSmsView(presenter);
    }
}
