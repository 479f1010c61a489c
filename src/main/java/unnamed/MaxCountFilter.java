package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.internal.JGitText;

public class MaxCountFilter extends RevFilter
{
   private int count = 0;
   private int maxCount;

   private MaxCountFilter(int max)
   {
      maxCount = max;
   }

   /**
    * Create a new commit filter that returns only a fixed number of commits.
    * 
    * @param maxCount
    *            maximum count of commits to return. Must be >= 0.
    * @return a new filter to return only maxCount commits.
    */
   public static RevFilter create(int maxCount)
   {
      if (maxCount < 0) {
         throw new IllegalArgumentException(JGitText.get().maxCountMustBeNonNegative);
      }
      return new MaxCountFilter(maxCount);
   }

   @Override
   public RevFilter clone()
   {
      return new MaxCountFilter(maxCount);
   }

   @Override
   public boolean include(RevWalk walker, RevCommit cmit)
         throws StopWalkException, MissingObjectException, IncorrectObjectTypeException, IOException
   {
      if (++count > maxCount) {
         throw StopWalkException.INSTANCE;
      }
      return true;
   }

}
