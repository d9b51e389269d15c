package com.cyrano.taozhihui.di.component;

import a.a.d;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.c.c;
import com.jess.arms.c.g;
import com.cyrano.taozhihui.di.module.BrandTransferModule;
import com.cyrano.taozhihui.di.module.BrandTransferModule_ProvideBrandTransferModelFactory;
import com.cyrano.taozhihui.di.module.BrandTransferModule_ProvideBrandTransferViewFactory;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.activity.BrandTransferActivity;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the brand-transfer presenter graph from a BrandTransferModule and the app-wide component.
 * Instances come only from builder().
 */
@SuppressWarnings("unchecked")
public final class DaggerBrandTransferComponent implements BrandTransferComponent {
  private a_2<g> repositoryManagerProvider;
  private a_2<e> gsonProvider;
  private a_2<Application> applicationProvider;
  private a_2<BrandTransferModel> brandTransferModelProvider;
  private a_2<BrandTransferContract.Model> provideBrandTransferModelProvider;
  private a_2<BrandTransferContract.View> provideBrandTransferViewProvider;
  private a_2<RxErrorHandler> rxErrorHandlerProvider;
  private a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private a_2<c> appManagerProvider;
  private a_2<BrandTransferPresenter> brandTransferPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * appComponent.
   */
  private DaggerBrandTransferComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is handed to later factories as it stands when they are created,
   * so it must be assigned before the line that uses it. A field read before its assignment is
   * still null.
   */
  private void initialize(final Builder builder) {

    // App-level adapters only keep the app component; nothing is fetched from it until get() is
    // called.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Needs the repository, gson and application providers assigned above.
    this.brandTransferModelProvider = a.a.a_2.a(BrandTransferModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Needs brandTransferModelProvider, so it must stay after that assignment.
    this.provideBrandTransferModelProvider = a.a.a_2.a(BrandTransferModule_ProvideBrandTransferModelFactory.create(builder.brandTransferModule, brandTransferModelProvider));

    // Depends only on the module, not on any other provider.
    this.provideBrandTransferViewProvider = a.a.a_2.a(BrandTransferModule_ProvideBrandTransferViewFactory.create(builder.brandTransferModule));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Must come last: it takes the model and view providers plus four app-level ones.
    // applicationProvider is shared with the model.
    this.brandTransferPresenterProvider = a.a.a_2.a(BrandTransferPresenter_Factory.create(provideBrandTransferModelProvider, provideBrandTransferViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(BrandTransferActivity activity) {
    injectBrandTransferActivity(activity);
  }

  /**
   * Each inject call asks the presenter provider again for the instance it hands to the activity.
   */
  private BrandTransferActivity injectBrandTransferActivity(BrandTransferActivity instance) {
    com.jess.arms.a.c.a(instance, brandTransferPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BrandTransferModule brandTransferModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * type, rather than later during inject.
     */
    public BrandTransferComponent build() {
      if (brandTransferModule == null) {
        throw new IllegalStateException(BrandTransferModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandTransferComponent(this);
    }

    /**
     * Calling this again replaces the earlier module.
     */
    public Builder brandTransferModule(BrandTransferModule brandTransferModule) {
      this.brandTransferModule = d.a(brandTransferModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = d.a(appComponent);
      return this;
    }
  }

  /**
   * Each adapter reads its app-component accessor at get() time, not at construction, so values
   * are taken from the app component as it is when injection runs.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements a_2<g> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      return d.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements a_2<e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public e get() {
      return d.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return d.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return d.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements a_2<c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c get() {
      return d.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
