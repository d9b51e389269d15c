/*
 * Supplies a ShopDetailsActivity with its presenter, built from a ShopDetailsModule and an outer
 * AppComponent. Builder.build requires both inputs before it constructs the component. initialize
 * creates AppComponent adapters, a cached ShopDetailsModel, then the module's cached model and
 * view, and finally a cached ShopDetailsPresenter that consumes all of them. inject requests that
 * presenter and sets it on the activity. A component therefore hands the same presenter to every
 * activity injected through it.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.ShopDetailsModule;
import com.cyrano.taozhihui.di.module.ShopDetailsModule_ProvideShopDetailsActivityModelFactory;
import com.cyrano.taozhihui.di.module.ShopDetailsModule_ProvideShopDetailsActivityViewFactory;
import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.ShopDetailsModel;
import com.cyrano.taozhihui.mvp.model.ShopDetailsModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.ShopDetailsPresenter;
import com.cyrano.taozhihui.mvp.presenter.ShopDetailsPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only Builder.build can create one, so by the time initialize runs both builder fields are known
 * to be non-null.
 */
@SuppressWarnings("all")
public final class DaggerShopDetailsComponent implements ShopDetailsComponent {
  /**
   * The image loader, app manager and error handler adapters are consumed only by the presenter
   * factory.
   */
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Contract-typed model produced by the module from shopDetailsModelProvider; this is what the
   * presenter receives, not the concrete model.
   */
  private Provider<ShopDetailsContract.Model> provideShopDetailsActivityModelProvider;

  private Provider<ShopDetailsContract.View> provideShopDetailsActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Concrete model, cached so the module's model provider sees one instance.
   */
  private Provider<ShopDetailsModel> shopDetailsModelProvider;

  /**
   * Cached presenter; the first inject builds it, together with the model and view, and later
   * injects reuse it.
   */
  private Provider<ShopDetailsPresenter> shopDetailsPresenterProvider;

  /**
   * Private, so the builder's null checks cannot be skipped.
   */
  private DaggerShopDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model's three inputs are assigned first, because ShopDetailsModel_Factory.create below
    // captures these fields as they are at that moment.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck runs the factory on the first get only and returns the stored model afterwards,
    // also when several threads ask at once.
    this.shopDetailsModelProvider =
        dagger.internal.DoubleCheck.provider(
            ShopDetailsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideShopDetailsActivityModelProvider =
        dagger.internal.DoubleCheck
            .provider(
                ShopDetailsModule_ProvideShopDetailsActivityModelFactory.create(
                    builder.shopDetailsModule, shopDetailsModelProvider));

    // The view provider takes only the module, so the view is what that ShopDetailsModule instance
    // supplies, cached after the first call.
    this.provideShopDetailsActivityViewProvider =
        dagger.internal.DoubleCheck.provider(ShopDetailsModule_ProvideShopDetailsActivityViewFactory.create(
            builder.shopDetailsModule));

    // These adapters are needed only by the presenter, so they may follow the model wiring but
    // must be set before the presenter factory.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Must stay last: it takes six providers assigned above, and applicationProvider is the same
    // adapter the model uses.
    this.shopDetailsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            ShopDetailsPresenter_Factory.create(
                provideShopDetailsActivityModelProvider,
                provideShopDetailsActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Activities go through BaseActivity_MembersInjector.injectMPresenter, while the fragment components use
   * BaseFragment_MembersInjector.injectMPresenter. A presenter is requested from shopDetailsPresenterProvider on every call,
   * and the same activity instance is returned.
   */
  private ShopDetailsActivity injectShopDetailsActivity(ShopDetailsActivity instance) {
    // Every object in the chain is built lazily here; a null from any AppComponent getter surfaces
    // as NullPointerException and the activity gets no presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, shopDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Public entry point, used by side effect only: the activity's presenter field is set and
   * nothing is returned.
   */
  @Override
  public void inject(ShopDetailsActivity activity) {
    injectShopDetailsActivity(activity);
  }

  /**
   * Gathers the module and parent component; setters can be chained, and repeating one keeps the
   * last non-null value.
   */
  public static final class Builder {
    private ShopDetailsModule shopDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * shopDetailsModule is checked before appComponent, so that is the one named when both are
     * missing. Each successful call creates a separate component whose cached objects are not
     * shared with earlier ones.
     */
    public ShopDetailsComponent build() {
      if (shopDetailsModule == null) {
        throw new IllegalStateException(
            ShopDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopDetailsComponent(this);
    }

    public Builder shopDetailsModule(ShopDetailsModule shopDetailsModule) {
      // Null fails immediately with NullPointerException, so build's check catches only a setter
      // that was never called.
      this.shopDetailsModule = dagger.internal.Preconditions.checkNotNull(shopDetailsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and forwards every get to the matching getter, without
   * caching.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null result becomes a NullPointerException with this message rather than a null
      // dependency.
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
   * Feeds only the model factory, so with the cached model it is normally read once per component.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Same null rule as the other adapters: the AppComponent getter must return a non-null
      // repository manager.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
