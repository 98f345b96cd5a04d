package unnamed;

/**
 * One row of table_reminder: the time, on/off, and one flag a weekday, Sunday to Saturday.
 */
public class ReminderItem {
    public int id;
    public String time;
    public String onOff;
    public String sunValue;
    public String monValue;
    public String tueValue;
    public String wedValue;
    public String thuValue;
    public String friValue;
    public String satValue;
}
