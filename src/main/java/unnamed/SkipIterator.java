package unnamed;

import com.googlecode.javaewah.IntIterator;

public class SkipIterator implements IntIterator
{
    private final IntIterator delegate;
    private final int step;

    public SkipIterator (IntIterator delegate, int step)
    {
        this.delegate = delegate;
        this.step = step;
    }

    @Override
    public boolean hasNext ()
    {
        return delegate.hasNext();
    }

    @Override
    public int next ()
    {
        int result = delegate.next();

        // Discard the following step - 1 values, if present
        for (int i = 1; i < step && delegate.hasNext(); i++)
        {
            delegate.next();
        }

        return result;
    }
}
