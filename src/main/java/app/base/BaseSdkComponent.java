/*
 * Abstract base that constructs its BaseViewModel parent with both constructor arguments null.
 */
package app.base;

import app.base2.BaseViewModel;

public abstract class BaseSdkComponent extends BaseViewModel {
    protected BaseSdkComponent() {
        super(null, null);
    }
}
