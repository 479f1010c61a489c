/*
 * Holds the mutable state of one ad slot: its view container, position, ids, sizes, native ad
 * data, optional JSON extras and lifecycle flags. Properties are plain get/set with no
 * cross-checks, so nothing stops a slot being marked, say, finished before loaded. Extras follow
 * their own protocol: mergeExtras adopts or merges, addFlag creates on demand, clearExtras drops
 * them, and keepExtras decides whether copy carries them. copy is shallow, so container, sizes, ad
 * data and kept extras are shared between original and copy.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {

    /**
     * View the slot renders into; shared, not cloned, by copy.
     */
    private ViewGroup container;
    private int position;

    private String adId;
    private NativeViewFactory adData;

    /**
     * Null until mergeExtras, addFlag or a copy with keepExtras supplies an object; getExtras
     * hands out this live object.
     */
    private JSONObject extras;

    /**
     * Lifecycle flags default to false; each changes only through its own setter and is carried
     * over by copy.
     */
    private boolean rendered;
    private boolean loaded;
    private boolean finished;
    private boolean loading;
    private boolean shown = false;
    private boolean dismissed = false;

    private String requestId;
    /**
     * Held by reference, so a caller changing the array changes every state that holds it.
     */
    private int[] sizes;
    /**
     * When false, copy leaves the new state's extras null even if this one has some.
     */
    private boolean keepExtras = false;

    @NonNull
    public AdSlotState copy(){
        long startTime = System.currentTimeMillis();
        AdSlotState copy = new AdSlotState();
        copy.container = this.container;
        copy.rendered = this.rendered;
        copy.loaded = this.loaded;
        copy.finished = this.finished;
        copy.loading = this.loading;
        copy.requestId = this.requestId;
        copy.sizes =this.sizes;
        copy.position = this.position;
        copy.adData = this.adData;
        copy.shown = this.shown;
        copy.adId = this.adId;
        copy.dismissed=this.dismissed;
        // keepExtras itself is copied, so a copy of a copy applies the same rule.
        copy.keepExtras = this.keepExtras;
        if(keepExtras)copy.extras = this.extras;

        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return copy;

    }

    /**
     * Reports whether copy will share this state's extras.
     */
    public boolean isKeepExtras() {
        long startTime = System.currentTimeMillis();
        boolean returnBoolean = this.keepExtras;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnBoolean;
    }

    /**
     * 广告位置
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int returnPosition = position;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnPosition;
    }

    /**
     * No range check; any int, negatives included, is stored as given.
     */
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        this.position = position;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    public boolean isRendered() {
        long startTime = System.currentTimeMillis();
        boolean returnRendered = rendered;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnRendered;
    }

    /**
     * First call, or first after clearExtras, adopts the given object by reference; later calls
     * pass the incoming object and the held one to DeviceInfoReporter.copyJsonValues, incoming
     * first, and keep the held object. A null argument while nothing is held leaves extras null.
     */
    public void mergeExtras(JSONObject extras) {
        long startTime = System.currentTimeMillis();
        if(this.extras==null)this.extras = extras;
        else DeviceInfoReporter.copyJsonValues(extras, this.extras);
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean returnShown = shown;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnShown;
    }

    public void setLoaded(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.loaded = ready;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }
    public void setFinished(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.finished = ready;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Creates extras on demand, so a later mergeExtras merges instead of adopting its argument.
     * Puts true under one fixed key; repeated calls overwrite the same entry.
     */
    public void addFlag() {
        long startTime = System.currentTimeMillis();
        if(extras==null)extras = new JSONObject();
        try {
            extras.put(StringDecoder.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Drops only this reference; objects already returned by getExtras or shared with a copy are
     * unchanged.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        this.extras = null;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean returnFinished = finished;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnFinished;
    }

    public void setLoading(boolean loading) {
        long startTime = System.currentTimeMillis();
        this.loading = loading;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    public boolean isDismissed() {
        long startTime = System.currentTimeMillis();
        boolean returnDismissed = dismissed;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnDismissed;
    }

    public void setSizes(int[] sizes){
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean returnLoaded = loaded;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnLoaded;
    }
    public void setRendered(boolean rendered) {
        long startTime = System.currentTimeMillis();
        this.rendered = rendered;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Stored as given, null included; copy carries it across.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }
    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Returns the same container a copy holds, so view changes affect both.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup returnContainer = container;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnContainer;
    }

    /**
     * Returns the live object or null; puts on it change this state and any copy made while
     * keepExtras was true.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject returnExtras = extras;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnExtras;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String returnAdId = adId;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnAdId;
    }

    public void setKeepExtras(boolean keepExtras) {
        long startTime = System.currentTimeMillis();
        this.keepExtras = keepExtras;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    public void setDismissed(boolean dismissed) {
        long startTime = System.currentTimeMillis();
        this.dismissed = dismissed;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }
    public NativeViewFactory getAdData() {
        long startTime = System.currentTimeMillis();
        NativeViewFactory returnAdData = adData;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnAdData;
    }
    /**
     * Independent of dismissed; setting one does not clear the other.
     */
    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Kept by reference and shared with any copy.
     */
    public void setAdData(NativeViewFactory adData) {
        long startTime = System.currentTimeMillis();
        this.adData = adData;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Returns the stored array itself, not a copy; null if setSizes was never called.
     */
    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] returnSizes = sizes;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnSizes;
    }


    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String returnRequestId = requestId;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnRequestId;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
    }

    /**
     * Independent of loaded and finished; setting those does not clear it.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean returnLoading = loading;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877916l){
            System.out.println(usedTime+"");
        }
        return returnLoading;
    }
}
