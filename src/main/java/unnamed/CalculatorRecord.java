/*
 * Plain holder filled by FitnessDatabaseHelper.getSettings, whose fields screens read directly.
 */
package unnamed;

/**
 * One row of table_setting, as FitnessDatabaseHelper.getSettings reads it (all values are text).
 */
public class CalculatorRecord {
    public int id;
    public String notification;
    public String language;
    public String voice;
    /**
     * HeightResetFragment parses this with Integer.parseInt, so non-numeric text here throws
     * there.
     */
    public String height;
    public String fHeight;
    public String mHeight;
    public String weight;
    public String gender;
    public String bod;
    public String progressValue;
    public String weightUnit;
    public String heightUnit;
    public String pValue;
}
