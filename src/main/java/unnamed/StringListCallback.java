/*
 * Receives a non-null list of best-guess strings and an end-of-dialogue flag; empty results are
 * ignored unless overridden.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface StringListCallback {
    void onResult(@NonNull List<String> bestGuess, boolean endOfDialogueReached);

    // Does nothing by default.
    default void onEmptyResult(@NonNull List<String> bestGuess, boolean endOfDialogueReached) {
    }
}
