package unnamed;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

/** Hook called with an {@link UploadPack} or a {@link ProtocolHandle}; {@link #NOOP} ignores both. */
public interface PackHook2 {

	public void onReceive(ProtocolHandle req) throws ServiceMayNotContinueException;

	public void beforeUpload(UploadPack up) throws ServiceMayNotContinueException;

	public static final PackHook2 NOOP = new PackHook2() {
		@Override
		public void onReceive(ProtocolHandle req) {
		}

		@Override
		public void beforeUpload(UploadPack up) {
		}
	};
}
