/*
 * Declares a dagger-android injector for ChangeAddressDialog together with its builder type.
 */
package app.changeaddress;

import dagger.android.AndroidInjector;

public interface ChangeAddressSubcomponent extends AndroidInjector<ChangeAddressDialog> {
    public abstract class Builder extends AndroidInjector.Builder<ChangeAddressDialog> {
    }
}
