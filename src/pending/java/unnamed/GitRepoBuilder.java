package unnamed;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

public class GitRepoBuilder extends
        RepoBuilder<GitRepoBuilder, GitRepo> {

    public static GitRepo openRepository(File gitDir) throws IOException {
        return new GitRepoBuilder().setGitDir(gitDir).readEnvironment()
                .build();
    }

    @Override
    public GitRepo build() throws IOException {
        AttributeCodec r = new AttributeCodec(getOptions());
        if (isMustExist() && !r.getObjectDatabase().exists())
            throw new RepositoryNotFoundException(getDirectoryName());
        return r;
    }
}
