/*
 * Callback that receives a chosen date as separate year, month and day values.
 */
package unnamed;

public interface OnDateSetListener {

    void onDateSet(int year, int monthOfYear, int dayOfMonth);

}
