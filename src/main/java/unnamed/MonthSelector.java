/*
 * Declares reading and writing a selected month as an int, and reading the current month.
 */
package unnamed;

public interface MonthSelector {

  void setSelectedMonth(int month);

  int getSelectedMonth();

  int getCurrentMonth();
}
