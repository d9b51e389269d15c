/*
 * Wires a PatentTransferActivity to its presenter: the interface Builder takes the view and the
 * AppComponent, build() checks both, and initialize chains providers from the app-level services
 * through the model up to the presenter. inject then takes the presenter and sets it on the
 * activity through BaseActivity_MembersInjector. The raw PatentTransferModel factory is not cached
 * itself. Caching sits on the contract-model binding and on the presenter, so each yields one
 * object per component. The view provider returns the builder's view object as given, and the
 * app-level adapters ask the AppComponent on every call.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.model.PatentTransferModel;
import com.cyrano.taozhihui.mvp.model.PatentTransferModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.PatentTransferPresenter;
import com.cyrano.taozhihui.mvp.presenter.PatentTransferPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.activity.PatentTransferActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the patent-transfer presenter graph. The view comes from the builder, and PatentTransferModule
 * binds PatentTransferModel as the contract model, so no module instance is needed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPatentTransferComponent implements PatentTransferComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PatentTransferModel> patentTransferModelProvider;
  // The cached contract-model form of patentTransferModelProvider; the presenter reads this one,
  // not the raw factory.
  private Provider<PatentTransferContract.Model> bindPatentTransferModelProvider;
  private Provider<PatentTransferContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PatentTransferPresenter> patentTransferPresenterProvider;

  // Reached only from Builder.build(), after both builder fields are checked, so initialize reads
  // them without null checks.
  private DaggerPatentTransferComponent(Builder builder) {
    initialize(builder);
  }

  // Declared to return the component's Builder interface, so callers see only view(),
  // appComponent() and build().
  public static PatentTransferComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // On its own this factory would build a new PatentTransferModel on every get(); it is read
    // only through the cached binding on the next line.
    this.patentTransferModelProvider = PatentTransferModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    // The raw cast lets a Provider<PatentTransferModel> stand in for a
    // Provider<PatentTransferContract.Model>, which the class-level SuppressWarnings covers;
    // DoubleCheck then makes one model per component.
    this.bindPatentTransferModelProvider = DoubleCheck.provider((Provider) patentTransferModelProvider);
    // InstanceFactory hands back the exact view object passed to the builder; build() has already
    // ensured it is not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must match PatentTransferPresenter_Factory.create, and applicationProvider is
    // shared with the model. Because it is cached, every inject on this component gets the same
    // presenter.
    this.patentTransferPresenterProvider = DoubleCheck.provider(PatentTransferPresenter_Factory.create(bindPatentTransferModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PatentTransferActivity patentTransferActivity) {
    injectPatentTransferActivity(patentTransferActivity);
  }

  private PatentTransferActivity injectPatentTransferActivity(PatentTransferActivity instance) {
    // The first get() builds the presenter and the model, calling the AppComponent accessors; a
    // null from any of them throws NullPointerException here, before the field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, patentTransferPresenterProvider.get());
    return instance;
  }

  // Private, so builder() is the only way to get one; it relies on the default constructor.
  private static final class Builder implements PatentTransferComponent.Builder {
    /**
     * Null until view() is called.
     */
    private PatentTransferContract.View view;

    private AppComponent appComponent;

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its type.
     */
    @Override
    public PatentTransferComponent build() {
      // The view is checked first, so with both parts missing the message names the contract's
      // View type.
      if (view == null) {
        throw new IllegalStateException(PatentTransferContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatentTransferComponent(this);
    }

    @Override
    public Builder view(PatentTransferContract.View view) {
      // Null is rejected at once, and a second call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same rule for the app component: null fails here, and a repeat call overwrites.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter reads its app-component accessor at get() time, not at construction.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the accessor throws NullPointerException with this message rather than
      // reaching a factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
