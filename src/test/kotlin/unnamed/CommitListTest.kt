/*
 * Fills a CommitList with 300 commits, ids 1 to 300 in hex, looked up through a JGit walk. The
 * list therefore spans one full block of 256 and part of a second. The tests check that flag
 * application and both flag searches cross that block boundary.
 */
package unnamed

import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository
import org.eclipse.jgit.lib.ObjectId
import org.eclipse.jgit.revwalk.RevCommit
import org.eclipse.jgit.revwalk.RevWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The commit list's flag passes over a list longer than one block of 256. */
class CommitListTest {

    private val walk = RevWalk(InMemoryRepository(DfsRepositoryDescription("list")))
    private val flag = walk.newFlag("seen")
    private val list = CommitList<RevCommit>().apply {
        repeat(300) { add(walk.lookupCommit(ObjectId.fromString("%040x".format(it + 1)))) }
    }

    @Test
    fun applyFlagMarksEveryCommitOfEveryBlock() {
        list.applyFlag(flag)
        assertTrue(list.all { it.has(flag) })
    }

    @Test
    fun theFlagSearchesFindACommitAtTheEdgeOfABlock() {
        // Index 256 is the first commit of the second block and 255 the last of the first: the two
        // sides of the edge.
        list[256].add(flag)
        assertEquals(257, list.indexWithFlag(flag, 0))
        list[256].remove(flag)
        list[255].add(flag)
        assertEquals(254, list.lastIndexWithFlag(flag, 299))
    }
}
