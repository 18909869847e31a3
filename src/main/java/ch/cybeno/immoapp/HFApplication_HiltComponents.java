/*
 * Declares the dependency-injection component tree for the application as Dagger components: one
 * app-wide root and child components for retained activity state, activities, view models,
 * fragments, views, views inside fragments, and services. Each nested builder module lists one
 * child component and binds that child's Builder to the matching Hilt builder interface, so code
 * holding only the Hilt type can create the child. SingletonC installs ActivityRetainedC and
 * ServiceC, ActivityRetainedC installs ActivityC and ViewModelC, ActivityC installs FragmentC and
 * ViewC, and FragmentC installs ViewWithFragmentC. A child can only be built from a live parent
 * instance and sees all of its ancestors' bindings, but a parent never sees a child's.
 */
package ch.cybeno.immoapp;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import ch.cybeno.common.hf.managers.HiltWrapper_UserManager_UserManagerEntryPoint;
import ch.cybeno.framework.adapter.viewholders.EnvironmentSettingViewHolder;
import ch.cybeno.framework.auth.di.AuthModule;
import ch.cybeno.framework.auth.ui.AuthCompletedActivity_GeneratedInjector;
import ch.cybeno.framework.auth.ui.AuthMigrationAlertActivity_GeneratedInjector;
import ch.cybeno.framework.di.FrameworkModule;
import ch.cybeno.framework.di.NetworkModule;
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountDialogFragment_GeneratedInjector;
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountViewModel_HiltModules;
import ch.cybeno.framework.feature.auth.delete_account.di.DeleteAccountModule;
import ch.cybeno.framework.webservices.HiltWrapper_WebserviceBase_WebserviceBaseEntryPoint;
import ch.cybeno.immoapp.activities.AboutActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.AlertRegisterEmailActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.AlertSettingsActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.CybenoRatingActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.DetailActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.LocationActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.MainActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.SearchActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.SearchSubscriptionEditActivity_GeneratedInjector;
import ch.cybeno.immoapp.activities.TrackableFullScreenGalleryActivity_GeneratedInjector;
import ch.cybeno.immoapp.data.contactadvertiser.di.ContactAdvertiserModule;
import ch.cybeno.immoapp.data.contactadvertiser.di.ContactAdvertiserWorkManagerModule;
import ch.cybeno.immoapp.data.di.ApiModule;
import ch.cybeno.immoapp.data.di.ApplicationModule;
import ch.cybeno.immoapp.data.di.DatabaseModule;
import ch.cybeno.immoapp.data.di.DispatcherModule;
import ch.cybeno.immoapp.data.di.FlipperModule;
import ch.cybeno.immoapp.data.di.TrackingModule;
import ch.cybeno.immoapp.data.newsletter.di.NewsletterModule;
import ch.cybeno.immoapp.di.HFAuthModule;
import ch.cybeno.immoapp.domain.contact.SubmitContactFormWorker_HiltModule;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity_GeneratedInjector;
import ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel_HiltModules;
import ch.cybeno.immoapp.feature.result_list.ui.fragment.ResultListFragment_GeneratedInjector;
import ch.cybeno.immoapp.feature.result_list.ui.fragment.ResultMapFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.AboutFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.CybenoRatingFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.DetailFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.FavoritesFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.LocationMapFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.MoreFragment_GeneratedInjector;
import ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment_GeneratedInjector;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel_HiltModules;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView_GeneratedInjector;
import ch.cybeno.immoapp.valuu.presentation.ValuuCalculatorActivity_GeneratedInjector;
import ch.cybeno.immoapp.viewmodels.FavoritesViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only groups the nested component and module declarations; all members are static nested types.
 */
public final class HFApplication_HiltComponents {
  /**
   * Private so the holder itself cannot be instantiated from outside.
   */
  private HFApplication_HiltComponents() {
  }

  /**
   * Installed by SingletonC, which makes ServiceC a child of the root component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * The parameter is the Dagger builder for ServiceC, and the return type is the Hilt interface,
     * so a request for ServiceComponentBuilder is satisfied by that builder without any extra
     * object.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, so the retained component is a direct child of the root and can use
   * every app-wide binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component hangs below a retained component
   * rather than directly below the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC beside ActivityCBuilderModule, which makes view model
   * components siblings of activity components: neither can see the other's bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views get an activity-level parent.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components inherit activity bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, giving views inside fragments access to fragment-level bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AuthModule.class,
          ContactAdvertiserWorkManagerModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          FlipperModule.class,
          FrameworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HFAuthModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          SubmitContactFormWorker_HiltModule.class,
          TrackingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_UserManager_UserManagerEntryPoint,
      EnvironmentSettingViewHolder.EnvironmentSettingViewHolderEntryPoint,
      HiltWrapper_WebserviceBase_WebserviceBaseEntryPoint,
      HFApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-activity component built from an ActivityRetainedC. Only the activities whose injector
   * interfaces are listed here can be injected, so a new injected activity needs its injector
   * added. The two builder modules let it create FragmentC and ViewC, and
   * DefaultViewModelFactories.ActivityEntryPoint lets an activity obtain the view model factory
   * from this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AuthCompletedActivity_GeneratedInjector,
      AuthMigrationAlertActivity_GeneratedInjector,
      AlertRegisterEmailActivity_GeneratedInjector,
      AlertSettingsActivity_GeneratedInjector,
      CybenoRatingActivity_GeneratedInjector,
      DetailActivity_GeneratedInjector,
      LocationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SearchSubscriptionEditActivity_GeneratedInjector,
      TrackableFullScreenGalleryActivity_GeneratedInjector,
      ResultActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      ValuuCalculatorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extending ActivityComponentBuilder lets ActivityCBuilderModule bind this builder to that
    // type, and ActivityRetainedC exposes the builder through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component shared by an activity's components across configuration changes. The
   * KeyModule entries record which view models are handled here, while the matching BindsModule
   * entries in ViewModelC supply the instances, so each view model needs both lists updated
   * together. The saved-state and lifecycle modules provide state that survives activity
   * recreation.
   */
  @Subcomponent(
      modules = {
          ContactAdvertiserViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ResultViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule and reached
    // through the builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and no service injectors, so a service built from it can use only app-wide
   * bindings. It is still declared so ServiceComponentBuilder can be bound and exposed through
   * ServiceComponentBuilderEntryPoint on SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * No modules and no view injectors; views built from it see activity and app-wide bindings only.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached from an activity component through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf below FragmentC, with no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component built from an ActivityC. ContactAdvertiserView is injected here, at
   * fragment level, rather than through ViewC, so it can use fragment bindings. FragmentEntryPoint
   * gives fragments their view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DeleteAccountDialogFragment_GeneratedInjector,
      ResultListFragment_GeneratedInjector,
      ResultMapFragment_GeneratedInjector,
      CybenoRatingFragment_GeneratedInjector,
      DetailFragment_GeneratedInjector,
      FavoritesFragment_GeneratedInjector,
      LocationMapFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      SearchSubscriptionsFragment_GeneratedInjector,
      ContactAdvertiserView_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule and obtained through
     * FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View model component, a child of ActivityRetainedC. The contact advertiser, delete account and
   * newsletter modules are installed only here, so their bindings can be injected into view models
   * but not into activities or fragments. ViewModelFactoriesEntryPoint exposes the map of view
   * model providers that the factory reads.
   */
  @Subcomponent(
      modules = {
          ContactAdvertiserModule.class,
          ContactAdvertiserViewModel_HiltModules.BindsModule.class,
          DeleteAccountModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          NewsletterModule.class,
          ResultViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
