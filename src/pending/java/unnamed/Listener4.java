package unnamed;

public interface Listener4 {
    void attach(Callback4 index);

    int size();

}
