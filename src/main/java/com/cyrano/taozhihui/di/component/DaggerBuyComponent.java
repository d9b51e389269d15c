/*
 * Wires the dependencies for BuyFragment. The Builder takes a BuyModule and an AppComponent, and
 * initialize turns them into providers. App-wide services come through adapters that query
 * AppComponent on each request. The model, the module's model and view bindings, and the presenter
 * are DoubleCheck-cached, so each exists once per component. inject then places the presenter into
 * the fragment's mPresenter field through the BaseFragment members injector.
 */
package com.cyrano.taozhihui.di.component;

import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.BuyModule;
import com.cyrano.taozhihui.di.module.BuyModule_ProvideBuyModelFactory;
import com.cyrano.taozhihui.di.module.BuyModule_ProvideBuyViewFactory;
import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.BuyModel;
import com.cyrano.taozhihui.mvp.model.BuyModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.BuyFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerBuyComponent implements BuyComponent {
  /**
   * Adapter providers query AppComponent every time; the ones replaced with DoubleCheck wrappers
   * in initialize keep the first instance they build.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<BuyModel> buyModelProvider;
  private Provider<BuyContract.Model> provideBuyModelProvider;
  private Provider<BuyContract.View> provideBuyViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<BuyPresenter> buyPresenterProvider;

  /**
   * Reachable only through Builder.build, so both builder fields are non-null here.
   */
  private DaggerBuyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is passed, because factories hold the
   * references they receive. A provider used before its assignment would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // BuyModel is built once from the repository manager, Gson and Application, and shared with
    // the module's model binding below.
    this.buyModelProvider = dagger.internal.DoubleCheck.provider(BuyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Exposes the cached BuyModel as BuyContract.Model, so the presenter sees the contract type.
    this.provideBuyModelProvider = dagger.internal.DoubleCheck.provider(BuyModule_ProvideBuyModelFactory.create(builder.buyModule, buyModelProvider));

    this.provideBuyViewProvider = dagger.internal.DoubleCheck.provider(BuyModule_ProvideBuyViewFactory.create(builder.buyModule));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Six inputs in the order the presenter factory expects: model, view, error handler,
    // Application, image loader and app manager. The presenter is cached, so a second inject on
    // the same component gets the same BuyPresenter.
    this.buyPresenterProvider = dagger.internal.DoubleCheck.provider(BuyPresenter_Factory.create(provideBuyModelProvider, provideBuyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Nothing is built until this first call, which makes the presenter provider construct the
   * model, view binding and presenter in turn.
   */
  @Override
  public void inject(BuyFragment fragment) {
    injectBuyFragment(fragment);
  }

  /**
   * Uses the base fragment's members injector to set mPresenter, then returns the instance
   * unchanged.
   */
  private BuyFragment injectBuyFragment(BuyFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, buyPresenterProvider.get());
    return instance;
  }

  /**
   * Holds both inputs until build; the setters can be called in any order and repeated, with the
   * last value winning.
   */
  public static final class Builder {
    private BuyModule buyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * buyModule is checked before appComponent, so if both are missing the error names BuyModule.
     */
    public BuyComponent build() {
      if (buyModule == null) {
        throw new IllegalStateException(BuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyComponent(this);
    }

    public Builder buyModule(BuyModule buyModule) {
      // Rejects null immediately with NullPointerException.
      this.buyModule = Preconditions.checkNotNull(buyModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the six adapter classes keeps only the AppComponent and forwards get to one of its
   * methods.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with the message, rather than reaching a
      // factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last adapter: forwards to appManager, which only the presenter factory uses.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // As in the other adapters, nothing is cached here; AppComponent decides whether the same
      // AppManager comes back each time.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
