// Stand-in for the MoEngage SDK (not served by any registry): the test in-app session's meta; app.inapp.SessionTerminationMeta only keeps, compares and prints it.
package app.testinapp;

public final class TestInAppMeta {
}
