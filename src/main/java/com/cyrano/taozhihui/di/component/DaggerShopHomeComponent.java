/*
 * Builds the dependency graph for the shop home screen. A Builder collects a ShopHomeModule and
 * the app-wide AppComponent. initialize then wires providers once, and inject hands the resulting
 * presenter to a ShopHomeFragment. Six small adapter classes expose AppComponent getters as
 * Providers. The model, view and presenter providers are wrapped in DoubleCheck, so each object is
 * built on its first get and reused for the life of this component. The order of steps in
 * initialize matters because later providers take earlier ones as constructor arguments.
 */
package com.cyrano.taozhihui.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.cyrano.taozhihui.di.module.ShopHomeModule;
import com.cyrano.taozhihui.di.module.ShopHomeModule_ProvideShopHomeModelFactory;
import com.cyrano.taozhihui.di.module.ShopHomeModule_ProvideShopHomeViewFactory;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;
import com.cyrano.taozhihui.mvp.model.ShopHomeModel;
import com.cyrano.taozhihui.mvp.model.ShopHomeModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.ShopHomePresenter;
import com.cyrano.taozhihui.mvp.presenter.ShopHomePresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.ShopHomeFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopHomeComponent implements ShopHomeComponent {
  /**
   * Every provider field is assigned exactly once in initialize and not reassigned afterwards.
   */
  private Provider<AppManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ShopHomeContract.Model> provideShopHomeModelProvider;

  private Provider<ShopHomeContract.View> provideShopHomeViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ShopHomeModel> shopHomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ShopHomePresenter> shopHomePresenterProvider;

  /**
   * Private, so only Builder.build reaches it, and only after both builder inputs were checked
   * non-null.
   */
  private DaggerShopHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These three providers come first because ShopHomeModel_Factory below needs all of them; they
    // are not cached here, so each get asks AppComponent again.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck runs the factory at most once per component, even when get is called from
    // several threads, so one ShopHomeModel is shared.
    this.shopHomeModelProvider =
        DoubleCheck.provider(
            ShopHomeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module method receives the cached ShopHomeModel, so the ShopHomeContract.Model handed
    // out is that same single instance.
    this.provideShopHomeModelProvider =
        DoubleCheck.provider(
            ShopHomeModule_ProvideShopHomeModelFactory.create(
                builder.shopHomeModule, shopHomeModelProvider));

    // Resolves to whatever view object the ShopHomeModule was constructed with; DoubleCheck keeps
    // the first result.
    this.provideShopHomeViewProvider =
        DoubleCheck.provider(
            ShopHomeModule_ProvideShopHomeViewFactory.create(builder.shopHomeModule));

    // Error handler, image loader and app manager are forwarded from AppComponent uncached; they
    // are created only now because the presenter is the sole consumer.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The presenter is wired last since it consumes the model and view providers plus four
    // app-wide ones; being cached, two fragments injected through one component receive the same
    // presenter.
    this.shopHomePresenterProvider =
        DoubleCheck.provider(
            ShopHomePresenter_Factory.create(
                provideShopHomeModelProvider,
                provideShopHomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private ShopHomeFragment injectShopHomeFragment(ShopHomeFragment instance) {
    // The first call here triggers the chain: model, then module model, view and presenter are
    // constructed, and the presenter is assigned to the fragment's mPresenter member.
    BaseFragment_MembersInjector.injectMPresenter(instance, shopHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ShopHomeFragment shopHomeFragment) {
    // Mutates the passed fragment in place; nothing is returned to the caller.
    injectShopHomeFragment(shopHomeFragment);
  }

  /**
   * Both setters must be called before build; each setter rejects null at once, and build rejects
   * any input left unset.
   */
  public static final class Builder {
    private ShopHomeModule shopHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public ShopHomeComponent build() {
      // An unset module fails here with IllegalStateException naming the class, for example
      // "com.cyrano.taozhihui.di.module.ShopHomeModule must be set".
      if (shopHomeModule == null) {
        throw new IllegalStateException(ShopHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopHomeComponent(this);
    }

    public Builder shopHomeModule(ShopHomeModule shopHomeModule) {
      // Passing null throws NullPointerException at this call instead of deferring the failure to
      // build.
      this.shopHomeModule = Preconditions.checkNotNull(shopHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and forwards get to exactly one of its getters.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from appManager() becomes a NullPointerException with this message, so consumers
      // never receive null.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Same null guard as the other adapters, applied to the repository manager used by the
      // model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
