package unnamed;

import org.hamcrest.Factory;

public class NotMatcher<T> extends ty1<T> {

  private final ResultHandler<T> matcher;

  public NotMatcher(ResultHandler<T> delegate) {
    this.matcher = delegate;
  }



  @Factory
  public static <T> ResultHandler<T> notEqualTo(T target) {
    return notMatcher(NotEqualTo.create(target));
  }


  @Factory
  public static <T> ResultHandler<T> notMatcher(ResultHandler<T> operand) {
    return new NotMatcher<T>(operand);
  }

  @Override
  public void describeTo(Description2 description) {
    description.appendText("not ").appendDescriptionOf(matcher);
  }

  @Override
  public boolean matches(Object item) {
    return !matcher.matches(item);
  }
}
