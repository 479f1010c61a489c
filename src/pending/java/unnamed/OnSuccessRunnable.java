/*
 * Hands result.getValue() to the owner's callback when run. The null check and the call both
 * happen under the owner's lock, so a callback cleared under that same lock cannot vanish between
 * them.
 */
package unnamed;

// Passes the result's value to the owner's callback, if one is set,
// while holding the owner's lock.
public final class OnSuccessRunnable implements Runnable
{

    public final CallbackHost owner;
    public final LoadResult result;

    public OnSuccessRunnable(CallbackHost owner_, LoadResult result_)
    {
        this.owner = owner_;
        this.result = result_;
    }

    @Override
    public final void run()
    {
        synchronized (CallbackHost.getLock(owner))
        {
            if (CallbackHost.getCallback(owner) != null)
            {
                CallbackHost.getCallback(owner).onSuccess(result.getValue());
            }
        }
    }

}
