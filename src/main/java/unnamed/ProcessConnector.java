/*
 * Declares starting a named process with an int argument and disconnecting; getFtpChannel returns
 * null unless overridden.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.transport.FtpChannel;

/**
 * 进程接口
 */
public interface ProcessConnector {

    Process startProcess(String name, int args) throws IOException;

    void disconnect();

    default FtpChannel getFtpChannel() {
        return null;
    }

}
