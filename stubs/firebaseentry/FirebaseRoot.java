// Stand-in for the Firebase Kotlin entry point (`Firebase`, from firebase-common-ktx) under the
// name the project imports: the default app, whose context is the running application.
package firebaseentry;

import android.content.Context;

public final class FirebaseRoot {
    public static final FirebaseRoot INSTANCE = new FirebaseRoot();

    private FirebaseRoot() {
    }

    /** The running application (the process's default Firebase app context). */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
    }
}
