/*
 * A Hamcrest matcher that inverts another matcher. It reports a match exactly when the wrapped
 * matcher does not, and prefixes that matcher's description with "not ". The static factories wrap
 * either an equality matcher or any given matcher.
 */
package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.IsEqual;

public class NotMatcher<T> extends BaseMatcher<T> {

  private final Matcher<T> matcher;

  public NotMatcher(Matcher<T> delegate) {
    this.matcher = delegate;
  }



  @Factory
  public static <T> Matcher<T> notEqualTo(T target) {
    return notMatcher(IsEqual.equalTo(target));
  }


  @Factory
  public static <T> Matcher<T> notMatcher(Matcher<T> operand) {
    return new NotMatcher<T>(operand);
  }

  @Override
  public void describeTo(Description description) {
    // Output is "not " followed by the inner matcher's own description text.
    description.appendText("not ").appendDescriptionOf(matcher);
  }

  @Override
  public boolean matches(Object item) {
    return !matcher.matches(item);
  }
}
