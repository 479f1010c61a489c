package unnamed;

import java.io.IOException;

public class EmptySource extends StreamSource {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public ObjectRef getObject() {
        return null;
    }

    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public boolean load() throws IOException {
        return false;
    }
}
