/*
 * Declares a subcomponent interface and its abstract builder, both extending dagger.android types.
 */
package app.landing;

public interface HomeSubcomponent extends dagger.android.a_2 {

    abstract class Builder extends dagger.android.a_2.a_3 {

    }
}
