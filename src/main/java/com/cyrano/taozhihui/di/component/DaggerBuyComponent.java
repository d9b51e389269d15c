package com.cyrano.taozhihui.di.component;

import a.a.d;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.c.c;
import com.jess.arms.c.g;
import com.cyrano.taozhihui.di.module.BuyModule;
import com.cyrano.taozhihui.di.module.BuyModule_ProvideBuyModelFactory;
import com.cyrano.taozhihui.di.module.BuyModule_ProvideBuyViewFactory;
import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.BuyModel;
import com.cyrano.taozhihui.mvp.model.BuyModel_Factory;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter_Factory;
import com.cyrano.taozhihui.mvp.ui.fragment.BuyFragment;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the buy presenter graph from a BuyModule and the app-wide component. Instances come only
 * from builder().
 */
@SuppressWarnings("unchecked")
public final class DaggerBuyComponent implements BuyComponent {
  private a_2<g> repositoryManagerProvider;
  private a_2<e> gsonProvider;
  private a_2<Application> applicationProvider;
  private a_2<BuyModel> buyModelProvider;
  private a_2<BuyContract.Model> provideBuyModelProvider;
  private a_2<BuyContract.View> provideBuyViewProvider;
  private a_2<RxErrorHandler> rxErrorHandlerProvider;
  private a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private a_2<c> appManagerProvider;
  private a_2<BuyPresenter> buyPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * appComponent.
   */
  private DaggerBuyComponent(Builder builder) {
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

    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Needs the repository, gson and application providers assigned above.
    this.buyModelProvider = a.a.a_2.a(BuyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Needs buyModelProvider, so it must stay after that assignment.
    this.provideBuyModelProvider = a.a.a_2.a(BuyModule_ProvideBuyModelFactory.create(builder.buyModule, buyModelProvider));

    // Depends only on the module, not on any other provider.
    this.provideBuyViewProvider = a.a.a_2.a(BuyModule_ProvideBuyViewFactory.create(builder.buyModule));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Must come last: it takes the model and view providers plus four app-level ones.
    // applicationProvider is shared with the model.
    this.buyPresenterProvider = a.a.a_2.a(BuyPresenter_Factory.create(provideBuyModelProvider, provideBuyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(BuyFragment fragment) {
    injectBuyFragment(fragment);
  }

  /**
   * Each inject call asks the presenter provider again for the instance it hands to the fragment.
   */
  private BuyFragment injectBuyFragment(BuyFragment instance) {
    com.jess.arms.a.e.a(instance, buyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BuyModule buyModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * type, rather than later during inject.
     */
    public BuyComponent build() {
      if (buyModule == null) {
        throw new IllegalStateException(BuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyComponent(this);
    }

    /**
     * Calling this again replaces the earlier module.
     */
    public Builder buyModule(BuyModule buyModule) {
      this.buyModule = d.a(buyModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = d.a(appComponent);
      return this;
    }
  }

  /**
   * Each adapter reads its app-component accessor at get() time, not at construction.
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
