/*
 * Fills the logInUseCase field of an existing AuthMigrationAlertActivity from a LogInUseCase
 * provider. injectMembers obtains one value per call and hands it to injectLogInUseCase, so the
 * activity sees its earlier field value until injection runs.
 */
package ch.cybeno.framework.auth.ui;

import ch.cybeno.framework.auth.usecase.LogInUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthMigrationAlertActivity_MembersInjector implements MembersInjector<AuthMigrationAlertActivity> {
  private final Provider<LogInUseCase> logInUseCaseProvider;

  public AuthMigrationAlertActivity_MembersInjector(
      Provider<LogInUseCase> logInUseCaseProvider) {
    this.logInUseCaseProvider = logInUseCaseProvider;
  }

  public static MembersInjector<AuthMigrationAlertActivity> create(
      Provider<LogInUseCase> logInUseCaseProvider) {
    return new AuthMigrationAlertActivity_MembersInjector(logInUseCaseProvider);
  }

  @Override
  public void injectMembers(AuthMigrationAlertActivity instance) {
    injectLogInUseCase(instance, logInUseCaseProvider.get());
  }

  public static void injectLogInUseCase(AuthMigrationAlertActivity instance,
      LogInUseCase logInUseCase) {
    // The field is written directly, so it has to stay visible to this class within the same
    // package.
    instance.logInUseCase = logInUseCase;
  }
}
