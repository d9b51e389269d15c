/*
 * Wires a SearchFragment to its presenter using a SearchModule and an outer AppComponent. The
 * Builder refuses to build until both are set. initialize then assembles providers in dependency
 * order: AppComponent adapters, then a cached SearchModel, then the module's model and view, then
 * a cached SearchPresenter. Calling inject pulls the presenter through that chain and stores it on
 * the fragment. Because of the caching, all fragments injected through the same component share
 * one presenter, model and view.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.SearchModule;
import com.cyrano.taozhihui.di.module.SearchModule_ProvideSearchModelFactory;
import com.cyrano.taozhihui.di.module.SearchModule_ProvideSearchViewFactory;
import com.cyrano.taozhihui.mvp.contract.SearchContract;
import com.cyrano.taozhihui.mvp.model.SearchModel;
import com.cyrano.taozhihui.mvp.model.SearchModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.SearchPresenter;
import com.cyrano.taozhihui.mvp.presenter.SearchPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.SearchFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built only via Builder.build; the class is final, and its state is the set of provider fields
 * assigned once in initialize.
 */
@SuppressWarnings("all")
public final class DaggerSearchComponent implements SearchComponent {
  /**
   * The image loader, app manager and error handler adapters feed only the presenter; Gson and the
   * repository manager feed only the model.
   */
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Model exposed under the contract type, produced by the module from the cached SearchModel and
   * itself cached.
   */
  private Provider<SearchContract.Model> provideSearchModelProvider;

  private Provider<SearchContract.View> provideSearchViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Holds the concrete SearchModel; the module-backed provider above is the one handed to the
   * presenter.
   */
  private Provider<SearchModel> searchModelProvider;

  /**
   * Since this provider is cached, the injection method's repeated get calls return one presenter
   * per component.
   */
  private Provider<SearchPresenter> searchPresenterProvider;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapters for the model's inputs are assigned before the model factory that takes them;
    // swapping the order would pass null providers into SearchModel_Factory.create.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // On the first get, DoubleCheck runs the factory and keeps the result; later calls skip the
    // factory and return that SearchModel.
    this.searchModelProvider =
        dagger.internal.DoubleCheck
            .provider(
                SearchModel_Factory.create(
                    repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideSearchModelProvider =
        dagger.internal.DoubleCheck
            .provider(
                SearchModule_ProvideSearchModelFactory.create(
                    builder.searchModule, searchModelProvider));

    // The view comes only from searchModule, so it is whatever object that module was built with,
    // cached after the first request.
    this.provideSearchViewProvider =
        dagger.internal.DoubleCheck.provider(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Placed last because all six providers it takes must already be assigned; applicationProvider
    // is the same adapter the model uses.
    this.searchPresenterProvider =
        dagger.internal.DoubleCheck
            .provider(
                SearchPresenter_Factory.create(
                    provideSearchModelProvider,
                    provideSearchViewProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Each call obtains a presenter from searchPresenterProvider and passes it with the fragment to
   * BaseFragment_MembersInjector.injectMPresenter. The same instance is returned.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // Nothing is built until this get call; it may throw NullPointerException from an adapter if
    // AppComponent returns null.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  /**
   * Public entry point; the result of the helper is discarded, so callers see only the side effect
   * on the fragment.
   */
  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  /**
   * Holds the required module and parent component until build; setters return the builder for
   * chaining.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException for the first missing input, searchModule before
     * appComponent. Every successful call yields a new component with fresh caches.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // Rejects null here with NullPointerException, so build's null check only catches a setter
      // that was never called.
      this.searchModule = dagger.internal.Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter classes hold the AppComponent and call the matching getter on every get, with no
   * caching of their own.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Converts a null result from AppComponent into a NullPointerException with this message,
      // instead of passing null into a factory.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the model factory, so with the cached model it is normally read once per
   * component.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
