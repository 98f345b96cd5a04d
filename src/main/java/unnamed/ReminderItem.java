/*
 * Plain data holder for one reminder; all fields are public and mutable, and the flags are strings
 * rather than booleans.
 */
package unnamed;

/**
 * One row of table_reminder: the time, on/off, and one flag a weekday, Sunday to Saturday.
 */
public class ReminderItem {
    /**
     * Database row id; the update calls key on this id, not on the list position.
     */
    public int id;
    public String time;
    /**
     * Holds "on" or "off", as written by ReminderHostFragment and ReminderToggleCheckListener.
     */
    public String onOff;
    /**
     * The seven day flags hold "true" or "false"; the day click listeners treat any value other
     * than exactly "true" as off.
     */
    public String sunValue;
    public String monValue;
    public String tueValue;
    public String wedValue;
    public String thuValue;
    public String friValue;
    public String satValue;

    public ReminderItem() {
    }

    public ReminderItem(int id, String time, String onOff, String sunValue, String monValue, String tueValue,
                        String wedValue, String thuValue, String friValue, String satValue) {
        this.id = id;
        this.time = time;
        this.onOff = onOff;
        this.sunValue = sunValue;
        this.monValue = monValue;
        this.tueValue = tueValue;
        this.wedValue = wedValue;
        this.thuValue = thuValue;
        this.friValue = friValue;
        this.satValue = satValue;
    }
}
