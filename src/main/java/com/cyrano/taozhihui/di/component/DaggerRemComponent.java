/*
 * Builds the objects a RemFragment needs from a RemModule and an outer AppComponent, then hands
 * the fragment its presenter. The Builder requires both inputs before it creates a component.
 * initialize wires adapter providers that forward to AppComponent, and wraps the model, view and
 * presenter factories in DoubleCheck so that each is created at most once per component. inject
 * pulls the presenter through that chain: the presenter needs the model and view, and the model
 * needs the repository manager, Gson and Application. One component instance therefore keeps a
 * single RemPresenter for every fragment injected through it.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.RemModule;
import com.cyrano.taozhihui.di.module.RemModule_ProvideRemModelFactory;
import com.cyrano.taozhihui.di.module.RemModule_ProvideRemViewFactory;
import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.RemModel;
import com.cyrano.taozhihui.mvp.model.RemModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.RemFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build, which makes sure remModule and appComponent are non-null
 * before initialize reads them.
 */
@SuppressWarnings("all")
public final class DaggerRemComponent implements RemComponent {
  /**
   * Forwards to AppComponent on each get without caching, and only the presenter factory consumes
   * it.
   */
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wraps the module's model factory, which takes remModelProvider, so after the first get the
   * same contract instance is returned.
   */
  private Provider<RemContract.Model> provideRemModelProvider;

  private Provider<RemContract.View> provideRemViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RemModel> remModelProvider;

  /**
   * Because of DoubleCheck, the presenter is built on the first inject and reused by later injects
   * through this component, even into other fragments.
   */
  private Provider<RemPresenter> remPresenterProvider;

  /**
   * The constructor is private, so every instance has passed the null checks in Builder.build.
   */
  private DaggerRemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent adapters are assigned first because the model factory below takes them as
    // arguments; a factory created before a provider it takes would receive a null field.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck.provider memoizes the value: the first get runs the factory and later gets
    // return that same RemModel, with locking so that concurrent first calls still build only one.
    this.remModelProvider =
        dagger.internal.DoubleCheck
            .provider(
                RemModel_Factory.create(
                    repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideRemModelProvider =
        dagger.internal.DoubleCheck
            .provider(
                RemModule_ProvideRemModelFactory.create(
                    builder.remModule, remModelProvider));

    // The view provider depends only on the module, so the view is whatever RemModule supplies,
    // cached after the first call.
    this.provideRemViewProvider =
        dagger.internal.DoubleCheck.provider(RemModule_ProvideRemViewFactory.create(builder.remModule));

    // These three adapters are needed only by the presenter, so they can come after the model
    // wiring but must come before the presenter factory.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Assigned last because its factory takes six providers set above; applicationProvider is
    // shared with the model rather than being created twice.
    this.remPresenterProvider =
        dagger.internal.DoubleCheck
            .provider(
                RemPresenter_Factory.create(
                    provideRemModelProvider,
                    provideRemViewProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Asks remPresenterProvider for a presenter on every call and passes it, with the fragment, to
   * BaseFragment_MembersInjector.injectMPresenter. The returned instance is the one passed in.
   */
  private RemFragment injectRemFragment(RemFragment instance) {
    // If an AppComponent getter reached on this path returns null, its adapter throws
    // NullPointerException and the fragment gets no presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, remPresenterProvider.get());
    return instance;
  }

  /**
   * The only public injection entry point; it works by side effect on the fragment's presenter
   * field.
   */
  @Override
  public void inject(RemFragment fragment) {
    injectRemFragment(fragment);
  }

  /**
   * Collects the two required inputs; a setter may be called again, and the last non-null value is
   * kept.
   */
  public static final class Builder {
    private RemModule remModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * remModule is checked before appComponent, so if both are missing the exception names
     * RemModule. Each build makes a new component with its own cached model, view and presenter.
     */
    public RemComponent build() {
      if (remModule == null) {
        throw new IllegalStateException(RemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemComponent(this);
    }

    public Builder remModule(RemModule remModule) {
      // A null argument fails here with NullPointerException, instead of later as the
      // IllegalStateException in build.
      this.remModule = dagger.internal.Preconditions.checkNotNull(remModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent and forwards every get, so how long the returned object
   * lives is decided by AppComponent, not here.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from AppComponent becomes a NullPointerException carrying this message.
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
   * Used only by the model factory, so it is reached once per component unless building the model
   * fails and is retried.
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
