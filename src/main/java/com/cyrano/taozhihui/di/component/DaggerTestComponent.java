/*
 * Builds a TestComponent that requires only an AppComponent; the constructor reads nothing from
 * the builder, since the interface declares no methods.
 */
package com.cyrano.taozhihui.di.component;

import dagger.internal.Preconditions;

import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.di.module.TestModule;

public final class DaggerTestComponent implements TestComponent {
  private DaggerTestComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public TestComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestComponent(this);
    }

    /**
     * Only checks its argument for null and then discards it; the built component is unaffected.
     */
    @Deprecated
    public Builder testModule(TestModule testModule) {
      Preconditions.checkNotNull(testModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
