/*
 * Dagger members injector that assigns the Gson and Application fields of an existing
 * PatentTransferModel. injectMembers reads both providers and delegates to the two static setters;
 * the factory also calls those setters directly with values it has already fetched. The setters
 * write the fields directly, so this class has to share the model's package.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.MembersInjector;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PatentTransferModel_MembersInjector
    implements MembersInjector<PatentTransferModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PatentTransferModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PatentTransferModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PatentTransferModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PatentTransferModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any value already in the field, and a null argument is stored as is.
   */
  public static void injectMGson(PatentTransferModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PatentTransferModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
