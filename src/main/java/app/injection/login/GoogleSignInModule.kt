/*
 * Dagger module that wires Google sign-in. It builds sign-in options that request the user's
 * email, then feeds them with a Context into the client. It exposes that client's sign-in intent
 * as a plain Intent binding and builds a LoginViewModel from the remote repository and a scheduler
 * provider.
 */
package app.injection.login

import android.content.Context
import android.content.Intent
import app.login.LoginViewModel
import app.repository.RemoteRepositoryImpl
import schedulers.SchedulerProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides

@Module
class GoogleSignInModule {

    @Provides
    fun provideGoogleSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
            .build()
    }

    @Provides
    fun provideGoogleSignInClient(gso: GoogleSignInOptions, context: Context): GoogleSignInClient {
        return GoogleSignIn.getClient(context, gso)
    }

    @Provides
    fun provideLoginViewModel(dataManager: RemoteRepositoryImpl, schedulerProvider: SchedulerProvider): LoginViewModel {
        return LoginViewModel(dataManager, schedulerProvider)
    }

    /**
     * Binds the unqualified Intent type, so each injected Intent in a component using this module
     * is the sign-in intent of a newly provided client; none of these providers is scoped.
     */
    @Provides
    fun provideSignInIntent(gsc: GoogleSignInClient): Intent {
        return gsc.signInIntent
    }
}
