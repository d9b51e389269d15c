/*
 * Wires a MyFragment to its presenter: builder() collects a MyModule and the AppComponent, build()
 * checks both, and initialize chains providers from the app-level services through the model and
 * view factories up to the presenter. inject then takes the presenter from that chain and sets it
 * on the fragment through BaseFragment_MembersInjector. The model, contract-model, view and
 * presenter providers are wrapped in DoubleCheck, so each builds its object once per component and
 * returns that object again on later calls. The app-level adapters ask the AppComponent anew on
 * every call.
 */
package com.cyrano.taozhihui.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.MyModule;
import com.cyrano.taozhihui.di.module.MyModule_ProvideMyModelFactory;
import com.cyrano.taozhihui.di.module.MyModule_ProvideMyViewFactory;
import com.cyrano.taozhihui.mvp.contract.MyContract;
import com.cyrano.taozhihui.mvp.model.MyModel;
import com.cyrano.taozhihui.mvp.model.MyModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.MyPresenter;
import com.cyrano.taozhihui.mvp.presenter.MyPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.MyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the "my" presenter graph from a MyModule and the app-wide component. Instances come only
 * from builder().
 */
public final class DaggerMyComponent implements MyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model; provideMyModelProvider below turns it into the contract type the presenter
   * takes.
   */
  private Provider<MyModel> myModelProvider;
  private Provider<MyContract.Model> provideMyModelProvider;
  private Provider<MyContract.View> provideMyViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  /**
   * Top of the chain, and the only provider inject reads.
   */
  private Provider<MyPresenter> myPresenterProvider;

  /**
   * Only Builder.build() calls this, after checking both builder fields, so initialize can read
   * them without null checks.
   */
  private DaggerMyComponent(Builder builder) {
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
    // DoubleCheck makes the first get() build one MyModel from the repository manager, Gson and
    // Application, and later gets return that same object.
    this.myModelProvider = DoubleCheck.provider(MyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module maps the cached MyModel to MyContract.Model; caching this too means the module
    // method runs at most once per component.
    this.provideMyModelProvider = DoubleCheck.provider(MyModule_ProvideMyModelFactory.create(builder.myModule, myModelProvider));
    // The view comes from the module alone, with no other provider as input.
    this.provideMyViewProvider = DoubleCheck.provider(MyModule_ProvideMyViewFactory.create(builder.myModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must match MyPresenter_Factory.create; applicationProvider is shared with the
    // model above. Because it is cached, every inject on this component gets the same presenter.
    this.myPresenterProvider = DoubleCheck.provider(MyPresenter_Factory.create(provideMyModelProvider, provideMyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    // This get() is what builds the chain: on the first call it creates the presenter, its model
    // and MyModel, calling the AppComponent accessors as needed, and a null from any of them
    // throws NullPointerException here.
    BaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    // inject ignores the returned instance.
    return instance;
  }

  public static final class Builder {
    /**
     * Null until myModule() is called, and build() refuses to go on while it is.
     */
    private MyModule myModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its type.
     */
    public MyComponent build() {
      // The module is checked first, so with both parts missing the message names MyModule.
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public Builder myModule(MyModule myModule) {
      // Null is rejected here, at the setter, rather than at build(); calling the setter again
      // replaces the earlier module.
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }

    /**
     * Same rule as myModule(): null fails at once, and a repeat call overwrites.
     */
    public Builder appComponent(AppComponent appComponent) {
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
      // A null from the accessor throws NullPointerException with this message instead of reaching
      // a factory.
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
