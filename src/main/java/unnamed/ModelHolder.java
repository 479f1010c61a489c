/*
 * Forwards capture callbacks to one delegate, which the constructor builds with
 * Actions.together from a new ExposureReset, FocusReset and WhiteBalanceReset; getAction
 * returns that same instance on every call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionWrapper;
import com.otaliastudios.cameraview.engine.action.Actions;
import com.otaliastudios.cameraview.engine.action.BaseAction;
import com.otaliastudios.cameraview.engine.meter.ExposureReset;
import com.otaliastudios.cameraview.engine.meter.FocusReset;
import com.otaliastudios.cameraview.engine.meter.WhiteBalanceReset;

@RequiresApi(21)
public class ModelHolder extends ActionWrapper {
    private final BaseAction delegate;

    public ModelHolder() {
        ExposureReset moduleDeps = new ExposureReset();
        FocusReset sink = new FocusReset();
        WhiteBalanceReset processor = new WhiteBalanceReset();
        delegate = Actions.together(moduleDeps, sink, processor);
    }

    @NonNull
    @Override
    public BaseAction getAction() {
        return delegate;
    }

}
