/*
 * Supplies empty default bodies for the DownloadTask callbacks of AbstractEventSource, so a
 * concrete listener has to implement only onProgress, onDataSent and onSeek and may override the
 * rest as needed.
 */
package unnamed;

public abstract class TransferListener extends AbstractEventSource
{
	public TransferListener()
	{
	}

	/**
	 * Forwards initialCapacity unchanged to the AbstractEventSource constructor; the no-argument
	 * form leaves that choice to the superclass default.
	 */
	public TransferListener( int initialCapacity )
	{
		super( initialCapacity );
	}

	@Override
	public void onStart( DownloadTask sender, int firstBlock, int lastBlock )
	{
	}

	@Override
	public void onConnect( DownloadTask sender, String host, boolean created, int port, int timeout )
	{
	}

	@Override
	public void onBlockStart( DownloadTask sender, int startBlock, int endBlock )
	{
	}

	public abstract void onProgress( DownloadTask sender, long current, long max );

	public abstract void onDataSent( DownloadTask sender, long current, long max );

	@Override
	public void onFailure( DownloadTask sender, Throwable exception, int timeout, int remaining )
	{
	}

	public void onError( DownloadTask sender, Throwable reason, int byteCount, long offset )
	{
	}

	public abstract void onSeek( DownloadTask sender, long size, long remaining );

	@Override
	public void onRetry( DownloadTask sender, int taskIndex, int timeout )
	{
	}

	public void onFinish( DownloadTask sender, String errorMessage, boolean canceled, long difference, long remaining )
	{
	}

}
