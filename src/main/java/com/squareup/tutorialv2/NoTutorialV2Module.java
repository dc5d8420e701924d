/*
 * A Dagger module that binds TutorialCore to an implementation that does nothing: every post call
 * and every scope callback is empty.
 */
package com.squareup.tutorialv2;

import com.squareup.tutorialv2.api.TutorialCore;
import com.squareup.tutorialv2.api.TutorialState;

import dagger.Provides;

import rx.Observable;
import rx.functions.Action0;

import shadow.mortar.MortarScope;

@dagger.Module public abstract class NoTutorialV2Module {
  @Provides static TutorialCore provideTutorialCore() {
    return new TutorialCore() {
      @Override public void post(String eventKey) {
      }

      @Override public void post(String eventKey, Object extra) {
      }

      @Override public void postCancelable(String eventKey, Action0 canceledAction) {
      }

      // Observable.never emits nothing and never completes, so subscribers to hasActiveTutorial or
      // state get no values, no error and no completion.
      @Override public Observable<Boolean> hasActiveTutorial() {
        return Observable.never();
      }

      @Override public void postExitRequest() {
      }

      @Override public Observable<TutorialState> state() {
        return Observable.never();
      }

      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
      }
    };
  }
}
