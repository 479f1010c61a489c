/*
 * Declares what a calendar view must offer: setting the displayed month and year, reading and
 * changing the selected day, month and year, and reading the current day. It states no value
 * ranges and no required call order.
 */
package unnamed;

/**
 * An abstraction which provides operations for a calendar view
 */
public interface CalendarView
{

    /**
     * Sets the currently displayed option
     *
     * @param month the month
     * @param year the year
     */
    void setDisplayedDate(int month, int year);

    /** @return the currently selected day */
    int getSelectedDay();

    /** @return the current day */
    int getCurrentDay();

    /**
     * Setter paired with getSelectedDay; unlike its neighbours it has no doc comment, and the int
     * has no declared range.
     */
    void setSelectedDay(int day);

    /** @return the currently selected month */
    int getMonth();

    /** @return the currently selected year */
    int getYear();

    /**
     * set the selected month
     *
     * @param month the currently selected month
     */
    void setMonth(int month);

    /**
     * set the selected year
     *
     * @param year the currently selected year
     */
    void setYear(int year);
}
