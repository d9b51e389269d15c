/*
 * Assembles the home screen's presenter from a HomeModule and the app-wide component, then sets
 * that presenter on a HomeActivity. The builder stores both parts. The private constructor then
 * wires the providers so the presenter's dependencies are built on the first request. Providers
 * wrapped in DoubleCheck keep the first instance they create, so one component gives the same
 * model, view and presenter to every inject call. The other providers are thin adapters that fetch
 * shared objects from the AppComponent and reject null.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.HomeModule;
import com.cyrano.taozhihui.di.module.HomeModule_ProvideHomeModelFactory;
import com.cyrano.taozhihui.di.module.HomeModule_ProvideHomeViewFactory;
import com.cyrano.taozhihui.mvp.contract.HomeContract;
import com.cyrano.taozhihui.mvp.model.HomeModel;
import com.cyrano.taozhihui.mvp.model.HomeModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.HomePresenter;
import com.cyrano.taozhihui.mvp.presenter.HomePresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the home presenter graph from a HomeModule and the app-wide component. Instances come only
 * from builder().
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Repository manager, Gson, application, error handler, image loader and app manager come from
   * the AppComponent through the adapters below. The model, view and presenter are kept per
   * component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeModel> homeModelProvider;
  private Provider<HomeContract.Model> provideHomeModelProvider;
  private Provider<HomeContract.View> provideHomeViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Reached only from Builder.build, after both parts have been checked.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The HomeModel gets the repository manager, Gson and application. It is created on the first
    // get() and kept afterwards.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module decides which object acts as HomeContract.Model, given the HomeModel provider.
    this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    // The view comes from the module alone, and it needs nothing from the app component.
    this.provideHomeViewProvider = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes the model, view, error handler, application, image loader and app
    // manager. Only its first get() builds the whole chain behind it.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Sets the activity's presenter. Nothing else on HomeActivity is injected here.
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Calling get() here is what triggers construction. Injecting a second activity from the same
    // component hands it the same presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Both fields stay null until their setters run, and build() refuses to continue while either
     * is unset.
     */
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its type.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument fails here with a NullPointerException, before build() is ever called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Like homeModule, a null argument fails at once rather than in build().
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
      // If the AppComponent accessor returns null, this throws a NullPointerException with the
      // message shown, at the moment the dependency is first needed.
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
      // Hands back the Gson from the AppComponent on every get(). It fails if that accessor
      // returns null.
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
      // Returns the Application through the app component each time it is called, and rejects a
      // null result.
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
      // Fetches the error handler from the AppComponent on each call, and null is refused.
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
      // Supplies the app component's image loader on every get(), and throws if it is null.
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
      // Returns the app component's AppManager, and fails with a NullPointerException if the
      // accessor gives null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
