package unnamed;

import android.widget.TextView;

public interface ProgressView extends NativeAdLayout {
    
    void setLevel(final int level);
    
    TextView getTextView();
    
}
