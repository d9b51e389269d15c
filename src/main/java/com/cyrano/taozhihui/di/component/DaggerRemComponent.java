package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.c.c;
import com.jess.arms.c.g;
import com.cyrano.taozhihui.di.module.RemModule;
import com.cyrano.taozhihui.di.module.RemModule_ProvideRemModelFactory;
import com.cyrano.taozhihui.di.module.RemModule_ProvideRemViewFactory;
import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.RemModel;
import com.cyrano.taozhihui.mvp.model.RemModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.RemFragment;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires RemFragment to a RemPresenter built from RemModule and values read from the
 * application-level component. Instances come only from Builder.build, so both inputs are non-null
 * before any provider is created.
 */
@SuppressWarnings("all")
public final class DaggerRemComponent implements RemComponent {
  private a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private a_2<c> appManagerProvider;

  private a_2<e> gsonProvider;

  private a_2<Application> applicationProvider;

  private a_2<RemContract.Model> provideRemModelProvider;

  private a_2<RemContract.View> provideRemViewProvider;

  private a_2<RxErrorHandler> rxErrorHandlerProvider;

  private a_2<g> repositoryManagerProvider;

  private a_2<RemModel> remModelProvider;

  private a_2<RemPresenter> remPresenterProvider;

  /**
   * Private so that the checks in Builder.build cannot be skipped.
   */
  private DaggerRemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call receives the provider fields as they stand at that
   * moment, so a field not yet assigned would be passed as null. The app-level providers the model
   * needs come first, and the presenter comes last because it takes six of the others.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Needs the repository manager, Gson and application providers, which are assigned above.
    this.remModelProvider =
        a.a.a_2
            .a(
                RemModel_Factory.create(
                    repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes remModelProvider, so it has to follow it.
    this.provideRemModelProvider =
        a.a.a_2
            .a(
                RemModule_ProvideRemModelFactory.create(
                    builder.remModule, remModelProvider));

    // Depends only on the module, not on any app-level value.
    this.provideRemViewProvider =
        a.a.a_2.a(RemModule_ProvideRemViewFactory.create(builder.remModule));

    // These three are used only by the presenter, so they only have to precede it.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    this.remPresenterProvider =
        a.a.a_2
            .a(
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
   * com.jess.arms.a.e.a. The returned instance is the one passed in.
   */
  private RemFragment injectRemFragment(RemFragment instance) {
    com.jess.arms.a.e.a(instance, remPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RemFragment fragment) {
    // The returned instance is dropped.
    injectRemFragment(fragment);
  }

  /**
   * Both setters must be called before build. A later call to the same setter replaces the earlier
   * value.
   */
  public static final class Builder {
    private RemModule remModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * The checks read the stored fields, so a component is never created with either one null. The
     * message names the type that is missing.
     */
    public RemComponent build() {
      if (remModule == null) {
        throw new IllegalStateException(RemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemComponent(this);
    }

    public Builder remModule(RemModule remModule) {
      this.remModule = a.a.d.a(remModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }

  /**
   * Adapts one accessor of the app-level component to the provider type. Nothing is stored here,
   * and each get() calls appComponent.d() again. The message states the rule that this accessor
   * must not return null.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.d.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern. The application is read through appComponent.a() on every get().
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.d.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, using appComponent.g().
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements a_2<e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public e get() {
      return a.a.d.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, using appComponent.e().
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return a.a.d.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, using appComponent.b().
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements a_2<c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c get() {
      return a.a.d.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, using appComponent.c().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements a_2<g> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      return a.a.d.a(
          appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
