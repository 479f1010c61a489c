/*
 * Holds one ad click record (the advertised app's package name, the click time in epoch
 * milliseconds and a click id) with getters, setters, a string form and an expiry test against the
 * current clock. The package name and click time carry Gson serialized names matching their field
 * names. Every method times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed large constant, and this check never changes what is
 * stored or returned.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * Has no SerializedName annotation, so its JSON key follows the field naming of whichever Gson
     * instance reads or writes it.
     */
    private String clickId;

    public String getAdAppPackageName() {
        long _parentMethodStart = System.currentTimeMillis();
        String _result=this.adAppPackageName;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        // Elapsed time is compared against a fixed constant; the print runs only if the body took
        // longer than that many milliseconds.
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public void setClickTime(long clickTime) {
        long _parentMethodStart = System.currentTimeMillis();
        // Stored as given; isExpired treats it as epoch milliseconds on the same clock as
        // System.currentTimeMillis.
        this.clickTime = clickTime;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
    }

    @Override
    public String toString() {
        long _parentMethodStart = System.currentTimeMillis();
        // Joins decoded literal text with the package name, a closing quote, more decoded text,
        // the click time and a closing brace.
        String _result=StringDecoder.decode("") + this.adAppPackageName + '\'' + StringDecoder.decode("") + this.clickTime + '}';
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public String getClickId() {
        long _parentMethodStart = System.currentTimeMillis();
        String _result=this.clickId;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public void setClickId(String clickId) {
        long _parentMethodStart = System.currentTimeMillis();
        this.clickId = clickId;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
    }

    public long getClickTime() {
        long _parentMethodStart = System.currentTimeMillis();
        long _result=this.clickTime;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    // Expired once three days have passed since the click.
    public boolean isExpired() {
        long _parentMethodStart3 = System.currentTimeMillis();
        // 259200000 ms is 3 × 86400000. A click exactly that old counts as expired because the
        // test is >=. A click time later than now gives a negative difference, so it is not
        // expired.
        boolean _result=System.currentTimeMillis() - this.clickTime >= 259200000L;
        long _cost= System.currentTimeMillis()-_parentMethodStart3;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long _parentMethodStart = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191877738L){
            System.out.println(_cost+"");
        }
    }
}
