/*
 * Dagger module that supplies the app's UrlProvider, binds AppServerService to
 * AppServerServiceImpl and pulls in TransportModule. The UrlProvider is not created here: the
 * caller builds it and hands it to the constructor. The constructor also takes a country and
 * stores it in a static field that getCountry can read from anywhere.
 */
package de.prinorel.android.data.di.modules;

import dagger.Module;
import dagger.Provides;

import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.AppServerServiceImpl;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.transport.di.module.TransportModule;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@SuppressFBWarnings(
        value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
        justification = "ModelMapper is used to read the values and Jackson to write"
)
@Module(
        includes = {
                TransportModule.class
        }
)
public class DataModule {

    private final UrlProvider urlProvider;
    // Static, so each new DataModule overwrites the country that every getCountry caller sees; it
    // stays null until the first module is built.
    private static CountryType mCountry;

    public DataModule(@Nonnull UrlProvider urlProvider, CountryType country) {
        this.urlProvider = urlProvider;
        mCountry = country;
    }

    public static CountryType getCountry() {
        return mCountry;
    }

    @Provides
    @Singleton
    protected UrlProvider provideUrlProvider() {
        // Returns the constructor argument, so the component shares whatever instance the caller
        // configured.
        return urlProvider;
    }

    @Provides
    @Singleton
    protected AppServerService provideApiServiceClient(AppServerServiceImpl apiServiceClient) {
        // Dagger builds AppServerServiceImpl itself, and this method exposes it under the
        // interface type.
        return apiServiceClient;
    }
}
