/*
 * Assigns each ApiRepository dependency directly to its package-private field, which only compiles
 * from within the same package; each setter overwrites whatever value was there.
 */
package nl.eldevio.tom.network;

public final class ApiRepository_MembersInjector {
  public static void injectApiService(ApiRepository instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGoogleApiService(ApiRepository instance,
      GoogleApiService googleApiService) {
    instance.googleApiService = googleApiService;
  }

  public static void injectApiAppName(ApiRepository instance, String apiAppName) {
    instance.apiAppName = apiAppName;
  }

  public static void injectMapsApiKey(ApiRepository instance, String mapsApiKey) {
    instance.mapsApiKey = mapsApiKey;
  }

  public static void injectResourceString(ApiRepository instance, String resourceString) {
    instance.resourceString = resourceString;
  }
}
