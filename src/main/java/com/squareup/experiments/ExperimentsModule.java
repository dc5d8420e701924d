/*
 * Supplies the experiments wiring for Dagger: the Bran payment-prompt experiment, the fixed list
 * of experiment profiles, and a Gson-backed local setting that persists the experiment map. The
 * Prod submodule binds ExperimentStorage to ServerExperiments, which takes this list and cache as
 * constructor arguments. Adding an experiment means adding a parameter to provideAllExperiments
 * and an entry in its list.
 */
package com.squareup.experiments;

import android.content.SharedPreferences;

import com.squareup.settings.GsonLocalSetting;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.server.Features;

import dagger.Binds;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.List;

import shadow.com.google.gson.Gson;

@Module
public class ExperimentsModule {
  @Provides
  static BranPaymentPromptVariationsExperiment provideBranPaymentPromptExperiment(
      Lazy<ExperimentStorage> experiments, Features features) {
    return new BranPaymentPromptVariationsExperiment(experiments, features);
  }

  /**
   * ServerExperiments registers every profile in this list with its scope and sends all of their
   * names in each refresh request, so an experiment missing here is never fetched.
   */
  @Provides static List<ExperimentProfile> provideAllExperiments(
      ShowMultipleRewardsCopyExperiment showMultipleRewardsCopyExperiment,
      NewEditInvoiceFlowAndroidExperiment newEditInvoiceFlowAndroidExperiment,
      BranPaymentPromptVariationsExperiment branPaymentPromptExperiment,
      SplashScreenExperiment splashScreenExperiment) {
    return Arrays.asList(
        showMultipleRewardsCopyExperiment,
        newEditInvoiceFlowAndroidExperiment,
        branPaymentPromptExperiment,
        splashScreenExperiment);
  }

  @Provides static LocalSetting<ExperimentMap>
      provideExperimentsCache(SharedPreferences preferences, Gson gson) {
    // The map is stored as JSON in the shared preferences under the key "experiments", so cached
    // configurations survive restarts.
    return GsonLocalSetting.forClass(preferences, "experiments", gson, ExperimentMap.class);
  }

  /**
   * The production binding is kept in its own module so that other modules can supply a different
   * ExperimentStorage.
   */
  @Module
  public abstract static class Prod{
    @Binds
    abstract ExperimentStorage provideExperiments(ServerExperiments experiments);
  }
}
