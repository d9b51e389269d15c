package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.c.c;
import com.jess.arms.c.g;
import com.cyrano.taozhihui.di.module.SearchModule;
import com.cyrano.taozhihui.di.module.SearchModule_ProvideSearchModelFactory;
import com.cyrano.taozhihui.di.module.SearchModule_ProvideSearchViewFactory;
import com.cyrano.taozhihui.mvp.contract.SearchContract;
import com.cyrano.taozhihui.mvp.model.SearchModel;
import com.cyrano.taozhihui.mvp.model.SearchModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.SearchPresenter;
import com.cyrano.taozhihui.mvp.presenter.SearchPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.SearchFragment;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SearchFragment to a SearchPresenter built from SearchModule and values read from the
 * application-level component. The only way in is Builder.build, which rejects a missing module or
 * app component before any provider exists.
 */
@SuppressWarnings("all")
public final class DaggerSearchComponent implements SearchComponent {
  private a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private a_2<c> appManagerProvider;

  private a_2<e> gsonProvider;

  private a_2<Application> applicationProvider;

  private a_2<SearchContract.Model> provideSearchModelProvider;

  private a_2<SearchContract.View> provideSearchViewProvider;

  private a_2<RxErrorHandler> rxErrorHandlerProvider;

  private a_2<g> repositoryManagerProvider;

  private a_2<SearchModel> searchModelProvider;

  private a_2<SearchPresenter> searchPresenterProvider;

  /**
   * Private so that every instance passes the checks in Builder.build.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant. Every create call captures the provider fields as they are at that
   * point, so reading a field before it is assigned hands null to the factory. App-level providers
   * the model uses are set first, and the presenter is set last because it consumes six of the
   * others.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Uses the repository manager, Gson and application providers assigned just above.
    this.searchModelProvider =
        a.a.a_2
            .a(
                SearchModel_Factory.create(
                    repositoryManagerProvider, gsonProvider, applicationProvider));

    // Reads searchModelProvider, so it must come after it.
    this.provideSearchModelProvider =
        a.a.a_2
            .a(
                SearchModule_ProvideSearchModelFactory.create(
                    builder.searchModule, searchModelProvider));

    // Only the module is needed here.
    this.provideSearchViewProvider =
        a.a.a_2.a(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

    // Error handler, image loader and app manager are consumed only by the presenter, so they only
    // need to come before it.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    this.searchPresenterProvider =
        a.a.a_2
            .a(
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
   * com.jess.arms.a.e.a. The same instance is returned.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    com.jess.arms.a.e.a(instance, searchPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    // The return value is not used.
    injectSearchFragment(searchFragment);
  }

  /**
   * Both setters are required before build. Setting one again overwrites the previous value.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * The checks look at the stored fields, so the component never starts with a null module or
     * app component. The exception text names the missing type.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = a.a.d.a(searchModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }

  /**
   * Bridges one accessor of the app-level component to the provider type. No value is kept, and
   * appComponent.d() is called on every get(). The message expresses the rule that the accessor
   * must not yield null.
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
   * Same bridge. The application comes from appComponent.a() each time.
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
   * Same bridge, calling appComponent.g().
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
   * Same bridge, calling appComponent.e().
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
   * Same bridge, calling appComponent.b().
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
   * Same bridge, calling appComponent.c().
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
