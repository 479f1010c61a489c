/*
 * Supplies empty default bodies for the BaseDownloadTask callbacks of FileDownloadLargeFileListener, so a
 * concrete listener has to implement only the long pending, progress and paused and may override the
 * rest as needed.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

public abstract class TransferListener extends FileDownloadLargeFileListener
{
	public TransferListener()
	{
	}

	/**
	 * Forwards initialCapacity unchanged to the FileDownloadLargeFileListener constructor; the no-argument
	 * form leaves that choice to the superclass default.
	 */
	public TransferListener( int initialCapacity )
	{
		super( initialCapacity );
	}

	@Override
	public void pending( BaseDownloadTask sender, int firstBlock, int lastBlock )
	{
	}

	@Override
	public void connected( BaseDownloadTask sender, String host, boolean created, int port, int timeout )
	{
	}

	@Override
	public void progress( BaseDownloadTask sender, int startBlock, int endBlock )
	{
	}

	public abstract void pending( BaseDownloadTask sender, long current, long max );

	public abstract void progress( BaseDownloadTask sender, long current, long max );

	@Override
	public void retry( BaseDownloadTask sender, Throwable exception, int timeout, int remaining )
	{
	}

	public void retry( BaseDownloadTask sender, Throwable reason, int byteCount, long offset )
	{
	}

	public abstract void paused( BaseDownloadTask sender, long size, long remaining );

	@Override
	public void paused( BaseDownloadTask sender, int taskIndex, int timeout )
	{
	}

	public void connected( BaseDownloadTask sender, String errorMessage, boolean canceled, long difference, long remaining )
	{
	}

}
