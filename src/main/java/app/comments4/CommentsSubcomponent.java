/*
 * Declares a dagger.android injector subcomponent with a nested abstract AndroidInjector builder.
 */
package app.comments4;

import dagger.android.AndroidInjector;

public interface CommentsSubcomponent extends AndroidInjector {
   public abstract static class Builder extends AndroidInjector.Builder {
   }
}
