/*
 * Sets the channel field of an AuthCompletedActivity from an AuthResponseChannel provider.
 * injectMembers asks the provider once per call and delegates to injectChannel, which writes the
 * field directly.
 */
package ch.cybeno.framework.auth.ui;

import ch.cybeno.framework.auth.util.AuthResponseChannel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthCompletedActivity_MembersInjector implements MembersInjector<AuthCompletedActivity> {
  private final Provider<AuthResponseChannel> channelProvider;

  public AuthCompletedActivity_MembersInjector(Provider<AuthResponseChannel> channelProvider) {
    this.channelProvider = channelProvider;
  }

  public static MembersInjector<AuthCompletedActivity> create(
      Provider<AuthResponseChannel> channelProvider) {
    return new AuthCompletedActivity_MembersInjector(channelProvider);
  }

  @Override
  public void injectMembers(AuthCompletedActivity instance) {
    injectChannel(instance, channelProvider.get());
  }

  public static void injectChannel(AuthCompletedActivity instance, AuthResponseChannel channel) {
    // The field is assigned from another class, so it cannot be private. A second injection
    // overwrites the earlier channel.
    instance.channel = channel;
  }
}
