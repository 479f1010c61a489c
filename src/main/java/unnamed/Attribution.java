/*
 * Immutable holder of five optional attribution strings with value equality. Two instances are
 * equal when all five fields match, nulls included, and hashCode mixes those same five fields.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

public final class Attribution {

    @Nullable
    public final String title;
    @Nullable
    public final String source;
    @Nullable
    public final String copyright;
    /**
     * Set from the constructor's moreInformationUrl parameter.
     */
    @Nullable
    public final String moreInformationURL;
    @Nullable
    public final String language;

    public Attribution(@Nullable String title,
                       @Nullable String source,
                       @Nullable String copyright,
                       @Nullable String moreInformationUrl,
                       @Nullable String language) {
        this.title = title;
        this.source = source;
        this.copyright = copyright;
        this.moreInformationURL = moreInformationUrl;
        this.language = language;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality one-sided.
        if (!(other instanceof Attribution)) {
            return false;
        }
        Attribution that = (Attribution) other;
        return Util.areEqual(this.title, that.title)
                && Util.areEqual(this.source, that.source)
                && Util.areEqual(this.copyright, that.copyright)
                && Util.areEqual(this.moreInformationURL, that.moreInformationURL)
                && Util.areEqual(this.language, that.language);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result plus its hash, with a null field
        // counting as 0. The fields are the ones equals compares, so equal instances always hash
        // alike.
        int result = 17;
        result = 31 * result + (this.title == null ? 0 : title.hashCode());
        result = 31 * result + (this.source == null ? 0 : source.hashCode());
        result = 31 * result + (this.copyright == null ? 0 : copyright.hashCode());
        result = 31 * result + (this.moreInformationURL == null ? 0 : moreInformationURL.hashCode());
        result = 31 * result + (this.language == null ? 0 : language.hashCode());
        return result;
    }
}
