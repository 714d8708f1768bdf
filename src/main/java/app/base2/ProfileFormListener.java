/*
 * Receives the profile form's five submitted values in one call.
 */
package app.base2;

public interface ProfileFormListener {
    void onSubmit(String name, String username, String email, String password, String phone);
}
