/*
 * Declares get and set access to a start year, end year, selected year and current year.
 */
package unnamed;

public interface YearRangeSelector {

	void setYearRange(int yearStart, int yearEnd);

	int getCurrentYear();

	int getSelectedYear();

	int getYearEnd();

	int getYearStart();

	void setSelectedYear(int value);

	void setYearEnd(int value);

	void setYearStart(int value);
}
