/*
 * Builds a file-backed JGit Repository. openRepository sets the git directory, reads environment
 * settings, then calls build.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

public class GitRepoBuilder extends
        BaseRepositoryBuilder<GitRepoBuilder, Repository> {

    public static Repository openRepository(File gitDir) throws IOException {
        return new GitRepoBuilder().setGitDir(gitDir).readEnvironment()
                .build();
    }

    @Override
    public Repository build() throws IOException {
        FileRepository r = new FileRepository(setup());
        // When the builder requires an existing repository, a missing object database throws
        // RepositoryNotFoundException naming the git directory.
        if (isMustExist() && !r.getObjectDatabase().exists())
            throw new RepositoryNotFoundException(getGitDir());
        return r;
    }
}
