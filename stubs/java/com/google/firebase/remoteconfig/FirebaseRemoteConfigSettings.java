// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig in this folder). Not the real SDK.
package com.google.firebase.remoteconfig;

/** How often a fetch may reach the (absent) server. */
public class FirebaseRemoteConfigSettings {
  private final long minimumFetchIntervalInSeconds;

  FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
    this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
  }

  public long getMinimumFetchIntervalInSeconds() {
    return minimumFetchIntervalInSeconds;
  }

  /** Builds the settings. */
  public static class Builder {
    private long minimumFetchIntervalInSeconds = 43200;

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
    }
  }
}
