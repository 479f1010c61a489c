/*
 * A Hamcrest matcher that accepts a string containing the given substring anywhere, found with
 * indexOf; an empty substring matches every string.
 */
package unnamed;

import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

public class StringContains extends SubstringMatcher {

    public StringContains(String substring) {
        super(substring);
    }

    @Factory
    public static Matcher<String> containing(String substring) {
        return new StringContains(substring);
    }

    @Override
    public boolean evalSubstringOf(String item) {
        return item.indexOf(this.substring) >= 0;
    }

    @Override
    public String relationship() {
        // SubstringMatcher puts this word into the matcher's description.
        return "containing";
    }
}
