package unnamed;

import java.io.File;

public interface FileProvider2
{
    File get();
}
