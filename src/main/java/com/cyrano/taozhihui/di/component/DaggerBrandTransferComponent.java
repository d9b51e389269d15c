/*
 * Builds the object graph behind BrandTransferActivity. A Builder collects a BrandTransferModule
 * and an app-wide AppComponent, and the constructor wires them into a chain of providers. App-wide
 * services (repository manager, Gson, Application, error handler, image loader, app manager) come
 * from AppComponent through small adapter providers. The model, the module's model and view
 * bindings, and the presenter are wrapped in DoubleCheck, so each is built once per component.
 * inject then hands the cached presenter to the activity, which requires build to have succeeded
 * first.
 */
package com.cyrano.taozhihui.di.component;

import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyrano.taozhihui.di.module.BrandTransferModule;
import com.cyrano.taozhihui.di.module.BrandTransferModule_ProvideBrandTransferModelFactory;
import com.cyrano.taozhihui.di.module.BrandTransferModule_ProvideBrandTransferViewFactory;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.activity.BrandTransferActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerBrandTransferComponent implements BrandTransferComponent {
  /**
   * Providers built from AppComponent adapters look the value up again on every get. Those wrapped
   * in DoubleCheck in initialize (the model, the module's model and view, and the presenter) build
   * once and then reuse their instance.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<BrandTransferModel> brandTransferModelProvider;
  private Provider<BrandTransferContract.Model> provideBrandTransferModelProvider;
  private Provider<BrandTransferContract.View> provideBrandTransferViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<BrandTransferPresenter> brandTransferPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerBrandTransferComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to it. Every provider must
   * therefore be assigned before any later provider that depends on it is created. Moving a line
   * earlier would hand a null provider to a factory, which would fail at the first get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The model depends on the repository manager, Gson and Application; being wrapped in
    // DoubleCheck, one BrandTransferModel is shared by every consumer in this component.
    this.brandTransferModelProvider = dagger.internal.DoubleCheck.provider(BrandTransferModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module's model binding exposes the concrete BrandTransferModel as the contract's Model
    // type, reusing the single cached model.
    this.provideBrandTransferModelProvider = dagger.internal.DoubleCheck.provider(BrandTransferModule_ProvideBrandTransferModelFactory.create(builder.brandTransferModule, brandTransferModelProvider));

    // The view binding draws only on the module, with no other dependency.
    this.provideBrandTransferViewProvider = dagger.internal.DoubleCheck.provider(BrandTransferModule_ProvideBrandTransferViewFactory.create(builder.brandTransferModule));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The presenter takes the cached model and view plus four AppComponent services. DoubleCheck
    // means repeated inject calls on this component hand out the same presenter.
    this.brandTransferPresenterProvider = dagger.internal.DoubleCheck.provider(BrandTransferPresenter_Factory.create(provideBrandTransferModelProvider, provideBrandTransferViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Assigns the presenter to the activity's mPresenter field. The first call triggers construction
   * of the model, view binding and presenter.
   */
  @Override
  public void inject(BrandTransferActivity activity) {
    injectBrandTransferActivity(activity);
  }

  /**
   * Returns the same instance it received; inject discards the result.
   */
  private BrandTransferActivity injectBrandTransferActivity(BrandTransferActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, brandTransferPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; both setters must be called before build.
   */
  public static final class Builder {
    private BrandTransferModule brandTransferModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing class; the module is checked first. For
     * example, calling build after setting only appComponent throws for BrandTransferModule.
     */
    public BrandTransferComponent build() {
      if (brandTransferModule == null) {
        throw new IllegalStateException(BrandTransferModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandTransferComponent(this);
    }

    public Builder brandTransferModule(BrandTransferModule brandTransferModule) {
      // A null argument throws NullPointerException at once rather than at build.
      this.brandTransferModule = Preconditions.checkNotNull(brandTransferModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter exposing one AppComponent method as a Provider; it holds only the component reference
   * and looks the value up on each get.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent throws NullPointerException with this message instead of passing
      // null into a factory.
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
   * Among this component's providers, only the presenter factory uses this one.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
