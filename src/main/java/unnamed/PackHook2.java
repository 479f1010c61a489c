package unnamed;

import java.io.IOException;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.ReceivePack;

/** Hook called with an {@link UploadPack} or a {@link ReceivePack}; {@link #NOOP} ignores both. */
public interface PackHook2 {

	public void onReceive(ReceivePack req) throws IOException;

	public void beforeUpload(UploadPack up) throws ServiceMayNotContinueException;

	public static final PackHook2 NOOP = new PackHook2() {
		@Override
		public void onReceive(ReceivePack req) {
		}

		@Override
		public void beforeUpload(UploadPack up) {
		}
	};
}
