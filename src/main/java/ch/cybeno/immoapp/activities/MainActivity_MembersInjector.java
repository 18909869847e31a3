/*
 * Dagger members injector that sets MainActivity's cmpHelper field from a provider. It asks the
 * provider for a new value on every injectMembers call.
 */
package ch.cybeno.immoapp.activities;

import ch.cybeno.framework.cmp.CMPHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CMPHelper> cmpHelperProvider;

  public MainActivity_MembersInjector(Provider<CMPHelper> cmpHelperProvider) {
    this.cmpHelperProvider = cmpHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CMPHelper> cmpHelperProvider) {
    return new MainActivity_MembersInjector(cmpHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCmpHelper(instance, cmpHelperProvider.get());
  }

  // The field is written directly, so it must not be private in MainActivity. Hilt runs this
  // during the activity's super.onCreate.
  public static void injectCmpHelper(MainActivity instance, CMPHelper cmpHelper) {
    instance.cmpHelper = cmpHelper;
  }
}
