package unnamed;

import org.hamcrest.Factory;

public class StringContains extends SubstringMatcher {

    public StringContains(String substring) {
        super(substring);
    }

    @Factory
    public static ResultHandler<String> containing(String substring) {
        return new StringContains(substring);
    }

    @Override
    public boolean matches(String item) {
        return item.indexOf(this.substring) >= 0;
    }

    @Override
    public String describe() {
        return "containing";
    }
}
