/*
 * Extends the standard observer base class and keeps its own readable list of registered observers
 * beside the one the base class holds. Adding puts an observer in that list unless it is already
 * there. Clearing empties both lists. Notifying always marks the object changed first, so every
 * call reaches the observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AdObservable extends Observable {
    private final List<Observer> observers = new ArrayList<Observer>();

    /**
     * Returns the field itself, not a copy, so changes made through the result alter the list this
     * class keeps.
     */
    public List<Observer> getObservers(){
        long t1 = System.currentTimeMillis();
        List<Observer> ret = observers;
        // Elapsed time is printed only when it passes the fixed threshold; the same check closes
        // every method in this class.
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191877797L) {
            System.out.println(t2 + "ms)");
        }
        return ret;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        long t1 = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1758191877797L) {
                System.out.println(t2 + "ms)");
            }
            return;
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191877797L) {
            System.out.println(t2 + "ms)");
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long t1 = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191877797L) {
            System.out.println(t2 + "ms)");
        }
    }

    @Override
    public void notifyObservers(Object data) {
        long t1 = System.currentTimeMillis();
        // The base class notifies only while its changed flag is set and clears the flag
        // afterwards, so setting it here makes each call deliver data.
        setChanged();
        super.notifyObservers(data);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191877797L) {
            System.out.println(t2 + "ms)");
        }
    }
}
