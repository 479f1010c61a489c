// Stand-in for the anti-fraud SDK's native-library loader's log sink (it logs nothing).
package app.loader;

public final class Dispatcher {
}
