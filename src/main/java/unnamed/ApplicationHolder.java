package unnamed;

import android.app.Application;

/** A service that keeps the application it runs in. */
public abstract class ApplicationHolder {
    protected Application application;

    public void setApplication(Application application) {
        this.application = application;
    }
}
